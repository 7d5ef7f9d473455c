/*
 * Supplies Korean text for the general-options tab through ListResourceBundle. The base class
 * turns the pairs from getContents into its lookup map on first use. If a key appeared twice, the
 * later pair's value would be the one returned.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsGeneralTabBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Sixteen font sizes, 8 through 72, as strings. Listed before contents so the table holds the
	 * filled array rather than null, which would make the first lookup throw NullPointerException.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72", };

	/**
	 * Only the fontSize value is an array. getStringArray on any other key throws
	 * ClassCastException, so those are read with getString.
	 */
	private Object[][] contents = {
			{ "fontSize", fontSizeLstArray },
			{ "settingsLabel", "설정" }, 
			{ "sheetsInNewWorkbookLabel", "새 통합 문서의 시트 수(S):" }, 
			{ "standardFontLabel", "표준 글꼴(A):" }, 
			{ "defaultFileLocationLabel", "기본 파일 위치(D):" }, 
			{ "alternateStartupFileLocationLabel", "시작 파일 위치(L):" }, 
			{ "userNameLabel", "사용자 이름(N):" }, 
			{ "entriesLabel", "개(T)" }, 
			{ "sizeLabel", "크기(E):" },
			{ "referenceStyleCheckBox", "R1C1 참조 스타일(C)" }, 
			{ "IgnoreOtherApplicationsCheckBox", "다른 응용 프로그램 무시(I)" },
			{ "recentlyUsedFileListCheckBox","최근에 사용한 파일 목록:" },
			{ "promptForWorkbookPropertiesCheckBox", "총합 문서 등록 정보 확인(P)" },
			{ "provideFeedbackWithSoundCheckBox", "작업 완료 후 소리로 알림(F)" },
			{ "zoomOnRollWithIntelliMouseCheckBox", "IntelliMouse로 화면 확대/축소(Z)" },
			{ "webOptionsButton", "웹 옵션" } };
}
