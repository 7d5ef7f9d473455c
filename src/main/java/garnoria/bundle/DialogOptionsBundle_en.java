/*
 * English button and tab labels for the options dialog, read by key through ResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsBundle_en extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}
	/**
	 * Keys are case-sensitive, so a lookup for "title" would miss "Title" here.
	 */
	private Object[][] contents = new Object[][]{
		{"Title","Options"},
		{"okBtn","OK"},
		{"cancelBtn","Cancel"},
		{"helpBtn","Help"},
		{"viewGeneral","View / General"},
		{"calculationEdit","Calculation / Edit"}
	};
}
