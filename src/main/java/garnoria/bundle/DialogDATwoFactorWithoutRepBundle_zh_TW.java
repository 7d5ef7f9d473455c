/*
 * Supplies Traditional Chinese text for the two-factor ANOVA without replication dialog and its
 * output table. getBundle picks it first for zh_TW locales, ahead of the _zh parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithoutRepBundle_zh_TW extends ListResourceBundle {


    public DialogDATwoFactorWithoutRepBundle_zh_TW() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"雙因數變異數分析:無重複試驗"};
    /**
     * Summary heading at index 0, then count, sum, average and variance at indices 1 to 4,
     * matching the other variants.
     */
    String statLabels[]={"摘要","個數","總和","平均","變異數"};
    String anovaLabels[]={"變源","SS","自由度","MS","F","P-值","臨界值F"};
    /**
     * Five row labels, with a single space at index 3 and the total row at index 4.
     */
    String sourceLabels[]={"A(列)","B(欄)","錯誤"," ","總和"};
    private Object[][] contents = {
        { "Title", "雙因數變異數分析:無重複試驗"},
        { "jPanel1", " 輸入 "},
        { "inputRangeLabel", "輸入範圍:"},
        { "nameCheckBox", "標記"},
        { "intendLabel", "a(A):"},
        { "jPanel2", " 輸出選項 "},
        { "jRadioButton1", "輸出範圍:"},
        { "jRadioButton2", "新工作表:"},
        { "okBtn1", "確定"},
        { "cancelBtn1", "取消"},
        { "help", "說明(H)"},
        { "title1", title},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
    };
}
