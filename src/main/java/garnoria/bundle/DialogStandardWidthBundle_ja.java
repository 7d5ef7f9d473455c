/*
 * Japanese labels for the standard column width dialog, under the same five keys as the English
 * bundle, so either table can answer the same lookups.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStandardWidthBundle_ja extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
            { "Title", "標準幅" },
            { "standardColumnWidthLabel", "標準の列幅:" },
            { "okBtn", "OK" },
            { "cancelBtn", "キャンセル" },
            { "helpBtn", "ヘルプ(H)" }
    };

}
