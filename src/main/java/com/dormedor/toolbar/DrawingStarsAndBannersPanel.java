/*
 * Grid of 16 star and banner shape buttons with the action command STARS_BANNERS, each showing an
 * icon from the stars table and a localized tooltip. Field initializers for the icon ids, bundle
 * and tooltip array run before the constructor body, so the loop can index them though they are
 * declared after it. changeMenuText reloads the tooltips for the current locale and reapplies them
 * to the buttons by child index.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

//DrawingStarsAndBannersPanel
public class DrawingStarsAndBannersPanel extends ToolbarMenuPanel {
    
    public DrawingStarsAndBannersPanel() {
		
    	actionCommand = "STARS_BANNERS";
        // 4 rows by 4 columns hold exactly the 16 buttons; 112 by 120 gives cells 28 wide and 30
        // tall before the border.
        setLayout(new GridLayout(4, 4, 0, 0));
        setPreferredSize(new Dimension(112, 120));
        ImageIcon imageIcon = null; 
        for (int i = 0; i < 16; i++) {
            imageIcon = TUtil.getImageIcon(stars[i]);
          Buttons button = new Buttons(this, (short)i, imageIcon);
  		add(button);
  		button.setToolTipText(toolTipText[i]);
        } //for
        setBorder(new EmptyBorder(1, 1, 8, 1));
    	// The base is set once all 16 buttons exist.
    	setShapeTypeBase(1500);
	} //constructor
    
	// icon ids, in button order
	short[]  stars = { 2409,
    					2410,
    					2403,
    					2404,
    					2405,
    					2400,
    					2401,
    					2402,
    					2415,
    					2411,
    					2407,
    					2406,
    					2413,
    					2412,
    					2414,
    					2408};	

	/**
	 * Loaded as each panel is built, for the locale current at that moment; changeMenuText
	 * replaces both fields.
	 */
	java.util.ResourceBundle bundle  = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
	String[] toolTipText = (String[])bundle.getObject("StarsAndBannersMenuToolTips");
    
	public void changeMenuText()
	{
		bundle = ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
		toolTipText = (String[])bundle.getObject("StarsAndBannersMenuToolTips");
	    
		// Needs the buttons to be the first 16 children in the order added and the bundle array to
		// hold at least 16 strings.
		for (int i = 0; i < 16; i++) 
	    {
	    		((Buttons)getComponent(i)).setToolTipText(toolTipText[i]);
	    }
	}
    
} //DrawingStarsAndBannersPanel
