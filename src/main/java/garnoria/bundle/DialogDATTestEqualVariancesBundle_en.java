/*
 * Supplies the English texts for the two-sample equal-variance t-test dialog as a
 * ListResourceBundle. getContents returns thirteen String labels for the dialog, plus the array
 * keys "str" and "str1". "str" holds a one-element report title and "str1" holds nine statistic
 * row names. The ja and ko bundles define the same keys, with arrays of the same length.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestEqualVariancesBundle_en extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
    /**
     * Repeats the Title text as a one-element array, because it is read under "str" as an array
     * while Title stays a plain String.
     */
    String[] summaryOutput = {"T-Test: Two-Sample Assuming Equal Variance"};
    /**
     * Nine entries, the same count as in the ja and ko bundles, so each position names the same
     * statistic in every locale.
     */
    String[] statistics = {"Mean", "Variance", "Observations", "Pooled Variance", 
                           "df", "P(T<=t) one-tail", "t Critical one-tail", "P(T<=t) two-tail", "t Critical two-tail"};

    /**
     * summaryOutput and statistics must stay declared above this table, since the initializer
     * refers to them by simple name.
     */
    private Object[][] contents = {
        // title panel
        {
            "Title",
            "T-Test: Two-Sample Assuming Equal Variance"
        },
        //input panel
        {
            "panelInput",
            " Input "
        }, 
        {
            "labelInputRangeForVar1",
            "Variable 1 Range:"
        }, 
        {
            "labelInputRangeForVar2",
            "Variable 2 Range:"
        }, 
        {
            "labelMeanError",
            "Hypothesized Mean Difference:"
        },
        {
            "chkBoxName",
            "Labels"
        },
        {
            "labelSignificantLevel",
            "Alpha:"
        },
        //outputOption panel
        {
			"panelOutputOption",
			" Output options "
		}, {
			"radioBtnOuputRange",
			"Output Range:"
		}, {
			"radioNewWorkSheet",
			"New Worksheet Ply:"
		}, {
			"okBtn1",
			"Ok"
		}, {
			"cancelBtn1",
			"Cancel"
		}, {
			"help",
			"Help"
		},
        {
            "str",
            summaryOutput
        }, {
            "str1",
            statistics
        }
    };
}
