/*
 * Grid of 6 line-shape buttons with the action command LINES, each showing an icon from the Lines
 * table. Unlike the other shape panels, tooltips are not set in the button loop; the constructor
 * calls changeMenuText, which loads the bundle into locals each time and applies one tooltip per
 * button by child index.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

//DrawingLinesPanel
public class DrawingLinesPanel extends ToolbarMenuPanel {

    public DrawingLinesPanel() {
		
    	actionCommand = "LINES";
        // 2 rows by 3 columns hold the 6 buttons; 84 by 60 gives cells 28 wide and 30 tall before
        // the border.
        setLayout(new GridLayout(2, 3, 0, 0));
        setPreferredSize(new Dimension(84, 60));
        ImageIcon imageIcon = null; 
        new TUtil();
        for (int i = 0; i < 6; i++) {
            imageIcon = TUtil.getImageIcon(Lines[i]);
            Buttons button = new Buttons(this, (short)i, imageIcon);
    		add(button);
        } //for
        // Must follow the loop, since changeMenuText reads the buttons back with getComponent.
        changeMenuText();
        setBorder(new EmptyBorder(1, 1, 8, 1));
    	setShapeTypeBase(1000);
    } //constructor

	// icon ids, in button order
	short[] Lines = { 
					2003,
					2004,
					2005,
					2001,
					2002,
					2000
					};
	
	public void changeMenuText()
	{
		ResourceBundle bundle  = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/AutoShapesToolTipBundle",MainResource.getLocale());
		String[] toolTipText = (String[])bundle.getObject("LinesMenuToolTips");
	    
		// Needs the bundle array to have at least 6 entries and the buttons to be the first 6
		// children.
		for (int i = 0; i < 6; i++) 
	    {
			((Buttons)getComponent(i)).setToolTipText(toolTipText[i]);
	    }
	}
	public void updateUI()
	{
		super.updateUI();
	}
	
} //DrawingLinesPanel
