/*
 * Grid of 20 callout shape buttons with the action command CALL_OUTS, each showing an icon from
 * the callout table and a localized tooltip. The icon and tooltip fields are set by their
 * initializers before the constructor body runs, so the loop can index them although they are
 * declared below it. changeMenuText reloads the tooltips for the current locale.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

//DrawingCalloutsPanel
public class DrawingCalloutsPanel extends ToolbarMenuPanel {
    
	
    public DrawingCalloutsPanel() {
    	actionCommand = "CALL_OUTS";
        // 5 rows by 4 columns hold exactly the 20 buttons; 112 by 150 gives cells 28 wide and 30
        // tall before the border.
        setLayout(new GridLayout(5, 4, 0, 0));
        setPreferredSize(new Dimension(112, 150));
        ImageIcon imageIcon = null; 
        for (int i = 0; i < 20; i++) {
            
            imageIcon = TUtil.getImageIcon(callout[i]);
            Buttons button = new Buttons(this, (short)i, imageIcon);
    		add(button);
    		button.setToolTipText(toolTipText[i]);
        } //for
        setBorder(new EmptyBorder(1, 1, 8, 1));
    	setShapeTypeBase(1600);
    } //constructor
	// icon ids, in button order
	short[] callout = {2519, 2518, 2517, 2516, 2515, 2504, 2508, 2512, 2501, 2505, 2509, 2513, 2503, 2507, 2511,
	2500, 2502, 2506, 2510, 2514 };
	
			
	java.util.ResourceBundle bundle  = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
	String[] toolTipText = (String[])bundle.getObject("CalloutsMenuToolTips");
	public void changeMenuText()
	{
		bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
		toolTipText = (String[])bundle.getObject("CalloutsMenuToolTips");
		
		// Needs the 20 buttons to be the first children in the order added, and the bundle array
		// to have at least 20 entries.
		for (int i = 0; i < 20; i++) 
	    {
				((Buttons)getComponent(i)).setToolTipText(toolTipText[i]);
	    }
	}
	
    
} //DrawingCalloutsPanel
