/*
 * Holds the transition tab texts looked up for Japanese; apart from the first entry, which is an
 * array, every value is an English string.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTransitionTabBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	// SICCalc ファイル保存形式
	String[] saveSICCalcFilesAsArray = { "SICCalc" };

	/**
	 * Declared after saveSICCalcFilesAsArray because instance fields initialise in textual order;
	 * that entry is a String[], so read it with getStringArray, since getString would throw
	 * ClassCastException.
	 */
	private Object[][] contents = {
			// SICCalc ファイル保存形式
			{ "saveSICCalcFilesAsArray", saveSICCalcFilesAsArray },
			// SICCalc ファイル保存形式
			{ "saveSICCalcFilesAsLabel", "Save SICCalc files as" },
			// 設定 Label
			{ "settingsLabel", "Settings" },
			// 調整 項目
			{ "SICCalcMenuOrHelpKeyLabel", "SICCalc menu or Help key:" },
			// シートの設定
			{ "sheetOptionsLabel", "Sheet Options" },
			// 1-2-3 移動キー
			{ "transitionNavigationKeysCheckbox", "Transition navigation keys" },
			// 1-2-3 数式計算
			{ "transitionFormulaEvaluationCheckbox",
					"Transition formula evaluation" },
			// 1-2-3 数式入力
			{ "transitionFormulaEntryCheckbox", "Transition formula entry" },
			// SICCalc メニュー
			{ "SICCalcMenuRadio", "SICCalc menus" },
			// 1-2-3 ヘルプ
			{ "LotusHelpRadio", "Lotus 1-2-3 Help" } };
}
