/*
 * Provides Simplified Chinese labels and a sample table for the auto-format dialog. Strings and
 * the "data" table share one key space, read through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

import garnoria.JNumber;
import garnoria.JString;
import garnoria.Value;

public class DialogAutoCellFormatBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Five columns per row. Every row total equals the sum of its three month cells (North
     * 3+2+1=6), and the last row holds the column sums ending in 27.
     */
    Value[][] data = {
        { new JString(""), new JString("1月"), new JString("2月"), new JString("3月"), new JString("总计")},
        { new JString("东部"),new JNumber(1),new JNumber(2),new JNumber(3),new JNumber(6)},
        { new JString("西部"),new JNumber(2),new JNumber(3),new JNumber(2),new JNumber(7)},
        { new JString("南部"),new JNumber(2),new JNumber(4),new JNumber(2),new JNumber(8)},
        { new JString("北部"),new JNumber(3),new JNumber(2),new JNumber(1),new JNumber(6)},
        { new JString("总计"),new JNumber(8),new JNumber(11),new JNumber(8),new JNumber(27)},
    };
    /**
     * Refers to data, which is why it comes second: instance initializers run in source order, and
     * a null entry would be rejected on first lookup.
     */
    private Object[][] contents = {
    {"data", data},
    {"title", "自动套用格式"},
    {"titledBorder1", "应用格式种类"},
    {"buttonOption", "选项"},
    {"buttonOK", "确定"},
    {"buttonCancel", "取消"},
    {"checkBoxBorder", "边框(B)"},
    {"checkBoxWidth", "列宽/行高(W)"},
    {"checkBoxNumber", "数字(N)"},
    {"checkBoxPattern", "图案(P)"},
    {"checkBoxFont", "字体(F)"},
    {"checkBoxAlign", "对齐(A)"},
    {"help", "帮助(H)"},

    };
}
