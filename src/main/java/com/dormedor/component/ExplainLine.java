package com.dormedor.component;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A section heading: the text, then an etched line (dark gray over white, like HLine) from the
 * end of the text to the right edge, at the middle of the text.
 */
public class ExplainLine extends JPanel {
  private String text = "";
  private static final int GAP = 5;

  public ExplainLine() {
    this("");
  }

  public ExplainLine(String text) {
    setText(text);
  }

  public void setText(String text) {
    this.text = text == null ? "" : text;
    repaint();
  }

  public String getText() {
    return text;
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setFont(UIManager.getFont("Label.font"));
    FontMetrics fm = g.getFontMetrics();
    // The text is centred vertically; the line starts GAP pixels after it.
    int y = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
    g.setColor(UIManager.getColor("Label.foreground"));
    g.drawString(text, 0, y);

    int lx = text.length() == 0 ? 0 : fm.stringWidth(text) + GAP;
    int ly = getHeight() / 2;
    g.setColor(Color.darkGray);
    g.drawLine(lx, ly, getWidth() - 1, ly);
    g.setColor(Color.white);
    g.drawLine(lx, ly + 1, getWidth() - 1, ly + 1);
  }
}
