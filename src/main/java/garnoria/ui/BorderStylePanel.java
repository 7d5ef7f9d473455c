/*
 * Shows a small grid of border-line samples, lets the user pick one with the mouse, and reports
 * the pick. mousePressed turns the click position into a cell index in selectLine, repaints, and
 * then sends that index to every registered BorderStyleChangeListener. paintComponent draws each
 * sample with a stroke from BorderStyle and outlines the cell whose index equals selectLine. View
 * mode 1 has two columns of seven cells (indices 0 to 13), and any other mode has one wider column
 * of seven (0 to 6). Cell 0 holds the localized "none" label instead of a line.
 */
package garnoria.ui;

import com.dormedor.MainResource;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Create BorderStylePanel Dialog Panel
 */
public class BorderStylePanel extends JPanel implements MouseListener{
	
	/**
	 * Index of the highlighted cell. The left column is 0 to 6 from top to bottom, and in mode 1
	 * the right column is 7 to 13. Hit testing, painting, getLineStroke and the change event all
	 * read it.
	 */
	public byte selectLine = 0;
	/**
	 * Left edge of the first column. The second column starts 42 pixels further right, so with 8
	 * the columns span x 8 to 41 and x 50 to 83.
	 */
	public int lineStartX = 8;
	/**
	 * Colour of the sample lines; null paints them black.
	 */
	public Color lineColor;
	/**
	 * Fixed size used by setSize, getPreferredSize and the white background fill. The lowest row
	 * ends at y 120, inside the height of 122.
	 */
	public int startW = 95;
	public int startH = 122;

	private Vector listeners = new Vector();
	
	protected byte currentBorderStyle;
	
	/**
	 * 1 selects the two-column layout; every other value, not only 0, selects the single-column
	 * layout.
	 */
	private byte viewMode = 1;
	
	public BorderStylePanel(){
		
		// Set layout for panel
		setLayout(null);
		
		// Set panel size
		setSize(startW,startH);
		
		setVisible(true);
		
		// Set components bounds and labels
		setComponentsBounds();
		
		// Add event listeners to panel
		addListeners();
		
		this.setBackground(Color.white);
		
		currentBorderStyle = 6;
	}
	
	/**
	 * The default constructor runs first, so setup happens in mode 1 and the mode is replaced
	 * afterwards. Painting and hit testing read viewMode on each call, so the new mode takes
	 * effect at the first paint.
	 */
	public BorderStylePanel(byte mode){
		this();
		this.viewMode = mode;
	}
	
	/**
	 * Set Components bounds
	 */
	public void setComponentsBounds(){
		
	}
	
	/**
	 * Add listeners
	 */
	public void addListeners(){
	   	// Only mousePressed does work; the other four mouse handlers are empty.
	   	this.addMouseListener(this);
	}
	
	/**
	 * Method which returns preferred size for panel
	 */
	public Dimension getPreferredSize(){
		// Reports the same fixed size as the constructor, so a parent's layout asks for exactly
		// the drawn area.
		return new Dimension(startW,startH);
	}

