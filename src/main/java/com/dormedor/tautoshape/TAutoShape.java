/*
 * Models a rotatable auto shape in two modes: a flat outline drawn as a Polygon or GeneralPath,
 * and an extruded 3D solid built from that outline. setTObject runs the fixed rebuild order:
 * setShapePoints fills the unrotated points, setRotatedShape turns them by theta around center,
 * drawShapeGeneralPath builds the path, and then either makeShapeArea or the 3D chain
 * generateCurvePoints3D, rotateCurvePoints3D, readShape3D, moveCenterPoint3D, makeArea3D runs.
 * Drawing, bounds and hit tests all read the rotated arrays, shapeGeneralPath, shapeArea or
 * area3D, so these must be rebuilt before use. drawAutoShape3D sorts and shades face triangles and
 * caches them in the m_ fields while isShapeChangedByKey is true.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.FillEffects;
import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;
import com.dormedor.tobjects.TObjectFrame;
import com.dormedor.tobjects.TObjectStaticValues;
import com.dormedor.tobjects.TRotatableObjectFrame;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.Zoom;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * setShapePoints, drawShapeGeneralPath, generateCurvePoints3D, moveCenterPoint3D and
 * limitedCondition are empty here, so the outline, path and 3D curve points get content only where
 * a subclass overrides them.
 */
public class TAutoShape extends TRotatableObjectFrame  {
	/**
	 * Read by action3DOff, which compares it with numeric ranges and TObjectStaticValues constants
	 * to choose how the 2D area is rebuilt; setPropertiesByTObject copies it in settingMode 0.
	 */
	public short shapeType;
    /**
     * Unrotated outline points, sized by the two-argument constructor; rotatedShapeX and
     * rotatedShapeY must keep the same length because setRotatedShape writes them index by index.
     */
    protected int[] shapeX;
    protected int[] shapeY;
    
    // angle 적용된 shape의 점들
    public int[] rotatedShapeX;
    public int[] rotatedShapeY;
    
    /**
     * One entry per proportion control point; this length sets how many handles
     * getControlPointIndex tests (codes 20 + i) and how far setShapeProportion searches.
     */
    protected double[] proportionH;
    protected double[] proportionW;
    /**
     * Unrotated handle centers, set by setProportionCPCenter; the rotated copies are preallocated
     * Points that setRotatedShape updates in place, so no element may be null.
     */
    protected Point[] proportionCPCenter;
    protected Point[] rotatedProportionCPCenter;
    /**
     * Only stored and copied here; setPropertiesByTObject copies it from the source shape in
     * settingMode 0.
     */
    protected int tag;
    
    /**
     * Both arrays have a fixed length of 2; the setters copy as many entries as the argument
     * holds, so an argument longer than 2 throws ArrayIndexOutOfBoundsException.
     */
    protected int[] anotherValueInt = new int[2];
	protected double[] anotherValueDouble = new double[2];

	/**
	 * Used in place of the polygon whenever isPolygon is false; it stays null until an override of
	 * drawShapeGeneralPath builds it, and getRectangle2D and isInsideOnly2DShape dereference it
	 * without a null check.
	 */
	protected GeneralPath shapeGeneralPath;
    
    /**
     * 2D area returned by getArea when is3D is false; rebuilt by makeShapeArea or either setArea,
     * and null until one of them runs.
     */
    protected Area shapeArea;
    
    /**
     * darker multiplies each channel by FACTOR; brighter moves each channel BFACTOR (20%) of the
     * way toward 255.
     */
    private final static double FACTOR = 0.797;
	private final static double BFACTOR = 0.2;

    
    /**
     * Count of trailing points that getPolygon leaves out: with 10 points and numAnotherPoints 2
     * the polygon uses points 0 to 7.
     */
    protected int numAnotherPoints = 0;
    
	protected byte anotherPointType = 0;
    
	/**
	 * Chooses the polygon (true) or shapeGeneralPath (false) in every draw, fill, bounds, area and
	 * 3D routine.
	 */
	protected boolean isPolygon = true;
	
	/**
	 * When true, control points are drawn and hit-tested on the cell border built by getCellBorder
	 * instead of the frame handles of the superclass.
	 */
	protected boolean isAddText = false;
	
	/**
	 * Leaves every point and proportion array null; the rotation, drawing and hit-testing methods
	 * dereference them, so they need arrays of the right size first.
	 */
	public TAutoShape() {}

    /**
     * numShapePoint sizes the four outline arrays and numProportionCP sizes the proportion arrays;
     * every handle Point is created here because later code only changes their x and y.
     */
    public TAutoShape(int numShapePoint, int numProportionCP){
        shapeX = new int[numShapePoint];
        shapeY = new int[numShapePoint];
        
        rotatedShapeX = new int[numShapePoint];
        rotatedShapeY = new int[numShapePoint];
        
        proportionH    = new double[numProportionCP];
        proportionW    = new double[numProportionCP];
        
        proportionCPCenter = new Point[numProportionCP];
        rotatedProportionCPCenter = new Point[numProportionCP];
        
        for (int i = 0; i < numProportionCP; i++){
        	proportionCPCenter[i] = new Point();
            rotatedProportionCPCenter[i] = new Point();
        }
    }

    // angle 적용해 주는 method
    public void setRotatedShape(Point center){
        // Rotates each outline point and each handle center by theta around the given center; it
        // must run after the unrotated points change and before getPolygon or readShape3D read the
        // rotated arrays.
        Point sp = new Point();
        
        int i;
        for(i = 0; i < shapeX.length; i++){
            sp = TRotatableObjectFrame.getRotatedPoint(shapeX[i], shapeY[i], center, theta);
            rotatedShapeX[i] = sp.x;
            rotatedShapeY[i] = sp.y;
        }
        
        // Bounded by the rotated array, which the constructor gives the same length as
        // proportionCPCenter.
        for(i = 0; i < rotatedProportionCPCenter.length; i++){
            sp = TRotatableObjectFrame.getRotatedPoint(proportionCPCenter[i].x, proportionCPCenter[i].y, center, theta);
            rotatedProportionCPCenter[i].x = sp.x;
            rotatedProportionCPCenter[i].y = sp.y;
        }
    }
    
   
    /**
     * Takes the first length - numAnotherPoints rotated points; Polygon throws
     * NegativeArraySizeException if numAnotherPoints exceeds the array length.
     */
    public Polygon getPolygon(){
    	
    	return new Polygon(rotatedShapeX, rotatedShapeY,rotatedShapeX.length - numAnotherPoints);
    }
    
    /**
     * Draws with whatever paint and stroke g already holds; drawTObject sets them first.
     */
    public void drawAutoShape(Graphics2D g){
    
    	if (isPolygon)
    	    g.drawPolygon(getPolygon());
        else
            g.draw(shapeGeneralPath);
    }
    
    public void drawAutoShapeAtMouseDragged(Graphics2D g){
   
    	drawAutoShape(g);
    }
    
    /**
     * Fills with the current paint of g, which drawTObject sets from the fill effects before
     * calling.
     */
    public void fillAutoShape(Graphics2D g){
   
    	if (isPolygon)
	        g.fillPolygon(getPolygon());
        else
        	g.fill(shapeGeneralPath);
    }
    
    /**
     * In 3D mode drawAutoShape3D does all the painting; otherwise the fill is painted first and
     * the outline over it. An effects value of 0 skips that pass, 1 paints the solid back color,
     * and any other value is passed to FillEffects.apply with the bounds from getRectangle.
     */
    public void drawTObject(Graphics2D g){
    	
		if(is3D) {
			drawAutoShape3D(g);
			return;
		}
        
		// Saved so the color, stroke and paint changed below are put back before returning; the
		// composite is saved and restored separately inside the semitransparent branch.
		Color bkColor = g.getColor();
		Stroke bkStroke = g.getStroke(); 
		Paint bkPaint = g.getPaint(); 
		
        if (fillEffectsProperties.getEffects() != 0) {
        	if(fillEffectsProperties.getEffects() == 1) {
        		g.setColor(fillEffectsProperties.getBackColor());
        	}else{
        		FillEffects fillEffects = new FillEffects();
        		fillEffects.apply(fillEffectsProperties.getEffects(), getRectangle(), fillEffectsProperties.getBackColor(), fillEffectsProperties.getForeColor(),  fillEffectsProperties.getEffectImage(), g);
        	}
        	
        	// Half transparency applies only to the solid fill (effect 1); the composite is
        	// restored at once so the outline below is drawn opaque.
        	if(fillEffectsProperties.isSemitransparent() && fillEffectsProperties.getEffects() == 1) {
        		Composite backupAC = g.getComposite();
                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
                
		        fillAutoShape(g);
                g.setComposite(backupAC);
            }else{
            	fillAutoShape(g);
            }
        }

        // The outline pass uses a stroke built from the dash style and line width; effect 0 leaves
        // the shape without an outline.
        if (lineEffectsProperties.getEffects() != 0) {
        	if(lineEffectsProperties.getEffects() == 1) {
        		g.setColor(lineEffectsProperties.getBackColor());
        	}else{
        		FillEffects fillEffects = new FillEffects();
        		fillEffects.apply(lineEffectsProperties.getEffects(), getRectangle(), lineEffectsProperties.getBackColor(), lineEffectsProperties.getForeColor(), lineEffectsProperties.getEffectImage(), g);
        	}
        	g.setStroke(TObjectStaticValues.getStrokeByDashStyle(lineEffectsProperties.getDashStyle(), lineEffectsProperties.getLineWidth()));
            drawAutoShape(g);
        }
        
        g.setPaint(bkPaint);
        g.setColor(bkColor);
        g.setStroke(bkStroke);
    }

    /**
     * setZoomRate runs first so handle centers match the zoom. With isAddText it draws the
     * rotation handle, the cell border (gray when editable, light gray otherwise) and eight 6 by 6
     * handles at zoomed positions; otherwise the two-argument superclass method draws the handles.
     */
    public void drawTObjectControlPoint(Graphics2D g, float zoomRate, boolean isEditable){
    	
    	setZoomRate(zoomRate);
    	
    	if(isAddText) {
    		Color bkColor = g.getColor();
		
    		// Shape Rotation Control Point
    		drawRotationControlPoint(g, zoomRate);
    		
    		Polygon cellBorder = getCellBorder(zoomRate);
    		
	        if(isEditable) g.setColor(Color.gray);
	        else g.setColor(Color.lightGray);
	        
	        g.fillPolygon(cellBorder);
	        
	        Point[] cp = getCellControlPoint(3);
	        for(int i = 0; i < 8; i++){
	        	// Handles 1 and 5 (offset only in x by getCellControlPoint) are skipped when |h|
	        	// is 20 or less, and handles 3 and 7 (offset only in y) when |w| is 20 or less.
	        	if( (Math.abs(h) <= 20 && (i == 1 || i == 5)) || (Math.abs(w) <= 20 && (i == 3 || i == 7)) ) continue;
	       
	            g.setColor(Color.white);
	            // The handle points are in unzoomed units, so each is scaled here and the box is
	            // centered on it with a 3 pixel offset.
	            g.fillRect((int)(cp[i].x * zoomRate)-3, (int)(cp[i].y * zoomRate)-3, 6 , 6);
	            g.setColor(Color.black);
	            g.drawRect((int)(cp[i].x * zoomRate)-3, (int)(cp[i].y * zoomRate)-3, 6 , 6);
	        }
			
	        g.setColor(bkColor);
    	}else{
    		super.drawTObjectControlPoint(g, zoomRate);
    	}
    }

