package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineOptionsTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * getContents returns this same array on every call; ListResourceBundle reads it once and
	 * caches the entries.
	 */
	private Object[][] contents = {
		{ "trendLineName","近似曲線名" }, 
		{ "auto","自動:" }, // Auto
		{ "custom","指定:" },  // Custom
		{ "forecast","予測" },  // Forecast
		{ "forward","前方補外:" }, // Forward
		{ "backward","後方補外:" }, // Backward
		{ "period","区間" }, // Periods
		{ "intercept","切片=" }, // Set intercept =
		{ "displayEq","グラフに数式を表示する" }, //  Display equation on chart
		{ "displayRsqure","グラフにR-２乗値を表示する" },  //  Display R-squared value on chart
    };
}
