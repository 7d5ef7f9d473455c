package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineOptionsTabBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Simplified Chinese labels. Keys are matched exactly, so they must stay spelled as in the
	 * other locales.
	 */
	private Object[][] contents = {
		{ "trendLineName","趋势线名称" },  // Trendline name
		{ "auto","自动设置:" },  // Auto
		{ "custom","自定义:" },  // Custom
		{ "forecast","趋势预测" },  // Forecast
		{ "forward","前推:" }, // Forward
		{ "backward","倒推:" }, // Backward
		{ "period","周期" }, // Periods
		{ "intercept","设置截距  =" }, // Set intercept =
		{ "displayEq","显示公式" }, //  Display equation on chart
		{ "displayRsqure","显示R平方值" },  //  Display R-squared value on chart
   
    };
}
