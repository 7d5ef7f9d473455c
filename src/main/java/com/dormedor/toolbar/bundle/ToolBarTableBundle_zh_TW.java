/*
 * Supplies the zh_TW labels for the table toolbar. It uses the same key set as the zh and ko
 * bundles, with a nine-entry aligns array and a twelve-entry borders array.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
 *繁體 Table Toolbar Button Text. 
 *基於性质搜索资源,所以随call者的locale而变.
 *call者为getBundle(language,country). 
 */
public class ToolBarTableBundle_zh_TW extends ListResourceBundle
{
	public  ToolBarTableBundle_zh_TW()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables
	static  final  String[] aligns =
	{
		"左上", "上中", "右上", "左中", "置中", "右中", "左下", "下中", "右下"
	};
	
	static  final  String[] borders =
	{
		"外框", "內框", "全部", "無框", "上框", "下框", "左框", "右框",
		"內橫向框", "內縱向框", "下向對角線", "上向對角線"
	};
	
	/**
	 * For a zh_TW locale, getBundle places the ToolBarTableBundle_zh bundle after this one in the
	 * lookup chain. Any key left out here would therefore resolve to the zh text rather than fail.
	 */
	private Object[][] contents = {
		{"btnDrawTable","建立表格"},
		{"btnEraser","清除"},
		{"cboLineStyle","線條樣式"},
		{"cboLineWeight","粗度"},
		{"btnBorder","外框"},
		{"btnDrawBorder","繪製外框"},
		{"btnEraserBorder", "清除外框"},
		{"btnBorderColor","外框色彩"},
		{"btnFillColor","陰影色彩"},
		{"btnInsertTable", "插入表格"},
		{"btnMergeCells", "合併表格"},
		{"btnSplitCells", "分割表格"},
		{"btnAlign","對齊表格"},
		{"btnDistributeRowsEvenly","對齊行高"},
		{"btnDistributeColumnsEvenly","對齊列寬"},
		{"btnHideGridLines","隱藏格線"},
		{"btnShowGridLines","Show Gridlines"},
		
		{"aligns", aligns},
		{"borders", borders},
	
	};
}
