/*
 * Menu form of the callouts picker: the DrawingCalloutsPanel is built the first time
 * setPopupMenuVisible runs, and its selections are relayed through actionPerformed to this menu's
 * listeners. Enabled state is cached while there is no panel and applied when the panel is built.
 */
package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DrawingCalloutsTMenu extends TMenu implements ActionListener {
    
	public DrawingCalloutsPanel drawCalloutsPopupPanel;
				
	public int getShapeType()
	{
		 return drawCalloutsPopupPanel.getShapeType();
	} //getShapeType()
	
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
	 * Once the panel exists, the value goes only to the panel and isEnabled keeps its old value.
	 */
	public void setEnabled(boolean isEnabled)
	{
		if(drawCalloutsPopupPanel != null)
			drawCalloutsPopupPanel.setEnabled(isEnabled);	
		else
			this.isEnabled = isEnabled;
	}
    /**
     * Builds and fills the panel before calling super so the popup already contains it; this
     * happens even when b is false.
     */
    public void setPopupMenuVisible(boolean b) {
    	if(drawCalloutsPopupPanel == null)
		{
			drawCalloutsPopupPanel = new DrawingCalloutsPanel();
	        drawCalloutsPopupPanel.addActionListener(this);
	        add(drawCalloutsPopupPanel);
	        drawCalloutsPopupPanel.changeMenuText();
			drawCalloutsPopupPanel.setEnabled(isEnabled);	
		}
		super.setPopupMenuVisible(b);
    } //setPopupMenuVisible()
	
   
} //DrawingCalloutsTMenu
