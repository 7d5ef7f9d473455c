package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsViewTabBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The same sixteen sizes from 8 to 72 as every other locale. Being a String[], the list is
	 * read with getStringArray.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72" };
	/**
	 * Korean first, then English, matching the order in every other locale's list.
	 */
	String[] langList = { "한국어", "영어" };
	/**
	 * Keys must match the other locales exactly, keeping "verticlaScrollBarcheckbox" and
	 * "defaultFileLocationLabal" as written. A null value would fail loading.
	 */
	private Object[][] contents = {
			// 크기
			{ "fontSize", fontSizeLstArray },
			// 언어
			{ "langList", langList },
			// 언어:
			{ "lang", "언어:" },
			// 수식 입력줄(F)
			{ "formulaBarcheckbox", "수식 입력줄(F)" },
			// 상태 표시줄(S)
			{ "statusBarcheckbox", "상태 표시줄(S)" },
			// 표시대상
			{ "showLabel", "표시" },
			// 창 옵션
			{ "windowOptionsLabel", "창 옵션" },
			// 페이지 나누기(K)
			{ "pageBreakscheckbox", "페이지 나누기(K)" },
			// 수식(R)
			{ "formulascheckbox", "수식(R)" },
			// 눈금선(G)
			{ "gridlinescheckbox", "눈금선(G)" },
			// 행/열 머리글(E)
			{ "rowcheckbox", "행/열 머리글(E)" },
			// 0값(Z)
			{ "zeroValuescheckbox", "0값(Z)" },
			// 가로 스크롤 막대(T)
			{ "horizontalScrollBarcheckbox", "가로 스크롤 막대(T)" },
			// 세로 스크롤 막대(V)
			{ "verticlaScrollBarcheckbox", "세로 스크롤 막대(V)" },
			// 시트 탭(B)
			{ "sheetTabscheckbox", "시트 탭(B)" },
			// 색(C):
			{ "colorLabel", "색(C) :" },
			// 새 통합 문서의 시트 수(S):
			{ "sheetsInNewWorkbookLabel", "새 통합 문서의 시트 수(S) :" },
			// 표준 글꼴(A):
			{ "standardFontLabel", "표준 글꼴(A) :" },
			// 기본 파일 위치(D):
			{ "defaultFileLocationLabal", "기본 파일 위치(D) :" },
			// 시작 파일 위치(L):
			{ "alternateStartupFileLocationLabel", "시작 파일 위치(L) :" },
			// 사용자 이름(N), 크기(E)
			{ "userNameLabel", "사용자 이름(N) :" }, { "sizeLabel", "크기(E) :" }

	};
}
