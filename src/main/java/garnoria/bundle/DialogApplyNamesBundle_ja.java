/*
 * Supplies Japanese strings for the apply-names dialog under the same keys as its English
 * counterpart.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogApplyNamesBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Any key left out here is looked up in the parent bundle chain instead, so the key set is
     * kept in step with the other locales.
     */
    private Object[][] contents = {
    {"Title", "名前の引用"},
    {"applyLabel", "名前の引用(N):"},
    {"ignoreCheckbox", "絶対/相手参照を区別しない(I)"},
    {"useCheckbox", "同じ行/列の名前を使用する(U)"},
    {"okBtn", "OK"},
    {"cancelBtn", "キャンセル"},
    {"optionsBtn", "オプション(O)>>"},
    {"help", "ヘルプ(H)"},
    };
}
