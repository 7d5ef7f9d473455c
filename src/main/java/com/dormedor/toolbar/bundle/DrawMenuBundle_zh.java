/*
 * Supplies Chinese labels for a drawing menu and three submenus as a ListResourceBundle; each key
 * maps to a whole String array, returned in its declared order.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class DrawMenuBundle_zh extends ListResourceBundle {
	/**
	 * Holds 38 labels, the same count as the zh_TW bundle's drawMenu array.
	 */
	static final String[] drawMenu = { "绘图(R)", "组合(G)", "组合(G)", "取消组合(U)",
			"重新组合(O)", "叠放次序(O)", "置于顶层(T)", "置于底层(K)", "上移一层(F)",
			"下移一层(B)", "浮于文字上方(R)", "衬于文字下方(H)", "对齐或分布(A)...", "旋转或翻转(R)",
			"自由旋转(T)", "左转(L)", "右转(R)", "水平翻转(H)", "垂直翻转(V)", "文字环绕(W)",
			"四周型环绕(Q)", "紧密型环绕(T)", "衬于文字下方(B)", "浮于文字上方(F)",
			"上下型环绕(O)", "编辑顶点(E)", "改变自选图形(C)", "基本形状", "箭头总汇", "流程图",
			"星与旗帜", "标注", "设置自选图像的默认效果(D)", "添加文字(X)", "退出文本编辑(X)",
			"设置自选图形格式(O)...", "文字编辑(X)", "线条" };
	static final String[] drawingSubMenu = { "0 磅", "36 磅", "72 磅", "144 磅",
			"288 磅", "自动(A)", "其他 3-D  色(M)...", "透明框架(W)", "亚光效果(M)" };
	static final String[] pictureSubMenu = { "自动(A)", "灰度(G)", "黑白(B)", "水印(W)" };

	static final String[] pictureDrawingSubMenu = { "无填充颜色",
			"其他填满色彩(M)...", "填满效果(E)...", "无线条", "其他线条(M)..." };
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The static arrays exist from class loading, so each reference here is non-null when
	 * getContents returns it.
	 */
	private Object[][] contents = { { "DrawMenu", drawMenu },
			{ "DrawingSubMenu", drawingSubMenu },
			{ "PictureSubMenu", pictureSubMenu },
			{ "PictureDrawingSubMenu", pictureDrawingSubMenu } };

}