    /**
     * Pushes the eight rectX/rectY points out by value and rotates them by theta around center, in
     * unzoomed units. With value 3 and w, h both non-negative, point 0 moves by (-3,-3), 2 by
     * (-3,+3), 4 by (+3,+3), 6 by (+3,-3); 1 and 5 move only in x, 3 and 7 only in y.
     */
    private Point[] getCellControlPoint(int value){
		
		int[] borderX = new int[8];
		int[] borderY = new int[8];
		
		// A negative w or h swaps the sign of every offset on that axis.
		if(w >= 0){
			borderX[0] = rectX[0] - value;
			borderX[1] = rectX[1] - value;
			borderX[2] = rectX[2] - value;
			borderX[3] = rectX[3];
			borderX[4] = rectX[4] + value;
			borderX[5] = rectX[5] + value;
			borderX[6] = rectX[6] + value;
			borderX[7] = rectX[7];
		}else{
			borderX[0] = rectX[0] + value;
			borderX[1] = rectX[1] + value;
			borderX[2] = rectX[2] + value;
			borderX[3] = rectX[3];
			borderX[4] = rectX[4] - value;
			borderX[5] = rectX[5] - value;
			borderX[6] = rectX[6] - value;
			borderX[7] = rectX[7];
		}
			
		if(h >= 0){
			borderY[0] = rectY[0] - value;
			borderY[1] = rectY[1];
			borderY[2] = rectY[2] + value;
			borderY[3] = rectY[3] + value;
			borderY[4] = rectY[4] + value;
			borderY[5] = rectY[5];
			borderY[6] = rectY[6] - value;
			borderY[7] = rectY[7] - value;					
		}else{
			borderY[0] = rectY[0] + value;
			borderY[1] = rectY[1];
			borderY[2] = rectY[2] - value;
			borderY[3] = rectY[3] - value;
			borderY[4] = rectY[4] - value;
			borderY[5] = rectY[5];
			borderY[6] = rectY[6] + value;
			borderY[7] = rectY[7] + value;					
		}
		
		Point[] cp = new Point[8];
		for(int i = 0; i < 8; i++) {
			cp[i] = getRotatedPoint(borderX[i], borderY[i], center, theta);
		}
						
		return cp;
	}
    
    public Rectangle getCellRectangle(){
    	return null;
    }
    

    /**
     * Draws each proportion handle as a yellow diamond with a black border whose corners lie 4
     * pixels above, left of, below and right of the zoomed rotated center; g is left painting
     * black.
     */
    public void drawProportionCP(Graphics2D g, float zoomRate) {
    	
    	int[] proportionCPDrawX = new int[4];
    	int[] proportionCPDrawY = new int[4];
    	

		for (int i = 0; i < proportionW.length; i++) {
			
			proportionCPDrawX[0] = Zoom.encode(rotatedProportionCPCenter[i].x, this.zoomRate);
			proportionCPDrawY[0] = Zoom.encode(rotatedProportionCPCenter[i].y, this.zoomRate) - 4;
			
			proportionCPDrawX[1] = Zoom.encode(rotatedProportionCPCenter[i].x, this.zoomRate) - 4;
			proportionCPDrawY[1] = Zoom.encode(rotatedProportionCPCenter[i].y, this.zoomRate);
			
			proportionCPDrawX[2] = Zoom.encode(rotatedProportionCPCenter[i].x, this.zoomRate);
			proportionCPDrawY[2] = Zoom.encode(rotatedProportionCPCenter[i].y, this.zoomRate) + 4;
			
			proportionCPDrawX[3] = Zoom.encode(rotatedProportionCPCenter[i].x, this.zoomRate) + 4;
			proportionCPDrawY[3] = Zoom.encode(rotatedProportionCPCenter[i].y, this.zoomRate);

			Polygon drawProportionCP = new Polygon(proportionCPDrawX, proportionCPDrawY, proportionCPDrawX.length);
			g.setColor(Color.yellow);
			g.fillPolygon(drawProportionCP);
			g.setColor(Color.black);
			g.drawPolygon(drawProportionCP);
		}
	}
    
    
    /**
     * The order matters: each step reads what the step before wrote, so rotating before
     * setShapePoints would rotate stale points, and the area or 3D build must come after the path
     * exists.
     */
    public void setTObject(int x, int y, int w, int h){

        super.setTObject(x,y,w,h);
        setShapePoints();
	    
        setRotatedShape(center);

	    drawShapeGeneralPath();
	    
	    if (is3D()) {
	    	// Clearing the flag makes the next drawAutoShape3D rebuild its triangles instead of
	    	// reusing the cached ones.
	    	isShapeChangedByKey = false;
	    	
	    	generateCurvePoints3D();
	    	rotateCurvePoints3D();
	    	readShape3D();
	    	
	    	moveCenterPoint3D();
	    	makeArea3D(); 

	    }else
	    	makeShapeArea();
    }
    
    /**
     * The lighter update used while dragging: it rotates around the given centerPoint and rebuilds
     * the path but not shapeArea or the 3D model, so hit tests keep the last full setTObject
     * result.
     */
    public void setTObjectAtMouseDragged(int x, int y, int w, int h, Point centerPoint){
    	super.setTObjectAtMouseDragged(x, y, w, h, centerPoint);
    	setShapePoints();
    	setRotatedShape(centerPoint);
	    drawShapeGeneralPath();	    
    }	

    /**
     * theta, proportions and the extra values are set before setTObject so the rebuild it starts
     * sees the new values.
     */
    public void setTObject(int x, int y, int w, int h, float theta, double[] pW, double[] pH, int[] anotherVInt, double[] anotherVDouble){
    	this.theta = theta;
    	setProportionWH(pW, pH);
    	setAnotherValueInt(anotherVInt);
    	setAnotherValueDouble(anotherVDouble);
		setTObject(x,y,w,h);
    }
   
    
    public void setShapePoints() {}
    public void drawShapeGeneralPath(){}
    
	/**
	 * If isPolygon is false and the path is still null, shapeArea keeps its previous value.
	 */
	public void makeShapeArea(){
		if(isPolygon)
	    	shapeArea = new Area(getPolygon());
		else if(shapeGeneralPath != null)
			shapeArea = new Area(shapeGeneralPath);
		
	}
	
	/**
     * 사각형을 얻어와서 리턴 
     * @return Rectangle 
     */
	public Rectangle getRectangle(){
        
		// In 3D mode the bounds come from the projected faces, falling back to 2D bounds while
		// area3D is null.
		if(is3D)
			return getRectangle3D();
		
		return getRectangle2D();		
    }
    
	/**
	 * Bounds of the rotated outline; with isPolygon false shapeGeneralPath must already exist.
	 */
	public Rectangle getRectangle2D(){
		if(isPolygon)
			return getPolygon().getBounds();
		return shapeGeneralPath.getBounds();
	}
	
	public Rectangle getRectangle3D(){
		if(area3D != null)
			return area3D.getBounds();
		
		return getRectangle2D();
	}
	
	
    /**
     * Copies pW.length entries from both arrays, so pH must be at least as long as pW and neither
     * may be longer than proportionW.
     */
    public void setProportionWH(double[] pW, double[] pH){
    	for (int i = 0; i < pW.length; i++){
    		proportionW[i] = pW[i];
    		proportionH[i] = pH[i];
    	}
    }
    
    public void setProportionW(double[] pw){
    	for (int i = 0; i < pw.length; i++)
    		proportionW[i] = pw[i];
    }
    
    /**
     * Returns a copy, so changing it does not change the shape; getProportionH and the other
     * getAnotherValue getters work the same way.
     */
    public double[] getProportionW(){
    	double[] temp = new double[proportionW.length];
    	
    	for (int i = 0; i < temp.length; i++)
    		temp[i] = proportionW[i];
    	
    	return temp;
	}
    
    public void setProportionH(double[] ph){
    	for (int i = 0; i < ph.length; i++)
    		proportionH[i] = ph[i];
    }
    
    public double[] getProportionH(){
    	double[] temp = new double[proportionH.length];
    	
    	for (int i = 0; i < temp.length; i++)
    		temp[i] = proportionH[i];
    	
    	return temp;
    }
    /**
     * In 3D mode area3D is built on first use; in 2D mode shapeArea is returned as last built and
     * may be null.
     */
    public Area getArea(){
    	
    	if(is3D()){
    		if(area3D == null){
    			makeArea3D();
    			return area3D;
    		}
    			
    		return area3D;
    	}
    	
		return shapeArea;
	}
    
    /**
     * Unlike makeShapeArea, the path branch rebuilds the path before taking its area.
     */
    public void setArea(){
    	if(isPolygon)
	    	shapeArea = new Area(getPolygon());
		else{
			drawShapeGeneralPath();
			if(shapeGeneralPath != null)
			shapeArea = new Area(shapeGeneralPath);
		}
	}
    
    /**
     * Stores the given Area itself, so later changes to that object change this shape's area.
     */
    public void setArea(Area area){
    	shapeArea = area;
    }
    
    /**
     * Builds a fresh Area from the current path on each call and does not store it.
     */
    public Area getShapeArea() {
    	return new Area(shapeGeneralPath);
    }
    
    public GeneralPath getShapeGeneralPath() { return shapeGeneralPath; }

    public void setTag(int tag){ this.tag = tag; }
    public int getTag(){ return tag; }


    public	void doubleClickPoint(int mx, int my) {
    }

	/**
	 * Intersects the line through (x1,y1),(x2,y2) with the line through (x3,y3),(x4,y4) in integer
	 * pixels, with special cases when either line is vertical. Example: (0,0)-(10,10) and
	 * (0,10)-(10,0) give lean1 1 and lean2 -1, so x = (0 - 10 + 0 - 0) / (-2) = 5 and y = round(1
	 * * 5) + 0 = 5.
	 */
	public static Point getIntersectPoint(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4){
    	int x;
    	int y;
    	if(x1 == x2){
    		x = x1;
    		y = (int) Math.round((double)(y4-y3)/(x4-x3)*(x1 - x3)) + y3;
    	}
    	else if(x3 == x4){
    		x = x3;
    		y = (int) Math.round((double)(y2-y1)/(x2-x1)*(x3 - x1)) + y1;
    	}
    	else{
	    	double lean1 = (double) (y2-y1) / (x2-x1);
	    	double lean2 = (double) (y4-y3) / (x4-x3);
	    	x = (int) Math.round((lean2 * x3 - y3 + y1 - lean1 * x1) / (lean2 - lean1));
	    	y = (int) Math.round(lean1 * (x-x1)) + y1;
    	}
    	
    	return new Point(x, y);
    }
	
