/*
 * Maps the single key toolbarChartItems to nine English chart toolbar labels held as a String[],
 * so getStringArray returns them directly.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_en extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    /**
     * The other chart bundles fill the same nine positions in this order.
     */
    static final String[] toolbarChartItems={
        "Chart Object",
        "Format Chart Area",
        "Chart Type",
        "Legend",
        "Data Table",
        "Row",
        "Column",
        "Rotate Text Downward",
        "Rotate Text Upward"
    };
    private Object[][] contents=
    {
        {"toolbarChartItems",toolbarChartItems},
    };
}
