/*
 * Draws a left curly brace over 15 points as four Bezier curves joined by two straight lines, with
 * two vertical proportions for its handles. setShapePoints builds the top arm from the rectangle,
 * mirrors it into the rest and refreshes the handles; setBrace then traces the rotated points into
 * shapeGeneralPath, which drawAutoShape, fillAutoShape and isInsideOnly2DShape use. When
 * proportionH[0] is 0 a small tail polygon is added for area and hit tests. For 3D,
 * generateCurvePoints3D samples the outline into shapePointList3D and readShape3D extrudes the
 * rotated samples into side faces.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class TAutoLeftBrace extends TAutoShape{
	/**
	 * Tail quad from makeTailArea, kept so isInsideOnly2DShape can test it on its own.
	 */
	Polygon tailLine;
	public TAutoLeftBrace() {
		super(15,2);
		shapeType = 1230;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		// proportionH[0] sets the height of each end curve and proportionH[1] the height of the
		// tip, both as fractions of h.
		proportionH[0] = 0.1;
		proportionH[1] = 0.5;
		shapeGeneralPath = new GeneralPath();
 	}
 	public void setShapePoints() {
		setCurvePoint();
		// mirror the upper half across the middle point 7 and the lower half across rectY[1]
		for(int i=10; i>7; i--){
			// Points 8, 9, 10 copy the x of 6, 5, 4 and reflect their y about point 7; points 11
			// to 14 copy points 3 to 0 reflected about rectY[1], so rectY[1]=100 and shapeY[3]=20
			// give shapeY[11]=180.
			shapeX[i] = shapeX[14-i];
			shapeY[i] = shapeY[7] + (shapeY[7] - shapeY[14-i]);
		}
		for(int i=14; i>10; i--){
			shapeX[i] = shapeX[14-i];
			shapeY[i] = rectY[1] + (rectY[1] - shapeY[14-i]); 
		}		
		// setBrace reads only the rotated arrays, which start here as copies of the new points.
		for(int i=0; i<15; i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}
	/**
	 * Example with rectY[0]=0, h=200, proportionH[0]=0.1, proportionH[1]=0.5: point 3 is at y 20
	 * and the tip, point 7, at 100; point 4 is at 80, so the middle curve has the same 20-pixel
	 * height, and control points 2, 5 and 6 land at 5, 95 and 99.
	 */
	void setCurvePoint(){
		shapeX[0] = rectX[6];
		shapeY[0] = rectY[6];
		shapeX[3] = rectX[7];
		shapeY[3] = rectY[0] + (int)Math.round(h * proportionH[0]);

		shapeX[1] = rectX[7] + (int)Math.round( w * 0.250) ;		
		shapeY[1] = rectY[0];
		shapeX[2] = rectX[7];		
		shapeY[2] = rectY[0] + (int)Math.round((shapeY[3]-rectY[0] ) * 0.25);

		shapeX[7] =  rectX[0] ;
		shapeY[7] = rectY[0] + (int)Math.round(h * proportionH[1]);
		shapeX[4] = shapeX[3] ;
		shapeY[4] =  shapeY[7] - (shapeY[3] - rectY[0]);
		shapeX[5] = rectX[7] ;
		shapeY[5] = shapeY[7] - (int)Math.round((shapeY[3]-rectY[0] ) * 0.25);
		shapeX[6] = rectX[7] - (int)Math.round(w * 0.250) ;
		shapeY[6] =  shapeY[7] - (int)Math.round((shapeY[3]-rectY[0] ) * 0.05);	

	}
	/**
	 * Clamps a drag of handle 20 or 21 and stores it as a fraction of h; each else branch repeats
	 * the tests for a vertically flipped rectangle.
	 */
	void limitedCondition(int mx, int my, int controlPointIndex){
		tag = 0;
		switch( controlPointIndex ){
		
			case 20: //up/down proportionH[0] 
				if( rectY[0] < rectY[4] ){
					// At or past the top edge the proportion becomes 0, which puts point 3 on
					// rectY[0] and makes getArea and isInsideOnly2DShape use the tail quad.
					if( my <= rectY[0] ){
						proportionH[0] = 0;
						return;
					}
					else 
					if(shapeY[7] <= rectY[1]){
						if(my > rectY[0] + Math.round(Math.abs(shapeY[7] - rectY[0]) / 2 )) {
							my = rectY[0] + Math.round(Math.abs(shapeY[7] - rectY[0]) / 2 );
						}
					}							
					else
					if(my > rectY[0] + Math.round(Math.abs(rectY[2] - shapeY[7]) / 2 )) {
						my = rectY[0] + Math.round(Math.abs(rectY[2] - shapeY[7]) / 2 );
					}
				}
				else{
					if( my >= rectY[0] ){
						proportionH[0] = 0;
						return;
					}					
					else 
					if(shapeY[7] >= rectY[1]){
						if(my < rectY[0] -Math.round(Math.abs(shapeY[7] - rectY[0]) / 2 )){
							my = rectY[0] -Math.round(Math.abs(shapeY[7] - rectY[0]) / 2 );
						}
					}							
					else
					if(my < rectY[0] - Math.round(Math.abs(rectY[2] - shapeY[7]) / 2 )) {
						my = rectY[0] - Math.round(Math.abs(rectY[2] - shapeY[7]) / 2 );
					}
				}
				proportionH[0] = (double) (my - rectY[0]) / (double) h;
				break;
				
				
			case 21:  //up/down proportionH[1] 
				// limit is twice the end-curve height, leaving room above the tip for both the end
				// curve and the middle curve; with a height of 20, rectY[0]=0 and rectY[2]=200, my
				// is confined to 40..160.
				int limit = Math.abs(shapeY[3] -rectY[0])*2 ;
				if(rectY[0] < rectY[4]){
					if( my < rectY[0]+limit ) my = rectY[0] + limit;
					else if ( my > rectY[2] - limit) my = rectY[2] - limit;
				}
				else {
					if( my > rectY[0] - limit) my = rectY[0] - limit;							
					else if ( my < rectY[2] + limit) my = rectY[2] + limit;
					
				}
				proportionH[1] = (double) (my - rectY[0]) / (double) h;
				break;
		}
		
	}		
 	protected void setProportionCPCenter() {
 		int num;
 		byte b = (byte) getProportionCPDistanceValue();
 		// For TObjectStaticValues.LeftBrace, handle 1 sits beside rectX[0]; any other shapeType
 		// puts it beside rectX[6] with the offset negated.
 		if(shapeType == TObjectStaticValues.LeftBrace) {
			 num = 0;
		 }else {
			 b = (byte)-b;
			 num = 6;
		 }
 		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[7];
 		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[3];
 		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[7];
		if( rectX[0] < rectX[4] ) {
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[num] - b;
		}else {
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[num] + b;
 		}
 	}
	public void drawAutoShape(Graphics2D g) {
		g.draw(shapeGeneralPath);
	}
	public void fillAutoShape(Graphics2D g) {
		g.fill(shapeGeneralPath);
	}
	/**
	 * Curves run 0 to 3, 4 to 7, 7 to 10 and 11 to 14, each using the two points between its ends
	 * as control points; lines join 3 to 4 and 10 to 11.
	 */
	void setBrace(){
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo((float)rotatedShapeX[0], (float)rotatedShapeY[0]);
		shapeGeneralPath.curveTo((float)rotatedShapeX[1], (float)rotatedShapeY[1], (float)rotatedShapeX[2], (float)rotatedShapeY[2], (float)rotatedShapeX[3], (float)rotatedShapeY[3]);
		shapeGeneralPath.lineTo((float)rotatedShapeX[4], (float)rotatedShapeY[4]);
		shapeGeneralPath.curveTo((float)rotatedShapeX[5], (float)rotatedShapeY[5], (float)rotatedShapeX[6], (float)rotatedShapeY[6], (float)rotatedShapeX[7], (float)rotatedShapeY[7]);
		shapeGeneralPath.curveTo((float)rotatedShapeX[8], (float)rotatedShapeY[8], (float)rotatedShapeX[9], (float)rotatedShapeY[9], (float)rotatedShapeX[10], (float)rotatedShapeY[10]);
		shapeGeneralPath.lineTo((float)rotatedShapeX[11], (float)rotatedShapeY[11]);
		shapeGeneralPath.curveTo((float)rotatedShapeX[12], (float)rotatedShapeY[12], (float)rotatedShapeX[13], (float)rotatedShapeY[13], (float)rotatedShapeX[14], (float)rotatedShapeY[14]);
	}
	public void drawShapeGeneralPath() {
		setBrace();
	}
	/**
	 * The 3D area is built on first request and reused while area3D stays non-null.
	 */
	public Area getArea(){
		if(is3D()){
			if(area3D == null){
				makeArea3D();
				return area3D;
			}
			else return area3D;
		}
		// shapeArea is not rebuilt here; the tail is only unioned into it when proportionH[0] is
		// 0.
		if(proportionH[0] ==0) makeTailArea();
		return shapeArea;
	}
	/**
	 * Builds a quad reaching 4 pixels around rotated points 5 and 7, giving the straight middle
	 * stroke a hit region, and unions it into shapeArea.
	 */
	public void makeTailArea(){
		int x[] = new int[4];
		int y[] = new int[4];
		x[0] = rotatedShapeX[5]-4; y[0] = rotatedShapeY[5]+4;
		x[1] = rotatedShapeX[5]+4; y[1] = rotatedShapeY[5]-4;
		x[2] = rotatedShapeX[7]-4; y[2] = rotatedShapeY[7]-4;
		x[3] = rotatedShapeX[7]-4; y[3] = rotatedShapeY[7]+4;
		tailLine = new Polygon(x, y, x.length);
		shapeArea.add(new Area(tailLine));
	}
	public boolean isInsideOnly2DShape(int mx, int my){
		// Hits use a 4 by 4 box centered on the mouse; with proportionH[0] at 0 the tail quad also
		// counts, and building it adds it to shapeArea as well.
		if(proportionH[0] ==0){ 
			makeTailArea();
			Area tempArea = new Area(tailLine);
			if(tempArea.intersects( mx - 2, my - 2, 4, 4) || 
				shapeGeneralPath.intersects( mx - 2, my - 2, 4, 4)) return true;
		}
		else if(shapeGeneralPath.intersects( mx - 2, my - 2, 4, 4)) return true;
		return false;
	}
	public Rectangle getCellRectangle() {
		// The cell starts a tenth of half the width right of point 3 and 5 percent of h below
		// point 0; its height is twice the gap from that y to center.y.
		int x = shapeX[3] + (int) Math.round(w / 2.0 * 0.2); 
		int y = shapeY[0] + (int) Math.round(h * 0.05);
		int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
		cellW = Math.abs(shapeX[0] - x);
		cellH = Math.abs((center.y - y) * 2);
		switch(quadPosition){
			case 1:
				cellX = shapeX[14];
				cellY = y - cellH;
				break;
			case 2:
				cellX = shapeX[1] - cellW;
				cellY = y - cellH;
				break;
			case 3:
				cellX = shapeX[0];
				cellY = y;
				break;
			case 4:
				cellX = x;
				cellY = y;
				break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);		
	}	
	public TAutoShape getClone() {
		TAutoLeftBrace as = new TAutoLeftBrace();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
	/**
	 * Samples the unrotated outline along horizontal rows, from point 14 to point 0 for
	 * quadPositions 1 and 2 and from point 0 to point 14 for 3 and 4; any other value leaves
	 * shapePointList3D empty.
	 */
	public void generateCurvePoints3D() {
		int start = 0, end = 0;
		int tempRectY = 0;
		GeneralPath tempGeneralPath = new GeneralPath();
		tempGeneralPath.reset();
		tempGeneralPath.moveTo((float)shapeX[0], (float)shapeY[0]);
		tempGeneralPath.curveTo((float)shapeX[1], (float)shapeY[1], (float)shapeX[2], (float)shapeY[2], (float)shapeX[3], (float)shapeY[3]);
		tempGeneralPath.lineTo((float)shapeX[4], (float)shapeY[4]);
		tempGeneralPath.curveTo((float)shapeX[5], (float)shapeY[5], (float)shapeX[6], (float)shapeY[6], (float)shapeX[7], (float)shapeY[7]);
		tempGeneralPath.curveTo((float)shapeX[8], (float)shapeY[8], (float)shapeX[9], (float)shapeY[9], (float)shapeX[10], (float)shapeY[10]);
		tempGeneralPath.lineTo((float)shapeX[11], (float)shapeY[11]);
		tempGeneralPath.curveTo((float)shapeX[12], (float)shapeY[12], (float)shapeX[13], (float)shapeY[13], (float)shapeX[14], (float)shapeY[14]);
		
		shapePointList3D.removeAllElements();
		int term = Math.round(shapeX[13]-shapeX[1])/6;
		int gapX = shapeX[1]-shapeX[2];
		int gapY = shapeY[1]-shapeY[2];
		start = Math.min(shapeY[14], shapeY[0]);
		end = Math.max(shapeY[14], shapeY[0]);
		switch(quadPosition){
			case 1:
			case 2:
				addPoint3D(new TPoint2D(shapeX[14], shapeY[14]));
				// Rows advance by 4 when |w| is under 20 and by 7 otherwise, counting the loop's
				// own increment; when a row falls between a straight segment's end ys, those end
				// points are added directly.
				for(int i=start; i < shapeY[7]; i++){
					getIntersect3DPoint(tempGeneralPath, new Point(rectX[4], i), new Point(rectX[2], i));
					if(i <= shapeY[10] && i >= shapeY[11]) {
						addPoint3D(new TPoint2D(shapeX[11], shapeY[11]));
						addPoint3D(new TPoint2D(shapeX[10], shapeY[10]));
					}
					if(Math.abs(w) < 20) i+=3;
					else i+=6;
				}
				
				addPoint3D(new TPoint2D(shapeX[7], shapeY[7]));
				for(int i=shapeY[7]; i < end; i++){
					getIntersect3DPoint(tempGeneralPath, new Point(rectX[4], i), new Point(rectX[2], i));
					if(i <= shapeY[3] && i>=shapeY[4]) {
						addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
						addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));
					}
					if(Math.abs(w) < 20) i+=3;
					else i+=6;
				}
				addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
				break;
			case 3:
			case 4:
					addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
					for(int i=start; i < shapeY[7]; i++){
						getIntersect3DPoint(tempGeneralPath, new Point(rectX[0], i), new Point(rectX[6], i));
						if(i>=shapeY[3] && i<=shapeY[4]) {
							addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));
							addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
						}
						if(Math.abs(w) < 20) i+=3;
						else i+=6;
					}
					addPoint3D(new TPoint2D(shapeX[7], shapeY[7]));
					for(int i=shapeY[7]; i < end; i++){
						getIntersect3DPoint(tempGeneralPath, new Point(rectX[0], i), new Point(rectX[6], i));
						if(i>=shapeY[10] && i<=shapeY[11]) {
							addPoint3D(new TPoint2D(shapeX[10], shapeY[10]));
							addPoint3D(new TPoint2D(shapeX[11], shapeY[11]));
						}
						if(Math.abs(w) < 20) i+=3;
						else i+=6;
					}
					addPoint3D(new TPoint2D(shapeX[14], shapeY[14]));
					break;
		}
	}
	public boolean readShape3D(){
		// Vertex 0 is the center and vertices 1 to s are the rotated samples with y negated;
		// vertices s+1 to 2s reuse their stored y and z with -depth3d instead of 0 as the second
		// argument.
		t3d.theta = theta3d;
		t3d.phi = phi3d;
		t3d.w.removeAllElements();
		t3d.polyList.removeAllElements();
		t3d.addVertex(0, 0, center.x, -center.y);
		for(int i=1; i<=rotatedShapePointList3D.size(); i++){
			t3d.addVertex(i, 0, ((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).x, -((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).y);
		}
		int s = rotatedShapePointList3D.size();
		for(int i=1; i<=s; i++){
			t3d.addVertex(i+s,-depth3d, ((TPoint3D)t3d.w.elementAt(i)).y, ((TPoint3D)t3d.w.elementAt(i)).z);
		}
		t3d.shiftToOrigin();
		Vector vnrs = new Vector();
		// Each pair of neighbouring samples gives one side quad; the second loop adds the same
		// quads with the vertex order reversed.
		for(int i=1; i<s; i++){
			int[] iA = {i+s, i+1+s, i+1, i};
			add3DPointIndexToVector(iA, vnrs);
		}
		for(int i=1; i<s; i++){
			int[] iA = {i, i+1, i+1+s, i+s};
			add3DPointIndexToVector(iA, vnrs);
		}	
		setShapePoints3D(t3d);
		return true;
	}
	public void add3DPointIndexToVector(int[] iA, Vector vnrs){
		// vnrs is cleared and refilled on each call; a polygon is added only when it holds two or
		// more indices.
		vnrs.removeAllElements();
		for(int i=0; i<iA.length; i++){
			vnrs.addElement(new Integer(iA[i]));
		}
		if(vnrs.size() >= 2){
			t3d.polyList.addElement(new TPolygon3D(vnrs));
		}
	}
}
