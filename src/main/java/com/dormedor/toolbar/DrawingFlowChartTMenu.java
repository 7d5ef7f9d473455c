/*
 * Menu form of the flowchart picker: the DrawingFlowChartPanel is built the first time
 * setPopupMenuVisible runs and selections are relayed through actionPerformed to this menu's
 * listeners. setEnabled caches state until the panel exists, then forwards it to the panel.
 */
package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DrawingFlowChartTMenu extends TMenu implements ActionListener {
    
    
	public DrawingFlowChartPanel drawFlowChartPopupPanel;
	/**
	 * Valid only after setPopupMenuVisible has built the panel; before that it throws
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
	 * After the panel is built this forwards to it only and leaves isEnabled unchanged.
	 */
	public void setEnabled(boolean isEnabled)
	{
		if(drawFlowChartPopupPanel != null)
			drawFlowChartPopupPanel.setEnabled(isEnabled);	
		else
			this.isEnabled = isEnabled;
	}
    /**
     * Creates the panel before the super call, even for b false, so the popup holds it when shown.
     */
    public void setPopupMenuVisible(boolean b) {
    	if(drawFlowChartPopupPanel == null)
		{
			drawFlowChartPopupPanel = new DrawingFlowChartPanel();
	        drawFlowChartPopupPanel.addActionListener(this);
	        add(drawFlowChartPopupPanel);
	        drawFlowChartPopupPanel.changeMenuText();
	    	
			drawFlowChartPopupPanel.setEnabled(isEnabled);	
		}
		super.setPopupMenuVisible(b);
    } //setPopupMenuVisible()
	
   
} //DrawingFlowChartTMenu
