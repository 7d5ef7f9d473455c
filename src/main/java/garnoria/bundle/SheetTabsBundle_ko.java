/*
 * Korean sheet-tab labels under the same eleven keys as the English bundle, read through
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * SheetTab용으로 현지화된 리소스입니다.
 */
public class SheetTabsBundle_ko extends ListResourceBundle {

	private Object contents[][]={
		{"insert",        "삽입(I)"},
		{"delete",        "삭제(D)"},
		{"rename",        "이름 바꾸기(R)"},
		{"moveOrCopy",    "이동/복사(M)"},
		{"selectAll",     "모든 시트 선택(S)"},
		{"tabColor",      "탭 색(T)"},
		{"noColor",       "색 없음"},
		{"hide",          "숨김"},
		{"undoGroup",     "그룹 해제"},
		{"insertSheet",   "시트 추가"},
		{"deleteSheet",   "시트 삭제"}
	};

	/**
	 * ListResourceBundle reads these pairs only once, on the first lookup, into its own map.
	 */
	protected Object[][] getContents(){
		return contents;
	}
}
