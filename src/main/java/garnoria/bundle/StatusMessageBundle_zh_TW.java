/*
 * Maps status message keys such as "ready", "sum" and "move" to Traditional Chinese text, which
 * ResourceBundle selects for the zh_TW locale by the class-name suffix.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class StatusMessageBundle_zh_TW extends ListResourceBundle {

	// 按鍵,字串
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Lookups match each key exactly and case-sensitively, and a key missing here is searched for
	 * in a parent bundle, if one exists.
	 */
	private Object[][] contents = {
		// 提示文字
		{"ready", "準備"},
			{"copycut", "選好目標後按住<Enter>鍵或選擇[貼上]"},
		{"none", "無"},
		{"average", "平均"},
		{"count", "個數"},
		{"countnums", "值個數"},
		{"max", "最大值"},
		{"min", "最小值"},
		{"sum", "合計"},
			{"enter", "輸入"},
			{"edit", "編輯"},
		{"add", "新增"},
		{"ext", "擴張"},

		{"move", "按下單格並移動。"},
		{"moveoption", "移動單格時顯示黏貼選項"},
		{"fill", "填充系列及單格時向外拖放，清除時向內拖放。"},
		{"filloption", "拖向所選區域外時顯示選項行，拖向內側則清除。"},
		{"tObject", "插入圖片時按住並拖放即可。"}
	};

}
