/*
 * Builds the stacked horizontal bar shapes for one series. Each category's bar is offset from the
 * cross point by the sum of earlier series' reference values on the same side of crossAt. The
 * offset is scaled by plot width over the axis scale range.
 */
package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import jchart.shapestyle.ShapeStyle;

public class ChartTypeHorizontalBarAccumulated extends
		ChartTypeHorizontalBarBinded implements FeedbackChartType,
		ChartTypeAccumulatedInterface {

	public void setDataSeriesView(DataSeriesView dataSeriesView) {
		Chart chart = dataSeriesView.getChart();
		ChartData cd = chart.getChartData();
		PictureExtent pa = (PictureExtent) dataSeriesView.getParent();
		ValueAxisOption vao = chart.getValueAxisOption();
		int seriesIndex = dataSeriesView.getSeriesIndex();
		cd.getCategorySize();
		double crossAt = vao.getCrossesAt();
		double accuMin = vao.getMinScale();
		double accuMax = vao.getMaxScale();
		double[][] referenceSeries = cd.getRefSeries();
		Color color = getDEVColor(seriesIndex);
		ShapeStyle style = new ShapeStyle (color, Color.black);

		dataSeriesView.setShapeStyle(style);

		Rectangle paArea = pa.getBounds();
		int pax = paArea.x;
		int pay = paArea.y;
		int paw = paArea.width;
		int pah = paArea.height;
		double baseX = getCrossAtPoint(pa).getX();
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		Shape shape;
		int len = devs.length;
		// Each category gets an equal band of the plot height, and the bar fills the middle third.
		// For example, a height of 300 with 3 categories gives dh 100, and category 1 is centred
		// at pay + 150 with a height of about 33.3.
		double dh = (pah * 1.0d) / len;
		double distanceValue = accuMax - accuMin;
		double baseVal = crossAt;
		for (int i = 0; i < len; i ++) {
			DataElementView dev = devs[i];
			dev.setShapeStyle(style);
			double currVal = dev.getValue();
			// The base is reset for each category so that the stacked offsets do not carry over
			// from one category's bar to the next.
			baseVal = crossAt;
			double distance = currVal - baseVal;
			// Reference values are indexed by category first and series second, and only series
			// before this one (k < seriesIndex) add to the stack.
			double [] refDes = referenceSeries[i];
			// negative values stack on the earlier negative values, positive ones on the positive ones
			if (distance < 0) {
				for(int k = 0; k < seriesIndex; k++) {
					if (!(refDes[k] >= crossAt)) {
						baseVal += refDes[k];
					}
				}
				// The pixel offset is the stacked sum times paw over the scale range; for example,
				// paw 400 on a 0–100 range with an earlier sum of 30 gives 120 px.
				double accuW = paw * (baseVal - crossAt) / distanceValue;
				double currW = paw * currVal / distanceValue;
				double cy = pay + dh * (i + 0.5);
				double currH = dh / 3;
				// currW is negative here, so x is moved left by it and the width is flipped to
				// -currW to keep the rectangle's width positive.
				shape = new Rectangle2D.Double(baseX + accuW + currW, cy - currH / 2, -currW, currH);
			} else {
				for (int k = 0; k < seriesIndex; k++) {
					if (!(refDes[k] < crossAt)) {
						baseVal += refDes[k];
					}
				}
				double accuW = paw * (baseVal - crossAt) / distanceValue;
				double currW = paw * currVal / distanceValue;
				double cy = pay + dh * (i + 0.5);
				double currH = dh / 3;
				shape = new Rectangle2D.Double(baseX + accuW, cy - currH / 2, currW, currH);
			}
			dev.setShape(shape);
		}
	}
}
