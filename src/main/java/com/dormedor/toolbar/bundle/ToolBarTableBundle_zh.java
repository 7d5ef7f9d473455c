/*
 * Supplies Chinese labels for the table toolbar, using the same keys and array layout as the
 * Korean bundle.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class ToolBarTableBundle_zh extends ListResourceBundle
{
	public  ToolBarTableBundle_zh()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}
	
	// static variables
	static  final  String[] aligns =
	{
		"靠上左对齐", "靠上居中", "靠上右对齐", "中部左对齐", "中部居中", "中部右对齐", "靠下左对齐", "靠下居中", "靠下右对齐"
	};
	
	static  final  String[] borders =
	{
		"外部框线", "内部框线","所有框线", "无框线", "上框线","下框线","左框线", "右框线","内部横框线", "内部竖框线","斜下框线","斜上框线"
	};
	
	/**
	 * Every key here must also exist in the other locale bundles, because a missing key throws
	 * MissingResourceException once the fallback chain runs out. The two arrays keep nine and
	 * twelve entries in a shared order.
	 */
	private Object[][] contents = {
		{"btnDrawTable","建立表格"},
		{"btnEraser","擦除"},
		{"cboLineStyle","线型"},
		{"cboLineWeight","粗细"},
		{"btnBorder","框线"},
		{"btnDrawBorder","绘制边框"},
		{"btnEraserBorder", "擦除边框"},
		{"btnBorderColor","边框颜色"},
		{"btnFillColor","底纹颜色"},
		{"btnInsertTable", "插入表格"},
		{"btnMergeCells", "合并单元格"},
		{"btnSplitCells", "拆分单元格"},
		{"btnAlign","单元格对齐方式"},
		{"btnDistributeRowsEvenly","平均分布各行"},
		{"btnDistributeColumnsEvenly","平均分布各列"},
		{"btnHideGridLines","隐藏虚框"},
		{"btnShowGridLines","Show Gridlines"},
		
		{"aligns", aligns},
		{"borders", borders},
		
	};
}
