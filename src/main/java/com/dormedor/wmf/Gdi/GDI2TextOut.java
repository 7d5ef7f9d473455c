/*
 * Draws one string at a logical point with the state's font, alignment, background mode and
 * colors. It adds underline and strike-out lines when the font has them, and rotates the text by
 * the font's angle. It also writes the text back as a record. Alignment becomes an offset from the
 * baseline point that drawString uses.
 */
package com.dormedor.wmf.Gdi;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A class for the TextOut command.
 */
class GDI2TextOut
    extends GDI2Command {
  /**
   * Creates a command that prints str at (x,y).
   * @param x int
   * @param y int
   * @param str String
   */

  public GDI2TextOut(int x, int y, String str) {
    this.x = x;
    this.y = y;
    this.text = str;
    // Counts bytes in the platform default charset, not characters. The save methods use this
    // count for the length field and for the pad byte.
    this.strLength = str.getBytes().length;

  }

  public void paint(Graphics2D g2, GDI2State gdi) {

    int dx = 0;
    int dy = 0;

    // フォントの選択
    GDI2Font pfont = gdi.getCurrentFont();
    pfont.selectObject(g2, gdi);

    // The metrics are read from g2 after the font's selectObject has run on it.
    FontMetrics fontmetrics = g2.getFontMetrics();
    int width = fontmetrics.stringWidth(text);
    int height = fontmetrics.getHeight();
    int d = fontmetrics.getDescent();
    int a = fontmetrics.getAscent();

    // Bits 1, 2 and 4 hold the update flag and the horizontal alignment, and bits 8 to 128 hold
    // the vertical alignment; 0x19 gives alignx 1 and aligny 24 (TA_BASELINE).
    int alignx = gdi.getTextAlign()&(1|2|4);
    int aligny = gdi.getTextAlign()&(8|16|32|64|128);

    // When the update flag is set, the current position moves to this command's point and
    // subtracting 1 removes the flag, so the switch sees only the horizontal part. The text is
    // still drawn at x, y.
    if((alignx&GDI2State.TA_UPDATECP)!=0){
      gdi.moveTo(x,y);
      alignx--;
    }

    // For an 80-pixel string, TA_CENTER gives dx -40 and TA_RIGHT gives -80; any value not listed
    // leaves 0.
    switch (alignx) {
      case GDI2State.TA_LEFT:
        dx = 0;
        break;
      case GDI2State.TA_CENTER:
        dx = -width / 2;
        break;
      case GDI2State.TA_RIGHT:
        dx = -width;
        break;
    }
    // drawString puts the baseline at y, so top alignment moves the text down by the ascent and
    // bottom alignment moves it up by the descent.
    switch (aligny) {
      case GDI2State.TA_TOP:
        dy = a;
        break;
      case GDI2State.TA_BOTTOM:
        dy = -d;
        break;
      case GDI2State.TA_BASELINE: // 24
        dy = 0;
        break;
    }
    if(pfont.getRotationAngle()==0.0)
    {
      if (gdi.getBKMode() == GDI2State.OPAQUE) {
        g2.setColor(gdi.getBKColor());
        g2.fillRect(gdi.getX(x) + dx, gdi.getY(y) + dy - a,
                  width, height);
      }
      g2.setColor(gdi.getTextColor());
      g2.drawString(this.text, gdi.getX(x) + dx, gdi.getY(y) + dy);

      if(pfont.isUnderline() || pfont.isStrikeOut())
      {
        // The line width is the font's value scaled by the vertical viewport-to-window ratio. The
        // underline sits half the descent below the baseline, and the strike-out a third of the
        // ascent above it.
        g2.setStroke( new BasicStroke(gdi.getHeight(pfont.getLineWidth())));
        if(pfont.isUnderline()) {
          g2.drawLine(gdi.getX(x) + dx, gdi.getY(y) + dy+d/2,
                      gdi.getX(x) + dx + width, gdi.getY(y) + dy+d/2);
        }
        if(pfont.isStrikeOut()) {
          g2.drawLine(gdi.getX(x) + dx, gdi.getY(y) + dy-a/3,
                      gdi.getX(x) + dx + width, gdi.getY(y) + dy-a/3);
        }
      }
    }
    else
    {
      AffineTransform ot= g2.getTransform();
      AffineTransform t = new AffineTransform();
      // Translates to the device point, rotates, and then applies the alignment offset in the
      // rotated frame so the offset follows the text direction. preConcatenate applies g2's
      // existing transform after these steps.
      t.translate(gdi.getX(x), gdi.getY(y));
      t.rotate(pfont.getRotationAngle());
      t.translate(dx,dy);
      t.preConcatenate(ot);
      g2.setTransform(t);

      if (gdi.getBKMode() == GDI2State.OPAQUE) {
        g2.setColor(gdi.getBKColor());
        g2.fillRect(0,-a, width, height);
      }
      g2.setColor(gdi.getTextColor());
      g2.drawString(this.text, 0, 0);
      if(pfont.isUnderline() || pfont.isStrikeOut())
      {
        g2.setStroke( new BasicStroke(gdi.getHeight(pfont.getLineWidth())));
        if(pfont.isUnderline()) {
          g2.drawLine(0, d/2, width, d/2);
        }
        if(pfont.isStrikeOut()) {
          g2.drawLine(0, -a/3, width, -a/3);
        }
      }
      g2.setTransform(ot);
    }
  }

  protected void saveCommand(DataOutputStream dos) throws IOException {
    dos.writeShort(1313);
    dos.writeShort(this.strLength);
    dos.write(this.text.getBytes());
    if(strLength%2!=0)
      dos.writeByte(0); // pad
    dos.writeShort(this.y);
    dos.writeShort(this.x);
  }

  protected void saveCommandForCreateFile(DataOutputStream dos)
      throws IOException {
      // 5 text bytes give 6 + 3 = 9.
      dos.write(WMF2Object.getBytesFromInt(6+(int)Math.ceil((double)strLength/2)));
      dos.write(WMF2Object.getBytesFromShort(1313));
    dos.write(WMF2Object.getBytesFromShort(this.strLength));
    dos.write(this.text.getBytes());
    if(strLength%2!=0)
      dos.writeByte(0); // pad

    dos.write(WMF2Object.getBytesFromShort(this.y));
    dos.write(WMF2Object.getBytesFromShort(this.x));
  }

  int x;
  int y;
  String text;
  int strLength;
}
