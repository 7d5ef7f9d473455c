/*
 * Toolbar button that opens the callout shape grid, creating its DrawingCalloutsPanel lazily on
 * the first mouse press and registering itself as the panel's listener. actionPerformed copies
 * each selection's action command and relays it through notifyActionListeners. The isEnabled flag
 * is cached so a panel built later starts disabled if needed, and isPanelUsed sets whether an
 * enabled button's panel accepts clicks on each press.
 */
package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

//DrawingCalloutsPopupButton
public class DrawingCalloutsPopupButton extends BasicPopupButton implements ActionListener {
    
    public DrawingCalloutsPopupButton() {
    	setIcon(TUtil.getImageIcon((short) 3102));
    } //constructor
    
	public DrawingCalloutsPanel drawCalloutsPopupPanel;
	/**
	 * Requires a prior press; until then the panel is null and this throws NullPointerException.
	 */
	public int getShapeType()
	{
		 return drawCalloutsPopupPanel.getShapeType();
	}
	public void actionPerformed(ActionEvent e) {
        command = e.getActionCommand();
        notifyActionListeners();
    } //actionPerformed()
	
	public void changeMenuText()
	{
		if(drawCalloutsPopupPanel != null)
			drawCalloutsPopupPanel.changeMenuText();
	}
	public void updateUI()
	{
		if(drawCalloutsPopupPanel != null)
			drawCalloutsPopupPanel.updateUI();
		super.updateUI();
	}
	
	private boolean isEnabled = true;
	/**
	 * Leaves the button's own enabled state alone because super.setEnabled is not called; use
	 * setEnabledPopupButton for that.
	 */
	public void setEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
		if(drawCalloutsPopupPanel != null)
			drawCalloutsPopupPanel.setEnabled(isEnabled);	
	}
    public void mousePressed(MouseEvent e) { //mousePressed()
    	// the panel is created lazily on the first press
    	if(drawCalloutsPopupPanel == null)
    	{
	        drawCalloutsPopupPanel = new DrawingCalloutsPanel();
	        drawCalloutsPopupPanel.addActionListener(this);
	        add(drawCalloutsPopupPanel);
	        drawCalloutsPopupPanel.changeMenuText();
	        if (!isEnabled)
	        	drawCalloutsPopupPanel.setEnabled(false);
    	}
    	if(isEnabled)
    	{
	    	// When the button is disabled this step is skipped, so the panel stays disabled
	    	// whatever isPanelUsed says.
	    	drawCalloutsPopupPanel.setEnabled(isPanelUsed);
    	}
        super.mousePressed(e);
    } //mousePressed()
	
	/**
	 * Goes to the superclass directly, bypassing the override, so isEnabled and the panel are
	 * untouched.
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
	
} //DrawingCalloutsPopupButton
