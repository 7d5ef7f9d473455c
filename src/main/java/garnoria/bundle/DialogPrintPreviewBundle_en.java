/*
 * Supplies English text for a print preview dialog, keyed by the strings its getString callers
 * pass.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintPreviewBundle_en extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * Trailing spaces in values such as "Title" and "message" are kept in the returned strings.
	 */
	private Object[][] contents = {
		{"Title","Print Preview "},
		{"nextBtn","Next"},
		{"closeBtn","Close"},
		{"setupBtn","Setup"},
		{"printBtn","Print..."},
		{"zoomBtn","Zoom"},
		{"previousBtn","Previoius"},
		{"marginsBtn","Margins"},
		{"helpBtn","Help"},
		{"message","Preview: Page "},
		{"of"," of "},
		{"page","page"},
		{"printError","Example Sheets did not find anything to print."}
	};
}
