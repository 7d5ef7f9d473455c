/*
 * Builds a rectangle with a triangular tail. The body's four corners come from the bounding
 * rectangle's points, and the tail tip (point 5) is stored as a fraction of w and h measured from
 * rectX[0], rectY[0]. The mouse handlers record which control point is active. setShapeProportion
 * turns a tail drag into a point in the shape's unrotated frame. setShapePoints then sorts the tip
 * into one of eight tail areas, places the two tail base points on the matching edge, and copies
 * every point into the rotated arrays. drawShapeGeneralPath unions body and tail into rect, which
 * drawing, hit testing and bounds read, and generateCurvePoints3D feeds the same points, ordered
 * by tailArea and quadPosition, into the 3D pipeline.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tobjects.TObjectFrame;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoRectangularCallout extends TAutoShape {
	Point pcp = new Point();		// shapeX[5]의 임시값
	
	/**
	 * Union of the body and tail polygons, built by drawShapeGeneralPath; it stays null until
	 * then, so draw, fill and hit testing do nothing and getRectangle2D falls back to the plain
	 * rectangle.
	 */
	Area rect;						// 연산을 위한 영역
	int moveW;
	int moveH;
	
	int memoryX;
	int memoryY;
	
	int mouseX;
	int mouseY;
	
	int markRectX;
	int markRectY;
	
	int markPressedPointX;
	int markPressedPointY;
	/**
	 * Active control point, -1 before any press; setShapePoints treats 20 as moving the tail tip,
	 * 10 as keeping the tip where it is, and any other value as repositioning the tip from the
	 * stored proportions.
	 */
	byte controlPointIndex = -1;
	
	public TAutoRectangularCallout(){
		super(7, 1);
		
		shapeType = 1600;
		
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;

		isAddText = true;
		
		// The first tail tip lies 0.07 of the width from rectX[0] and 1.25 of the height from
		// rectY[0]; for a 200 by 100 box at (100,100) that is (114, 225), beyond the body.
		proportionW[0] = 0.07; proportionH[0] = 1.25;
	}
	
	public void mousePressed(int mx, int my, int controlPointIndex){
		this.controlPointIndex = (byte)controlPointIndex;
		markRectX = rectX[0];
		markRectY = rectY[0];
		markPressedPointX = mx;
		markPressedPointY = my;
		
		// Remembers where the tip was when a tail drag starts.
		if( controlPointIndex == 20 ){
			memoryX = shapeX[5];
			memoryY = shapeY[5];}
	}
	
	public void mouseDragged(int mx, int my, int controlPointIndex){
		mouseX = mx;
		mouseY = my;
	}
	
	public void mouseReleased(int mx, int my, int controlPointIndex){
		mouseX = mx;
		mouseY = my;
		
		// Only releasing control point 10 on a 3D shape rebuilds the 3D points, rotation and area,
		// in this fixed order.
		if( is3D() && controlPointIndex == 10 ){
			generateCurvePoints3D();									// z축 정보를 가진 포인트들을 회전
			rotateCurvePoints3D();
			readShape3D();
			moveCenterPoint3D();			// 회전축 정보를 이동시킴
			makeArea3D();}
	}
	
	public void setShapeProportion(byte mouseState, int mx, int my, int controlPointIndex){
		Point cp = new Point();
		
		// Only the index of a proportion entry plus 20 matches; the mouse point is rotated back by
		// -theta about center so the tip is kept in the shape's unrotated frame. For any other
		// index cp stays (0,0), and setShapePoints reads pcp only when controlPointIndex is 20.
		for(int i=0; i<proportionW.length; i++){
			if( controlPointIndex == i+20 ){
				cp = getRotatedPoint(mx, my, center, -theta);
				break;}
		}

		pcp.x = cp.x; pcp.y = cp.y;
		
		// mouseState 1 updates the object during a drag and 3 commits it; any other state only
		// refreshes pcp.
		switch (mouseState){
			case 1:	setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center); break;
			case 3:	setTObject(rectX[0], rectY[0], w, h); break;
			default:;
		}
	}

	/**
	 * Which of eight regions around the body holds the tail tip; setShapePoints sets it and
	 * generateCurvePoints3D reads it to order the 3D points. It starts at 1 and keeps its old
	 * value when no region test passes.
	 */
	int tailArea = 1;
	
	public void setShapePoints(){
		float leanRect;
		
		// Body corners are rectangle points 0, 2, 4 and 6.
		for ( int i=0; i<4; i++ ){
			shapeX[i] = rectX[i*2];
			shapeY[i] = rectY[i*2];}
		
		// leanRect is the negated slope of a body diagonal; the four branches cover each drag
		// direction of the bounding rectangle and keep the denominator a positive width. Float
		// division by zero gives infinity or NaN here instead of throwing, and NaN makes every
		// region test below false.
		if ( rectX[0] < rectX[4] ){
			if ( rectY[0] < rectY[4] )		leanRect = -(float)(rectY[6] - rectY[2])/(float)(rectX[6] - rectX[2]);
			else							leanRect = -(float)(rectY[4] - rectY[0])/(float)(rectX[6] - rectX[2]);}
		else{
			if ( rectY[0] < rectY[4] )		leanRect = -(float)(rectY[6] - rectY[2])/(float)(rectX[0] - rectX[4]);
			else							leanRect = -(float)(rectY[4] - rectY[0])/(float)(rectX[0] - rectX[4]);}
		
		float leanM1, leanM2, leanM3, leanM4;

		// leanM1 to leanM4 are negated slopes from the tip to each body corner; a tail drag uses
		// the new point pcp, and the branches pick the corners by the box's drag direction.
		if ( controlPointIndex == 20 ){
			if ( rectX[0] < rectX[4] ){
				if ( rectY[0] < rectY[4] ){
					leanM1 = -(float)(rectY[6] - pcp.y)/(float)(rectX[6] - pcp.x);
					leanM2 = -(float)(rectY[0] - pcp.y)/(float)(rectX[0] - pcp.x);
					leanM3 = -(float)(pcp.y - rectY[2])/(float)(pcp.x - rectX[2]);
					leanM4 = -(float)(pcp.y - rectY[4])/(float)(pcp.x - rectX[4]);}
				else{
					leanM1 = -(float)(rectY[4] - pcp.y)/(float)(rectX[6] - pcp.x);
					leanM2 = -(float)(rectY[2] - pcp.y)/(float)(rectX[0] - pcp.x);
					leanM3 = -(float)(pcp.y - rectY[0])/(float)(pcp.x - rectX[2]);
					leanM4 = -(float)(pcp.y - rectY[6])/(float)(pcp.x - rectX[4]);}}
			else{
				if ( rectY[0] < rectY[4] ){
					leanM1 = -(float)(rectY[6] - pcp.y)/(float)(rectX[0] - pcp.x);
					leanM2 = -(float)(rectY[0] - pcp.y)/(float)(rectX[6] - pcp.x);
					leanM3 = -(float)(pcp.y - rectY[2])/(float)(pcp.x - rectX[4]);
					leanM4 = -(float)(pcp.y - rectY[4])/(float)(pcp.x - rectX[2]);}
				else{
					leanM1 = -(float)(rectY[4] - pcp.y)/(float)(rectX[0] - pcp.x);
					leanM2 = -(float)(rectY[2] - pcp.y)/(float)(rectX[6] - pcp.x);
					leanM3 = -(float)(pcp.y - rectY[0])/(float)(pcp.x - rectX[4]);
					leanM4 = -(float)(pcp.y - rectY[6])/(float)(pcp.x - rectX[2]);}}

			shapeX[5] = pcp.x;
			shapeY[5] = pcp.y;
			
			// Stores the dragged tip back as fractions of w and h, so later resizes move it along
			// with the box.
			proportionW[0] = (double)(shapeX[5] - rectX[0])/(double)w; proportionH[0] = (double)(shapeY[5] - rectY[0])/(double)h;}
		else {
			if ( controlPointIndex == 10 ){
				// Control point 10 keeps the tip fixed and only recomputes its fractions; for
				// every other index the tip follows the box, e.g. w = 200 and proportionW[0] =
				// 0.07 give shapeX[5] = rectX[0] + 14.
				proportionW[0] = (double)(shapeX[5] - rectX[0])/(double)w; proportionH[0] = (double)(shapeY[5] - rectY[0])/(double)h;}
			else{
				shapeX[5] = rectX[0] + (int)Math.round(w*proportionW[0]);
				shapeY[5] = rectY[0] + (int)Math.round(h*proportionH[0]);}
			
			if ( rectX[0] < rectX[4] ){
				if ( rectY[0] < rectY[4] ){
					leanM1 = -(float)(rectY[6] - shapeY[5])/(float)(rectX[6] - shapeX[5]);
					leanM2 = -(float)(rectY[0] - shapeY[5])/(float)(rectX[0] - shapeX[5]);
					leanM3 = -(float)(shapeY[5] - rectY[2])/(float)(shapeX[5] - rectX[2]);
					leanM4 = -(float)(shapeY[5] - rectY[4])/(float)(shapeX[5] - rectX[4]);}
				else{
					leanM1 = -(float)(rectY[4] - shapeY[5])/(float)(rectX[6] - shapeX[5]);
					leanM2 = -(float)(rectY[2] - shapeY[5])/(float)(rectX[0] - shapeX[5]);
					leanM3 = -(float)(shapeY[5] - rectY[0])/(float)(shapeX[5] - rectX[2]);
					leanM4 = -(float)(shapeY[5] - rectY[6])/(float)(shapeX[5] - rectX[4]);}}
			else{
				if ( rectY[0] < rectY[4] ){
					leanM1 = -(float)(rectY[6] - shapeY[5])/(float)(rectX[0] - shapeX[5]);
					leanM2 = -(float)(rectY[0] - shapeY[5])/(float)(rectX[6] - shapeX[5]);
					leanM3 = -(float)(shapeY[5] - rectY[2])/(float)(shapeX[5] - rectX[4]);
					leanM4 = -(float)(shapeY[5] - rectY[4])/(float)(shapeX[5] - rectX[2]);}
				else{
					leanM1 = -(float)(rectY[4] - shapeY[5])/(float)(rectX[0] - shapeX[5]);
					leanM2 = -(float)(rectY[2] - shapeY[5])/(float)(rectX[6] - shapeX[5]);
					leanM3 = -(float)(shapeY[5] - rectY[0])/(float)(shapeX[5] - rectX[4]);
					leanM4 = -(float)(shapeY[5] - rectY[6])/(float)(shapeX[5] - rectX[2]);}}}
		// The region tests compare the tip with rectX[3], rectY[1] and rectY[5], and the corner
		// slopes with leanRect, checking areas 1 to 8 in order. Example: with corners 0 (100,100),
		// 2 (100,200), 4 (300,200) and 6 (300,100), rectX[3] = 200 and tip (114,225), leanRect =
		// 0.5 and leanM1 = 125/186 ≈ 0.67, so area 1 wins and the base points go to x 134 and 184
		// at y 199.
		if ( shapeX[5] < rectX[3] && leanM1 > leanRect ){
			tailArea = 1;
			if ( rectX[0] < rectX[4] ){
				// Each area puts the two base points at 17% and 42%, or at 58% and 83%, of the
				// side measured from a corner, so the tail opening spans a quarter of that side;
				// the mirrored branches measure from the opposite rectangle point with the
				// absolute size.
				shapeX[4] = rectX[0] + (int)Math.round(w*0.17);
				shapeX[6] = rectX[0] + (int)Math.round(w*0.42);}
			else {
				shapeX[4] = rectX[4] + (int)Math.round(Math.abs(w)*0.17);
				shapeX[6] = rectX[4] + (int)Math.round(Math.abs(w)*0.42);}
			// The base points sit one pixel from the edge line.
			if ( rectY[0] < rectY[4] ) shapeY[4] = shapeY[6] = rectY[2] - 1;
			else shapeY[4] = shapeY[6] = rectY[0] - 1;}
		else if ( shapeX[5] > rectX[3] && leanM2 < -leanRect ){
			tailArea = 2;
			if ( rectX[0] < rectX[4] ){
				shapeX[4] = rectX[0] + (int)Math.round(w*0.58);
				shapeX[6] = rectX[0] + (int)Math.round(w*0.83);}
			else {
				shapeX[4] = rectX[4] + (int)Math.round(Math.abs(w)*0.58);
				shapeX[6] = rectX[4] + (int)Math.round(Math.abs(w)*0.83);}
			if ( rectY[0] < rectY[4] ) shapeY[4] = shapeY[6] = rectY[2] - 1;
			else shapeY[4] = shapeY[6] = rectY[0] - 1;}
		else if ( shapeX[5] > rectX[3] && shapeY[5] > rectY[5] && leanM2 > -leanRect ){
			tailArea = 3;
			if ( rectX[0] < rectX[4] ) shapeX[4] = shapeX[6] = rectX[4] - 1;
			else shapeX[4] = shapeX[6] = rectX[0] - 1;
			if ( rectY[0] < rectY[4] ){
				shapeY[4] = rectY[4] - (int)Math.round(h*0.17);
				shapeY[6] = rectY[4] - (int)Math.round(h*0.42);}
			else {
				shapeY[4] = rectY[6] - (int)Math.round(Math.abs(h)*0.17);
				shapeY[6] = rectY[6] - (int)Math.round(Math.abs(h)*0.42);}}
		else if ( shapeX[5] > rectX[3] && shapeY[5] < rectY[5] && leanM3 < leanRect ){
			tailArea = 4;
			if ( rectX[0] < rectX[4] ) shapeX[4] = shapeX[6] = rectX[4] - 1;
			else shapeX[4] = shapeX[6] = rectX[0] - 1;
			if ( rectY[0] < rectY[4] ){
				shapeY[4] = rectY[4] - (int)Math.round(h*0.58);
				shapeY[6] = rectY[4] - (int)Math.round(h*0.83);}
			else {
				shapeY[4] = rectY[6] - (int)Math.round(Math.abs(h)*0.58);
				shapeY[6] = rectY[6] - (int)Math.round(Math.abs(h)*0.83);}}
		else if ( shapeX[5] > rectX[3] && leanM3 > leanRect ){
			tailArea = 5;
			if ( rectX[0] < rectX[4] ){
				shapeX[4] = rectX[6] - (int)Math.round(w*0.17);
				shapeX[6] = rectX[6] - (int)Math.round(w*0.42);}
			else {
				shapeX[4] = rectX[0] - (int)Math.round(Math.abs(w)*0.17);
				shapeX[6] = rectX[0] - (int)Math.round(Math.abs(w)*0.42);}
			if ( rectY[0] < rectY[4] ) shapeY[4] = shapeY[6] = rectY[6] + 1;
			else shapeY[4] = shapeY[6] = rectY[4] + 1;}
		else if ( shapeX[5] < rectX[3] && leanM4 < -leanRect ){
			tailArea = 6;
			if ( rectX[0] < rectX[4] ){
				shapeX[4] = rectX[6] - (int)Math.round(w*0.58);
				shapeX[6] = rectX[6] - (int)Math.round(w*0.83);}
			else {
				shapeX[4] = rectX[0] - (int)Math.round(Math.abs(w)*0.58);
				shapeX[6] = rectX[0] - (int)Math.round(Math.abs(w)*0.83);}
			if ( rectY[0] < rectY[4] ) shapeY[4] = shapeY[6] = rectY[6] + 1;
			else shapeY[4] = shapeY[6] = rectY[4] + 1;}
		else if ( shapeX[5] < rectX[3] && shapeY[5] < rectY[1] && leanM4 > -leanRect ){
			tailArea = 7;
			if ( rectX[0] < rectX[4] ) shapeX[4] = shapeX[6] = rectX[0] + 1;
			else shapeX[4] = shapeX[6] = rectX[6] + 1;
			if ( rectY[0] < rectY[4] ){
				shapeY[4] = rectY[0] + (int)Math.round(h*0.17);
				shapeY[6] = rectY[0] + (int)Math.round(h*0.42);}
			else {
				shapeY[4] = rectY[2] + (int)Math.round(Math.abs(h)*0.17);
				shapeY[6] = rectY[2] + (int)Math.round(Math.abs(h)*0.42);}}
		else if ( shapeX[5] < rectX[3] && shapeY[5] > rectY[1] && leanM1 < leanRect ){
			tailArea = 8;
			if ( rectX[0] < rectX[4] ) shapeX[4] = shapeX[6] = rectX[0] + 1;
			else shapeX[4] = shapeX[6] = rectX[6] + 1;
			if ( rectY[0] < rectY[4] ){
				shapeY[4] = rectY[0] + (int)Math.round(h*0.58);
				shapeY[6] = rectY[0] + (int)Math.round(h*0.83);}
			else {
				shapeY[4] = rectY[2] + (int)Math.round(Math.abs(h)*0.58);
				shapeY[6] = rectY[2] + (int)Math.round(Math.abs(h)*0.83);}}
			
		// All seven rotated points are reset to the unrotated ones.
		for (int i=0; i < 7; i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];}
		
		setProportionCPCenter();
		
		// Publishes the tip coordinates through anotherValueInt.
		anotherValueInt[0] = shapeX[5];
		anotherValueInt[1] = shapeY[5];

	}
	
	protected void setProportionCPCenter(){
		// The tail's proportion handle sits on the tip itself, in both the plain and the rotated
		// copies.
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[5];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[5];
	}
	
	public boolean isInsideOnly2DShape(int mx, int my){
		// A 4 by 4 box centred on the mouse gives a two-pixel hit tolerance.
		if ( rect != null && rect.intersects(mx-2, my-2, 4, 4) ) return true;
		else return false;
	}
	
	public void drawAutoShape(Graphics2D g){
		if( rect != null ) g.draw(rect);
	}
	
	public void fillAutoShape(Graphics2D g){
		if( rect != null ) g.fill(rect);
	}
	
	public void drawShapeGeneralPath(){
		// Only the first four rotated points form the body; the tail polygon, taken with arguments
		// 4 and 6, is added to it, so rect is rebuilt on every call.
		Polygon body = new Polygon(rotatedShapeX, rotatedShapeY, 4);
		rect = new Area (body);
		
		Polygon addTag = new Polygon();
		
		addTag = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 4, 6);
		Area tag = new Area (addTag);
	    
		rect.add(tag);
	}
	
	public Rectangle getRectangle2D(){
		if ( rect != null ) return rect.getBounds(); 
		else return new Rectangle(rectX[0], rectY[0], w, h);	// TObject가 아직 읽어들여지기 전
	}
	
	public Area getArea(){
		if ( is3D() ){
			// area3D is built the first time it is requested.
			if ( area3D == null ) makeArea3D();
			return area3D;}
		else return rect;
	}
	
	public Rectangle getRectangleToControlPointForRotate(){
		// Rebuilds rect first so the bounds match the current points.
		drawShapeGeneralPath();
		
		return new Rectangle(rect.getBounds());
	}
	
	public Rectangle getCellRectangle(){
		int cellX=0, cellY=0;
		
		// quadPosition picks the corner used as the cell origin, and any value outside 1 to 4
		// leaves the origin at (0,0); the size comes from corners 3 and 1 measured against corner
		// 0.
		switch ( quadPosition ){
			case 1:
				cellX = shapeX[1]; cellY = shapeY[1]; break;
			case 2:
				cellX = shapeX[2]; cellY = shapeY[2]; break;
			case 3:
				cellX = shapeX[3]; cellY = shapeY[3]; break;
			case 4:
				cellX = shapeX[0]; cellY = shapeY[0];}
		
		return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[3] - shapeX[0]), Math.abs(shapeY[1] - shapeY[0]));
	}
	
	public Area getShapeArea(){
		return rect;
	}

	public void generateCurvePoints3D(){
		// Clears the earlier 3D points so repeated calls don't pile them up.
		shapePointList3D.removeAllElements();
		
		GeneralPath tempGeneralPath3D = new GeneralPath();
		tempGeneralPath3D.reset();
		// The path through the four corners is left open, but contains treats it as closed, so
		// this tests whether the tip lies inside the body.
		tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
		tempGeneralPath3D.lineTo(shapeX[1], shapeY[1]);
		tempGeneralPath3D.lineTo(shapeX[2], shapeY[2]);
		tempGeneralPath3D.lineTo(shapeX[3], shapeY[3]);
		
		boolean insideTail = tempGeneralPath3D.contains(shapeX[5], shapeY[5]);

		// With the tip outside, the three tail points go first and the corners follow in an order
		// chosen by quadPosition and tailArea; a tip inside the body yields only the four corners.
		if ( !insideTail ){
			if ( quadPosition == 4 ) switch ( tailArea ){
				case 1: case 2:	addTailPoints3D(); addBodyPoints3D(2, 3, 0, 1); break;
				case 3: case 4:	addTailPoints3D(); addBodyPoints3D(3, 0, 1, 2); break;
				case 5: case 6:	addTailPoints3D(); addBodyPoints3D(0, 1, 2, 3); break;
				default:		addTailPoints3D(); addBodyPoints3D(1, 2, 3, 0);}
			else if ( quadPosition == 3 ) switch ( tailArea ){
				case 1: case 2:	addTailPoints3D(); addBodyPoints3D(1, 0, 3, 2); break;
				case 3: case 4:	addTailPoints3D(); addBodyPoints3D(0, 3, 2, 1); break;
				case 5: case 6:	addTailPoints3D(); addBodyPoints3D(3, 2, 1, 0); break;
				case 7: case 8:	addTailPoints3D(); addBodyPoints3D(2, 1, 0, 3);}
			else if ( quadPosition == 2 ) switch ( tailArea ){
				case 1: case 2:	addTailPoints3D(); addBodyPoints3D(0, 1, 2, 3); break;
				case 3: case 4:	addTailPoints3D(); addBodyPoints3D(1, 2, 3, 0); break;
				case 5: case 6:	addTailPoints3D(); addBodyPoints3D(2, 3, 0, 1); break;
				case 7: case 8:	addTailPoints3D(); addBodyPoints3D(3, 0, 1, 2);}
			else switch ( tailArea ){
				case 1: case 2:	addTailPoints3D(); addBodyPoints3D(3, 2, 1, 0); break;
				case 3: case 4:	addTailPoints3D(); addBodyPoints3D(2, 1, 0, 3); break;
				case 5: case 6:	addTailPoints3D(); addBodyPoints3D(1, 0, 3, 2); break;
				case 7: case 8:	addTailPoints3D(); addBodyPoints3D(0, 3, 2, 1);}}
		else if ( quadPosition == 2 || quadPosition == 4 ) addBodyPoints3D(0, 1, 2, 3);
		else addBodyPoints3D(0, 3, 2, 1);
	}
	
	void addTailPoints3D(){
		addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
		addPoint3D(new TPoint2D(shapeX[5], shapeY[5]));
		addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
	}
	
	void addBodyPoints3D(int firstPoint, int secondPoint, int thirdPoint, int fourthPoint){
		addPoint3D(new TPoint2D(shapeX[firstPoint], shapeY[firstPoint]));
		addPoint3D(new TPoint2D(shapeX[secondPoint], shapeY[secondPoint]));
		addPoint3D(new TPoint2D(shapeX[thirdPoint], shapeY[thirdPoint]));
		addPoint3D(new TPoint2D(shapeX[fourthPoint], shapeY[fourthPoint]));
	}
	
	public TAutoShape getClone(){
		TAutoRectangularCallout as = new TAutoRectangularCallout();
		
		// Mode 0 copies the full state, including the mouse marks and the tip.
		as.setPropertiesByTObject(this, (byte)0);
		
		return as;
	}
	
	public TAutoShape getCloneForMouseDragged(){
		TAutoRectangularCallout as = new TAutoRectangularCallout();
		
		as.setPropertiesByTObject(this, (byte)0);
		// The drag clone also needs the active control point, so its setShapePoints takes the same
		// branch.
		as.controlPointIndex = this.controlPointIndex;

		return as;
	}
	
	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode){
		super.setPropertiesByTObject(tObject, settingMode);
		
		// Mode 0 requires tObject to be a TAutoRectangularCallout, or the cast throws
		// ClassCastException; the tip is recomputed from w, h and the proportions instead of being
		// copied.
		if ( settingMode == 0 ){
			TAutoRectangularCallout as = (TAutoRectangularCallout)tObject;
			memoryX = as.memoryX; memoryY = as.memoryY;
			markRectX = as.markRectX; markRectY = as.markRectY;
			markPressedPointX = as.markPressedPointX; markPressedPointY = as.markPressedPointY;

			mouseX = as.mouseX; mouseY = as.mouseY;
			shapeX[5] = rectX[0] + (int)Math.round(w*proportionW[0]);
			shapeY[5] = rectY[0] + (int)Math.round(h*proportionH[0]);}
		else {
			// Other modes leave the tip as it is and offset the published tip coordinates by 10 on
			// each axis.
			anotherValueInt[0] = shapeX[5]+10;
			anotherValueInt[1] = shapeY[5]+10;}
	}
		
	public Rectangle getRectangleIncludeControlPoint(){
		drawShapeGeneralPath();
		
		return new Rectangle(rect.getBounds());
	}
	
	public void setShapePointForNoMovingPoint(int deltaX, int deltaY){
		// Shifts only the tail tip by the given delta.
		shapeX[5] += deltaX;
		shapeY[5] += deltaY;
	}
	
	public void setCPIndexAtCallout(byte cpIndex){
		// Sets the index that setShapePoints branches on, without a mouse press.
		controlPointIndex = cpIndex;
	}
}
