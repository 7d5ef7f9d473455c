/*
 * Supplies the Japanese text for the single key "help" to ResourceBundle lookups.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DormedorHelpBundle_ja extends ListResourceBundle {

    // 按鍵,字串
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"help", "ヘルプ"}

    };

}
