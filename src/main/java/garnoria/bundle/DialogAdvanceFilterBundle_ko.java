/*
 * Holds Korean text for the advanced filter dialog: the buttons, the result-mode choices, the
 * range labels, the unique-records option, four invalid-range messages, a copy-target error, the
 * title and help.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAdvanceFilterBundle_ko extends ListResourceBundle {

	public DialogAdvanceFilterBundle_ko() {
	}

	/**
	 * Keys are case-sensitive strings, so callers must match these spellings exactly when they
	 * look entries up.
	 */
	private Object[][] contents = {
		{ "buttonCancel", "취소"},
		{ "buttonOK", "확인"},
		{ "labelResult", "결과"},
		{ "rButtonFilter", "현재 위치에 필터(F)"},
		{ "rButtonCopy","다른 위치에 복사(O)"},	
		{ "labelData",  "목록 범위(L)"},
		{ "labelCondition", "조건 범위(C)"},
		{ "labelTarget", "복사 위치(T)"},
		{ "checkBoxRecord", "동일한 레코드는 하나만(R)"},	
		{ "referenceError1", "참조가 잘못되었습니다."},
		{ "referenceError2", "데이터베이스나 목록 범위가 잘못되었습니다"},
		{ "referenceError3", "조건 범위가 잘못되었습니다"},
		{ "referenceError4", "추출 범위가 잘못되었습니다"},
		{ "cannotcopy", "다른 시트로 복사할 수 없습니다."},
		{ "title", "고급 필터" },
		{ "help", "도움말(H)" } };

	protected Object[][] getContents() {
		return contents;
	}
}
