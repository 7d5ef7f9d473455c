package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAboutBundle_ja extends ListResourceBundle {

	public DialogAboutBundle_ja() {
	}

	/**
	 * Same keys as the other DialogAboutBundle locales; a key spelled differently would not be
	 * found.
	 */
	private Object[][] contents = {
			{ "title", "Dormedor Calc 情報" },
			{ "okButton", "OK" },
			{ "help", "ヘルプ(H)" },
			{ "warning",
					"Copyright(c) 1997-2003 DORMEDOR Corporation\n"
							+ "警告 : この製品は著作権法および\n"
							+ "国際条約により保護されています。" },
	};

	protected Object[][] getContents() {
		return contents;
	}
}
