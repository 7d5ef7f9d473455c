package com.dormedor.component;

import jchart.util.ColorUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A grid of colour swatches. The cells share out whatever bounds the panel has; hovering
 * highlights a cell and a click makes its colour current and notifies the action listeners.
 */
public class ColorPanel extends javax.swing.JPanel {
  public static final String COLOR = "color";
  public static final int CELL_SIZE = 18;

  private int rows;
  private int cols;
  /**
   * The colours row by row: cell (r, c) holds colors[r * cols + c].
   */
  private Color[] colors;
  private Color currentColor;
  /**
   * The framed cell, or -1 for none.
   */
  private int framedIndex = -1;
  private int hoverIndex = -1;
  private Vector listeners = new Vector();

  /**
   * The 40 standard colours, 5 rows of 8.
   */
  public ColorPanel() {
    int[][] basic = ColorUtility.getUtility().basicColor;
    Color[] list = new Color[basic.length];
    for (int i = 0; i < basic.length; i++) {
      list[i] = new Color(basic[i][0], basic[i][1], basic[i][2]);
    }
    init(5, 8, list);
  }

  /**
   * The colours are taken in array order ([0][0], [0][1], [1][0] ...) and laid out row by row:
   * eight pairs with (2, 8) give two rows of eight.
   */
  public ColorPanel(int rows, int cols, Color[][] colors) {
    Vector list = new Vector();
    for (int i = 0; i < colors.length; i++) {
      for (int j = 0; j < colors[i].length; j++) {
        list.addElement(colors[i][j]);
      }
    }
    Color[] array = new Color[list.size()];
    list.copyInto(array);
    init(rows, cols, array);
  }

  private void init(int rows, int cols, Color[] colors) {
    this.rows = rows;
    this.cols = cols;
    this.colors = colors;
    setPreferredSize(new Dimension(cols * CELL_SIZE, rows * CELL_SIZE));
    setOpaque(false);
    MouseAdapter adapter = new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        if (!contains(e.getX(), e.getY())) return;
        int index = indexAt(e.getX(), e.getY());
        if (index >= 0) cellClicked(index);
      }
      public void mouseMoved(MouseEvent e) {
        setHoverIndex(indexAt(e.getX(), e.getY()));
      }
      public void mouseDragged(MouseEvent e) {
        setHoverIndex(indexAt(e.getX(), e.getY()));
      }
      public void mouseExited(MouseEvent e) {
        setHoverIndex(-1);
      }
    };
    addMouseListener(adapter);
    addMouseMotionListener(adapter);
  }

  private void setHoverIndex(int index) {
    if (index != hoverIndex) {
      hoverIndex = index;
      repaint();
    }
  }

  /**
   * The cell under (x, y), or -1 outside the grid or on a cell without a colour.
   */
  private int indexAt(int x, int y) {
    if (getWidth() <= 0 || getHeight() <= 0 || x < 0 || y < 0) return -1;
    int c = x * cols / getWidth();
    int r = y * rows / getHeight();
    if (c >= cols || r >= rows) return -1;
    int index = r * cols + c;
    return index < colors.length ? index : -1;
  }

  private int indexOf(Color color) {
    if (color == null) return -1;
    for (int i = 0; i < colors.length; i++) {
      if (color.equals(colors[i])) return i;
    }
    return -1;
  }

  /**
   * A click makes the colour current and notifies the listeners. In a popup menu the path is then
   * cleared, which closes the popup.
   */
  private void cellClicked(int index) {
    currentColor = colors[index];
    framedIndex = index;
    repaint();
    notifyActionListeners();
    if (SwingUtilities.getAncestorOfClass(JPopupMenu.class, this) != null) {
      MenuSelectionManager.defaultManager().clearSelectedPath();
    }
  }

  public Color getColor() {
    return currentColor;
  }

  /**
   * Makes the colour current and frames its cell; null clears both.
   */
  public void setColor(Color color) {
    currentColor = color;
    framedIndex = indexOf(color);
    repaint();
  }

  /**
   * Frames the matching cell without changing the current colour; null removes the frame.
   */
  public void setDefaultColor(Color color) {
    framedIndex = indexOf(color);
    repaint();
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    int w = getWidth(), h = getHeight();
    Color shadow = UIManager.getColor("Button.shadow");
    if (shadow == null) shadow = Color.gray;
    for (int i = 0; i < colors.length && i < rows * cols; i++) {
      int r = i / cols, c = i % cols;
      int x0 = c * w / cols, x1 = (c + 1) * w / cols;
      int y0 = r * h / rows, y1 = (r + 1) * h / rows;
      int cw = x1 - x0, ch = y1 - y0;
      g.setColor(colors[i]);
      g.fillRect(x0 + 3, y0 + 3, cw - 6, ch - 6);
      g.setColor(shadow);
      g.drawRect(x0 + 3, y0 + 3, cw - 7, ch - 7);
      if (i == framedIndex) {
        g.setColor(Color.black);
        g.drawRect(x0 + 1, y0 + 1, cw - 3, ch - 3);
      }
      if (i == hoverIndex) {
        g.setColor(Color.white);
        g.drawLine(x0, y0, x1 - 1, y0);
        g.drawLine(x0, y0, x0, y1 - 1);
        g.setColor(shadow.darker());
        g.drawLine(x0, y1 - 1, x1 - 1, y1 - 1);
        g.drawLine(x1 - 1, y0, x1 - 1, y1 - 1);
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
    Vector copyOfListeners = (Vector) listeners.clone();
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, COLOR);
    for (int i = 0; i < copyOfListeners.size(); i++) {
      ((ActionListener) copyOfListeners.elementAt(i)).actionPerformed(event);
    }
  }
}
