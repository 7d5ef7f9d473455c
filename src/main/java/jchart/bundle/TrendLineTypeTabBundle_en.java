/*
 * Supplies English labels for choosing a trend or regression type, its order or period, and the
 * source series.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineTypeTabBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys are matched exactly, so callers must ask for liear and ploy as spelled here.
	 */
	private Object[][] contents = {
		{ "trType","Trend/Regression type" },  
		{ "liear", "Linear"}, 
		{ "log", "Log"}, 
		{ "ploy", "Poly"}, 
		{ "power", "Power"}, 
		{ "exp", "Expon"}, 
		{ "movingAvg", "Moving average"}, 
		{ "order", "Order"}, 
		{ "period", "Period"}, 
		{ "basedOnSeries", "Based on series:"},
    };
}
