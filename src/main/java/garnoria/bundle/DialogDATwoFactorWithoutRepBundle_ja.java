/*
 * Supplies Japanese text for the two-factor ANOVA without replication dialog and its output table,
 * with the same keys as the English variant. It is selected for Japanese locales by the _ja
 * suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithoutRepBundle_ja extends ListResourceBundle {

    public DialogDATwoFactorWithoutRepBundle_ja() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"分散分析: 繰り返しのない二元配置"};
    /**
     * Summary heading at index 0, then count, sum, average and variance at indices 1 to 4.
     */
    String statLabels[]={"概要","標本数","合計","平均","分散"};
    String anovaLabels[]={"変動要因","変動","自由度","分散","観測された分散比","P-値","F 境界値"};
    String sourceLabels[]={"行","列","誤差"," ","合計"};
    /**
     * The dialog title under Title is a separate literal from the title array stored under title1,
     * so the two are edited independently.
     */
    private Object[][] contents = {
        { "Title", "分散分析: 繰り返しないの二元配置"},
        { "jPanel1", "入力元"},
        { "inputRangeLabel", "入力範囲:"},
        { "nameCheckBox", "ラベル"},
        { "intendLabel", "α:"},
        { "jPanel2", "出力オプション"},
        { "jRadioButton1", "出力先:"},
        { "jRadioButton2", "新規又は次のワークシート:"},
        { "okBtn1", "OK"},
        { "cancelBtn1", "キャンセル"},
        { "help", "ヘルプ(H)"},
        { "title1", title},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
    };
}