	/**
	 * Copies valueDouble.length entries into the fixed two-slot array.
	 */
	public void setAnotherValueDouble(double[] valueDouble){
		for (int i = 0; i < valueDouble.length; i++){
			anotherValueDouble[i] = valueDouble[i];
		}
	}
	
	public double[] getAnotherValueDouble(){
		double[] temp = new double[anotherValueDouble.length];
    	
    	for (int i = 0; i < temp.length; i++)
    		temp[i] = anotherValueDouble[i];
    	
    	return temp;
	}
    
	public void setAnotherValueInt(int[] valueInt){
		for (int i = 0; i < valueInt.length; i++){
			anotherValueInt[i] = valueInt[i];
		}
	}
	
	public int[] getAnotherValueInt(){
		int[] temp = new int[anotherValueInt.length];
    	
    	for (int i = 0; i < temp.length; i++)
    		temp[i] = anotherValueInt[i];
    	
    	return temp;
	}

	/**
	 * Builds a polygon from the points picked by index, in index order: index {0, 2, 4} gives the
	 * triangle of points 0, 2 and 4.
	 */
	public Polygon getPartPolygonOfArray(int[] x, int[] y, int[] index) {
		int[] ploygonX = new int[index.length];
		int[] ploygonY = new int[index.length];
		for (int i = 0; i < index.length; i++) {
			ploygonX[i] = x[index[i]];
			ploygonY[i] = y[index[i]];
		}
		return new Polygon(ploygonX, ploygonY, ploygonX.length);
	}
	
	/**
	 * Both ends are inclusive: startPoint 2 and endPoint 5 give a polygon of points 2, 3, 4 and 5.
	 */
	public Polygon getPartPolygonOfArray(int[] x, int[] y, int startPoint, int endPoint) {
		int[] ploygonX = new int[endPoint + 1 - startPoint];
		int[] ploygonY = new int[endPoint + 1 - startPoint];
		for (int i = 0; i < (endPoint + 1 - startPoint); i++) {
			ploygonX[i] = x[startPoint + i];
			ploygonY[i] = y[startPoint + i];
		}
		return new Polygon(ploygonX, ploygonY, (endPoint + 1 - startPoint));
	}
	
	public int getShapeType() { return shapeType; }
	
	/**
	 * With isAddText, a 4 by 4 box around (x,y) is tested against each 6 by 6 handle from
	 * getCellControlPoint and the first index 0 to 7 that overlaps is returned, or -1; those
	 * handles are in unzoomed units, so x and y must be too.
	 */
	protected int getResizeControlPoint(int x, int y){
		
		if(isAddText) {
			Point[] cp = getCellControlPoint(3);
	        for(int i = 0; i < 8; i++){
	            Rectangle rect = new Rectangle(cp[i].x-3, cp[i].y-3, 6 ,6);
	            if( rect.intersects(x-2, y-2, 4, 4)){
	                return i;
	            }
	       }
		}else{
			return super.getResizeControlPoint(x, y);
		}
		
        return -1;
    }
    
	/**
	 * Proportion handles are tested first, so they win over the superclass indices; the box is
	 * strict, so a handle centered at (100,50) matches x from 97 to 103 and y from 47 to 53. With
	 * isAddText, a result of -1 or 9 becomes 10 when the point lies on the cell border.
	 */
	public int getControlPointIndex(int x, int y){
		
		for (int i = 0; i < proportionW.length; i++){
			if (rotatedProportionCPCenter[i].x - 4 < x && rotatedProportionCPCenter[i].x + 4 > x
					&& rotatedProportionCPCenter[i].y - 4 < y && rotatedProportionCPCenter[i].y + 4 > y) 
				return 20+i;
		}
		
		int cp = super.getControlPointIndex(x, y);
		
		if(isAddText && ( cp == -1 || cp == 9 ) && isInsideCellBorder(x, y) ) cp = 10;
		
		return cp;
	}

	public boolean isInside(int mx, int my){
		 
		return isInsideOnlyShape(mx, my);
	}
	
	/**
	 * In 3D mode a missing area3D is built with make3D(true), which also turns 3D on and clears
	 * the triangle cache; the mouse is tested as a 4 by 4 box against the area.
	 */
	public boolean isInsideOnlyShape(int mx, int my){
		
		if(is3D()){
			if(area3D == null)
				make3D(true);
			
			if( area3D.intersects(new Rectangle(mx-2, my-2, 4, 4)))
				return true;
			
			return false;
		}
		
		if(isInsideOnly2DShape(mx, my))
			return true;
		
		return false;
	}
	
	/**
	 * Uses the same 4 by 4 box around the mouse, against the polygon or, with isPolygon false, the
	 * path.
	 */
	public boolean isInsideOnly2DShape(int mx, int my){
		 
		if(isPolygon){
	    	if( getPolygon().intersects(new Rectangle(mx-2, my-2, 4, 4)))
	    		return true;
	    	
	    	return false;
		}else{
			if( shapeGeneralPath.intersects(new Rectangle(mx-2, my-2, 4, 4)))
	    		return true;
	    	
	    	return false;
		}
		
		
	}
	
	/**
	 * Tests against the unzoomed border, so mx and my must be in unzoomed units.
	 */
	public boolean isInsideCellBorder(int mx, int my) {
        
        if ( getCellBorder().intersects(mx-2, my-2, 4, 4) )
            return true;
        
        return false;
    }
    
    /**
     * Builds a ring as one 10-point polygon: points 0 to 3 are the corners 0, 2, 4 and 6 pushed 6
     * units out and rotated, point 4 closes the outer loop, and points 5 to 9 trace the rotated
     * inner corners 0, 6, 4, 2, 0. Polygon fills with the even-odd rule, so the inner loop stays
     * hollow and only the 6-unit band around the frame is filled or hit.
     */
    private Polygon getCellBorder() {
    	
    	
    	int[] borderX = new int[4];
    	int[] borderY = new int[4];
    	int[] rotatedBorderX = new int[10];
    	int[] rotatedBorderY = new int[10];
		
		if(w >= 0){
			borderX[0] = rectX[0] - 6;
			borderX[1] = rectX[2] - 6;
			borderX[2] = rectX[4] + 6;
			borderX[3] = rectX[6] + 6;
		}else{
			borderX[0] = rectX[0] + 6;
			borderX[1] = rectX[2] + 6;
			borderX[2] = rectX[4] - 6;
			borderX[3] = rectX[6] - 6;
		}
			
		if(h >= 0){
			borderY[0] = rectY[0] - 6;
			borderY[1] = rectY[2] + 6;
			borderY[2] = rectY[4] + 6;
			borderY[3] = rectY[6] - 6;
		}else{
			borderY[0] = rectY[0] + 6;
			borderY[1] = rectY[2] - 6;
			borderY[2] = rectY[4] - 6;
			borderY[3] = rectY[6] + 6;	
		}
		
		for(int i = 0; i < 4; i++) {
			Point cp = getRotatedPoint(borderX[i], borderY[i], center, theta);
			rotatedBorderX[i] = cp.x;
			rotatedBorderY[i] = cp.y;
		}
		
		rotatedBorderX[4] = rotatedBorderX[0];
		rotatedBorderY[4] = rotatedBorderY[0];
		
		rotatedBorderX[5] = rotatedRectX[0];
		rotatedBorderY[5] = rotatedRectY[0];
		
		rotatedBorderX[6] = rotatedRectX[6];
		rotatedBorderY[6] = rotatedRectY[6];
		
		rotatedBorderX[7] = rotatedRectX[4];
		rotatedBorderY[7] = rotatedRectY[4];
		
		rotatedBorderX[8] = rotatedRectX[2];
		rotatedBorderY[8] = rotatedRectY[2];
		
		rotatedBorderX[9] = rotatedRectX[0];
		rotatedBorderY[9] = rotatedRectY[0];
		
		return new Polygon(rotatedBorderX, rotatedBorderY, rotatedBorderX.length);
    }
	
	/**
	 * Scales the frame and center by zoomRate before adding the 6-pixel margin, so the band stays
	 * 6 screen pixels wide at any zoom; the outer corners are truncated while the inner ones are
	 * rounded.
	 */
	private Polygon getCellBorder(float zoomRate) {
    	
    	
    	int[] borderX = new int[4];
    	int[] borderY = new int[4];
    	int[] rotatedBorderX = new int[10];
    	int[] rotatedBorderY = new int[10];
		
		if(w >= 0){
			borderX[0] = (int)(rectX[0]*zoomRate) - 6;
			borderX[1] = (int)(rectX[2]*zoomRate) - 6;
			borderX[2] = (int)(rectX[4]*zoomRate) + 6;
			borderX[3] = (int)(rectX[6]*zoomRate) + 6;
		}else{
			borderX[0] = (int)(rectX[0]*zoomRate) + 6;
			borderX[1] = (int)(rectX[2]*zoomRate) + 6;
			borderX[2] = (int)(rectX[4]*zoomRate) - 6;
			borderX[3] = (int)(rectX[6]*zoomRate) - 6;
		}
			
		if(h >= 0){
			borderY[0] = (int)(rectY[0]*zoomRate) - 6;
			borderY[1] = (int)(rectY[2]*zoomRate) + 6;
			borderY[2] = (int)(rectY[4]*zoomRate) + 6;
			borderY[3] = (int)(rectY[6]*zoomRate) - 6;
		}else{
			borderY[0] = (int)(rectY[0]*zoomRate) + 6;
			borderY[1] = (int)(rectY[2]*zoomRate) - 6;
			borderY[2] = (int)(rectY[4]*zoomRate) - 6;
			borderY[3] = (int)(rectY[6]*zoomRate) + 6;	
		}
		
		for(int i = 0; i < 4; i++) {
			Point cp = getRotatedPoint(borderX[i], borderY[i], new Point((int)(center.x*zoomRate), (int)(center.y*zoomRate)), theta);
			rotatedBorderX[i] = cp.x;
			rotatedBorderY[i] = cp.y;
		}
		
		rotatedBorderX[4] = rotatedBorderX[0];
		rotatedBorderY[4] = rotatedBorderY[0];
		
		rotatedBorderX[5] = Math.round(rotatedRectX[0]*zoomRate);
		rotatedBorderY[5] = Math.round(rotatedRectY[0]*zoomRate);
		
		rotatedBorderX[6] = Math.round(rotatedRectX[6]*zoomRate);
		rotatedBorderY[6] = Math.round(rotatedRectY[6]*zoomRate);
		
		rotatedBorderX[7] = Math.round(rotatedRectX[4]*zoomRate);
		rotatedBorderY[7] = Math.round(rotatedRectY[4]*zoomRate);
		
		rotatedBorderX[8] = Math.round(rotatedRectX[2]*zoomRate);
		rotatedBorderY[8] = Math.round(rotatedRectY[2]*zoomRate);
		
		rotatedBorderX[9] = Math.round(rotatedRectX[0]*zoomRate);
		rotatedBorderY[9] = Math.round(rotatedRectY[0]*zoomRate);
		
		return new Polygon(rotatedBorderX, rotatedBorderY, rotatedBorderX.length);
    }
	
