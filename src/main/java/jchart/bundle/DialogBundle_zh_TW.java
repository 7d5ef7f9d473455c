/*
 * Supplies the Traditional Chinese text for the chart dialogs, which ResourceBundle.getBundle
 * picks when the locale is zh_TW. The pairs are grouped as tab captions, the preview label, titles
 * for each format dialog, and wizard buttons. A key not listed here is looked up in the parent
 * bundle if one exists.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogBundle_zh_TW extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this the first time a key is requested and builds its lookup map
	 * from the returned pairs.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a key followed by its text, and keys must match the requested string exactly,
	 * case included. Spaces inside the values are kept as written, so they widen the tab captions.
	 */
	private Object[][] contents = { { "titleTab", "  標題  " }, // dialogTabs
		{ "axisTab", "   座標軸   " }, { "gridTab", "   格線   " }, { "legendTab", "  圖例  " },
		{ "dataLabelTab", " 資料標籤 " }, { "dataTableTab", " 資料表 " }, { "fontTab", "   字型   " },
		{ "patternTab", " 圖樣 " }, { "yErrorBarTab", " Y 誤差線 " }, { "seriesOrderTab", " 數列順序 " },
		{ "optionTab", "  選項  " }, { "placementTab", " 配置 " }, { "alignmentTab", " 對齊 " },
		{ "propertyTab", " 屬性 " }, { "scaleTab", "   格線     " }, { "numberTab", "  標識   " }, { "typeTab", "   類別   " },
		{ "gradientTab", " 漸增" }, { "textureTab", " 材質 " }, { "patternTab", " 圖樣 " }, { "pictureTab", " 圖片 " },

		{ "sample", "檢視:" }, // dialogConst

		{ "chartOption", "圖表選項" }, // dataTitles
		{ "processChartOption", "圖表選項" }, { "dataTable", "資料表格式" }, { "dataSeries", "資料數列格式" },
		{ "dataElement", "資料要素格式" }, { "legend", "圖例格式" }, { "legendEntry", "圖例項目格式" }, { "legendKey", "圖例標識格式" },
		{ "chartTitle", "圖表標題格式" }, { "chartArea", "圖表區格式" }, { "graphExtent", "圖片區格式" }, { "gridLine", "格線格式" },
		{ "axisTitle", "座標軸標題格式" }, { "axis", "座標軸格式" }, { "floor", "底板格式" }, { "walls", "側版格式" },
		{ "dropLine", "漲跌線格式" }, { "errorBar", "誤差線格式" }, { "hiLoLine", "高低點連線格式" }, { "trendLine", "趨勢線格式" },
		{ "fillEffect", "填滿效果" },

		{ "ok", "確認" }, // dialogsButton
		{ "cancel", "取消" }, { "back", "上一步" }, { "next", "下一步" }, { "finish", "結束" } };
}
