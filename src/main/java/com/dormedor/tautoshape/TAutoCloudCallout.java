/*
 * Builds a cloud callout: a bumpy outline with short inner arcs, plus a tail of three shrinking
 * ovals that runs from the cloud's edge to a movable tip point. setShapePoints derives every point
 * into shapeX/shapeY from rectX/rectY, w, h and the stored tip proportions, then copies them into
 * rotatedShapeX/rotatedShapeY. drawShapeGeneralPath turns those copies into the paths that the
 * draw, fill, hit-test and bounds methods read, so it has to run after setShapePoints. The tip is
 * kept at index 44: while controlPointIndex is 10 it follows the drag and its proportions are
 * recomputed, and otherwise it is placed from proportionW[0]/proportionH[0].
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectFrame;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoCloudCallout extends TAutoShape{
	

	/**
	 * Slots 0 to 10 hold open inner arcs that are only stroked, and slots 11 to 13 hold the three
	 * tail bubbles, which are also filled and hit-tested.
	 */
	GeneralPath [] element = new GeneralPath[14];
	GeneralPath cloud = new GeneralPath();
	/**
	 * Hidden oval inscribed in the box, never drawn; it is used only to find where the tail leaves
	 * the cloud.
	 */
	GeneralPath oval = new GeneralPath();
	GeneralPath subtractPart = new GeneralPath();
	
	/**
	 * Point where the line from center toward the tip crosses the hidden oval; set by
	 * setProportionCPCenter and then read by setShapePoints to place the bubbles.
	 */
	Point ovalIntersectPoint;
	int moveW,moveH;
	int memoryX,memoryY; 
	int mouseX,mouseY,markRectX,markRectY,markPressedPointX,markPressedPointY;
	/**
	 * -1 means no control point is held; 10 makes this class treat shapeX[44] as the tail tip
	 * being dragged.
	 */
	byte controlPointIndex = -1; 
	
	public TAutoCloudCallout() {
		// The 83 matches the point slots that setShapePoints fills and copies to the rotated
		// arrays: 0 to 43 cloud, 44 to 46 tail, 47 to 54 hidden oval, and from 55 the bubbles.
		super(83,1);
		shapeType = 1603;
		isPolygon = false;
		this.anotherPointType = 2;
		this.numAnotherPoints = 1;
		this.isAddText = true;
	
		// The default tip sits below the box near its left edge; for example, with the box at
		// (0,0), w=200 and h=100, the tip lands at (12,120).
		proportionW[0] = 0.06; proportionH[0] = 1.2;
		
		
		for(int i=0;i<14;i++)
			element[i] = new GeneralPath();
		
	} //constructor end	

	/**
	 * Records the box corner, the press point and the tip position at press time; move later
	 * restores the tip from memoryX/memoryY.
	 */
	public void mousePressed(int mx,int my,int controlPointIndex){
		this.controlPointIndex = (byte)controlPointIndex;
		markRectX = rectX[0];
		markRectY = rectY[0];
		markPressedPointX = mx;
		markPressedPointY = my;	
		memoryX = shapeX[44]; 
		memoryY = shapeY[44];
		
	}
	
	/**
	 * Only stores the mouse position; the tip itself is moved by limitedCondition and
	 * setShapePoints.
	 */
	public void mouseDragged(int mx,int my,int controlPointIndex){
		
					
		mouseX = mx;
		mouseY = my;	
	}
	
	public void mouseReleased(int mx,int my,int controlPointIndex){
		mouseX = mx;
		mouseY = my;
		 
	}
	
	public void setShapePoints(){
		
		
		
		// Outline points are fixed fractions of w and h measured from rectX[0]/rectY[0], so the
		// cloud scales with the box; the in-between points are quad control points that push each
		// bump outward.
		shapeX[0] = rectX[0]+(int)Math.round(w*0.0885); 						shapeY[0] = rectY[0]+(int)Math.round(h*0.3351);
		shapeX[3] = rectX[0]+(int)Math.round(w*0.0479);  						shapeY[3] = rectY[0]+(int)Math.round(h*0.5891);
		
		shapeX[1] = rectX[0]-(int)Math.round(w*0.05);  					 shapeY[1] = shapeY[0]+(int)Math.round((shapeY[3]-shapeY[0])*0.5); 
		
		shapeX[6] = rectX[0]+(int)Math.round(w*0.1365);							shapeY[6] = rectY[0]+(int)Math.round(h*0.8162);
		shapeX[4] = rectX[0]-(int)Math.round(w*0.01);							shapeY[4] = shapeY[3]+(int)Math.round((shapeY[6]-shapeY[3])*0.9);
		shapeX[8] = rectX[0]+(int)Math.round(w*0.38);							shapeY[8] = rectY[0]+(int)Math.round(h*0.9027);
		shapeX[7] =   shapeX[6]+(int)Math.round((shapeX[8]-shapeX[6])*0.4);	shapeY[7] = rectY[2];
		
		shapeX[12] = rectX[0]+(int)Math.round(w*0.6605);						shapeY[12] = rectY[0]+(int)Math.round(h*0.8486);
		shapeX[10] = shapeX[8]+(int)Math.round((shapeX[12]-shapeX[8])*0.6);		shapeY[10] = rectY[2]+(int)Math.round(h*0.1);
		shapeX[15] = rectX[0]+(int)Math.round(w*0.8634);						shapeY[15] = rectY[0]+(int)Math.round(h*0.6972);
		shapeX[13] = 	shapeX[15]-(int)Math.round((shapeX[15]-shapeX[12])*0.1);shapeY[13] = rectY[2]-(int)Math.round(h*0.09);
		shapeX[17] = rectX[0]+(int)Math.round(w*0.9667);						shapeY[17] = rectY[0]+(int)Math.round(h*0.3567);
		shapeX[16] =   rectX[5]+(int)Math.round(w*0.07);	shapeY[16] =   shapeY[17]+(int)Math.round((shapeY[15]-shapeY[17])*0.7);
		shapeX[20] = rectX[0]+(int)Math.round(w*0.8856);								shapeY[20] = rectY[0]+(int)Math.round(h*0.1189);
		shapeX[19] =   rectX[5]+(int)Math.round(w*0.01);	shapeY[19] =   shapeY[20]+(int)Math.round((shapeY[17]-shapeY[20])*0.3);
		shapeX[24] = rectX[0]+(int)Math.round(w*0.69);							shapeY[24] = rectY[0]+(int)Math.round(h*0.054);
		shapeX[22] =   shapeX[24]+(int)Math.round((shapeX[20]-shapeX[24])*0.6);	shapeY[22] = rectY[0]-(int)Math.round(h*0.06);
		shapeX[27] = rectX[0]+(int)Math.round(w*0.5166);						shapeY[27] =  rectY[0]+(int)Math.round(h*0.081);
		shapeX[25] =   shapeX[27]+(int)Math.round((shapeX[24]-shapeX[27])*0.5);	shapeY[25] =  rectY[0]-(int)Math.round(h*0.05);
		shapeX[29] = rectX[0]+(int)Math.round(w*0.3247);						shapeY[29] = rectY[0]+(int)Math.round(h*0.1189);
		shapeX[28] =   shapeX[29]+(int)Math.round((shapeX[27]-shapeX[29])*0.5);	shapeY[28] = rectY[0]-(int)Math.round(h*0.03);
		shapeX[31] =   shapeX[0]+(int)Math.round((shapeX[29]-shapeX[0])*0.1); 	shapeY[31] = rectY[0]+(int)Math.round(h*0.05);
		
		
		
		// 작은 구 shapeX[33]
		shapeX[2] = rectX[0]+(int)Math.round(w*0.107);							shapeY[2] = rectY[0]+(int)Math.round(h*0.6054);
		shapeX[33] =   shapeX[3]+(int)Math.round((shapeX[2]-shapeX[3])*0.5);	shapeY[33] =  shapeY[2]+(int)Math.round(h*0.01);
		
		// 작은 구 shapeX[34]
		shapeX[5] = rectX[0]+(int)Math.round(w*0.17);							shapeY[5] = rectY[0]+(int)Math.round(h*0.8054);
		shapeX[34] =   shapeX[6]+(int)Math.round((shapeX[5]-shapeX[6])*0.7);	shapeY[34] =  shapeY[6]+(int)Math.round(h*0.007);
		
		// 작은 구 shapeX[35]
		shapeX[9] = rectX[0]+(int)Math.round(w*0.3653);							shapeY[9] = rectY[0]+(int)Math.round(h*0.8648);
		shapeX[35] = shapeX[9] ;													shapeY[35] = shapeY[9]+(int)Math.round((shapeY[8]-shapeY[9])*0.5);
		
		// 작은 구 shapeX[36]
		shapeX[11] = rectX[0]+(int)Math.round(w*0.6642);						shapeY[11] = rectY[0]+(int)Math.round(h*0.8054);
		shapeX[36] = shapeX[11];													shapeY[36] =  shapeY[11]+(int)Math.round((shapeY[12]-shapeY[11])*0.9);

		// 작은 구 shapeX[37]
		shapeX[14] = rectX[0]+(int)Math.round(w*0.7896);						shapeY[14] = rectY[0]+(int)Math.round(h*0.5297);
		shapeX[37] = shapeX[15];													shapeY[37] =  shapeY[14]+(int)Math.round((shapeY[15]-shapeY[14])*0.3);

		// 작은 구 shapeX[38]
		shapeX[18] = rectX[0]+(int)Math.round(w*0.9335);						shapeY[18] = rectY[0]+(int)Math.round(h*0.4166);
		shapeX[38] =  shapeX[17]-(int)Math.round(w*0.007);	shapeY[38] =   shapeY[17]+(int)Math.round((shapeY[18]-shapeY[17])*0.7);

		// 작은 구 shapeX[39]
		shapeX[21] = rectX[0]+(int)Math.round(w*0.8915);							shapeY[21] = rectY[0]+(int)Math.round(h*0.1567);
		shapeX[39] = shapeX[20]+(int)Math.round(w*0.007);									shapeY[39] = shapeY[21];

		// 작은 구 shapeX[40]
		shapeX[23] = rectX[0]+(int)Math.round(w*0.6715);					shapeY[23] = rectY[0]+(int)Math.round(h*0.0918);
		shapeX[40] =  shapeX[23];		shapeY[40] =   shapeY[24]+(int)Math.round((shapeY[23]-shapeY[24])*0.7);

		// 작은 구 shapeX[41]
		shapeX[26] = rectX[0]+(int)Math.round(w*0.5092);							shapeY[26] = rectY[0]+(int)Math.round(h*0.1081);
		shapeX[41] = shapeX[26];									shapeY[41] = shapeY[27]+(int)Math.round((shapeY[26]-shapeY[27])*0.7);
				
		// 작은 구 shapeX[42]
		shapeX[30] = rectX[0]+(int)Math.round(w*0.3542);							shapeY[30] = rectY[0]+(int)Math.round(h*0.1513);
		shapeX[42] = shapeX[30];									shapeY[42] = shapeY[29]+(int)Math.round((shapeY[30]-shapeY[29])*0.7);

		shapeX[32] = rectX[0]+(int)Math.round(w*0.0959);							shapeY[32] = rectY[0]+(int)Math.round(h*0.3675);
		shapeX[43] =  shapeX[0]+(int)Math.round((shapeX[32]-shapeX[0])*0.4);	shapeY[43] =  shapeY[32];
		
		// 큰 구 (shapeX[47] ~ shapeX[54])
		makeOval(center.x,center.y,w,h,47);
		
		// getOval reads the arrays passed to it, so the hidden oval's points must be in the
		// rotated arrays before the oval path is built.
		for(int i=47;i<=54;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		// The oval must exist before setProportionCPCenter, which tests the tip against it and
		// intersects it.
		oval = getOval(47,rotatedShapeX,rotatedShapeY);
		
		
		// During a tail drag the tip position is taken as given and converted back into
		// proportions; otherwise the stored proportions place the tip, so it follows the box when
		// the box is resized.
		if(controlPointIndex == 10){
			proportionW[0] = (shapeX[44]-rectX[0])/(double)w;
			proportionH[0] = (shapeY[44]-rectY[0])/(double)h;
		}
		else{
			shapeX[44] = rectX[0] + (int) Math.round(w*proportionW[0]);
			shapeY[44] = rectY[0] + (int) Math.round(h*proportionH[0]);
		}
		setProportionCPCenter();
		
		
		
		makeOval(shapeX[44],shapeY[44],(int)Math.round(w*0.07),(int)Math.round(h*0.07),55);

		// The bubbles are spaced along the vector from the tip to the oval crossing: 45 lies 67%
		// of the way from the crossing to the tip and 46 lies 34% of the way. For example, with
		// the crossing at (100,100) and the tip at (0,100), dx=100, so 45 is at (33,100) and 46 at
		// (66,100).
		int dx = ovalIntersectPoint.x-shapeX[44];
		int dy = ovalIntersectPoint.y-shapeY[44];

		shapeX[45] = ovalIntersectPoint.x-(int)Math.round(dx*0.67);
		shapeY[45] = ovalIntersectPoint.y-(int)Math.round(dy*0.67);
		
		// Bubble sizes grow toward the cloud, at 7%, 10% and 15% of w and h for the tip, middle
		// and near bubbles.
		makeOval(shapeX[45],shapeY[45],(int)Math.round(w*0.1),(int)Math.round(h*0.1),63);
		
		shapeX[46] = ovalIntersectPoint.x-(int)Math.round(dx*0.34);
		shapeY[46] = ovalIntersectPoint.y-(int)Math.round(dy*0.34);
		
		makeOval(shapeX[46],shapeY[46],(int)Math.round(w*0.15),(int)Math.round(h*0.15),75);
		
		
		
		// Copies without any transform, so drawShapeGeneralPath reads the same coordinates that
		// were computed here.
		for(int i=0;i<83;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	
		anotherValueInt[0] = shapeX[44];
		anotherValueInt[1] = shapeY[44];
		
	}

	/**
	 * Mirrors the tip into both proportionCPCenter[0] copies and finds the point where the tail
	 * meets the hidden oval.
	 */
	protected void setProportionCPCenter(){
		
		 Point temp = new Point();
		
		 rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[44];
		 rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[44];
		 
		 // a tail point inside the cloud is projected outward along its angle from the center
		 if(oval.intersects(shapeX[44],shapeY[44],2,2)){
			 // The reference point lies max(|w|,|h|) to the right of center, far enough to lie
			 // outside the oval, so after rotation to the tip's angle the segment from center
			 // crosses the oval.
			 int radius;
			 float mousePointAngle;
			 if(Math.abs(w)>=Math.abs(h))
				 radius = Math.abs(w);
			 else
				 radius = Math.abs(h);
			 
			 
			 mousePointAngle = getAngle(center.x+radius, center.y, center.x, center.y, shapeX[44], shapeY[44]); 		
			 temp = getRotatedPoint(center.x+radius,center.y,center,mousePointAngle);
			 ovalIntersectPoint = getIntersectPoint(oval, center, new Point(temp.x,temp.y));
			 
			 
			 
		 }else{
			 // With the tip outside the oval, the segment from center to the tip already crosses
			 // the oval.
			 ovalIntersectPoint = getIntersectPoint(oval, center, new Point(shapeX[44],shapeY[44]));
		 }
		 

		
	}

	
	/**
	 * Reads eight consecutive slots starting at i: even offsets are on-curve points and odd
	 * offsets are control points, joined by four quadratic segments that close back at slot i.
	 */
	GeneralPath getOval(int i,int [] ArrayX,int [] ArrayY){
		GeneralPath tempGeneralPath = new GeneralPath();
		
		tempGeneralPath.reset();
		tempGeneralPath.moveTo(ArrayX[i],ArrayY[i]);
		tempGeneralPath.quadTo(ArrayX[i+1],ArrayY[i+1],ArrayX[i+2],ArrayY[i+2]);
		tempGeneralPath.quadTo(ArrayX[i+3],ArrayY[i+3],ArrayX[i+4],ArrayY[i+4]);
		tempGeneralPath.quadTo(ArrayX[i+5],ArrayY[i+5],ArrayX[i+6],ArrayY[i+6]);
		tempGeneralPath.quadTo(ArrayX[i+7],ArrayY[i+7],ArrayX[i],ArrayY[i]);
		return tempGeneralPath;
	 
	}
	
	
	/**
	 * Fills eight slots as produced by getOval: left, bottom, right and top at even offsets, with
	 * control points pulled in 4% from the box corners. For center (100,50) and size 20x10, the
	 * left point is (90,50), the bottom is (100,55) and control +1 is (91,55). Because ovalW/2 is
	 * integer division, an odd width loses a pixel (15 gives halfW=7).
	 */
	void makeOval(int centerPointX,int centerPointY,int ovalW,int ovalH,int startNum){
				
		int halfW = Math.round(ovalW/2);
		int halfH = Math.round(ovalH/2);
		
		shapeX[startNum] = centerPointX-halfW; shapeY[startNum] = centerPointY;
		shapeX[startNum+2] = centerPointX; shapeY[startNum+2] = centerPointY+halfH;
		shapeX[startNum+4] = centerPointX+halfW; shapeY[startNum+4] = centerPointY;
		shapeX[startNum+6] = centerPointX; shapeY[startNum+6] = centerPointY-halfH;
		
		shapeX[startNum+1] = shapeX[startNum]+(int)Math.round(ovalW*0.04); shapeY[startNum+1] = shapeY[startNum+2]-(int)Math.round(ovalH*0.04);
		shapeX[startNum+3] = shapeX[startNum+4]-(int)Math.round(ovalW*0.04); shapeY[startNum+3] = shapeY[startNum+1];
		shapeX[startNum+5] = shapeX[startNum+3]; shapeY[startNum+5] = shapeY[startNum+6]+(int)Math.round(ovalH*0.04);
		shapeX[startNum+7] = shapeX[startNum+1]; shapeY[startNum+7] = shapeY[startNum+5];

		
		
	}
	
	/**
	 * Places the tip exactly at the mouse and stores its proportions of w and h; because the
	 * division is floating point, a w or h of 0 yields an infinite or NaN proportion rather than
	 * an exception.
	 */
	void limitedCondition(int mx,int my,int controlPointIndex){
		shapeX[44] = mx; shapeY[44] = my;
		proportionW[0] = (shapeX[44]-rectX[0])/(double)w;
		proportionH[0] = (shapeY[44]-rectY[0])/(double)h;
	}
	
	public void drawAutoShape(Graphics2D g){
		// The inner arcs are open paths, so they are stroked here but left out of filling.
		g.draw(cloud);
		for(int i=0;i<14;i++)
			g.draw(element[i]);
		
		
	}
	
	
	public void fillAutoShape(Graphics2D g){
		
		
		g.fill(cloud);
		g.fill(element[11]);
		g.fill(element[12]);
		g.fill(element[13]);
		
	}
	
	public boolean isInsideOnly2DShape(int mx,int my){
		
		
		// Uses a 4x4 box around the mouse so that a click near the edge still counts; the inner
		// arcs are not tested.
		if(cloud.intersects(mx-2,my-2,4,4)||element[11].intersects(mx-2,my-2,4,4)||element[12].intersects(mx-2,my-2,4,4)||element[13].intersects(mx-2,my-2,4,4))
			return true;
		
		else 
			return false;
		
	}
	
	
	public void drawShapeGeneralPath(){
				
		cloud.reset();
		// The twelve on-curve points are 0, 3, 6, 8, 12, 15, 17, 20, 24, 27, 29 and back to 0; the
		// other indices bend the bumps.
		cloud.moveTo(rotatedShapeX[0],rotatedShapeY[0]);
		cloud.quadTo(rotatedShapeX[1],rotatedShapeY[1],rotatedShapeX[3],rotatedShapeY[3]);
		cloud.quadTo(rotatedShapeX[4],rotatedShapeY[4],rotatedShapeX[6],rotatedShapeY[6]);
		cloud.quadTo(rotatedShapeX[7],rotatedShapeY[7],rotatedShapeX[8],rotatedShapeY[8]);
		cloud.quadTo(rotatedShapeX[10],rotatedShapeY[10],rotatedShapeX[12],rotatedShapeY[12]);
		cloud.quadTo(rotatedShapeX[13],rotatedShapeY[13],rotatedShapeX[15],rotatedShapeY[15]);
		cloud.quadTo(rotatedShapeX[16],rotatedShapeY[16],rotatedShapeX[17],rotatedShapeY[17]);
		cloud.quadTo(rotatedShapeX[19],rotatedShapeY[19],rotatedShapeX[20],rotatedShapeY[20]);
		cloud.quadTo(rotatedShapeX[22],rotatedShapeY[22],rotatedShapeX[24],rotatedShapeY[24]);
		cloud.quadTo(rotatedShapeX[25],rotatedShapeY[25],rotatedShapeX[27],rotatedShapeY[27]);
		cloud.quadTo(rotatedShapeX[28],rotatedShapeY[28],rotatedShapeX[29],rotatedShapeY[29]);
		cloud.quadTo(rotatedShapeX[31],rotatedShapeY[31],rotatedShapeX[0],rotatedShapeY[0]);
		
	
		
		element[0].reset();
		element[0].moveTo(rotatedShapeX[3],rotatedShapeY[3]);
		element[0].quadTo(rotatedShapeX[33],rotatedShapeY[33],rotatedShapeX[2],rotatedShapeY[2]);
	
		element[1].reset();
		element[1].moveTo(rotatedShapeX[6],rotatedShapeY[6]);
		element[1].quadTo(rotatedShapeX[34],rotatedShapeY[34],rotatedShapeX[5],rotatedShapeY[5]);
	
		element[2].reset();
		element[2].moveTo(rotatedShapeX[9],rotatedShapeY[9]);
		element[2].quadTo(rotatedShapeX[35],rotatedShapeY[35],rotatedShapeX[8],rotatedShapeY[8]);
	
		element[3].reset();
		element[3].moveTo(rotatedShapeX[11],rotatedShapeY[11]);
		element[3].quadTo(rotatedShapeX[36],rotatedShapeY[36],rotatedShapeX[12],rotatedShapeY[12]);
	
		element[4].reset();
		element[4].moveTo(rotatedShapeX[14],rotatedShapeY[14]);
		element[4].quadTo(rotatedShapeX[37],rotatedShapeY[37],rotatedShapeX[15],rotatedShapeY[15]);
	
		element[5].reset();
		element[5].moveTo(rotatedShapeX[18],rotatedShapeY[18]);
		element[5].quadTo(rotatedShapeX[38],rotatedShapeY[38],rotatedShapeX[17],rotatedShapeY[17]);
	
		element[6].reset();
		element[6].moveTo(rotatedShapeX[20],rotatedShapeY[20]);
		element[6].quadTo(rotatedShapeX[39],rotatedShapeY[39],rotatedShapeX[21],rotatedShapeY[21]);
	
		element[7].reset();
		element[7].moveTo(rotatedShapeX[24],rotatedShapeY[24]);
		element[7].quadTo(rotatedShapeX[40],rotatedShapeY[40],rotatedShapeX[23],rotatedShapeY[23]);
	
		element[8].reset();
		element[8].moveTo(rotatedShapeX[27],rotatedShapeY[27]);
		element[8].quadTo(rotatedShapeX[41],rotatedShapeY[41],rotatedShapeX[26],rotatedShapeY[26]);
	
		element[9].reset();
		element[9].moveTo(rotatedShapeX[29],rotatedShapeY[29]);
		element[9].quadTo(rotatedShapeX[42],rotatedShapeY[42],rotatedShapeX[30],rotatedShapeY[30]);
	
		element[10].reset();
		element[10].moveTo(rotatedShapeX[0],rotatedShapeY[0]);
		element[10].quadTo(rotatedShapeX[43],rotatedShapeY[43],rotatedShapeX[32],rotatedShapeY[32]);
	
		
		// These entries get new path objects each time rather than being reset like elements 0 to
		// 10.
		element[11] = getOval(55,rotatedShapeX,rotatedShapeY);
		element[12] = getOval(63,rotatedShapeX,rotatedShapeY);
		element[13] = getOval(75,rotatedShapeX,rotatedShapeY);
		
		
		
		
		
		
		
	}
	
	
	public void move(byte mouseState, int deltaX, int deltaY){
		// During a tail drag the tip is put back at the position saved in mousePressed before the
		// superclass move runs.
		if(controlPointIndex == 10){
				shapeX[44] = memoryX;
				shapeY[44] = memoryY;
		
			
		}
		
		super.move(mouseState, deltaX, deltaY);
	}
	
	public Rectangle getRectangle2D(){
		// Bounds of the filled parts only, the cloud plus the three bubbles.
		return getArea().getBounds();
	}
	
	public Area getArea(){
		
		Area tempArea = new Area(cloud);
		tempArea.add(new Area(element[11]));
		tempArea.add(new Area(element[12]));
		tempArea.add(new Area(element[13]));
		
		return tempArea;
	}
	
	public Rectangle getCellRectangle(){
		int cellX = 0;
		int cellY = 0;
		
		// The text cell spans the inner arc ends 5 and 14 horizontally and 30 and 11 vertically;
		// quadPosition picks the anchor corner, and any other value leaves the anchor at (0,0).
		// For example, with the box at (0,0) and w=h=100, the cell size is 62x66, and case 1
		// anchors at (17,81).
		switch(quadPosition){
			case 1: cellX = shapeX[5]; cellY = shapeY[11]; break;
			case 2: cellX = shapeX[14]; cellY = shapeY[11]; break;
			case 3: cellX = shapeX[14]; cellY = shapeY[30]; break;
			case 4: cellX = shapeX[5]; cellY = shapeY[30]; break;
		}
		
		
		return getCellFourDirection(cellX,cellY,Math.abs(shapeX[14]-shapeX[5]),Math.abs(shapeY[11]-shapeY[30])); 
		
	}
	
	
	public boolean isAvailable3D(){
		return false;
	} 

	public TAutoShape getClone(){
		TAutoCloudCallout as = new TAutoCloudCallout();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
	
	
	/**
	 * Differs from getClone by carrying controlPointIndex over, so that the clone's setShapePoints
	 * keeps honouring a tail drag that is in progress.
	 */
	public TAutoShape getCloneForMouseDragged(){
		TAutoCloudCallout as = new TAutoCloudCallout();
		as.setPropertiesByTObject(this,(byte)0);
		as.controlPointIndex = this.controlPointIndex;
		return as;
	}
	
	
	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode){
		super.setPropertiesByTObject(tObject, settingMode);
		
		// Mode 0 requires tObject to be a TAutoCloudCallout, otherwise the cast throws; the tip is
		// then rebuilt from this object's proportions and not copied directly.
		if(settingMode == 0){
		
			TAutoCloudCallout as = (TAutoCloudCallout)tObject;
			
			this.memoryX = as.memoryX;
			this.memoryY = as.memoryY;
			this.markRectX = as.markRectX;
			this.markRectY = as.markRectY;
			this.markPressedPointX = as.markPressedPointX;
			this.markPressedPointY = as.markPressedPointY;
			this.mouseX = as.mouseX;
			this.mouseY = as.mouseY;
			
			shapeX[44] = rectX[0] + (int) Math.round(w*proportionW[0]);
			shapeY[44] = rectY[0] + (int) Math.round(h*proportionH[0]);
			
		}
		else{
			// Other modes only publish the tip, offset by 10 on each axis.
			this.anotherValueInt[0] = shapeX[44]+10;
			this.anotherValueInt[1] = shapeY[44]+10;
			
		}
	}
	
	public Rectangle getRectangleIncludeControlPoint(){
		
		
		// The tip is the center of the smallest bubble, so these bounds contain it when that
		// bubble has a nonzero size.
		return new Rectangle(getArea().getBounds());

	}
	
	/**
	 * Shifts only the tip, leaving the other points to be recomputed.
	 */
	public void setShapePointForNoMovingPoint(int deltaX, int deltaY){
		
		shapeX[44] +=deltaX;
		shapeY[44] +=deltaY;
		
	}
	
	public void setCPIndexAtCallout(byte cpIndex){
		controlPointIndex = cpIndex;
	}
	
}
