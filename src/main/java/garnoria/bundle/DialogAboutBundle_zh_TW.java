/*
 * Holds Traditional Chinese about-dialog strings under the same four keys, with a warning that \n
 * splits into three lines.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAboutBundle_zh_TW extends ListResourceBundle {

	public DialogAboutBundle_zh_TW() {
	}

	private Object[][] contents = {
			{ "title", "關於Techdigm Calc" },
			{ "okButton", "確認" },
			{ "help", "帮助(H)" },
			{ "warning",
					"Copyright(c) 1997-2003 DORMEDOR Corporation\n"
							+ "警告 : 本電腦程式著作受著作權法及\n" + "國際公約之保護" } };

	protected Object[][] getContents() {
		return contents;
	}
}
