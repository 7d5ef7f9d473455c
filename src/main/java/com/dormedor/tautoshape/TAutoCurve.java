/*
 * Builds a multi-segment cubic Bezier curve from mouse input and keeps it as anchor points plus
 * two control points per segment. While the curve is being drawn, setTObjectOfInsert records
 * clicks, moves and releases, and drawAutoShapeAtMouseDragged previews the next segment. The
 * control points that preview computes are the ones the next release commits. endOfInsert turns
 * the collected lists into coordinate arrays and fractions of the bounding rectangle.
 * setShapePoints, setRotatedShape and drawShapeGeneralPath later rebuild the path from those
 * fractions for drawing, hit tests and areas. generateCurvePoints3D and readShape3D turn the
 * anchors into an outline and an extruded solid.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;
import com.dormedor.tobjects.TObjectFrame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Vector;

/**
 * A curve shape in which segment i runs from anchor i to anchor i+1 and uses control points 2i and
 * 2i+1. With n anchors there are 2(n-1) control points.
 */
public class TAutoCurve extends TAutoShape
{
        
    //데이터와 좌표
    Vector pointList = new Vector(); 
    /**
     * Control points go in pairs, two for each segment, and each release appends one pair.
     * pointList holds the anchors, one per click or release.
     */
    Vector curvePointList = new Vector(); //curve를 만들때 curve를 구성하는 좌표들을 별도로 저장한다.
    
    /**
     * Control-point coordinates from the bounding rectangle and the fractions. Each array holds
     * 2*lastIndex entries.
     */
    int[] curvePointX;
    int[] curvePointY;
    /**
     * The control points after rotation by theta. setShapePoints first fills them as unrotated
     * copies.
     */
    int[] rotatedCurvePointX;
    int[] rotatedCurvePointY;
    /**
     * Each control point's offset from rectX[0]/rectY[0], divided by w or h. These fractions let
     * the curve scale with its rectangle.
     */
    double[] curveProportionW;
    double[] curveProportionH;
    
    //화면
    Point formerCurvePoint1 = new Point();
    /**
     * formerCurvePoint1/2 hold the tentative control points of the last committed segment.
     * currentCurvePoint1/2 hold those of the preview segment. setCurvePoints recomputes them on
     * every preview, and the next release copies them into curvePointList.
     */
    Point formerCurvePoint2 = new Point();
    Point currentCurvePoint1 = new Point();
    Point currentCurvePoint2 = new Point();
    /**
     * The second-to-last and last anchors, taken from pointList when the preview is computed.
     */
    Point formerPressPoint;
    Point currentPressPoint;
    /**
     * The first click. It stays null until then, and once it is set, later clicks add no anchor.
     */
    Point startPoint;
    /**
     * Holds the last committed segment plus the rubber segment to the pointer. It is drawn in XOR
     * mode, so drawing it a second time erases it.
     */
    GeneralPath tempGeneralPath = new GeneralPath();
    /**
     * Holds the segments finalized during insertion. Each segment is appended only after the
     * following release, because its control points can change until then.
     */
    GeneralPath totalGeneralPath = new GeneralPath();
    /**
     * The finished path used for drawing, filling, hit tests and areas. It is rebuilt by
     * endOfInsert and drawShapeGeneralPath.
     */
    GeneralPath curveGeneralPath = new GeneralPath();
    
    
    /**
     * The state of the latest insert event. bkMouseState keeps the state from the event before it.
     */
    byte mouseState;
    byte bkMouseState;
    /**
     * The current pointer position. bkMovePoint keeps the position from the previous move event.
     */
    Point movePoint = new Point();
    Point bkMovePoint = new Point();
    
    public TAutoCurve() 
    {  
        super(0,0);
        shapeType        = 1003;
        isPolygon       = false;
        anotherPointType = 2;
        numAnotherPoints = 1; 
    }
    
    /**
     * Sets w and h from the two corners but keeps each at a magnitude of at least 7, so the
     * proportions never divide by zero. It also returns the start point that matches the clamped
     * size.
     */
    public Point setRectWH(int startX, int startY, int endX, int endY)
    {
        Point recalcStartPoint = new Point(startX, startY);
        
        w = endX - startX;
        h = endY - startY;
        
        // Example: with startX 10 and endX 13, w is 3, so w becomes 7 and the returned x becomes
        // 13 - 7 = 6. A negative w is clamped to -7, and x becomes endX + 7.
        if(Math.abs(w) <= 7)
        {
            if(w<0)
            {
                w = -7;
                recalcStartPoint.x = endX + 7;
            }
            else
            {
                w = 7;
                recalcStartPoint.x = endX - 7;
            }
        }
        if(Math.abs(h) <= 7)
        {
            if(h<0)
            {
                h = -7;
                recalcStartPoint.y = endY + 7;
            }
            else
            {
                h = 7;
                recalcStartPoint.y = endY - 7;
            }
        }
        return recalcStartPoint;
    }
    
