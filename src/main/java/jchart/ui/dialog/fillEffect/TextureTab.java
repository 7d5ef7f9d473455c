/*
 * Shows twelve texture swatches in a four-by-three grid and lets the user pick one with the mouse.
 * paintComponent draws each fixed cell through FillEffects with codes 50 to 61 and frames the
 * current pick, while this_mousePressed maps the hit cell to its code and a background color. The
 * pick is kept in effects and backColor, which setPreview copies into the parent dialog's
 * previewPanel before the parent is repainted. A double click also hands the pick to the parent
 * through setTEffectProperties.
 */
package jchart.ui.dialog.fillEffect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jchart.shapestyle.FillEffects;

/**
 * texture 효과에 대한 설정을 담당한다.
 * texture 효과 코드는 50부터 61까지이다.
 *
 */
public class TextureTab extends JPanel {
  /**
   * Must be non-null before any click or initConfig, since both reach its previewPanel and
   * repaint.
   */
  DialogFillEffects parent;

  JLabel lblTexture = new JLabel();

  FillEffects fillEffects = new FillEffects();

  /**
   * Starts at 0, outside the 50 to 61 range, until a click or initConfig sets it.
   */
  private byte effects = 0;
  private Color backColor = Color.white;

  /**
   * Cells of 58 by 47 pixels at columns x=25, 88, 151, 213 and rows y=30, 80, 130; the gaps keep
   * cells from overlapping, so a point hits at most one.
   */
  Rectangle texture1  = new Rectangle(25,30,58,47);
  Rectangle texture2  = new Rectangle(88,30,58,47);
  Rectangle texture3  = new Rectangle(151,30,58,47);
  Rectangle texture4  = new Rectangle(213,30,58,47);
  Rectangle texture5  = new Rectangle(25,80,58,47);
  Rectangle texture6  = new Rectangle(88,80,58,47);
  Rectangle texture7  = new Rectangle(151,80,58,47);
  Rectangle texture8  = new Rectangle(213,80,58,47);
  Rectangle texture9  = new Rectangle(25,130,58,47);
  Rectangle texture10 = new Rectangle(88,130,58,47);
  Rectangle texture11 = new Rectangle(151,130,58,47);
  Rectangle texture12 = new Rectangle(213,130,58,47);

  /**
   * If jbInit throws, the trace is printed and construction goes on, so updateLocale still sets
   * the label text.
   */
  public TextureTab(Locale locale, DialogFillEffects parent) {
    try {
      this.parent = parent;
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }

    // locale 설정
    updateLocale(locale);
  }

  void jbInit() throws Exception {
    // With a null layout the label's setBounds alone places it, at y=10 above the first row at
    // y=30.
    this.setLayout(null);

    lblTexture.setDisplayedMnemonic('T');
    lblTexture.setBounds(new Rectangle(25, 10, 80, 18));

    addListeners();
    setUp();
  }


