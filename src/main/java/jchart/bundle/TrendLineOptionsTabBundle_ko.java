package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineOptionsTabBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Korean labels. A key missing here makes the lookup try the base bundle, and if no bundle has
	 * it, throw MissingResourceException.
	 */
	private Object[][] contents = {
		{ "trendLineName","추세선 이름" },
		{ "auto","자동:" }, // Auto
		{ "custom","사용자 정의:" },  // Custom
		{ "forecast","예측" },  // Forecast
		{ "forward","앞으로:" }, // Forward
		{ "backward","뒤로:" }, // Backward
		{ "period","구간" }, // Periods
		{ "intercept","절편  =" }, // Set intercept =
		{ "displayEq","수식을 차트에 표시" }, //  Display equation on chart
		{ "displayRsqure","R-제곱 값을 차트에 표시" },  //  Display R-squared value on chart
    };
}