    void addPoint(Point p) 
    {
        pointList.addElement(p);
    }
    
    void addCurvePoint(Point p) 
    {
        curvePointList.addElement(p);
    }
    
    Point getPointByIndex(int index) 
    {
        return (Point)pointList.elementAt(index);
    }
    
    Point getPointByCurveListIndex(int index) 
    {
        return (Point)curvePointList.elementAt(index);
    }
    
       
    /**
     * Allocates lastIndex+1 slots for anchors and 2*lastIndex for control points. Example:
     * lastIndex 3 gives 4 anchors and 6 control points. Any earlier contents are discarded.
     */
    void createCoordinateNproportion(int lastIndex)
    {
        shapeX = new int[lastIndex+1];
        shapeY = new int[lastIndex+1];                
        rotatedShapeX = new int[lastIndex+1];
        rotatedShapeY = new int[lastIndex+1];
                
        curvePointX = new int[lastIndex*2];
        curvePointY = new int[lastIndex*2];
        rotatedCurvePointX = new int[lastIndex*2];
        rotatedCurvePointY = new int[lastIndex*2];                
        curveProportionW = new double[lastIndex*2];
        curveProportionH = new double[lastIndex*2];
        proportionW = new double[lastIndex+1];
        proportionH = new double[lastIndex+1];
    }
    
    //마우스 입력이 끝났을때의 처리.
    public void endOfInsert()
    {
        // Ends insertion by copying the point lists into arrays. It builds curveGeneralPath, fits
        // the bounding rectangle, and stores every point as a fraction of that rectangle.
        Point tempPoint = new Point();
        Rectangle tempRectangle;
        
        //일단 좌표의 배열을 만들고 point를 넣어준다.
        
        createCoordinateNproportion(getLastPointIndex());
        
        // Each pass copies anchor i and the control-point pair of segment i. The last anchor has
        // no pair, so it is copied after the loop.
        for(int i=0;i<=getLastPointIndex()-1;i++)
        {
            tempPoint = getPointByIndex(i);
            shapeX[i] = tempPoint.x;
            shapeY[i] = tempPoint.y;
            
            tempPoint = getPointByCurveListIndex(i*2);
            curvePointX[i*2] = tempPoint.x;
            curvePointY[i*2] = tempPoint.y;
            
            tempPoint = getPointByCurveListIndex(i*2+1);
            
            curvePointX[i*2+1] = tempPoint.x;
            curvePointY[i*2+1] = tempPoint.y;
        }
        
        tempPoint = getPointByIndex(getLastPointIndex());
        
        shapeX[getLastPointIndex()] = tempPoint.x;
        shapeY[getLastPointIndex()] = tempPoint.y;
        
        curveGeneralPath.reset();
        curveGeneralPath.moveTo(shapeX[0],shapeY[0]);
        
        // Here && binds before ||. The shape is drawn as a straight line from anchor 0 to anchor 1
        // in two cases. The first is exactly two anchors. The second is three anchors where the
        // last control point equals the last anchor.
        if(getLastPointIndex()==1 || getLastPointIndex()==2 && shapeX[2]==curvePointX[3] && shapeY[2]==curvePointY[3]) 
        {
            curveGeneralPath.lineTo(shapeX[1],shapeY[1]);
            tempRectangle = curveGeneralPath.getBounds();
        }
        else
        {
            for(int i=0;i<=getLastPointIndex()-1;i++)
            {
                curveGeneralPath.curveTo(curvePointX[i*2], curvePointY[i*2], curvePointX[i*2+1], curvePointY[i*2+1], shapeX[i+1], shapeY[i+1]); 
            }
                 
            // Control points can lie outside the curve, so the box joins their polygon with the
            // path bounds. setShapePoints then places them inside the rectangle.
            tempRectangle = new Polygon(curvePointX, curvePointY, curvePointX.length).getBounds();        
            tempRectangle.add(curveGeneralPath.getBounds()); 
        }
        
        // Applies the minimum size of 7 to w and h. The start point it returns is ignored, and the
        // rectangle keeps the box's own x and y.
        setRectWH(tempRectangle.x, tempRectangle.y, tempRectangle.x + tempRectangle.width, tempRectangle.y + tempRectangle.height);
        setRectPoints(tempRectangle.x, tempRectangle.y, w, h);
        
        // Example: with rectX[0] at 100 and w at 200, an anchor at x 150 gets the fraction
        // (150-100)/200 = 0.25.
        for(int i=0;i<=getLastPointIndex()-1;i++)
        {
            proportionW[i] = ((double)(shapeX[i] - rectX[0])/(double)w);
            proportionH[i] = ((double)(shapeY[i] - rectY[0])/(double)h);
            
            curveProportionW[i*2] = (double)(curvePointX[i*2] - rectX[0])/(double)w;
            curveProportionH[i*2] = (double)(curvePointY[i*2] - rectY[0])/(double)h;
            
            curveProportionW[i*2+1] = (double)(curvePointX[i*2+1] - rectX[0])/(double)w;
            curveProportionH[i*2+1] = (double)(curvePointY[i*2+1] - rectY[0])/(double)h;
        }
        proportionW[getLastPointIndex()] = ((double)(shapeX[getLastPointIndex()] - rectX[0])/(double)w);
        proportionH[getLastPointIndex()] = ((double)(shapeY[getLastPointIndex()] - rectY[0])/(double)h);        
        
        // Rebuilds the integer coordinates from the new fractions. If the shape is 3D, it then
        // builds the 3D form and applies the final rectangle.
        setShapePoints();        
        if(is3D()) make3D(false);
        setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
    }

