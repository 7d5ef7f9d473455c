/*
 * Provides the Japanese page tab strings, reusing the English paper names unchanged in the same
 * order.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupPageTabBundle_ja extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Keeping the same nineteen entries in the same order as every other locale keeps a chosen
	 * index meaning the same paper size in each language.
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
	 * Two resolution choices, listed in the same order as the other page-tab bundles.
	 */
	String[] printQualityList = {
			"1200 dpi", "600 dpi"
	};;
	
	/**
	 * Contents refers to both arrays by simple name, so they must be declared above it; moving
	 * them below would make an illegal forward reference.
	 */
	private Object[][] contents = {
		{"pageSizeList", pageSizeList},
		{"printQualityList", printQualityList},
		{"firstPageNumberTextField", "自動選択"},
		{"orientationLabel", "用紙の向き"},
		{"portraitRadioButton", "縦"},
		{"landscapeRadioButton", "横"},
		{"scalingLabel", "拡大/縮小印刷"},
		{"adjustToRadioButton", "縮小/拡大 :"},
		{"normalSizeLabel", "%"},
		{"fitToRadioButton", "自動調整"},
		{"pagesWideByLabel", "横:"},
		{"tallLabel", "縦"},
		{"paperSizeLabel", "用紙サイズ:"},
		{"printQualityLabel", "印刷品質:"},
		{"firstPageNumberLabel", "先頭ページ番号:"},
		{"printBtn", "印刷..."},
		{"printPreviewBtn", "印刷プレビュー"},
		{"auto", "auto"},
		{"message", "定数が正しくありません。"}
	};
}
