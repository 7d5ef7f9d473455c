/*
 * Supplies a fixed table of key-to-label pairs for the application's menus, read through the
 * standard ResourceBundle lookup. Callers ask the bundle for a key such as "fileNew", typically
 * with getString, and get back the Korean text exactly as stored. The class holds no state beyond
 * the one array, and nothing in it changes that array after construction. Each label carries its
 * access letter in parentheses, and many also carry a keyboard shortcut after a run of spaces, so
 * the whole string, spaces included, is what a caller receives.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Korean menu labels. The _ko suffix makes ResourceBundle.getBundle pick this class for a Korean
 * locale when asked for garnoria.bundle.GarnoRiaMenuBundle. A key not found here is looked up in the
 * parent bundle, if one is set.
 */
public class GarnoRiaMenuBundle_ko extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this the first time any key is looked up on this instance and
	 * copies every pair into its own lookup table. Later getString or getObject calls read that
	 * table instead of calling this method again. If a key is found neither in that table nor in
	 * any parent, getString throws a MissingResourceException.
	 */
	protected Object[][] getContents() {
		// The array itself is handed back, not a copy. ListResourceBundle requires each pair to
		// have a String key and a non-null value, and building its table fails with a
		// NullPointerException otherwise.
		return contents;
	}

	/**
	 * Each inner array is one pair: index 0 is the key that menu code asks for and index 1 is the
	 * label returned for it. Keys are matched exactly and case-sensitively. When a key appears
	 * more than once, the lookup table keeps the value from the later pair. viewShowAll and
	 * viewHideAll each appear twice with identical text, so a lookup returns the same label either
	 * way. The field is per instance and not final, but only getContents reads it. Example:
	 * getString("editCut") returns "잘라내기(T)         Ctrl+X", keeping the spaces before Ctrl+X.
	 */
	private Object[][] contents = {
			//파일메뉴
			{"menuFile", "파일(F)"},
			{"fileNew", "새로 만들기(N)                 Ctrl+N"},
			{"fileOpen", "열기(O)...                           Ctrl+O"},
			{"fileOpenFromServer", "서버로 부터 열기(E)"},
			{"fileSave", "저장하기(S)                      Ctrl+S"},
			{"fileSaveAs", "다른 이름으로 저장(A)"},
			{"fileSaveToServer", "서버에 저장(R)"},
			{"fileSaveAsToServer", "서버에 다른이름으로 저장"},
			{"filePageSetup", "페이지 설정(U)..."},
			{"filePrintArea", "인쇄 영역(T)"},
			{"fileSetPrintArea", "인쇄 영역 설정(S)"},
			{"fileClearPrintArea", "인쇄 영역 취소(C)"},
			{"filePrintPreview", "인쇄 미리보기(V)"},
			{"filePrint", "인쇄하기(P)                    Ctrl+P"},
			{"fileProperties", "등록 정보(I)..."},
			{"fileProtection", "파일 보호"},
			{"fileEnableProtection", "보호 설정(W)"},
			{"fileDisableProtection", "보호 취소"},
			{"fileRecentFile", "최근 파일(T)"},
			{"fileExit", "끝내기(X)"},
			//편집메뉴
			{"menuEdit", "편집(E)"},
			{"editUndo", "취소                      Ctrl+Z"},
			{"editRedo", "반복                      Ctrl+Y"},
			{"editCanNotUndo", "취소 못함(U)"},
			{"editCanNotRepeat", "반복 못함(R)"},
			{"editCut", "잘라내기(T)         Ctrl+X"},
			{"editCopy", "복사하기(C)        Ctrl+C"},
			{"editPaste", "붙여넣기(P)         Ctrl+V"},
			{"editPasteSpecial", "선택하여 붙여넣기(S)..."},
			{"editFill", "채우기(I)"},
			{"editDown", "아래쪽(D)                Ctrl+D"},
			{"editRight", "오른쪽(R)                Ctrl+R"},
			{"editUp", "위쪽(U)"},
			{"editLeft", "왼쪽(L)"},
			{"editAcrossSheets", "시트 그룹(A)"},
			{"editSeries", "연속 데이터(S)..."},
			{"editJustify", "양쪽 맞춤(J)"},
			{"editClear", "지우기(A)"},
			{"editAll", "모두(A)"},
			{"editFormats", "서식(F)"},
			{"editContents", "내용(C)                     Delet"},
			{"editComments", "메모(M)"},
			{"editDelete", "삭제(D)..."},
			{"editDeleteSheet", "시트 삭제"},
			{"editMoveOrCopy", "시트 이동/복사(M)..."},
			{"editFind", "찾기(F)...               Ctrl+F"},
			{"editReplace", "바꾸기(E)....         Ctrl+H"},
			{"editGoTo", "이동(G)...              Ctrl+G"},
			{"editClearDataSeriesView", "연속 데이터"},
			//보기메뉴
			{"menuView", "보기(V)"},
			{"viewNormal", "기본(N)"},
			{"viewPageBreakPreview", "페이지 나누기 보기(P)"},
			{"viewToolbars", "도구모음(T)"},
			{"viewStandard", "표준"},
			{"viewFormatting", "서식"},
			{"viewChart", "차트(T)"},
			{"viewDrawing", "도형"},
			{"viewPicture", "그림"},
			{"viewReviewing", "Reviewing"},
			{"viewControl", "컨트롤(C)"},
			{"viewShowAll", "모두 보이기"},
			{"viewHideAll", "모두 숨기기"},
			{"viewFormulaBar", "수식 입력줄(U)"},
			{"viewStatusBar", "상태 표시줄(A)"},
			{"viewHeaderAndFooter", "머리글/바닥글(H)..."},
			{"viewComments", "메모(C)..."},
			{"viewCustomViews", "사용자 정의 보기(V)..."},
			{"viewPictureDrawing", "그리기 도구"},
			{"viewShowAll", "모두 보이기"},
			{"viewHideAll", "모두 숨기기"},
			{"viewZoom", "확대 / 축소(Z)..."},
			//삽입메뉴
			{"menuInsert", "삽입(I)"},
			{"insertCells", "셀(E)..."},
			{"insertRows", "행(R)"},
			{"insertColumns", "열(C)"},
			{"insertWorkSheet", "워크시트(W)"},
			{"insertChart", "차트(H)..."},
			{"insertPageBreak", "페이지 나누기(B)"},
			{"insertFunction", "함수(F)...       Shift+F3"},
			{"insertName", "이름(N)"},
			{"insertDefine", "정의(D)..."},
			{"insertPaste", "붙여넣기(P)...      F3"},
			{"insertCreate", "만들기(C)..."},
			{"insertApply", "적용(A)..."},
			{"insertLabel", "레이블(L)..."},
			{"insertComment", "메모(M)"},
			{"insertPicture", "그림(P)..."},
			{"insertClipart", "클립 아트(C)..."},
			{"insertFromFile", "그림 파일(F)..."},
			{"insertAutoShapes", "도형(A)"},
			{"insertSymbol", "기호(S)"},
			//서식메뉴
			{"menuFormat", "서식(O)"},
			{"formatCells", "셀(E)..."},
			{"formatRow", "행(R)"},
			{"formatHeight", "높이(E)..."},
			{"formatAutoFit", "자동 맞춤(A)"},
			{"formatHide", "숨기기(H)"},
			{"formatUnHide", "숨기기 취소(U)"},
			{"formatColumn", "열(C)"},
			{"formatWidth", "너비(W)..."},
			{"formatAutoFitSelection", "선택한 열에 맞게(A)"},
			{"formatStandardWidth", "표준 너비(S)..."},
			{"formatSheet", "시트(H)"},
			{"formatRename", "이름 바꾸기(R)"},
			{"formatUnhide2", "숨기기 취소(U)..."},
			{"formatBackground", "배경(B)..."},
			{"formatAutoFormat", "자동 서식(A)..."},
			{"formatConditionalFormatting", "조건부 서식(D)..."},
			{"formatStyle", "스타일(S)...      Alt+Quote"},
			//도구메뉴
			{"menuTools", "도구(T)"},
			{"toolSpelling", "맞춤법 검사(S)..."},
			{"toolAutoCorrect", "자동 고침(A)..."},
			{"toolLookUpReference", "변경 내용 추적(T)..."},
			{"toolProtection", "보호(P)"},
			{"toolProtectSheet", "시트 보호(S)..."},
			{"toolUnProtectSheet", "시트 보호 취소(U)..."},
			{"toolProtectWrokbook", "통합 문서 보호(W)..."},
			{"toolAuditing", "수식 분석(U)"},
			{"toolTracePrecedents", "참조하는 셀 추적(T)"},
			{"toolTraceDependences", "참조되는 셀 추적(D)"},
			{"toolTraceError", "오류 추적(E)"},
			{"toolRemoveAllArrows", "연결선 모두 제거(A)"},
			{"toolShowAuditingToolbar", "분석 도구 모음 표시(S)"},
			{"toolCustomize", "사용자 정의(C)..."},
			{"toolOptions", "옵션(O)..."},
			{"toolDataAnalysis", "데이터 분석(D)..."},
			{"toolTheme", "테마(E)..."},
			{"toolGoalSeek", "목표값 찾기(G)..."},
			{"toolScenarios", "시나리오..."},
			//데이터메뉴
			{"menuData", "데이터(D)"},
			{"dataSort", "정렬(S)..."},
			{"dataSubtotal", "부분합(B)..."},
			{"dataFilter", "필터(F)"},
			{"dataAutoFilter", "자동 필터(F)"},
			{"dataShowAll", "모두 표시(S)"},
			{"dataAdvanceFilter", "고급 필터(A)..."},
			{"dataSubtotals", "부분함(B)..."},
			{"dataValidation", "유효성 검사(L)..."},
			{"dataTable", "표(T)..."},
			{"dataExternal", "외부 데이터 가져오기"},
			{"dataExternalText", "텍스트 파일 가져오기"},
			{"dataOutline", "그룹 및 윤곽 설정(G)"},
			{"hideSubLevel", "하위 수준 숨기기(H)"},
			{"showSubLevel", "하위 수준 보이기(S)"},
			{"groupOutline", "그룹(G)..."},
			{"cancelGroupOutline", "그룹 해제(U)..."},
			{"autoOutline", "자동 윤곽(A)"},
			{"deleteOutline", "윤곽 지우기(C)"},
			{"setOutline", "설정(E)..."},
			//창메뉴
			{"menuWindow", "창(W)"},
			{"windowFreeze", "틀 고정(F)"},
			{"windowUnFreeze", "틀 고정 취소(F)"},
			//도움말메뉴
			{"menuHelp", "도움말(H)"},
			{"helpGarnoRiaHelp", "ExampleSoft GarnoRia 도움말     F1"},
			{"helpContentsAndIndex", "Contents and Index"},
			{"helpWhatThis", "설명(T)"},
			{"helpAbout", "ExampleSoft GarnoRia 정보..."},
			//차트메뉴
			{"menuChart", "차트(H)"},
			{"chartType", "차트 종류(Y)"},
			{"chartData", "원본 데이터(S)"},
			{"chartOptions", "차트 옵션(I)"},
			{"chartTrendLine", "추세선 추가(R)"},
			{"chart3D", "3차원 보기(R)"},
			//기타 도움말 항목
			{"helpUpdate", "온라인 업데이트(O)"},
			{"helpDormedor", "EXAMPLESOFT 정보(W)"}
	};

}