    /**
     * Places anchors and control points from the fractions and the current rectangle. It also
     * resets the rotated arrays to the unrotated values.
     */
    public void setShapePoints()
    {
        int lastIndex = getLastPointIndex();
        // An empty pointList with empty shapeX gives -1 here, so the count comes from proportionW
        // instead.
        if (lastIndex < 0) lastIndex = proportionW.length - 1;
        //shapePoint 배열이 없으면 재창조한다.
        if (lastIndex >= 0)
        {
            // Recreates the coordinate arrays when none exist, as for a copy that received only
            // fractions. curveProportionW/H must already hold 2*lastIndex entries.
            if( shapeX.length == 0 )
            {
                shapeX = new int[lastIndex+1];
                shapeY = new int[lastIndex+1];
                rotatedShapeX = new int[lastIndex+1];
                rotatedShapeY = new int[lastIndex+1];
                
                curvePointX = new int[lastIndex*2];
                curvePointY = new int[lastIndex*2];
                rotatedCurvePointX = new int[lastIndex*2];
                rotatedCurvePointY = new int[lastIndex*2];
            }
        }
        // Example: rectX[0] 100, w 200 and fraction 0.25 give x = 100 + round(50) = 150.
        for(int i=0;i<=lastIndex-1;i++)
        {
            shapeX[i] = rectX[0] +  (int)Math.round(w * proportionW[i]);
            shapeY[i] = rectY[0] +  (int)Math.round(h * proportionH[i]);
            
            curvePointX[i*2] = rectX[0] + (int)Math.round(w * curveProportionW[i*2]);
            curvePointY[i*2] = rectY[0] + (int)Math.round(h * curveProportionH[i*2]);
            
            curvePointX[i*2+1] = rectX[0]+ (int)Math.round(w * curveProportionW[i*2+1]);
            curvePointY[i*2+1] = rectY[0]+ (int)Math.round(h * curveProportionH[i*2+1]);
        }
        
        shapeX[lastIndex] = rectX[0] + (int)Math.round(w * proportionW[lastIndex]);
        shapeY[lastIndex] = rectY[0] + (int)Math.round(h * proportionH[lastIndex]);
        
        // Copies without rotation. setRotatedShape overwrites these when the shape has an angle.
        for(int i=0;i<=lastIndex-1;i++)
        {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
            rotatedCurvePointX[i*2] = curvePointX[i*2];
            rotatedCurvePointY[i*2] = curvePointY[i*2];
            rotatedCurvePointX[i*2+1] = curvePointX[i*2+1];
            rotatedCurvePointY[i*2+1] = curvePointY[i*2+1];
        }
        rotatedShapeX[lastIndex] = shapeX[lastIndex];
        rotatedShapeY[lastIndex] = shapeY[lastIndex];
    }
    
    
    
