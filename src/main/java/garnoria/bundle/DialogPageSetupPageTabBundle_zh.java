/*
 * Provides the Simplified Chinese page tab strings; it is the fallback parent for zh_TW page tab
 * lookups.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupPageTabBundle_zh extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The same nineteen paper names in the same order as the other locales, so a stored index
	 * stays valid when the language changes.
	 */
	String[] pageSizeList = {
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
	 * Two quality entries, the higher value first, matching the order of the other bundles.
	 */
	String[] printQualityList = {
			"1200 线", "600 线"
	};
	
	/**
	 * Both arrays must be declared above this field, because field initializers run in textual
	 * order and contents reads them.
	 */
	private Object[][] contents = {
		{"pageSizeList", pageSizeList},
		{"printQualityList", printQualityList},
		{"firstPageNumberTextField", "自动"},
		{"orientationLabel", "方向"},
		{"portraitRadioButton", "纵向"},
		{"landscapeRadioButton", "横向"},
		{"scalingLabel", "缩放"},
		{"adjustToRadioButton", "缩放比列:"},
		{"normalSizeLabel", "%"},
		{"fitToRadioButton", "调整为:"},
		{"pagesWideByLabel", "页宽:"},
		{"tallLabel", "页高"},
		{"paperSizeLabel", "纸张大小:"},
		{"printQualityLabel", "打印质量:"},
		{"firstPageNumberLabel", "起始页码:"},
		{"printBtn", "打印..."},
		{"printPreviewBtn", "打印预览"},
		{"auto", "自动"},
		{"message", "非有效整数。"}
	};
}
