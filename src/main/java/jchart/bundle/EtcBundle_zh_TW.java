/*
 * Traditional Chinese chart-element names used for zh_TW lookups, with the zh bundle as parent for
 * any key missing here.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class EtcBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The later of the two plotArea entries is the one kept.
	 */
	private Object[][] contents =
	{
		{"trendline",						"趨勢線"},		
		{"xValueAxisTitle",					"X(軸) 標題"},		
		{"yValueAxisTitle",					"Y(軸) 標題"},		
		{"dataTable",						"數據表"},		
		{"categoryAxis",					"項目 軸"},		
		{"plotArea",						"圖片 區域"},		
		{"legend",							"範例"},		
		{"legendKey",						"範例 標識"},		
		{"valueAxisMajorGridlines",			"值 軸 主尺規"},		
		{"valueAxisMinorGridlines",			"值軸輔助框線"},		
		{"categoryAxisMajorGridlines",		"專案軸主框線"},		
		{"categoryAxisMinorGridlines",		"專案軸輔助框線"},		
		{"valueAxis",						"值 軸"},		
		{"chartTitle",						"圖表 標題"},		
		{"highLowlines",					"最高/最低值 連接線"},		
		{"plotArea",						"圖片 區域"},		
		{"floor",							"底面"},		
		{"wall",							"側面"},		
		{"legendEntry",						"範例 專案"},		
		{"dropLines",						"漲跌線"},		
		{"chartArea",						"圖表 區域"},		
		{"series",							"系列"},		
		{"reference",						"參照 "},		
		{"value",							"值:"},
		{"yErrorBars",						"Y 誤差線"},		
	};
}
