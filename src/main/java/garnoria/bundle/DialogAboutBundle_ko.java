/*
 * Holds about-dialog strings for Korean locales under the same four keys that the other locale
 * variants use.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAboutBundle_ko extends ListResourceBundle {

	public DialogAboutBundle_ko() {
	}

	/**
	 * The title and both button labels are Korean, but the warning text is English.
	 */
	private Object[][] contents = {
			{ "title", "uOffice GarnoRia 정보" },
			{ "okButton", "확인" },
			{ "help", "도움말(H)" },
			{ "warning",
					"uOffice version 1.0 Copyleft (C) 2008 Dormedor\n"
							+ "uOffice comes with ABSOLUTELY NO WARRANTY;\n"
							+ "for details see the GNU General Public License. "
							+ "This is free software, and you are welcome "
							+ "to redistribute it under certain conditions of GNU GPL License." }, };

	protected Object[][] getContents() {
		return contents;
	}
}
