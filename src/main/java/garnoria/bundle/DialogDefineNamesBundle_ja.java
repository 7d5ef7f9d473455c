/*
 * Japanese labels for the define-name dialog, matching the English keys one for one.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDefineNamesBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Rows are loaded into a map in order, so a duplicated key would keep only its later value.
     */
    private Object[][] contents = {
        {"Title", "名前の定義"},
        {"labelReference", "参照範囲:"},
        {"buttonOK", "OK"},
        {"buttonClose", "閉じる"},
        {"buttonAdd", "追加"},
        {"buttonDelete", "削除"},
        {"labelDefineName", "名前:"},
        {"help", "ヘルプ(H)"},};
}
