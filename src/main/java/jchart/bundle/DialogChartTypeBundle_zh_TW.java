/*
 * Maps dialog keys to Traditional Chinese labels for choosing a chart type; ResourceBundle lookups
 * return the text paired with each key, and keys not listed fall back to parent bundles.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartTypeBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Rows are {key, text}. The chart-type names keep their leading space on lookup. A null key or
	 * value would make the first lookup throw NullPointerException.
	 */
	private Object[][] contents =
	{
		{"title",					"圖表類型"},
		{"processtitle",			"圖表類型"},
		{"chartType",				"圖表類型 :"},
		{"subType",					"副圖表類型 :"},
		{"displayExample",			"按住不放可預覽"},
		{"exampleColumn",			"比較豎軸與項目間的值."},
		{"example",					"預覽:"},
		{"standardTypes",			"標準類型"},
		{"customTypes",				"自定類型"},
		{"options",					"選項"},
		{"applyToSelection",		"套用到選定範圍"},
		{"defaultFormat",			"基本格式"},
		{"setDefaultChart",			"設為預設格式"},
		{"ok",						"確認"},
		{"cancel",					"取消"},
		{"back",					"上一步"},
		{"next",					"下一步"},
		{"finish",					"結束"},		
		{"radar",					" 放射圖"},
		{"stock",					" 股票圖"},
		{"cone",					" 圓錐圖"},
		{"cylinder",				" 圓柱圖"},
		{"doughnut",				" 甜甜圈圖"},
		{"column",					" 豎軸圖"},
		{"pyramid",					" 金字塔圖"},
		{"area",					" 區域圖"},	
		{"bubble",					" 泡泡圖"},	
		{"bar",						" 橫軸圖"},	
		{"xy(scatter)",				" 分散圖"},	
		{"pie",						" 圓形圖"},	
		{"line",					" 折線圖"},
		{"surface",					" 表面圖"}	
	};
}
