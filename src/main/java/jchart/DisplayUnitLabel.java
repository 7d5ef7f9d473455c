/*
 * Shows a chart's display-unit text as an element that can't be moved or selected, built around a
 * center point or from a given shape and style.
 */
package jchart;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;

/**
 * Text label showing the display unit of a chart.
 */
public class DisplayUnitLabel extends TextualChartElement
implements UnMovable, UnSelectable {
	/** Creates a new DisplayUnitLabel centered at the given point. */
	public DisplayUnitLabel(int levelID, ChartElement parent,
							  int cenX, int cenY, AStyledText styledText) {
		super(parent, levelID, null, ShapeStyle.getDefaultShapeStyle(), styledText);
		// No shape is passed to super, so the text bounds are placed from the given center here.
		super.setTextBounds(cenX,cenY);
	}
	public DisplayUnitLabel(ChartElement parent, int levelID, ShapeAndStyle sns,
							  AStyledText styledText) {
		super(parent, levelID, sns.getShape(), sns.getStyle(), styledText);
	}

	public DisplayUnitLabel(DisplayUnitLabel clone) {
		super(clone);
	}
	public ChartElement getClone() {
		return new DisplayUnitLabel(this);
	}
	public ChartElement cloneSelf(ChartElement parent) {
		// The new label keeps this levelID but takes the given parent, a cloned shape and style,
		// and a clone of the styled text.
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new DisplayUnitLabel(parent, super.levelID, sns, styledText.getClone());
	}
	public void paint(Graphics2D g2, float zoomRate) {
		Point center = getCenter(zoomRate);
		// Orientation is set around the zoomed center before drawing and reset with that same
		// center after, so these two calls must stay paired.
		setGraphicsOrientation(g2, center);
		TextualChartElement.drawStyledText(g2, zoomRate, styledText, getTextBounds(zoomRate));
		reSetGraphicsOrientation(g2, center);
	}
	public Dimension getTextDimension() {
		return getDimension();
	}
}
