/*
 * English texts for the dialog that lists the available analysis tools: a few captions plus one
 * String array of tool names under analysisString. The base class loads the five pairs into its
 * map on the first lookup. The array must be fetched with getStringArray or getObject.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDataAnalysis_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    // List of names for all possible analysis tools
    String[] analysisString = {"Anova: Single Factor",
                               "Anova: Two-Factor With Replication",
                               "Anova: Two-Factor Without Replication",
                               "Correlation",
                               "Covariance",
                               "Descriptive Statistics",
                               "Exponential Smoothing",
                               "F-Test Two-Sample for Variances",
                               "Fourier Analysis",
                               "Histogram",
                               "Moving Average",
                               "Random Number Generation",
                               "Rank and Percentile",
                               "Regression",
                               "Sampling",
                               "t-Test : Paired Two Sample For means",
                               "t-Test : Two-Sample Assuming Equal Variances",
                               "t-Test : Two-Sample Assuming Unequal Variances",
                               "z-Test : Two Sample for Means"
    };

    /**
     * The tool names sit in one nineteen-element array, so a caller's index into it picks a tool
     * by position. Inserting or reordering names shifts every later index.
     */
    private Object[][] contents =
            {
            {"Title",                "Data Analysis"},
            {"analysisString",        analysisString},
            {"analysisToolLabel",    "Analysis Tool"},
            {"okButton",             "Ok"},
            {"cancelButton",         "Cancel"},
            };
}
