/*
 * Maps the header/footer tab's label and button keys to English captions, which ResourceBundle
 * loads into its lookup table on first key access.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupHeaderFooterTabBundle_en extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
		{"headerLabel", "Header:"},
		{"customHeaderButton", "Custom Header..."},
		{"customFooterButton", "Custom Footer..."},
		{"footerLabel", "Footer:"},
		{"printBtn", "Print..."},
		{"printPreviewBtn", "Print Preview"}
	};
}
