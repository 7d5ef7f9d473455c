/*
 * Supplies English text for the two-sample z-test dialog and its result table, as a
 * ListResourceBundle selected for English locales through the _en suffix. Unlike the t-test
 * bundle, it has keys for the two known variances and names its buttons okBtn and cancelBtn.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAZtestTwoSampleBundle_en extends ListResourceBundle{

    public DialogDAZtestTwoSampleBundle_en() {
    }
    protected Object[][] getContents()
    {
        return contents;
    }
    String title[]={"Z-Test: Two Sample for Means"};
    /**
     * Nine result labels read by position, from the mean at index 0 to the two-tail critical value
     * at index 8; an added entry shifts every later index.
     */
    String labels[]={"Mean","Known Variance","Observations",
                    "Hypothesized Mean Difference","z","P(Z<=z) one-tail",
                    "z Critical one-tail","P(Z<=z) two-tail",
                    "z Critical two-tail"};
    /**
     * The str and str1 values are String arrays and must be read with getStringArray, since
     * getString on them throws ClassCastException. An unknown key throws MissingResourceException.
     */
    private Object[][] contents = {
        { "Title", "Z-test: Two Sample for Means"},
        { "panelInput", " Input "},
        { "labelInputRangeForVar1", "Variable 1 Range:"},
        { "labelInputRangeForVar2", "Variable 2 Range:"},
        { "labelMeanError", "Hypothesized Mean Difference:"},
        { "labelDispersValueForVar1", "Variable 1 Variance (know):"},
        { "labelDispersValueForVar2", "Variable 2 Variance (know):"},
        { "chkBoxName", "Labels"},
        { "labelSignificantLevel", "Alpha:"},
        { "panelOutputOption", " Output options "},
        { "radioBtnOuputRange", "Output Range:"},
        { "radioNewWorkSheet", "New Worksheet Ply:"},
        { "okBtn", "Ok"},
        { "cancelBtn", "Cancel"},
        { "help", "Help"},
        { "str", title},
        { "str1", labels},
    };
}
