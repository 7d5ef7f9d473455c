/*
 * Holds the traditional Chinese labels for the borders and shading dialog, chosen by
 * ResourceBundle.getBundle for the zh_TW locale ahead of the plain zh bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogBordersAndShadingBundle_zh_TW extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Texts are found by key only, so the order of rows does not matter, but each key string must
	 * match the one callers pass to getString.
	 */
	private Object[][] contents = {
			{ "title", "框線及網底" },
			{ "bordersTab", "框線(B)" },
			{ "shadingTab", "網底(S)" },
			{ "setting", "設定" },
			{ "none", "無(N)" },
			{ "box", "方塊(X)" },
			{ "all", "全部(A)" },
			{ "custom", "自定(U)" },
			{ "line", "線條" },
			{ "style", "樣式(S):" },
			{ "width", "寬度(W):" },
			{ "color", "色彩(C):" },
			{ "automatic", "自動(A)" },
			{ "fillEffects", "填滿效果(E)..." },
			{ "fillColor", "填滿 " },
			{ "noFill", "不填滿" },
			{ "moreColors", "其他色彩(M)..." },
			{"fillEffects","填滿效果"},
			{"effects","效果(C)"},
			{"gradient","漸曾..."},
			{"texture","材質..."},
			{"pattern","圖樣..."},
			{"picture","圖片..."},
			{"preview","預覽"},
			{"apply","套用於(Y):"},
			{"paragraph","段落"},
			{"table","表格"},
			{"cell","儲存格"},
			{"text","文字"},
			{"bordersTitle","框線"},
			{"fillTitle","填滿"},
			{"fillColor","色彩(L):"},
			{"semitransparent","半透明(T)"},
			
			{"btnOk","確認"},
			{"btnCancel","取消"},
			{"btnHelp","說明(H)"}
	};

}
