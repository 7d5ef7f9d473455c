/*
 * Korean texts for the pattern, foreground and background keys, chosen by getBundle through the
 * _ko suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PatternsTabPanelBundle_ko extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"pattern", "무늬(T):"},
		{"foreground", "전경색(F)"},
		{"background", "배경색(B)"}
    };
}
