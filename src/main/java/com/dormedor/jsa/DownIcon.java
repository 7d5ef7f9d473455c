/*
 * Draws a filled black downward triangle in a 14 by 14 area, with its apex at (x+7, y+12) and its
 * base from (x+3, y+2) to (x+11, y+2).
 */
package com.dormedor.jsa;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class DownIcon implements Icon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
	
		g.setColor(Color.black);
		int[] px = new int[3];
		int[] py = new int[3];

		px[0]=x+7;
					py[0]=y+12;
		px[1]=x+3; 
					py[1]=y+2;
					px[2]=x+11;
		py[2]=y+2;

		g.fillPolygon(px,py,3);
	}   

	public int getIconWidth() { return 14;}

	public int getIconHeight() { return 14;}

}