	 /**
	 * 색상값을 밝게 변경하여 리턴한다
	 * @return color
	 */
	public Color brighter(Color brighter){
		
	    // Each channel gains 20% of its gap to 255, truncated: red 100 gives (255 - 100) * 0.2 =
	    // 31, so 131. The result is opaque, since the three-argument Color drops alpha.
	    int r = (int) ((255-brighter.getRed())*BFACTOR);
		int g = (int) ((255-brighter.getGreen())*BFACTOR);
		int b = (int) ((255-brighter.getBlue())*BFACTOR);
	  
		return new Color(
			     Math.min(brighter.getRed()+r, 255),
			     Math.min(brighter.getGreen()+g, 255),
			     Math.min(brighter.getBlue()+b, 255));
	}
	
	/**
	 * Each channel is multiplied by 0.797 and truncated, so 200 becomes 159; alpha is dropped as
	 * in brighter.
	 */
	public Color darker(Color darker){
		
		 return new Color(
			     Math.max((int)(darker.getRed() * FACTOR), 0),
			     Math.max((int)(darker.getGreen() * FACTOR), 0),
			     Math.max((int)(darker.getBlue() * FACTOR), 0));
	}
	
	/**
	 * theta is compared as degrees in the 0 to 360 range. Inside the bands (45,135) or (225,315)
	 * the cell's top-left is rotated 90 degrees around center and width and height are swapped,
	 * with the rectangle placed to the left of that point; exactly 45, 135, 225 or 315, or any
	 * value outside 0 to 360, returns the rectangle unchanged.
	 */
	protected Rectangle getCellTwoDirection(int cellX, int cellY, int cellW, int cellH){
		
		// shape theta 90도에 가까운 경우
		if( (theta > 45 && theta < 135) || (theta > 225 && theta < 315) ){
			Point p = getRotatedPoint(cellX, cellY, center, 90);
			return new Rectangle(p.x - cellH, p.y, cellH, cellW);
		}else {
			return new Rectangle(cellX, cellY, cellW, cellH);
		}
	}
	
	/**
	 * Picks the nearest quarter turn: under 45 or over 315 unchanged, [45,135) uses 90, [135,225)
	 * uses 180, and the rest uses 270. For 180, the top-left rotated half a turn becomes the
	 * bottom-right, so the rectangle extends cellW left and cellH up from it.
	 */
	protected Rectangle getCellFourDirection(int cellX, int cellY, int cellW, int cellH){
		Point p;
		
		if( (theta < 45) || (theta > 315) ) {
			return new Rectangle(cellX, cellY, cellW, cellH);
		}
		// shape theta 90도에 가까운 경우
		else if (theta >= 45 && theta < 135  ) {
			p = getRotatedPoint(cellX, cellY, center, 90);
			return new Rectangle(p.x - cellH, p.y, cellH, cellW);
		}
		// shape theta 180도에 가까운 경우
		else if(theta >= 135 && theta < 225  ) {
			p = getRotatedPoint(cellX, cellY, center, 180);
			return new Rectangle(p.x - cellW, p.y - cellH, cellW, cellH);
		}
		// shape theta 270도에 가까운 경우
		else {
			p = getRotatedPoint(cellX, cellY, center, 270);
			return new Rectangle(p.x, p.y - cellW, cellW, cellH);
		}
	}

    // Object clone 함수 //
    public TAutoShape getClone() { return null; }
    
    /**
     * getClone returns null here, so this does too unless getClone is overridden.
     */
    public TAutoShape getCloneForMouseDragged() {
        return getClone();
    }
    
    /**
     * Only when controlPointIndex equals 20 + i for a proportion handle is the mouse rotated back
     * by -theta into unrotated shape space; for any other index cp stays at (0,0) when passed to
     * limitedCondition. mouseState 1 runs the drag rebuild, 3 the full setTObject, and other
     * values rebuild nothing.
     */
    public void setShapeProportion(byte mouseState, int mx,int my, int controlPointIndex){
        
        int i;
        Point cp = new Point();
        for (i = 0; i < proportionW.length; i++){
        	if(controlPointIndex == 20+i) {
        		cp = getRotatedPoint(mx, my, center, -theta);
        		break;
        	}
        }

        limitedCondition(cp.x, cp.y, controlPointIndex);

        switch (mouseState) {
        case 1:
        	setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
            break;
        case 3:
        	setTObject(rectX[0], rectY[0], w, h);
            break;
        }
    }
    
   
    void limitedCondition(int mx,int my, int controlPointIndex) {}
    
	/**
	 * 3D settings are copied only when the source is 3D and this shape allows 3D; otherwise this
	 * shape's 3D state is kept. setDepth runs after setDepthIndex, so depth3d ends as the table
	 * value for the source depth.
	 */
	public void setPropertiesByTObject(TObjectWrapper tObject) {
	    
		super.setPropertiesByTObject(tObject);
		
	    
		if(tObject.is3D() && isAvailable3D()) {
	        set3D(tObject.is3D());
	        setTheta3D(tObject.getTheta3D());
	        setPhi3D(tObject.getPhi3D());
	        
	        setSunDirection(tObject.getSunDirection());
	        setDepthIndex(tObject.getDepthIndex());
	        setDepth(tObject.getDepth());
	        setSurface3D(tObject.getSurface3D());		
			setColor3D(tObject.getColor3D());
		}

	}
	
