/*
 * Lays the utility's basic colours out row by row in a grid of 8 columns and 18-pixel cells inside
 * a 2-pixel margin, and keeps the cell under the mouse in hoverIndex so painting can frame it.
 * Mouse events map pixels to a colour index through indexAt, which returns -1 off the grid.
 * Listeners are kept without duplicates.
 */
package com.dormedor.jsa;

import jchart.util.ColorUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The swatch grid shown in the popup of an EffectComboBox. A click gives the colour to the owner,
 * hides the owner's popup and then notifies the action listeners, with the picker as source.
 */
public class ColorPicker extends JPanel {
  private static final int ROWS = 5;
  private static final int COLS = 8;
  private static final int CELL = 18;

  private EffectComboBox owner;
  private Color[] colors;
  private int hoverIndex = -1;
  private Vector listeners = new Vector();

  public ColorPicker(EffectComboBox owner) {
    this.owner = owner;
    int[][] basic = ColorUtility.getUtility().basicColor;
    colors = new Color[basic.length];
    for (int i = 0; i < basic.length; i++) {
      colors[i] = new Color(basic[i][0], basic[i][1], basic[i][2]);
    }
    // 8 × 18 + 4 = 148 wide and 5 × 18 + 4 = 94 high; the 4 is the 2-pixel margin on each side,
    // and setting all three sizes keeps layouts from stretching the grid.
    Dimension size = new Dimension(COLS * CELL + 4, ROWS * CELL + 4);
    setPreferredSize(size);
    setMinimumSize(size);
    setMaximumSize(size);
    MouseAdapter adapter = new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        int index = indexAt(e.getX(), e.getY());
        // The pick happens on release, not press; a release outside every cell gives -1 and does
        // nothing.
        if (index >= 0) picked(colors[index]);
      }
      public void mouseMoved(MouseEvent e) {
        int index = indexAt(e.getX(), e.getY());
        if (index != hoverIndex) {
          hoverIndex = index;
          repaint();
        }
      }
      public void mouseExited(MouseEvent e) {
        hoverIndex = -1;
        repaint();
      }
    };
    addMouseListener(adapter);
    addMouseMotionListener(adapter);
  }

  private int indexAt(int x, int y) {
    // For x = 40, y = 25: c = 38 / 18 = 2, r = 23 / 18 = 1, index = 1 × 8 + 2 = 10. The x < 2 test
    // is needed because division truncates toward zero, so x = 1 would otherwise give column 0.
    int c = (x - 2) / CELL, r = (y - 2) / CELL;
    if (x < 2 || y < 2 || c >= COLS || r >= ROWS) return -1;
    int index = r * COLS + c;
    return index < colors.length ? index : -1;
  }

  /**
   * The owner takes the colour first, so listeners can read it from the owner.
   */
  private void picked(Color c) {
    owner.setColor(c);
    owner.popup.setVisible(false);
    notifyActionListeners();
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Color shadow = UIManager.getColor("Button.shadow");
    if (shadow == null) shadow = Color.gray;
    for (int i = 0; i < colors.length; i++) {
      int x = 2 + (i % COLS) * CELL, y = 2 + (i / COLS) * CELL;
      g.setColor(colors[i]);
      // The swatch is 12 × 12 inside the cell, and its outline is one less because drawRect spans
      // width + 1 pixels.
      g.fillRect(x + 3, y + 3, CELL - 6, CELL - 6);
      g.setColor(shadow);
      g.drawRect(x + 3, y + 3, CELL - 7, CELL - 7);
      if (i == hoverIndex) {
        g.setColor(Color.black);
        g.drawRect(x + 1, y + 1, CELL - 3, CELL - 3);
      }
    }
  }

  public void addActionListener(ActionListener listener) {
    if (!listeners.contains(listener))
      listeners.addElement(listener);
  }

  public void removeActionListener(ActionListener listener) {
    listeners.removeElement(listener);
  }

  private void notifyActionListeners() {
    // Iterating a copy lets a listener add or remove listeners during its callback.
    Vector copyOfListeners = (Vector) listeners.clone();
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "color");
    for (int i = 0; i < copyOfListeners.size(); i++) {
      ((ActionListener) copyOfListeners.elementAt(i)).actionPerformed(event);
    }
  }
}
