/*
 * Provides Japanese labels and a localised sample table for the auto-format dialog. Only the
 * header and region names differ from the other locales, while the numbers stay the same.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

import garnoria.JNumber;
import garnoria.JString;
import garnoria.Value;

public class DialogAutoCellFormatBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The figures keep the row and column sums consistent: South 2+4+2=8, and the March column
     * 3+2+2+1=8, giving a grand total of 27.
     */
    Value[][] data = {
        { new JString(""), new JString("1月"), new JString("2月"), new JString("3月"), new JString("合計")},
        { new JString("東部"),new JNumber(1),new JNumber(2),new JNumber(3),new JNumber(6)},
        { new JString("西部"),new JNumber(2),new JNumber(3),new JNumber(2),new JNumber(7)},
        { new JString("南部"),new JNumber(2),new JNumber(4),new JNumber(2),new JNumber(8)},
        { new JString("北部"),new JNumber(3),new JNumber(2),new JNumber(1),new JNumber(6)},
        { new JString("合計"),new JNumber(8),new JNumber(11),new JNumber(8),new JNumber(27)},
    };
    /**
     * The data field must already be set when this initializer runs, so it stays declared below
     * data; a null value here would make the first lookup fail.
     */
    private Object[][] contents = {
    {"data", data},
    {"title", "オートフォーマット"},
    {"titledBorder1", "書式を設定する"},
    {"buttonOption", "オプション.."},
    {"buttonOK", "OK"},
    {"buttonCancel", "キャンセル"},
    {"checkBoxBorder", "罫線(B)"},
    {"checkBoxWidth", "幅と高さ(W)"},
    {"checkBoxNumber", "表示形式(N)"},
    {"checkBoxPattern", "パターン(P)"},
    {"checkBoxFont", "フォント(F)"},
    {"checkBoxAlign", "配置(A)"},
    {"help", "ヘルプ(H)"},

    };
}
