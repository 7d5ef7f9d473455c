/*
 * Japanese texts for the pictureLbl and loadImageBtn keys, picked by ResourceBundle.getBundle
 * through the _ja suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PictureTabPanelBundle_ja extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
        {"pictureLbl", "図(P) : "},
		{"loadImageBtn", "図の選択(L)..."}
    };
}
