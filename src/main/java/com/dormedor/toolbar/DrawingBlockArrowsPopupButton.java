/*
 * Toolbar button that opens a grid of block-arrow shapes, building the DrawingBlockArrowsPanel
 * only on the first mouse press. Choices made in the panel come back through actionPerformed,
 * which copies the action command and relays it with notifyActionListeners. Two flags control the
 * panel: isEnabled is cached so a panel built later starts in the right state, and isPanelUsed
 * decides on each press whether an enabled button's panel accepts clicks.
 */
package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

//DrawingBlockArrowsPopupButton
public class DrawingBlockArrowsPopupButton extends BasicPopupButton implements ActionListener {
    
    public DrawingBlockArrowsPopupButton() {
        setIcon(TUtil.getImageIcon((short) 3101));
    } //constructor
    
    public void actionPerformed(ActionEvent e) {
        command = e.getActionCommand();
        notifyActionListeners();
    } //actionPerformed()
	
	public DrawingBlockArrowsPanel drawBlockArrowsPopupPanel;
	
	/**
	 * Only valid after the first press; before that the panel field is null and this throws
	 * NullPointerException.
	 */
	public int getShapeType()
	{
		 return drawBlockArrowsPopupPanel.getShapeType();
	}
	
	public void changeMenuText()
	{
		if(drawBlockArrowsPopupPanel != null)
			drawBlockArrowsPopupPanel.changeMenuText();
	}
	
	public void updateUI()
	{
		if(drawBlockArrowsPopupPanel != null)
			drawBlockArrowsPopupPanel.updateUI();
		super.updateUI();
	}
	private boolean isEnabled = true;
	/**
	 * Does not call super.setEnabled, so the button itself stays clickable; only the cached flag
	 * and any built panel change.
	 */
	public void setEnabled(boolean isEnabled)
	{
		this.isEnabled = isEnabled;
		if(drawBlockArrowsPopupPanel != null)
			drawBlockArrowsPopupPanel.setEnabled(isEnabled);	
	}
	
    public void mousePressed(MouseEvent e) { //mousePressed()
    	// the panel is created lazily on the first press
    	if(drawBlockArrowsPopupPanel == null)
    	{
	        drawBlockArrowsPopupPanel = new DrawingBlockArrowsPanel();
	        drawBlockArrowsPopupPanel.addActionListener(this);
	        add(drawBlockArrowsPopupPanel);
	        drawBlockArrowsPopupPanel.changeMenuText();
	        if (!isEnabled)
	        	drawBlockArrowsPopupPanel.setEnabled(false);
    	}
    	if(isEnabled)
    	{
	    	if(!isPanelUsed)
	    		drawBlockArrowsPopupPanel.setEnabled(false);
	    	else
	    		drawBlockArrowsPopupPanel.setEnabled(true);
    	}
        super.mousePressed(e);
    } //mousePressed()
	
	/**
	 * Calls the superclass directly, skipping the override above, so only the button changes and
	 * isEnabled and the panel keep their state.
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
	
	
} //DrawingBlockArrowsPopupButton
