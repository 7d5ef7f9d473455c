/*
 * Toolbar button that opens the flowchart shape grid, creating its DrawingFlowChartPanel on the
 * first mouse press and listening to it. actionPerformed copies each selection's action command
 * and relays it through notifyActionListeners. isEnabled is cached for a panel not yet built, and
 * isPanelUsed is applied on each press to decide whether an enabled button's panel takes clicks;
 * setEnabledPopupButton alone changes the button itself.
 */
package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

//DrawingFlowChartPopupButton
public class DrawingFlowChartPopupButton extends BasicPopupButton implements ActionListener {
    
    public DrawingFlowChartPopupButton() {
    	setIcon(TUtil.getImageIcon((short) 3103));
    } //constructor
    
	public DrawingFlowChartPanel drawFlowChartPopupPanel;
	
	/**
	 * Works only after the first press has built the panel; earlier it throws
	 * NullPointerException.
	 */
	public int getShapeType()
	{
		 return drawFlowChartPopupPanel.getShapeType();
	}
	public void actionPerformed(ActionEvent e) {
        command = e.getActionCommand();
        notifyActionListeners();
    } //actionPerformed()
	
	public void changeMenuText()
	{
		if(drawFlowChartPopupPanel != null)
			drawFlowChartPopupPanel.changeMenuText();
	}
	public void updateUI()
	{
		if(drawFlowChartPopupPanel != null)
			drawFlowChartPopupPanel.updateUI();
		super.updateUI();
	}
	private boolean isEnabled = true;
	/**
	 * The override skips super.setEnabled, so the button stays pressable and only the flag and the
	 * panel change.
	 */
	public void setEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
		if(drawFlowChartPopupPanel != null)
			drawFlowChartPopupPanel.setEnabled(isEnabled);	
	}
    public void mousePressed(MouseEvent e) { //mousePressed()
    	// the panel is created lazily on the first press
    	if(drawFlowChartPopupPanel == null)
    	{
	        drawFlowChartPopupPanel = new DrawingFlowChartPanel();
	        drawFlowChartPopupPanel.addActionListener(this);
	        add(drawFlowChartPopupPanel);
	        drawFlowChartPopupPanel.changeMenuText();
	    	
	        if (!isEnabled)
	        	drawFlowChartPopupPanel.setEnabled(false);
    	}
    	// If the button was disabled, this is skipped and the panel keeps its disabled state even
    	// when isPanelUsed is true.
    	if(isEnabled)
    	{
	    	drawFlowChartPopupPanel.setEnabled(isPanelUsed);
    	}
    	
        super.mousePressed(e);
    } //mousePressed()
	
	/**
	 * Reaches the superclass method directly, so the cached flag and panel are left as they are.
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
	
} //DrawingFlowChartPopupButton
