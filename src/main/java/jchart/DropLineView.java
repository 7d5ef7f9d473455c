/*
 * Groups drop lines by adding one child line for each pair of from and to points.
 */
package jchart;

import java.awt.geom.Point2D;

import jchart.shapestyle.ShapeStyle;

public class DropLineView extends ChartElement
implements ChildSelectable, UnMovable, ParentSelectable, UnSelectable {
	public DropLineView(ChartElement parent, int levelID,
		ShapeStyle style, Point2D[] minPoints, Point2D[] maxPoints) {
		super(parent, levelID, null, null);
		// With null minPoints no children are made; otherwise maxPoints must be at least as long,
		// or indexing throws.
		if(minPoints == null) {
			return;
		}
		int len = minPoints.length;
		for(int i = 0; i < len; i ++) {
			addChild(new DropLineChartElement(this, i, minPoints[i],
											maxPoints[i], style));
		}
	}
	public DropLineView(DropLineView clone) {
		super(clone);
	}
	public ChartElement getClone() {
		return new DropLineView(this);
	}
	public ChartElement cloneSelf(ChartElement parent) {
		// Null points give the new view no children.
		return new DropLineView(parent, levelID, null, null, null);
	}
}
