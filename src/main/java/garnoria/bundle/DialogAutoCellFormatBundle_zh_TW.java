/*
 * Provides Traditional Chinese labels and a sample table for the auto-format dialog. The "data"
 * entry is a Value array, so it is read with getObject.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

import garnoria.JNumber;
import garnoria.JString;
import garnoria.Value;

public class DialogAutoCellFormatBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The grid keeps the same shape as the other locales, six rows by five cells, so code that
     * indexes it works for every variant. The totals check out: East 1+2+3=6, and the Jan column
     * 1+2+2+3=8.
     */
    Value[][] data = {
    {
      new JString(""),
      new JString("一月"),
      new JString("二月"),
      new JString("三月"),
      new JString("總計"),
    },
    {
      new JString("東部"),new JNumber(1),new JNumber(2),new JNumber(3),new JNumber(6)
    },
    {
      new JString("西部"),new JNumber(2),new JNumber(3),new JNumber(2),new JNumber(7)
    },
    {
      new JString("南部"),new JNumber(2),new JNumber(4),new JNumber(2),new JNumber(8)
    },
    {
      new JString("北部"),new JNumber(3),new JNumber(2),new JNumber(1),new JNumber(6)
    },
    {
      new JString("總計"),new JNumber(8),new JNumber(11),new JNumber(8),new JNumber(27)
    },};
    /**
     * Declared after data so that the reference is non-null when this array is built;
     * ListResourceBundle throws NullPointerException on a null value.
     */
    private Object[][] contents = {
    {"data", data},
    {"title", "自動格式設定"},
    {"titledBorder1", "欲套用的格式"},
    {"buttonOption", "選項"},
    {"buttonOK", "確定"},
    {"buttonCancel", "取消"},
    {"checkBoxBorder", "框線(B)"},
    {"checkBoxWidth", "欄寬/列高(W)"},
    {"checkBoxNumber", "數值(N)"},
    {"checkBoxPattern", "圖樣(P)"},
    {"checkBoxFont", "字型(F)"},
    {"checkBoxAlign", "對齊方式(A)"},
    {"help", "說明(H)"},};
}
