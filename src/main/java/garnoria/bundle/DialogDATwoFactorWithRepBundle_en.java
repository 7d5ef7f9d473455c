/*
 * Supplies English text for the two-factor ANOVA with replication dialog and its output table, as
 * a ListResourceBundle. ResourceBundle.getBundle picks this class for English locales by its _en
 * suffix, and the framework reads getContents once to build its lookup table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * <p>Title: DialogDATwoFactorWithRepBundle_en</p>
 * <p>Description: a english bundle for two factor with replication dialog</p>
 */
public class DialogDATwoFactorWithRepBundle_en extends ListResourceBundle {

    public DialogDATwoFactorWithRepBundle_en() {
    }

    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"Anova: Two-Factor With Replication"};
    /**
     * Four summary statistics read by position: index 0 is the count and index 3 the variance.
     */
    String statLabels[]={"Count","Sum","Average","Variance"};
    String anovaLabels[]={"Source of Variation","SS","df","MS","F","P-Value","F crit"};
    /**
     * Six row labels for the ANOVA table: index 4 is a single space and index 5 the total row, so
     * the positions must match across the language variants.
     */
    String sourceLabels[]={"Sample","Columns","Interaction","Within"," ","Total"};
    String summary[] ={"SUMMARY"};
    String total[] = {"Total"};
    /**
     * Plain strings are read with getString and arrays with getStringArray, because getString on
     * an array value throws ClassCastException. An unknown key throws MissingResourceException
     * once parent bundles are also searched.
     */
    private Object[][] contents = {
        { "Title", "Two-factor with Replication"},
        { "jPanel1", " Input "},
        { "inputRangeLabel", "Input Range:"},
        { "samplingRowLabel", "Rows per sample:"},
        { "intendLabel", "Alpha:"},
        { "jPanel2", "Output options:"},
        { "jRadioButton1", "Output Range:"},
        { "jRadioButton2", "New Worksheet Ply:"},
        { "okBtn1", "Ok"},
        { "cancelBtn1", "Cancel"},
        { "help", "Help"},
        { "total", total},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
        { "title1", title},
        { "summery", summary},        
    };
}
