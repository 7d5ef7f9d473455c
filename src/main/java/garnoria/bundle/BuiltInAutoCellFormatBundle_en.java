/*
 * Maps keys of built-in automatic cell formats to English display names for ResourceBundle lookup,
 * plus a currency key whose value is a number-format pattern rather than a label.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class BuiltInAutoCellFormatBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
       return contents;
    }
    
    /**
     * In spreadsheet number-format syntax the currency pattern has four sections split by
     * semicolons: positive, negative, zero and text. For 1234, #,##0 gives "1,234" after a dollar
     * sign, and "* " repeats a space to pad the width; zero shows the quoted "-".
     */
    private Object[][] contents = {
        { "simple", "Simple" },
        { "basic1", "Classic 1" },
        { "basic2", "Classic 2" },
        { "basic3", "Classic 3" },
        { "account1", "Accounting 1" },
        { "account2", "Accounting 2" },
        { "account3", "Accounting 3" },
        { "account4", "Accounting 4" },
        { "color1", "Colorful 1" },
        { "color2", "Colorful 2" },
        { "color3", "Colorful 3" },
        { "list1", "List 1" },
        { "list2", "List 2" },
        { "list3", "List 3" },
        { "threeD1", "3D 1" },
        { "threeD2", "3D 2" },
        { "none", "None" },
        { "analysis", "Data Analysis" },   
        { "currency", "_-$* #,##0_-;-$* #,##0_-;_-$* \"-\"_-;_-@_-" }        
    };
}
