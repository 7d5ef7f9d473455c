package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsViewTabBundle_zh extends ListResourceBundle {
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
	String[] langList = { "韩国语", "英语" };

	/**
	 * Keys must match the other locales exactly, keeping "verticlaScrollBarcheckbox" and
	 * "defaultFileLocationLabal" as written. Some values end in a full-width colon.
	 */
	private Object[][] contents = {
			// 크기
			{ "fontSize", fontSizeLstArray },
			// 언어
			{ "langList", langList },
			// 언어:
			{ "lang", "语言:" },
			// 수식 입력줄(F)
			{ "formulaBarcheckbox", "数据编辑列(F)" },
			// 상태 표시줄(S)
			{ "statusBarcheckbox", "状态栏(S)" },
			// 표시대상
			{ "showLabel", "显示" },
			// 창 옵션
			{ "windowOptionsLabel", "窗口选项" },
			// 페이지 나누기(K)
			{ "pageBreakscheckbox", "自动分页符(K)" },
			// 수식(R)
			{ "formulascheckbox", "公式(R)" },
			// 눈금선(G)
			{ "gridlinescheckbox", "网格线(G)" },
			// 행/열 머리글(E)
			{ "rowcheckbox", "行号列标(E)" },
			// 0값(Z)
			{ "zeroValuescheckbox", "零值(Z)" },
			// 가로 스크롤 막대(T)
			{ "horizontalScrollBarcheckbox", "水平滚动条(T)" },
			// 세로 스크롤 막대(V)
			{ "verticlaScrollBarcheckbox", "垂直滚动条(V)" },
			// 시트 탭(B)
			{ "sheetTabscheckbox", "工作表标签(B)" },
			// 색(C):
			{ "colorLabel", "颜色(C) :" },
			// 새 통합 문서의 시트 수(S):
			{ "sheetsInNewWorkbookLabel", "新工作薄内的工作表数(S) :" },
			// 표준 글꼴(A):
			{ "standardFontLabel", "标准字体(A):" },

			// 기본 파일 위치(D):
			{ "defaultFileLocationLabal", "默认工作目录(D)：" },
			// 시작 파일 위치(L):
			{ "alternateStartupFileLocationLabel", "替补启动目录(L)：" },
			// 사용자 이름(N), 크기(E)
			{ "userNameLabel", "用户姓名(N):" }, { "sizeLabel", "大小(E):" }

	};
}
