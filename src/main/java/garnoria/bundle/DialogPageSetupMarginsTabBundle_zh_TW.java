/*
 * Supplies the Traditional Chinese margins tab strings; its parent in a zh_TW lookup is the zh
 * bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupMarginsTabBundle_zh_TW extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * These sixteen keys match the zh parent one for one, so no zh_TW lookup currently needs to
	 * fall back to the parent.
	 */
	private Object[][] contents = {
		{"topLabel", "上:"},
		{"headerLabel", "頁首:"},
		{"leftLabel", "左:"},
		{"rightLabel", "右:"},
		{"bottomLabel", "下:"},
		{"footerLabel", "頁尾:"},
		{"printBtn", "列印..."},
		{"printPreviewBtn", "預覽列印"},
		{"centerOnPageLabel", "置中方式"},
		{"horizontallyCheckBox", "水平置中"},
		{"verticallyCheckBox", "垂直置中"},		
		{"auto", "自動"},
		{"message", "不是有效數字"},
		{"margin", "邊界"},
		{"fromedge", "從文件尾部起"},
		{"preview", "預覽"}
	};
}
