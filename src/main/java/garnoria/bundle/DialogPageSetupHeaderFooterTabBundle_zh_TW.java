/*
 * Supplies the Traditional Chinese header/footer tab captions; getString returns each value
 * exactly as stored, including the letter in parentheses.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupHeaderFooterTabBundle_zh_TW extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
		{"headerLabel", "頁首(A):"},
		{"customHeaderButton", "自訂頁首(C)..."},
		{"customFooterButton", "自訂頁尾(U)..."},
		{"footerLabel", "頁尾(F):"},
		{"printBtn", "列印(P)..."},
		{"printPreviewBtn", "預覽列印(W)"}
	};
}
