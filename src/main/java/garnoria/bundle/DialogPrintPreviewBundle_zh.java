/*
 * Supplies Simplified Chinese text for the print preview keys, thirteen pairs matching the English
 * bundle's keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintPreviewBundle_zh extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * getContents hands back this same array, and ListResourceBundle builds its own lookup table
	 * from it on first use.
	 */
	private Object[][] contents = {
		{"Title","打印预览"},
		{"nextBtn","下一页(N)"},
		{"closeBtn","关闭(C)"},
		{"setupBtn","设置(S)"},
		{"printBtn","打印(T)..."},
		{"zoomBtn","缩放(Z)"},
		{"previousBtn","上一页(P)"},
		{"marginsBtn","页边距(M)"},
		{"helpBtn","帮助(H)"},
		{"message","分页预览:"},
		{"of"," 中"},
		{"page","页"},
		{"printError","找不到打印范围."}
	};
}
