package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineOptionsTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Traditional Chinese labels. A key missing here is looked up in the zh bundle before the base
	 * bundle.
	 */
	private Object[][] contents = {
		{ "trendLineName","趨勢線名稱" }, // Trendline name
		{ "auto","自动设置:" },  // Auto
		{ "custom","自定义:" },  // Custom
		{ "forecast","趨勢預測" },  // Forecast
		{ "forward","前推:" }, // Forward
		{ "backward","倒推:" }, // Backward
		{ "period","週期" }, // Periods
		{ "intercept","设置截距" }, // Set intercept 
		{ "displayEq","显示公式" }, //  Display equation on chart
		{ "displayRsqure","显示R平方值" },  //  Display R-squared value on chart
   
    };
}
