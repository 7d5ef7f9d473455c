/*
 * A chart label element that draws its styled text turned about its center point and can be
 * copied, either as a plain copy or with a cloned shape, style and text under a new parent. Its
 * orientation comes from its parent, which must be a TickLabelGroup. New text can take its font
 * and orientation from an entry in the chart's styled-text table, looked up by the parent's ID.
 */
package jchart;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

import jchart.editor.AStyledFont;
import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;

public class TickLabel extends TextualChartElement implements MultipleChild,
		UnSelectable {
	public TickLabel(int levelID, ChartElement parent, int cenX, int cenY,
			AStyledText styledText) {
		super(parent, levelID, null, ShapeStyle.getDefaultShapeStyle(),
				styledText);
		// This constructor passes no shape, so the text bounds are placed around the given center
		// coordinates.
		super.setTextBounds(cenX, cenY);
	}

	public TickLabel(ChartElement parent, int levelID, ShapeAndStyle sns,
			AStyledText styledText) {
		super(parent, levelID, sns.getShape(), sns.getStyle(), styledText);
	}

	public TickLabel(TickLabel clone) {
		super(clone);
	}

	public ChartElement getClone() {
		return new TickLabel(this);
	}

	public ChartElement cloneSelf(ChartElement parent) {
		ShapeAndStyle sns = this.cloneShapeAndShapeStyle();
		// The copy gets a cloned styled text rather than sharing this label's.
		ChartElement element = new TickLabel(parent, this.levelID, sns, this.styledText
				.getClone());
		return element;
	}

	public void paint(Graphics2D g2, float zoomRate) {
		Point center = this.getCenter(zoomRate);
		// Drawing sits between setting and resetting the orientation about the same center.
		this.setGraphicsOrientation(g2, center);
		drawStyledText(g2, zoomRate, styledText, getTextBounds(zoomRate));
		this.reSetGraphicsOrientation(g2, center);
	}

	private AStyledFont getParentAStyledFont() {
		return getParent().getTextualChartElement().getAStyledText()
				.getStyleParts().getStylePart(0).getStyledFont();
	}

	public String toString() {
		// The label's text form is its grandparent's.
		return parent.getParent().toString();
	}

	public AStyledText getPreviousAStyledText() {
		return (AStyledText) this.getChart().styledTextTable.get(this.getParent().getID());
	}

	public void changeAStyledText(AStyledText styledText) {
		this.styledText = styledText;
	}

	// keeps the font and orientation of the text stored for the parent, if any
	public void setAStyledText(AStyledText styledText) {
		AStyledText pre = this.getPreviousAStyledText();
		if(pre == null)this.changeAStyledText(styledText);
		else{
			AStyledFont preStyledFont = pre.getFirstStylePart().getStyledFont();
			this.styledText = styledText;
			// The stored font is cloned before use, so this label holds its own copy rather than
			// the table entry's.
			this.setAStyledFont(preStyledFont.getClone());
			this.styledText.setOrientation(pre.getOrientation());
		}
	}

	public Dimension getTextDimension() {
		return this.getDimension();
	}

	public int getOrientation() {
		// A parent that is not a TickLabelGroup makes this cast throw ClassCastException.
		return ((TickLabelGroup) this.getParent()).getOrientation();
	}
}
