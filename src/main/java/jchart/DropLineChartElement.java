/*
 * A single straight drop line between two points, whose shape is built by the shared from-to
 * superclass and whose name comes from a localized bundle.
 */
package jchart;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.ShapeUtility;

public class DropLineChartElement extends FromToLinearChartElement {

	public DropLineChartElement(ChartElement parent, int levelID,
			Point2D from, Point2D to, ShapeStyle style) {
		super(parent, levelID, from, to, style);
	}
	public DropLineChartElement(DropLineChartElement clone) {
		super(clone);
	}
	public ChartElement getClone() {
		return new DropLineChartElement(this);
	}
	/**
	 * Called from the superclass constructor, which stores the returned segment as this element's
	 * shape.
	 */
	public Shape getFromToShape(Point2D from, Point2D to) {
		return new Line2D.Double(from, to);
	}
	public ChartElement cloneSelf(ChartElement parent) {
		// The end points are read back from the current shape, and the style is recreated for the
		// clone.
		Point2D[] vertexes = ShapeUtility.getVertexesPoint2D(getShape());
		return new DropLineChartElement(parent, levelID,
									 vertexes[0], vertexes[1], getShapeStyle().create());
	}
	public String toString() {
		// The bundle follows the chart's current locale and is looked up on every call.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", 
														ChartResource.getLocale());
		return bundle.getString("dropLines");
	}

}
