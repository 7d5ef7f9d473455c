/*
 * Supplies the Korean header/footer tab captions; a key not listed here falls through the
 * ResourceBundle parent chain before getString fails with MissingResourceException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

// 한글
public class DialogPageSetupHeaderFooterTabBundle_ko extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
		{"headerLabel", "머리글:"},
		{"customHeaderButton", "머리글 편집..."},
		{"customFooterButton", "바닥글 편집..."},
		{"footerLabel", "바닥글:"},
		{"printBtn", "인쇄..."},
		{"printPreviewBtn", "인쇄 미리 보기"}
	};
}
