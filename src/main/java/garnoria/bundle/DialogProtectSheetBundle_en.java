/*
 * Supplies English text for a sheet protection dialog and a password prompt, including a
 * multi-line warning.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Its keys start in lowercase ("title", "ok"), unlike the other dialog bundles' "Title", and
 * getString matches keys case-sensitively.
 */
public class DialogProtectSheetBundle_en extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * The "\n" inside the "warning" value is a real line break in the returned string.
	 */
	private Object[][] contents = {
		{ "title", "Sheet Protection" },
		{ "ok", "Ok" },
		{ "title2", "Set File Password" },
		{ "cancel", "Cancel" },
		{ "help", "Help" },
		{ "contents", "Contents" },
		{ "objects", "Objects" },
		{ "scenarios", "Scenarios" },
		{ "protections", "Objects to Protect" },
		{ "password", "Password(Optional):"},
		{ "confirmPassword", "Confirm Password" },
		{ "retypePassword", "Re-type password to continue."},
		{ "warning", "Warning: File cannot be recovered without a password. \nKeep your password, document and worksheet name in a safe place. (Password is case-sensitive.)" },
		{ "unProtectSheet", "Cancel Sheet Protection" },
		{ "password2", "Password:" }
	};

}
