/*
 * Paints an etched horizontal rule: a line in the look-and-feel shadow colour across the vertical
 * middle, and a highlight-coloured line one pixel below it, both drawn from x 0 to the length
 * given at construction.
 */
package jchart.ui.component;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class HLine extends JPanel {
   int lenth;

   public HLine(int len) {
      lenth = len;
   }

   public void paintComponent(Graphics graphics) {
      Graphics2D g = (Graphics2D) graphics;

      int y = getHeight() / 2;
      g.setColor(UIManager.getColor(("Button.shadow")));
      g.drawLine(0, y, lenth, y);
      g.setColor(UIManager.getColor(("Button.highlight")));
      g.drawLine(0, y + 1, lenth, y + 1);
   }
}
