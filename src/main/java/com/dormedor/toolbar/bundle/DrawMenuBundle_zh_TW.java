/*
 * Supplies zh_TW labels for the same drawing menu and submenus, under the same four keys as the zh
 * bundle, each value a String array.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class DrawMenuBundle_zh_TW extends ListResourceBundle {
	/**
	 * Holds 38 labels, as in the zh bundle's drawMenu, so the same index picks the parallel entry
	 * in either locale.
	 */
	static final String[] drawMenu = { "繪圖(R)", "群組(G)", "群組(G)", "取消群組(U)",
			"復原群組(O)", "對齊(O)", "上推至最頂層(T)", "移至最下層(K)", "上推一層(F)",
			"後推一層(B)", "置於文字之前(R)", "置於文字之後(H)", "對齊或等距分佈(A)...", "旋轉或翻轉(R)",
			"旋轉(T)", "左旋90度(L)", "右旋90度(R)", "水平翻轉(H)", "垂直翻轉(V)", "交繞圖(W)",
			"矩形(Q)", "緊密(T)", "文字在前(B)", "文字在後(F)", "上/下(O)", "編輯文字區端點(E)",
			"變更快取圖案(C)", "基本圖案", "箭號圖案", "流程圖", "星星及彩帶", "圖片說明",
			"設定為快取圖案(D)", "文字增加(X)", "文字編輯結束(X)", "圖案格式(O)...", "文字編輯(X)",
			"線條" };
	static final String[] drawingSubMenu = { "0 點", "36 點", "72 點", "144 點",
			"288 點", "自動(A)", "其他 3-D  色(M)...", "線條(W)", "面(M)" };
	static final String[] pictureSubMenu = { "自動(A)", "灰階(G)", "黑白(B)",
			"浮水印(W)" };
	static final String[] pictureDrawingSubMenu = { "無填滿", "其他填滿色彩(M)...",
			"填滿效果(E)...", "無線條", "其他線條(M)..." };
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * When loaded through ResourceBundle.getBundle, a key absent here is looked up in parent
	 * bundles such as DrawMenuBundle_zh.
	 */
	private Object[][] contents = { { "DrawMenu", drawMenu },
			{ "DrawingSubMenu", drawingSubMenu },
			{ "PictureSubMenu", pictureSubMenu },
			{ "PictureDrawingSubMenu", pictureDrawingSubMenu } };

}
