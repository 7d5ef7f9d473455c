/*
 * Japanese strings for the group and ungroup dialog, using the same keys as the other locale
 * tables so that only the displayed text differs when a Japanese locale is active.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGroupBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "groupTitle", "グループ" },
        { "cancelTitle", "グループ解除" },
        { "groupLabel", "対象" },
        { "cancelLabel", "対象" },
        { "row", "行(R)" },
        { "column", "列(C)" },
        { "ok", "OK" },
        { "cancel", "キャンセル" },
        { "hasgroup", "現在設定されているアウトラインを修正しますか。"}
    };
}
