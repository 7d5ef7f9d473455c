/*
 * Toolbar button that opens the line-shape grid, creating a private DrawingLinesPanel on the first
 * mouse press and listening to its selections. actionPerformed copies each action command and
 * relays it through notifyActionListeners. isEnabled is cached for a panel not yet built, and
 * isPanelUsed is applied on each press to decide whether an enabled button's panel takes clicks.
 */
package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

//DrawingLinesPopupButton
public class DrawingLinesPopupButton extends BasicPopupButton implements ActionListener {
    
    public DrawingLinesPopupButton() {
    	setIcon(TUtil.getImageIcon((short) 3105));
    } //constructor
    
	private DrawingLinesPanel drawingLinesPanel;
	/**
	 * Throws NullPointerException until the first press has built the panel.
	 */
	public int getShapeType()
	{
		 return drawingLinesPanel.getShapeType();
	}
	public void actionPerformed(ActionEvent e) {
        command = e.getActionCommand();
        notifyActionListeners();
    } //actionPerformed()
	public void updateUI()
	{
		
		if(drawingLinesPanel != null)
			drawingLinesPanel.updateUI();
		super.updateUI();
	}
	public void changeMenuText()
	{
		if(drawingLinesPanel != null)
			drawingLinesPanel.changeMenuText();
	}
	
	private boolean isEnabled = true;
	/**
	 * super.setEnabled is not called, so only the flag and any existing panel change, not the
	 * button.
	 */
	public void setEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
		if(drawingLinesPanel != null)
			drawingLinesPanel.setEnabled(isEnabled);	
	}
    public void mousePressed(MouseEvent e) { //mousePressed()
    	// the panel is created lazily on the first press
    	if(drawingLinesPanel == null)
    	{
	        drawingLinesPanel = new DrawingLinesPanel();
	        drawingLinesPanel.addActionListener(this);
			// Tooltips are refreshed here before the panel is added to the button.
			drawingLinesPanel.changeMenuText();
	        add(drawingLinesPanel);
	        if (!isEnabled)
	        	drawingLinesPanel.setEnabled(false);
    	}
    	// A disabled button skips this, keeping the panel disabled.
    	if(isEnabled)
    	{
	    	drawingLinesPanel.setEnabled(isPanelUsed);
    	}
        super.mousePressed(e);
    } //mousePressed()
	
	/**
	 * Bypasses the override above, changing only the button.
	 */
	public void setEnabledPopupButton(boolean isEnable)
	{
		super.setEnabled(isEnable);
	}
	
	private boolean isPanelUsed = true;
	public void setIsPanelUsed(boolean isUsed)
	{
		isPanelUsed = isUsed;
	}
	public boolean isPanelUsed()
	{
		return isPanelUsed;
	}
	
} //DrawingLinesPopupButton
