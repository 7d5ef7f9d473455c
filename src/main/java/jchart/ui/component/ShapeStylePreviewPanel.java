package jchart.ui.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

import jchart.shapestyle.FillEffect;
import jchart.shapestyle.FillEffects;
import jchart.shapestyle.ShapeStyle;

/**
 * Holds the working copy of the ShapeStyle edited in a pattern tab and paints a sample of it. The
 * border and interior panels push every edit here, and the pattern tab reads the result back
 * with getShapeStyle.
 */
public class ShapeStylePreviewPanel extends JPanel {

  /** Modes, as PatternTab numbers them. */
  public static final byte LINE_MODE = 0;
  public static final byte AREA_MODE = 1;
  public static final byte AXIS_MODE = 2;
  public static final byte TABLE_MODE = 3;

  private byte mode;

  /** The edited copy; a default style until setShapeStyle is called. */
  private ShapeStyle shapeStyle = new ShapeStyle();

  /**
   * The fill effect picked in the Fill Effects dialog, or null. This field is the only store:
   * InteriorPanel clears it directly after a plain colour pick.
   */
  public FillEffect fillEffect;

  /** Last line values, restored when the line comes back from NONE. */
  private Color lastLineColor;
  private float lastLineWidth;
  private byte lastLineDashStyle;

  // data table sample flags
  private boolean showLegendKey;
  private boolean hasBorderHorizontal;
  private boolean hasBorderVertical;
  private boolean hasBorderOutLine;

  public ShapeStylePreviewPanel(byte mode) {
    this.mode = mode;
    rememberLine();
  }

  /**
   * Keeps a copy, so that a cancelled dialog leaves the element's style untouched.
   */
  public void setShapeStyle(ShapeStyle style) {
    shapeStyle = style.getClone();
    fillEffect = shapeStyle.getFillEffectType() != FillEffects.NONE ? shapeStyle.getFillEffect() : null;
    rememberLine();
  }

  /**
   * The edited copy, with the chosen fill effect applied.
   */
  public ShapeStyle getShapeStyle() {
    if (fillEffect != null) {
      // An effect is painted only over a fill, so a style without fill gets its automatic colour.
      if (shapeStyle.getFillColor() == null) {
        shapeStyle.setFillColor(shapeStyle.getFillAutoColor());
      }
      shapeStyle.setFillEffect(fillEffect.create());
      shapeStyle.setAreaType(ShapeStyle.CUSTOM);
    }
    return shapeStyle;
  }

  /**
   * Takes the line values of the style; a style without line starts from its automatic ones.
   */
  private void rememberLine() {
    if (shapeStyle.isNoneLine()) {
      lastLineColor = shapeStyle.getLineAutoColor();
      lastLineWidth = ShapeStyle.getLineWidth(shapeStyle.getLineAutoWidth());
      lastLineDashStyle = shapeStyle.getLineAutoDashStyle();
    } else {
      lastLineColor = shapeStyle.getLineColor();
      lastLineWidth = shapeStyle.getLineWidth();
      lastLineDashStyle = shapeStyle.getLineDashStyle();
    }
  }

  public void setBorderColor(Color color) {
    lastLineColor = color;
    shapeStyle.setLineColor(color);
  }

  public void setBorderWidth(float width) {
    lastLineWidth = width;
    shapeStyle.setLineWidth(width);
  }

  public void setBorderDashStyle(byte dashStyle) {
    lastLineDashStyle = dashStyle;
    shapeStyle.setLineDashStyle(dashStyle);
  }

  public void setAutoLine() {
    setLineType(ShapeStyle.AUTO);
  }

  public void setNoneLine() {
    setLineType(ShapeStyle.NONE);
  }

  public void setCustomLine() {
    setLineType(ShapeStyle.CUSTOM);
  }

  /**
   * ShapeStyle.setLineType(NONE) drops the stroke and colour, so any other type gets the last
   * width, dash style and colour back. The width goes first: a dash style needs a stroke.
   */
  private void setLineType(byte lineType) {
    shapeStyle.setLineType(lineType);
    if (lineType != ShapeStyle.NONE) {
      shapeStyle.setLineWidth(lastLineWidth);
      shapeStyle.setLineDashStyle(lastLineDashStyle);
      shapeStyle.setLineColor(lastLineColor);
    }
  }

