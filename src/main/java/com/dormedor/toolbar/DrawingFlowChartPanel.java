/*
 * Grid of 28 flowchart shape buttons with the action command FLOW_CHART, each showing an icon from
 * the flowChart table and a localized tooltip. The field initializers for the icon ids, bundle and
 * tooltips run before the constructor body, so the loop can use them though they appear below it.
 * changeMenuText reloads the tooltip array for the current locale and reapplies it by child index.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

//DrawingFlowChartPanel
public class DrawingFlowChartPanel extends ToolbarMenuPanel {
    
    public DrawingFlowChartPanel() {
		
    	actionCommand = "FLOW_CHART";
        // 7 rows by 4 columns fit the 28 buttons exactly; 112 by 210 gives cells 28 wide and 30
        // tall before the border.
        setLayout(new GridLayout(7, 4, 0, 0));
        setPreferredSize(new Dimension(112, 210));
        new TUtil();
        ImageIcon imageIcon = null;
        for (int i = 0; i < 28; i++) {
            imageIcon = TUtil.getImageIcon(flowChart[i]);
            Buttons button = new Buttons(this, (short)i, imageIcon);
    		add(button);
    		button.setToolTipText(toolTipText[i]);
        } //for
        setBorder(new EmptyBorder(1, 1, 8, 1));
        // The base is set after the buttons are built.
        setShapeTypeBase(1400);
    } //constructor
    
    // icon ids, in button order
    short[] flowChart = {2321, 2327, 2305, 2304, 2319, 2311, 2309, 2316, 2300, 2320, 2313, 2314, 2303, 2317,
    					2301, 2322, 2326, 2318, 2302, 2324, 2310, 2315, 2325, 2306, 2323, 2312, 2307, 2308};
    
    java.util.ResourceBundle bundle  = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
	String[] toolTipText = (String[])bundle.getObject("FlowchartMenuToolTips");
    public void changeMenuText()
	{
		bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
		toolTipText = (String[])bundle.getObject("FlowchartMenuToolTips");
	    
		// Assumes the first 28 children are the buttons, in the order added, and that the bundle
		// array has at least 28 entries.
		for (int i = 0; i < 28; i++) 
	    {
			((Buttons)getComponent(i)).setToolTipText(toolTipText[i]);
	    }
	}
    
} //DrawingFlowChartPanel
