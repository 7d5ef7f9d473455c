/*
 * Menu form of the block-arrows picker: the DrawingBlockArrowsPanel is built the first time the
 * popup is asked to show or hide, and its selections are relayed through actionPerformed to this
 * menu's listeners. setEnabled caches the state while no panel exists and forwards it to the panel
 * once one does.
 */
package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DrawingBlockArrowsTMenu extends TMenu implements ActionListener {
    
    public void actionPerformed(ActionEvent e) {
        command = e.getActionCommand();
        notifyActionListeners();
    } //actionPerformed()
	
	public DrawingBlockArrowsPanel drawBlockArrowsPopupPanel;
	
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
	 * The cached flag is read only when setPopupMenuVisible builds the panel; after that, calls go
	 * straight to the panel and the flag is not updated.
	 */
	public void setEnabled(boolean isEnabled)
	{
		
		if(drawBlockArrowsPopupPanel != null)
			drawBlockArrowsPopupPanel.setEnabled(isEnabled);	
		else
			this.isEnabled = isEnabled;
	}
	
		
	/**
	 * The panel is built before the super call, even when b is false, so the popup already holds
	 * it when it is shown.
	 */
	public void setPopupMenuVisible(boolean b)
	{
		if(drawBlockArrowsPopupPanel == null)
		{
			drawBlockArrowsPopupPanel = new DrawingBlockArrowsPanel();
	        drawBlockArrowsPopupPanel.addActionListener(this);
	        add(drawBlockArrowsPopupPanel);
	        drawBlockArrowsPopupPanel.changeMenuText();
			drawBlockArrowsPopupPanel.setEnabled(isEnabled);	
		}
		super.setPopupMenuVisible(b);
	}
	
	
	
	
} //DrawingBlockArrowsTMenu
