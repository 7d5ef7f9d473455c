/*
 * Japanese versions of the options-dialog labels, chosen by ResourceBundle for ja locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsBundle_ja extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Same six keys as the English bundle, so every lookup resolves here too.
	 */
	private Object[][] contents = new Object[][]{
		{"Title","オプション"},
		{"okBtn","OK"},
		{"cancelBtn","キャンセル"},
		{"helpBtn","ヘルプ(H)"},
		{"viewGeneral","画面表示 / 標準"},
		{"calculationEdit","計算 / 編集"}
	};
}
