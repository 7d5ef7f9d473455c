/*
 * Gives the English label for the key "textureLbl", which ResourceBundle selects for en locales by
 * the class-name suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class TexturesTabPanelBundle_en extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"textureLbl", "Texture:"},
    };

}
