/*
 * Toolbar button whose popup is a ChartTypePanel. When the panel fires, the button takes the icon
 * of the chosen chart type and forwards the event to its own listeners. The chosen index lives in
 * the panel, and the getter and setter here only delegate to it.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.component.ToolBarPopupButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

public class ChartTypePopupButton extends ToolBarPopupButton 
implements ActionListener 
{
    private ChartTypePanel ccp;
    private int width = 34;
    private int height = 22;

    public ChartTypePopupButton()
    {
	ccp = new ChartTypePanel();
	add(ccp);
	ccp.addActionListener(this);
        changeMenuText(MainResource.getLocale());
        setIcon(ccp.getImageIcon());
    }

    public void actionPerformed(ActionEvent ae)
    {
        setIcon(ccp.getImageIcon());

        repaint();
	notifyActionListeners();
    }
    public short getChartTypeIndex()
    {
	return ccp.getShapeType();
    }
    public void setChartTypeIndex(int i)
    {
	// The int is narrowed to short before it reaches the panel.
	ccp.setSelectedShapeType((short)i);
    }

    /**
     * Width stays 34; only the height can change, through setHeight.
     */
    public Dimension getPreferredSize()
    {
	return new Dimension(width, height);
    }
 
    public void setHeight(int height)
    {
        this.height = height;
    }

    public void updateUI()
    {
        if(ccp!=null)
            ccp.updateUI();
        super.updateUI();
    }

    public void changeMenuText(Locale locale)
    {
        
    }
}
