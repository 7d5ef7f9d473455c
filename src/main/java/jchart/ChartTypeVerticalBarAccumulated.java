package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import jchart.shapestyle.ShapeStyle;

/**
 * Stacked columns: the mirror of ChartTypeHorizontalBarAccumulated.
 */
public class ChartTypeVerticalBarAccumulated extends
		ChartType2D implements ChartTypeAccumulatedInterface,
		FeedbackChartType {

	public void setDataSeriesView(DataSeriesView dataSeriesView) {
		Chart chart = dataSeriesView.getChart();
		ChartData cd = chart.getChartData();
		PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
		ValueAxisOption vao = chart.getValueAxisOption();
		int seriesIndex = dataSeriesView.getSeriesIndex();
		double crossAt = vao.getCrossesAt();
		double accuMin = vao.getMinScale();
		double accuMax = vao.getMaxScale();
		double[][] referenceSeries = cd.getRefSeries();
		Color color = getDEVColor(seriesIndex);
		ShapeStyle style = new ShapeStyle (color, Color.black);

		dataSeriesView.setShapeStyle(style);

		Rectangle paArea = pa.getBounds();
		int pax = paArea.x;
		int paw = paArea.width;
		int pah = paArea.height;
		double baseY = getCrossAtPoint(pa).getY();
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		Shape shape;
		int len = devs.length;
		// Each element gets an equal vertical band; e.g. a width of 300 with 3 elements gives
		// 100 per band.
		double dw = (paw * 1.0d) / len;
		double distanceValue = accuMax - accuMin;
		double baseVal = crossAt;
		for (int i = 0; i < len; i ++) {
			DataElementView dev = devs[i];
			dev.setShapeStyle(style);
			double currVal = dev.getValue();
			// Reset for each element so its stack starts again at the cross-at value.
			baseVal = crossAt;
			double distance = currVal - baseVal;
			// Indexed by element, then series; only the series before this one are added below it.
			double [] refDes = referenceSeries[i];
			double cx = pax + dw * (i + 0.5);
			// The column is a third of its band wide and centred.
			double currW = dw / 3;
			// negative values stack on the earlier negative values, positive ones on the positive ones
			if (distance < 0) {
				for(int k = 0; k < seriesIndex; k++) {
					if (!(refDes[k] >= crossAt)) {
						baseVal += refDes[k];
					}
				}
				double accuH = pah * (baseVal - crossAt) / distanceValue;
				double currH = pah * currVal / distanceValue;
				// Starts at the stack end and runs down by -currH, positive for negative values.
				shape = new Rectangle2D.Double(cx - currW / 2, baseY - accuH, currW, -currH);
			} else {
				for (int k = 0; k < seriesIndex; k++) {
					if (!(refDes[k] < crossAt)) {
						baseVal += refDes[k];
					}
				}
				double accuH = pah * (baseVal - crossAt) / distanceValue;
				double currH = pah * currVal / distanceValue;
				shape = new Rectangle2D.Double(cx - currW / 2, baseY - accuH - currH, currW, currH);
			}
			dev.setShape(shape);
		}
	}
}
