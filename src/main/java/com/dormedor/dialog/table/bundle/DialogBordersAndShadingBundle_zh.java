/*
 * Holds the simplified Chinese labels for the borders and shading dialog, loaded by
 * ResourceBundle.getBundle for a Chinese locale that has no more specific country bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogBordersAndShadingBundle_zh extends ListResourceBundle {

	/**
	 * Returns the field's array itself, not a copy.
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * For a zh_TW lookup this class becomes the parent of the zh_TW bundle, so it would supply any
	 * key that bundle lacked.
	 */
	private Object[][] contents = {
			{ "title", "边框和底纹" },
			{ "bordersTab", "边框(B)" },
			{ "shadingTab", "底纹(S)" },
			{ "setting", "设置:" },
			{ "none", "无(N)" },
			{ "box", "方框(X)" },
			{ "all", "全部(A)" },
			{ "custom", "自定义(U)" },
			{ "line", "线条" },
			{ "style", "样式(S):" },
			{ "width", "宽度(W):" },
			{ "color", "颜色(C):" },
			{ "automatic", "自动(A)" },
			{ "fillEffects", "填充效果(E)..." },
			{ "fillColor", "填充色" },
			{ "noFill", "不填充" },
			{ "moreColors", "其他颜色(M)..." },
			{"fillEffects","填充效果"},
			{"effects","效果(C)"},
			{"gradient","过渡..."},
			{"texture","纹理..."},
			{"pattern","图案..."},
			{"picture","图片..."},
			{"preview","预览"},
			{"apply","应用范围(L):"},
			{"paragraph","段落"},
			{"table","表格"},
			{"cell","单元格"},
			{"text","文字"},
			{"bordersTitle","外框"},
			{"fillTitle","填充"},
			{"fillColor","颜色(L):"},
			{"semitransparent","半透明(T)"},
			
			{"btnOk","确定"},
			{"btnCancel","取消"},
			{"btnHelp","帮助(H)"}
	};

}
