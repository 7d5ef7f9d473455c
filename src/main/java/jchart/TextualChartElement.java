package jchart;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import jchart.editor.AStyleParts;
import jchart.editor.AStylePart;
import jchart.editor.AStyledFont;
import jchart.editor.AStyledText;
import jchart.editor.ATextRenderer;
import jchart.shapestyle.ShapeStyle;
import jchart.util.Zoom;

/**
 * An element that shows a styled text: titles, tick labels, legend items, the display unit label.
 * The shape is the text box turned by the orientation; the text is drawn unturned in a box of its
 * own size, scaled as the shape was scaled, and turned about the centre.
 */
public abstract class TextualChartElement extends ChartElement {

	protected AStyledText styledText;

	/**
	 * The shape may be null; setTextBounds then places the element.
	 */
	public TextualChartElement(ChartElement parent, int levelID, Shape shape, ShapeStyle style,
							   AStyledText styledText){
		super(parent, levelID, shape, style);
		setAStyledText(styledText);
	}

	public TextualChartElement(TextualChartElement clone){
		super(clone);
		styledText = (clone.styledText == null) ? null : clone.styledText.getClone();
	}

	public String getText(){
		return styledText.getText();
	}

	/**
	 * Changes the text and keeps its style.
	 */
	public void setText(String text){
		styledText.setText(text);
	}

	public AStyledText getAStyledText(){
		return styledText;
	}

	/**
	 * The automatic text; a text the user stored for this element wins, with this text's words
	 * when they differ.
	 */
	public void setAStyledText(AStyledText styledText){
		AStyledText previous = getPreviousAStyledText();
		if(previous == null || styledText == null){
			this.styledText = styledText;
			return;
		}
		if(!previous.getText().equals(styledText.getText())){
			previous = previous.getClone();
			previous.setText(styledText.getText());
		}
		this.styledText = previous;
	}

	/**
	 * A user change: used now and stored under getID(), so it survives rebuilds.
	 */
	public void changeAStyledText(AStyledText styledText){
		this.styledText = styledText;
		Chart chart = getChart();
		if(styledText != null && chart != null && chart.styledTextTable != null)
			chart.styledTextTable.put(getID(), styledText);
		updateBounds();
	}

	public AStyledText getPreviousAStyledText(){
		Chart chart = getChart();
		if(chart == null || chart.styledTextTable == null)
			return null;
		return (AStyledText)chart.styledTextTable.get(getID());
	}

	/**
	 * The FontTab's change. A single part styles the whole text; several parts replace the parts.
	 * Textual children (tick labels) get the same change.
	 */
	public void changeAStyleParts(AStyleParts styleParts){
		if(styledText != null){
			AStyledText st = styledText.getClone();
			if(styleParts.getSize() == 1){
				st.setText(st.getText());
				st.getFirstStylePart().setStyledFont(styleParts.getStylePart(0).getStyledFont().getClone());
			}else{
				st.setStyleParts(styleParts.getClone());
			}
			changeAStyledText(st);
		}
		int len = size();
		for(int i = 0; i < len; i++){
			Object child = elementAt(i);
			if(child instanceof TextualChartElement)
				((TextualChartElement)child).changeAStyleParts(styleParts);
		}
	}

	/**
	 * One font for the whole text.
	 */
	public void setAStyledFont(AStyledFont styledFont){
		styledText.setText(styledText.getText());
		styledText.getFirstStylePart().setStyledFont(styledFont);
	}

	public AStylePart getFirstStylePart(){
		return styledText.getFirstStylePart();
	}

	public int getOrientation(){
		return styledText.getOrientation();
	}

	/**
	 * Turns the text to the given degrees (counter-clockwise) about its centre.
	 */
	public void setOrientation(int degrees){
		Point center = getCenter();
		styledText.setOrientation(degrees);
		setTextBounds(center.x, center.y);
	}

