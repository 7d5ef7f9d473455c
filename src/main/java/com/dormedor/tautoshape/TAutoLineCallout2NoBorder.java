/*
 * Models a callout made of a text box with one leader line and no border. Points 0–3 are the box
 * corners, point 4 is the line end beside the box and point 5 is the free tip. The line ends are
 * kept as fractions of w and h measured from the box origin, and controlPointIndex decides whether
 * setShapePoints rebuilds the ends from those fractions or records new fractions. The mouse
 * handlers record the pressed handle and positions, while limitedCondition, setXYWHForResize and
 * move reposition the box so that point 4 stays about 7px outside one of its vertical edges.
 * mouseReleased sets tag from whether point 4 is below or above the tip, and the vertical resize
 * clamps depend on it.
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectFrame;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class TAutoLineCallout2NoBorder extends TAutoShape
{
  int moveW;
  int moveH;
  
  /**
   * Holds point 4's position at the moment handle 21 is pressed; cloning carries it over.
   */
  int memoryX;
  int memoryY;
  
  /**
   * Holds the latest mouse position from mouseDragged or mouseReleased; move reads it, so a drag
   * must be reported before move runs.
   */
  int mouseX;
  int mouseY;
  
  /**
   * Holds the box origin at press time; move offsets from it rather than from the current box, so
   * repeated moves in one drag do not add up.
   */
  int markRectX;
  int markRectY;
  
  /**
   * Holds the press point, which is paired with mouseX/mouseY to get the drag delta.
   */
  int markPressedPointX;
  int markPressedPointY;
  
  /**
   * Starts at 9. setTObjectOfInsert sets it to -1 and mousePressed sets it to the pressed handle;
   * it returns to 9 through setTObject or cloning, but only after a release.
   */
  byte controlPointIndex = 9;
  
  /**
   * Set by mouseReleased and cleared by mousePressed; while it is set, setTObject and cloning
   * switch back to proportion-driven layout.
   */
  boolean isReleased = false;
  
  public TAutoLineCallout2NoBorder(int numTotalPoint, int numLinePoint)
  {
    super(numTotalPoint, 2);
    shapeType = 1613;
    numAnotherPoints = numLinePoint;
    anotherPointType = 1;
    
    // Example with the 65x45 insert size: point 4 sits at offset (round(-6.5), round(9.0)) = (-6,
    // 9) from the box origin and the tip at (-55, -38), because Math.round rounds halves upward.
    proportionW[0] = -0.1;
    proportionH[0] = 0.2;
    
    proportionW[1] = -0.85;
    proportionH[1] = -0.85;
    
    isAddText = true;
  }
  
  public void mousePressed(int mx, int my, int controlPointIndex)
  {
    this.controlPointIndex = (byte)controlPointIndex;
    this.markRectX = rectX[0];
    this.markRectY = rectY[0];
    
    this.markPressedPointX = mx;
    this.markPressedPointY = my;
    
    // Only handle 21 saves point 4's starting position.
    if(controlPointIndex == 21)
    {
      memoryX = shapeX[4];
      memoryY = shapeY[4];
    }
    
    isReleased = false;
  }
  
  public void mouseDragged(int mx, int my, int controlPointIndex)
  {
    mouseX = mx;
    mouseY = my;
  }
  
  public void mouseReleased(int mx, int my, int controlPointIndex)
  { 
    mouseX = mx;
    mouseY = my;
    // A larger y puts point 4 below the tip in screen coordinates and gives tag 1; an equal or
    // smaller y gives tag 2.
    if(shapeY[4] > shapeY[5])
    {
      tag = 1;
    }
    else
    {
      tag = 2;
    }
    isReleased = true;
  }
  
  public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY)
  {
    // -1 is not 9, so the next setShapePoints records fractions from the points set here instead
    // of overwriting them.
    controlPointIndex = -1;
    
    shapeX[5] = startX;
    shapeY[5] = startY;
    shapeX[4] = endX;
    shapeY[4] = endY;
    
    w = 65;
    h = 45;
    
    // Example: start (100,100) and end (150,120) put the 65x45 box at (157,110), 7px right of the
    // end and 10px above it. With end (50,120) the box starts at (-22,110), so its right edge is
    // at 43, 7px left of the end.
    if(endX >= shapeX[5])
    {
      setRectPoints(endX + 7, endY - 10, w, h);
    }
    else
      setRectPoints(endX - 72, endY - 10, w, h);
    
    // State 1 updates the box during a drag and state 3 commits it; any other state keeps only the
    // points and rect set above.
    switch(mouseState)
    {
      case 1: 
      setTObjectAtMouseDragged(rectX[0],rectY[0],w,h,center);
      break;
      
      case 3: 
      setTObject(rectX[0],rectY[0],w,h);
      break;
    }
  }
  
  public void setShapePoints()
  {
    // Index 9: place the callout line from the stored proportions; otherwise store its proportions
    if(controlPointIndex == 9)
    {
      for(int i = 0; i < 2; i++)
      {
        shapeX[i + 4] = rectX[0] + (int)Math.round(w * proportionW[i]);
        shapeY[i + 4] = rectY[0] + (int)Math.round(h * proportionH[i]);
      }
    }
    else
    {
      for(int i = 0; i < 2; i++)
      {
        proportionW[i] = (double)(shapeX[i + 4] - rectX[0])/(double)w;
        proportionH[i] = (double)(shapeY[i + 4] - rectY[0])/(double)h;
      }
    }
    
    // Every second rect point becomes a corner, so rectX[0], [2], [4] and [6] become polygon
    // points 0–3.
    for(int i = 0; i < 4; i++)
    {
      shapeX[i] = rectX[i*2];
      shapeY[i] = rectY[i*2];
    }
    
    // No rotation is applied here; the rotated arrays get plain copies of all six points.
    for(int i = 0; i < 6; i++)
    {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }
    
    // Must run after the points are updated, because it copies points 4 and 5 into the
    // control-point centres.
    setProportionCPCenter();
  }
  
  public void limitedCondition(int mx, int my, int controlPointIndex)
  {
    // Handle 20 drags point 4 and handle 21 drags the tip. In both cases the box goes on the side
    // of point 4 away from the tip, 7px off, with its top 10px above point 4. Any other index only
    // recomputes the fractions.
    switch(controlPointIndex)
    {
      case 20:
      
      shapeX[4] = mx;
      shapeY[4] = my;
      
      if(mx < shapeX[5])
      {
        setRectPoints(mx - w - 7,my - 10,w,h);
      }
      else
      {
        setRectPoints(mx + 7,my - 10,w,h);
      }
      break;
      
      case 21:
      
      shapeX[5] = mx;
      shapeY[5] = my;
      
      if(mx <= shapeX[4])
      {
        setRectPoints(shapeX[4] + 7,shapeY[4] - 10,w,h);
      }
      else
      {
        setRectPoints(shapeX[4] - w - 7,shapeY[4] - 10,w,h);
      }
      break;
    }
    
    // These fractions keep the line attached to the box when setShapePoints later runs with index
    // 9.
    for(int i = 0; i < 2; i++)
    {
      proportionW[i] = (double)(shapeX[i + 4] - rectX[0])/(double)w;
      proportionH[i] = (double)(shapeY[i + 4] - rectY[0])/(double)h;
    }
  }
  
  protected void setProportionCPCenter()
  {
    for(int i = 0; i < 2; i++)
    {
      rotatedProportionCPCenter[i].x = proportionCPCenter[i].x = shapeX[i + 4];
      rotatedProportionCPCenter[i].y = proportionCPCenter[i].y = shapeY[i + 4];
    }
  }
  
  public void setXYWHForResize(byte mouseState, Point cp, int controlPointIndex)
  {
    // Each handle from 0 to 7 replaces part of the box as given to setRectWH. Handle 0 sets left
    // and top, 1 sets left, 2 sets left and bottom, 3 sets bottom, 4 sets right and bottom, 5 sets
    // right, 6 sets right and top, and 7 sets top. Clamping writes into cp itself, so the caller's
    // Point changes.
    switch(controlPointIndex)
    {
      case 0:
        
      // When the box is right of the tip, the left edge stays between tip x + 7 and 7px short of
      // the right edge, and point 4 follows 7px to its left. Example: tip x 100, right edge 200
      // and cp.x 90 clamp to 107, which puts point 4 at 100.
      if(rectX[0] >= shapeX[5])
      {
        
        if(cp.x >= rectX[4] - 7)
        {
          cp.x = rectX[4] - 7;
        }
        else if(cp.x <= shapeX[5] + 7)
        {
          cp.x = shapeX[5] + 7;
        }
        
        shapeX[4] = cp.x - 7;
        
      }
      else
      {
        // When the box is left of the tip, only the 7px minimum width applies and point 4 stays
        // where it is.
        if(cp.x >= rectX[4] - 7)
        {
          cp.x = rectX[4] - 7;
        }
      }
      
      // The top stays at least 7px above the bottom. With tag 1 it stays at most 11px above the tip,
      // so point 4 (top + 11) never rises above the tip. With tag 2 it stays at least 11px above
      // the tip, so point 4 never drops below it.
      if(tag == 1)
      {
        if(cp.y >= rectY[4] - 7)
        {
          cp.y = rectY[4] - 7;
        }
        else if(cp.y <= shapeY[5] - 11)
        {
          cp.y = shapeY[5] - 11;
        }
      }
      else if(tag == 2)
      {
        if(cp.y >= rectY[4] - 7)
        {
          cp.y = rectY[4] - 7;
        }
        if(cp.y >= shapeY[5] - 11)
        {
          cp.y = shapeY[5] - 11;
        }
      }
      
      // Point 4 stays 11px below the new top. Example with tag 2: tip y 100 and cp.y 95 clamp to
      // 89, so point 4 lands at 100.
      shapeY[4] = cp.y + 11;
      
      setRectWH(cp.x, cp.y, rectX[4], rectY[4]);
      setRectPoints(cp.x,cp.y,w,h);
      break;
      
      case 1:
      
      if(rectX[0] >= shapeX[5])
      {
        
        if(cp.x >= rectX[4] - 7)
        {
          cp.x = rectX[4] - 7;
        }
        else if(cp.x <= shapeX[5] + 7)
        {
          cp.x = shapeX[5] + 7;
        }
        
        shapeX[4] = cp.x - 7;
      }
      else
      {
        // When the box is left of the tip, a left edge within 11px of the right edge is refused
        // and the current left edge is kept.
        if(cp.x >= rectX[4] - 11)
        {
          cp.x = rectX[0];
        }
      }
      
      setRectWH(cp.x, rectY[0], rectX[4], rectY[4]);
      
      setRectPoints(cp.x,rectY[0],w,h);
      break;
      
      case 2:
      
      if(rectX[0] >= shapeX[5])
      {
        
        if(cp.x >= rectX[4] - 7)
        {
          cp.x = rectX[4] - 7;
        }
        else if(cp.x <= shapeX[5] + 7)
        {
          cp.x = shapeX[5] + 7;
        }
        
        shapeX[4] = cp.x - 7;
        
      }
      else
      {
        if(cp.x >= rectX[4] - 7)
        {
          cp.x = rectX[4] - 7;
        }
      }
      
      if(cp.y <= rectY[0] + 7)
      {
        cp.y = rectY[0] + 7;
      }
      
      setRectWH(cp.x, rectY[0], rectX[4], cp.y);
      setRectPoints(cp.x,rectY[0],w,h);
      break;
      
      case 3:
      
      if(cp.y <= rectY[0] + 7)
      {
        cp.y = rectY[0] + 7;
      }
      
      setRectWH(rectX[0], rectY[0], rectX[4], cp.y);
      setRectPoints(rectX[0],rectY[0],w,h);
      break;
      
      case 4:
      
      if(cp.x <= rectX[0] + 7)
      {
        cp.x = rectX[0] + 7;
      }
      
      if(cp.y <= rectY[0] + 7)
      {
        cp.y = rectY[0] + 7;
      }
      
      // When the box is left of the tip, the right edge may come no closer than 7px to the tip x.
      // Point 4 follows 7px right of that edge and reaches the tip x at the limit.
      if(rectX[4] <= shapeX[5])
      {
        if(cp.x >= shapeX[5] - 7)
        {
          cp.x = shapeX[5] - 7;
          shapeX[4] = shapeX[5];
        }
        else
        {
          shapeX[4] = cp.x + 7;
        }
        
      }
      
      setRectWH(rectX[0], rectY[0], cp.x, cp.y);
      setRectPoints(rectX[0],rectY[0],w,h);
      break;
      
      case 5:
      
      if(rectX[4] <= shapeX[5])
      {
        if(cp.x >= shapeX[5] - 7)
        {
          cp.x = shapeX[5] - 7;
          shapeX[4] = shapeX[5];
        }
        else
        {
          shapeX[4] = cp.x + 7;
          
          // If the right edge comes within 7px of rectX[2], the left edge moves to shapeX[4] - 18,
          // which is cp.x - 11, leaving an 11px width. Example: cp.x 150 puts point 4 at 157 and
          // the left edge at 139.
          if(cp.x <= rectX[2] + 7)
          {
            rectX[0] = shapeX[4] - 7 - 11;
          }
        }
        
      }
      else
      {
        if(cp.x <= rectX[0] + 7)
        {
          cp.x = rectX[0] + 7;
        }
      }
      
      setRectWH(rectX[0], rectY[0], cp.x, rectY[4]);
      setRectPoints(rectX[0],rectY[0],w,h);
      break;
      
      case 6:
      
      // When the box is right of the tip, only the 7px minimum width applies. When it is left of
      // the tip, the right edge also stays 7px short of the tip x and point 4 follows at right +
      // 7.
      if(rectX[0] >= shapeX[5])
      {
        if(cp.x <= rectX[0] + 7)
        {
          cp.x = rectX[0] + 7;
        }
      }
      else
      {
        if(cp.x <= rectX[0] + 7)
        {
          cp.x = rectX[0] + 7;
        }
        else if(cp.x >= shapeX[5] - 7)
        {
          cp.x = shapeX[5] - 7;
        }
        
        shapeX[4] = cp.x + 7;
      }
      
      if(tag == 1)
      {
        if(cp.y >= rectY[4] - 7)
        {
          cp.y = rectY[4] - 7;
        }
        else if(cp.y <= shapeY[5] - 11)
        {
          cp.y = shapeY[5] - 11;
        }
      }
      else if(tag == 2)
      {
        if(cp.y >= rectY[4] - 7)
        {
          cp.y = rectY[4] - 7;
        }
        if(cp.y >= shapeY[5] - 11)
        {
          cp.y = shapeY[5] - 11;
        }
      }
      
      shapeY[4] = cp.y + 11;
      
      setRectWH(rectX[0], cp.y, cp.x, rectY[4]);
      setRectPoints(rectX[0],cp.y,w,h);
      break;
      
      case 7:
      
      if(tag == 1)
      {
        if(cp.y >= rectY[4] - 7)
        {
          cp.y = rectY[4] - 7;
        }
        else if(cp.y <= shapeY[5] - 11)
        {
          cp.y = shapeY[5] - 11;
        }
      }
      else if(tag == 2)
      {
        if(cp.y >= rectY[4] - 7)
        {
          cp.y = rectY[4] - 7;
        }
        if(cp.y >= shapeY[5] - 11)
        {
          cp.y = shapeY[5] - 11;
        }
      }
      
      shapeY[4] = cp.y + 11;
      
      setRectWH(rectX[0], cp.y, rectX[4], rectY[4]);
      setRectPoints(rectX[0],cp.y,w,h);
      break;
    }
  }
  
  public void move(byte mouseState,int deltaX, int deltaY)
  {
    // Index 10 drags the whole box; any other index hands the deltas to the superclass move.
    if(controlPointIndex == 10)
    {
      // Both points are turned back by -theta about center, so dx and dy are measured along the
      // box's own axes.
      Point tempMousePoint = getRotatedPoint(mouseX, mouseY, center, -theta);
      Point tempPressedPoint = getRotatedPoint(markPressedPointX,markPressedPointY,center,-theta);
      
      int dx = tempMousePoint.x - tempPressedPoint.x;
      int dy = tempMousePoint.y - tempPressedPoint.y;
      
      int tempX = 0;
      
      if(shapeX[4] < shapeX[5])
        tempX = shapeX[0];
      else
        tempX = shapeX[3];
      
      // Let m = markRectX + dx. If tempX is at or left of the tip x, the box goes to m - w or to
      // m, depending on which side of the tip the unrotated mouse lies, and point 4 sits 7px right
      // of the box's right edge. Otherwise the box goes to m or to m + w + 7, and point 4 sits 7px
      // left of its left edge.
      if(tempX <= shapeX[5])
      {
        if(tempMousePoint.x >= shapeX[5])
        {
          shapeX[4] = markRectX + dx + 7;
          setRectPoints(markRectX + dx - w,markRectY + dy,w,h);
        }
        else
        {
          shapeX[4] = markRectX + dx + 7 + w;
          setRectPoints(markRectX + dx,markRectY + dy,w,h);
        }
      }
      else
      {
        if(tempMousePoint.x >= shapeX[5])
        {
          shapeX[4] = markRectX + dx - 7;
          setRectPoints(markRectX + dx,markRectY + dy,w,h);
        }
        else
        {
          shapeX[4] = markRectX + dx + w;
          setRectPoints(markRectX + dx + w + 7,markRectY + dy,w,h);
        }
      }
      
      // Point 4 sits 10px below the box top, matching its placement at insertion.
      shapeY[4] = markRectY + dy + 10;
      
      switch(mouseState)
      {
        case 1: 
        setTObjectAtMouseDragged(rectX[0],rectY[0],w,h,center);
        break;
        
        case 3: 
        setTObject(rectX[0],rectY[0],w,h);
        break;
      }
      
    }
    else
    {
      super.move(mouseState, deltaX, deltaY);
    }
  }
  
  public void drawAutoShape(Graphics2D g)
  {
    // Without a border only the leader line is stroked; the box is filled but not outlined.
    g.drawLine(rotatedShapeX[4],rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
  }

  public void fillAutoShape(Graphics2D g)
  {
    g.fillPolygon(rotatedShapeX, rotatedShapeY, 4);
  }
  
  public Line2D getCalloutLine()
  {
    return new Line2D.Double((double)rotatedShapeX[4],(double)rotatedShapeY[4],
                             (double)rotatedShapeX[5],(double)rotatedShapeY[5]);
  }
  
  public boolean isInsideOnly2DShape(int mx, int my)
  {
    // Counts a hit when a 2px tolerance square around the mouse touches the line or the box.
    if(getCalloutLine().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)) ||
       getPolygon().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)))
      return true;
    else
      return false;
  }
  
  public Area getArea()
  {
    Area rect = new Area(getPolygon());
    
    // A bare line segment encloses no area, so the line becomes a thin triangle running from point
    // 4 - 2 to the tip + 2 and back. This lets the line count in the area and its bounds.
    GeneralPath gLine = new GeneralPath();
    gLine.moveTo(rotatedShapeX[4] - 2,rotatedShapeY[4] - 2);
    gLine.lineTo(rotatedShapeX[5] + 2,rotatedShapeY[5] + 2);
    gLine.lineTo(rotatedShapeX[4],rotatedShapeY[4]);
    Area aline = new Area(gLine);
    
    rect.add(aline);
    return rect;
  }
  
  /**
   * Uses getArea so the rotation rectangle covers the tip as well as the box.
   */
  public Rectangle getRectangleToControlPointForRotate()
  {
    return new Rectangle(getArea().getBounds());
  }
  
  public Rectangle getCellRectangle()
  {
    int cellX = 0,
        cellY = 0;
        
        // quadPosition 1–4 picks which corner is passed on, and any other value leaves (0,0). The
        // width and height come from the corner spans.
        switch(quadPosition)
        {
          case 1:
            cellX = shapeX[1];
            cellY = shapeY[1];
            break;
            
          case 2:
            cellX = shapeX[2];
            cellY = shapeY[2];
            break;
            
          case 3:
            cellX = shapeX[3];
            cellY = shapeY[3];
            break;
            
          case 4:
            cellX = shapeX[0];
            cellY = shapeY[0];
            break;
        }
        
        return getCellTwoDirection(cellX, cellY,Math.abs(shapeX[3] - shapeX[0]),
        Math.abs(shapeY[1] - shapeY[0]));
  }
  
  public TAutoShape getClone()
  {
    // Passes 6 points and 2 line points, matching this class's own constructor use.
    TAutoShape as = new TAutoLineCallout2NoBorder(6,2);
    as.setPropertiesByTObject(this,(byte)0);
    return as;
  }
   
  public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode)
  {  
    super.setPropertiesByTObject(tObject,settingMode);
    
    // Mode 0 is the full copy that getClone uses; the cast throws ClassCastException if tObject is
    // not this class or a subclass.
    if(settingMode == 0)
    {
      TAutoLineCallout2NoBorder as = (TAutoLineCallout2NoBorder)tObject;
      
      // After a release the copy rebuilds its line from the fractions; during a gesture it keeps
      // the same handle, so setShapePoints keeps recording.
      if(as.isReleased)
        this.controlPointIndex = 9;
      else
        this.controlPointIndex = as.controlPointIndex;
      
      this.memoryX = as.memoryX;
      this.memoryY = as.memoryY;
      
      this.markRectX = as.markRectX;
      this.markRectY = as.markRectY;
      
      this.markPressedPointX = as.markPressedPointX;
      this.markPressedPointY = as.markPressedPointY;
      
      this.mouseX = as.mouseX;
      this.mouseY = as.mouseY;
      
      // Points 4 and 5 are copied so the copy's line matches the source before its next layout.
      for(int i = 0; i < 2; i++)
      {
        shapeX[i + 4] = as.shapeX[i + 4];
        shapeY[i + 4] = as.shapeY[i + 4];
      }
      
    }
    
  }
  
  public boolean isAvailable3D()
  {
    return false;
  }
  
  public Rectangle getRectangleIncludeControlPoint()
  {
    return new Rectangle(getArea().getBounds());
  }
  
  public Rectangle getRectangle2D()
  {
    return getArea().getBounds();
  }
  
  public void setTObject(int x, int y, int w, int h)
  {
    super.setTObject(x,y,w,h);
    
    // Once released, any later placement rebuilds the line from its fractions so that it follows
    // the box.
    if(isReleased)
      controlPointIndex = 9;
      
  }
}
