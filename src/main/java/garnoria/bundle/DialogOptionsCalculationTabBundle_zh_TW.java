/*
 * Traditional Chinese labels for the calculation and edit settings tab. Its "direction" entry is a
 * String array, so read it with getStringArray or getObject.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCalculationTabBundle_zh_TW extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}

	/**
	 * Keeps the down, right, up, left order shared by every locale.
	 */
	String[] directionComboArray = new String[]{"下","右","上","左"};
	/**
	 * Also holds activeChartLabel, which the other calculation-tab bundles lack; the trailing
	 * comma after it is legal Java.
	 */
	private Object[][] contents = new Object[][]{
		{"direction",directionComboArray},
		{"iterationCheckBox","反複運算"},
		{"maximumIterationsLabel","最高次數(E) :"},
		{"workBookOptionsLabel","活頁簿選項"},
		{"dateSystemCheckBox","1904年日期系統"},
		{"EditSettingsLabel","設定"},
		{"editDirectlyInCellCheckBox","直接在儲存格內編輯(E)"},
		{"allowCellDragAndDropCheckBox","使用儲存格拖放功能(D)"},
		{"alertBeforeOverwritingCellsCheckBox","複製儲存格前先提醒(A)"},
		{"moveSelectionAfterEnterCheckBox","按<Enter>鍵後，移動選定範圍(M)"},
		{"fixedDecimalCheckBox","自動設定小數點(X)"},
		{"calculationLabel","計算"},
		{"activeChartLabel","使用中圖表"},
	};
}
