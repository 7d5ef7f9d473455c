/*
 * Holds a FillEffect for display. showFillEffectOnPanel stores it and asks for a repaint. paint
 * lets JPanel draw first, then sets up an area two pixels inside the panel's bounds.
 */
package jchart.ui.component;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

import jchart.shapestyle.FillEffect;

/**
 * Panel to display the {@link FillEffect}
 * 
 */
public class FillEffectPanel extends JPanel {
	private FillEffect fillEffect;
	/**
	 * Sets the fill effect 
	 * @param fe the fill effect
	 */
	public void setFillEffect(FillEffect fe){
		fillEffect=fe;
	}
	public FillEffectPanel() {
		super();
		
	}
	public void paint(Graphics g){
		super.paint(g);
		Dimension size=this.getSize();
		// For example, a 100x40 panel gives a 96x36 rectangle at (2,2).
		Rectangle rcDraw=new Rectangle(2,2,size.width-4,size.height-4);
		Graphics2D g2=(Graphics2D)g;
		g2.setClip(0,0,size.width,size.height);
		FillEffect fe=fillEffect;
	}
	public static void showFillEffectOnPanel(FillEffectPanel panel, FillEffect fe){
		panel.setFillEffect(fe);
		panel.repaint();
	}
}
