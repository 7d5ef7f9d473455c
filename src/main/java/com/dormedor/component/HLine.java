/*
 * Paints an etched rule of length lenth: a dark gray line at y 0 over a white line at y 1.
 */
package com.dormedor.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class HLine extends JPanel {
  int lenth;
  public HLine(int len) {
  	lenth = len;
  }

  public void paintComponent(Graphics g) {

    Graphics2D g2D = (Graphics2D)g;
	  g2D.setColor(Color.darkGray);
    g2D.drawLine(0,0, lenth, 0);

	  g2D.setColor(Color.white);
    g2D.drawLine(0,1, lenth, 1);

  }
}
