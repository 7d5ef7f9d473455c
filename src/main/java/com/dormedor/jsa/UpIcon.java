/*
 * Paints a 14x14 icon with a filled black triangle pointing up, its apex at (x+7, y+2) and its
 * base along y+12 from x+2 to x+12.
 */
package com.dormedor.jsa;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class UpIcon implements Icon 
{
    public void paintIcon(Component c, Graphics g, int x, int y) 
    {
        g.setColor(Color.black);
        int px[]=new int[3];
        int py[]=new int[3];

        px[0]=x+7;py[0]=y+2;
        px[1]=x+2;py[1]=y+12;
        px[2]=x+12;py[2]=y+12;

        g.fillPolygon(px,py,3);
    }
   
    public int getIconWidth() 
    {
        return 14;
    }
   
    public int getIconHeight() 
    {
        return 14;
    }
}
