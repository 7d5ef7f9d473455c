/*
 * Draws a document-style outline with a wavy lower edge and two outlines set behind it, stepped by
 * about 7% of w and 8.5% of h. setShapePoints places 22 points as fixed fractions of the rect,
 * drawShapeGeneralPath traces the outer silhouette, and drawAutoShape adds the inner edges of the
 * rear outlines on top of that path. The front outline also gives the text cell, and 3D is turned
 * off.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoMultiDocument extends TAutoShape {
  GeneralPath document2 = new GeneralPath();
  GeneralPath document3 = new GeneralPath();
  public TAutoMultiDocument() {
    // No adjustable handle point is set up here, and there is no setProportionCPCenter override;
    // every point comes from fixed proportions.
    super(22, 0);

    shapeType = 1407;
    isPolygon = false;
    anotherPointType = 2;
    numAnotherPoints = 1;

    shapeGeneralPath = new GeneralPath();

  }

  public void setShapePoints() {
    shapeX[0] = rectX[0];
    // Points 0, 11 and 12 share this y (17% of h below rectY[0]), the top of the front outline;
    // with h = 100 it sits 17 down.
    shapeY[0] = rectY[0] + (int) Math.round(h * 0.17D);

    shapeX[1] = rectX[0];
    shapeY[1] = rectY[2] - (int) Math.round(h * 0.05D);

    shapeX[2] = rectX[0];
    shapeY[2] = rectY[2] - (int) Math.round(h * 0.06D);

    shapeX[3] = rectX[2] + (int) Math.round(w * 0.08D);
    shapeY[3] = rectY[2];

    shapeX[4] = rectX[2] + (int) Math.round(w * 0.25D);
    shapeY[4] = rectY[2];

    // Point 7 is the middle of the wave, raised 7% of h; its neighbours 5, 6, 8 and 9 are the
    // Bézier control points on either side.
    shapeX[7] = rectX[2] + (int) Math.round(w * 0.5D);
    shapeY[7] = rectY[4] - (int) Math.round(h * 0.07D);

    shapeX[5] = shapeX[7] - (int) Math.round(w * 0.09D);
    shapeY[5] = rectY[2];

    shapeX[6] = shapeX[7];
    shapeY[6] = rectY[3] - (int) Math.round(h * 0.07D);

    shapeX[10] = rectX[4] - (int) Math.round(w * 0.14D);
    shapeY[10] = rectY[4] - (int) Math.round(h * 0.17D);

    shapeX[8] = shapeX[7];
    shapeY[8] = shapeY[10] + (int) Math.round(h * 0.09D);

    shapeX[9] = shapeX[7] + (int) Math.round(w * 0.23D);
    shapeY[9] = shapeY[10];

    shapeX[11] = shapeX[10];
    shapeY[11] = shapeY[0];

    // Points 12 to 21 are the steps of the rear outlines, offset from the front by multiples of
    // 0.07·w and 0.085·h.
    shapeX[12] = rectX[0] + (int) Math.round(w * 0.07D);
    shapeY[12] = shapeY[0];

    shapeX[13] = shapeX[12];
    shapeY[13] = rectY[0] + (int) Math.round(h * 0.085D);

    shapeX[14] = rectX[6] - (int) Math.round(w * 0.07D);
    shapeY[14] = shapeY[13];

    shapeX[15] = shapeX[14];
    shapeY[15] = rectY[4] - (int) Math.round(h * 0.24D);

    shapeX[16] = shapeX[10];
    shapeY[16] = shapeY[15];

    shapeX[17] = rectX[0] + (int) Math.round(w * 0.14D);
    shapeY[17] = shapeY[13];

    shapeX[18] = shapeX[17];
    shapeY[18] = rectY[0];

    shapeX[19] = rectX[6];
    shapeY[19] = rectY[6];

    shapeX[20] = rectX[6];
    shapeY[20] = rectY[6] + (int) Math.round(h * 0.67D);

    shapeX[21] = shapeX[15];
    shapeY[21] = shapeY[20];

    // Plain copies into the rotated arrays; drawing reads only the rotated values.
    for (int i = 0; i < 22; i++) {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }

  } //end function

  public void drawAutoShape(Graphics2D g) {
    // Draws the parts of the rear outlines hidden behind the front ones, 12 → 11 → 10 and 17 → 14
    // → 21, which the outer path does not include.
    g.drawLine(rotatedShapeX[12], rotatedShapeY[12], rotatedShapeX[11], rotatedShapeY[11]);
    g.drawLine(rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[10], rotatedShapeY[10]);

    g.drawLine(rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[14], rotatedShapeY[14]);
    g.drawLine(rotatedShapeX[14], rotatedShapeY[14], rotatedShapeX[21], rotatedShapeY[21]);

    // Strokes the path only; it must already be rebuilt by drawShapeGeneralPath, or it shows stale
    // points.
    g.draw(shapeGeneralPath);
  } //end function

  public void drawShapeGeneralPath() {
    // Left edge, then three Bézier segments for the wavy bottom from 1 to 10, then straight steps
    // up through the rear outlines back to point 0.
    shapeGeneralPath.reset();
    shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
    shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);
    shapeGeneralPath.curveTo(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3],
                             rotatedShapeY[3], rotatedShapeX[4], rotatedShapeY[4]);

    shapeGeneralPath.curveTo(rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6],
                             rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
    shapeGeneralPath.curveTo(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9],
                             rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10]);
    shapeGeneralPath.lineTo(rotatedShapeX[16], rotatedShapeY[16]);
    shapeGeneralPath.lineTo(rotatedShapeX[15], rotatedShapeY[15]);
    shapeGeneralPath.lineTo(rotatedShapeX[21], rotatedShapeY[21]);
    shapeGeneralPath.lineTo(rotatedShapeX[20], rotatedShapeY[20]);
    shapeGeneralPath.lineTo(rotatedShapeX[19], rotatedShapeY[19]);
    shapeGeneralPath.lineTo(rotatedShapeX[18], rotatedShapeY[18]);
    shapeGeneralPath.lineTo(rotatedShapeX[17], rotatedShapeY[17]);
    shapeGeneralPath.lineTo(rotatedShapeX[13], rotatedShapeY[13]);
    shapeGeneralPath.lineTo(rotatedShapeX[12], rotatedShapeY[12]);
    shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
  } //end function

  public Rectangle getCellRectangle() {
    // The cell is the front outline's box, from x of point 0 to point 11 and y of point 11 to
    // point 10; with h = 100 its height is 100 - 17 - 17 = 66 when rectY[4] - rectY[0] equals h.
    int cellX = 0;
    int cellY = 0;

    // quadPosition picks which front corner is the origin; any other value leaves it at (0, 0).
    switch (quadPosition) {
      case 1:
        cellX = shapeX[0];
        cellY = shapeY[10];
        break;
      case 2:
        cellX = shapeX[10];
        cellY = shapeY[10];
        break;
      case 3:
        cellX = shapeX[11];
        cellY = shapeY[11];
        break;
      case 4:
        cellX = shapeX[0];
        cellY = shapeY[0];
        break;
    }

    return getCellFourDirection(cellX, cellY, Math.abs(shapeX[11] - shapeX[0]),
                                Math.abs(shapeY[10] - shapeY[11]));
  }

  public boolean isAvailable3D() {
    // Turns off 3D for this shape, so it needs no 3D point generation.
    return false;
  }

  public TAutoShape getClone() {
    TAutoMultiDocument as = new TAutoMultiDocument();
    as.setPropertiesByTObject(this, (byte) 0);
    return as;
  }

} //end class
