/*
 * Simplified Chinese chart-element names for ResourceBundle lookup by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class EtcBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The pairs are loaded once into the bundle's lookup map, and the last row wins for the
	 * repeated plotArea key. Leading or trailing spaces in legendKey, series, reference and value
	 * survive lookup.
	 */
	private Object[][] contents =
	{
		{"trendline",						"趋势线"},
		{"xValueAxisTitle",					"分类轴标题"},
		{"yValueAxisTitle",					"数值轴标题"},
		{"dataTable",						"数据表"},
		{"categoryAxis",					"分类轴"},
		{"plotArea",						"绘图区"},
		{"legend",							"图例"},
		{"legendKey",						" 图例项标识"},
		{"valueAxisMajorGridlines",			"数值轴主要网格线"},
		{"valueAxisMinorGridlines",			"数值轴次要网格线"},
		{"categoryAxisMajorGridlines",		"分类轴主要网格线"},
		{"categoryAxisMinorGridlines",		"分类轴次要网格线"},
		{"valueAxis", 						"数值轴"},
		{"chartTitle",						"图表 标题"},
		{"highLowlines", 					"高低点连线"},
		{"plotArea",						"绘图区"},
		{"floor",							"基底"},
		{"wall",							"背景墙"},
		{"legendEntry",						"图例项"},
		{"dropLines",						"涨跌线"},
		{"chartArea",						"图表区"},
		{"series",							"系列 "},
		{"reference",						" 引用 "},
		{"value",							" 数值: "},
		{"yErrorBars",						"误差线"}
	};
}
