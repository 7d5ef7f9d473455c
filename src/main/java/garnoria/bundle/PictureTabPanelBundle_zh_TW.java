/*
 * Traditional Chinese texts for pictureLbl and loadImageBtn, chosen for zh_TW ahead of the plain
 * _zh class.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PictureTabPanelBundle_zh_TW extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
        {"pictureLbl", "圖片(P) : "},
		{"loadImageBtn", "選取圖片(L)..."}
    };
}
