/*
 * Supplies Traditional Chinese text for an edit-options tab through ListResourceBundle.
 * getContents hands over the 14-pair table, which the base class reads on its first lookup.
 * Callers get labels with getString and the direction list with getStringArray.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsEditTabBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Declared before contents because instance fields initialize in text order. Declared later,
	 * the table would capture null here, and the first lookup would then fail. The four entries
	 * keep their order (down, right, up, left), so position 0 is down and 3 is left.
	 */
	String[] directionComboArray = { "下", "右", "上", "左" };

	private Object[][] contents = {

	{ "direction", directionComboArray },
	{ "iterationCheckBox", "反複運算(I)" },
	{ "maximumIterationsLabel", "最高次數(E):" },
	{ "workBookOptionsLabel", "活頁簿選項" },
	{ "dateSystemCheckBox", "1904年日期系統" },
	{ "EditSettingsLabel", "設定" },
	{ "editDirectlyInCellCheckBox", "直接在儲存格內編輯(E)" },
	{ "allowCellDragAndDropCheckBox", "使用儲存格拖放功能(D)" },
	{ "alertBeforeOverwritingCellsCheckBox","複寫儲存格前先提醒(A)" },
	{ "moveSelectionAfterEnterCheckBox", "按<Entet>鍵後,移動選定範圍(M)" },
	{ "fixedDecimalCheckBox", "自動設定小數點(X)" },
	{ "calculationLabel", "計算" },
	{ "DirectionLabel", "方向:" },
	{ "placesLabel", "Places :" } };

}