	/**
	 * The source must be a TAutoShape or the cast throws ClassCastException. The loops run over
	 * the source's lengths, so its proportion and extra-value arrays must not be longer than this
	 * shape's; isAddText is copied in every mode.
	 */
	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode) {
		super.setPropertiesByTObject(tObject, settingMode);
		TAutoShape as = (TAutoShape) tObject;
		
		if(settingMode==0) {
			shapeType = as.shapeType;
			
			for(int i=0;i<as.proportionW.length;i++) {
				proportionW[i] = as.proportionW[i];
				proportionH[i] = as.proportionH[i];
			}
			
			tag = as.getTag();
			
			for(int i=0;i<as.anotherValueInt.length;i++) 
				anotherValueInt[i] = as.anotherValueInt[i];
			for(int i=0;i<as.anotherValueDouble.length;i++) 
				anotherValueDouble[i] = as.anotherValueDouble[i];
		}
		
		if(as.is3D() && isAvailable3D()) {
	        set3D(as.is3D());
	        setTheta3D(as.getTheta3D());
	        setPhi3D(as.getPhi3D());
	        setSunDirection(as.getSunDirection());
	        setDepthIndex(as.getDepthIndex());
	        setDepth(as.getDepth());
	        setSurface3D(as.getSurface3D());
			setColor3D(as.getColor3D());
		}
		
	    isAddText = as.isAddText;
	}
	
	public void setAddText(boolean isAddText) {
		this.isAddText = isAddText;
	}
	
	public boolean isAddText() {
		return isAddText;
	}
	
	/**
	 * Handle centers are recomputed only when the zoom actually changes.
	 */
	protected void setZoomRate(float zoomRate){
		if(this.zoomRate == zoomRate) return;
		
		this.zoomRate = zoomRate;
		setProportionCPCenter();
	}
	
	protected void setProportionCPCenter() {}
	
	/**
	 * Converts a fixed 12 screen pixels into model units at the current zoom.
	 */
	protected int getProportionCPDistanceValue() {
		return Zoom.decode(12,zoomRate);
	}
	 
	// ************* 3D Obj ****************** // 

	Vector shapePointList3D = new Vector();
	/**
	 * Rotated, de-duplicated copy of shapePointList3D; with isPolygon false it replaces the
	 * rotated arrays as the outline in readShape3D and arrangeVnrs.
	 */
	Vector rotatedShapePointList3D = new Vector();

	private int maxX, maxY;						// Limits of the image
	/**
	 * Screen point that iX and iY map imgCenter onto; drawAutoShape3D, arrangeVnrs and makeArea3D
	 * set it from center before projecting.
	 */
	private int centerX, centerY;				// Center of the 3D drawing
	protected T3D t3d = new T3D();
	/**
	 * Projected center taken from t3d; iX and iY fall back to center when it is still null.
	 */
	private TPoint2D imgCenter; 				// Point to project

	/**
	 * Index-to-depth table read by setDepthIndex; getIndexByDepth maps 36, 72, 144 and 288 back to
	 * indices 1 to 4 and anything else to 0.
	 */
	float[] fDepth = { 1.0f, 36.0f, 72.0f, 144.0f, 288.0f , 9600.0f };
	float z = 36.0f; 							// Distance of the eye (to calculate scale)
	/**
	 * Copied into t3d.theta and t3d.phi by readShape3D; actionThreeDTilt changes them within the
	 * min and max fields below.
	 */
	float theta3d = 0.1f; 				// Rotations of the eye
	float phi3d = 1.4f; 

	float rho3d = 500.0f; 						// Distance of the eye
	
	/**
	 * Back-face vertices are placed at -depth3d on the axis where front vertices use 0.
	 */
	float depth3d = 36.0f;						// Primary depth of object 
	int depthIndex = 1; 
	
	/**
	 * drawAutoShape3D draws wireframe for 0 and shaded triangles for 1; for any other value it
	 * draws nothing.
	 */
	public final int SURFACE_WIREFRAME	= 0;
	public final int SURFACE_MATTE		= 1;
	int surface3d = 1; 
	protected boolean is3D = false;
	/**
	 * Color of the side faces; when null the sides use the same color as the front.
	 */
	public Color color3D = null;
	
	/**
	 * Kept in step with t3d by setSunDirection, so the stored index and the t3d lighting agree.
	 */
	public int sunDirectionIndex = 5;
	
	public float theta3dMax =  1.6f;
	public float theta3dMin =  -1.6f;

	
	public float phi3dMax = 3.1f;
	public float phi3dMin = 0.0f;

	/**
	 * darker3D multiplies each channel by 0.95 and brighter3D moves it 20% toward 255.
	 */
	private final static double FACTOR3D = 0.95;
	private final static double BFACTOR3D = 0.2;

	public void setSunDirection(int index) {
	    sunDirectionIndex = index;
	    t3d.setSunDirection(index);
	}
	
	public int getSunDirection() {
		return sunDirectionIndex;
	}
	
	public float getTheta3D() {
		return theta3d;
	}
	public void setTheta3D(float theta) {
		theta3d = theta;
	}
	public float getPhi3D() {
		return phi3d;
	}
	public void setPhi3D(float phi) {
		phi3d = phi;
	}
	
	/**
	 * index must be 0 to 5, the bounds of fDepth, or ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setDepthIndex(int index) {
		depthIndex = index;
		depth3d = fDepth[index];
	}
	
	public int getDepthIndex(){
		return depthIndex;
	}
		
	/**
	 * depth3d is then replaced by the table value: setDepth(50) maps to index 0 and leaves depth3d
	 * at fDepth[0].
	 */
	public void setDepth(float dep) {
		depth3d = dep;
		setDepthIndex(getIndexByDepth(dep));
	}
	
	/**
	 * The float is truncated first, so 36.7 is treated as 36 and gives index 1.
	 */
	private int getIndexByDepth(float dep) {
		switch((int)dep) {
		case 36:
			return 1;
		case 72:
			return 2;
		case 144:
			return 3;
		case 288:
			return 4;
		default :
			return 0;
		}		
	}
	
	public float getDepth() {
		return depth3d;
	}
	
	public int getSurface3D() {
		return surface3d;
	}
	
	public void setSurface3D(int surface) {
		surface3d = surface;
	}
	
	T3D getT3d() {
		return t3d;
	}

	void setT3D(T3D t3d) {
		this.t3d = t3d;
	}
	
	/**
	 * Appends to the unrotated curve list; rotateCurvePoints3D turns it into
	 * rotatedShapePointList3D.
	 */
	void addPoint3D(TPoint2D p) {
		shapePointList3D.addElement(p);
	}
	
	TPoint2D getPointByIndex3D(int index) {
		return (TPoint2D)shapePointList3D.elementAt(index);
	}

	TPoint2D getPointByIndexRotate3D(int index) {
		return (TPoint2D)rotatedShapePointList3D.elementAt(index);
	}
	
	// Transformation of the 2D coordinates to the screen
	int iX(float x) {
		// Shifts a projected x so imgCenter lands on centerX: with centerX 200, imgCenter.x 50 and
		// x 60 the screen x is 210.
		if(imgCenter == null)
			imgCenter = new TPoint2D(center.x, center.y);
		
		return Math.round(centerX + x - imgCenter.x);

	}

	// Inverted y coordinate because of Screen
	int iY(float y) {
		// The y axis is flipped, matching the negated y given to addVertex: with centerY 100,
		// imgCenter.y 20 and y 30 the screen y is 90.
		if(imgCenter == null)
			imgCenter = new TPoint2D(center.x, center.y);
		
		return Math.round(centerY - y + imgCenter.y);
	}
	
	// Quicksort
	void sort(Tria[] tr, int[] colorCode, float[] zTr, int l, int r) {
		// Quicksort around the middle z value that swaps tr and colorCode together with zTr, so
		// each triangle keeps its color; ascending order means triangles with the smallest z sum
		// are painted first.
		int i = l, j = r;
		float x = zTr[(i+j)/2];
		do {
			while (zTr[i] < x) i++;
			while (zTr[j] > x) j--;
			if (i < j) {
				// vertausche
				float w = zTr[i]; zTr[i] = zTr[j]; zTr[j] = w;
				Tria wTria = tr[i];
				tr[i] = tr[j];
				tr[j] = wTria;
				int wInt = colorCode[i];
				colorCode[i] = colorCode[j];
				colorCode[j] = wInt;
				i++; j--;
			}
			else if (i == j) {
				i++; j--;
			}
		} while (i <= j);
		if (i > j) {
			if (l < j) sort(tr, colorCode, zTr, l, j);
			   if (i < r) sort(tr, colorCode, zTr, i, r);
		}
	}
	
	/**
	 * Called by readShape3D after all faces are in t3d.
	 */
	public void setShapePoints3D(T3D t3d) {
	}
	
	/**
	 * Works on a separate T3D with the same vertices so that the front face's vertex order can be
	 * tested; only the two lists added on the lines that name this.t3d reach the shape's model.
	 * Vertex 0 is the center, 1 to n the front points at 0, and n+1 to 2n copies at -depth3d.
	 */
	void arrangeVnrs() {
		T3D t3d = new T3D();

		t3d.w.removeAllElements();
		t3d.polyList.removeAllElements();
		
		int backupSize = 0;
		int i;
		t3d.addVertex(0, 0f, center.x, -center.y);
		
		if(isPolygon) {
			// For quadPosition 1 or 3 the front points are numbered from the last rotated point
			// back, so vertex 1 is the last point; otherwise they follow array order.
			switch (quadPosition) {
			case 1:
			case 3:
				for(i =rotatedShapeX.length; i>=1; i--) {
					t3d.addVertex(rotatedShapeX.length - i + 1, 0f, rotatedShapeX[i-1], -rotatedShapeY[i-1]);
				}
				break;
			default :			
				for(i =1; i<=rotatedShapeX.length; i++) {
					t3d.addVertex(i, 0f, rotatedShapeX[i-1], -rotatedShapeY[i-1]);
				}
			}
		
			backupSize = rotatedShapeX.length;

			for(i=1;i<=backupSize;i++) {
				// Back vertex i + n copies the second and third coordinates of front vertex i, one
				// depth3d away.
				t3d.addVertex(i + backupSize, -depth3d,  ((TPoint3D)t3d.w.elementAt(i)).y, ((TPoint3D)t3d.w.elementAt(i)).z);
			}
		
		}else{
			for(i =1; i<=rotatedShapePointList3D.size(); i++) {
				t3d.addVertex(i, 0f, ((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).x, -((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).y);
			}
			
			backupSize = rotatedShapePointList3D.size();
			for(i=1;i<=backupSize;i++) {
				t3d.addVertex(i + backupSize, -depth3d,  ((TPoint3D)t3d.w.elementAt(i)).y, ((TPoint3D)t3d.w.elementAt(i)).z);
			}
		}
		
		t3d.shiftToOrigin();
		Vector vnrs = new Vector();
		 
		for(i=1;i<=backupSize;i++) vnrs.addElement(new Integer(i));
		
			if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs, true));  
	  
			Vector polyList = t3d.getPolyList();
			Dimension dim = new Dimension(w, h);
		    // Calculate the limits of image, parameter z (which depends of the image size)
		    maxX = dim.width -1; maxY = dim.height -1;
		    
		    // Calculate the center of the faces
		    centerX = center.x;
		    centerY = center.y;

		    t3d.eyeAndScreen(dim);
		    imgCenter = t3d.getImgCenter();
		    
			// Arrange vertex numbers
			int count=0;
			// Moves the first index to the end until the test polygon's getH is negative; count
			// records how many turns were made before stopping.
			for(i=0; i<vnrs.size(); i++) {
				count=i;
				t3d.planeCoeff();
			    // Hole die erste Polygon dieser Liste
			    TPolygon3D pol = (TPolygon3D) polyList.elementAt(0);
				if(pol.getH()<0) break;
				if(pol.getNrs().length<3 || pol.getH()>=0) {
					// Nummernliste rotieren
					Integer ti = (Integer) vnrs.elementAt(0);
					vnrs.addElement(ti);
					vnrs.removeElementAt(0);
					// Punktliste für neues h berechnen
					polyList.removeElementAt(0);
					polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
				}
			}
			
			// This front list is added to the shape's t3d before any side face, which puts it at
			// index 0 of the face list.
			this.t3d.polyList.addElement(new TPolygon3D(vnrs, true));  
		    
			vnrs.removeAllElements();

			// Back-face indices run from 2n down to n+1, the reverse of the front order.
			for(i=backupSize; i>=1; i--) vnrs.addElement(new Integer(i + backupSize));
			
			if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  //(맨밑의 단면)
			
			// The back list is rotated backupSize - count - 3 times: with n 5 and count 1 that is
			// once.
			for(int y=0;y<backupSize - count - 3;y++) {
				Integer ti = (Integer)vnrs.elementAt(0);
				vnrs.addElement(ti);
				vnrs.removeElementAt(0);
			}
			
			this.t3d.polyList.addElement(new TPolygon3D(vnrs));  
	}
	
	/**
	 * Rebuilds the shape's t3d from scratch, using the same vertex layout as arrangeVnrs, whose
	 * front and back faces come first in the face list. Each side is then added as the quad (i+n,
	 * i+1+n, i+1, i) plus a closing quad (1, n, 2n, 1+n): with n 4 these are (5,6,2,1), (6,7,3,2),
	 * (7,8,4,3) and (1,4,8,5). Always returns true.
	 */
	public boolean readShape3D() {
		t3d.theta = theta3d;
		t3d.phi = phi3d;

		t3d.w.removeAllElements();
		t3d.polyList.removeAllElements();
	
		int backupSize = 0;
		int i;
		
		t3d.addVertex(0, 0f, center.x, -center.y);
		
		if(isPolygon) {
			
			switch (quadPosition) {
			case 1:
			case 3:
				for(i =rotatedShapeX.length; i>=1; i--) {
					t3d.addVertex(rotatedShapeX.length - i + 1, 0f, rotatedShapeX[i-1], -rotatedShapeY[i-1]);
				}
				break;
			default :			
				for(i =1; i<=rotatedShapeX.length; i++) {
					t3d.addVertex(i, 0f, rotatedShapeX[i-1], -rotatedShapeY[i-1]);
				}
			}
			
			backupSize = rotatedShapeX.length;
	
			for(i=1;i<=backupSize;i++) {
				t3d.addVertex(i + backupSize, -depth3d,  ((TPoint3D)t3d.w.elementAt(i)).y, ((TPoint3D)t3d.w.elementAt(i)).z);
			}
			
			t3d.shiftToOrigin();
			Vector vnrs = new Vector();
		 
			arrangeVnrs();	//front 면 구성
			for(i=1;i<backupSize;i++) {
				vnrs = new Vector();
				vnrs.removeAllElements();

				vnrs.addElement(new Integer(i + backupSize));
				vnrs.addElement(new Integer(i + 1 + backupSize));
				vnrs.addElement(new Integer(i + 1));
				vnrs.addElement(new Integer(i));
				if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
			}
			
			vnrs = new Vector();
			vnrs.removeAllElements();
			vnrs.addElement(new Integer(1));
			vnrs.addElement(new Integer(backupSize));
			vnrs.addElement(new Integer((backupSize * 2)));
			vnrs.addElement(new Integer(1 + backupSize));
			if (vnrs.size() >= 2) 
				t3d.polyList.addElement(new TPolygon3D(vnrs));
	
			// With a semitransparent fill every side quad is added again in reverse vertex order.
			if(fillEffectsProperties.isSemitransparent()) {
				for(i=1;i<backupSize;i++) {
					vnrs = new Vector();
					vnrs.removeAllElements();
	
					vnrs.addElement(new Integer(i));
					vnrs.addElement(new Integer(i + 1));
					vnrs.addElement(new Integer(i + 1 + backupSize));
					vnrs.addElement(new Integer(i + backupSize));
					if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
				}
			
				vnrs = new Vector();
				vnrs.removeAllElements();
				vnrs.addElement(new Integer(1 + backupSize));
				vnrs.addElement(new Integer((backupSize * 2)));
				vnrs.addElement(new Integer(backupSize));
				vnrs.addElement(new Integer(1));
	
				if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
			}
			
			setShapePoints3D(t3d);
		
		}else{
			// Path shapes use the rotated curve points in list order, with no quadPosition
			// reversal.
			for(i =1; i<=rotatedShapePointList3D.size(); i++) {
				
				t3d.addVertex(i, 0f, ((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).x, -((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).y);
			}
			
			backupSize = rotatedShapePointList3D.size();
			for(i=1;i<=backupSize;i++) {
				t3d.addVertex(i + backupSize, -depth3d, ((TPoint3D)t3d.w.elementAt(i)).y, ((TPoint3D)t3d.w.elementAt(i)).z);
			}
			
			t3d.shiftToOrigin();
			Vector vnrs = new Vector();
		 
			arrangeVnrs();
			
			for(i=1;i<backupSize;i++) {
				vnrs = new Vector();
				vnrs.removeAllElements();
	
				vnrs.addElement(new Integer(i + backupSize));
				vnrs.addElement(new Integer(i + 1 + backupSize));
				vnrs.addElement(new Integer(i+1));
				vnrs.addElement(new Integer(i));
				if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
			}
			
			vnrs = new Vector();
			vnrs.removeAllElements();
	
			vnrs.addElement(new Integer(1));
			vnrs.addElement(new Integer(backupSize));
			vnrs.addElement(new Integer((backupSize * 2)));
			vnrs.addElement(new Integer(1 + backupSize));
			if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
	
			if(fillEffectsProperties.isSemitransparent()) {
				for(i=1;i<backupSize;i++) {
					vnrs = new Vector();
					vnrs.removeAllElements();
	
					vnrs.addElement(new Integer(i));
					vnrs.addElement(new Integer(i+1));
					vnrs.addElement(new Integer(i+1 + backupSize));
					vnrs.addElement(new Integer(i + backupSize));
					if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
				}
			
				vnrs = new Vector();
				vnrs.removeAllElements();
				vnrs.addElement(new Integer(1 + backupSize));
				vnrs.addElement(new Integer((backupSize * 2)));
				vnrs.addElement(new Integer(backupSize));
				vnrs.addElement(new Integer(1));
	
				if (vnrs.size() >= 2) t3d.polyList.addElement(new TPolygon3D(vnrs));  
			}
			setShapePoints3D(t3d);
		}
		return true;
	}
	
	/**
	 * Polygon shapes are skipped because readShape3D reads their rotated arrays directly; for
	 * paths this must follow generateCurvePoints3D and come before readShape3D.
	 */
	public void rotateCurvePoints3D() {
	
		if(isPolygon) return;
		
		rotatedShapePointList3D.removeAllElements();
		for (int i = 0; i < shapePointList3D.size(); i++) {
			TPoint2D tempPoint = getPointByIndex3D(i);
			rotatedShapePointList3D.addElement(getRotatedPoint2D(tempPoint.x, tempPoint.y, center, theta));
		}
		
		removeDuplicatedPoints();
	}
	
	/**
	 * Drops each point closer than 2 units in both x and y to the last kept point; i is not
	 * advanced after a removal, so a run of close points collapses to its first. Example: (10,10),
	 * (11,11), (11.5,10), (14,10) keeps (10,10) and (14,10).
	 */
	void removeDuplicatedPoints(){
		
		int i = 0;
		
		TPoint2D currentPoint = new TPoint2D(0,0);
		TPoint2D nextPoint = new TPoint2D(0,0);
		
		while(i < rotatedShapePointList3D.size() - 1){
			currentPoint = getPointByIndexRotate3D(i);
			nextPoint = getPointByIndexRotate3D(i + 1);
			if(( currentPoint.x - 2 < nextPoint.x && nextPoint.x < currentPoint.x + 2 )
				&& ( currentPoint.y - 2 < nextPoint.y && nextPoint.y < currentPoint.y + 2 )
			){
				rotatedShapePointList3D.removeElementAt(i+1);	
				continue;
			}
			i++;
		}
	}
	/**
	 * When false, drawAutoShape3D recomputes the triangles; when true it reuses the m_ fields.
	 * setTObject, make3D and setShapeChangedByKey clear it.
	 */
	public boolean isShapeChangedByKey = false;
	
	/**
	 * Triangle data from the last drawAutoShape3D, reused while isShapeChangedByKey is true.
	 */
	int m_iTria;
	int m_nTria;
	Tria[] m_tr;
	int[] m_colorCode;	
	Area m_frontFace;
	int m_frontFaceColorCode;
	/**
	 * Sign of the cross product from the last getBoundaryAngle call; the angle alone carries no
	 * direction.
	 */
	int boundaryDetA;
	
	/**
	 * Only faces with at least 3 vertices and a negative getH are triangulated and drawn. Faces
	 * marked isFrontFace are merged into one Area with a single color code; triangles of all other
	 * faces are stored with their color code and z sum, so iTria counts stored triangles while
	 * nTria counts all of them.
	 */
	public void drawAutoShape3D(Graphics2D g) {
			Vector polyList = t3d.getPolyList();
			int nFaces = polyList.size();
			int nTria = 0;
			int iTria = 0;
			TPoint3D[] e = t3d.getE();
			TPoint2D[] vScr = t3d.getVScr();
			Area frontFace = new Area();
			int frontFaceColorCode = 0;
			Tria[] tr;
			int[] colorCode;
			
			if(!isShapeChangedByKey) {
				polyList = t3d.getPolyList();
				if (polyList == null) return; // no areas exist
				
				nFaces = polyList.size();
				if (nFaces == 0) return;
				
			    Dimension dim = new Dimension(w, h);
			    // Calculate the limits of image, parameter z
			    // (which depends of the image size)
			    maxX = dim.width -1; maxY = dim.height -1;
			    
			    // Calculate the center of the faces
			    centerX = center.x;
			    centerY = center.y;

			    t3d.eyeAndScreen(dim);
			    imgCenter = t3d.getImgCenter();
			    t3d.planeCoeff();
	
				for (int j = 0; j < nFaces; j++) {
					TPolygon3D pol = (TPolygon3D) polyList.elementAt(j);
					if (pol.getNrs().length < 3 || pol.getH() >= 0) continue;
					// triangulate the areas
					pol.triangulate(t3d);
					nTria +=  pol.getT().length;
				}
				tr = new Tria[nTria];
				colorCode = new int[nTria];
				float[] zTr = new float[nTria];
				e = t3d.getE();
				vScr = t3d.getVScr();
				frontFace = new Area();
				// fill data into sort tables
				for (int j = 0; j < nFaces; j++) {
					TPolygon3D pol = (TPolygon3D) polyList.elementAt(j);
					if (pol.getNrs().length < 3 || pol.getH() >= 0)	continue;
					if(pol.isFrontFace) {
						int [] vindex = pol.getNrs();
						Polygon p = new Polygon();

						for (int n = 0; n < pol.getNrs().length; n++) {
							
							// A negative vertex index is used by its absolute value.
							int pvindex = vindex[n] < 0 ? Math.abs(vindex[n]) : vindex[n];
							p.addPoint( iX(vScr[pvindex].x), iY(vScr[pvindex].y));
						}
						
						Area ta = new Area(p);
						frontFace.add(ta);
						frontFaceColorCode = t3d.colorCode(pol.getA(), pol.getB(), pol.getC());
						continue;
					}
					
					int cCode = t3d.colorCode(pol.getA(), pol.getB(), pol.getC());
					Tria [] t = pol.getT();
					for (int i = 0; i < t.length; i++) {
						Tria tri = t[i];
						tr[iTria] = tri;
						colorCode[iTria] = cCode;
						
						float zA = e[tri.iA].z;
						float zB = e[tri.iB].z;
						float zC = e[tri.iC].z;
						
						// The sum of the three z values is the sort key for painting order.
						zTr[iTria++] = zA + zB + zC;
					}
				}
				// sort tr ascending according zTr
				sort(tr, colorCode, zTr, 0, nTria - 1);
				isShapeChangedByKey = true;
			}else {
				iTria = m_iTria;
				nTria = m_nTria;
				tr = m_tr;
				colorCode = m_colorCode;	
				frontFace = m_frontFace;
				frontFaceColorCode = m_frontFaceColorCode;
			}
			
			// The front color is the fill back color unless that is white, which gives light gray.
			Color bkColor = g.getColor();
			Color sidec = Color.lightGray;
			Color frontc = Color.lightGray;
			
			if(!fillEffectsProperties.getBackColor().equals(Color.white)) {
				frontc = fillEffectsProperties.getBackColor();
			}
			
			if(color3D != null) {
				sidec = color3D;
			}else{
				sidec = frontc;
			}
			
			if(surface3d == SURFACE_WIREFRAME) {
				drawWireFrame(g, vScr, polyList, nFaces);
			}else if (surface3d == SURFACE_MATTE) {
				// Each side triangle gets the side color shaded by its face's color code.
				for (int t = 0; t < iTria; t++) {
					Tria tri = tr[t];
					TPoint2D A = vScr[tri.iA];
					TPoint2D B = vScr[tri.iB];
					TPoint2D C = vScr[tri.iC];
					int cCode = colorCode[t];
	
					g.setColor(getColor3D(cCode, sidec));
	
					int [] x = {iX(A.x), iX(B.x), iX(C.x)};
					int [] y = {iY(A.y), iY(B.y), iY(C.y)};
					g.fillPolygon(x, y, 3);
				}
				// The front face is painted after the sides so it covers them; solid fill shades
				// the front color by the front face's code, other effects go through FillEffects
				// over the 3D bounds, and half transparency applies only to the solid case.
				if (fillEffectsProperties.getEffects() != 0) {
		        	if(fillEffectsProperties.getEffects() == 1) {
		        		g.setColor(getColor3D(frontFaceColorCode, frontc));
		        	}else{
		        		FillEffects fillEffects = new FillEffects();
		        		fillEffects.apply(fillEffectsProperties.getEffects(), getRectangle3D(), fillEffectsProperties.getBackColor(), fillEffectsProperties.getForeColor(),  fillEffectsProperties.getEffectImage(), g);
		        	}
		        	
		        	if(fillEffectsProperties.isSemitransparent() && fillEffectsProperties.getEffects() == 1) {
		        		Composite backupAC = g.getComposite();
		                g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
		                
				        g.fill(frontFace);
		                g.setComposite(backupAC);
		            }else{
		            	g.fill(frontFace);
		            }
		        }
			}
			 
			g.setColor(bkColor);
			
			// The cache holds the same array and Area objects used for this draw.
			m_iTria = iTria;
			m_nTria = nTria;
			m_tr = new Tria[nTria];
			m_tr = tr;
			m_colorCode = new int[nTria];
			m_colorCode = colorCode;
			m_frontFaceColorCode = frontFaceColorCode;
			m_frontFace = frontFace;
		}
		
	void drawWireFrame(Graphics2D g, TPoint2D[] vScr, Vector polyList, int nFaces) {
		g.setColor(Color.black);
		
		for(int i = 2; i<nFaces;i++) {
			
				Polygon p = new Polygon();
			
				int nrsSize = ((TPolygon3D)polyList.elementAt(i)).getNrs().length;
				int [] vindex = ((TPolygon3D) polyList.elementAt(i)).getNrs(); 
				
				for (int j = 0; j < nrsSize; j++) {
					int tempNrsSize = 0;
					
					if(nrsSize>3) {
						tempNrsSize = 2;
					}else{
						tempNrsSize = 1;
					}
					
					if(vindex[j]>=0 ) {
						
						if(shapeX.length > 2) {
							if(shapeX.length > 3) {
								for(int n=0;n<=tempNrsSize;n++) {
									g.drawLine(iX(vScr[vindex[n]].x), iY(vScr[vindex[n]].y), 
											iX(vScr[vindex[n+1]].x), iY(vScr[vindex[n+1]].y));
								}
							}else{
								for(int n=0;n<=2;n++)
									g.drawLine(iX(vScr[vindex[n]].x), iY(vScr[vindex[n]].y), 
											iX(vScr[vindex[n+1]].x), iY(vScr[vindex[n+1]].y));
							}
						}else{
							g.drawLine(iX(vScr[vindex[0]].x), iY(vScr[vindex[0]].y), 
									iX(vScr[vindex[1]].x), iY(vScr[vindex[1]].y));
							g.drawLine(iX(vScr[vindex[1]].x), iY(vScr[vindex[1]].y), 
									iX(vScr[vindex[2]].x), iY(vScr[vindex[2]].y));
						}
						g.drawLine(iX(vScr[vindex[0]].x), iY(vScr[vindex[0]].y), 
									iX(vScr[vindex[tempNrsSize+1]].x), iY(vScr[vindex[tempNrsSize+1]].y));
					}
				}
		}
	}
	
	/**
	 * Maps color code bands to shades: above 253 brightened once, 251 to 253 unchanged, 241 to 250
	 * darkened once, and each lower band one more time, down to 10 times for 0 to 130; negative
	 * codes are unchanged. Code 235 darkens twice, so a channel of 200 becomes 190 and then 180.
	 */
	private Color getColor3D(int cCode, Color c) {

		if (cCode > 253) {
			return brighter3D(c);
		} else if (cCode > 250) {
			return c;
		} else if (cCode > 240) {
			return darker3D(c);
		} else if (cCode > 230) {
			return darker3D(darker3D(c));
		} else if (cCode > 220) {
			return darker3D(darker3D(darker3D(c)));
		} else if (cCode > 210) {
			return darker3D(darker3D(darker3D(darker3D(c))));
		} else if (cCode > 200) {
			return darker3D(darker3D(darker3D(darker3D(darker3D(c)))));
		} else if (cCode > 190) {
			return darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(c))))));
		} else if (cCode > 180) {
			return darker3D(darker3D(darker3D(
					darker3D(darker3D(darker3D(darker3D(c)))))));
		} else if (cCode > 150) {
			return darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(c)))))))); 
		} else if (cCode > 130) {
			return darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(c))))))))); 
		} else if (cCode >= 0) {
			return darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(darker3D(c)))))))))); 
		}

		return c;
	}
	
	/**
	 * Union of all projected faces; null until makeArea3D runs, and used by getRectangle3D,
	 * getArea and isInsideOnlyShape.
	 */
	Area area3D;
	/**
	 * Projects every face in t3d, whatever its getH, and adds its polygon to one Area, giving the
	 * solid's outline for bounds and hit tests.
	 */
	public void makeArea3D() {
		
		// Calculate the center of the faces
	    centerX = center.x;
	    centerY = center.y;
	    
		Dimension dim = new Dimension(centerX, centerY);
		t3d.eyeAndScreen(dim);
	    imgCenter = t3d.getImgCenter();
	    t3d.planeCoeff();  // don't remove
		
	    TPoint2D[] vScr = t3d.getVScr();
	    
		area3D = new Area();
	  
		for (int i = 0; i < t3d.polyList.size(); i++) {
			Polygon polygon = new Polygon();
			int nrsSize = ((TPolygon3D) t3d.polyList.elementAt(i)).getNrs().length;
			int[] vindex = ((TPolygon3D) t3d.polyList.elementAt(i)).getNrs();

			for (int j = 0; j < nrsSize; j++) {
				int pvindex = vindex[j] < 0 ? Math.abs(vindex[j]) : vindex[j];
				polygon.addPoint(iX(vScr[pvindex].x), iY(vScr[pvindex].y));
			}
			area3D.add(new Area(polygon));
		}
	}
	
	
	/**
	 * Returns the unsigned angle in degrees at (cx,cy) between the standard point and the mouse,
	 * and stores the cross product in boundaryDetA for its sign. Example: standard (10,0), center
	 * (0,0), mouse (0,10) give 90 degrees and boundaryDetA 100; a zero-length vector gives NaN.
	 */
	public double getBoundaryAngle(int standardX, int standardY, int cx, int cy, int mx, int my) {
		int ox, oy, omx, omy;

		ox = standardX - cx;
		oy = standardY - cy;
		omx = mx - cx;
		omy = my - cy;

		boundaryDetA = (ox * (omy)) - (oy * (omx));

		return Math.acos((ox * omx + oy * omy) / (Math.sqrt(ox * ox + oy * oy) * Math.sqrt(omx * omx + omy * omy))) * 180.0 / Math.PI;
	}
	
	/**
	 * Rotates (x,y) by angle degrees around centerPoint with x' = dx cos + dy sin and y' = dy cos
	 * - dx sin: (10,0) around (0,0) by 90 gives (0,-10).
	 */
	public Point getRotatedCurvePoint(int x, int y, Point centerPoint, double angle) {		
        double r = angle * Math.PI / 180.0;         

       	double resultX = (int)((x - centerPoint.x) * Math.cos(r) + (y - centerPoint.y) * Math.sin(r) + centerPoint.x);
       	double resultY = (int)((y - centerPoint.y) * Math.cos(r) - (x - centerPoint.x) * Math.sin(r) + centerPoint.y);
           		
       	return new Point((int)Math.round(resultX), (int)Math.round(resultY));
	}

	
	public void setShapeChangedByKey(boolean key) {
		isShapeChangedByKey = key;
	}
	
	// 3D 기울기를 바꾸고, 한계에 닿으면 false를 리턴한다.
	public boolean actionThreeDTilt(int direction, float transGap) {
		boolean isTilt = true;
		
		if(direction != 0 && direction != 1) {
			float theta = getTheta3D();
			theta += transGap;
			// 0 근처는 건너뛴다.
			if(theta > -0.09 && theta < 0.09) theta += transGap;
			
			if(direction == 2) {
				if(theta > getTheta3DMax()) {
					isTilt = false;
					theta = getTheta3DMax();
				}
			}else if(theta < getTheta3DMin()) {
				isTilt = false;
				theta = getTheta3DMin();
			}
			setTheta3D(theta);
		}else{
			float phi = getPhi3D();
			phi += transGap;
			if(phi > -0.09 && phi < 0.09) phi += transGap;
			
			if(direction == 0) {
				if(phi < getPhi3DMin()) {
					isTilt = false;
					phi = getPhi3DMin();
				}
			}else if(phi > getPhi3DMax()) {
				isTilt = false;
				phi = getPhi3DMax();
			}
			setPhi3D(phi);
		}
		
		make3D(true);
		return isTilt;
	}
	
	/**
	 * 3D is turned off first, so the getArea call in the last branch returns the existing
	 * shapeArea. Polygons take their polygon area; types 1001 to 1005 and RectangularCallout take
	 * a fresh path area; other types take the path area except the ribbon, cloud and 1312 to 1315
	 * types, which keep their current area.
	 */
	public void action3DOff() {
		set3D(false);
		
		if(isPolygon) {
			setArea(new Area(getPolygon()));
		}else if((shapeType >= 1001 && shapeType <= 1005) || shapeType == TObjectStaticValues.RectangularCallout) {
			setArea(getShapeArea());
		}else if(shapeType != TObjectStaticValues.CurvedUpRibbon && shapeType != TObjectStaticValues.CurvedDownRibbon && (shapeType < 1312 || shapeType > 1315) && shapeType != TObjectStaticValues.CloudCallout) {
			setArea(new Area(getShapeGeneralPath()));
		}else{
			setArea(getArea());
		}
	}
	
	/**
	 * The same math as brighter, with the 3D factor.
	 */
	public Color brighter3D(Color brighter){
		
	    int r = (int) ((255-brighter.getRed())*BFACTOR3D);
		int g = (int) ((255-brighter.getGreen())*BFACTOR3D);
		int b = (int) ((255-brighter.getBlue())*BFACTOR3D);
	  
		return new Color(
			     Math.min(brighter.getRed()+r, 255),
			     Math.min(brighter.getGreen()+g, 255),
			     Math.min(brighter.getBlue()+b, 255));
	}
	
	/**
	 * Each channel is multiplied by 0.95 and truncated, so 200 becomes 190.
	 */
	public Color darker3D(Color darker){
		
		 return new Color(
			     Math.max((int)(darker.getRed() * FACTOR3D), 0),
			     Math.max((int)(darker.getGreen() * FACTOR3D), 0),
			     Math.max((int)(darker.getBlue() * FACTOR3D), 0));
	}
	
	public void setColor3D(Color c3) {
		color3D = c3;
	}
	
	public Color getColor3D() {
		return color3D;
	}
	
	/**
	 * Runs the same 3D chain as setTObject after turning 3D on and clearing the triangle cache;
	 * passing false skips moveCenterPoint3D.
	 */
	public void make3D(boolean tag) {
		set3D(true);
		setShapeChangedByKey(false);
		
		generateCurvePoints3D();
    	rotateCurvePoints3D();
		readShape3D();
		if(tag) moveCenterPoint3D();
		makeArea3D();
	}
	
	public float getPhi3DMin() {
		return phi3dMin;
	}
	public float getPhi3DMax() {
		return phi3dMax;
	}
	
	public float getTheta3DMin() {
		return theta3dMin;
	}
	public float getTheta3DMax() {
		return theta3dMax;
	}
	
	public void set3D(boolean is3D) {
		this.is3D = is3D;
	}
	
	public boolean is3D() {
		return is3D;
	}
	
	public void generateCurvePoints3D(){}
	
	public void moveCenterPoint3D(){}
	
	/**
	 * setPropertiesByTObject copies 3D settings only when this returns true.
	 */
	public boolean isAvailable3D() {
		return true;
	}	
	
	public void setShapePointForNoMovingPoint(int deltaX, int deltaY){}
	public void setCPIndexAtCallout(byte cpIndex) {}
	
	/**
	 * Makes a thin four-point stick from startPoint to endPoint, removes the shape from it, and
	 * appends the end point of each quadratic or cubic segment left on the boundary to
	 * shapePointList3D; straight segments add nothing.
	 */
	void getIntersect3DPoint(Shape shape, Point startPoint, Point endPoint) {

		Polygon stick = new Polygon();
		Area shapeArea = new Area(shape);
		double[] coordinates = new double[6];
		
		// stick: 선 그모양 그대로 (획 때문에 면이 생겼다.)
		stick.addPoint(startPoint.x, startPoint.y);
		stick.addPoint(startPoint.x + 1, startPoint.y - 1);
		stick.addPoint(endPoint.x, endPoint.y);
		stick.addPoint(endPoint.x - 1, endPoint.y + 1);
		
		Area stickArea = new Area(stick);
		stickArea.subtract(shapeArea);
		
		PathIterator pi = stickArea.getPathIterator(null);
		while (!pi.isDone()) {
			int type = pi.currentSegment(coordinates);
			switch (type) {
				case PathIterator.SEG_MOVETO :
				case PathIterator.SEG_LINETO :
				break;
			
				case PathIterator.SEG_QUADTO :
					addPoint3D(new TPoint2D((float)coordinates[2], (float)coordinates[3]));
					break;
				
				case PathIterator.SEG_CUBICTO :
					addPoint3D(new TPoint2D((float)coordinates[4], (float)coordinates[5]));
					break;
				
				case PathIterator.SEG_CLOSE :
					break;
			}
			pi.next();
		}
	}
	
	/**
	 * Same stick test, but it returns the end point of the last curved segment found, or (0,0)
	 * when there is none.
	 */
	public static Point getIntersectPoint(Shape shape, Point startPoint, Point endPoint) {

		Polygon stick = new Polygon();
		Area shapeArea = new Area(shape);
		double[] coordinates = new double[6];
		Point tempPoint = new Point(0,0);
		
		// stick: 선 그모양 그대로 (획 때문에 면이 생겼다.)
		stick.addPoint(startPoint.x, startPoint.y);
		stick.addPoint(startPoint.x + 1, startPoint.y - 1);
		stick.addPoint(endPoint.x, endPoint.y);
		stick.addPoint(endPoint.x - 1, endPoint.y + 1);
		
		Area stickArea = new Area(stick);
		stickArea.subtract(shapeArea);
		
		PathIterator pi = stickArea.getPathIterator(null);
		while (!pi.isDone()) {
			int type = pi.currentSegment(coordinates);
			switch (type) {
				case PathIterator.SEG_MOVETO :
				case PathIterator.SEG_LINETO :
				break;
			
				case PathIterator.SEG_QUADTO :
					tempPoint.x = (int)Math.round(coordinates[2]);
					tempPoint.y = (int)Math.round(coordinates[3]);
					break;
				
				case PathIterator.SEG_CUBICTO :
					tempPoint.x = (int)Math.round(coordinates[4]);
					tempPoint.y = (int)Math.round(coordinates[5]);
					break;
				
				case PathIterator.SEG_CLOSE :
					break;
			}
			pi.next();
		}
		return tempPoint;
	}
	
	/**
	 * Intersects the stick with the shape and probes the corners of the overlap's bounds; a
	 * vertical stick uses the vertical probe. When getTPointIntersectcurve finds no corner it
	 * returns null, and that null is appended as is.
	 */
	void getIntersect3DPointnew(Shape shape, Point startPoint, Point endPoint) {

		Polygon stick = new Polygon();
		Area shapeArea = new Area(shape);
		double[] coordinates = new double[6];
		TPoint2D tempPoint = new TPoint2D(0,0);
		
		// stick: 선 그모양 그대로 (획 때문에 면이 생겼다.)
		stick.addPoint(startPoint.x, startPoint.y);
		stick.addPoint(startPoint.x + 1, startPoint.y - 1);
		stick.addPoint(endPoint.x, endPoint.y);
		stick.addPoint(endPoint.x - 1, endPoint.y + 1);
		
		Area stickArea = new Area(stick);
		stickArea.intersect(shapeArea);
		
		Rectangle2D rect = stickArea.getBounds2D();
		
		if(startPoint.x == endPoint.x) {
			tempPoint = getTPointIntersectcurve(shapeArea,rect,false);
			addPoint3D(tempPoint);
		}else{
			tempPoint = getTPointIntersectcurve(shapeArea,rect,true);
			addPoint3D(tempPoint);	
		}
		
	}
	
	/**
	 * Returns the corner found by getPointIntersectcurve, or null when no corner passes.
	 */
	public static Point getIntersectPointnew(Shape shape, Point startPoint, Point endPoint) {

		Polygon stick = new Polygon();
		Area shapeArea = new Area(shape);
		double[] coordinates = new double[6];
		Point tempPoint = new Point(0,0);
		
		// stick: 선 그모양 그대로 (획 때문에 면이 생겼다.)
		stick.addPoint(startPoint.x, startPoint.y);
		stick.addPoint(startPoint.x + 1, startPoint.y - 1);
		stick.addPoint(endPoint.x, endPoint.y);
		stick.addPoint(endPoint.x - 1, endPoint.y + 1);
		
		Area stickArea = new Area(stick);
		stickArea.intersect(shapeArea);
		
		Rectangle2D rect = stickArea.getBounds2D();
		
		if(startPoint.x == endPoint.x) {
			tempPoint = getPointIntersectcurve(shapeArea,rect,false);
		}else{
			tempPoint = getPointIntersectcurve(shapeArea,rect,true);
		}
		
		return tempPoint;
	}
	
	/**
	 * A corner passes unless both of its 1-unit probes lie inside the shape, since the three-part
	 * condition is the same as not (first and second). Without isHorizontal the probes sit left
	 * and right of the top-left, then of the bottom-left; with it, above and below the top-left,
	 * then the top-right. Returns null when neither corner passes.
	 */
	public static Point getPointIntersectcurve(Area shapeArea,Rectangle2D rect,boolean isHorizontal) {
		Point tempPoint = new Point(0,0);
		int diff = 1;
		
		if(!isHorizontal) {
			boolean isFirst = shapeArea.contains( rect.getX() - diff , rect.getY());
			boolean isSecond = shapeArea.contains( rect.getX() + diff , rect.getY());
			
			if((isFirst && !isSecond) || (!isFirst && isSecond) || (!isFirst && !isSecond) ) {
				tempPoint.x = (int)Math.round(rect.getX());
				tempPoint.y = (int)Math.round(rect.getY());
				return tempPoint;
			}
			
			boolean isFirst2 = shapeArea.contains( rect.getX() - diff , rect.getY()+rect.getHeight());
			boolean isSecond2 = shapeArea.contains( rect.getX() + diff , rect.getY()+rect.getHeight());
			
			if((isFirst2 && !isSecond2) || (!isFirst2 && isSecond2) ||  (!isFirst2 && !isSecond2) ) {
				tempPoint.x = (int)Math.round(rect.getX());
				tempPoint.y = (int)Math.round(rect.getY()+rect.getHeight());
				return tempPoint;
			}
		}else{
			boolean isFirst = shapeArea.contains( rect.getX() , rect.getY() - diff);
			boolean isSecond = shapeArea.contains( rect.getX(), rect.getY() + diff );
			
			if((isFirst && !isSecond) || (!isFirst && isSecond) || (!isFirst && !isSecond) ) {
				tempPoint.x = (int)Math.round(rect.getX());
				tempPoint.y = (int)Math.round(rect.getY());
				return tempPoint;
			}
			
			boolean isFirst2 = shapeArea.contains( rect.getX()+rect.getWidth() , rect.getY() + diff);
			boolean isSecond2 = shapeArea.contains( rect.getX()+rect.getWidth(), rect.getY() - diff );
			
			if((isFirst2 && !isSecond2) || (!isFirst2 && isSecond2) || (!isFirst2 && !isSecond2) ) {
				tempPoint.x = (int)Math.round(rect.getX()+rect.getWidth());
				tempPoint.y = (int)Math.round(rect.getY());
				return tempPoint;
			}
		}
		return null;
	}
	
	/**
	 * Same probing as getPointIntersectcurve, but keeps the corner as an unrounded float TPoint2D.
	 */
	public static TPoint2D getTPointIntersectcurve(Area shapeArea,Rectangle2D rect,boolean isHorizontal) {
		TPoint2D tempPoint = new TPoint2D(0,0);
		int diff = 1;
		
		if(!isHorizontal) {
			boolean isFirst = shapeArea.contains( rect.getX() - diff , rect.getY());
			boolean isSecond = shapeArea.contains( rect.getX() + diff , rect.getY());
			
			if((isFirst && !isSecond) || (!isFirst && isSecond) || (!isFirst && !isSecond) ) {
				tempPoint.x = (float)rect.getX();
				tempPoint.y = (float)rect.getY();
				return tempPoint;
			}
			
			boolean isFirst2 = shapeArea.contains( rect.getX() - diff , rect.getY()+rect.getHeight());
			boolean isSecond2 = shapeArea.contains( rect.getX() + diff , rect.getY()+rect.getHeight());
			
			if((isFirst2 && !isSecond2) || (!isFirst2 && isSecond2) || (!isFirst2 && !isSecond2) ) {
				tempPoint.x = (float)rect.getX();
				tempPoint.y = (float)(rect.getY()+rect.getHeight());
				return tempPoint;
			}
		}else{
			boolean isFirst = shapeArea.contains( rect.getX() , rect.getY() - diff);
			boolean isSecond = shapeArea.contains( rect.getX(), rect.getY() + diff );
			
			if((isFirst && !isSecond) || (!isFirst && isSecond) || (!isFirst && !isSecond) ) {
				tempPoint.x = (float)rect.getX();
				tempPoint.y = (float)rect.getY();
				return tempPoint;
			}
			
			boolean isFirst2 = shapeArea.contains( rect.getX()+rect.getWidth() , rect.getY() + diff);
			boolean isSecond2 = shapeArea.contains( rect.getX()+rect.getWidth(), rect.getY() - diff );
			
			if((isFirst2 && !isSecond2) || (!isFirst2 && isSecond2) || (!isFirst2 && !isSecond2) ) {
				tempPoint.x = (float)(rect.getX()+rect.getWidth());
				tempPoint.y = (float)rect.getY();
				return tempPoint;
			}
		}
		return null;
	}
}
