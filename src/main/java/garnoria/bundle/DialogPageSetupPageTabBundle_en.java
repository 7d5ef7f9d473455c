/*
 * Provides the English page tab strings: the paper size and print quality choice lists as string
 * arrays, plus labels, radio button captions, button text and an input error message.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupPageTabBundle_en extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Nineteen paper names where the position matters, since index 0 is Letter and index 4 is A4,
	 * and the same order recurs in each page-tab locale.
	 */
	String[] pageSizeList = new String[] {
			"Letter"
			,"Letter Small"
			,"Legal"
			,"Execuitive"
			,"A4"
			,"A4 Small"
			,"A5"
			,"B5(JIS)"
			,"Folio"
			,"Note"
			,"EnVelope #10"
			,"EnvelopeDL"
			,"EnvelopeC5"
			,"EnvelopeB5"
			,"EnvelopeMornach" 
			,"JapanesePostcard Ledger"
			,"Ledger"
			,"A3"
			,"B4"
	};
	/**
	 * Two entries, 1200 dpi at index 0 and 600 dpi at index 1.
	 */
	String[] printQualityList = new String[] {
			"1200 dpi", "600 dpi"
	};
	
	/**
	 * Instance initializers run top to bottom, so the two arrays above must stay declared before
	 * this field. Their keys hold String[] values that need getStringArray, because getString on
	 * them throws ClassCastException.
	 */
	private Object[][] contents = {
		{"pageSizeList", pageSizeList},
		{"printQualityList", printQualityList},
		{"firstPageNumberTextField", "Auto"},
		{"orientationLabel", "Orientation"},
		{"portraitRadioButton", "Portrait"},
		{"landscapeRadioButton", "Landscape"},
		{"scalingLabel", "Scaling"},
		{"adjustToRadioButton", "Adjust to:"},
		{"normalSizeLabel", "% normal size"},
		{"fitToRadioButton", "Fit to:"},
		{"pagesWideByLabel", "Page(s) wide by"},
		{"tallLabel", "tall"},
		{"paperSizeLabel", "Page size:"},
		{"printQualityLabel", "Print quality:"},
		{"firstPageNumberLabel", "First page number:"},
		{"printBtn", "Print..."},
		{"printPreviewBtn", "Print Preview"},
		{"auto", "auto"},
		{"message", "Interger is not valid."}
	};
}