	/**
	 * Manages MouseEvents
	 * @param e MouseEvent event 
	 */
	public void mousePressed(MouseEvent e){
		
		int x = e.getX();
		int y = e.getY();
		
		// In mode 1 each cell is 33 by 14 pixels, and the rows use the y bands 5-19, 21-35, 38-52,
		// 55-69, 72-86, 89-103 and 106-120. Example: a press at (60, 40) falls in the right column
		// (50 to 83) and the third band, so selectLine becomes 9.
		if (viewMode==1){
			if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=5)&&(y<=19))
				selectLine = 0;
			else if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=21)&&(y<=35))  
				selectLine = 1;
			else if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=38)&&(y<=52))
				selectLine = 2;
			else if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=55)&&(y<=69))
				selectLine = 3;
			else if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=72)&&(y<=86))
				selectLine = 4;
			else if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=89)&&(y<=103))
				selectLine = 5;
			else if ((x>=lineStartX)&&(x<=lineStartX+33)&&(y>=106)&&(y<=120))
				selectLine = 6;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=5)&&(y<=19))
				selectLine = 7;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=21)&&(y<=35))
				selectLine = 8;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=38)&&(y<=52))
				selectLine = 9;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=55)&&(y<=69))
				selectLine = 10;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=72)&&(y<=86))
				selectLine = 11;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=89)&&(y<=103))
				selectLine = 12;
			else if ((x>=lineStartX+42)&&(x<=lineStartX+42+33)&&(y>=106)&&(y<=120))
				selectLine = 13;
		}else{
			// The single column spans x 8 to 74 and uses the same bands. A press in a gap, such as
			// y 20, matches no branch and keeps the old selectLine, but the repaint and
			// notification below still run.
			if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=5)&&(y<=19))
				selectLine = 0;
			else if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=21)&&(y<=35))  
				selectLine = 1;
			else if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=38)&&(y<=52))
				selectLine = 2;
			else if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=55)&&(y<=69))
				selectLine = 3;
			else if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=72)&&(y<=86))
				selectLine = 4;
			else if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=89)&&(y<=103))
				selectLine = 5;
			else if ((x>=lineStartX)&&(x<=lineStartX+66)&&(y>=106)&&(y<=120))
				selectLine = 6;
		}
		
		// Repaint graphics
		repaint();

		// Notify all listeners
		notifyListeners();
		
	}
	
	/**
	 * Manages MouseEvents
	 * @param e MouseEvent event 
	 */
	public void mouseReleased(MouseEvent e){
	
	}

	/**
	 * Manages MouseEvents
	 * @param e MouseEvent event 
	 */
	public void mouseEntered(MouseEvent e){

	}

	/**
	 * Manages MouseEvents
	 * @param e MouseEvent event 
	 */
	public void mouseExited(MouseEvent e){

	}

	/**
	 * Manages MouseEvents
	 * @param e MouseEvent event 
	 */
	public void mouseClicked(MouseEvent e){

	}
	
	/**
	 * Here drawing for line style panel
	 * @param graphics Graphics
	 */
	public void paintComponent(Graphics graphics){
		
		Graphics2D g = (Graphics2D) graphics;
		
		g.setColor(Color.white);
		g.fillRect(0,0,startW,startH);
		
		g.setColor(Color.black);
		
		if (viewMode==1){
			
			/////////////////////////View Mode 1////////////////////////
			
			BorderStyle bs = new BorderStyle();
			
			// The bundle is looked up on every paint with the current MainResource locale, so a
			// locale change shows at the next paint.
			ResourceBundle miscRes = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());
			String lineStyleText = miscRes.getString("none");
			// A baseline at y 16 places the label inside cell 0, whose band runs from 5 to 19.
			g.drawString(lineStyleText, 10, 16);
			
			if (lineColor==null)
				g.setColor(Color.black);
			else
				g.setColor(lineColor);
			
			// The left samples sit at y 28, 45, 62, 79, 96 and 113, one inside each of cells 1 to
			// 6.
			int y = 28;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.SMALL_DOT_LINE));
			g.drawLine(lineStartX, y, lineStartX+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.HIDDEN_LINE));
			g.drawLine(lineStartX, y, lineStartX+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DOT_DASH_TRIPLEDOT_LINE));
			g.drawLine(lineStartX, y, lineStartX+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DOT_DASH_LINE));
			g.drawLine(lineStartX, y, lineStartX+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.SCATTERDOT_LINE));
			g.drawLine(lineStartX, y, lineStartX+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.CONTINOUS_LINE));
			g.drawLine(lineStartX, y, lineStartX+33, y);
			
			// The right column restarts at y 11 for cell 7. Some steps are 16 instead of 17, which
			// gives 11, 28, 44, 61, 78, 95 and 111, each inside its band.
			y=11;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DOUBLEDOT_DASH_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.BROKENDASH_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			y+=16;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DASHDOT_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DASH_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.SOLID_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.BOLD_SOLID_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			y+=16;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DOUBLE_CONTINOUSE_LINE));
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			// The double line is two strokes 2 pixels apart, at 111 and 113, both inside cell 13.
			y+=2;
			g.drawLine(lineStartX+42, y, lineStartX+42+33, y);
			
			g.setColor(Color.black);
			BasicStroke rectStroke = BorderStyle.getBorderStyle(BorderStyle.SMALL_DOT_LINE);
			g.setStroke(rectStroke);
			// Only the cell that matches selectLine is outlined, always in black and dotted. A
			// value outside the layout's range draws no outline.
			if (selectLine==0)
				g.drawRect(lineStartX,5, 33, 14); 
			else if (selectLine==1)
				g.drawRect(lineStartX,21, 33, 14);
			else if (selectLine==2)
				g.drawRect(lineStartX,38, 33, 14);
			else if (selectLine==3)
				g.drawRect(lineStartX,55, 33, 14);
			else if (selectLine==4)
				g.drawRect(lineStartX,72, 33, 14);
			else if (selectLine==5)
				g.drawRect(lineStartX,89, 33, 14);
			else if (selectLine==6)
				g.drawRect(lineStartX,106, 33, 14);
			else if (selectLine==7)
				g.drawRect(lineStartX+42,5, 33, 14);
			else if (selectLine==8)
				g.drawRect(lineStartX+42,21, 33, 14);
			else if (selectLine==9)
				g.drawRect(lineStartX+42,38, 33, 14);
			else if (selectLine==10)
				g.drawRect(lineStartX+42,55, 33, 14);
			else if (selectLine==11)
				g.drawRect(lineStartX+42,72, 33, 14);
			else if (selectLine==12)
				g.drawRect(lineStartX+42,89, 33, 14);
			else if (selectLine==13)
				g.drawRect(lineStartX+42,106, 33, 14);
			// Resets to a plain 1-pixel stroke so that later drawing with this Graphics object is
			// not dotted.
			g.setStroke(new BasicStroke(1.0f));
		}else{
			
			////////////////////////////////////View Mode 0//////////////////////////////////
			
			BorderStyle bs = new BorderStyle();
			
			ResourceBundle miscRes = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());
			String lineStyleText = miscRes.getString("none");
			g.drawString(lineStyleText, 23, 16);
			
			if (lineColor==null)
				g.setColor(Color.black);
			else
				g.setColor(lineColor);
			
			// Same six styles and y positions as the left column of mode 1, but each line is 66
			// pixels long.
			int y = 28;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.SMALL_DOT_LINE));
			g.drawLine(lineStartX, y, lineStartX+66, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.HIDDEN_LINE));
			g.drawLine(lineStartX, y, lineStartX+66, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DOT_DASH_TRIPLEDOT_LINE));
			g.drawLine(lineStartX, y, lineStartX+66, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.DOT_DASH_LINE));
			g.drawLine(lineStartX, y, lineStartX+66, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.SCATTERDOT_LINE));
			g.drawLine(lineStartX, y, lineStartX+66, y);
			y+=17;
			g.setStroke(BorderStyle.getBorderStyle(BorderStyle.CONTINOUS_LINE));
			g.drawLine(lineStartX, y, lineStartX+66, y);
			
			g.setColor(Color.black);
		    BasicStroke rectStroke = BorderStyle.getBorderStyle(BorderStyle.SMALL_DOT_LINE);
			g.setStroke(rectStroke);
			if (selectLine==0)
				g.drawRect(lineStartX,5, 66, 14); 
			else if (selectLine==1)
				g.drawRect(lineStartX,21, 66, 14);
			else if (selectLine==2)
				g.drawRect(lineStartX,38, 66, 14);
			else if (selectLine==3)
				g.drawRect(lineStartX,55, 66, 14);
			else if (selectLine==4)
				g.drawRect(lineStartX,72, 66, 14);
			else if (selectLine==5)
				g.drawRect(lineStartX,89, 66, 14);
			else if (selectLine==6)
				g.drawRect(lineStartX,106, 66, 14);
			g.setStroke(new BasicStroke(1.0f));
		}
	}

	/**
	 * Sets border style color
	 * @param c Color
	 */
	public void setLineColor(Color c){
		// Does not repaint; the colour shows at the next paint.
		lineColor = c;
	}
	
	/**
	 * Sets stroke type
	 * @param selectStroke byte
	 */
	public void setStrokeType(byte selectStroke){
		// Unlike a mouse press, this neither repaints nor notifies listeners, and it does not
		// check the range.
		selectLine = selectStroke;
	}
	
	/**
	 * Return current stroke type which is set
	 * @return current stroke type
	 */
	public byte getStrokeType(){
		return selectLine;
	}
	
	/**
	 * Return current border style color which is set
	 * @return current border style color
	 */
	public Color getLineColor(){
		return lineColor;
	}
	
	/**
	 * Return line stroke
	 * @return line stroke
	 */
	public BasicStroke getLineStroke(){
		BorderStyle bs = new BorderStyle();
		// Passes the cell index itself to BorderStyle.getBorderStyle as the style code.
		return BorderStyle.getBorderStyle(selectLine);
	}
	
	/**
	 * Adds BorderStyleChange listener
	 * @param listener BorderStyleChangeListener
	 */
	public void addBorderStyleChangeListener(BorderStyleChangeListener listener)
	{
        // contains compares with equals, so a listener that is already present is not added twice.
        if (!listeners.contains(listener))
        {
            listeners.addElement(listener);
        }
	}
	
	/**
	 * Removes BorderStyleChange listener
	 * @param listener BorderStyleChangeListener 
	 */
	public void removeBorderStyleChangeListener(BorderStyleChangeListener listener)
	{
		// An unknown listener leaves the list unchanged.
		listeners.removeElement(listener);
	}

	/**
	 * Private method which notifies all listeners
	 */
	private void notifyListeners(){
		// Iterates over a copy, so a listener that adds or removes listeners during its callback
		// does not disturb this loop.
		Vector copyOfListeners = (Vector)listeners.clone();
        BorderStyleChangeEvent event = new BorderStyleChangeEvent(this,selectLine);
        Enumeration enumeration = copyOfListeners.elements();
        while (enumeration.hasMoreElements())
        {
            BorderStyleChangeListener listener =
                    (BorderStyleChangeListener)enumeration.nextElement();
            listener.borderStyleChange(event);
        }
	}
	
}
