/*
 * Turns a one-byte fill-effect code into an AWT paint, then either fills a rectangle with it or
 * only installs it on a Graphics2D. The draw and apply families share one range-based dispatch:
 * code 1 is a solid color, 2 to 49 are gradients, 50 to 61 are textures, 62 to 109 are patterns
 * and 110 is a picture. Gradients are computed from the target bounds. Textures are numbered
 * images tiled at their natural size. Patterns are tiny tiles painted pixel by pixel, and pictures
 * are stretched over the target rectangle. draw fills at once, while apply leaves the paint on g
 * so the caller can fill or stroke any Shape afterwards; the texture and picture paths pass the
 * instance itself as image observer and MediaTracker component.
 */
package jchart.shapestyle;

import com.dormedor.TUtil;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jchart.ui.ChartResource;

import org.openjoffice.util.ResourceBundle;

/**
 * Fill Effects<br>
 * <br>
 * Draws or applies solid color, gradient, texture, pattern and picture fills.
 */

public class FillEffects extends JPanel {
  /**
   * Fill-effect codes. The dispatchers test contiguous ranges, so each family's numbers must stay
   * gapless and must not overlap another family's range. Gradients take 2..49 as sixteen groups of
   * three: one group for each direction letter (H, V, U, D) and variant 1 to 4, each holding
   * ONECOLOR, TWOCOLOR and PRESET. applyGradient picks the geometry by group only, so the three
   * codes of a group give the same paint from the colors passed in. TX_1..TX_12 are 50..61,
   * PT_1..PT_48 are 62..109 and PICTURE is 110. NONE matches no branch, so draw and apply do
   * nothing for it.
   */
  public static final byte NONE = 0,
  /** FillStyle.COLOR The background is a solid color */
  COLOR = 1,
  /** FillStyle.AUTO */
  AUTO = 2,
  /** FillStyle.GRADIENT gradient fill type */
  GH_ONECOLOR_1 = 2, GH_TWOCOLOR_1 = 3, GH_PRESET_1 = 4, GH_ONECOLOR_2 = 5,
    GH_TWOCOLOR_2 = 6, GH_PRESET_2 = 7, GH_ONECOLOR_3 = 8, GH_TWOCOLOR_3 = 9,
    GH_PRESET_3 = 10, GH_ONECOLOR_4 = 11, GH_TWOCOLOR_4 = 12, GH_PRESET_4 = 13,
    GV_ONECOLOR_1 = 14, GV_TWOCOLOR_1 = 15, GV_PRESET_1 = 16, GV_ONECOLOR_2 = 17,
    GV_TWOCOLOR_2 = 18, GV_PRESET_2 = 19, GV_ONECOLOR_3 = 20, GV_TWOCOLOR_3 = 21,
    GV_PRESET_3 = 22, GV_ONECOLOR_4 = 23, GV_TWOCOLOR_4 = 24, GV_PRESET_4 = 25,
    GU_ONECOLOR_1 = 26, GU_TWOCOLOR_1 = 27, GU_PRESET_1 = 28, GU_ONECOLOR_2 = 29,
    GU_TWOCOLOR_2 = 30, GU_PRESET_2 = 31, GU_ONECOLOR_3 = 32, GU_TWOCOLOR_3 = 33,
    GU_PRESET_3 = 34, GU_ONECOLOR_4 = 35, GU_TWOCOLOR_4 = 36, GU_PRESET_4 = 37,
    GD_ONECOLOR_1 = 38, GD_TWOCOLOR_1 = 39, GD_PRESET_1 = 40, GD_ONECOLOR_2 = 41,
    GD_TWOCOLOR_2 = 42, GD_PRESET_2 = 43, GD_ONECOLOR_3 = 44, GD_TWOCOLOR_3 = 45,
    GD_PRESET_3 = 46, GD_ONECOLOR_4 = 47, GD_TWOCOLOR_4 = 48, GD_PRESET_4 = 49,
    /* FillStyle.TEXTURE predefined texture filling effects */
    TX_1 = 50, TX_2 = 51,
    TX_3 = 52, TX_4 = 53, TX_5 = 54, TX_6 = 55, TX_7 = 56, TX_8 = 57,
    TX_9 = 58, TX_10 = 59, TX_11 = 60, TX_12 = 61,
    /** FillStyle.PATTERN predefined bitmap fill patterns */
    PT_1 = 62, PT_2 = 63, PT_3 = 64, PT_4 = 65, PT_5 = 66, PT_6 = 67, PT_7 = 68, PT_8 = 69,
    PT_9 = 70, PT_10 = 71, PT_11 = 72, PT_12 = 73, PT_13 = 74, PT_14 = 75,
    PT_15 = 76, PT_16 = 77, PT_17 = 78, PT_18 = 79, PT_19 = 80, PT_20 = 81,
    PT_21 = 82, PT_22 = 83, PT_23 = 84, PT_24 = 85, PT_25 = 86, PT_26 = 87,
    PT_27 = 88, PT_28 = 89, PT_29 = 90, PT_30 = 91, PT_31 = 92, PT_32 = 93,
    PT_33 = 94, PT_34 = 95, PT_35 = 96, PT_36 = 97, PT_37 = 98, PT_38 = 99,
    PT_39 = 100, PT_40 = 101, PT_41 = 102, PT_42 = 103, PT_43 = 104,
    PT_44 = 105, PT_45 = 106, PT_46 = 107, PT_47 = 108, PT_48 = 109,
    /** FillStyle.BITMAP bitmap fill */
    PICTURE = 110;

  /**
   * Image texture directory
   */
  public final static String TEXTURE_IMAGE_DIR = new String("images/textures/");

  /*
   * This value stores the byte array of the image.
   */
  private byte[] pix;

  /**
   * Loaded once, when the class initialises, with the locale ChartResource reports at that moment.
   * Because this field and presetsName are static, a later locale change does not alter the names
   * already read.
   */
  private static java.util.ResourceBundle bundle = ResourceBundle
      .getBundle("com/dormedor/tgraphics/FillEffectsBundle", ChartResource.getLocale());

