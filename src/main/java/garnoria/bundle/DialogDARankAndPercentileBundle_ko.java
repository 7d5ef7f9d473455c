/*
 * Korean labels for the rank and percentile keys, stored as key and value pairs that
 * ListResourceBundle reads through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARankAndPercentileBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Four entries in the same order as the other locales; the second is the English word Column.
	 */
	String[] labels = {"포인트", "Column", "순위", "퍼센트"};
	private Object[][] contents = {
			{"Title", "순위와 백분율"},
			{"panelInput", "입력"},
			{"lebelInputRange", "입력 범위:"},
			{"labelDataDirection", "데이터 방향:"},
			{"radioRow", "행"},
			{"radioCol", "열"},
			{"chkUseFirstRow", "첫째 행 이름표 사용"},
			{"chkUseFirstCol", "첫째 열 이름표 사용"},
			{"panelOutputOption", "출력 옵션"},
			{"radioBtnOuputRange", "출력 범위:"},
			{"radioNewWorkSheet", "새로운 워크시트:"},
			{"okBtn1", "확인"},
			{"cancelBtn1", "취소"},
			{"help", "도움말(H)"},
			{"str", labels}
	};

}
