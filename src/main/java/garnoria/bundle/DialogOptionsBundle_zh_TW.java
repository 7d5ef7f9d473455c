/*
 * Traditional Chinese options-dialog labels, preferred over the zh bundle for the zh_TW locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsBundle_zh_TW extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Defines all six keys, so none fall back to the zh parent.
	 */
	private Object[][] contents = new Object[][]{
		{"Title","選項"},
		{"okBtn","確定"},
		{"cancelBtn","取消"},
		{"helpBtn","說明(H)"},
		{"viewGeneral","檢視/一般"},
		{"calculationEdit","計算/編輯"}
	};
}
