/*
 * Simplified Chinese texts for pattern, foreground and background, selected by getBundle for
 * Chinese through the _zh suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PatternsTabPanelBundle_zh extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"pattern", "模式(T):"},
		{"foreground", "前景(F)"},
		{"background", "背景(B)"}
    };
}
