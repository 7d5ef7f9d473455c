/*
 * Supplies the Korean text for a print dialog as key-value pairs that java.util.ResourceBundle
 * looks up by key string.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor so ResourceBundle.getBundle can
 * create it from the class name.
 */
public class DialogPrintBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	private Object[][] contents = {
		{ "Title", "인쇄" },
		{ "allRadioButton", "모두" },
		{ "pageRadioButton", "인쇄할 페이지(G)" },
		{ "fromLabel", "부터(F)" },
		{ "toLabel", "까지(T)" },
		{ "activeSheetRadioButton", "선택한 시트(V)" },
		{ "selectionRadioButton", "선택 영역(N)" },
		{ "printWhatPanel", "인쇄 대상" },
		{ "entireWorkbookRadioButton", "전체 통합 문서(E)" },
		{ "numberOfCopiesLabel", "인쇄 매수:" },
		{ "copiesPanel", "매수(C)" },
		{ "collateCheckBox", "한 부씩인쇄(O)" },
		{ "cancelBtn", "취소" },
		{ "okBtn", "확인" },
		{ "helpBtn", "도움말(H)" },
		{ "previewBtn", "미리 보기(W)" },
		{ "printRangePanel", "Printer range" },
		{ "printing", "인쇄 중..." },
		{ "nowPrinting", " 페이지를 인쇄하고 있습니다." }
	};
}
