/*
 * Labels for the zh_TW locale, which getBundle tries before the _zh class; here the pattern value
 * is English text.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PatternsTabPanelBundle_zh_TW extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"pattern", "Pattern"},
		{"foreground", "前景(F)"},
		{"background", "背景(B)"}
    };
}