    /**
     * Computes the preview control points for the segment from the last anchor to the pointer. It
     * also adjusts the previous segment so the two join smoothly. It needs at least two entries in
     * curvePointList, which the first release adds.
     */
    void setCurvePoints()
    {
        if (getLastPointIndex() > 0)
        {
            //curve point의 변위계산을 위해서 이전 point,현재 point를 갖도록 한다.
            currentPressPoint = getPointByIndex(getLastPointIndex());
            formerPressPoint = getPointByIndex(getLastPointIndex()-1);
            
            // The pair at the end of curvePointList belongs to the segment that ends at
            // currentPressPoint.
            Point oldCurvePoint1 = getPointByCurveListIndex(curvePointList.size()-2);
            Point oldCurvePoint2 = getPointByCurveListIndex(curvePointList.size()-1);
            
            formerCurvePoint1.x = oldCurvePoint1.x;
            formerCurvePoint1.y = oldCurvePoint1.y;
            // Shifts the previous segment's second control point by one fifth of the pointer's
            // offset from the joint, away from the pointer. This bends the incoming segment toward
            // the new direction.
            formerCurvePoint2.x = oldCurvePoint2.x - (movePoint.x-currentPressPoint.x)/5;
            formerCurvePoint2.y = oldCurvePoint2.y - (movePoint.y-currentPressPoint.y)/5;
            
            // If the pointer is on the joint, both preview control points collapse onto it.
            if( movePoint.x == currentPressPoint.x && movePoint.y == currentPressPoint.y )
            {
                currentCurvePoint1.x = currentPressPoint.x;
                currentCurvePoint1.y = currentPressPoint.y;
                
                currentCurvePoint2.x = currentPressPoint.x;
                currentCurvePoint2.y = currentPressPoint.y;
            }
            else
            {
                // Mirrors the adjusted control point through the joint, so the tangent carries on
                // smoothly into the new segment.
                currentCurvePoint1 = getRotatedCurvePoint(formerCurvePoint2.x, formerCurvePoint2.y, currentPressPoint);
                // Places the second control point one fifth of the way from the pointer back
                // toward the joint. Example: joint (0,0) and pointer (50,100) give (40,80).
                currentCurvePoint2.x = movePoint.x - (movePoint.x-currentPressPoint.x)/5;
                currentCurvePoint2.y = movePoint.y - (movePoint.y-currentPressPoint.y)/5;
            }
        }
    }
    
    /**
     * Builds the XOR preview as two cubics: the last committed segment with its adjusted control
     * points, then the rubber segment to the pointer.
     */
    void setCurveGeneralPath()
    {
        tempGeneralPath.reset();
        tempGeneralPath.moveTo(formerPressPoint.x, formerPressPoint.y);
        tempGeneralPath.curveTo(formerCurvePoint1.x, formerCurvePoint1.y, formerCurvePoint2.x, formerCurvePoint2.y, currentPressPoint.x, currentPressPoint.y);        
        tempGeneralPath.curveTo(currentCurvePoint1.x, currentCurvePoint1.y, currentCurvePoint2.x, currentCurvePoint2.y, movePoint.x, movePoint.y);        
    }
    
    
    public void drawAutoShape(Graphics2D g)
    {
        g.draw(curveGeneralPath);
    }
    
    public void fillAutoShape(Graphics2D g)
    {
        g.fill(curveGeneralPath);
    }
    
    /**
     * Reports a hit when the 4x4 square centred on the point meets the path's shape.
     */
    public boolean isInsideOnly2DShape(int mx, int my)
    {
        if (curveGeneralPath.intersects(mx-2, my-2, 4, 4)) return true;        
        return false;        
    }
    
