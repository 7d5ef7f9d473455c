/*
 * Supplies Traditional Chinese text for the print preview keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Loaded for a Taiwan locale, it takes the _zh preview bundle as parent, whose entries apply only
 * to keys absent here.
 */
public class DialogPrintPreviewBundle_zh_TW extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	private Object[][] contents = {
		{"Title","預覽列印 "},
		{"nextBtn","下頁(N)"},
		{"closeBtn","關閉(C)"},
		{"setupBtn","設定(S)"},
		{"printBtn","列印(T)..."},
		{"zoomBtn","縮放(Z)"},
		{"previousBtn","上頁(P)"},
		{"marginsBtn","邊界(M)"},
		{"helpBtn","說明(H)"},
		{"message","分頁預覽: Page "},
		{"of"," 中 "},
		{"page","頁"},
		{"printError","找不到列印範圍."}
	};
}
