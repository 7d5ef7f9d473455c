/*
 * Korean labels for the calculation and edit settings tab. Its "direction" entry is a String
 * array, so getString on that key throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCalculationTabBundle_ko extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Keeps the down, right, up, left order shared by every locale, so an index stays meaningful
	 * across languages.
	 */
	String[] directionComboArray = new String[]{"아래쪽","오른쪽","위쪽","왼쪽"};
	private Object[][] contents = new Object[][]{
			{"direction",directionComboArray},			
			{"iterationCheckBox","반복 계산"},
			{"maximumIterationsLabel","최대 반복 횟수(E) :"},
			{"workBookOptionsLabel","통합 문서 옵션"},
			{"dateSystemCheckBox","1904 날짜 체계"},
			{"EditSettingsLabel","설정"},
			{"editDirectlyInCellCheckBox","셀에서 직접 편집(E)"},
			{"allowCellDragAndDropCheckBox","셀 끌어서 놓기 허용(D)"},
			{"alertBeforeOverwritingCellsCheckBox","덮어쓸 때 경고 표시(A)"},
			{"moveSelectionAfterEnterCheckBox","<Enter> 키를 누른 후 다음 셀로 이동(M)"},
			{"fixedDecimalCheckBox","고정 소숫점(X)"},
			{"calculationLabel","계산"}
	};
}
