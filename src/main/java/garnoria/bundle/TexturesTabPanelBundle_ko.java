/*
 * Gives the Korean label for the key "textureLbl", which ResourceBundle selects for ko locales by
 * the class-name suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class TexturesTabPanelBundle_ko extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"textureLbl", "질감(T):"},
    };

}
