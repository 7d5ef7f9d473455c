/*
 * Supplies Traditional Chinese text for the two-sample t-test dialog that assumes unequal
 * variances, as a ListResourceBundle whose getContents returns one fixed table of key/value pairs.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestTwoSampleAssumingUnequalVariancesBundle_zh_TW extends ListResourceBundle{

    protected Object[][] getContents() {
        return contents;
    }
    String title[]={"T-檢驗:兩個母體平均數差的檢定,假設變異數不相等 "};
    /**
     * Eight result labels read by position, so index 0 is the mean and index 7 the two-tail
     * critical value; an added entry shifts every later index.
     */
    String labels[]={"平均數","變異數","觀察值個數",
                    "自由度","P(T<=t) 單尾","t 臨界值：單尾","P(T<=t) 雙尾",
                    "t 臨界值：雙尾"};
    /**
     * Fields initialize in textual order, and Java rejects a forward reference, so title and
     * labels must stay declared above this table.
     */
    private Object[][] contents = {
        { "Title", "T-檢驗:兩個母體平均數差的檢定,假設變異數不相等"},
        { "panelInput", " 輸入 "},
        { "labelInputRangeForVar1", "變數 1 的範圍:"},
        { "labelInputRangeForVar2", "變數 2 的範圍:"},
        { "labelMeanError", "假設的均數差:"},
        { "chkBoxName", "標記"},
        { "labelSignificantLevel", "a(A):"},
        { "panelOutputOption", " 輸出選項 "},
        { "radioBtnOuputRange", "輸出範圍:"},
        { "radioNewWorkSheet", "新工作表:"},
        { "okBtn1", "確定"},
        { "cancelBtn1", "取消"},
        { "help", "說明(H)"},
        { "str", title},
        { "str1", labels},
    };

}
