package jchart;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * High-low-close stock chart from three series: the high series is drawn as the line from each
 * high down to its low, the low and close series as markers.
 */
public class ChartTypeStock extends ChartTypeDistribution {

	public void setDataSeriesView(DataSeriesView dataSeriesView){
		super.setDataSeriesView(dataSeriesView);
		double[][] ref = dataSeriesView.getChart().getChartData().getRefSeries();
		if(dataSeriesView.getSeriesIndex() != 0 || ref.length == 0 || ref[0].length < 2)
			return;
		PictureExtent pe = (PictureExtent)dataSeriesView.getParent();
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		for(int i = 0; i < devs.length; i++){
			// at the x of the marker the distribution placed
			double x = devs[i].getBounds2D().getCenterX();
			Point2D high = getValuePoint(pe, 1, ref[i][0], 1);
			Point2D low = getValuePoint(pe, 1, ref[i][1], 1);
			devs[i].setShape(new Line2D.Double(x, high.getY(), x, low.getY()));
		}
	}
}
