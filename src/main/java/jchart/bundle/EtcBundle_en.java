/*
 * English names for chart elements, returned by key through ResourceBundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class EtcBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * plotArea is listed twice with the same text; ListResourceBundle keeps the later row, so
	 * lookups see no difference. The padding spaces in series, reference and value are returned
	 * unchanged. A key not listed here, such as legendKey, is looked up in parent bundles, and
	 * getString throws MissingResourceException if none of them has it.
	 */
	private Object[][] contents =
	{
		{"trendline",						"Trendline"},
		{"xValueAxisTitle",					"Item Axis Title"},
		{"yValueAxisTitle",					"Value Axis Title"},
		{"dataTable",						"Data Table"},
		{"categoryAxis",					"Category Axis"},
		{"plotArea", 						"Plot Area"},
		{"legend",							"Legend"},
		{"valueAxisMajorGridlines",			"Value Axis Major Gridlines"},
		{"valueAxisMinorGridlines", 		"Value Axis Minor Gridlines"},
		{"categoryAxisMajorGridlines", 		"Category Axis Major Gridlines"},
		{"categoryAxisMinorGridlines", 		"Category Axis Minor Gridlines"},
		{"valueAxis",						"Value Axis"},
		{"chartTitle", 						"Chart Title"},
		{"highLowlines",					"High-Low lines"},
		{"plotArea", 						"Plot Area"},
		{"floor", 							"Floor"},
		{"wall", 							"Wall"},
		{"legendEntry", 					"Legend Entry"},
		{"dropLines", 						"Drop Lines"},
		{"chartArea", 						"Chart Area"},
		{"series",							"Series "},
		{"reference",						" Reference "},
		{"value",							" Value: "},
		{"yErrorBars",						"Y Error Bars"}
	};
}
