/*
 * Japanese texts for the same three keys, picked by ResourceBundle.getBundle through the _ja
 * suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PatternsTabPanelBundle_ja extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"pattern", "パタンー(T):"},
		{"foreground", "前景(F)"},
		{"background", "背景(B)"}
    };
}
