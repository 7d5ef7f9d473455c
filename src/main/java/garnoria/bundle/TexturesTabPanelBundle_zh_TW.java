/*
 * Gives the zh_TW label for "textureLbl", which a zh_TW lookup finds before it reaches
 * TexturesTabPanelBundle_zh.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class TexturesTabPanelBundle_zh_TW extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"textureLbl", "材質(T):"},
    };

}
