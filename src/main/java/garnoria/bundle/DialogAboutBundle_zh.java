package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAboutBundle_zh extends ListResourceBundle {

	public DialogAboutBundle_zh() {
	}

	/**
	 * The "warning" value is one string; the '+' pieces only split it across source lines.
	 */
	private Object[][] contents = {
			{ "title", "关于Techdigm Calc" },
			{ "okButton", "确定" },
			{ "help", "帮助(H)" },
			{ "warning",
					"Copyright(c) 1997-2003 DORMEDOR Corporation\n"
							+ "警告 : 本计算机程序受著作权法及\n"
							+ "国际公约的保护。" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
