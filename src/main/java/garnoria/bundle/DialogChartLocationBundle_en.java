/*
 * Supplies English strings for a chart-location step, covering placement choices and back, next
 * and finish navigation labels.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogChartLocationBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Lowercase keys here; a misspelt key surfaces as a MissingResourceException at lookup time.
     */
    private Object[][] contents = {
    {"title", "Chart Location"},
    {"asNewSheet", "As new sheet"},
    {"asObjectIn", "As object in"},
    {"ok", "OK"},
    {"cancel", "Cancel"},
    {"back", "Back"},
    {"next", "Next"},
    {"finish", "Finish"},

    };
}
