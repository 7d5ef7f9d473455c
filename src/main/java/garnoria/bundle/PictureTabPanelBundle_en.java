/*
 * English texts for a picture tab: a label under pictureLbl and a button caption under
 * loadImageBtn.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class PictureTabPanelBundle_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
        {"pictureLbl", "Picture : "},
		{"loadImageBtn", "Select Picture..."}
    };
}
