package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * English texts for the transition tab. The first entry holds a String[], so read it with
 * getStringArray; getString would throw ClassCastException.
 */
public class DialogOptionsTransitionTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	// SICCalc 파일 저장 형식
	String[] saveSICCalcFilesAsArray = { "SICCalc" };
	/**
	 * The array field must stay above this one, because a simple-name forward reference from this
	 * initializer would not compile.
	 */
	private Object[][] contents = {
			// SICCalc 파일 저장 형식
			{ "saveSICCalcFilesAsArray", saveSICCalcFilesAsArray },
			// SICCalc 파일 저장 형식
			{ "saveSICCalcFilesAsLabel", "Save SICCalc files as" },
			// 설정 Label
			{ "settingsLabel", "Settings" },
			// 조정 항목
			{ "SICCalcMenuOrHelpKeyLabel", "SICCalc menu or Help key:" },
			// 시트 설정
			{ "sheetOptionsLabel", "Sheet Options" },
			// 1-2-3 이동 키
			{ "transitionNavigationKeysCheckbox", "Transition navigation keys" },
			// 1-2-3 공식 계산
			{ "transitionFormulaEvaluationCheckbox",
					"Transition formula evaluation" },
			// 1-2-3 공식 입력
			{ "transitionFormulaEntryCheckbox", "Transition formula entry" },
			// SICCalc 메뉴
			{ "SICCalcMenuRadio", "SICCalc menus" },
			// 1-2-3 도움말
			{ "LotusHelpRadio", "Lotus 1-2-3 Help" } };
}
