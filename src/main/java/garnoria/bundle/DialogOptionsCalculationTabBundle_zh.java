/*
 * Simplified Chinese labels for the calculation and edit settings tab. Its "direction" entry is a
 * String array, so read it with getStringArray or getObject.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCalculationTabBundle_zh extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}	

	/**
	 * Keeps the down, right, up, left order shared by every locale, so an index stays meaningful
	 * across languages.
	 */
	String[] directionComboArray = new String[]{"向下","向右","向上","向左"};
	private Object[][] contents = new Object[][]{
			{"direction",directionComboArray},
			{"iterationCheckBox","反复操作"},
			{"maximumIterationsLabel","最多迭代次数(E)："},
			{"workBookOptionsLabel","工作薄选项"},
			{"dateSystemCheckBox","1904年日期系统"},
			{"EditSettingsLabel","设置"},
			{"editDirectlyInCellCheckBox","单元格内部直接编辑(E)"},
			{"allowCellDragAndDropCheckBox","单元格拖放功能(D)"},
			{"alertBeforeOverwritingCellsCheckBox","覆盖单元格内容前提出警告(A)"},
			{"moveSelectionAfterEnterCheckBox","按 Enter 键后移动(M)"},
			{"fixedDecimalCheckBox","小数位数(X)"},
			{"calculationLabel","计算"}
	};
}
