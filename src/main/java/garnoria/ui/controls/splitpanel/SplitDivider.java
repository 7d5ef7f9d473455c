package garnoria.ui.controls.splitpanel;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The bar between the two sides of a SplitPanel. It paints a raised bar with a short grip in the
 * middle, in the current look and feel's control colours; SplitPanel attaches the drag listeners.
 */
public class SplitDivider extends JPanel {

  public SplitDivider() {
    setOpaque(true);
  }

  public void updateUI() {
    super.updateUI();
    setBackground(UIManager.getColor("control"));
  }

  protected void paintComponent(Graphics g) {
    int w = getWidth();
    int h = getHeight();
    Color control = UIManager.getColor("control");
    Color highlight = UIManager.getColor("controlLtHighlight");
    Color shadow = UIManager.getColor("controlShadow");
    Color dark = UIManager.getColor("controlDkShadow");
    if(control == null) control = getBackground();
    if(highlight == null) highlight = Color.white;
    if(shadow == null) shadow = Color.gray;
    if(dark == null) dark = Color.darkGray;

    g.setColor(control);
    g.fillRect(0, 0, w, h);
    // raised edges
    g.setColor(highlight);
    g.drawLine(0, 0, w - 1, 0);
    g.drawLine(0, 0, 0, h - 1);
    g.setColor(dark);
    g.drawLine(w - 1, 0, w - 1, h - 1);
    g.drawLine(0, h - 1, w - 1, h - 1);
    g.setColor(shadow);
    g.drawLine(w - 2, 1, w - 2, h - 2);
    g.drawLine(1, h - 2, w - 2, h - 2);

    // grip: dots along the long side, in the middle
    boolean vertical = h >= w;
    int len = vertical ? h : w;
    int across = vertical ? w : h;
    int c = across / 2 - 1;
    int start = len / 2 - 10;
    for(int i = start; i < start + 20; i += 4) {
      if(vertical) {
        g.setColor(highlight);
        g.fillRect(c, i, 1, 1);
        g.setColor(shadow);
        g.fillRect(c + 1, i + 1, 1, 1);
      }
      else {
        g.setColor(highlight);
        g.fillRect(i, c, 1, 1);
        g.setColor(shadow);
        g.fillRect(i + 1, c + 1, 1, 1);
      }
    }
  }
}