  /**
   * Localised names, read from the bundle's FillEffectsType string array during class
   * initialisation.
   */
  public final static String[] presetsName = bundle.getStringArray("FillEffectsType");
  /**
   * Eight rows of two colors, in start and end order. The gradient methods only ever use the
   * colors passed to them, so a row takes effect only when a caller supplies its two entries as
   * startColor and endColor.
   */
  public final static Color[][] presetsColor = { { new Color(3, 0, 130), new Color(255, 130, 0) },
      { new Color(0, 0, 3), new Color(255, 191, 0) }, { new Color(0, 0, 3), new Color(140, 61, 145) },
      { new Color(94, 158, 255), new Color(255, 235, 250) }, { new Color(4, 212, 170), new Color(0, 92, 191) },
      { new Color(255, 239, 0), new Color(77, 8, 8) }, { new Color(219, 233, 205), new Color(21, 107, 19) },
      { new Color(213, 176, 154), new Color(102, 48, 18) } };

  /**
   * Needs no setup: the drawing methods read only static data and their own arguments, and keep
   * nothing between calls.
   */
  public FillEffects() {
  }

  /**
   * Unpacks the rectangle and passes width - 1 and height - 1, so a 10 by 10 rect fills a 9 by 9
   * area from its corner. The texture-only and picture-only overloads below pass the size
   * unchanged.
   */
  public void draw(byte fillEffectType, Rectangle rect, Color startColor, Color endColor, Graphics2D g) {
    draw(fillEffectType, rect.x, rect.y, rect.width - 1, rect.height - 1, startColor, endColor, g);
  }

