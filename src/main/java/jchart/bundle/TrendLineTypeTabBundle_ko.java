/*
 * Supplies Korean labels for choosing a trend or regression type, its order or period, and the
 * source series.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineTypeTabBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys are matched exactly, so liear and ploy must match the callers' spelling.
	 */
	private Object[][] contents = {
		{ "trType","추세/회귀 유형" }, 
		{ "liear", "선형"}, 
		{ "log", "로그"}, 
		{ "ploy", "다항식"}, 
		{ "power", "X의 누승"}, 
		{ "exp", "지수"}, 
		{ "movingAvg", "이동 평균"}, 
		{ "order", "차수:"}, 
		{ "period", "구간"}, 
		{ "basedOnSeries", "계열 선택:"}, 
    };
}
