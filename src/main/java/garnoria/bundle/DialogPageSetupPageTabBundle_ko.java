/*
 * Provides the Korean page tab strings, with the paper name array copied from the English bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupPageTabBundle_ko extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * An index into this list, for example 7 for B5(JIS), picks the same paper in every page-tab
	 * locale because the order is identical.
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
	 * Two resolution entries, written in the same order as the other locales.
	 */
	String[] printQualityList = {
			"1200 dpi",  "600 dpi"
		};
	
	/**
	 * Mixed value types: getStringArray reads the first two keys and getString reads the rest;
	 * swapping these accessors throws ClassCastException.
	 */
	private Object[][] contents = {
		{"pageSizeList", pageSizeList},
		{"printQualityList", printQualityList},
		{"firstPageNumberTextField", "자동"},
		{"orientationLabel", "용지 방향"},
		{"portraitRadioButton", "세로"},
		{"landscapeRadioButton", "가로"},
		{"scalingLabel", "배율"},
		{"adjustToRadioButton", "축소/확대 :"},
		{"normalSizeLabel", "%"},
		{"fitToRadioButton", "자동 맞춤:"},
		{"pagesWideByLabel", "용지 너비:"},
		{"tallLabel", "용지 높이"},
		{"paperSizeLabel", "용지 크기:"},
		{"printQualityLabel", "인쇄 품질:"},
		{"firstPageNumberLabel", "시작 페이지:"},
		{"printBtn", "인쇄..."},
		{"printPreviewBtn", "인쇄 미리 보기"},
		{"auto", "auto"},
		{"message", "정수가 잘못 되었습니다."}
	};
}