  /**
   * Picks one painter by the code's range and fills at once. startColor serves as the solid color,
   * the pattern background and the gradient's first color; endColor serves as the pattern
   * foreground and the gradient's second color. PICTURE and any code outside every range fall
   * through and draw nothing, since this overload has no image to use.
   */
  public void draw(byte fillEffectType, int x, int y, int width, int height, Color startColor, Color endColor,
      Graphics2D g) {
    if (fillEffectType == COLOR) {
      drawColor(x, y, width, height, startColor, g);
    } else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
      // Each texture fill goes through getImageTexture, so the image is fetched and buffered again
      // on every call.
      drawTexture(fillEffectType, x, y, width, height, g);
    }
    // Predefined bitmap fill patterns
    else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
      drawPattern(fillEffectType, x, y, width, height, startColor, endColor, g);
    }
    // Gradient fill type
    else if ((fillEffectType >= GH_ONECOLOR_1) && (fillEffectType <= GD_PRESET_4)) {
      // Every code from 2 through 49 lands here, whichever of ONECOLOR, TWOCOLOR or PRESET it
      // names.
      drawGradient(fillEffectType, x, y, width, height, startColor, endColor, g);
    }
  }

  /**
   * Same shrinking as the overload without an image: width and height each drop by one before the
   * dispatch.
   */
  public void draw(byte fillEffectType, Rectangle rect, Color startColor, Color endColor, Image img, Graphics2D g) {
    draw(fillEffectType, rect.x, rect.y, rect.width - 1, rect.height - 1, startColor, endColor, img, g);
  }

  /**
   * Same dispatch as the image-less draw, plus a branch that hands img to drawPicture for PICTURE.
   * img is ignored for every other code, and a null img with PICTURE draws nothing because
   * drawPicture checks for it.
   */
  public void draw(byte fillEffectType, int x, int y, int width, int height, Color startColor, Color endColor,
      Image img, Graphics2D g) {
    if (fillEffectType == COLOR) {
      drawColor(x, y, width, height, startColor, g);
    } else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
      drawTexture(fillEffectType, x, y, width, height, g);
    }
    // Predefined bitmap fill patterns
    else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
      drawPattern(fillEffectType, x, y, width, height, startColor, endColor, g);
    }
    // Gradient fill type
    else if ((fillEffectType >= GH_ONECOLOR_1) && (fillEffectType <= GD_PRESET_4)) {
      drawGradient(fillEffectType, x, y, width, height, startColor, endColor, g);
    } else if (fillEffectType == PICTURE) {
      drawPicture(x, y, width, height, img, g);
    }
  }

  /**
   * Always takes the texture path and passes the code on as a texture code. The rectangle keeps
   * its full size here, unlike the color overloads.
   */
  public void draw(byte fillEffectType, Rectangle rect, Graphics2D g) {
    drawTexture(fillEffectType, rect.x, rect.y, rect.width, rect.height, g);
  }

  /**
   * Same texture-only path, with the bounds given as numbers.
   */
  public void draw(byte fillEffectType, int x, int y, int width, int height, Graphics2D g) {
    drawTexture(fillEffectType, x, y, width, height, g);
  }

  /**
   * Draws img stretched over rect whatever code is given. rect is used at full size, with no
   * one-pixel shrink.
   */
  public void draw(byte fillEffectType, Rectangle rect, Image img, Graphics2D g) {
    drawPicture(rect, img, g);
  }

  /**
   * Wraps the numbers in a rectangle and draws img over it, as above.
   */
  public void draw(byte fillEffectType, int x, int y, int width, int height, Image img, Graphics2D g) {
    drawPicture(x, y, width, height, img, g);
  }

  /**
   * Sets the color and fills. The color stays set on g afterwards, so later drawing on g uses it
   * until something changes it.
   */
  public void drawColor(int x, int y, int width, int height, Color color, Graphics2D g) {
    Rectangle rec = new Rectangle(x, y, width, height);
    g.setColor(color);
    g.fill(rec);
  }

  /**
   * The gradient endpoints come from the same bounds that are filled, so the color change spans
   * exactly the filled area. applyGradient must run first because g.fill uses whatever paint is
   * current.
   */
  public void drawGradient(byte gradientType, int startX, int startY, int width, int height, Color startColor,
      Color endColor, Graphics2D g) {
    applyGradient(gradientType, startX, startY, width, height, startColor, endColor, g);
    Rectangle rect = new Rectangle(startX, startY, width, height);
    g.fill(rect);
  }

  /**
   * Produces a tiling paint from one of the numbered texture images. The code is turned into an
   * image number, the method waits for the image, copies it into an RGB buffer and anchors it at
   * its natural size at the user-space origin. Tiles therefore line up across separate shapes,
   * whatever position each shape has.
   */
  public TexturePaint getImageTexture(byte textureType, JComponent panel) {
    // Texture images are numbered from 5000 upwards
    short textureNumber = (short) (5000 + textureType - TX_1);
    // With the number computed above, TX_4 (53) for example becomes 5003, and
    // TUtil.getImageByImageArray is asked for that image.
    Image img = TUtil.getImageByImageArray(textureNumber);
    try {
      // MediaTracker blocks this thread until image 0 finishes loading or fails, so the width and
      // height read next reflect the loaded image. An interruption or any other exception is
      // swallowed, and the code goes on with whatever state the image is in.
      MediaTracker tracker = new MediaTracker(panel);
      tracker.addImage(img, 0);
      tracker.waitForID(0);
    } catch (Exception e) {
    }
    // If the image never loaded, both sizes come back as -1 and the BufferedImage constructor
    // below throws IllegalArgumentException to the caller.
    int iw = img.getWidth(panel);
    int ih = img.getHeight(panel);
    // TYPE_INT_RGB has no alpha channel, so transparent texture pixels come out as the buffer's
    // initial black.
    BufferedImage bi = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
    Graphics2D tG2 = bi.createGraphics();
    tG2.drawImage(img, 0, 0, panel);
    // The anchor equals the image size, so a 64 by 64 texture repeats every 64 pixels from (0,0)
    // with no scaling.
    Rectangle r = new Rectangle(0, 0, iw, ih);
    return new TexturePaint(bi, r);
  }

  /**
   * Builds the texture afresh and fills the rectangle with it. The tiling stays tied to the
   * origin, so moving startX or startY changes which part of the texture shows but not where its
   * tiles fall.
   */
  public void drawTexture(byte textureType, int startX, int startY, int width, int height, Graphics2D g) {
    TexturePaint tp = getImageTexture(textureType, this);
    g.setPaint(tp);
    g.fill(new Rectangle(startX, startY, width, height));
  }

  /**
   * Turns an arbitrary image into a paint stretched to r: TexturePaint scales the buffered copy so
   * that one copy covers exactly r, and repeats it beyond r. Unlike getImageTexture it does not
   * wait for loading, so img must already know its size. An unloaded image reports -1, and the
   * buffer creation throws.
   */
  public TexturePaint getImage(Image img, JComponent panel, Rectangle r) {
    int iw = img.getWidth(panel);
    int ih = img.getHeight(panel);
    // As in getImageTexture, the RGB buffer turns transparent areas black.
    BufferedImage bi = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
    try {
      Graphics2D tG2 = bi.createGraphics();
      tG2.drawImage(img, 0, 0, panel);
    } catch (Exception e) {
    }
    // Worked case: a 200 by 100 picture with r = (10, 10, 50, 50) shows the whole picture squeezed
    // into 50 by 50 at (10,10), and the next copy would start at (60,10).
    return new TexturePaint(bi, r);
  }

  /**
   * A null img draws nothing. Otherwise the paint anchored to rect fills rect, so exactly one
   * stretched copy is visible.
   */
  public void drawPicture(Rectangle rect, Image img, Graphics2D g) {
    if (img != null) {
      TexturePaint tp = getImage(img, this, rect);
      g.setPaint(tp);
      g.fill(rect);

    }
  }

  /**
   * Wraps the numbers in a Rectangle so both picture overloads share one path.
   */
  public void drawPicture(int startX, int startY, int width, int height, Image img, Graphics2D g) {
    drawPicture(new Rectangle(startX, startY, width, height), img, g);
  }

  /**
   * The two colors are handed to getPatternImage in swapped positions to match its own parameter
   * order. In the end backgroundColor reaches the tile builder as bc and foregroundColor as fc.
   * Traced from draw: startColor is the background and endColor the foreground.
   */
  public void drawPattern(byte patternType, int startX, int startY, int width, int height, Color backgroundColor,
      Color foregroundColor, Graphics2D g) {
    // Pattern tiles are anchored at the origin with their own small size. The rectangle only
    // limits where the fill lands, not how the pattern is aligned.
    g.setPaint(getPatternImage(patternType, foregroundColor, backgroundColor));
    Rectangle rect = new Rectangle(startX, startY, width, height);
    g.fill(rect);
  }

  /**
   * Maps the 48 pattern codes onto the tile builders in rows of six. PT_n goes to the builder
   * numbered r then c, where r = (n - 1) / 6 + 1 and c = (n - 1) % 6 + 1. For example, PT_20 gives
   * r = 4 and c = 2 and calls getPatternImage42. Each builder takes the background first and the
   * foreground second, the reverse of this method's parameters.
   */
  public TexturePaint getPatternImage(byte patternType, Color foregroundColor, Color backgroundColor) {
    switch (patternType) {
    case PT_1:
      return getPatternImage11(backgroundColor, foregroundColor);
    case PT_2:
      return getPatternImage12(backgroundColor, foregroundColor);
    case PT_3:
      return getPatternImage13(backgroundColor, foregroundColor);
    case PT_4:
      return getPatternImage14(backgroundColor, foregroundColor);
    case PT_5:
      return getPatternImage15(backgroundColor, foregroundColor);
    case PT_6:
      return getPatternImage16(backgroundColor, foregroundColor);
    case PT_7:
      return getPatternImage21(backgroundColor, foregroundColor);
    case PT_8:
      return getPatternImage22(backgroundColor, foregroundColor);
    case PT_9:
      return getPatternImage23(backgroundColor, foregroundColor);
    case PT_10:
      return getPatternImage24(backgroundColor, foregroundColor);
    case PT_11:
      return getPatternImage25(backgroundColor, foregroundColor);
    case PT_12:
      return getPatternImage26(backgroundColor, foregroundColor);
    case PT_13:
      return getPatternImage31(backgroundColor, foregroundColor);
    case PT_14:
      return getPatternImage32(backgroundColor, foregroundColor);
    case PT_15:
      return getPatternImage33(backgroundColor, foregroundColor);
    case PT_16:
      return getPatternImage34(backgroundColor, foregroundColor);
    case PT_17:
      return getPatternImage35(backgroundColor, foregroundColor);
    case PT_18:
      return getPatternImage36(backgroundColor, foregroundColor);
    case PT_19:
      return getPatternImage41(backgroundColor, foregroundColor);
    case PT_20:
      return getPatternImage42(backgroundColor, foregroundColor);
    case PT_21:
      return getPatternImage43(backgroundColor, foregroundColor);
    case PT_22:
      return getPatternImage44(backgroundColor, foregroundColor);
    case PT_23:
      return getPatternImage45(backgroundColor, foregroundColor);
    case PT_24:
      return getPatternImage46(backgroundColor, foregroundColor);
    case PT_25:
      return getPatternImage51(backgroundColor, foregroundColor);
    case PT_26:
      return getPatternImage52(backgroundColor, foregroundColor);
    case PT_27:
      return getPatternImage53(backgroundColor, foregroundColor);
    case PT_28:
      return getPatternImage54(backgroundColor, foregroundColor);
    case PT_29:
      return getPatternImage55(backgroundColor, foregroundColor);
    case PT_30:
      return getPatternImage56(backgroundColor, foregroundColor);
    case PT_31:
      return getPatternImage61(backgroundColor, foregroundColor);
    case PT_32:
      return getPatternImage62(backgroundColor, foregroundColor);
    case PT_33:
      return getPatternImage63(backgroundColor, foregroundColor);
    case PT_34:
      return getPatternImage64(backgroundColor, foregroundColor);
    case PT_35:
      return getPatternImage65(backgroundColor, foregroundColor);
    case PT_36:
      return getPatternImage66(backgroundColor, foregroundColor);
    case PT_37:
      return getPatternImage71(backgroundColor, foregroundColor);
    case PT_38:
      return getPatternImage72(backgroundColor, foregroundColor);
    case PT_39:
      return getPatternImage73(backgroundColor, foregroundColor);
    case PT_40:
      return getPatternImage74(backgroundColor, foregroundColor);
    case PT_41:
      return getPatternImage75(backgroundColor, foregroundColor);
    case PT_42:
      return getPatternImage76(backgroundColor, foregroundColor);
    case PT_43:
      return getPatternImage81(backgroundColor, foregroundColor);
    case PT_44:
      return getPatternImage82(backgroundColor, foregroundColor);
    case PT_45:
      return getPatternImage83(backgroundColor, foregroundColor);
    case PT_46:
      return getPatternImage84(backgroundColor, foregroundColor);
    case PT_47:
      return getPatternImage85(backgroundColor, foregroundColor);
    case PT_48:
      return getPatternImage86(backgroundColor, foregroundColor);
    }
    // Codes outside PT_1..PT_48 return null, and both callers pass the result straight to
    // setPaint.
    return null;
  }

  /**
   * Every tile builder follows the same steps. It asks the default screen configuration for a
   * compatible image of the tile size and floods it with one color. It then sets single pixels in
   * the other color with drawLine calls whose two ends coincide, choosing them row by row through
   * a switch on the row index, and anchors the TexturePaint at the origin with the tile's size.
   * Because they need the screen device, the builders throw HeadlessException when no display is
   * available. This tile sets 2 of 64 pixels, (4,0) and (0,4).
   */
  public TexturePaint getPatternImage11(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    // y runs over the tile's rows, so y % 8 equals y here. Rows without a case keep the base
    // color.
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(4, rest, 4, rest);
        break;
      case 4:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    // Anchored at (0,0) with the tile size, the two dots repeat every 8 pixels in both directions
    // across the whole surface.
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile with 4 of 64 pixels set, (4,0), (0,2), (4,4) and (0,6): the same staggered layout
   * as the previous tile at twice the density.
   */
  public TexturePaint getPatternImage12(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(4, rest, 4, rest);
        break;
      case 2:
      case 6:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile with (2,0) and (0,2) set, 2 of 16 pixels: the staggered dots of getPatternImage11
   * at half the spacing.
   */
  public TexturePaint getPatternImage13(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(2, rest, 2, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 2 tile with (3,0) and (1,1) set, so 2 of 8 pixels take the foreground color. The loop
   * uses the row number directly, since the tile has only two rows.
   */
  public TexturePaint getPatternImage14(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 2);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 2);
    g.setColor(fc);
    for (int y = 0; y < 2; y++) {
      int rest = y;
      switch (rest) {
      case 0:
        g.drawLine(3, rest, 3, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 2);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile: row 0 sets column 3, rows 1 and 3 set columns 0 and 2, and row 2 sets column 1, 6
   * of 16 pixels in all.
   */
  public TexturePaint getPatternImage15(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(3, rest, 3, rest);
        break;
      case 1:
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 2:
        g.drawLine(1, rest, 1, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: the even rows and rows 3 and 7 set four pixels each, and rows 1 and 5 set three,
   * 30 of 64 pixels in the foreground color.
   */
  public TexturePaint getPatternImage16(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 2:
      case 4:
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 1:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
      case 7:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 2 by 2 tile with (0,0) and (1,1) set: a one-pixel checkerboard in which each color covers half
   * the area.
   */
  public TexturePaint getPatternImage21(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(2, 2);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 2, 2);
    g.setColor(fc);
    for (int y = 0; y < 2; y++) {
      int rest = y % 2;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 2, 2);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile: rows 0 and 2 set three pixels and rows 1 and 3 set two, 10 of 16 in the
   * foreground.
   */
  public TexturePaint getPatternImage22(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 1:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile with three foreground pixels on every row, 12 of 16.
   */
  public TexturePaint getPatternImage23(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 1:
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * Colors are the reverse of most builders: the tile is flooded with fc and only (0,0) and (2,2)
   * take bc, so 14 of 16 pixels show the foreground.
   */
  public TexturePaint getPatternImage24(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(fc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(bc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        break;
      case 2:
        g.drawLine(2, rest, 2, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * Also reversed: a 6 by 4 tile flooded with fc, with bc set at (3,0) and (0,2).
   */
  public TexturePaint getPatternImage25(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(6, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(fc);
    g.fillRect(0, 0, 6, 4);
    g.setColor(bc);
    for (int y = 0; y < 6; y++) {
      int rest = y % 6;
      switch (rest) {
      case 0:
        g.drawLine(3, rest, 3, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 6, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * Reversed 6 by 6 tile: flooded with fc, with only (4,0) and (1,3) in bc, 2 of 36 pixels.
   */
  public TexturePaint getPatternImage26(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(6, 6);
    Graphics2D g = bi.createGraphics();
    g.setColor(fc);
    g.fillRect(0, 0, 6, 6);
    g.setColor(bc);
    for (int y = 0; y < 6; y++) {
      int rest = y % 6;
      switch (rest) {
      case 0:
        g.drawLine(4, rest, 4, rest);
        break;
      case 3:
        g.drawLine(1, rest, 1, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 6, 6);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile with one pixel per row, in the column equal to the row, (0,0) to (3,3). Tiling
   * joins these into continuous diagonal lines running down to the right.
   */
  public TexturePaint getPatternImage31(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        break;
      case 2:
        g.drawLine(2, rest, 2, rest);
        break;
      case 3:
        g.drawLine(3, rest, 3, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * Mirror of the previous tile: the column is 3 minus the row, so the diagonals run down to the
   * left.
   */
  public TexturePaint getPatternImage32(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(3, rest, 3, rest);
        break;
      case 1:
        g.drawLine(2, rest, 2, rest);
        break;
      case 2:
        g.drawLine(1, rest, 1, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * Two pixels per row, stepping one column right each row, with row 3 wrapping round as columns 0
   * and 3. The result is a two-pixel-wide diagonal running down to the right, 8 of 16 pixels.
   */
  public TexturePaint getPatternImage33(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 2:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * Mirror of getPatternImage33: the two-pixel run steps left each row, with row 0 wrapping round
   * as columns 0 and 3.
   */
  public TexturePaint getPatternImage34(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 1:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 2:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * 6 by 6 tile with a three-pixel run that starts at the column equal to the row and wraps past
   * column 5. Row 4, for example, sets 4 and 5 and wraps to 0. The result is a wide diagonal
   * running down to the right, 18 of 36 pixels.
   */
  public TexturePaint getPatternImage35(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(6, 6);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 6, 6);
    g.setColor(fc);
    for (int y = 0; y < 6; y++) {
      int rest = y % 6;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 2:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 3:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 6, 6);
    return new TexturePaint(bi, r);
  }

  /**
   * Mirror of getPatternImage35: each row's three-pixel run starts one column further left. Row 0
   * sets 5, 0 and 1, row 1 sets 4, 5 and 0, and row 2 sets 3, 4 and 5.
   */
  public TexturePaint getPatternImage36(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(6, 6);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 6, 6);
    g.setColor(fc);
    for (int y = 0; y < 6; y++) {
      int rest = y % 6;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 1:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 2:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 3:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 4:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 6, 6);
    return new TexturePaint(bi, r);
  }

  /**
   * Single-row tile 4 pixels wide with column 3 in the foreground. When tiled, this gives one
   * foreground column in every four, which forms vertical lines.
   */
  public TexturePaint getPatternImage41(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 1);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 1);
    g.setColor(fc);
    g.drawLine(3, 0, 3, 1);
    Rectangle r = new Rectangle(0, 0, 4, 1);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile with row 2 fully set: a one-pixel horizontal line every four rows.
   */
  public TexturePaint getPatternImage42(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * 2 by 1 tile with (0,0) set. y % 1 is always 0 and the loop runs once, so alternate columns
   * take the foreground color.
   */
  public TexturePaint getPatternImage43(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(2, 1);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 2, 1);
    g.setColor(fc);
    for (int y = 0; y < 1; y++) {
      int rest = y % 1;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 2, 1);
    return new TexturePaint(bi, r);
  }

  /**
   * 2 by 2 tile with only (0,0) set, so one pixel in four is in the foreground, on every other row
   * and column.
   */
  public TexturePaint getPatternImage44(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(2, 2);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 2, 2);
    g.setColor(fc);
    for (int y = 0; y < 2; y++) {
      int rest = y % 2;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 2, 2);
    return new TexturePaint(bi, r);
  }

  /**
   * Single-row tile 4 wide with columns 1 to 3 set. Three columns in every four take the
   * foreground color, and column 0 keeps the background.
   */
  public TexturePaint getPatternImage45(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 1);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 1);
    g.setColor(fc);
    g.drawLine(1, 0, 1, 1);
    g.drawLine(2, 0, 2, 1);
    g.drawLine(3, 0, 3, 1);
    Rectangle r = new Rectangle(0, 0, 4, 1);
    return new TexturePaint(bi, r);
  }

  /**
   * 4 by 4 tile with rows 1 and 2 fully set: a two-pixel horizontal band every four rows.
   */
  public TexturePaint getPatternImage46(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(4, 4);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 4, 4);
    g.setColor(fc);
    for (int y = 0; y < 4; y++) {
      int rest = y % 4;
      switch (rest) {
      case 1:
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 4, 4);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile with two pixels, four columns apart, on each of rows 0, 1, 2, 4, 5 and 6. Rows 3
   * and 7 stay in the background color.
   */
  public TexturePaint getPatternImage51(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 1:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 4:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 5:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 6:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * Counterpart of getPatternImage51 with the columns stepping the other way: row 0 sets 3 and 7,
   * row 1 sets 2 and 6, and row 2 sets 1 and 5. Rows 3 and 7 again stay in the background color.
   */
  public TexturePaint getPatternImage52(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 5:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 6:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 and 4 set columns 2 to 6, rows 1 and 3 set column 6, and row 2 sets 4 and
   * 6. Rows 5 and 7 set column 2, and row 6 sets 2 and 4.
   */
  public TexturePaint getPatternImage53(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 1:
      case 3:
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 5:
      case 7:
        g.drawLine(2, rest, 2, rest);
        break;
      case 6:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * A 7 by 8 tile, so the pattern repeats every 7 pixels across and every 8 down. Rows 5 to 7 each
   * set only column 5.
   */
  public TexturePaint getPatternImage54(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(7, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 7, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 1:
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
      case 6:
      case 7:
        g.drawLine(5, rest, 5, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 7, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 1, 2, 4, 5 and 7 set six pixels each, row 6 sets three, and rows 0 and 3 set
   * two, 37 of 64 pixels in all.
   */
  public TexturePaint getPatternImage55(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 1:
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 4:
      case 5:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 6:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 7:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0, 1, 6 and 7 set two pixels each within columns 4 to 7, and rows 2 to 5 set
   * six each, 32 of 64 pixels.
   */
  public TexturePaint getPatternImage56(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 6:
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
      case 7:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
      case 5:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 and 3 set 4 and 7, rows 2 and 7 set 0 and 3, and row 1 sets 1, 2, 5 and 6.
   * Row 4 sets 5 and 6, row 6 sets 1 and 2, and row 5 stays in the background color.
   */
  public TexturePaint getPatternImage61(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 3:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
      case 7:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 4:
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 6:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile with two pixels on every row. The rows come in pairs, 0 and 3, 1 and 2, 4 and 7,
   * and 5 and 6, each pair setting the same columns.
   */
  public TexturePaint getPatternImage62(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 1:
      case 2:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 4:
      case 7:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
      case 6:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 and 4 set columns 2 and 6, rows 1 and 3 set 1 to 3, and rows 5 and 7 set 5
   * to 7. Rows 2 and 6 set six pixels each.
   */
  public TexturePaint getPatternImage63(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 1:
      case 3:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 5:
      case 7:
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * Sparse 8 by 8 tile of 10 pixels: column 4 on rows 1 and 3, column 1 on rows 5 and 7, and three
   * pixels each on rows 2 and 6. Rows 0 and 4 stay in the background color.
   */
  public TexturePaint getPatternImage64(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 1:
      case 3:
        g.drawLine(4, rest, 4, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 5:
      case 7:
        g.drawLine(1, rest, 1, rest);
        break;
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * Dense 8 by 8 tile: rows 0 and 4 set five pixels and every other row sets six, 46 of 64 in the
   * foreground color.
   */
  public TexturePaint getPatternImage65(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
      case 7:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 2:
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 4:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: row 1 sets 2, 4 and 6, row 5 sets 0, 2 and 6, and every other row sets two
   * pixels, 18 of 64 in all.
   */
  public TexturePaint getPatternImage66(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 2:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 1:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 3:
      case 7:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 4:
      case 6:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile where only even rows carry pixels, all in even columns: four on row 0, three on
   * row 6, two on row 4 and one on row 2.
   */
  public TexturePaint getPatternImage71(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
        g.drawLine(0, rest, 0, rest);
        break;
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile holding a 6 by 6 outline: rows 0 and 5 set columns 0 to 5, and rows 1 to 4 set
   * columns 0 and 5. Rows 6 and 7 and columns 6 and 7 stay in the background color, leaving a gap
   * between neighbouring copies.
   */
  public TexturePaint getPatternImage72(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 3 and 7 set six pixels, rows 1 and 5 set five, rows 2 and 6 set three, and
   * rows 0 and 4 set two.
   */
  public TexturePaint getPatternImage73(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 1:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 2:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 3:
      case 7:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 6:
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile with three pixels on most rows and two on rows 2 and 6, 22 of 64 pixels.
   */
  public TexturePaint getPatternImage74(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
      case 6:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 4:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 7:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 5 by 5 tile with row 0 and column 0 set: one-pixel grid lines every 5 pixels in the foreground
   * color over a background fill.
   */
  public TexturePaint getPatternImage75(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(5, 5);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 5, 5);
    g.setColor(fc);
    for (int y = 0; y < 5; y++) {
      int rest = y % 5;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 5, 5);
    return new TexturePaint(bi, r);
  }

  /**
   * Same pixel layout as getPatternImage75 with the colors swapped: flooded with fc, with the grid
   * lines in bc.
   */
  public TexturePaint getPatternImage76(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(5, 5);
    Graphics2D g = bi.createGraphics();
    g.setColor(fc);
    g.fillRect(0, 0, 5, 5);
    g.setColor(bc);
    for (int y = 0; y < 5; y++) {
      int rest = y % 5;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 1:
      case 2:
      case 3:
      case 4:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 5, 5);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 and 2 set every column except 6, row 4 sets six pixels, and row 6 sets
   * four. Rows 1 and 3 set two each, and rows 5 and 7 stay in the background color.
   */
  public TexturePaint getPatternImage81(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
        g.drawLine(5, rest, 5, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 4:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * Sparse 8 by 8 tile of six pixels: (4,0), (7,0), (0,3), (3,3), (2,5) and (5,5).
   */
  public TexturePaint getPatternImage82(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(3, rest, 3, rest);
        break;
      case 5:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 to 2 set columns 0 to 3, 6 and 7, and row 3 sets 0 to 2 and 7. Row 4 sets
   * 0 and 1, row 7 sets 2 and 7, and rows 5 and 6 stay in the background color.
   */
  public TexturePaint getPatternImage83(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 1:
      case 2:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 3:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        break;
      case 7:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 and 4 are fully set, column 0 is set on rows 1, 2, 5 and 6, and rows 3 and
   * 7 are left in the background color.
   */
  public TexturePaint getPatternImage84(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 1:
      case 2:
      case 5:
      case 6:
        g.drawLine(0, rest, 0, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile: rows 0 to 3 hold a run that loses one pixel at each end per row, 7, 5, 3 and then
   * 1 pixel. Row 4 is full, and rows 5 to 7 keep 5, 3 and 1 pixels pushed toward the right edge,
   * with row 5 also setting 0 and 1 and row 6 also setting 0.
   */
  public TexturePaint getPatternImage85(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 1:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 2:
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        break;
      case 3:
        g.drawLine(3, rest, 3, rest);
        break;
      case 4:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(2, rest, 2, rest);
        g.drawLine(3, rest, 3, rest);
        g.drawLine(4, rest, 4, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 6:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(6, rest, 6, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 7:
        g.drawLine(7, rest, 7, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * 8 by 8 tile with two pixels on every row, 16 of 64 in all. The rows pair up: 0 and 4 share
   * columns 1 and 5, 1 and 3 share 4 and 6, 2 and 6 share 3 and 7, and 5 and 7 share 0 and 2.
   */
  public TexturePaint getPatternImage86(Color bc, Color fc) {
    BufferedImage bi = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration().createCompatibleImage(8, 8);
    Graphics2D g = bi.createGraphics();
    g.setColor(bc);
    g.fillRect(0, 0, 8, 8);
    g.setColor(fc);
    for (int y = 0; y < 8; y++) {
      int rest = y % 8;
      switch (rest) {
      case 0:
      case 4:
        g.drawLine(1, rest, 1, rest);
        g.drawLine(5, rest, 5, rest);
        break;
      case 1:
      case 3:
        g.drawLine(4, rest, 4, rest);
        g.drawLine(6, rest, 6, rest);
        break;
      case 2:
      case 6:
        g.drawLine(3, rest, 3, rest);
        g.drawLine(7, rest, 7, rest);
        break;
      case 5:
      case 7:
        g.drawLine(0, rest, 0, rest);
        g.drawLine(2, rest, 2, rest);
        break;
      }
    }
    Rectangle r = new Rectangle(0, 0, 8, 8);
    return new TexturePaint(bi, r);
  }

  /**
   * Same one-pixel shrink as the matching draw overload, so gradient endpoints and picture anchors
   * sit at width - 1 and height - 1.
   */
  public void apply(byte fillEffectType, Rectangle rect, Color startColor, Color endColor, Graphics2D g) {
    apply(fillEffectType, rect.x, rect.y, rect.width - 1, rect.height - 1, startColor, endColor, g);
  }

  /**
   * Mirrors draw's dispatch but only configures g: on return, g's color or paint holds the chosen
   * effect, and the caller then fills or strokes any Shape. For example, apply(GV_ONECOLOR_1, 0,
   * 0, 100, 50, red, blue, g) followed by g.fill(ellipse) fills the ellipse from red at x = 0 to
   * blue at x = 100. Codes that match no branch leave g untouched.
   */
  public void apply(byte fillEffectType, int x, int y, int width, int height, Color startColor, Color endColor,
      Graphics2D g) {
    if (fillEffectType == COLOR) {
      applyColor(x, y, width, height, startColor, g);
    } else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
      applyTexture(fillEffectType, x, y, width, height, g);
    }
    // Predefined bitmap fill patterns
    else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
      applyPattern(fillEffectType, x, y, width, height, startColor, endColor, g);
    }
    // Gradient fill type
    else if ((fillEffectType >= GH_ONECOLOR_1) && (fillEffectType <= GD_PRESET_4)) {
      applyGradient(fillEffectType, x, y, width, height, startColor, endColor, g);
    }
  }

  /**
   * Forwards with width and height reduced by one, like the other Rectangle overloads that take
   * colors.
   */
  public void apply(byte fillEffectType, Rectangle rect, Color startColor, Color endColor, Image img, Graphics2D g) {
    apply(fillEffectType, rect.x, rect.y, rect.width - 1, rect.height - 1, startColor, endColor, img, g);
  }

  /**
   * Adds the PICTURE branch to the image-less dispatch; img matters only for that code.
   */
  public void apply(byte fillEffectType, int x, int y, int width, int height, Color startColor, Color endColor,
      Image img, Graphics2D g) {
    if (fillEffectType == COLOR) {
      applyColor(x, y, width, height, startColor, g);
    } else if ((fillEffectType >= TX_1) && (fillEffectType <= TX_12)) {
      applyTexture(fillEffectType, x, y, width, height, g);
    }
    // Predefined bitmap fill patterns
    else if ((fillEffectType >= PT_1) && (fillEffectType <= PT_48)) {
      applyPattern(fillEffectType, x, y, width, height, startColor, endColor, g);
    }
    // Gradient fill type
    else if ((fillEffectType >= GH_ONECOLOR_1) && (fillEffectType <= GD_PRESET_4)) {
      applyGradient(fillEffectType, x, y, width, height, startColor, endColor, g);
    } else if (fillEffectType == PICTURE) {
      applyPicture(x, y, width, height, img, g);
    }
  }

  /**
   * Texture path only, with the rectangle at full size. For textures the bounds do not change the
   * resulting paint, whose anchor is the image's own size at the origin.
   */
  public void apply(byte fillEffectType, Rectangle rect, Graphics2D g) {
    applyTexture(fillEffectType, rect.x, rect.y, rect.width, rect.height, g);
  }

  public void apply(byte fillEffectType, int x, int y, int width, int height, Graphics2D g) {
    applyTexture(fillEffectType, x, y, width, height, g);
  }

  /**
   * Sets a paint that stretches img over rect, whatever code is given.
   */
  public void apply(byte fillEffectType, Rectangle rect, Image img, Graphics2D g) {
    applyPicture(rect, img, g);
  }

  public void apply(byte fillEffectType, int x, int y, int width, int height, Image img, Graphics2D g) {
    applyPicture(x, y, width, height, img, g);
  }

  /**
   * Leaves color as g's current color. In Graphics2D this replaces any paint set earlier, so the
   * next fill or draw on g uses the solid color.
   */
  public void applyColor(int x, int y, int width, int height, Color color, Graphics2D g) {
    Rectangle rec = new Rectangle(x, y, width, height);
    g.setColor(color);
  }

  /**
   * Builds a GradientPaint whose geometry depends only on the code's group and on the bounds.
   * Variants 1 and 2 run the colors from edge to edge, with variant 2 swapping them. Variants 3
   * and 4 start at the middle and use a cyclic gradient, so the colors mirror back toward the far
   * side. GradientPaint rejects null colors with NullPointerException, so both colors must be
   * given even for ONECOLOR codes.
   */
  public void applyGradient(byte gradientType, int startX, int startY, int width, int height, Color startColor,
      Color endColor, Graphics2D g) {
    // Default kept when the code falls outside 2..49: top to bottom from startColor to endColor,
    // the same paint as group GH 1.
    GradientPaint gp = new GradientPaint(startX, startY, startColor, startX, startY + height, endColor);
    if ((gradientType >= GH_ONECOLOR_1) && (gradientType <= GH_PRESET_1)) {
      gp = new GradientPaint(startX, startY, startColor, startX, startY + height, endColor);
    } else if ((gradientType >= GH_ONECOLOR_2) && (gradientType <= GH_PRESET_2)) {
      gp = new GradientPaint(startX, startY, endColor, startX, startY + height, startColor);
    } else if ((gradientType >= GH_ONECOLOR_3) && (gradientType <= GH_PRESET_3)) {
      // Worked case for bounds (10, 20, 100, 50): startColor sits at y = 45 and endColor at y =
      // 20. Being cyclic, the gradient mirrors, so y = 70 is endColor again, which gives a
      // startColor band across the middle. An odd height of 51 still puts the middle at y = 45,
      // because of integer division.
      gp = new GradientPaint(startX, startY + height / 2, startColor, startX, startY, endColor, true);
    } else if ((gradientType >= GH_ONECOLOR_4) && (gradientType <= GH_PRESET_4)) {
      gp = new GradientPaint(startX, startY + height / 2, endColor, startX, startY, startColor, true);
    } else if ((gradientType >= GV_ONECOLOR_1) && (gradientType <= GV_PRESET_1)) {
      // V groups vary along x: with the same bounds, startColor sits at x = 10 and endColor at x =
      // 110, and the change spreads over the whole width between them.
      gp = new GradientPaint(startX, startY, startColor, startX + width, startY, endColor);
    } else if ((gradientType >= GV_ONECOLOR_2) && (gradientType <= GV_PRESET_2)) {
      gp = new GradientPaint(startX, startY, endColor, startX + width, startY, startColor);
    } else if ((gradientType >= GV_ONECOLOR_3) && (gradientType <= GV_PRESET_3)) {
      // The centre column x = 60 holds startColor, and both side edges reach endColor through the
      // cyclic mirroring.
      gp = new GradientPaint(startX + width / 2, startY, startColor, startX, startY, endColor, true);
    } else if ((gradientType >= GV_ONECOLOR_4) && (gradientType <= GV_PRESET_4)) {
      gp = new GradientPaint(startX + width / 2, startY, endColor, startX, startY, startColor, true);
    } else if ((gradientType >= GU_ONECOLOR_1) && (gradientType <= GU_PRESET_1)) {
      // U groups run along the top-left to bottom-right diagonal, from (10, 20) to (110, 70) for
      // the sample bounds.
      gp = new GradientPaint(startX, startY, startColor, startX + width, startY + height, endColor);
    } else if ((gradientType >= GU_ONECOLOR_2) && (gradientType <= GU_PRESET_2)) {
      gp = new GradientPaint(startX, startY, endColor, startX + width, startY + height, startColor);
    } else if ((gradientType >= GU_ONECOLOR_3) && (gradientType <= GU_PRESET_3)) {
      // The corner (10, 20) gets endColor and the centre (60, 45) gets startColor; the cycle
      // brings the opposite corner (110, 70) back to endColor.
      gp = new GradientPaint(startX, startY, endColor, startX + width / 2, startY + height / 2, startColor, true);
    } else if ((gradientType >= GU_ONECOLOR_4) && (gradientType <= GU_PRESET_4)) {
      gp = new GradientPaint(startX, startY, startColor, startX + width / 2, startY + height / 2, endColor, true);
    } else if ((gradientType >= GD_ONECOLOR_1) && (gradientType <= GD_PRESET_1)) {
      // D groups run along the other diagonal, from the top-right corner (110, 20) to the
      // bottom-left corner (10, 70) for the sample bounds.
      gp = new GradientPaint(startX + width, startY, startColor, startX, startY + height, endColor);
    } else if ((gradientType >= GD_ONECOLOR_2) && (gradientType <= GD_PRESET_2)) {
      gp = new GradientPaint(startX + width, startY, endColor, startX, startY + height, startColor);
    } else if ((gradientType >= GD_ONECOLOR_3) && (gradientType <= GD_PRESET_3)) {
      // The centre (60, 45) holds startColor and the top-right corner (110, 20) holds endColor;
      // the cycle repeats the colors toward the bottom-left corner.
      gp = new GradientPaint(startX + width / 2, startY + height / 2, startColor, startX + width, startY, endColor,
          true);
    } else if ((gradientType >= GD_ONECOLOR_4) && (gradientType <= GD_PRESET_4)) {
      gp = new GradientPaint(startX + width / 2, startY + height / 2, endColor, startX + width, startY, startColor,
          true);
    }

    // The saved clip is put back before returning, so g leaves this method with its original clip
    // and only the new paint.
    Shape bkClip = g.getClip();
    g.setClip(startX, startY, width, height);
    g.setPaint(gp);
    g.setClip(bkClip);
  }

  /**
   * Same texture paint as drawTexture, set without filling. As with the gradient, g's clip is
   * restored, so only the paint changes.
   */
  public void applyTexture(byte textureType, int startX, int startY, int width, int height, Graphics2D g) {
    TexturePaint tp = getImageTexture(textureType, this);
    Shape bkClip = g.getClip();
    g.setClip(startX, startY, width, height);
    g.setPaint(tp);
    g.setClip(bkClip);
  }

  /**
   * A null img leaves g unchanged. Otherwise the paint stretches one copy of img over rect, and
   * shapes filled afterwards show the part of the picture that lies under them.
   */
  public void applyPicture(Rectangle rect, Image img, Graphics2D g) {
    if (img != null) {
      TexturePaint tp = getImage(img, this, rect);
      Shape bkClip = g.getClip();
      g.setClip(((int) rect.getX()), ((int) rect.getY()), ((int) rect.getWidth()), ((int) rect.getHeight()));
      g.setPaint(tp);
      g.setClip(bkClip);
    }
  }

  /**
   * Number form of the method above, wrapping the bounds in a Rectangle.
   */
  public void applyPicture(int startX, int startY, int width, int height, Image img, Graphics2D g) {
    applyPicture(new Rectangle(startX, startY, width, height), img, g);
  }

  /**
   * Same parameter swap as drawPattern: backgroundColor reaches the tile builder as bc and
   * foregroundColor as fc. An unknown pattern code yields a null paint, which is passed to
   * setPaint.
   */
  public void applyPattern(byte patternType, int startX, int startY, int width, int height, Color backgroundColor,
      Color foregroundColor, Graphics2D g) {
    TexturePaint tp = getPatternImage(patternType, foregroundColor, backgroundColor);
    Shape bkClip = g.getClip();
    g.setClip(startX, startY, width, height);
    g.setPaint(tp);
    g.setClip(bkClip);
  }

  /**
   * Reading image
   * 
   * @param textureIndex
   *          byte The specified texture index
   * @return byte [] The bytes of the texture image, or null on failure
   */
  public byte[] getTextureToByteArray(byte textureIndex) {
    // Reads a texture image's raw bytes from the classpath, from a location next to this class.
    byte[] array;
    try {
      // The file name comes from the code's position in the TX range: TX_1 gives
      // images/textures/TX_1.gif and TX_12 gives TX_12.gif. With no leading slash,
      // Class.getResourceAsStream resolves the path relative to this class's package directory,
      // jchart/shapestyle.
      InputStream is = this.getClass().getResourceAsStream(
          new StringBuffer(TEXTURE_IMAGE_DIR).append("TX_").append(String.valueOf((int) textureIndex - TX_1 + 1))
              .append(".gif").toString());
      // A missing resource makes getResourceAsStream return null, so this call throws
      // NullPointerException, which the catch below handles.
      array = is.readAllBytes();
      is.close();
    } catch (Exception e) {
      // Any failure, whether a missing file or a read error, gives null instead of an exception.
      return null;
    }
    return array;
  }

}
