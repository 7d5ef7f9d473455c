/*
 * Supplies English text for a regression form, together with nine String arrays of output headings
 * stored under keys str through str8. Plain keys map to single labels read with getString, while
 * the str keys map to arrays read with getStringArray.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARegressBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	String[] summaryOutput = {"SUMMARY OUTPUT"};
	/**
	 * Six entries in a fixed order, which the Japanese table matches position by position.
	 */
	String[] regressionStatistics = {"Regression ", "Multiple R", "R Square", "Adjusted R Square",
			"Standard Error", "Observations"};
	String[] anovaHeaders = {"df", "SS", "MS", "F", "Significance F"};
	String[] anovaRowLabels = {"Regression", "Residual", "Total"};
	String[] coefficientHeaders = {"Coefficients", "Standard Error", "t Stat"};
	String[] residualHeaders = {"Observation", "Predicted", "Residuals"};
	/**
	 * Repeats residualHeaders and adds a fourth column, so it has four entries where that array
	 * has three.
	 */
	String[] residualOutputHeaders = {"Observation", "Predicted", "Residuals", "Standard Residuals"};
	String[] probabilityHeaders = {"Px", "Py"};
	String[] sectionTitles = {"Anova", "Residual Output"};
	/**
	 * All nine arrays are declared above this field because instance fields initialize in source
	 * order. The trailing comma after the last row is legal in a Java array initializer.
	 */
	private Object[][] contents = {
			{"Title", "Regression"},

			{"panelInput", " Input "},
			{"labelyAxisInputRange", "Input Y range:"},
			{"labelxAxisInputRange", "Input X range:"},
			{"chkBoxName", "Labels"},
			{"chkBoxConfidence", "Confidence Level"},
			{"chkBoxUseZero", "Constant is Zero"},

			{"panelOutputOption", " Output options "},
			{"radioBtnOuputRange", "Output Range:"},
			{"radioNewWorkSheet", "New Worksheet Ply:"},

			{"panelRateDifference", "Residuals"},
			{"chkBoxRateDifference", "Residuals"},
			{"chkBoxStandardRD", "standardized Residuals"},
			{"chkBoxRDDegree", "Residual Plots"},
			{"chkBoxLineFitness", "Line Fit Plots"},

			{"panelRegularProbability", "Normat Probability"},
			{"chkBoxRPDegree", "Normal Probability Plots"},

			{"okBtn1", "Ok"},
			{"cancelBtn1", "Cancel"},
			{"help", "Help"},
			{"str", summaryOutput},
			{"str1", regressionStatistics},
			{"str2", anovaHeaders},
			{"str3", anovaRowLabels},
			{"str4", coefficientHeaders},
			{"str5", residualHeaders},
			{"str6", residualOutputHeaders},
			{"str7", probabilityHeaders},
			{"str8", sectionTitles},
	};
}
