/*
 * Supplies the Chinese text for the single key "help" to ResourceBundle lookups for zh locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DormedorHelpBundle_zh extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"help", "帮助"}

    };

}
