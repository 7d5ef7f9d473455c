/*
 * Simplified Chinese text for the symbol dialog. ResourceBundle serves it for zh locales, and for
 * any zh locale that no closer bundle matches.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class DialogSymbolBundle_zh extends ListResourceBundle{

	/**
	 * Indexes must line up with the other language lists, so a new category goes at the same
	 * position in each.
	 */
	String[] subsetItems = {
			"全部",
			"货币符号",
			"广义标点",
			"CJK符号和标点",
			"带括号的字母数字",
			"数字形式",
			"类似字母的符号",
			"几何图形符",
			"零杂丁贝符（示意符等）",
			"丁贝符（示意符等）",
			"方块元素",
			"箭头",
			"数学运算符",
			"基本拉丁语",
			"拉丁语－1",
			"拉丁语扩充－A",
			"拉丁语扩充－B",
			"国际音标扩充",
			"进格的修饰字符",
			"组合用发音符",
			"基本希腊语",
			"西里尔字母",
			"亚美尼亚语",
			"希伯来语",
			"阿拉伯语",
			"天城书",
			"孟加拉语",
			"果鲁穆奇字母",
			"古吉拉特语",
			"奥里雅语",
			"泰米尔语",
			"泰卢固语",
			"卡纳达语",
			"马拉雅拉姆语",
			"泰语",
			"老挝语",
			"西藏语",
			"格鲁吉亚语",
			"朝鲜文字母",
			"拉丁语扩充增补",
			"希腊语扩充",
			"上标和下标",
			"用于符号的组合用区分标志",
			"零杂技术用符号",
			"控制图符",
			"光学字符识别",
			"制表符",
			"平假名",
			"片假名",
			"注音",
			"朝鲜文兼容字母",
			"CJK零杂字符",
			"带括号的CJK字母及月份",
			"CJK兼容字符",
			"CJK统一汉字",
			"朝鲜文音节",
			"专用区",
			"CJK兼容汉字",
			"拼音文字变形显现形式",
			"阿拉伯语变形显现形式－A",
			"半形组合用标志",
			"CJK兼容形式",
			"小写变体",
			"阿拉伯语变形显现形式－B",
			"半形及全形字符",
			"特殊字符"
	};

	/**
	 * 表示文字列等を定義
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * A zh_TW lookup reaches these keys only when the Traditional bundle lacks them, since
	 * ResourceBundle falls back from zh_TW to zh.
	 */
	private Object[][] contents = {
		{"title",	"符号"},
		{"lblSubset",	"类型(C): "},
		{"btnAutoCorrect",	"自动更正(A)..."},
		{"btnInsert",	"插入(I)"},
		{"btnClose",	"关闭(C)"},
		{"lblUnicode",	"国际编码(U): "},
		{"subsetItems", subsetItems},
		{"lblRecentList",	"最近使用符号:"}
	};

}