	/**
	 * Sets the shape to the box of the text, turned by the orientation, centred at (cenX, cenY).
	 */
	public void setTextBounds(int cenX, int cenY){
		Dimension d = styledText.getDrawingDimension();
		double rad = Math.toRadians(getOrientation());
		double cos = Math.abs(Math.cos(rad));
		double sin = Math.abs(Math.sin(rad));
		int w = (int)Math.round(d.width * cos + d.height * sin);
		int h = (int)Math.round(d.width * sin + d.height * cos);
		shape = new Rectangle(cenX - w / 2, cenY - h / 2, w, h);
	}

	/**
	 * The unturned text box, zoomed.
	 */
	public Rectangle getTextBounds(float zoomRate){
		Rectangle2D r = getTextBounds2D();
		return new Rectangle((int)Zoom.encode(r.getX(), zoomRate), (int)Zoom.encode(r.getY(), zoomRate),
							 (int)Zoom.encode(r.getWidth(), zoomRate), (int)Zoom.encode(r.getHeight(), zoomRate));
	}

	/**
	 * The unturned text box: the text size scaled as the shape was scaled since setTextBounds,
	 * centred in the shape.
	 */
	protected Rectangle2D getTextBounds2D(){
		Rectangle2D r = getBounds2D();
		Dimension d = styledText.getDrawingDimension();
		double scale = getBoxScale(r, d);
		double w = d.width * scale;
		double h = d.height * scale;
		return new Rectangle2D.Double(r.getCenterX() - w / 2, r.getCenterY() - h / 2, w, h);
	}

	private double getBoxScale(Rectangle2D r, Dimension d){
		double rad = Math.toRadians(getOrientation());
		double cos = Math.abs(Math.cos(rad));
		double sin = Math.abs(Math.sin(rad));
		double ew = d.width * cos + d.height * sin;
		double eh = d.width * sin + d.height * cos;
		double sw = (ew > 0 && r.getWidth() > 0) ? r.getWidth() / ew : 0;
		double sh = (eh > 0 && r.getHeight() > 0) ? r.getHeight() / eh : 0;
		if(sw == 0 && sh == 0)
			return 1;
		if(sw == 0)
			return sh;
		if(sh == 0)
			return sw;
		return Math.min(sw, sh);
	}

	/**
	 * The scale of the text in its box: 1 as laid out, 2 after the chart was made twice as large.
	 */
	protected float getRatio(){
		Rectangle2D tb = getTextBounds2D();
		Dimension d = styledText.getDrawingDimension();
		if(d.width <= 0 || d.height <= 0)
			return 1f;
		return (float)Math.min(tb.getWidth() / d.getWidth(), tb.getHeight() / d.getHeight());
	}

	public Dimension getTextDimension(){
		return styledText.getDrawingDimension();
	}

	/**
	 * Turns g2 about the (zoomed) centre by the orientation.
	 */
	public void setGraphicsOrientation(Graphics2D g2, Point center){
		int degrees = getOrientation();
		if(degrees != 0)
			g2.rotate(-Math.toRadians(degrees), center.x, center.y);
	}

	public void reSetGraphicsOrientation(Graphics2D g2, Point center){
		int degrees = getOrientation();
		if(degrees != 0)
			g2.rotate(Math.toRadians(degrees), center.x, center.y);
	}

	/**
	 * Re-fits the box to the text about the same centre.
	 */
	protected void updateBounds(){
		if(styledText == null)
			return;
		Point center = getCenter();
		setTextBounds(center.x, center.y);
	}

	public void paintSelf(Graphics2D g2, float zoomRate){
		if(shapeStyle != null && shape != null)
			shapeStyle.paint(g2, zoomRate, shape);
		if(styledText == null)
			return;
		Point center = getCenter(zoomRate);
		setGraphicsOrientation(g2, center);
		drawStyledText(g2, zoomRate * getRatio(), styledText, getTextBounds(zoomRate));
		reSetGraphicsOrientation(g2, center);
	}

	/**
	 * Draws the text in the zoomed area.
	 */
	public static void drawStyledText(Graphics2D g2, float zoomRate, AStyledText styledText, Rectangle area){
		ATextRenderer renderer = ATextRenderer.getTextRenderer();
		renderer.prepare(area.x, area.y, area.width, area.height, zoomRate);
		renderer.rendering(g2, styledText);
	}
}
