/*
 * One straight error-bar segment between two points, built by the shared from-to superclass and
 * named with the localized "yErrorBars" text.
 */
package jchart;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.ShapeUtility;

public class ErrorBarChartElement extends FromToLinearChartElement {

	public ErrorBarChartElement(ChartElement parent, int levelID,
			Point2D from, Point2D to, ShapeStyle style) {
		super(parent, levelID, from, to, style);
	}
	public ErrorBarChartElement(ErrorBarChartElement clone) {
		super(clone);
	}
	public ChartElement getClone() {
		return new ErrorBarChartElement(this);
	}
	/**
	 * The superclass constructor calls this and stores the segment as the shape.
	 */
	public Shape getFromToShape(Point2D from, Point2D to) {
		return new Line2D.Double(from, to);
	}
	public ChartElement cloneSelf(ChartElement parent) {
		// The clone's ends come from the first two vertexes of the current shape, with a newly
		// created style.
		Point2D[] vertexes = ShapeUtility.getVertexesPoint2D(getShape());
		return new ErrorBarChartElement(parent, levelID,
									 vertexes[0], vertexes[1], getShapeStyle().create());
	}
	public String toString() {
		// The bundle follows the chart's current locale and is looked up on every call.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", 
														ChartResource.getLocale());
		return bundle.getString("yErrorBars");
	}
}
