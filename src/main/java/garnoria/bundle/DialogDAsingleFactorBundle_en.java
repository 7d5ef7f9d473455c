/*
 * English texts for the single-factor Anova dialog and its result sheet. Captions are String
 * values, while the summary and analysis table headers, the group labels and the title are String
 * arrays stored under summaryString, analysisString, str2 and str3. Those arrays must be read with
 * getStringArray or getObject, since getString would throw ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAsingleFactorBundle_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    // Summary table columns name
    String[] summaryString = {"Groups", "Count", "Sum", "Average", "Variance"};

    // Analysis table columns name
    String[] analysisString = {"Source of Variation", "SS", "df", "MS", "F",
                               "P-value", "F crit"};

    // List of applications for parts of analysis table
    String[] groupLabels = {"Between Groups", "Within Groups", "", "Total"};

    /**
     * A one-element array whose text differs from the Title entry, because the two are looked up
     * under separate keys.
     */
    String[] titleString = {"Anova: Single Factor"};

    /**
     * All four arrays are declared above this table because field initializers run in source
     * order. Declared after it, their entries would be null and the first lookup would throw
     * NullPointerException.
     */
    private Object[][] contents =
            {
            {"Title",                "Anova:Single"},
            {"InputPanel",           " Input "},
            {"inputRange",           "Input Range:"},
            {"dataDirectionLabel",   "Group By:"},
            {"colBtn",               "Columns"},
            {"rowBtn",               "Rows"},
            {"useNameCheckBox1",     "Labels in First Row"},
            {"useNameCheckBox2",     "Labels in First Columns"},
            {"alphaLabel",           "Alpha:"},
            {"outputPanel",          " Output options "},
            {"outputRangeRadioBtn",  "Output Range:"},
            {"wSheetRadioBtn",       "New Worksheet Ply:"},
            {"okBtn",                "Ok"},
            {"cancelBtn",            "Cancel"},
            {"help",                 "Help"},
            // text for result sheet
            {"analysis",             "Anova"},
            {"summaryTable",         "Summary Table"},
            // applications
            {"summaryString",        summaryString},
            {"analysisString",        analysisString},
            {"str2",                 groupLabels},
            {"str3",                 titleString},
            };
}
