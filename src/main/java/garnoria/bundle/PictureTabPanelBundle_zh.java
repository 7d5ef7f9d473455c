/*
 * Simplified Chinese texts for pictureLbl and loadImageBtn; unlike the other locales, this label
 * has no spaces around its colon.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PictureTabPanelBundle_zh extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
        {"pictureLbl", "图片(P):"},
		{"loadImageBtn", "选择图片(L)..."}
    };
}
