/*
 * Korean texts for pictureLbl and loadImageBtn; the _ko class-name suffix is what lets getBundle
 * find them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PictureTabPanelBundle_ko extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
        {"pictureLbl", "그림(P) : "},
		{"loadImageBtn", "그림 선택(L)..."}
    };
}
