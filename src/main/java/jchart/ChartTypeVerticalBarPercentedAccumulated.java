package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import jchart.shapestyle.ShapeStyle;

/**
 * 100% stacked columns: each segment is its value's share of the row's absolute sum, on a value
 * axis that runs 0 to 100 with "%". Positives stack on positives, negatives on negatives.
 */
public class ChartTypeVerticalBarPercentedAccumulated extends
		ChartTypeVerticalBarAccumulated implements ChartTypePercentedInterface {

	public void setDataSeriesView(DataSeriesView dataSeriesView) {
		Chart chart = dataSeriesView.getChart();
		ChartData cd = chart.getChartData();
		PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
		ValueAxisOption vao = chart.getValueAxisOption();
		int seriesIndex = dataSeriesView.getSeriesIndex();
		double min = vao.getMinScale();
		double max = vao.getMaxScale();
		double[][] referenceSeries = cd.getRefSeries();
		Color color = getDEVColor(seriesIndex);
		ShapeStyle style = new ShapeStyle(color, Color.black);
		dataSeriesView.setShapeStyle(style);

		Rectangle paArea = pa.getBounds();
		int pax = paArea.x;
		int pay = paArea.y;
		int paw = paArea.width;
		int pah = paArea.height;
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		int len = devs.length;
		double dw = (paw * 1.0d) / len;
		double range = max - min;
		for (int i = 0; i < len; i++) {
			DataElementView dev = devs[i];
			dev.setShapeStyle(style);
			double sum = cd.getRefSeriesAbsSum(i);
			// A row summing to zero gives empty segments.
			double scale = (sum == 0) ? 0 : 100.0 / sum;
			double currVal = dev.getValue();
			double[] refDes = referenceSeries[i];
			double baseVal = 0;
			for (int k = 0; k < seriesIndex; k++) {
				if ((refDes[k] < 0) == (currVal < 0))
					baseVal += refDes[k];
			}
			double from = baseVal * scale;
			double to = (baseVal + currVal) * scale;
			// Percent values go onto the axis scale: min at the bottom, max at the top.
			double yFrom = pay + pah - pah * (from - min) / range;
			double yTo = pay + pah - pah * (to - min) / range;
			double cx = pax + dw * (i + 0.5);
			double currW = dw / 3;
			dev.setShape(new Rectangle2D.Double(cx - currW / 2, Math.min(yFrom, yTo), currW,
												Math.abs(yFrom - yTo)));
		}
	}
}
