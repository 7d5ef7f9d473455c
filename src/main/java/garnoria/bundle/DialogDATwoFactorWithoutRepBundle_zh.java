/*
 * Supplies Simplified Chinese text for the two-factor ANOVA without replication dialog and its
 * output table. It also acts as the parent of the _zh_TW variant for zh_TW locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithoutRepBundle_zh extends ListResourceBundle {

    public DialogDATwoFactorWithoutRepBundle_zh() {
    }
    String title[]={"方差分析 : 无重复双因素分析"};
    String statLabels[]={"SUMMARY","计数","求和","平均","方差"};
    /**
     * Seven column headings read by position; the leading and trailing spaces in some entries are
     * displayed as written.
     */
    String anovaLabels[]={"差异源"," SS","df"," MS ","F "," P-value","F crit"};
    String sourceLabels[]={"行","列","误差"," ","总计"};
    protected Object[][] getContents()
    {
        return contents;
    }
    /**
     * This table is declared after getContents, which compiles because only field initializers,
     * not methods, are bound by textual order.
     */
    private Object[][] contents = {
        { "Title", "方差分析 : 无重复双因素分析"},
        { "jPanel1", "输入"},
        { "inputRangeLabel", "输入区域:"},
        { "nameCheckBox", "标志"},
        { "intendLabel", "α"},
        { "jPanel2", "输出选项"},
        { "jRadioButton1", "输出区域:"},
        { "jRadioButton2", "新工作表组:"},
        { "okBtn1", "确定"},
        { "cancelBtn1", "取消"},
        { "help", "帮助(H)"},
        { "title1", title},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
    };
}