    /**
     * Rebuilds curveGeneralPath from the rotated arrays. It uses the same straight-line test as
     * endOfInsert, checked on the unrotated coordinates.
     */
    public void drawShapeGeneralPath()
    {
        curveGeneralPath.reset();
        curveGeneralPath.moveTo(rotatedShapeX[0],rotatedShapeY[0]);
        if(getLastPointIndex()==1 || getLastPointIndex()==2 && shapeX[2]==curvePointX[3] && shapeY[2]==curvePointY[3]) curveGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);
        else
        {
            for(int i=0;i<=getLastPointIndex()-1;i++)
            {
                curveGeneralPath.curveTo(rotatedCurvePointX[i*2], rotatedCurvePointY[i*2], rotatedCurvePointX[i*2+1], rotatedCurvePointY[i*2+1], rotatedShapeX[i+1], rotatedShapeY[i+1]); 
            }
        }
    }
    
    /**
     * The superclass call rotates the anchors. This then rotates each control-point pair by theta
     * about the same center, using the unrotated values as input.
     */
    public void setRotatedShape(Point center)
    {
        super.setRotatedShape(center);
    
        for(int i=0;i<=getLastPointIndex()-1;i++)
        {
            Point sp = getRotatedPoint(curvePointX[i*2],curvePointY[i*2],center,theta);
            rotatedCurvePointX[i*2] = sp.x;   
            rotatedCurvePointY[i*2] = sp.y; 
            sp = getRotatedPoint(curvePointX[i*2+1],curvePointY[i*2+1],center,theta);
            rotatedCurvePointX[i*2+1] = sp.x;
            rotatedCurvePointY[i*2+1] = sp.y;    
        }
    }
     
    /**
     * The local theta hides the inherited angle and is fixed at PI. The point is therefore
     * mirrored through centerPoint. Example: (10,0) about (20,5) gives (30,10).
     */
    public Point getRotatedCurvePoint(int x, int y, Point centerPoint)
    {
        double theta = Math.PI;
        double resultX = (int)((x-centerPoint.x)*Math.cos(theta)+(y-centerPoint.y)*Math.sin(theta)+centerPoint.x);
        double resultY = (int)((y-centerPoint.y)*Math.cos(theta)-(x-centerPoint.x)*Math.sin(theta)+centerPoint.y);        
        return new Point((int)Math.round(resultX), (int)Math.round(resultY));
    }
        
    /**
     * Returns the integer bounds of the current curveGeneralPath.
     */
    public Rectangle getRectangle2D()
    {
        return new Rectangle(curveGeneralPath.getBounds().x, curveGeneralPath.getBounds().y, curveGeneralPath.getBounds().width, curveGeneralPath.getBounds().height);
    }
    
    /**
     * Builds a band 8 pixels wide between anchor 0 and anchor 1 so that a straight curve has an
     * area to hit. The corners are offset by ±4 around each rotated anchor.
     */
    public void makeArea()
    {
        int[] x = new int[4];
        int[] y = new int[4];        
        
        x[0] = rotatedShapeX[1]-4;
        y[0] = rotatedShapeY[1]+4;        
        x[1] = rotatedShapeX[1]+4;
        y[1] = rotatedShapeY[1]+4;        
        x[2] = rotatedShapeX[0]+4;
        y[2] = rotatedShapeY[0]-4;        
        x[3] = rotatedShapeX[0]-4;
        y[3] = rotatedShapeY[0]-4;        
                                                            
        Polygon pg = new Polygon(x,y,x.length);
        
        shapeArea = new Area(pg);
    }
    
    /**
     * In 3D, builds area3D the first time it is needed and reuses it afterwards. In 2D, a straight
     * curve gets the band from makeArea, and any other curve uses the area its path encloses.
     */
    public Area getArea()
    {
        Area sArea;
        if(is3D())
        {
            if(area3D==null) 
            {
                makeArea3D();
                sArea = area3D;
            }
            else
            {
                sArea = area3D;
            }
        }
        else
        {
            if(getLastPointIndex()==1 || getLastPointIndex()==2 && shapeX[2]==curvePointX[3] && shapeY[2]==curvePointY[3])
            {
                makeArea();
                sArea = shapeArea;
            }
            else
            {
                sArea = new Area(curveGeneralPath);        
            }
        }
        return sArea;
    }
    /**
     * The copy gets its arrays and values through setPropertiesByTObject with setting mode 0.
     */
    public TAutoShape getClone()
    {
        //clone을 만든다.
        TAutoCurve as = new TAutoCurve();
        as.setPropertiesByTObject(this,(byte)0);
        return as;
    }
    
    
    /**
     * Sizes this object's arrays to match the source. In mode 0 it copies the control-point
     * fractions, then the superclass copies the remaining properties. The source must be a
     * TAutoCurve, or the cast fails.
     */
    public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode)
    {
        TAutoCurve source = (TAutoCurve)tObject;
        
        createCoordinateNproportion(source.getLastPointIndex());
        
        if(settingMode==0)
        {
            // Copies element by element into the arrays that were just allocated, so this object
            // does not share the source's array.
            for(int i=0;i<source.curveProportionW.length;i++)
            {
                curveProportionW[i] = source.curveProportionW[i];
                curveProportionH[i] = source.curveProportionH[i];
            }
        
        }
        super.setPropertiesByTObject(tObject, settingMode);
    }
    
    /**
     * Replaces the anchor fractions with a new array of the same length as the argument.
     */
    public void setProportionH(double[] ph)
    {
        proportionH = new double[ph.length];
        for(int i=0;i<ph.length;i++)
        {
            proportionH[i] = ph[i];
        }
    }
    
    public void setProportionW(double[] pw)
    {
        proportionW = new double[pw.length];
        for(int i=0;i<pw.length;i++)
        {
            proportionW[i] = pw[i];
        }
    }
    
    /**
     * The end points of the sampling line that generateCurvePoints3D sweeps across each segment.
     */
    Point startStickPoint;
    Point endStickPoint;
    
    /**
     * Builds shapePointList3D as an outline of the curve. For each segment it adds the start
     * anchor only for the first segment, then samples along the segment with a line swept across
     * it, then adds the end anchor. Finally it appends the points in reverse order back toward the
     * start, so the outline returns along itself.
     */
    public void generateCurvePoints3D()
    {
        startStickPoint = new Point();
        endStickPoint = new Point();
         
        int termX;
        int termY;
        GeneralPath tempGeneralPath3D;  
        // Clears earlier points, so repeated calls do not collect duplicates.
        shapePointList3D.removeAllElements();
                
        for(int i = 0; i<shapeX.length-1;i++)
        {        
            tempGeneralPath3D = new GeneralPath();
            tempGeneralPath3D.reset();
            tempGeneralPath3D.moveTo(shapeX[i],shapeY[i]);
            tempGeneralPath3D.curveTo(curvePointX[2*i], curvePointY[2*i], curvePointX[2*i+1], curvePointY[2*i+1], shapeX[i+1], shapeY[i+1]);         
            if(i == 0 ) addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
            
            // Spans over 200 pixels use fifteen steps, and shorter spans use a fixed step of 3.
            // Example: a span of 300 gives a step of 20.
            if( Math.abs(shapeX[i] - shapeX[i+1]) > 200 ) termX = Math.abs(shapeX[i] - shapeX[i+1])/15;
            else termX = 3;
            
            if( Math.abs(shapeY[i] - shapeY[i+1]) > 200 ) termY = Math.abs(shapeY[i] - shapeY[i+1])/15;
            else termY = 3;

            // When x rises by more than 100, a vertical line sweeps along x. Otherwise a
            // horizontal line sweeps along y in the direction y moves. If y does not change, no
            // sampling runs and only the end anchor is added.
            if(shapeX[i] < shapeX[i+1])
            {
                if(Math.abs(shapeX[i] - shapeX[i+1]) > 100)
                {
                    setStickY(i);
                    for(int j = shapeX[i];j<=shapeX[i+1];j+=termX)
                        xAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
                else if(shapeY[i] > shapeY[i+1])
                {
                    setStickX(i);
                    for(int j = shapeY[i];j>=shapeY[i+1];j-=termY)
                        yAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
                else if(shapeY[i] < shapeY[i+1])
                {
                    setStickX(i);
                    for(int j = shapeY[i];j<=shapeY[i+1];j+=termY)
                        yAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
            }
            else if(shapeX[i] <= shapeX[i+1])
            {
                // Reached only when both anchors share the same x, so the sweep must run along y.
                if(shapeY[i] > shapeY[i+1])
                {
                    setStickX(i);
                    for(int j = shapeY[i];j>=shapeY[i+1];j-=termY)
                        yAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
                else
                {
                    setStickX(i);
                    for(int j = shapeY[i];j<=shapeY[i+1];j+=termY)
                        yAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
            }    
            else
            {
                // This branch mirrors the rising-x case for segments whose x decreases.
                if(Math.abs(shapeX[i] - shapeX[i+1]) > 100)
                {
                    setStickY(i);
                    for(int j = shapeX[i];j>=shapeX[i+1];j-=termX)
                        xAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
                else if(shapeY[i] < shapeY[i+1])
                {
                    setStickX(i);
                    for(int j = shapeY[i];j<=shapeY[i+1];j+=termY)
                        yAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
                else if(shapeY[i] > shapeY[i+1])
                {
                    setStickX(i);
                    for(int j = shapeY[i];j>=shapeY[i+1];j-=termY)
                        yAngleMove( tempGeneralPath3D, startStickPoint, endStickPoint, j);
                }
            }             
            // The end anchor of each segment also serves as the start of the next segment.
            if(i < shapeX.length-1) addPoint3D(new TPoint2D(shapeX[i+1], shapeY[i+1]));
        }
        //위에서 구한 점들을 역순으로 다시 추가한다
        int vsize = shapePointList3D.size();
        
        // The loop stops before index 0, so the first point is not repeated at the end.
        for(int i = vsize-1; i>0; i--){
            TPoint2D originPoint = getPointByIndex3D(i);
            addPoint3D(new TPoint2D(originPoint.x, originPoint.y));
        }

    }
    /**
     * Makes the horizontal sampling line reach w to each side of anchor i when w > h, otherwise h
     * to each side.
     */
    void setStickX(int i)
    {
        if(w > h)
        {
            startStickPoint.x = shapeX[i] - w;
            endStickPoint.x = shapeX[i] + w;
        }
        else
        {
            startStickPoint.x = shapeX[i] - h;
            endStickPoint.x = shapeX[i] + h;
        }
    }
    /**
     * Makes the vertical sampling line span from anchor i's y minus w or h to anchor i+1's y plus
     * the same amount. It uses w when w > h, otherwise h.
     */
    void setStickY(int i)
    {
        if(w > h)
        {
            startStickPoint.y = shapeY[i] - w;
            endStickPoint.y = shapeY[i+1] + w;
        }
        else
        {
            startStickPoint.y = shapeY[i] - h;
            endStickPoint.y = shapeY[i+1]+h;
        }
    }
    /**
     * Samples at the stick's current x, then moves the stick to column j for the next call.
     */
    void xAngleMove(GeneralPath tempGeneralPath3D, Point startStickPoint, Point endStickPoint, int j)
    {
        getIntersect3DPoint( tempGeneralPath3D, startStickPoint, endStickPoint);
        startStickPoint.x = j;
        endStickPoint.x = j;
    }
    /**
     * Samples at the stick's current y, then moves the stick to row j for the next call.
     */
    void yAngleMove(GeneralPath tempGeneralPath3D, Point startStickPoint, Point endStickPoint, int j)
    {
        getIntersect3DPoint( tempGeneralPath3D, startStickPoint, endStickPoint);
        
        startStickPoint.y = j;
        endStickPoint.y = j;        
    }
   
    public void setBackupProportionWH(double[] pw, double[] ph)
    {}
    
    /**
     * Returns an area built from the polygon the superclass supplies.
     */
    public Area getShapeArea()
    {
        return new Area(getPolygon());
    }
    
    /**
     * Builds an extruded solid from the rotated 3D outline. It also adds side faces between each
     * pair of neighbouring outline points. It returns true.
     */
    public boolean readShape3D()
    {
        
        t3d.theta = theta3d;  t3d.phi = phi3d;
        t3d.w.removeAllElements(); t3d.polyList.removeAllElements();
        // Vertex 0 is the center, and y is negated for the 3D model. The front vertices 1..n come
        // from the outline in order.
        t3d.addVertex(0,0,center.x,-center.y);
        for(int i = 1; i <= rotatedShapePointList3D.size(); i++)
            t3d.addVertex(i,0,((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).x,-((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).y);
        // The back vertices n+1..2n copy front vertex i's last two coordinates and use -depth3d in
        // place of 0. This relies on t3d.w holding the vertices in the order they were added.
        int backupSize = rotatedShapePointList3D.size();
        for(int i = 1; i <=backupSize; i++)
            t3d.addVertex(i+backupSize,-depth3d,((TPoint3D)t3d.w.elementAt(i)).y,((TPoint3D)t3d.w.elementAt(i)).z);
        
        t3d.shiftToOrigin();
        //입체도형을 그리기 위한 폴리곤을 만든다
        Vector vnrs = new Vector();
        
        //back
        for(int i = 1; i < backupSize; i++)
        {
           // One quad for each edge of the outline, wound from the back copy to the front copy.
           int[] iA = new int[] {i+backupSize, i+1+backupSize, i+1, i};         
           add3DPointIndexToVector(iA ,vnrs);
        }
        
        //front
        for(int i = 1; i<backupSize; i++)
        {
            // The same quad with the opposite winding, so the side shows from either direction.
            int[] iA = new int[] {i, i+1, i+1+backupSize, i+backupSize};
            add3DPointIndexToVector(iA, vnrs);
        }
        
        
        setShapePoints3D( t3d );
        return true;        
                
    }
    
   /**
    * Loads the vertex indices into the shared vector and adds a polygon built from it. The size
    * check passes for the four-index arrays used here.
    */
   public void add3DPointIndexToVector(int[] iA, Vector vnrs)
   {
       vnrs.removeAllElements();
       for(int i = 0 ; i < iA.length ; i++) vnrs.addElement(new Integer(iA[i]));
       if(vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));       
   }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////입력처리들/////////////////////////////////////////////////
    
    public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY)
    {        
        // Records the state from before this event, which the preview uses to detect that the last
        // event was a release. The parameter hides the field, so the field is written through
        // this.
        bkMouseState = this.mouseState;        
        switch(mouseState)
        {
            case 0: //클릭
                // Only the first click creates the start anchor and sets both pointer positions to
                // it. Later clicks change only the state.
                if(startPoint ==null)
                {
                    startPoint = new Point();
                    startPoint.x = startX;
                    startPoint.y = startY;
                    addPoint(new Point(startX,startY));
                    movePoint.x = startX;
                    movePoint.y = startY;
                    bkMovePoint.x = movePoint.x;
                    bkMovePoint.y = movePoint.y;
                }
                this.mouseState = 0;
                break;
            // Moves and drags both shift the pointer into bkMovePoint and record the new one.
            case 1: //이동
            case 2: //드래그
                bkMovePoint.x = movePoint.x;
                bkMovePoint.y = movePoint.y;
                movePoint.x = endX;
                movePoint.y = endY;
                this.mouseState = 1;
                break;
            case 3: //놓기
                // A release on the last anchor is ignored, so no zero-length segment is added.
                if(getLastPointIndex() >= 0)
                {
                    Point temp = getPointByIndex(getLastPointIndex());
                    if( temp.x == endX && temp.y == endY )break;
                }
                addPoint(new Point(endX,endY));
                movePoint.x = endX;
                movePoint.y = endY;
                // The first release makes a segment with control points at 1/5 and 4/5 of the
                // chord. Example: start (0,0) and end (100,50) give (20,10) and (80,40).
                if(curvePointList.size()==0)
                {
                    addCurvePoint(new Point(startPoint.x+(endX-startPoint.x)/5, startPoint.y+(endY-startPoint.y)/5));
                    addCurvePoint(new Point(endX-(endX-startPoint.x)/5, endY-(endY-startPoint.y)/5));
                    totalGeneralPath.reset();
                    totalGeneralPath.moveTo(startPoint.x, startPoint.y);
                }
                else if(getLastPointIndex()!=1)
                {
                    
                    // Later releases commit the preview values from the last setCurvePoints call.
                    // This depends on the preview having been drawn before the release.
                    formerPressPoint = getPointByIndex(getLastPointIndex()-1);
                    // Overwrites the previous segment's pair, two slots before the last, with the
                    // adjusted control points.
                    Point temp1 = getPointByCurveListIndex((getLastPointIndex()-2)*2);
                    temp1.x = formerCurvePoint1.x;
                    temp1.y = formerCurvePoint1.y;
                    
                    Point temp2 = getPointByCurveListIndex((getLastPointIndex()-2)*2+1);
                    temp2.x = formerCurvePoint2.x;
                    temp2.y = formerCurvePoint2.y;
                    
                    // Appends the pair for the segment that ends at the anchor just added.
                    addCurvePoint(new Point(currentCurvePoint1.x, currentCurvePoint1.y));
                    addCurvePoint(new Point(currentCurvePoint2.x, currentCurvePoint2.y));
                    
                    // Appends the previous segment to the committed path now that its control
                    // points are final. It ends at the anchor that was last before this release.
                    totalGeneralPath.curveTo(formerCurvePoint1.x, formerCurvePoint1.y, formerCurvePoint2.x, formerCurvePoint2.y, currentPressPoint.x, currentPressPoint.y);    
                }
                
                this.mouseState = 3;
                
                break;
            default:
                break;            
        }       
    }
    
    
    
    /**
     * While insertion is in progress and shapeX is still empty, this draws the rubber line or the
     * curve preview. After endOfInsert it draws only the finished path.
     */
    public void drawAutoShapeAtMouseDragged(Graphics2D g)
    {
        if(shapeX.length==0)
        {
            // With no anchors there is nothing to draw.
            if(getLastPointIndex()==-1)return;
            if(getLastPointIndex()==0)
            {                
                // Draws the line from the start to the previous pointer position, then to the
                // current position.
                g.drawLine(startPoint.x, startPoint.y, bkMovePoint.x, bkMovePoint.y); 
                g.drawLine(startPoint.x, startPoint.y, movePoint.x, movePoint.y); 
            } 
           else
            {
                // Right after the first release, this repeats the last rubber line once more.
                if(getLastPointIndex()==1 && bkMouseState== 3) g.drawLine(startPoint.x, startPoint.y, bkMovePoint.x, bkMovePoint.y); 
                
                
                // The committed segments are drawn normally. The preview uses XOR against white,
                // so the second draw of the old preview erases it before the new one is drawn.
                g.setPaintMode();
                g.draw(totalGeneralPath);
                g.setXORMode(Color.white);
                g.draw(tempGeneralPath);
                setCurvePoints();
                setCurveGeneralPath();
                g.draw(tempGeneralPath);
            }
        
            // Publishes the current number of anchors.
            anotherValueInt[0] = getLastPointIndex()+1;
        }
        else
        {
            g.draw(curveGeneralPath);
        }
    }
    
    public void drawProportionCP(Graphics2D g, float zoomRate)
    {               
    }
    
    
     /**
      * Delegates to checkControlPoint with the same coordinates.
      */
     public int getControlPointIndex(int x, int y)
     {
         return checkControlPoint(x,y);
     }

    /**
     * Before any input and after insertion, pointList is empty, so the anchor count comes from the
     * shapeX array.
     */
    public int getLastPointIndex() 
    {        
        if(pointList.size() == 0 ) return shapeX.length-1;      
        return pointList.size() - 1;
    }

    /**
     * Returns the live array, not a copy, so callers that change it also change this curve.
     */
    public double[] getCurveProportionW() {
        return curveProportionW;
    }

    public double[] getCurveProportionH() {
        return curveProportionH;
    }


    public void setCurveProportionW(double[] curveProportionW) {
        this.curveProportionW = curveProportionW;
    }

    public void setCurveProportionH(double[] curveProportionH) {
        this.curveProportionH = curveProportionH;
    }
}
