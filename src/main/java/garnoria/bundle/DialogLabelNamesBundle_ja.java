/*
 * Japanese strings for the label-range dialog, with the same nine keys as the English table,
 * covering row and column label choices and the range list buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLabelNamesBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title", "ラベル範囲" },
        { "addLabel", "ラベル範囲の追加" },
        { "rowRadio", "行ラベル(O)" },
        { "columnRadio", "列ラベル(C)" },
        { "existingLabel", "既存のラベルの範囲" },
        { "addBtn", "追加(A)" },
        { "okBtn", "OK" },
        { "cancelBtn", "キャンセル" },
        { "removeBtn", "削除(R)" }
    };
}
