/*
 * Korean chart-element names, keyed as in the other EtcBundle locales and read through
 * ResourceBundle lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class EtcBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Editing only one of the two plotArea rows takes effect only if it is the later row, because
	 * a repeated key overwrites the earlier value. The padding spaces in legendKey, series,
	 * reference and value are part of the text.
	 */
	private Object[][] contents =
	{
		{"trendline",						"추세선"},
		{"xValueAxisTitle",					"X(축) 제목"},
		{"yValueAxisTitle",					"Y(축) 제목"},
		{"dataTable",						"데이터 테이블"},
		{"categoryAxis",					"항목 축"},
		{"plotArea", 						"그림 영역"},
		{"legend",							"범례"},
		{"legendKey",						" 범례 표식"},
		{"valueAxisMajorGridlines",			"값 축 주 눈금선"},
		{"valueAxisMinorGridlines", 		"값 축 보조 눈금선"},
		{"categoryAxisMajorGridlines",		"항목 축 주 눈금선"},
		{"categoryAxisMinorGridlines",		"항목 축 보조 눈금선"},
		{"valueAxis",						"값 축"},
		{"chartTitle", 						"차트 제목"},
		{"highLowlines",					"최고/최저값 연결선"},
		{"plotArea", 						"그림 영역"},
		{"floor", 							"밑면"},
		{"wall", 							"옆면"},
		{"legendEntry", 					"범례 항목"},
		{"dropLines", 						"하강선"},
		{"chartArea", 						"차트 영역"},
		{"series",							"계열 "},
		{"reference",						" 참조 "},
		{"value",							" 값: "},
		{"yErrorBars",						"Y 오차 막대"}
	};
}
