/*
 * Supplies English labels for trendline options: naming, forecast periods forward and back,
 * intercept, and showing the equation or R-squared value.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineOptionsTabBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys are matched exactly by getString, so callers must use displayRsqure as spelled here.
	 */
	private Object[][] contents = {
		{ "trendLineName","Trendline name" },  
		{ "auto","Auto:" }, 
		{ "custom","Custom" }, 
		{ "forecast","Forecast" }, 
		{ "forward","Forward:" }, 
		{ "backward","Back:" }, 
		{ "period","Periods" }, 
		{ "intercept","Set intercept  ="}, 
		{ "displayEq","Display equation on chart" }, 
		{ "displayRsqure","Display R-squared value on chart" },  
 
    };
}
