package jchart;

import chartdata.ChartData;

/**
 * 100% stacked area: the stacked sums as percents of the category's absolute sum.
 */
public class ChartTypeAreaPercentedAccumulated extends ChartTypeAreaAccumulated
	implements ChartTypePercentedInterface {

	protected double getStackedValue(ChartData cd, int i, int count){
		double sum = cd.getRefSeriesAbsSum(i);
		return (sum == 0) ? 0 : super.getStackedValue(cd, i, count) * 100.0 / sum;
	}
}
