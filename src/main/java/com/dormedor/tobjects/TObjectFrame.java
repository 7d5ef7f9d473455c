/*
 * Models a resizable rectangular frame as eight control points held in rectX/rectY, in a fixed
 * order from the start corner down the left side, across the bottom and back along the top. Mouse
 * handling goes through getControlPointIndex to pick a handle, then resizeTo or move, which
 * rewrite the start corner and w/h and finally rebuild all eight points through setRectPoints.
 * Width and height may be negative after flips or reversed drags, and quadPosition records which
 * sign combination is current. zoomRate is stored when control points are drawn and then read by
 * the hit test, so drawing comes before picking.
 */
package com.dormedor.tobjects;

import com.dormedor.tobjects.properties.FillEffectsProperties;
import com.dormedor.tobjects.properties.LineEffectsProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

public class TObjectFrame {

  protected int w;
  protected int h;
  /**
   * Index 0 is the start corner (x, y), 1 the left middle, 2 is (x, y+h), 3 the bottom middle, 4
   * is (x+w, y+h), 5 the right middle, 6 is (x+w, y) and 7 the top middle; with a negative w or h
   * the sides swap on screen.
   */
  public int rectX[] = new int[8];
  public int rectY[] = new int[8];
  protected boolean isSelected = false;
  /**
   * Rebuilt by setRectPoints from the x of point 3 and the y of point 1; getCenterPoint returns
   * this same object, so a caller that changes it changes the frame's center.
   */
  public Point center = new Point();
  /**
   * Starts at 4, the value setQuadPosition gives for a positive width and height.
   */
  public byte quadPosition = 4;

  public int minimumWidth = 10;
  public int minimumHeight = 10;

  public FillEffectsProperties  fillEffectsProperties;
  public LineEffectsProperties lineEffectsProperties;

  /**
   * Chooses the branch in setRectWH: true lets a drag cross the opposite edge and keep a negative
   * size, while false clamps to the minimum and stores sizes as positive.
   */
  public boolean isAvailableReverse = true;

  protected float zoomRate = 1;

  public TObjectFrame() {
    this(false);
  }

  /**
   * Passing true leaves both effects properties null, so setPropertiesByTObject cannot be used on
   * such a frame.
   */
  public TObjectFrame(boolean isNoneEffects) {
    if (!isNoneEffects) {
      fillEffectsProperties = new FillEffectsProperties();
      lineEffectsProperties = new LineEffectsProperties();
    }
  }

  public void mousePressed(int mx, int my, int controlPointIndex) {
  }

  public void mouseDragged(int mx, int my, int controlPointIndex) {
  }

  public void mouseReleased(int mx, int my, int controlPointIndex) {
  }

  /**
   * Unlike setWidth and setHeight, this also refreshes quadPosition; the control points are not
   * moved.
   */
  public void setWH(int width, int height) {
    w = width;
    h = height;
    setQuadPosition();
  }

  /**
   * Zero counts as negative: w = 0, h = 5 gives 3, and w = 5, h = 0 gives 1.
   */
  public void setQuadPosition() {
    if (w > 0) { //1, 4
      if (h > 0)
        quadPosition = 4;
      else
        quadPosition = 1;
    }
    else { //2, 3
      if (h > 0) //3rd quadPosition
        quadPosition = 3;
      else
        quadPosition = 2;
    }
  }

  /**
   * h / 2 is integer division before the rounding, so for h = 7 points 1 and 5 sit 3 below startY,
   * and for h = -7 they sit 3 above.
   */
  public void setRectPoints(int startX, int startY, int w, int h) {
    rectX[0] = startX;
    rectY[0] = startY;
    rectX[1] = startX;
    rectY[1] = startY + Math.round(h / 2);
    rectX[2] = startX;
    rectY[2] = startY + h;
    rectX[3] = startX + Math.round(w / 2);
    rectY[3] = startY + h;
    rectX[4] = startX + w;
    rectY[4] = startY + h;
    rectX[5] = startX + w;
    rectY[5] = startY + Math.round(h / 2);
    rectX[6] = startX + w;
    rectY[6] = startY;
    rectX[7] = startX + Math.round(w / 2);
    rectY[7] = startY;
    center.x = rectX[3];
    center.y = rectY[1];

    setWH(w, h);
  }

  /**
   * Returns the first handle, in index order, whose 6x6 box around the stored point overlaps a 4x4
   * box around (x, y), or -1; the boxes use unscaled rectX/rectY values.
   */
  protected int getResizeControlPoint(int x, int y) {
    for (int i = 0; i < 8; i++) {
      // middle control points are skipped when their side is too short
      if ( (Math.abs(h) <= Zoom.decode(20, zoomRate) && (i == 1 || i == 5)) ||
          (Math.abs(w) <= Zoom.decode(20, zoomRate) && (i == 3 || i == 7)))
        continue;

      Rectangle rect = new Rectangle(rectX[i] - 3,
                                     rectY[i] - 3, 6, 6);
      if (rect.intersects(x - 2, y - 2, 4, 4))
        return i;
    }
    return -1;
  }

