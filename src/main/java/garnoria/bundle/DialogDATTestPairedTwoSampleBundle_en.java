/*
 * English captions for the paired two-sample t-test dialog, handed to ListResourceBundle through
 * getContents, which it reads when the bundle is first queried.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDATTestPairedTwoSampleBundle_en extends ListResourceBundle { 
	
	protected Object[][] getContents() {
		return contents;
	}

	String[] title = { "T-Test: Paired Two Sample for Means" };
	/**
	 * Nine statistic names; Pearson Correlation sits fourth, between Observations and df, the same
	 * place it holds in the ja, ko, zh and zh_TW arrays.
	 */
	String[] labels = { "Mean" , "Variance", "Observations", "Pearson Correlation","df", 
			"P(T<=t) one-tail", "t Critical one-tail", "P(T<=t) two-tail", "t Critical two-tail" };

	private Object[][] contents = { 
			{ "Title", "T-Test: Paired Two Sample for Means"},
			{ "panelInput", " Input " },
			{ "labelInputRangeForVar1", "Variable 1 Range:" },
			{ "labelInputRangeForVar2", "Variable 2 Range:" },			
			{ "labelMeanError", "Hypothesized Mean Difference:" },	
			{ "chkBoxName", "Labels" },
			{ "labelSignificantLevel", "Alpha:" },			
			{ "panelOutputOption", " Output options " },
			{ "radioBtnOuputRange", "Output Range:" },
			{ "radioNewWorkSheet", "New Worksheet Ply:" },	
			{ "okBtn1", "Ok" },	{ "cancelBtn1", "Cancel" }, { "help", "Help" } ,
			{"str", title}, {"str1", labels}
			};
}
