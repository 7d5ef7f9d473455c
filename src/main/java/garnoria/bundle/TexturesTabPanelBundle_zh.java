/*
 * Gives the Chinese label for "textureLbl", which is also the parent bundle that a zh_TW lookup
 * falls back to.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class TexturesTabPanelBundle_zh extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"textureLbl", "材质 (T):"},
    };

}
