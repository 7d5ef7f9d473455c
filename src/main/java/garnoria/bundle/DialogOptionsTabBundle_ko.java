/*
 * Supplies Korean text for the display-options tab. Its 23 keys are shared with the other locales,
 * so ResourceBundle.getBundle can choose this class for a Korean locale without callers changing
 * any key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTabBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * All values are Strings, so getStringArray on any key here throws ClassCastException. The
	 * parenthesized Latin letter at the end of most values is part of the text returned to
	 * callers.
	 */
	private Object[][] contents = {
			{ "showLabel", "표시" }, 
			{ "commentsLabel", "메모" }, 
			{ "objectsLabel", "개체" },
			{ "windowOptionsLabel", "창 옵션" }, 
			{ "colorLabel", "색(C):" }, 
			{ "formulaBarcheckbox", "수식 입력줄(F)" }, 
			{ "statusBarcheckbox", "상태 표시줄(S)" }, 
			{ "windowsInTaskbarcheckbox", "작업 표시줄에 창 표시(W)" }, 
			{ "pageBreakscheckbox", "페이지 나누기(K)" }, 
			{ "rowcheckbox", "행/열 머리글(E)" }, 
			{ "horizontalScrollBarcheckbox", "가로 스크롤 막대(T)" }, 
			{ "formulascheckbox", "수식(R)" }, 
			{ "outlineSymbolscheckbox", "윤곽 기호(O)" }, 
			{ "verticlaScrollBarcheckbox", "세로 스크롤 막대(V)" }, 
			{ "gridlinescheckbox", "눈금선(G)" }, 
			{ "zeroValuescheckbox", "0값(Z)" }, 
			{ "sheetTabscheckbox", "시트 탭(B)" },
			{ "commentNoneRadio", "없음(N)" }, 
			{ "commentIndicatorOnlyRadio", "표식(I)" }, 
			{ "CommentIndicatorRadio", "메모와 표식(M)" }, 
			{ "objectsShowAllRadio", "모두 표시(A)" }, 
			{ "objectsShowPlaceholdersRadio", "개체 틀 표시(P)" }, 
			{ "objectsHideAllRadio", "모두 숨기기(H)" } };
}
