/*
 * Holds English strings for an about dialog: the title, the OK and Help labels, and a license
 * notice under "warning". ResourceBundle reads them by key from getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAboutBundle_en extends ListResourceBundle {

	public DialogAboutBundle_en() {
	}

	/**
	 * The warning is one compile-time concatenated string, and the embedded \n characters split it
	 * into lines.
	 */
	private Object[][] contents = {
			{ "title", "uOffice GarnoRia" },
			{ "okButton", "OK" },
			{ "help", "Help" },
			{ "warning",
					"uOffice version 1.0 Copyleft (C) 2008 Alex Sample\n"
							+ "uOffice comes with ABSOLUTELY NO WARRANTY;\n"
							+ "for details see the GNU General Public License. "
							+ "This is free software, and you are welcome "
							+ "to redistribute it under certain conditions of GNU GPL License." }, };

	protected Object[][] getContents() {
		return contents;
	}
}
