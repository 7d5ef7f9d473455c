/*
 * Supplies Korean text for the print preview keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintPreviewBundle_ko extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * Keys are matched case-sensitively, so "nextBtn" differs from "NextBtn"; values like " 중 "
	 * keep their surrounding spaces.
	 */
	private Object[][] contents = {
		{"Title","미리 보기 "},
		{"nextBtn","다음(N)"},
		{"closeBtn","닫기(C)"},
		{"setupBtn","설정(S)"},
		{"printBtn","인쇄(T)..."},
		{"zoomBtn","돋보기(Z)"},
		{"previousBtn","이전(P)"},
		{"marginsBtn","여백(M)"},
		{"helpBtn","도움말(H)"},
		{"message","미리보기: "},
		{"of"," 중 "},
		{"page","페이지"},
		{"printError","인쇄할 영역을 찾을 수 없습니다."}
	};
}