  private void addListeners() {
    this.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        this_mousePressed(e);
      }
    });

  }

  private void setUp() {
    this.add(lblTexture, null);
  }

  /**
   * Accepts only codes 50 to 61; any other value leaves effects, the preview and the display
   * unchanged. backColor is not touched, so the preview keeps the last stored color.
   */
  protected void initConfig(byte newEffects) {
    if((newEffects >= 50) &&
       (newEffects <= 61)) {
      this.effects = newEffects;
      setPreview();
      parent.repaint();
    }
  }

  /**
   * Tests the cells in order and acts on the first hit; presses in the gaps or outside the grid do
   * nothing. For example, a press at (100, 90) misses row one (y 30 to 76), lands in texture6 (x
   * 88 to 145, y 80 to 126) and selects code 55 with color (218,153,133).
   */
  void this_mousePressed(MouseEvent e) {
    int x = e.getX();
    int y = e.getY();

    if(texture1.contains(x,y)) {
      changeTextureType(
          (byte) 50,
          new Color(193,201,211),
          e);
    }
    else if(texture2.contains(x,y)) {
      changeTextureType(
          (byte) 51,
          new Color(255,218,189),
          e);
    }
    else if(texture3.contains(x,y)) {
      changeTextureType(
          (byte) 52,
          new Color(255,218,189),
          e);
    }
    else if(texture4.contains(x,y)) {
      changeTextureType(
          (byte) 53,
          new Color(255,218,189),
          e);
    }
    else if(texture5.contains(x,y)) {
      changeTextureType(
          (byte) 54,
          new Color(207,177,115),
          e);
    }
    else if(texture6.contains(x,y)) {
      changeTextureType(
          (byte) 55,
          new Color(218,153,133),
          e);
    }
    else if(texture7.contains(x,y)) {
      changeTextureType(
          (byte) 56,
          new Color(210,217,212),
          e);
    }
    else if(texture8.contains(x,y)) {
      changeTextureType(
          (byte) 57,
          new Color(176,183,202),
          e);
    }
    else if(texture9.contains(x,y)) {
      changeTextureType(
          (byte) 58,
          new Color(193,201,211),
          e);
    }
    else if(texture10.contains(x,y)) {
      changeTextureType(
          (byte) 59,
          new Color(210,217,212),
          e);
    }
    else if(texture11.contains(x,y)) {
      changeTextureType(
          (byte) 60,
          new Color(225,218,189),
          e);
    }
    else if(texture12.contains(x,y)) {
      changeTextureType(
          (byte) 61,
          new Color(162,203,216),
          e);
    }
  }

  private void changeTextureType(byte newEffects, Color newBackColor, MouseEvent e) {
    // Any pick makes the dialog's OK button usable.
    parent.setEnabledOkButton(true);

    effects = newEffects;
    backColor = newBackColor;
    // The fields are set first so setPreview passes the new code and color; repainting the parent
    // then redraws the dialog, preview included.
    setPreview();
    parent.repaint();

    // The press that ends a double click has a count of 2 or more, so the first press has already
    // selected and previewed this cell.
    if(e.getClickCount() >= 2)      // double click
      parent.setTEffectProperties();
  }

  /**
   * Does not repaint, so callers follow it with parent.repaint().
   */
  public void setPreview() {
    parent.previewPanel.setEffects(effects);
    parent.previewPanel.setBackColor(backColor);
  }

  /**
   * Stores the code without initConfig's range check and without updating the preview.
   */
  public void setEffects(byte newEffects) {
    effects = newEffects;
  }

  public byte getEffects() {
    return effects;
  }

  /**
   * The preview sees the color only on the next setPreview.
   */
  public void setBackColor(Color newBackColor) {
    backColor = newBackColor;
  }

  public Color getBackColor() {
    return backColor;
  }

  /**
   * Draws a sunken 3D frame three pixels outside the cell whose TX constant equals effects;
   * texture1, for example, gets a frame at (22, 27) sized 63 by 52. If effects matches no
   * constant, nothing is drawn.
   */
  private void drawSelectedRect(Graphics2D g) {
    if(effects == FillEffects.TX_1) {
      g.draw3DRect(texture1.x-3,texture1.y-3,texture1.width+5,texture1.height+5,false);
    }
    else if(effects == FillEffects.TX_2) {
      g.draw3DRect(texture2.x-3,texture2.y-3,texture2.width+5,texture2.height+5,false);
    }
    else if(effects == FillEffects.TX_3) {
      g.draw3DRect(texture3.x-3,texture3.y-3,texture3.width+5,texture3.height+5,false);
    }
    else if(effects == FillEffects.TX_4) {
      g.draw3DRect(texture4.x-3,texture4.y-3,texture4.width+5,texture4.height+5,false);
    }
    else if(effects == FillEffects.TX_5) {
      g.draw3DRect(texture5.x-3,texture5.y-3,texture5.width+5,texture5.height+5,false);
    }
    else if(effects == FillEffects.TX_6) {
      g.draw3DRect(texture6.x-3,texture6.y-3,texture6.width+5,texture6.height+5,false);
    }
    else if(effects == FillEffects.TX_7) {
      g.draw3DRect(texture7.x-3,texture7.y-3,texture7.width+5,texture7.height+5,false);
    }
    else if(effects == FillEffects.TX_8) {
      g.draw3DRect(texture8.x-3,texture8.y-3,texture8.width+5,texture8.height+5,false);
    }
    else if(effects == FillEffects.TX_9) {
      g.draw3DRect(texture9.x-3,texture9.y-3,texture9.width+5,texture9.height+5,false);
    }
    else if(effects == FillEffects.TX_10) {
      g.draw3DRect(texture10.x-3,texture10.y-3,texture10.width+5,texture10.height+5,false);
    }
    else if(effects == FillEffects.TX_11) {
      g.draw3DRect(texture11.x-3,texture11.y-3,texture11.width+5,texture11.height+5,false);
    }
    else if(effects == FillEffects.TX_12) {
      g.draw3DRect(texture12.x-3,texture12.y-3,texture12.width+5,texture12.height+5,false);
    }
  }

  public void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D) graphics;

    // A black outline one pixel up and left, then a white one at the cell's origin, gives each
    // cell a two-tone edge.
    g.setColor(Color.black);
    g.drawRect(texture1.x-1,texture1.y-1,texture1.width,texture1.height);
    g.drawRect(texture2.x-1,texture2.y-1,texture2.width,texture2.height);
    g.drawRect(texture3.x-1,texture3.y-1,texture3.width,texture3.height);
    g.drawRect(texture4.x-1,texture4.y-1,texture4.width,texture4.height);
    g.drawRect(texture5.x-1,texture5.y-1,texture5.width,texture5.height);
    g.drawRect(texture6.x-1,texture6.y-1,texture6.width,texture6.height);
    g.drawRect(texture7.x-1,texture7.y-1,texture7.width,texture7.height);
    g.drawRect(texture8.x-1,texture8.y-1,texture8.width,texture8.height);
    g.drawRect(texture9.x-1,texture9.y-1,texture9.width,texture9.height);
    g.drawRect(texture10.x-1,texture10.y-1,texture10.width,texture10.height);
    g.drawRect(texture11.x-1,texture11.y-1,texture11.width,texture11.height);
    g.drawRect(texture12.x-1,texture12.y-1,texture12.width,texture12.height);

    g.setColor(Color.white);
    g.drawRect(texture1.x,texture1.y,texture1.width,texture1.height);
    g.drawRect(texture2.x,texture2.y,texture2.width,texture2.height);
    g.drawRect(texture3.x,texture3.y,texture3.width,texture3.height);
    g.drawRect(texture4.x,texture4.y,texture4.width,texture4.height);
    g.drawRect(texture5.x,texture5.y,texture5.width,texture5.height);
    g.drawRect(texture6.x,texture6.y,texture6.width,texture6.height);
    g.drawRect(texture7.x,texture7.y,texture7.width,texture7.height);
    g.drawRect(texture8.x,texture8.y,texture8.width,texture8.height);
    g.drawRect(texture9.x,texture9.y,texture9.width,texture9.height);
    g.drawRect(texture10.x,texture10.y,texture10.width,texture10.height);
    g.drawRect(texture11.x,texture11.y,texture11.width,texture11.height);
    g.drawRect(texture12.x,texture12.y,texture12.width,texture12.height);

    // Codes 50 to 61 go to texture1 through texture12, the same pairing this_mousePressed uses.
    fillEffects.draw((byte) 50, texture1, g);
    fillEffects.draw((byte) 51, texture2, g);
    fillEffects.draw((byte) 52, texture3, g);
    fillEffects.draw((byte) 53, texture4, g);
    fillEffects.draw((byte) 54, texture5, g);
    fillEffects.draw((byte) 55, texture6, g);
    fillEffects.draw((byte) 56, texture7, g);
    fillEffects.draw((byte) 57, texture8, g);
    fillEffects.draw((byte) 58, texture9, g);
    fillEffects.draw((byte) 59, texture10, g);
    fillEffects.draw((byte) 60, texture11, g);
    fillEffects.draw((byte) 61, texture12, g);

    // Drawn last so the frame sits on top of the swatches.
    drawSelectedRect(g);
  }

  public void updateLocale(Locale locale) {
    // getString throws MissingResourceException if the bundle lacks the textureLbl key.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
         "com/dormedor/dialog/filleffects/bundle/TextureTabBundle", locale);

    lblTexture.setText(bundle.getString("textureLbl"));
  }
}
