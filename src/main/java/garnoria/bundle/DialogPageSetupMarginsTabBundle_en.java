/*
 * Provides the English strings for the margins tab: edge labels, centering check boxes, print
 * buttons, an input error message and section captions.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupMarginsTabBundle_en extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Every value is a plain String, so getString works for each of the sixteen keys, and those
	 * keys recur in the other margins locales.
	 */
	private Object[][] contents = {
		{"topLabel", "Top:"},
		{"headerLabel", "Header:"},
		{"leftLabel", "Left:"},
		{"rightLabel", "Right:"},
		{"bottomLabel", "Bottom:"},
		{"footerLabel", "Footer:"},
		{"printBtn", "Print..."},
		{"printPreviewBtn", "Print Preview"},
		{"centerOnPageLabel", "Center on page"},
		{"horizontallyCheckBox", "Horizontally"},
		{"verticallyCheckBox", "Vertically"},
		{"auto", "auto"},
		{"message", "Interger is not valid."},
		{"margin", "Margins"},
		{"fromedge", "From edge"},
		{"preview", "Preview"}
	};
}
