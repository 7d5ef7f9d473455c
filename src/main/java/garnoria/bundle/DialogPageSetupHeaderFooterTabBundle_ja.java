/*
 * Supplies the Japanese captions for the header/footer tab under the same six keys as the other
 * locale bundles, so each key resolves in every locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupHeaderFooterTabBundle_ja extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
		{"headerLabel", "ヘッダー"},
		{"customHeaderButton", "ヘッダーの編集..."},
		{"customFooterButton", "フッターの編集..."},
		{"footerLabel", "フッター"},
		{"printBtn", "印刷..."},
		{"printPreviewBtn", "印刷プレビュー"}
	};
}
