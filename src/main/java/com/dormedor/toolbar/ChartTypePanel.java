/*
 * Fills the popup with 18 icon buttons, one per chartImages entry. Each button is built with its
 * index as its shape type and gets the tooltip at that index. getImageIcon maps the inherited
 * shapeType back to the icon of the button holding that index.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;

import org.openjoffice.util.ResourceBundle;

//Popup panel of ChartTypePopupButton that
//includes 18 different chart type buttons.
public class ChartTypePanel extends ToolbarMenuPanel
{
    /**
     * Ends up referring only to the last button made in the loop.
     */
    Buttons buttons;

    short chartImages[] = 
    {
        3026, 3006, 3025, 3007, 3001, 3024, 3017, 3002, 3008, 3021, 3003,
        3000, 3022, 3004, 3020, 3019, 3018, 3023
    };
 
    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
        "com/dormedor/toolbar/bundle/ChartPopupButtonToolTipBundle",MainResource.getLocale());
    
    String toolTipText[] = (String[]) bundle.getObject("ChartTypeToolTip");

    public ChartTypePanel()
    {
        setPreferredSize(new Dimension(86, 167));

        ImageIcon imageIcon = null;
        // The bound 18 matches the length of chartImages, and the ChartTypeToolTip array must have
        // at least 18 entries.
        for(int i = 0; i < 18; i++)
        {
            imageIcon = TUtil.getImageIcon(chartImages[i]);
            buttons = new ToolbarMenuPanel.Buttons(this, (short)i, imageIcon);

            add(buttons);
            buttons.setToolTipText(toolTipText[i]);
        }

        setBorder(new EmptyBorder(1, 1, 1, 1));
        setShapeTypeBase(0);
    }

   public ImageIcon getImageIcon()
    {
        return TUtil.getImageIcon(chartImages[shapeType]);
    }
}
