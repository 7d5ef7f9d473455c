/*
 * Supplies Japanese text for the two-factor ANOVA with replication dialog and its output table,
 * holding the same keys as the English variant. getBundle selects this class for Japanese locales
 * through the _ja suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithRepBundle_ja extends ListResourceBundle {

    public DialogDATwoFactorWithRepBundle_ja() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"分散分析: 繰り返しのある二元配置"};
    String statLabels[]={"標本数","合計","平均","分散"};
    /**
     * Seven column headings read by position, index 0 the source column and index 6 the F critical
     * value, kept in the same order as the other languages.
     */
    String anovaLabels[]={"変動要因","変動","自由度","分散","測された分散","P-値","F 境界値"};
    String sourceLabels[]={"行","列","交互作用","繰り返し誤差"," ","合計"};
    String summary[] ={"SUMMARY"};
    String total[] = {"合計"};
    /**
     * Key order in this table has no effect on lookup, because ListResourceBundle builds a map
     * from the pairs. Every key and value must be non-null, or loading throws
     * NullPointerException.
     */
    private Object[][] contents = {
        { "Title", "分散分析: 繰り返しのある二元配置"},
        { "jPanel1", "入力元"},
        { "inputRangeLabel", "入力範囲:"},
        { "samplingRowLabel", "１標本あたりの行数:"},
        { "intendLabel", "α:"},
        { "jPanel2", "出力オプション"},
        { "jRadioButton1", "出力先:"},
        { "jRadioButton2", "新規又は次のワークシート:"},
        { "okBtn1", "OK"},
        { "cancelBtn1", "キャンセル"},
        { "help", "ヘルプ(H)"},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
        { "title1", title},
        { "total", total},
        { "summery", summary},
    };
}
