/*
 * Records a freehand stroke as it is dragged out and turns it into a polyline shape that scales
 * with its bounding box. During insertion setTObjectOfInsert appends each mouse position to
 * pointList, and the drag painters draw the raw segments. On release, endOfInsert thins the
 * points, stores them in shapeX/shapeY, builds scribbleGeneralPath and saves each point's position
 * as a proportion of the box. Afterwards setShapePoints rebuilds coordinates from those
 * proportions and the current box, setRotatedShape turns them by theta, and drawShapeGeneralPath
 * rebuilds the path from the rotated arrays; getLastPointIndex reads pointList while it holds
 * points and shapeX otherwise.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;
import com.dormedor.tobjects.TObjectFrame;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class TAutoScribble extends TAutoShape {
	/**
	 * Polyline through the kept points, rebuilt from shapeX/shapeY in endOfInsert and from the
	 * rotated arrays in drawShapeGeneralPath; drawing, hit testing and bounds all read it.
	 */
	GeneralPath scribbleGeneralPath = new GeneralPath();
	/**
	 * Raw Point objects collected during insertion and thinned in endOfInsert; while it is
	 * non-empty it decides the point count.
	 */
	Vector pointList = new Vector();
	public TAutoScribble() {
		super(0, 0);
		shapeType = 1005;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
	}
	
	/**
	 * Called for each mouse event while the scribble is drawn; the end position is appended every
	 * time, and the release event also finalizes the shape, so the release position belongs to the
	 * stroke.
	 */
	public void setTObjectOfInsert(byte mouseState, int startX, int startY,
			int endX, int endY) {
		addPoint(new Point(endX, endY));
		if (mouseState == TObjectStaticValues.MOUSE_RELEASE) {
			endOfInsert();
		}
	}
	/**
	 * Sets w and h to end minus start, but widens any side of 7 pixels or less to exactly 7 with
	 * its sign kept, moving the start so the end stays put; e.g. start 10 and end 13 give w 3,
	 * then w 7 and start x 6, which is returned.
	 */
	public Point setRectWH(int startX, int startY, int endX, int endY) {
		Point recalcStartPoint = new Point(startX, startY);
		w = endX - startX;
		h = endY - startY;
		if (Math.abs(w) <= 7) {
			if (w < 0)
				w = -7;
			else
				w = 7;
			recalcStartPoint.x = endX - w;
		}
		if (Math.abs(h) <= 7) {
			if (h < 0)
				h = -7;
			else
				h = 7;
			recalcStartPoint.y = endY - h;
		}
		return recalcStartPoint;
	}

	void addPoint(Point p) {
		pointList.addElement(p);
	}

	Point getPointByIndex(int index) {
		return (Point) pointList.elementAt(index);
	}

	/**
	 * Allocates every per-point array for indices 0..lastrPointIndex, dropping earlier contents.
	 */
	public void createCoordinateNProportion(int lastrPointIndex) {
		shapeX = new int[lastrPointIndex + 1];
		shapeY = new int[lastrPointIndex + 1];
		rotatedShapeX = new int[lastrPointIndex + 1];
		rotatedShapeY = new int[lastrPointIndex + 1];
		proportionW = new double[lastrPointIndex + 1];
		proportionH = new double[lastrPointIndex + 1];
	}
	public void endOfInsert() {
		Point nextPoint = new Point();
		Point currentPoint = new Point();
		int i = 0;
		// drop points lying within 3 pixels of the previous kept point
		while (true) {
			currentPoint = getPointByIndex(i);
			// The walk ends at the first kept point whose coordinates equal the list's last
			// element, and at least one point must exist. Each point is compared with the last
			// kept point, not the previous raw one, so slow drags shed points until the stroke
			// moves more than 3 pixels: (0,0),(2,1),(5,5) keeps (0,0) and (5,5).
			if (pointList.lastElement().equals(currentPoint))
				break;
			nextPoint = getPointByIndex(i + 1);
			if (Math.abs(currentPoint.x - nextPoint.x) <= 3
					&& Math.abs(currentPoint.y - nextPoint.y) <= 3) {
				pointList.removeElementAt(i + 1);
			} else {
				i++;
			}
		} // while
		createCoordinateNProportion(getLastPointIndex());

		for (i = 0; i <= getLastPointIndex(); i++) {
			currentPoint = getPointByIndex(i);
			shapeX[i] = currentPoint.x;
			shapeY[i] = currentPoint.y;
		}
		scribbleGeneralPath.reset();
		scribbleGeneralPath.moveTo(shapeX[0], shapeY[0]);
		for (i = 1; i <= getLastPointIndex(); i++) {
			scribbleGeneralPath.lineTo(shapeX[i], shapeY[i]);
		}

		// Bounds width and height are never negative, so setRectWH leaves w and h at 7 or more; a
		// perfectly horizontal stroke still gets h 7, which keeps the proportion divisions below
		// from dividing by zero.
		Rectangle tempRectangle = scribbleGeneralPath.getBounds();
		setRectWH(tempRectangle.x, tempRectangle.y, tempRectangle.x + tempRectangle.width,
				tempRectangle.y + tempRectangle.height);
		setRectPoints(tempRectangle.x, tempRectangle.y, w, h);

		for (i = 0; i <= getLastPointIndex(); i++) {
			// Each proportion is the point's offset from the box origin divided by the box size,
			// e.g. box x 100, w 50 and point x 125 give 0.5; setShapePoints multiplies these by a
			// new w and h to rescale the stroke.
			proportionW[i] = (double) (shapeX[i] - rectX[0]) / (double) w;
			proportionH[i] = (double) (shapeY[i] - rectY[0]) / (double) h;
		}
		shapeArea = new Area(scribbleGeneralPath);
		
		setTObject(rectX[0],rectY[0],w,h);
	}
	/**
	 * Rebuilds the points from the stored proportions and the current box, allocating the
	 * coordinate arrays when shapeX is empty; when neither pointList nor shapeX holds points, the
	 * count comes from proportionW.
	 */
	public void setShapePoints() {
		int i;
    int lastPointIndex = getLastPointIndex();
    if (lastPointIndex < 0)
      lastPointIndex = proportionW.length-1;
		if (lastPointIndex >= 0 && shapeX.length ==0) {
			shapeX = new int[lastPointIndex + 1];
			shapeY = new int[lastPointIndex + 1];
			rotatedShapeX = new int[lastPointIndex + 1];
			rotatedShapeY = new int[lastPointIndex + 1];
		}
		for (i = 0; i <= lastPointIndex; i++) {
			shapeX[i] = rectX[0] + (int) Math.round(w * proportionW[i]);
			shapeY[i] = rectY[0] + (int) Math.round(h * proportionH[i]);
		}
		// The rotated copies start out unrotated; setRotatedShape applies theta afterwards.
		for (i = 0; i <= lastPointIndex; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	public void drawAutoShape(Graphics2D g) {
		g.draw(scribbleGeneralPath);
	}
	public void fillAutoShape(Graphics2D g) {
		g.fill(scribbleGeneralPath);
	}
	/**
	 * Hits when a 4x4 box centred on the mouse meets the path's interior, the polyline being
	 * treated as closed.
	 */
	public boolean isInsideOnly2DShape(int mx, int my) {
	  if (scribbleGeneralPath.intersects(mx - 2, my - 2, 4, 4)) {
	    return true;
	  } else {
	    return false;
	  }
	}

	public void setRotatedShape(Point center) {
		int i;
		super.setRotatedShape(center);
		Point sp = new Point();
		for (i = 0; i <= getLastPointIndex(); i++) {
			sp = getRotatedPoint(shapeX[i], shapeY[i], center, theta);
			rotatedShapeX[i] = sp.x;
			rotatedShapeY[i] = sp.y;
		}
	}
	/**
	 * A two-point path encloses no area, so this builds a four-corner polygon from points 0 and 1,
	 * offset 4 pixels each way, to give the segment a clickable width.
	 */
	public void makeArea() {
		int x[] = new int[4];
		int y[] = new int[4];
		x[0] = rotatedShapeX[1] - 4;
		y[0] = rotatedShapeY[1] + 4;
		x[1] = rotatedShapeX[1] + 4;
		y[1] = rotatedShapeY[1] + 4;
		x[2] = rotatedShapeX[0] + 4;
		y[2] = rotatedShapeY[0] - 4;
		x[3] = rotatedShapeX[0] - 4;
		y[3] = rotatedShapeY[0] - 4;
		Polygon pg = new Polygon(x, y, x.length);
		shapeArea = new Area(pg);
	}
	/**
	 * In 3D the area is built once and cached in area3D; in 2D a two-point scribble uses the
	 * widened segment from makeArea and any other uses the implicitly closed path.
	 */
	public Area getArea() {
	  if (is3D()) {
	    if (area3D==null) {
	      makeArea3D();
	      return area3D;
	    } else {
	      return area3D;
	    }
	  }
	  
		if (getLastPointIndex() == 1) {
			makeArea();
			return shapeArea;
		} else {
			return new Area(scribbleGeneralPath);
		}
	}
	
	public Rectangle getRectangle2D() {
		return new Rectangle(scribbleGeneralPath.getBounds().x, scribbleGeneralPath.getBounds().y,
				scribbleGeneralPath.getBounds().width, scribbleGeneralPath.getBounds().height);
	}
	
	public void generateCurvePoints3D() {
		shapePointList3D.removeAllElements();
		for (int i=0; i<shapeX.length; i++)	{
			addPoint3D(new TPoint2D(shapeX[i],shapeY[i]));
		}
	} 
	public void setProportionH(double[] ph) {
		proportionH = new double[ph.length];
	  for (int i=0; i<ph.length; i++) {
	  	proportionH[i] = ph[i];
	  }		
	}
	public void setProportionW(double[] pw) {
		proportionW = new double[pw.length];
	  for (int i=0; i<pw.length; i++) {
	  	proportionW[i] = pw[i];
	  }		
	}

	/**
	 * Builds the extruded solid. Vertex 0 is the centre and vertices 1..n are the rotated outline
	 * points, with y negated, on the front plane. Vertices n+1..2n repeat them at depth -depth3d,
	 * and each consecutive pair is joined by a quad listed once in each winding order; the method
	 * always returns true.
	 */
	public boolean readShape3D() {
		int i;
		t3d.theta = theta3d;
		t3d.phi = phi3d;
		t3d.w.removeAllElements();
		t3d.polyList.removeAllElements();
		t3d.addVertex(0,0,(float)center.x,(float)-center.y);
		for (i=1; i<=rotatedShapePointList3D.size(); i++) {
			t3d.addVertex(i,0,((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).x,-((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).y);
		}
		int backupSize = rotatedShapePointList3D.size();
		for (i=1; i<=backupSize; i++) {
			t3d.addVertex(i+backupSize,-depth3d,((TPoint3D)t3d.w.elementAt(i)).y,((TPoint3D)t3d.w.elementAt(i)).z);
		}
		t3d.shiftToOrigin();
		Vector vnrs = new Vector();
		for (i=1; i<backupSize; i++) {
			int[] iA = {i+backupSize,i+1+backupSize,i+1,i};
			add3DPointIndexToVector(iA,vnrs);
		}
		for (i=1; i<backupSize; i++) {
			int[] iA = {i,i+1,i+1+backupSize,i+backupSize};
			add3DPointIndexToVector(iA,vnrs);
		}
		setShapePoints3D(t3d);
		return true;	
	}
	
	/**
	 * Clears vnrs and refills it with the given indices; a list shorter than two indices adds no
	 * polygon.
	 */
	public void add3DPointIndexToVector(int[] iA, Vector vnrs) {
		vnrs.removeAllElements();
		for (int j=0; j<iA.length; j++)	{
			vnrs.addElement(new Integer(iA[j]));
		}
		if (vnrs.size()>=2) {
			t3d.polyList.addElement(new TPolygon3D(vnrs));
		}
	}
	public Area getShapeArea() {
		return new Area(getPolygon());
	}
	
	public void setPointList(Vector pointList) {
		this.pointList = pointList;
	}
	public Vector getPointList() {
		return pointList;
	}
	public void drawProportionCP(Graphics2D g, float zoomRate) {		
	}
	/**
	 * Hit order matters: the eight box handles (6x6 squares) are checked first and return 0..7.
	 * The rotation handle 20 pixels beyond rect point 7, on the side set by the sign of h, returns
	 * 8. A hit inside the shape returns 9, and anything else returns -1.
	 */
	public int getControlPointIndex(int x, int y) {
	  int i;
	  Rectangle rect;
		for (i=0; i<8; i++) {
		  rect = new Rectangle(rotatedRectX[i]-3,rotatedRectY[i]-3,6,6);
		  if (rect.intersects(x-2,y-2,4,4)) {
		    return i;
		  }
		}
		Point rotatePoint;
		if (h > 0) {
			rotatePoint = getRotatedPoint(rectX[7], rectY[7] - 20, center, theta);
		} else {
			rotatePoint = getRotatedPoint(rectX[7], rectY[7] + 20, center, theta);
		}
		if (x > (rotatePoint.x - 3) && x < (rotatePoint.x + 3) && y > (rotatePoint.y - 3)
				&& y < (rotatePoint.y + 3)) {
			return 8;
		}
		if (isInside(x, y)) {
			return 9;
		}
		return -1;
	}
	
	public TAutoShape getClone() {
		TAutoScribble as = new TAutoScribble();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
	/**
	 * tObject must be a TAutoScribble; the point arrays are sized to the source's point count
	 * before the inherited copy runs.
	 */
	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode) {
		TAutoScribble source = (TAutoScribble) tObject;
		createCoordinateNProportion(source.getLastPointIndex());
		
		super.setPropertiesByTObject(tObject,settingMode);
	}
  /**
   * During insertion shapeX is still empty, so only the newest segment is drawn, skipped when
   * fewer than two points exist or the last two coincide; once endOfInsert has filled shapeX, the
   * whole path is drawn.
   */
  public void drawAutoShapeAtMouseDragged(Graphics2D g) {
    Point oldPoint;
    Point currentPoint;
    
    if (shapeX.length==0) {
			if (getLastPointIndex() <= 0) {
	      return;
	    }
	    g.setPaintMode();
      oldPoint = getPointByIndex(getLastPointIndex() - 1);
      currentPoint = getPointByIndex(getLastPointIndex());
      if (oldPoint.x == currentPoint.x &&
      	  oldPoint.y == currentPoint.y) {
      	  return;
      }
      
			g.drawLine(oldPoint.x, oldPoint.y, currentPoint.x, currentPoint.y);
    } else {
      g.draw(scribbleGeneralPath);
    }
  }
	
  /**
   * Rebuilds the path from the rotated arrays, so it must follow setRotatedShape.
   */
  public void drawShapeGeneralPath() {
    scribbleGeneralPath.reset();
    scribbleGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
    for (int i=1; i<=getLastPointIndex(); i++) {
      scribbleGeneralPath.lineTo(rotatedShapeX[i],rotatedShapeY[i]);
    }
  }
  
  /**
   * Returns -1 when both pointList and shapeX are empty.
   */
  public int getLastPointIndex() {
  	if (pointList.size()==0) {
  		return shapeX.length-1;
  	} else {
  		return pointList.size() - 1;
  	}
  }
  /**
   * Draws every raw segment collected so far.
   */
  public void drawAutoShapeAllLineAtInserting(Graphics2D g) {
    Point oldPoint;
    Point currentPoint;
    
  	for (int i = 1; i < pointList.size(); i++) {
      oldPoint = getPointByIndex(i - 1);
      currentPoint = getPointByIndex(i);
			g.drawLine(oldPoint.x, oldPoint.y, currentPoint.x, currentPoint.y);
  	}
  } 
}