  /**
   * Handles win over the body only while selected; 9 means a hit inside the outline and -1 a miss.
   * With the frame unselected, a click on point 4 yields 9 or -1, never 4.
   */
  public int getControlPointIndex(int x, int y) {
    if (isSelected) {
      int cp = getResizeControlPoint(x, y);
      if (cp != -1)
        return cp;
    }

    if (isInside(x, y))
      return 9;

    return -1;
  }

  /**
   * The polygon is built from all eight points, so containment works the same whether w and h are
   * positive or negative.
   */
  public boolean isInside(int mx, int my) {
    if (new Polygon(rectX, rectY, rectX.length).contains(mx, my))
      return true;

    return false;
  }

  public void doubleClickPoint(int mx, int my) {
  }

  /**
   * Treats point 4 as the corner opposite point 0 and replaces the coordinates the dragged handle
   * controls, then lets setRectWH compute w and h. Only rectX[0], rectY[0], w and h change here,
   * so resizeTo must rebuild the other points afterwards.
   */
  public void setXYWHForResize(byte mouseState, Point cp, int controlPointIndex) {
    switch (controlPointIndex) {
      case 0:
        // Dragging point 0 moves the start corner, so the start returned by setRectWH, which may
        // be clamped, becomes the new origin.
        cp = setRectWH(cp.x, cp.y, rectX[4], rectY[4]);
        rectX[0] = cp.x;
        rectY[0] = cp.y;
        break;
      case 1:
        cp = setRectWH(cp.x, rectY[0], rectX[4], rectY[4]);
        rectX[0] = cp.x;
        rectY[0] = rectY[0];
        break;
      case 2:
        cp = setRectWH(cp.x, rectY[0], rectX[4], cp.y);
        rectX[0] = cp.x;
        rectY[0] = rectY[0];
        break;
      case 3:
        // For handles 3, 4 and 5 the origin stays where it was and only w or h changes; the start
        // point returned by setRectWH is not stored.
        cp = setRectWH(rectX[0], rectY[0], rectX[4], cp.y);
        rectX[0] = rectX[0];
        rectY[0] = rectY[0];
        break;
      case 4:
        cp = setRectWH(rectX[0], rectY[0], cp.x, cp.y);
        rectX[0] = rectX[0];
        rectY[0] = rectY[0];
        break;
      case 5:
        cp = setRectWH(rectX[0], rectY[0], cp.x, rectY[4]);
        rectX[0] = rectX[0];
        rectY[0] = rectY[0];
        break;
      case 6:
        cp = setRectWH(rectX[0], cp.y, cp.x, rectY[4]);
        rectX[0] = rectX[0];
        rectY[0] = cp.y;
        break;
      case 7:
        cp = setRectWH(rectX[0], cp.y, rectX[4], rectY[4]);
        rectX[0] = rectX[0];
        rectY[0] = cp.y;
        break;
    }  //end of switch (controlPointIndex)
  } //end of resize

  public void setX(int x) {
    rectX[0] = x;
  }

  public int getX() {
    return rectX[0];
  }

  public void setY(int y) {
    rectY[0] = y;
  }

  public int getY() {
    return rectY[0];
  }

  /**
   * Does not rebuild the points or quadPosition; setWH and setRectPoints do.
   */
  public void setWidth(int width) {
    w = width;
  }

  public int getWidth() {
    return w;
  }

  public void setHeight(int height) {
    h = height;
  }

  public int getHeight() {
    return h;
  }

  /**
   * 최소 넓이를 setting.
   * 기본값은 10
   * @param minimumWidth int
   */
  public void setMinimumWidth(int minimumWidth) {
    this.minimumWidth = minimumWidth;
  }

  /**
   * 최소 넓이를 반환.
   * 기본값은 10.
   * @return int
   */
  public int getMinimumWidth() {
    return this.minimumWidth;
  }

