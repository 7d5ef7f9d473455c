/*
 * Traditional Chinese text for the symbol dialog. ResourceBundle picks it for the zh_TW locale
 * ahead of the zh bundle, which becomes its parent for any key absent here.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class DialogSymbolBundle_zh_TW extends ListResourceBundle{

	/**
	 * Sixty-six entries, matching the other three lists position for position.
	 */
	String[] subsetItems = {
			"全部",
			"數字符號",
			"通用符號",
			"中日韓符號及標點",
			"括弧數字",
			"各種數字",
			"似字母符號",
			"圖形",
			"各種符號",
			"dingbats符號",
			"區塊元件",
			"箭號",
			"數學運算符號",
			"基本拉丁文",
			"拉丁文-1",
			"拉丁文擴充-A",
			"拉丁文擴充-B",
			"國際音標擴充",
			"間隔修飾字元",
			"組合區別音符標示",
			"基本希臘文",
			"可里爾字母",
			"亞美尼亞文",
			"海伯絡文",
			"阿拉伯文",
			"達芬奇文",
			"孟加拉文",
			"果魯木奇文",
			"德拉威文",
			"奧瑞亞文",
			"坦米爾文",
			"太魯谷文",
			"卡那卡文",
			"馬來文",
			"泰文",
			"寮文",
			"西藏文",
			"喬治亞文",
			"韓文字母",
			"拉丁文附加擴充",
			"希臘文擴充",
			"上標和下標",
			"混合表意符號",
			"其他技術符號",
			"圖片控制",
			"光學符號識別",
			"繪圖箱",
			"平假名",
			"片假名",
			"Bopomofo",
			"互換用韓文字母",
			"招牌符號",
			"中日韓括弧符號",
			"中日韓互換",
			"中日韓統一的表意文字",
			"韓文音節",
			"專用區",
			"中日韓互換用漢字",
			"字母表達形式",
			"阿拉伯文表達形式A",
			"混合專門符號",
			"中日韓相容符號",
			"小寫變體",
			"阿拉伯文表達形式B",
			"半形和全形",
			"特殊符號"
	};

	/**
	 * 表示文字列等を定義
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Holds the same eight keys as the other dialog bundles, so no lookup here falls through to
	 * the zh parent.
	 */
	private Object[][] contents = {
		{"title",	"符號"},
		{"lblSubset",	"類型(C): "},
		{"btnAutoCorrect",	"自動校正(A)..."},
		{"btnInsert",	"插入(I)"},
		{"btnClose",	"關閉(C)"},
		{"lblUnicode",	"國際編碼(U)"},
		{"subsetItems", subsetItems},
		{"lblRecentList",	"最近使用符號"}
	};

}
