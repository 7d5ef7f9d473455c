/*
 * English labels for a patterns tab, mapping the keys pattern, foreground and background to
 * display strings.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PatternsTabPanelBundle_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"pattern", "Pattern"},
		{"foreground", "Foreground"},
		{"background", "Background"}
    };
}