  /**
   * 최소 높이를 setting.
   * 기본값은 10
   * @param minimumHeight int
   */
  public void setMinimumHeight(int minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  /**
   * 최소 높이를 반환.
   * 기본값은 10.
   * @return int
   */
  public int getMinimumHeight() {
    return this.minimumHeight;
  }

  public boolean isAvailableRotate() {
    return false;
  }

  /**
   * Negates w first, so moveTo rebuilds with the new width. rectX[6] is still the old right edge,
   * so the frame covers the same area mirrored: x = 10, w = 40 becomes x = 50, w = -40.
   */
  public void FlipHorizontal() {
    setWH( -w, h);
    moveTo(rectX[6], rectY[0]);
  }

  public void FlipVertical() {
    setWH(w, -h);
    moveTo(rectX[0], rectY[2]);
  }

  public void setPropertiesByTObject(TObjectWrapper tObject) {
    fillEffectsProperties.setEffectsBySource(tObject);
    lineEffectsProperties.setEffectsBySource(tObject);
  }

  /**
   * Copies the fill and line effects field by field, then the origin and size; settingMode is not
   * read. Points 1 to 7, center and quadPosition keep their old values until setRectPoints runs.
   */
  public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode) {
    fillEffectsProperties.setEffects(tObject.fillEffectsProperties.getEffects());
    fillEffectsProperties.setBackColor(tObject.fillEffectsProperties.getBackColor());
    fillEffectsProperties.setForeColor(tObject.fillEffectsProperties.getForeColor());
    fillEffectsProperties.setEffectImage(tObject.fillEffectsProperties.getEffectImage());
    fillEffectsProperties.setEffectImageName(tObject.fillEffectsProperties.getEffectImageName());
    fillEffectsProperties.setEffectImageType(tObject.fillEffectsProperties.getEffectImageType());
    fillEffectsProperties.setSemitransparent(tObject.fillEffectsProperties.isSemitransparent());

    lineEffectsProperties.setEffects(tObject.lineEffectsProperties.getEffects());
    lineEffectsProperties.setBackColor(tObject.lineEffectsProperties.getBackColor());
    lineEffectsProperties.setForeColor(tObject.lineEffectsProperties.getForeColor());
    lineEffectsProperties.setEffectImage(tObject.lineEffectsProperties.getEffectImage());
    lineEffectsProperties.setEffectImageName(tObject.lineEffectsProperties.getEffectImageName());
    lineEffectsProperties.setEffectImageType(tObject.lineEffectsProperties.getEffectImageType());
    lineEffectsProperties.setLineWidth(tObject.lineEffectsProperties.getLineWidth());
    lineEffectsProperties.setDashStyle(tObject.lineEffectsProperties.getDashStyle());

    rectX[0] = tObject.getX();
    rectY[0] = tObject.getY();
    w = tObject.getWidth();
    h = tObject.getHeight();
  }

  /**
   * Returns the start point, shifted when a size is clamped to its minimum so that the end point
   * stays fixed; w and h are written to the fields as a side effect.
   */
  public Point setRectWH(int startX, int startY, int endX, int endY) {
    Point recalcStartPoint = new Point(startX, startY);

    w = endX - startX;
    h = endY - startY;

    // 마우스 드래그가 반대로 못 가게 하려면
    if (isAvailableReverse == false) {
      // With minimumWidth 10, startX 100 and endX 95 give w = -5, which is clamped to 10 with the
      // start at 85, so the frame cannot flip.
      if (w <= minimumWidth) {
        w = minimumWidth;
        recalcStartPoint.x = endX - minimumWidth;
      }
      if (h <= minimumHeight) {
        h = minimumHeight;
        recalcStartPoint.y = endY - minimumHeight;
      }
      w = Math.abs(w);
      h = Math.abs(h);
    }
    else {
      // Keeps the drag direction: startX 100 and endX 95 give w = -10 with the start at 105, while
      // endX 105 gives w = 10 with the start at 95. A width of exactly 0 takes the positive
      // branch.
      if (Math.abs(w) <= minimumWidth) {
        if (w < 0) {
          w = -minimumWidth;
          recalcStartPoint.x = endX + minimumWidth;
        }
        else {
          w = minimumWidth;
          recalcStartPoint.x = endX - minimumWidth;
        }
      }
      if (Math.abs(h) <= minimumHeight) {
        if (h < 0) {
          h = -minimumHeight;
          recalcStartPoint.y = endY + minimumHeight;
        }
        else {
          h = minimumHeight;
          recalcStartPoint.y = endY - minimumHeight;
        }
      }
    }

    return recalcStartPoint;
  }

  public void move(byte mouseState, int deltaX, int deltaY) {

    // mouseState 1 is a drag and 3 a release; any other value leaves the frame unchanged.
    switch (mouseState) {
      case 1: // dragged
        setTObjectAtMouseDragged(getX() + deltaX, getY() + deltaY, w, h,
            center);
        break;
      case 3: // released
        setTObject(getX() + deltaX, getY() + deltaY, w, h);
        break;
    }
  }

  public void moveTo(int x, int y) {
    setTObject(x, y, w, h);
  }

  public void resizeTo(byte mouseState, int x, int y, int controlPointIndex) {
    // Must run before the switch, because both branches rebuild the points from rectX[0],
    // rectY[0], w and h.
    setXYWHForResize(mouseState, new Point(x, y), controlPointIndex);

    switch (mouseState) {
      case 1: // dragged
        setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
        break;
      case 3: // released
        setTObject(rectX[0], rectY[0], w, h);
        break;
    }
  }


