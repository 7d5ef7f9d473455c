/*
 * Korean versions of the options-dialog labels, chosen by ResourceBundle for ko locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsBundle_ko extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Same six keys as the English bundle, so every lookup resolves here too.
	 */
	private Object[][] contents = new Object[][]{
		{"Title","옵션"},
		{"okBtn","확인"},
		{"cancelBtn","취소"},
		{"helpBtn","도움말(H)"},
		{"viewGeneral","화면 표시 / 일반"},
		{"calculationEdit","계산 / 편집"}
	};
}
