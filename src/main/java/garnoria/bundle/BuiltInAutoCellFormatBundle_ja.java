/*
 * Japanese display names for the built-in automatic cell formats, under the same 19 keys as the
 * English table, including the currency number-format pattern.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class BuiltInAutoCellFormatBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * The Java escape \\ puts a single backslash in the stored pattern, so each section holds a
     * backslash before the asterisk; the four semicolon-separated sections keep the English layout
     * of positive, negative, zero and text.
     */
    private Object[][] contents = {
        { "simple", "標準" },
        { "basic1", "一般 1" },
        { "basic2", "一般 2" },
        { "basic3", "一般 3" },
        { "account1", "会計 1" },
        { "account2", "会計 2" },
        { "account3", "会計 3" },
        { "account4", "会計 4" },
        { "color1", "カラフル 1" },
        { "color2", "カラフル 2" },
        { "color3", "カラフル 3" },
        { "list1", "リスト 1" },
        { "list2", "リスト 2" },
        { "list3", "リスト 3" },
        { "threeD1", "3-D 1" },
        { "threeD2", "3-D 2" },
        { "none", "書式解除" },
        { "analysis", "データ分析" },   
        { "currency", "_-\\* #,##0_-;-\\* #,##0_-;_-\\* \"-\"_-;_-@_-" }
    };
}