  public void setTObject(int x, int y, int w, int h) {
    setRectPoints(x, y, w, h);
  }

  /**
   * centerPoint is not read here; the call only rebuilds the points.
   */
  public void setTObjectAtMouseDragged(int x, int y, int w, int h,
                                          Point centerPoint) {

    setRectPoints(x, y, w, h);
  }

  /**
   * Turns an insertion drag into a top-left origin with a positive w and h. For example, start
   * (50, 80) and end (20, 30) give origin (20, 30), w = 30 and h = 50.
   */
  public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY) {

    this.w = Math.abs(endX - startX);
    this.h = Math.abs(endY - startY);

    if (endX > startX) {
      if (endY < startY)
      {
        setX(startX);
        setY(endY);
      }
      else {
        setX(startX);
        setY(startY);
      }
    }
    else {
      if (endY > startY) {
        setX(endX);
        setY(startY);
      }
      else {
        setX(endX);
        setY(endY);
      }
    }

    switch (mouseState) {
      case 1: // dragged
        setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
        break;
      case 3: // released
        setTObject(rectX[0], rectY[0], w, h);
        break;
    }
  }

  /**
   * Draws the outline in unscaled coordinates and restores the caller's color.
   */
  public void drawTObject(Graphics2D g) {
    Color bkColor = g.getColor();
    g.setColor(Color.black);
    g.drawPolygon(rectX, rectY, rectX.length);

    g.setColor(bkColor);
  }

  /**
   * Stores zoomRate first, so the next hit test skips the same middle handles that are skipped
   * here. Handle positions are scaled by the rate, but the 6x6 size is not.
   */
  public void drawTObjectControlPoint(Graphics2D g, float zoomRate) {
    setZoomRate(zoomRate);

    for (int i = 0; i < 8; i++) {
      // middle control points are skipped when their side is too short
      if ( (Math.abs(h) <= Zoom.decode(20, zoomRate) && (i == 1 || i == 5)) ||
          (Math.abs(w) <= Zoom.decode(20, zoomRate) && (i == 3 || i == 7)))
        continue;

      g.setColor(Color.white);
      g.fillRect((int) (rectX[i] * zoomRate) - 3,
          (int) (rectY[i] * zoomRate) - 3, 6, 6);
      g.setColor(Color.black);
      g.drawRect((int) (rectX[i] * zoomRate) - 3,
          (int) (rectY[i] * zoomRate) - 3, 6, 6);
    }
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public int getQuadPosition() {
    return quadPosition;
  }

  /**
   * Valid only for indices 0 to 7; the body code 9 from getControlPointIndex would throw
   * ArrayIndexOutOfBoundsException.
   */
  public Point getPointOfControlPointIndex(int controlPointIndex) {
    return new Point(rectX[controlPointIndex], rectY[controlPointIndex]);
  }

  public void setCenterPoint(int x, int y) {
    center.x = x;
    center.y = y;
  }

  public Point getCenterPoint() {
    return center;
  }

  /**
   * 가장 외곽에 RctPoints를 반환하는 메소드, Rectangle의 형태로 반환.
   * @return Rectangle
   */
  public Rectangle getBounds() {
    // Bounding box of all eight points; getRectangle and getDimension compute the same result.
    return new Polygon(rectX, rectY, rectX.length).getBounds();
  }

  /**
   * 가장 외곽에 RctPoints를 반환하는 메소드, Rectangle의 형태로 반환.
   * @return Rectangle
   */
  public Rectangle getRectangle() {
    return new Polygon(rectX, rectY, rectX.length).getBounds();
  }

  /**
   * 가장 외곽에 RctPoints를 반환하는 메소드, Polygon의 형태로 반환.
   * @return Polygon
   */
  public Polygon getOutline() {
    return new Polygon(rectX, rectY, rectX.length);
  }

  /**
   * ControlPoint를 포함한 가장 외곽에 RctPoints를 반환하는 메소드,
   * Rectangle의 형태로 반환.
   * @return Rectangle
   */
  public Rectangle getRectangleIncludeControlPoint() {
    return getRectangle();
  }

  /**
   * 역전을 허용할 지 여부 설정
   * @param isAvailableReverse boolean
   */
  public void setAvailableReverse(boolean isAvailableReverse) {
    this.isAvailableReverse = isAvailableReverse;
  }

  protected void setZoomRate(float zoomRate) {
    if (this.zoomRate == zoomRate)
      return;

    this.zoomRate = zoomRate;
  }

  public Rectangle getDimension() {
    return new Polygon(rectX, rectY, rectX.length).getBounds();
  }
}
