package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsViewTabBundle_zh_TW extends ListResourceBundle {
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
	String[] langList = { "韓文", "英文" };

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
			{ "lang", "語言:" },
			// 수식 입력줄(F)
			{ "formulaBarcheckbox", "資料編輯列(F)" },
			// 상태 표시줄(S)
			{ "statusBarcheckbox", "狀態列(S)" },
			// 표시대상
			{ "showLabel", "顯示" },
			// 창 옵션
			{ "windowOptionsLabel", "視窗選項" },
			// 페이지 나누기(K)
			{ "pageBreakscheckbox", "自動分頁線(K)" },
			// 수식(R)
			{ "formulascheckbox", "公式(R)" },
			// 눈금선(G)
			{ "gridlinescheckbox", "格線(G)" },
			// 행/열 머리글(E)
			{ "rowcheckbox", "列與欄標題(E)" },
			// 0값(Z)
			{ "zeroValuescheckbox", "零值(Z)" },
			// 가로 스크롤 막대(T)
			{ "horizontalScrollBarcheckbox", "水平卷軸(T)" },
			// 세로 스크롤 막대(V)
			{ "verticlaScrollBarcheckbox", "垂直卷軸(V)" },
			// 시트 탭(B)
			{ "sheetTabscheckbox", "工作表索引標籤(B)" },
			// 색(C):
			{ "colorLabel", "格線色彩(C) :" },
			// 새 통합 문서의 시트 수(S):
			{ "sheetsInNewWorkbookLabel", "新活頁簿內的工作表(S) :" },
			// 표준 글꼴(A):
			{ "standardFontLabel", "標準字型(A) :" },
			// 기본 파일 위치(D):
			{ "defaultFileLocationLabal", "預設檔案位置(D) :" },
			// 시작 파일 위치(L):
			{ "alternateStartupFileLocationLabel", "啟動時,開啟所有檔案於(L):" },
			// 사용자 이름(N), 크기(E)
			{ "userNameLabel", "使用者名稱(N) :" }, { "sizeLabel", "大小(E) :" }

	};
}
