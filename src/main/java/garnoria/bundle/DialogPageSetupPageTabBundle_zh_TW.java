/*
 * Provides the Traditional Chinese page tab strings; a missed key falls back to the zh page tab
 * bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupPageTabBundle_zh_TW extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The nineteen paper names keep the shared order, so index 17 is A3 here as in every other
	 * locale.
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
	 * The same two quality entries and order as the English bundle.
	 */
	String[] printQualityList = {
		"1200 dpi", "600 dpi"
	};
	
	/**
	 * Arrays declared above are captured here when the instance is built; getStringArray reads
	 * them back by key.
	 */
	private Object[][] contents = {
		{"pageSizeList", pageSizeList},
		{"printQualityList", printQualityList},
		{"firstPageNumberTextField", "自動"},
		{"orientationLabel", "方向"},
		{"portraitRadioButton", "縱向"},
		{"landscapeRadioButton", "橫向"},
		{"scalingLabel", "縮放比例"},
		{"adjustToRadioButton", "縮放比例:"},
		{"normalSizeLabel", "%"},
		{"fitToRadioButton", "調整成:"},
		{"pagesWideByLabel", "頁寬:"},
		{"tallLabel", "頁高"},
		{"paperSizeLabel", "紙張大小:"},
		{"printQualityLabel", "列印品質:"},
		{"firstPageNumberLabel", "起始頁碼:"},
		{"printBtn", "列印..."},
		{"printPreviewBtn", "預覽列印"},
		{"auto", "auto"},
		{"message", "整數錯誤."}
	};
}
