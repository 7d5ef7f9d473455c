/*
 * Supplies Traditional Chinese tooltip text for the drawing toolbar as a ListResourceBundle, found
 * by the bundle lookup for the zh_TW locale. Each of the 33 pairs maps one key to one string, so
 * order does not matter. For example, getString("cropBtn") returns "裁剪".
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Chinese Language of Drawing Toolbar.
*/
public class BottomToolBarsToolTipBundle_zh_TW extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		// ListResourceBundle calls this once, on the first lookup, and copies the pairs into its
		// own map, so later lookups do not read this array again.
		return contents;
	}

	/**
	 * Every key and value must be non-null, or loading the bundle throws NullPointerException. A
	 * key that none of the bundles in the lookup chain holds makes getString throw
	 * MissingResourceException.
	 */
	private Object[][] contents = {
		{ "insertPictureBtn", "插入圖片" },
		{ "imageControlPopupButton", "影像控制" },
		{ "moreBrightnessBtn", "提高亮度" },
		{ "lessBrightnessBtn", "降低亮度" },
		{ "cropBtn", "裁剪" },
		{ "transparentBtn", "設定透明色彩" },
		{ "resetPictureBtn", "重設圖片" },
		{ "rotateBtn", "旋轉"},
		{ "formatPictureBtn", "圖像格式"},
		{ "flipHorizontalBtn", "水平翻轉" },
		{ "flipVerticalBtn", "垂直翻轉" },
		{ "fillColorBtn", "填滿" },
		{ "lineColorBtn", "線條色彩" },
		{ "lineStylePopupBtn", "線條樣式" },
		{ "dashStylePopupBtn", "符號樣式" },
		{ "captionBtn", "標題"},
		{ "textWrappingBtn", "文字配置" },
		{ "selectBtn", "物件選擇"},
		{ "drawingLinesPopupButton", "線條" },
		{ "drawingShapesPopupBtn", "基本圖案" },
		{ "drawingBlockArrowsPopupBtn", "箭號圖案" },
		{ "drawingFlowChartPopupBtn", "流程圖" },
		{ "drawingStarsAndBannersPopupBtn", "星星及彩帶" },
		{ "drawingCalloutsPopupBtn", "圖片說明" },
		{ "threeDOnOffButton", "立體設定" },
		{ "threeDDepthPopupBtn", "深度" },
		{ "threeDColorPopupBtn", "立體色彩" },
		{ "lightingPopupBtn", "光源" },
		{ "surfacePopupBtn", "材質" },
		{ "tiltDownBtn", "向下傾斜" },
		{ "tiltUpBtn", "向上傾斜" },
		{ "tiltLeftBtn", "向左傾斜" },
		{ "tiltRightBtn", "向右傾斜" }
	};
}
