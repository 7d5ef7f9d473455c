/*
 * Offers a combo box of four line strokes, one solid and three dashed, all built with the same
 * line width and drawn by DashComboRenderer. The selected index maps back to its dash array.
 * Enabling or disabling the box also updates the renderer, so the sample line greys out.
 */
package com.dormedor.dialog.formatshape;

import java.awt.BasicStroke;

import javax.swing.JComboBox;

public class DashComboBox extends JComboBox {
	DashComboRenderer renderer;
	protected float[] dash1 = {1.0f, 1.0f, 1.0f, 1.0f};
	protected float[] dash2 = {4.0f, 1.0f, 1.0f, 1.0f};
	protected float[] dash3 = {4.0f, 4.0f, 4.0f, 4.0f};
	float lineWidth = 1.0f;
	
	public DashComboBox()
	{
		renderer = new DashComboRenderer();
		setRenderer(renderer);
		initStroke();
	} 
	
	/**
	 * Items are added in a fixed order (solid, dash1, dash2, dash3), and getSelectedDash relies on
	 * that order, so indices 1 to 3 match the dash arrays.
	 */
	private void initStroke()
	{
		BasicStroke stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
 		addItem(stroke);
		
		stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
 		addItem(stroke);
 
 		stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash2, 0.0f);
 		addItem(stroke);
 		stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash3, 0.0f);
 		addItem(stroke);
	}
	
	public float[] getSelectedDash()
	{
		// Index 0 is the solid stroke and returns null, as does -1 when nothing is selected.
		if(getSelectedIndex() == 1)
			return dash1;
		else if(getSelectedIndex() == 2)
			return dash2;
		else if(getSelectedIndex() == 3)
			return dash3;
		else
			return null;
	}
	
	public void setEnabled(boolean isEnabled)
	{
		super.setEnabled(isEnabled);
		// The renderer picks grey or black from its own enabled flag, so it has to be kept in step
		// with the box.
		renderer.setEnabled(isEnabled);		
	}
}
