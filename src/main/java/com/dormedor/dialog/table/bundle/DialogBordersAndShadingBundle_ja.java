/*
 * Holds the Japanese labels for the borders and shading dialog, chosen by ResourceBundle.getBundle
 * for a Japanese locale; lookups use the same keys as the English bundle, so a key missing here
 * would fall back to a parent bundle or throw MissingResourceException.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogBordersAndShadingBundle_ja extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Many labels end with a letter in parentheses, such as (B), after the Japanese text.
	 */
	private Object[][] contents = {
			{ "title", "線類とページ罫線網掛けの設定" },
			{ "bordersTab", "罫線(B)" },
			{ "shadingTab", "網掛け(S)" },
			{ "setting", "設定" },
			{ "none", "なし(N)" },
			{ "box", "囲む(X)" },
			{ "all", "影付き(A)" },
			{ "custom", "指定(U)" },
			{ "line", "線" },
			{ "style", "スタイル(Y):" },
			{ "width", "線の太さ(W):" },
			{ "color", "色(C):" },
			{ "automatic", "自動(A)" },
			{ "fillEffects", "塗りつぶし効果(E)..." },
			{ "fillColor", "背景の色" },
			{ "noFill", "塗りつぶしなし" },
			{ "moreColors", "その他の色(M)..." },
			{"fillEffects","塗りつぶし効果"},
			{"effects","効果(C):"},
			{"gradient","グラデーション..."},
			{"texture","テクスチャ..."},
			{"pattern","パターン..."},
			{"picture","図..."},
			{"preview","プレビュー"},
			{"apply","設定対象(L):"},
			{"paragraph","段落"},
			{"table","表"},
			{"cell","セル"},
			{"text","テキスト"},
			{"bordersTitle","罫線"},
			{"fillTitle","背景の色"},
			{"fillColor","色:"},
			{"semitransparent","半透明(T)"},
			
			{"btnOk","OK"},
			{"btnCancel","キャンセル"},
			{"btnHelp","ヘルプ(H)"}
	};

}
