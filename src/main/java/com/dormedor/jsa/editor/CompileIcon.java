/*
 * Paints a 16x16 icon with a filled blue triangle pointing right, its vertical edge at x+5 from
 * y+2 to y+14 and its tip at (x+11, y+8).
 */
package com.dormedor.jsa.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class CompileIcon implements Icon 
{
  public void paintIcon(Component c, Graphics g, int x, int y) 
  {
    g.setColor(new Color(49,99,255));
    int px[]= new int[3];
    int py[]= new int[3];

    px[0]=x+5;py[0]=y+2;
    px[1]=x+5;py[1]=y+12+2;
    px[2]=x+10+1;py[2]=y+6+2;

    g.fillPolygon(px,py,3);
  }
 
  public int getIconWidth() 
  {
    return 16;
  }
 
  public int getIconHeight() 
  {
    return 16;
  }
}
