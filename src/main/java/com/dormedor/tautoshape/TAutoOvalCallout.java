/*
 * Draws an oval callout: the inherited oval plus a triangular tail with its tip at shape point 12
 * and its base at points 13 and 14. The tip is stored in proportionW[0] and proportionH[0] as
 * fractions of w and h measured from rectX[0], rectY[0], so it can sit outside the box. The mouse
 * handlers record the active control point index, and setShapeProportion turns the mouse position
 * into an unrotated tip. setShapePoints then uses that index (20, 10 or other) to choose how it
 * rebuilds the tip, the proportions and the tail base. drawShapeGeneralPath merges oval and tail
 * into areaOval, which drawing, filling, hit tests and bounds read, and generateCurvePoints3D
 * traces the same merged outline for 3D.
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

public class TAutoOvalCallout extends TAutoOval{
	/**
	 * Tip position in the shape's unrotated frame, written by setShapeProportion and read by
	 * setShapePoints only while controlPointIndex is 20.
	 */
	Point pcp = new Point();

	/**
	 * Union of the oval path and the tail triangle; it stays null until drawShapeGeneralPath first
	 * runs, which is why each reader checks it.
	 */
	Area areaOval;
	int moveW, moveH; 
	/**
	 * Tip coordinates saved when the tip handle (index 20) is pressed; clones made in mode 0 copy
	 * them.
	 */
	int memoryX, memoryY; 

	int mouseX, mouseY;
	int markRectX, markRectY;
	/**
	 * Drag bookkeeping captured in mousePressed and carried over by setPropertiesByTObject in mode
	 * 0.
	 */
	int markPressedPointX, markPressedPointY;
	
	/**
	 * Active control point; the starting value -1 matches neither special branch in
	 * setShapePoints, so a fresh shape places its tip from the proportions.
	 */
	byte controlPointIndex = -1;
	
	// Constructor
	public TAutoOvalCallout(){
		super(15,1);             // shapeCount=15 / numberOfControlPoint=1 
		shapeType = 1602;                // TAutoShape type
		// Defaults put the tip 8% of the width across and 120% of the height down from the box
		// origin, below the box.
		proportionW[0] = 0.08;         // rotatedProportionPoint(rotatedProportionX[0], rotatedProportionY[0])
		proportionH[0] = 1.2;         // rotatedProportionPoint(rotatedProportionX[0], rotatedProportionY[0])
		isAddText = true;
	}
	
	// Override method
	public void mousePressed(int mx, int my, int controlPointIndex){
		// Kept in a field because setShapePoints branches on it after the press handler returns.
		this.controlPointIndex = (byte)controlPointIndex;
		markRectX = rectX[0];
		markRectY = rectY[0];
		markPressedPointX = mx;
		markPressedPointY = my;
		// Index 20 is the tail-tip handle; its position is remembered before dragging moves it.
		if(controlPointIndex == 20){
			memoryX = shapeX[12];
			memoryY = shapeY[12];
		}
	}

	public void mouseDragged(int mx, int my, int controlPointIndex){
		this.mouseX = mx;
		this.mouseY = my;
	}

	public void mouseReleased(int mx, int my, int controlPointIndex){
		this.mouseX = mx;
		this.mouseY = my;
		// 3D에서 tag 0번째와 1번째 Polygon3D 재설정할 필요 있음
		if(is3D()){
			// Only a release after pressing index 10 regenerates the 3D outline from the current
			// tail, then rotates, reads, recenters it and remakes the 3D area.
			if(this.controlPointIndex == 10){
				generateCurvePoints3D();
				rotateCurvePoints3D();
				readShape3D();
				moveCenterPoint3D();
				makeArea3D();
			}
		}
	}

	public void setShapeProportion(byte mouseState, int mx, int my, int controlPointIndex){
		// cp stays at (0,0) unless the handle is index 20, so pcp holds a real tip only for the
		// tip handle.
		Point cp = new Point();
		for(int i=0;i<proportionW.length;i++){
			if(controlPointIndex == (i+20)){
				// Rotating by -theta about the center undoes the shape's rotation, giving the tip
				// in the frame where shapeX and shapeY are laid out.
				cp = getRotatedPoint(mx, my, this.center, -this.theta);
				break;
			}
		}
		pcp.x = cp.x;
		pcp.y = cp.y;

		// m12에 영향주는 w, h 계산하기
		switch(mouseState){
		case 1:
			setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
			break;
		case 3:
			setTObject(rectX[0], rectY[0], w, h);	
			break;
		}
	}
	
	// Override method
	public void setShapePoints(){
		super.setShapePoints();

		// 코너 포인트의 신축을 허용하지만 프로포션 포인트 사이의 간격은 다시 수정해줌 
		if(controlPointIndex == 20){
			shapeX[12] = pcp.x;
			shapeY[12] = pcp.y;	
			proportionW[0] = ((double)shapeX[12]-rectX[0]) / (double)w;
			proportionH[0] = ((double)shapeY[12]-rectY[0]) / (double)h;
		}
		// 컨트롤 포인트의 경우에는 현재 shapeX[12] 좌표로 비례값을 다시 계산함
		else if (controlPointIndex == 10){
			proportionW[0] = ((double)shapeX[12]-rectX[0]) / (double)w;
			proportionH[0] = ((double)shapeY[12]-rectY[0]) / (double)h;
		}
		else{
			// Example: rectX[0]=100, w=200, proportionW[0]=0.08 gives shapeX[12]=116; rectY[0]=50,
			// h=100, proportionH[0]=1.2 gives shapeY[12]=170.
			shapeX[12] = rectX[0] + (int)Math.round((double)w*proportionW[0]);
			shapeY[12] = rectY[0] + (int)Math.round((double)h*proportionH[0]);
		}
		
		float backupTheta = theta;
		float thetaOfPCP = 0;
		// The tip's angle is measured about the center from rect point 3, or from rect point 7
		// when rectY[0] is not above rectY[4], so a vertically flipped box uses the other
		// reference.
		if (rectY[0] < rectY[4]) thetaOfPCP = getAngle(rectX[3], rectY[3], center.x, center.y, shapeX[12], shapeY[12]);
		else thetaOfPCP = getAngle(rectX[7], rectY[7], center.x, center.y, shapeX[12], shapeY[12]);

		int barLength;
		// The base spread scales with the smaller side: w=200, h=100 gives round(100/2.3)=43.
		if(Math.abs(w) < Math.abs(h)) barLength = Math.abs((int)Math.round(w/2.3));
		else barLength = Math.abs((int)Math.round(h/2.3));

		// theta serves as a scratch angle here: each base point is the reference point moved
		// barLength along y and then rotated about the center 18 either side of the tip's angle.
		theta = thetaOfPCP + 18;
		if (rectY[0] < rectY[4]){
			shapeX[13] = getRotatedPoint(rectX[3], rectY[1]+barLength, center, theta).x;
			shapeY[13] = getRotatedPoint(rectX[3], rectY[1]+barLength, center, theta).y;
		}
		else { // (rectY[0] > rectY[4])
			shapeX[13] = getRotatedPoint(rectX[7], rectY[1]+barLength, center, theta).x;
			shapeY[13] = getRotatedPoint(rectX[7], rectY[1]+barLength, center, theta).y;
		}
		
		theta = thetaOfPCP - 18;
		if (rectY[0] < rectY[4]){
			shapeX[14] = getRotatedPoint(rectX[3], rectY[1]+barLength, center, theta).x;
			shapeY[14] = getRotatedPoint(rectX[3], rectY[1]+barLength, center, theta).y;
		}
		else { // (rectY[0] > rectY[4])
			shapeX[14] = getRotatedPoint(rectX[7], rectY[1]+barLength, center, theta).x;
			shapeY[14] = getRotatedPoint(rectX[7], rectY[1]+barLength, center, theta).y;
		}
		
		// theta is the shape's own rotation and setShapeProportion reads it, so the borrowed value
		// must be put back.
		theta = backupTheta;

		// Tail points are copied unrotated into the rotated arrays, which drawShapeGeneralPath and
		// the bounding methods read.
		for(int i=12; i<15; i++){
			rotatedShapeX[i]= shapeX[i];
			rotatedShapeY[i]= shapeY[i];
		}
		setProportionCPCenter();
		// anotherValueInt exposes the tip; setPropertiesByTObject writes it as well in modes other
		// than 0.
		anotherValueInt[0] = shapeX[12];
		anotherValueInt[1] = shapeY[12];
	}

	// Override method
	protected void setProportionCPCenter(){
		// position of proportion control point(tip of the tail)
		rotatedProportionCPCenter[0].x=proportionCPCenter[0].x=shapeX[12];
		rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=shapeY[12];
	}
	
	public void drawAutoShape(Graphics2D g){
		if(areaOval != null) g.draw(areaOval);
	}

	public void fillAutoShape(Graphics2D g){
		if(areaOval != null) g.fill(areaOval);
	}

	public boolean isInsideOnly2DShape(int mx, int my){
		// The 4x4 box centered on the mouse gives a 2-pixel tolerance, so clicks on a thin tail
		// still hit.
		if(areaOval != null && areaOval.intersects(mx-2, my-2, 4.0, 4.0)){
			return true;
		}
		else
			return false;	
	}
	
	public void drawShapeGeneralPath(){
		// The parent builds shapeGeneralPath for the oval first, and the tail triangle is then
		// united with it into a single outline.
		super.drawShapeGeneralPath();		// oval

		GeneralPath tag = new GeneralPath();
		tag.reset();
		tag.moveTo(rotatedShapeX[12], rotatedShapeY[12]);
		tag.lineTo(rotatedShapeX[13], rotatedShapeY[13]);
		tag.lineTo(rotatedShapeX[14], rotatedShapeY[14]);
		tag.lineTo(rotatedShapeX[12], rotatedShapeY[12]); // end point
		
		// 2D Area
		areaOval = new Area(shapeGeneralPath);
		Area areaTag = new Area(tag);
		areaOval.add(areaTag);
	}

	public Area getArea(){
		if(is3D()){
			// area3D is built lazily on its first request in 3D.
			if(area3D == null) makeArea3D();
			return area3D;
		}
		else return areaOval;
	}

	public Rectangle getRectangleToControlPointForRotate(){
		// The bounds cover the 8 rotated rectangle points plus the tail, so a tip outside the box
		// is still included.
		Polygon pBody = new Polygon(rotatedRectX, rotatedRectY, 8); 
		Polygon pTag = new Polygon();
		pTag = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 12, 14);

		Area aBody = new Area(pBody);
		Area aTag = new Area(pTag);

		aBody.add(aTag);
		return new Rectangle(aBody.getBounds());
	}

	public void generateCurvePoints3D(){
		// 타원을 만들기 위한 GeneralPath를 tempGeneralPath3D에 만든후, 획득한 새로운 GeneralPath로 만들기
		GeneralPath tempGeneralPath3D = new GeneralPath();
		tempGeneralPath3D.reset();
		tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]); 
		// curve start
		tempGeneralPath3D.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
		tempGeneralPath3D.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		tempGeneralPath3D.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[9], shapeY[9]);
		tempGeneralPath3D.curveTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11], shapeX[0], shapeY[0]);
		// curve end

		shapePointList3D.removeAllElements();
		// startCP and endCP are where the tail's sides, tip to point 13 and tip to point 14, cross
		// the oval outline.
		Point startCP = getIntersectPoint(tempGeneralPath3D, 
			new Point(shapeX[12], shapeY[12]), new Point(shapeX[13], shapeY[13]));
		Point endCP = getIntersectPoint(tempGeneralPath3D, 
			new Point(shapeX[12], shapeY[12]), new Point(shapeX[14], shapeY[14]));
		int temp;
		// temp lies a quarter of the height in from the top edge, taken from rectY[0] or rectY[2]
		// by the sign of h; rectY[0]=0, h=100 gives 25.
		if(h>0) temp = rectY[0] + (int)Math.round(h*0.25);
		else temp = rectY[2] + (int)Math.round(Math.abs(h)*0.25);
		// dividePoint and its mirror through the center mark where the walk switches between
		// stepping along x and stepping along y.
		Point dividePoint = getIntersectPoint(tempGeneralPath3D, 
			new Point(center.x, temp),
			new Point((int)(center.x+Math.abs(w*0.6)), temp));

		// A tip inside the oval leaves no tail outside it, so the plain oval's 3D points are used
		// instead.
		boolean insideTail = shapeGeneralPath.contains(shapeX[12], shapeY[12]); 
		if(!insideTail){
			int increment;

			// -------------------------------------------------------------------------------------
			// edge cut
			// -------------------------------------------------------------------------------------
			if(shapeX[12] < center.x){
				addPoint3D(new TPoint2D(startCP.x, startCP.y));
				addPoint3D(new TPoint2D(shapeX[12], shapeY[12])); // 삼각형의 끝점 추가
				addPoint3D(new TPoint2D(endCP.x, endCP.y));
			}
			else{
				addPoint3D(new TPoint2D(endCP.x, endCP.y));
				addPoint3D(new TPoint2D(shapeX[12], shapeY[12])); // 삼각형의 끝점 추가
				addPoint3D(new TPoint2D(startCP.x, startCP.y));
			}

			// The four branches pick the quadrant of endCP; each walks the rest of the outline in
			// four legs, sweeping x on the top and bottom and y on the sides, with probe segments
			// reaching 0.6 of w or h from the center.
			if(endCP.x > center.x){
				if(endCP.y < center.y){
					// (1) horizontally
					increment = dividedVertically(true); // true = horizontal line
					// center.x-(dividePoint.x-center.x) mirrors dividePoint across the center, and
					// center.y+(center.y-dividePoint.y) does the same vertically.
					for(int i=startCP.x; i>=center.x-(dividePoint.x-center.x); i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y-Math.abs(h*0.6))));
					// (2) vertically
					increment = dividedVertically(false);
					for(int i=dividePoint.y; i<=center.y+(center.y-dividePoint.y); i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x-Math.abs(w*0.6)), i));
					// (3) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=center.x-(dividePoint.x-center.x); i<=dividePoint.x; i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y+Math.abs(h*0.6))));
					// (4) vertically
					increment = dividedVertically(false);
					for(int i=center.y+(center.y-dividePoint.y); i>endCP.y; i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x+Math.abs(w*0.6)), i));
				}
				else{
					// (1) vertically
					increment = dividedVertically(false);
					for(int i=startCP.y; i>=dividePoint.y; i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x+Math.abs(w*0.6)), i));
					// (2) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=dividePoint.x; i>=center.x-(dividePoint.x-center.x); i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y-Math.abs(h*0.6))));
					// (3) vertically
					increment = dividedVertically(false);
					for(int i=dividePoint.y; i<=center.y+(center.y-dividePoint.y); i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x-Math.abs(w*0.6)), i));
					// (4) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=center.x-(dividePoint.x-center.x); i<endCP.x; i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y+Math.abs(h*0.6))));
				}
			}
			else{
				if(endCP.y < center.y){
					// (1) vertically
					increment = dividedVertically(false);
					for(int i=endCP.y; i<=center.y+(center.y-dividePoint.y); i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x-Math.abs(w*0.6)), i));
					// (2) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=center.x-(dividePoint.x-center.x); i<=dividePoint.x; i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y+Math.abs(h*0.6))));
					// (3) vertically
					increment = dividedVertically(false);
					for(int i=center.y+(center.y-dividePoint.y); i>=dividePoint.y; i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x+Math.abs(w*0.6)), i));
					// (4) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=dividePoint.x; i>=startCP.x; i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y-Math.abs(h*0.6))));
				}
				else{
					// (1) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=endCP.x; i<=center.x+(dividePoint.x-center.x); i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y+Math.abs(h*0.6))));
					// (2) vertically
					increment = dividedVertically(false);
					for(int i=center.y+(center.y-dividePoint.y); i>=dividePoint.y; i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x+Math.abs(w*0.6)), i));
					// (3) horizontally
					increment = dividedVertically(true); // true = horizontal line
					for(int i=dividePoint.x; i>=center.x-(dividePoint.x-center.x); i=i-increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i, (int)(center.y-Math.abs(h*0.6))));
					// (4) vertically
					increment = dividedVertically(false);
					for(int i=dividePoint.y; i<=startCP.y; i=i+increment)
						getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x-Math.abs(w*0.6)), i));
				}
			}
			// -------------------------------------------------------------------------------------
		}
		else super.generateCurvePoints3D(); // 꼬리곡선 안에 끝점이 있으면 타원과 같은 모양을 만든다.
	}

	/**
	 * Step size for the outline walk: true steps along the width, false along the height. |w|=600
	 * gives 30, |w|=150 gives 10, and |w|<=20 gives 2. Every case returns at least 1, so the walk
	 * loops always advance.
	 */
	int dividedVertically(boolean isTag){
		int increment;
		if(isTag){
			// step along the width
			if(Math.abs(w) > 300) increment = Math.abs(w)/20;
			else if(Math.abs(w) > 20) increment = Math.abs(w)/15;
			else increment = 2;
		}
		else{
			// step along the height
			if(Math.abs(h) > 300) increment = Math.abs(h)/20;
			else if(Math.abs(h) > 20) increment = Math.abs(h)/15;
			else increment = 2;
		}
		return increment;
	}		

	public Rectangle getRectangle2D(){
		// Before drawShapeGeneralPath has run, the box from rectX[0], rectY[0], w, h is returned.
		if(areaOval != null) return areaOval.getBounds();
		else return new Rectangle(rectX[0], rectY[0], w, h);
	}

	public TAutoShape getClone(){
		TAutoOvalCallout as = new TAutoOvalCallout();
		// Mode 0 copies the callout fields, but controlPointIndex is not among them, so the clone
		// places its tip from the proportions.
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}

	public TAutoShape getCloneForMouseDragged(){
		TAutoOvalCallout as = new TAutoOvalCallout();
		as.setPropertiesByTObject(this, (byte)0);
		// Copying the active handle makes the drag clone take the same setShapePoints branch as
		// the original.
		as.controlPointIndex = this.controlPointIndex;
		return as;
	}

	// Override method
	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode){
		super.setPropertiesByTObject(tObject, settingMode);
		if(settingMode == 0){
			// Mode 0 requires tObject to be a TAutoOvalCallout; any other type throws
			// ClassCastException at this cast.
			TAutoOvalCallout as = (TAutoOvalCallout)tObject;
			this.memoryX = as.memoryX;
			this.memoryY = as.memoryY;
			this.markRectX = as.markRectX;
			this.markRectY = as.markRectY;
			this.markPressedPointX = as.markPressedPointX;
			this.markPressedPointY = as.markPressedPointY;
			this.mouseX = as.mouseX;
			this.mouseY = as.mouseY;
			
			// The tip is recomputed from the rectangle and proportions now held, with the same
			// formula as the default branch of setShapePoints.
			shapeX[12] = rectX[0] + (int)Math.round((double)w*proportionW[0]);
			shapeY[12] = rectY[0] + (int)Math.round((double)h*proportionH[0]);
		}
		else{
			// Other modes publish the tip shifted by 10 in x and y.
			anotherValueInt[0] = shapeX[12]+10;
			anotherValueInt[1] = shapeY[12]+10;
		}
	}
	
    // Override method
    public Rectangle getRectangleIncludeControlPoint(){
		// Same bounds as getRectangleToControlPointForRotate: the rotated box points united with
		// the tail polygon.
		Polygon pBody = new Polygon(rotatedRectX, rotatedRectY, 8); 
		Polygon pTag = new Polygon();
		pTag = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 12, 14);

		Area aBody = new Area(pBody);
		Area aTag = new Area(pTag);

		aBody.add(aTag);
		return new Rectangle(aBody.getBounds());
    }
    
	// Override method
	public void setShapePointForNoMovingPoint(int deltaX, int deltaY){
		// Only the tip moves; with controlPointIndex 10, the next setShapePoints turns the new
		// position into proportions.
		shapeX[12] += deltaX;
		shapeY[12] += deltaY;
	}
	
	// 연결선에서 shape을 이동시킬때 어떤 컨트롤포인트를 이동시키느냐를 지정하기
	public void setCPIndexAtCallout(byte cpIndex){
		// 20 makes setShapePoints take the tip from pcp, 10 from shapeX[12] and shapeY[12], and
		// anything else from the proportions.
		controlPointIndex = cpIndex;
	}
}
