/*
 * Menu form of the lines picker: the DrawingLinesPanel is built on the first call to
 * setPopupMenuVisible and its selections are relayed through actionPerformed to this menu's
 * listeners. Enabled state is cached until the panel exists and is then forwarded to it.
 */
package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DrawingLinesTMenu extends TMenu implements ActionListener {
    
	private DrawingLinesPanel drawingLinesPanel;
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
	 * Once the panel exists this updates only the panel; isEnabled keeps the value it had when the
	 * panel was built.
	 */
	public void setEnabled(boolean isEnabled)
	{
		if(drawingLinesPanel != null)
			drawingLinesPanel.setEnabled(isEnabled);	
		else
			this.isEnabled = isEnabled;
	}
    /**
     * The panel is built and filled before super, even when b is false.
     */
    public void setPopupMenuVisible(boolean b) {
    	if(drawingLinesPanel == null)
		{
			drawingLinesPanel = new DrawingLinesPanel();
	        drawingLinesPanel.addActionListener(this);
	        add(drawingLinesPanel);
	        drawingLinesPanel.changeMenuText();
			drawingLinesPanel.setEnabled(isEnabled);	
		}
		super.setPopupMenuVisible(b);
    } //setPopupMenuVisible()
	
  
} //DrawingLinesTMenu
