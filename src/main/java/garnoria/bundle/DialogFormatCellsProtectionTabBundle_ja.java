/*
 * Japanese strings for the same three cell-protection keys; the message's embedded \n breaks are
 * part of the value itself.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsProtectionTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"lockedCheckBox", "ロック"},
        {"hiddenCheckBox", "表示しない"},
        {"message", "ワークシートを保護しなければ､セルをロックまたは数式を非表示にし\nた効果は得られません｡ワークシートを保護するには､[ツール]‐[保護]のサブ"
                + "\nメニューから[シート保護]を選択します｡必要に応じて､パスワードを設定できます｡"},
    };

}
