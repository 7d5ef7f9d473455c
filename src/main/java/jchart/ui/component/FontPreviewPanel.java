package jchart.ui.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Draws a sample text in the font chosen in a font tab. Every setter only stores its value; the
 * callers repaint. While disabled the sample is drawn in grey.
 */
public class FontPreviewPanel extends JPanel {

   /** Underline codes, in the order of the underline combo. */
   public static final byte UNDERLINE_NONE = 0;
   public static final byte UNDERLINE_SINGLE = 1;
   public static final byte UNDERLINE_DOUBLE = 2;
   public static final byte UNDERLINE_SINGLE_ACCOUNTING = 3;
   public static final byte UNDERLINE_DOUBLE_ACCOUNTING = 4;

   /** Script codes. */
   public static final byte SCRIPT_NONE = 0;
   public static final byte SCRIPT_SUPER = 1;
   public static final byte SCRIPT_SUB = 2;

   static final String SAMPLE_TEXT = "AaBbCcYyZz";

   private String fontName = "Dialog";
   private float fontSize = 10f;
   private int fontStyle = Font.PLAIN;
   private Color fontColor = Color.black;
   private byte underLine = UNDERLINE_NONE;
   private boolean strikeThrough = false;
   private byte script = SCRIPT_NONE;

   public FontPreviewPanel() {
      setBackground(Color.white);
   }

   public FontPreviewPanel(int width, int height) {
      this();
      setPreferredSize(new Dimension(width, height));
   }

   public void setFontName(String fontName) {
      this.fontName = fontName;
   }

   public void setFontSize(float fontSize) {
      this.fontSize = fontSize;
   }

   /**
    * Font.PLAIN, ITALIC, BOLD or BOLD|ITALIC.
    */
   public void setFontStyle(int fontStyle) {
      this.fontStyle = fontStyle;
   }

   public void setFontColor(Color fontColor) {
      this.fontColor = fontColor;
   }

   /**
    * 0 none, 1 single, 2 double, 3 single accounting, 4 double accounting.
    */
   public void setUnderLine(byte underLine) {
      this.underLine = underLine;
   }

   public void setStrikeThrough(boolean strikeThrough) {
      this.strikeThrough = strikeThrough;
   }

   /**
    * 0 none, 1 superscript, 2 subscript.
    */
   public void setScript(byte script) {
      this.script = script;
   }

   /**
    * The font the sample is drawn in; super- and subscript use two thirds of the size.
    */
   Font getSampleFont() {
      float size = fontSize > 0 ? fontSize : 1f;
      if (script == SCRIPT_SUPER || script == SCRIPT_SUB) {
         size = size * 2f / 3f;
      }
      return new Font(fontName, fontStyle, 1).deriveFont(size);
   }

   public void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      Graphics2D g2 = (Graphics2D) graphics;
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

      Font font = getSampleFont();
      g2.setFont(font);
      FontMetrics fm = g2.getFontMetrics();
      int width = getWidth();
      int height = getHeight();
      int textWidth = fm.stringWidth(SAMPLE_TEXT);

      // The sample is centred; super- and subscript move the baseline by a third of the full size.
      int x = (width - textWidth) / 2;
      int y = (height - fm.getHeight()) / 2 + fm.getAscent();
      if (script == SCRIPT_SUPER) {
         y -= (int) (fontSize / 3f);
      } else if (script == SCRIPT_SUB) {
         y += (int) (fontSize / 3f);
      }

      g2.setColor(isEnabled() && fontColor != null ? fontColor : Color.gray);
      g2.drawString(SAMPLE_TEXT, x, y);

      int thickness = Math.max(1, Math.round(font.getSize2D() / 14f));
      int descent = fm.getDescent();
      switch (underLine) {
      case UNDERLINE_SINGLE:
         g2.fillRect(x, y + thickness + 1, textWidth, thickness);
         break;
      case UNDERLINE_DOUBLE:
         g2.fillRect(x, y + thickness + 1, textWidth, thickness);
         g2.fillRect(x, y + 3 * thickness + 2, textWidth, thickness);
         break;
      case UNDERLINE_SINGLE_ACCOUNTING:
         // Accounting lines sit lower, below the descenders.
         g2.fillRect(x, y + descent, textWidth, thickness);
         break;
      case UNDERLINE_DOUBLE_ACCOUNTING:
         g2.fillRect(x, y + descent - thickness - 1, textWidth, thickness);
         g2.fillRect(x, y + descent + thickness, textWidth, thickness);
         break;
      }
      if (strikeThrough) {
         g2.fillRect(x, y - fm.getAscent() / 3, textWidth, thickness);
      }
   }
}
