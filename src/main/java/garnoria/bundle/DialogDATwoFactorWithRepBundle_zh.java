/*
 * Supplies Simplified Chinese text for the two-factor ANOVA with replication dialog and its output
 * table. For a zh_TW locale, getBundle makes this bundle the parent of the _zh_TW class, so a key
 * missing there is looked up here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithRepBundle_zh extends ListResourceBundle {

    public DialogDATwoFactorWithRepBundle_zh() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"方差分析 : 可重复双因素分析"};
    String statLabels[]={"计数","求和","平均","方差"};
    /**
     * Seven column headings read by position; the padding spaces inside some entries are part of
     * the displayed text.
     */
    String anovaLabels[]={"差异源"," SS ","df"," MS ","F ","P-Value","F crit"};
    /**
     * Index 4 here is an empty string, while most variants use a single space; either way it keeps
     * the total row at index 5.
     */
    String sourceLabels[]={"样本","列","交互","内部","","总计"};
    String summary[] ={"SUMMARY"};
    String total[] = {"总计"};
    private Object[][] contents = {
        { "Title", "方差分析 : 可重复双因素分析"},
        { "jPanel1", "输入"},
        { "inputRangeLabel", "输入区域:"},
        { "samplingRowLabel", "每一样本的行数:"},
        { "intendLabel", "α"},
        { "jPanel2", "输出选项"},
        { "jRadioButton1", "输出区域:"},
        { "jRadioButton2", "新工作表组:"},
        { "okBtn1", "确定"},
        { "cancelBtn1", "取消"},
        { "help", "帮助(H)"},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
        { "title1", title},
        { "total", total},
        { "summery", summary},    
    };
}
