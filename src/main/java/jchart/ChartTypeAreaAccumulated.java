package jchart;

import chartdata.ChartData;

import java.awt.Polygon;
import java.awt.geom.Point2D;

/**
 * Stacked area: each series is the band between the sum of the series before it and the sum
 * up to and including it, at the category centres.
 */
public class ChartTypeAreaAccumulated extends ChartTypeArea implements ChartTypeAccumulatedInterface {

	public void setDataSeriesView(DataSeriesView dataSeriesView){
		super.setDataSeriesView(dataSeriesView);
		ChartData cd = dataSeriesView.getChart().getChartData();
		PictureExtent pa = (PictureExtent)dataSeriesView.getParent();
		int seriesIndex = dataSeriesView.getSeriesIndex();
		int len = dataSeriesView.getDataElementViews().length;
		Polygon band = new Polygon();
		for(int i = 0; i < len; i++)
			addPoint(band, pa, i, getStackedValue(cd, i, seriesIndex + 1), len);
		for(int i = len - 1; i >= 0; i--)
			addPoint(band, pa, i, getStackedValue(cd, i, seriesIndex), len);
		dataSeriesView.setShape(band);
	}

	private void addPoint(Polygon band, PictureExtent pa, int i, double value, int len){
		Point2D p = getValuePoint(pa, i + 1, value, len);
		band.addPoint((int)Math.round(p.getX()), (int)Math.round(p.getY()));
	}

	/**
	 * The sum of the first count series at category i.
	 */
	protected double getStackedValue(ChartData cd, int i, int count){
		double[] row = cd.getRefSeries()[i];
		double sum = 0;
		for(int k = 0; k < count; k++)
			sum += row[k];
		return sum;
	}
}
