/*
 * Supplies the Simplified Chinese header/footer tab captions; it is the parent of the zh_TW
 * bundle, so any key missing there resolves here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupHeaderFooterTabBundle_zh extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
		{"headerLabel", "页眉(A):"},
		{"customHeaderButton", "自定义页眉(C)..."},
		{"customFooterButton", "自定义页脚(U)..."},
		{"footerLabel", "页脚(F):"},
		{"printBtn", "打印(P)..."},
		{"printPreviewBtn", "打印预览(W)"}
	};
}
