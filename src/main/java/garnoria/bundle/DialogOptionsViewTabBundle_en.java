package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsViewTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Sixteen point sizes held as strings, ascending from 8 to 72. The list is identical in every
	 * locale, so read it with getStringArray, not getString.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72" };
	/**
	 * Two entries, Korean first, in the same order as every other locale's list.
	 */
	String[] langList = { "Korean", "English" };

	/**
	 * Keys must match the other locales exactly, with "verticlaScrollBarcheckbox" and
	 * "defaultFileLocationLabal" spelled as they stand here.
	 */
	private Object[][] contents = {
			// 크기
			{ "fontSize", fontSizeLstArray },
			// 언어
			{ "langList", langList },
			// 언어:
			{ "lang", "Language:" },
			// 수식 입력줄(F)
			{ "formulaBarcheckbox", "Formula bar" },
			// 상태 표시줄(S)
			{ "statusBarcheckbox", "Status bar" },
			// 표시대상
			{ "showLabel", "Show" },
			// 창 옵션
			{ "windowOptionsLabel", "Window options" },
			// 페이지 나누기(K)
			{ "pageBreakscheckbox", "Page breaks" },
			// 수식(R)
			{ "formulascheckbox", "Formulas" },
			// 눈금선(G)
			{ "gridlinescheckbox", "Gridlines" },
			// 행/열 머리글(E)
			{ "rowcheckbox", "Row & column headers" },
			// 0값(Z)
			{ "zeroValuescheckbox", "Zero values" },
			// 가로 스크롤 막대(T)
			{ "horizontalScrollBarcheckbox", "Horizontal scrollbar" },
			// 세로 스크롤 막대(V)
			{ "verticlaScrollBarcheckbox", "Vertical scroll bar" },
			// 시트 탭(B)
			{ "sheetTabscheckbox", "Sheet tabs" },
			// 색(C):
			{ "colorLabel", "Color :" },
			// 새 통합 문서의 시트 수(S):
			{ "sheetsInNewWorkbookLabel", "Sheets in new workbook :" },
			// 표준 글꼴(A):
			{ "standardFontLabel", "Standard font :" },
			// 기본 파일 위치(D):
			{ "defaultFileLocationLabal", "Default file location :" },
			// 시작 파일 위치(L):
			{ "alternateStartupFileLocationLabel",
					"Alternate startup file location :" },
			// 사용자 이름(N), 크기(E)
			{ "userNameLabel", "User name :" }, { "sizeLabel", "Size :" } };
}
