package garnoria.ui;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * A text field with a button beside it, drawn with a line on its left edge.
 */
public class NameComboBox extends JPanel {
Color lineColor;
JToolBar toolbar;
TITextField nameText;
TCButton nameButton;
int width, height;

   /** Initialize with the toolbar, the size and the line color */
   public NameComboBox(JToolBar toolbar, int width, int height,  Color color) {
 	this.toolbar = toolbar;
	this.width = width;
	this.height = height;
	this.lineColor = color;
	setUp();
   }


   /** Initialize with the toolbar and the line color */
   public NameComboBox(JToolBar toolbar, Color color) {
 	this.toolbar = toolbar;
	lineColor = color;
	width = 140;
	height =20;
	setUp();
   }


   /**
    * Construct a NameComboBox with the default line color
    */
   public NameComboBox(JToolBar toolbar) {
 	this.toolbar = toolbar;
	lineColor = new Color(156,154,156);
	width = 140;
	height =20;
	setUp();
   }

   /**
    * Child bounds come from the overridden getWidth and getHeight, so they follow the size given
    * to the constructor, not the bounds set by a layout.
    */
   public void setUp() {
	setLayout(null);
	setBackground(new Color(0,0,0));
	nameText = new TITextField();
	nameText.setBorder(null);
	add(nameText);
	// The field starts at x=2 to keep the left line visible and ends where the 20-pixel button
	// starts.
	nameText.setBounds(2,0,getWidth() - 22, getHeight());
	nameButton = new TCButton();
	add(nameButton);
	nameButton.setBounds(getWidth()-20,0,20,getHeight());

   }

   /**
    * Returns the desired size of this NameComboBox component.
    */
   public Dimension getPreferredSize() {
        return new Dimension(getWidth(), getHeight());
   }

   /** paints the line on the left edge */
   protected void paintComponent(Graphics g) {
        // Only the line is drawn; the background is not filled here.
        g.setColor(lineColor);
	g.drawLine(0,0,0,getHeight());
   }

   public void setLineColor(Color color) {
	lineColor = color;
   }

   /**
    * Returns the configured width rather than the real bounds, and the layout in setUp depends on
    * it.
    */
   public int getWidth() {
   	return width;
   }

   public int getHeight() {
   	return height;
   }
}
