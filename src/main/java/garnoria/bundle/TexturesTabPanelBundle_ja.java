/*
 * Gives the Japanese label for the key "textureLbl", which ResourceBundle selects for ja locales
 * by the class-name suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class TexturesTabPanelBundle_ja extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"textureLbl", "テクスチャー(T):"},
    };

}
