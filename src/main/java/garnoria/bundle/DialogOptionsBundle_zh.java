/*
 * Simplified Chinese options-dialog labels; ResourceBundle uses them for zh and as parent of
 * zh_TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsBundle_zh extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Same six keys as the other locale bundles for this dialog.
	 */
	private Object[][] contents = new Object[][]{
		{"Title","选项"},
		{"okBtn","确定"},
		{"cancelBtn","取消"},
		{"helpBtn","帮助(H)"},
		{"viewGeneral","视图/常规"},
		{"calculationEdit","重新计算/编辑"}
	};
}
