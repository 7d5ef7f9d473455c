/*
 * Japanese names for chart elements, served as key/text pairs through ResourceBundle, with a
 * legendKey entry beside the keys shared with the English bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class EtcBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Both plotArea rows hold the same text, so the later one that ListResourceBundle keeps
	 * changes nothing. The spaces around the series, reference and value text stay in the returned
	 * strings.
	 */
	private Object[][] contents =
	{
		{"trendline",						"近似曲線"},
		{"xValueAxisTitle",					"X(軸) 題目"},
		{"yValueAxisTitle",					"Y(軸) 題目"},
		{"dataTable",						"データテーブル"},
		{"categoryAxis",					"項目軸"},
		{"plotArea", 						"プロットエリア"},
		{"legend",							"凡例"},
		{"legendKey",						" 凡例マーカ"},
		{"valueAxisMajorGridlines",			"数値軸目盛線"},
		{"valueAxisMinorGridlines", 		"数値軸補助目盛線"},
		{"categoryAxisMajorGridlines", 		"項目軸目盛線"},
		{"categoryAxisMinorGridlines", 		"項目軸補助目盛線"},
		{"valueAxis",						"数値軸"},
		{"chartTitle", 						"グラフ題目"},
		{"highLowlines",					"高低線"},
		{"plotArea", 						"プロットエリア"},
		{"floor", 							"床面"},
		{"wall", 							"壁面"},
		{"legendEntry", 					"凡例項目"},
		{"dropLines", 						"降下線"},
		{"chartArea", 						"グラフエリア"},
		{"series",							"系列 "},
		{"reference",						" 参照 "},
		{"value",							" 数値: "},
		{"yErrorBars",						"Y誤差棒"}
	};
}