  public void setShadow(boolean hasShadow) {
    shapeStyle.setShade(hasShadow);
  }

  /**
   * Null means no area. The automatic colour (the Automatic radio sends exactly that) makes the
   * area automatic, any other colour custom. Either way a chosen fill effect is dropped.
   */
  public void setBackColor(Color color) {
    fillEffect = null;
    if (color == null) {
      shapeStyle.setAreaType(ShapeStyle.NONE);
      return;
    }
    shapeStyle.setFillColor(color);
    if (color.equals(shapeStyle.getFillAutoColor())) {
      shapeStyle.setAreaType(ShapeStyle.AUTO);
    } else {
      shapeStyle.setAreaType(ShapeStyle.CUSTOM);
    }
  }

  public FillEffect getFillEffect() {
    return fillEffect;
  }

  public void setFillEffect(FillEffect effect) {
    fillEffect = effect;
  }

  public byte getMode() {
    return mode;
  }

  public boolean getShowLegendKey() {
    return showLegendKey;
  }

  public void setShowLegendKey(boolean showLegendKey) {
    this.showLegendKey = showLegendKey;
  }

  public boolean getHasBorderHorizontal() {
    return hasBorderHorizontal;
  }

  public void setHasBorderHorizontal(boolean hasBorderHorizontal) {
    this.hasBorderHorizontal = hasBorderHorizontal;
  }

  public boolean getHasBorderVertical() {
    return hasBorderVertical;
  }

  public void setHasBorderVertical(boolean hasBorderVertical) {
    this.hasBorderVertical = hasBorderVertical;
  }

  public boolean getHasBorderOutLine() {
    return hasBorderOutLine;
  }

  public void setHasBorderOutLine(boolean hasBorderOutLine) {
    this.hasBorderOutLine = hasBorderOutLine;
  }

  public void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g2 = (Graphics2D) graphics;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    ShapeStyle style = getShapeStyle();
    int w = getWidth();
    int h = getHeight();
    switch (mode) {
    case AREA_MODE:
      // Room is left below and right for the 5-pixel shade.
      style.paint(g2, 1f, new Rectangle(10, 5, w - 26, h - 16));
      break;
    case TABLE_MODE:
      paintTable(g2, style, w, h);
      break;
    default:
      style.paint(g2, 1f, new Line2D.Float(10, h / 2, w - 10, h / 2));
      break;
    }
  }

  /**
   * A small 3x3 grid whose inner lines and outline follow the border flags, with a legend key in
   * each row of the first column when it is shown.
   */
  private void paintTable(Graphics2D g2, ShapeStyle style, int w, int h) {
    int cols = 3, rows = 3;
    int x = 8, y = 6;
    int cw = (w - 16) / cols, rh = (h - 12) / rows;
    if (hasBorderHorizontal) {
      for (int r = 1; r < rows; r++) {
        style.paint(g2, 1f, new Line2D.Float(x, y + r * rh, x + cols * cw, y + r * rh));
      }
    }
    if (hasBorderVertical) {
      for (int c = 1; c < cols; c++) {
        style.paint(g2, 1f, new Line2D.Float(x + c * cw, y, x + c * cw, y + rows * rh));
      }
    }
    if (hasBorderOutLine) {
      Shape outline = new Rectangle(x, y, cols * cw, rows * rh);
      ShapeStyle lineOnly = style.getClone();
      lineOnly.setAreaType(ShapeStyle.NONE);
      lineOnly.paint(g2, 1f, outline);
    }
    if (showLegendKey) {
      Color[] keys = { new Color(153, 153, 255), new Color(153, 51, 102), new Color(255, 255, 204) };
      Color bk = g2.getColor();
      for (int r = 0; r < rows; r++) {
        g2.setColor(keys[r]);
        g2.fillRect(x + 4, y + r * rh + rh / 2 - 3, 6, 6);
      }
      g2.setColor(bk);
    }
  }
}
