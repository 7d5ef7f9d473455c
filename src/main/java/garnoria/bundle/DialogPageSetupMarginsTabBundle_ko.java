/*
 * Supplies the Korean margins tab strings, keyed exactly as in the other locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

// 한글
public class DialogPageSetupMarginsTabBundle_ko extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Entries are loaded into a map on first lookup, so a duplicated key here would silently keep
	 * just one of its values.
	 */
	private Object[][] contents = {
		{"topLabel", "위쪽:"},
		{"headerLabel", "머리글:"},
		{"leftLabel", "왼쪽:"},
		{"rightLabel", "오른쪽:"},
		{"bottomLabel", "아래쪽:"},
		{"footerLabel", "바닥글:"},
		{"printBtn", "인쇄..."},
		{"printPreviewBtn", "인쇄 미리 보기"},
		{"centerOnPageLabel", "페이지의 가운데에"},
		{"horizontallyCheckBox", "가로"},
		{"verticallyCheckBox", "세로"},
		{"auto", "auto"},
		{"message", "Interger is not valid."},
		{"margin", "여백"},
		{"fromedge", "문서의 영역 끝에서"},
		{"preview", "미리 보기"}
	};
}
