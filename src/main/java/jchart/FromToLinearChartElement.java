package jchart;

import java.awt.Shape;
import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;

/** 
A linear chart element that is determined by two points. One of the two
is "from" and the other is "to".
*/
public abstract class FromToLinearChartElement extends ChartElement
implements LinearChartElement, UnMovable, MultipleChild, UnSelectable {

	public FromToLinearChartElement(ChartElement parent, int levelID,
			Point2D from, Point2D to, ShapeStyle style) {
		super(parent, levelID, null, style);
		// Runs during super construction, so getFromToShape must not rely on subclass fields.
		setShape(getFromToShape(from, to));
	}
	public FromToLinearChartElement(FromToLinearChartElement clone) {
		super(clone);
	}
	/** Creates a shape of this element. This method is called by the constructor. */
	public abstract Shape getFromToShape(Point2D from, Point2D to);
}
