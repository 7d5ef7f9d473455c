/*
 * Doughnut variant whose outer radius is 90% of half the picture width; once the last series' view
 * is set, the pies are scattered by a tenth of that radius.
 */
package jchart;

import chartdata.ChartData;

public class ChartTypeDoughnutDivided extends ChartTypeDoughnut {

	public double getOuterRadius (PictureExtent pe) {
		return pe.getWidth() / 2.0 * 0.9;
	}

	@Override
	public void setDataSeriesView(DataSeriesView dataSeriesView) {
		super.setDataSeriesView(dataSeriesView);
		Chart chart = dataSeriesView.getChart();
		ChartData cr = chart.getChartData();
		chart.getChartTypeData();
		PictureExtent pe = (PictureExtent) dataSeriesView.getParent();
		int seriesIndex = dataSeriesView.getSeriesIndex();
		int seriesSize = cr.getSeriesSize();
		double outerRadius  = getOuterRadius(pe);
		// only the last series spreads the pies apart
		if (seriesIndex == seriesSize - 1) {
			scatterPiesBy(outerRadius, dataSeriesView, outerRadius / 10);
		}
	}
}
