/*
 * Supplies English text for the two-factor ANOVA without replication dialog and its output table,
 * as a ListResourceBundle chosen for English locales through the _en suffix. It has a labels check
 * box key where the with-replication variant has rows per sample.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATwoFactorWithoutRepBundle_en extends ListResourceBundle {

    public DialogDATwoFactorWithoutRepBundle_en() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"Anova: Two-Factor Without Replication"};
    /**
     * Five entries, unlike the four-entry list of the with-replication bundle: index 0 is the
     * summary heading, so the count sits at 1 and the variance at 4.
     */
    String statLabels[]={"SUMMARY","Count","Sum","Average","Variance"};
    String anovaLabels[]={"Source of Variation","SS","df","MS","F","P-value","F crit"};
    /**
     * Five row labels: index 3 is a single space and index 4 the total row.
     */
    String sourceLabels[]={"Rows","Columns","Error"," ","Total"};

    private Object[][] contents = {
        { "Title", "Two-Factor without Replication"},
        { "jPanel1", " Input "},
        { "inputRangeLabel", "Input Range:"},
        { "nameCheckBox", "Labels"},
        { "intendLabel", "Alpha:"},
        { "jPanel2", " Output options "},
        { "jRadioButton1", "Output Range:"},
        { "jRadioButton2", "New WorkSheet Ply:"},
        { "okBtn1", "Ok"},
        { "cancelBtn1", "Cancel"},
        { "help", "Help"},
        { "title1", title},
        { "str", statLabels},
        { "str1", anovaLabels},
        { "str2", sourceLabels},
    };
}
