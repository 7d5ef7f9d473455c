package jchart;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * Bubble: the first series gives the x values, each following pair of series the y values and
 * the bubble sizes. A bubble's area goes with its size, the largest a fifth of the picture's
 * shorter side across; x runs from the smallest x near the left edge to the largest near the
 * right one. The x and size series draw nothing of their own.
 */
public class ChartTypeBubble extends ChartTypeDistribution {

	public void setDataSeriesView(DataSeriesView dataSeriesView){
		super.setDataSeriesView(dataSeriesView);
		int seriesIndex = dataSeriesView.getSeriesIndex();
		double[][] ref = dataSeriesView.getChart().getChartData().getRefSeries();
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		if(ref.length == 0 || ref[0].length < 2)
			return;
		if(seriesIndex % 2 == 0){
			for(int i = 0; i < devs.length; i++)
				devs[i].setShape(null);
			return;
		}
		boolean hasSize = seriesIndex + 1 < ref[0].length;
		double xMin = Double.MAX_VALUE, xMax = -Double.MAX_VALUE, sizeMax = 0;
		for(int i = 0; i < ref.length; i++){
			xMin = Math.min(xMin, ref[i][0]);
			xMax = Math.max(xMax, ref[i][0]);
			if(hasSize)
				sizeMax = Math.max(sizeMax, Math.abs(ref[i][seriesIndex + 1]));
		}
		PictureExtent pe = (PictureExtent)dataSeriesView.getParent();
		Rectangle area = pe.getBounds();
		double maxRadius = Math.min(area.width, area.height) / 10.0;
		for(int i = 0; i < devs.length; i++){
			double ratio = (xMax == xMin) ? 0.5 : (ref[i][0] - xMin) / (xMax - xMin);
			double x = area.x + area.width * (0.1 + 0.8 * ratio);
			double y = getValuePoint(pe, 1, devs[i].getValue(), 1).getY();
			double r = (!hasSize || sizeMax == 0) ? maxRadius / 2
				: maxRadius * Math.sqrt(Math.abs(ref[i][seriesIndex + 1]) / sizeMax);
			devs[i].setShape(new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r));
		}
	}
}
