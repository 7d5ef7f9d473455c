/*
 * Japanese text and number formats for the cell style dialog. It carries the same keys as the
 * English style bundle, including the name and format String arrays that hold five style names and
 * their formats.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStyleBundle_ja extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Same index order as the English names: index 1 is the two-decimal comma style, labelled here
     * with [0.00], and index 2 is the whole-number one.
     */
    String[] name = {"パーセント", "桁区切り[0.00]", "桁区切り", "通貨[0.00]", "通貨"};
    /**
     * The first three formats equal the English ones. In the currency pair, each \"\\\" in the
     * source becomes quote, backslash, quote at run time, a quoted literal in place of the dollar
     * sign.
     */
    String[] format = {"#%;-#%;0%;@", "#,##0.00;(#,##0.00);0.00;@", "#,###;(#,###);0;@", "\"\\\"#,##0.00;(\"\\\"#,##0.00);\"\\\"0.00;@", "\"\\\"#,##0;(\"\\\"#,##0);\"\\\"0;@"};
    
    /**
     * As in the English table, normal is listed twice with the same text, so whichever row
     * ListResourceBundle keeps, lookups return the same value.
     */
    private Object[][] contents = {
            { "name", name },
            { "format", format },
            { "normal", "標準"},
            { "Title", "スタイル"},
            { "labelStyleName", "スタイル名:" },
            { "checkBoxNumber", "表示形式" },
            { "checkBoxAlignment", "配置" },
            { "checkBoxFont", "フォント" },
            { "checkBoxBorder", "罫線" },
            { "checkBoxPatterns", "パターン" },
            { "checkBoxProtection", "保護" },
            { "buttonOk", "OK" },
            { "buttonCancel", "キャンセル" },
            { "buttonHelp", "ヘルプ(H)" },
            { "buttonModify", "変更..." },
            { "buttonAdd", "追加" },
            { "buttonDelete", "削除" },
            { "buttonMerge", "コピー" },
            { "labelStyleIncludes", "スタイルに設定されている書式" },
            { "center", "中央揃え" },
            { "fill", "塗りつぶし" },
            { "general", "標準" },
            { "justify", "両端揃え" },
            { "left", "左詰め" },
            { "right", "右詰め" },
            { "selection", "中央" },
            { "bottom", "下側" },
            { "top", "上側" },
            { "indentatin", "インデント" },
            { "wraptext", "テキストの折り返し" },
            { "boldItalic", "太字斜体" },
            { "bold", "太字" },
            { "italic", "斜体" },
            { "subscript", "下付き" },
            { "superscript", "上付き" },
            { "doubleaccounting", "２重取消し線 (会計)Double Accounting" },
            { "singleaccounting", "１重取消し線 (会計)" },
            { "double", "２重線" },
            { "single", "１重線" },
            { "strikethrough", "取消し線" },
            { "slash", "対角線 " },
            { "reverse", "右対角線 " },
            { "noneborder", "罫線なし" },
            { "nonepattern", "影なし" },
            { "pattern", "影付き" },
            { "lockedhidden", "Locked, Hidden" },
            { "locked", "閉じる" },
            { "hidden", "表示しない" },
            { "normal", "標準" },
            { "general2", "G/標準" },
        
    };
    
}
