/*
 * Supplies the Simplified Chinese margins tab strings, and also acts as the fallback parent when a
 * zh_TW lookup misses.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupMarginsTabBundle_zh extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Adding a key here without adding it to zh_TW still works for Taiwan users, since their
	 * lookup falls back to this bundle.
	 */
	private Object[][] contents = {
		{"topLabel", "上:"},
		{"headerLabel", "页眉:"},
		{"leftLabel", "左:"},
		{"rightLabel", "右:"},
		{"bottomLabel", "下:"},
		{"footerLabel", "页脚:"},
		{"printBtn", "打印..."},
		{"printPreviewBtn", "打印预览"},
		{"centerOnPageLabel", "居中方式"},
		{"horizontallyCheckBox", "水平居中"},
		{"verticallyCheckBox", "垂直居中"},
		{"auto", "auto"},
		{"message", "输入不正确。要求输入内容为整数或小数。"},
		{"margin", "页边距"},
		{"fromedge", "距边界"},
		{"preview", "打印预览"}
	};
}
