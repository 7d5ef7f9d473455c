/*
 * English text and number formats for the cell style dialog: labels for its checkboxes, buttons,
 * and alignment, font, border, pattern and protection options. Besides plain strings, the name and
 * format keys hold String arrays, so they must be fetched with getStringArray or getObject;
 * getString would fail its cast. The two arrays line up by index: entry i of name labels entry i
 * of format.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStyleBundle_en extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Five built-in style names. Position i matches format[i]; for example, index 3, Currency,
     * pairs with the two-decimal dollar format.
     */
    String[] name = {"Percentage", "Comma", "Comma[0]", "Currency", "Currency[0]"};
    /**
     * Each format has four sections split by semicolons, for positive, negative, zero and text
     * values. For Comma they are #,##0.00, (#,##0.00), 0.00 and @, so negatives are shown in
     * parentheses.
     */
    String[] format = {"#%;-#%;0%;@", "#,##0.00;(#,##0.00);0.00;@", "#,###;(#,###);0;@", "\"$\"#,##0.00;(\"$\"#,##0.00);\"$\"0.00;@", "\"$\"#,##0;(\"$\"#,##0);\"$\"0;@"};
    
    /**
     * The key normal appears twice with the same text. ListResourceBundle fills its map row by
     * row, so the later row would decide the value if the two ever differed.
     */
    private Object[][] contents = {
            { "name", name },
            { "format", format },
            { "normal", "Normal"},
            { "Title", "Style"},
            { "labelStyleName", "Style Name :" },
            { "checkBoxNumber", "Number" },
            { "checkBoxAlignment", "Alignment" },
            { "checkBoxFont", "Font" },
            { "checkBoxBorder", "Border" },
            { "checkBoxPatterns", "Patterns" },
            { "checkBoxProtection", "Protection" },            
            { "buttonOk", "Ok" },
            { "buttonCancel", "Cancel" },
            { "buttonHelp", "Help" },
            { "buttonModify", "Modify" },
            { "buttonAdd", "Add" },
            { "buttonDelete", "Delete" },
            { "buttonMerge", "Merge" },
            { "labelStyleIncludes", "Style Includes" },
            { "center", "Center" },
            { "fill", "Fill" },
            { "general", "General" },
            { "justify", "Justify" },
            { "left", "Left" },
            { "right", "Right" },
            { "selection", "Selection" },
            { "bottom", "Bottom" },
            { "top", "Top" },
            { "indentatin", "Indentation" },
            { "wraptext", " Wrap Text" },
            { "boldItalic", "Bold & Italic" },
            { "bold", "Bold" },
            { "italic", "Italic" },
            { "subscript", "SubScript" },
            { "superscript", "SuperScript" },
            { "doubleaccounting", "Double Accounting" },
            { "singleaccounting", "Single Accounting" },
            { "double", "Double" },
            { "single", "Single" },
            { "strikethrough", "StrikeThrough" },
            { "slash", "Slash " },
            { "reverse", "Reverse " },
            { "noneborder", "None Border" },
            { "nonepattern", "None Pattern" },
            { "pattern", "Pattern" },
            { "lockedhidden", "Locked, Hidden" },
            { "locked", "Locked" },
            { "hidden", "Hidden" },
            { "normal", "Normal" },
            { "general2", "GENERAL" },
        
    };
}
