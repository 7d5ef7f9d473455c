package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsViewTabBundle_ja extends ListResourceBundle {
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
	String[] langList = { "韓国語", "英語" };

	/**
	 * Keys must match the other locales exactly, keeping "verticlaScrollBarcheckbox" and
	 * "defaultFileLocationLabal" as written. Values keep their letter in parentheses.
	 */
	private Object[][] contents = {
			// 크기
			{ "fontSize", fontSizeLstArray },
			// 언어
			{ "langList", langList },
			// 언어:
			{ "lang", "言語:" },
			// 수식 입력줄(F)
			{ "formulaBarcheckbox", "数式バー(F)" },
			// 상태 표시줄(S)
			{ "statusBarcheckbox", "ステータスバー(S)" },
			// 표시대상
			{ "showLabel", "表示" },
			// 창 옵션
			{ "windowOptionsLabel", "ウィンドウ　オプション" },
			// 페이지 나누기(K)
			{ "pageBreakscheckbox", "改ページ(K)" },
			// 수식(R)
			{ "formulascheckbox", "数式(R)" },
			// 눈금선(G)
			{ "gridlinescheckbox", "罫線(G)" },
			// 행/열 머리글(E)
			{ "rowcheckbox", "行列番号(E)" },
			// 0값(Z)
			{ "zeroValuescheckbox", "ゼロ値(Z)" },
			// 가로 스크롤 막대(T)
			{ "horizontalScrollBarcheckbox", "水平スクロールバー(T)" },
			// 세로 스크롤 막대(V)
			{ "verticlaScrollBarcheckbox", "垂直スクロールバー(V)" },
			// 시트 탭(B)
			{ "sheetTabscheckbox", "シート見出し(B)" },
			// 색(C):
			{ "colorLabel", "線の色(C) :" },
			// 새 통합 문서의 시트 수(S):
			{ "sheetsInNewWorkbookLabel", "新しいブックのシート数 (S) :" },
			// 표준 글꼴(A):
			{ "standardFontLabel", "標準フォント(A) :" },
			// 기본 파일 위치(D):
			{ "defaultFileLocationLabal", "カレンダ　フォルダ名(D) :" },
			// 시작 파일 위치(L):
			{ "alternateStartupFileLocationLabel", "手始めファイル位置(L) :" },
			// 사용자 이름(N), 크기(E)
			{ "userNameLabel", "ユーザの名前(N) :" },
			{ "sizeLabel", "サイズ(E) :" } };
}
