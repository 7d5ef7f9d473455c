package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;
import jchart.util.Zoom;

/**
 * Pie chart: the first series only, a slice per value and a legend item per category, in a
 * square picture extent without axes. Slices run clockwise from 90 degrees less the first slice
 * angle. A slice is pulled out by dragging it along its bisector.
 */
public class ChartTypeCircle extends ChartType2D
	implements ChartTypeCircleInterface, FeedbackChartType, ChartTypeFixedDimensionRatio{

	/**
	 * A square picture extent of the shorter side, centred in the graph extent.
	 */
	public void setGraphExtent(GraphExtent graphExtent){
		graphExtent.removeAllElements();
		Rectangle area = graphExtent.getBounds();
		int distance = Math.min(area.width, area.height);
		Rectangle pictureRect = new Rectangle(area.x + (area.width - distance) / 2,
											  area.y + (area.height - distance) / 2, distance, distance);
		ShapeStyle pictureStyle = ShapeStyle.getDefaultShapeStyle();
		pictureStyle.setFillColor(getPictureExtentBackground());
		new PictureExtent(graphExtent, 0, pictureRect, pictureStyle);
	}

	/**
	 * Only the first series is drawn.
	 */
	public void setPictureExtent(PictureExtent pictureExtent){
		if(pictureExtent.getChartData().getSeriesSize() > 0)
			createDataSeriesView(pictureExtent, 0);
	}

	/**
	 * One legend item per category, coloured as its slice.
	 */
	public void createLegendItems(Legend legend){
		legend.removeAllElements();
		ChartData cd = legend.getChartData();
		String[] titles = cd.getCategory();
		for(int i = 0; i < titles.length; i++)
			legend.addChild(new LegendItem(legend, i, LegendItem.getInitShape(),
										   LegendItem.createAStyledText(titles[i])));
	}

	public double getOuterRadius(PictureExtent pe){
		return pe.getWidth() / 2.0;
	}

	/**
	 * The centre of the pie in the picture extent.
	 */
	protected Point2D getPieCenter(PictureExtent pe){
		Rectangle r = pe.getBounds();
		return new Point2D.Double(r.x + r.width / 2.0, r.y + r.height / 2.0);
	}

	/**
	 * The vertical radius of the pie; a flat pie is round.
	 */
	protected double getVerticalRadius(PictureExtent pe){
		return getOuterRadius(pe);
	}

	public void setDataSeriesView(DataSeriesView dataSeriesView){
		Chart chart = dataSeriesView.getChart();
		PictureExtent pe = dataSeriesView.getPictureExtent();
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		double r = getOuterRadius(pe);
		double ry = getVerticalRadius(pe);
		Point2D c = getPieCenter(pe);
		double[] angles = getSliceAngles(chart, dataSeriesView.getSeriesIndex());
		for(int k = 0; k < devs.length; k++){
			int i = devs[k].getDataIndex();
			ShapeStyle style = new ShapeStyle(getDEVColor(i), Color.black);
			devs[k].setShapeStyle(style);
			if(i == 0)
				dataSeriesView.setShapeStyle(style);
			double start = angles[2 * i];
			double extent = angles[2 * i + 1];
			devs[k].setShape(new Arc2D.Double(c.getX() - r, c.getY() - ry, 2 * r, 2 * ry,
											  start - extent, extent, Arc2D.PIE));
		}
	}

	/**
	 * {start, extent} in degrees for each value: |value| / sum of 360, clockwise from 90 less
	 * the first slice angle.
	 */
	double[] getSliceAngles(Chart chart, int seriesIndex){
		ChartData cd = chart.getChartData();
		double[] values = cd.getSeriesValues(seriesIndex);
		double sum = cd.getSeriesValueAbsSum(seriesIndex);
		double start = 90.0 - chart.getChartTypeData().getFirstSliceAngle();
		double[] angles = new double[2 * values.length];
		for(int i = 0; i < values.length; i++){
			double extent = (sum == 0) ? 0 : 360.0 * Math.abs(values[i]) / sum;
			angles[2 * i] = start;
			angles[2 * i + 1] = extent;
			start -= extent;
		}
		return angles;
	}

	/**
	 * The unit vector of the bisector of the slice, in screen coordinates.
	 */
	Point2D getBisector(DataElementView dev){
		double[] angles = getSliceAngles(dev.getChart(), dev.getSeriesIndex());
		int i = dev.getDataIndex();
		double mid = Math.toRadians(angles[2 * i] - angles[2 * i + 1] / 2);
		return new Point2D.Double(Math.cos(mid), -Math.sin(mid));
	}

	/**
	 * Moves the slice out by d along its bisector.
	 */
	public void scatterPieBy(DataElementView dev, double d){
		Shape s = getScatteredShape(dev, d);
		if(s != null)
			dev.setShape(s);
	}

	private Shape getScatteredShape(DataElementView dev, double d){
		if(dev.getShape() == null)
			return null;
		Point2D u = getBisector(dev);
		return AffineTransform.getTranslateInstance(u.getX() * d, u.getY() * d)
			.createTransformedShape(dev.getShape());
	}

	/**
	 * The slice as it would be pulled out to the unzoomed point (x, y) relative to the chart's
	 * painting origin: by the pointer's distance beyond the rim along the bisector, never inward.
	 */
	public Shape getScatteredShape(DataElementView dev, int x, int y){
		return getScatteredShape(dev, getScatterDistance(dev, x, y));
	}

	/**
	 * How much further the slice moves to reach (x, y): the pull beyond the rim, kept in 0..radius,
	 * less the slice's current pull.
	 */
	private double getScatterDistance(DataElementView dev, int x, int y){
		PictureExtent pe = dev.getChart().getPictureExtent();
		Point2D c = getPieCenter(pe);
		Point2D u = getBisector(dev);
		double along = (x - c.getX()) * u.getX() + (y - c.getY()) * u.getY();
		double d = along - getOuterRadius(pe);
		double max = getOuterRadius(pe);
		return Math.max(0, Math.min(d, max)) - getCurrentScatter(dev);
	}

	private double getCurrentScatter(DataElementView dev){
		Shape s = dev.getShape();
		if(s == null)
			return 0;
		Point2D[] v = ChartElement.getVertexes(s);
		Point2D apex = v[v.length - 1];
		Point2D c = getPieCenter(dev.getChart().getPictureExtent());
		Point2D u = getBisector(dev);
		return (apex.getX() - c.getX()) * u.getX() + (apex.getY() - c.getY()) * u.getY();
	}

	/**
	 * Marks: the middle of the rim (the handle that pulls the slice out), the two ends of the arc
	 * and the centre.
	 */
	public Rectangle[] getSelectedMarks(DataElementView dataElementView, float zoomRate){
		Shape s = dataElementView.getShape();
		if(s == null)
			return null;
		PictureExtent pe = dataElementView.getChart().getPictureExtent();
		Point2D[] v = ChartElement.getVertexes(s);
		Point2D u = getBisector(dataElementView);
		// The rim middle follows the slice when it was pulled out.
		Point2D apex = v[v.length - 1];
		double r = getOuterRadius(pe);
		double ry = getVerticalRadius(pe);
		Point2D rim = new Point2D.Double(apex.getX() + u.getX() * r, apex.getY() + u.getY() * ry);
		Point2D[] points = {rim, v[0], v[v.length - 2 >= 0 ? v.length - 2 : 0], apex};
		Rectangle[] marks = new Rectangle[points.length];
		for(int i = 0; i < points.length; i++)
			marks[i] = new Rectangle((int)Zoom.encode(points[i].getX(), zoomRate) - 3,
									 (int)Zoom.encode(points[i].getY(), zoomRate) - 3, 6, 6);
		return marks;
	}

	/**
	 * The rim handle.
	 */
	public int getFeedbackTopology(Chart chart){
		return 0;
	}

	public void displayFeedbackTooltips(Graphics2D g2, DataElementView dev, int px, int py, int cx, int cy){
	}

	/**
	 * Pulls the slice out to the released pointer (raw component coordinates).
	 */
	public void feedbackEventHandling(Graphics2D g2, DataElementView dev, int px, int py, int cx, int cy){
		if(dev == null)
			return;
		Chart chart = dev.getChart();
		float zoomRate = chart.getZoomRate();
		int x = Zoom.decode(cx - Zoom.encode(chart.getPaintingX(), zoomRate), zoomRate);
		int y = Zoom.decode(cy - Zoom.encode(chart.getPaintingY(), zoomRate), zoomRate);
		scatterPieBy(dev, getScatterDistance(dev, x, y));
	}
}
