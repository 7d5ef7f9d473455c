package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineTypeTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Japanese regression labels under the same ten keys as the English bundle; the key spellings
	 * must match exactly.
	 */
	private Object[][] contents = {
		{ "trType","近似または回帰の種類" }, 
		{ "liear", "線形近似"}, // Linear
		{ "log", "対数近似"}, // Logarithmic
		{ "ploy", "多項式近似"}, // polynomial
		{ "power", "累乗近似"}, // Power
		{ "exp", "指数近似"}, // Exponential
		{ "movingAvg", "移動平均"}, // Moving average
		{ "order", "次数:"}, // Order
		{ "period", "区間"}, // Period
		{ "basedOnSeries", "追加対象の系列:"}, // Based on series
    };
}
