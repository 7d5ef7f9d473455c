/*
 * Supplies Traditional Chinese text for the two-factor ANOVA with replication dialog and its
 * output table. It is picked before the _zh class for zh_TW locales, and each key is found here
 * first.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithRepBundle_zh_TW extends ListResourceBundle {


    public DialogDATwoFactorWithRepBundle_zh_TW() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"雙因數變異數分析:重複試驗"};
    String statLabels[]={"個數","總和","平均","變異數"};
    String anovaLabels[]={"變源","SS","自由度","MS","F","P-值","臨界值F"};
    /**
     * Six row labels, with index 4 empty and index 5 the total row, matching the other variants by
     * position.
     */
    String sourceLabels[]={"A(樣本)","B(欄)","交互作用","組內","","總和"};
    String summary[] =  {"SUMMARY"};;
    String total[] = {"總計"};
    /**
     * Array values must be read with getStringArray and string values with getString. A key absent
     * both here and in the parent bundles throws MissingResourceException.
     */
    private Object[][] contents = {
        { "Title", "雙因數變異數分析:重複試驗"},
        { "jPanel1", "輸入"},
        { "inputRangeLabel", "輸入範圍:"},
        { "samplingRowLabel", "每一樣本的列數"},
        { "intendLabel", "a(A):"},
        { "jPanel2", "輸出選項"},
        { "jRadioButton1", "輸出範圍:"},
        { "jRadioButton2", "新工作表:"},
        { "okBtn1", "確定"},
        { "cancelBtn1", "取消"},
        { "help", "說明(H)"},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
        { "title1", title},
        { "total", total},
        { "summery",summary},
    };
}
