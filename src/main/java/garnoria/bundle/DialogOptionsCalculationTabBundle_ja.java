/*
 * Japanese labels for the calculation and edit settings tab. Its "direction" entry is a String
 * array, so getString on that key throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCalculationTabBundle_ja extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Keeps the down, right, up, left order shared by every locale, so an index stays meaningful
	 * across languages.
	 */
	String[] directionComboArray = new String[]{"下側","右側","上側","左側"};
	private Object[][] contents = new Object[][]{
		{"direction",directionComboArray},
		{"iterationCheckBox","反復計算"},
		{"maximumIterationsLabel","最大反復回数(E) :"},
		{"workBookOptionsLabel","ブック　オプション"},
		{"dateSystemCheckBox","1904年から計算する"},
		{"EditSettingsLabel","設定"},
		{"editDirectlyInCellCheckBox","セル内で編集する(E)"},
		{"allowCellDragAndDropCheckBox","ドラッグ　アンド　ドロップ編集を行う(D)"},
		{"alertBeforeOverwritingCellsCheckBox","セルを上書きする前にメッセージを表示する(A)"},
		{"moveSelectionAfterEnterCheckBox","入力後にセルを移動する(M)"},
		{"fixedDecimalCheckBox","小数点位置を固定する(X)"},
		{"calculationLabel","計算"}
	};
}
