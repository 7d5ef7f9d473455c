/*
 * Simplified Chinese text for the chart options dialog, loaded for the zh locale. More specific
 * Chinese locale bundles fall back to it as their parent for any key they lack.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartOptionBundle_zh extends ListResourceBundle
{
	/**
	 * Gives ListResourceBundle the key and value pairs it indexes on first lookup.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = { { "title1", "图表选项" }, { "title2", "图表向导－4步骤之3" },
		{ "chartTitle", "图表标题:" }, { "xAxisTitle", "分类(X)轴" },
		{ "yAxisTitle", "数值(Y)轴" },
		{ "secondXTitle", "次分类(X)轴" },
		{ "secondYTitle", "次数值(Y)轴:" },
		{ "primaryAxis", "主坐标轴" },
		{ "checkXAxis", "分类(X)轴" },
		{ "auto", "自动" },
		{ "category", "分类" },
		{ "timeScale", "时间刻度" },
		{ "checkYAxis", "系列(Y)轴" },
		{ "checkZAxis", "数值(Z)轴" },
		{ "gridXAxis", "分类(X)轴" },
		{ "gridYAxis", "数值(Y)轴" },
		{ "xMajorGrid", "主要网格线" },
		{ "xMinorGrid", "次要网格线" },
		{ "yMajorGrid", "主要网格线" },
		{ "yMinorGrid", "次要网格线" },
		{ "showLegend", "显示图例" },
		{ "hasDataTable", "显示数据表" },
		{ "labelLegendKey", "显示图例项标识" },
		{ "ok", "确定" },
		{ "cancel", "取消" } };
}
