/*
 * Punched-tape shape with 26 outline points: two straight side edges joined by curved edges of
 * four cubic segments each. setShapePoints derives the points from rectX, rectY, w and h.
 * drawShapeGeneralPath builds the outline from the rotated copies. generateCurvePoints3D samples
 * one curved edge against a temporary closed path, then appends a shifted, reversed copy for the
 * opposite edge.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoPunchedTape extends TAutoShape{
	/**
	 * The outline is a GeneralPath of curves, not a polygon, so isPolygon is false and the path is
	 * created here for drawShapeGeneralPath to reuse.
	 */
	public TAutoPunchedTape(){
		super(26,0);
		shapeType = 1415;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		shapeGeneralPath = new GeneralPath();
	}
	public void setShapePoints(){
		// With w = 100 and h = 50: calW = 25, calH = 5, calcW = 4, and calcH = round(4.5) = 5.
		int calW = (int)Math.round(w*0.25);int calH = (int)Math.round(h*0.1);
		int calcW =(int)Math.round(w*0.04);int calcH = (int)Math.round(h*0.09);		
		shapeX[0] = rectX[0]; shapeY[0] = rectY[0]+calH;		
		shapeX[1] = rectX[0]; shapeY[1] = rectY[2]-calH;
		shapeX[2] = rectX[0]; shapeY[2] = rectY[2]-calcH;			
		shapeX[3] = rectX[2]+calcW; shapeY[3] = rectY[2];	
		shapeX[4] = rectX[2]+calW; shapeY[4] = rectY[2];		
		shapeX[5] = rectX[3]-calcW; shapeY[5] = rectY[3];			
		shapeX[6] = rectX[3]; shapeY[6] = shapeY[2];
		shapeX[7] = rectX[3]; shapeY[7] = shapeY[1];		
		
		// Point 10 is set first because the y values of points 8 and 9 derive from shapeY[10].
		shapeX[10] = rectX[4]-calW; shapeY[10] = rectY[4]-calH*2;		
		shapeX[8] = rectX[3] ; shapeY[8] = shapeY[10]+calcH;		
		shapeX[9] = rectX[3]+calcW; shapeY[9] = shapeY[10];		
		shapeX[11] = rectX[4]-calcW; shapeY[11] = shapeY[10];		
		shapeX[12] = rectX[4]; shapeY[12] = shapeY[8];		
		shapeX[13] = rectX[4]; shapeY[13] = shapeY[1];
		
		// Points 14 to 25 repeat points 13 down to 2 in reverse, each shifted in y by shapeY[0]
		// minus shapeY[1]. Point 14 copies 13 and lands at y = shapeY[0], so 13 to 14 is a
		// straight edge matching 0 to 1.
		for(int i = 25;i>13;i--){
			shapeX[i] = shapeX[27-i];
			shapeY[i] = shapeY[27-i] - (shapeY[1]-shapeY[0]);			
		}
		for(int i = 0;i<26;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	public void drawShapeGeneralPath() {		
    	// Order: edge 0 to 1, curves ending at 4, 7, 10 and 13, edge 13 to 14, then curves ending
    	// at 17, 20, 23 and back at 0. Resetting first keeps repeated calls from appending to the
    	// old outline.
    	shapeGeneralPath.reset();
    	shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);    	
    	shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);
    	shapeGeneralPath.curveTo(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3], rotatedShapeX[4], rotatedShapeY[4]);
    	shapeGeneralPath.curveTo(rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
    	shapeGeneralPath.curveTo(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10]);
    	shapeGeneralPath.curveTo(rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[12], rotatedShapeY[12], rotatedShapeX[13], rotatedShapeY[13]);
    	shapeGeneralPath.lineTo(rotatedShapeX[14], rotatedShapeY[14]);
    	shapeGeneralPath.curveTo(rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[16], rotatedShapeY[16], rotatedShapeX[17], rotatedShapeY[17]);
    	shapeGeneralPath.curveTo(rotatedShapeX[18], rotatedShapeY[18], rotatedShapeX[19], rotatedShapeY[19], rotatedShapeX[20], rotatedShapeY[20]);
    	shapeGeneralPath.curveTo(rotatedShapeX[21], rotatedShapeY[21], rotatedShapeX[22], rotatedShapeY[22], rotatedShapeX[23], rotatedShapeY[23]);
    	shapeGeneralPath.curveTo(rotatedShapeX[24], rotatedShapeY[24], rotatedShapeX[25], rotatedShapeY[25], rotatedShapeX[0], rotatedShapeY[0]);
   	}
	public Rectangle getCellRectangle(){
		// Width spans the straight edges (x0 to x14) and height spans y10 to y23; any quadPosition
		// other than 1 to 4 leaves the origin at 0, 0.
		int cellX = 0;
		int cellY = 0;				
		switch(quadPosition){
			case 1:
				cellX = shapeX[0];
				cellY = shapeY[10];		
				break;
			case 2:
				cellX = shapeX[13];
				cellY = shapeY[10];	
				break;
			case 3:
				cellX = shapeX[13];
				cellY = shapeY[23];			
				break;
			case 4:
				cellX = shapeX[0];
				cellY = shapeY[23];
				break;
			default:
				break;
		}
		return getCellTwoDirection(cellX,cellY,Math.abs(shapeX[14]-shapeX[0]),Math.abs(shapeY[10]-shapeY[23]));	
	}
	public void generateCurvePoints3D(){
		GeneralPath tempGeneralPath3D = new GeneralPath();
		shapePointList3D.removeAllElements();
		int start;
		int end;
		// When w and h share a sign, the sampled edge is the curve run from point 1 to 13;
		// otherwise it is the run from 0 back through 23 to 14. Either run is closed with lines
		// via rectY[1].
		if((w>0 && h>0)||(w<0 &&h<0)){
			addPoint3D(new TPoint2D(shapeX[0],shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[1],shapeY[1]));				
			tempGeneralPath3D.reset();
			tempGeneralPath3D.moveTo(shapeX[1],shapeY[1]);
			tempGeneralPath3D.curveTo(shapeX[2],shapeY[2],shapeX[3],shapeY[3], shapeX[4],shapeY[4]);
			tempGeneralPath3D.curveTo(shapeX[5],shapeY[5],shapeX[6],shapeY[6], shapeX[7],shapeY[7]);
			tempGeneralPath3D.curveTo(shapeX[8],shapeY[8],shapeX[9],shapeY[9], shapeX[10],shapeY[10]);
			tempGeneralPath3D.curveTo(shapeX[11],shapeY[11],shapeX[12],shapeY[12], shapeX[13],shapeY[13]);				
			tempGeneralPath3D.lineTo(shapeX[13],rectY[1]);
			tempGeneralPath3D.lineTo(shapeX[1],rectY[1]);				
			tempGeneralPath3D.lineTo(shapeX[1],shapeY[1]);
			start = shapeX[1];
			end = shapeX[13];						
		} else {
			addPoint3D(new TPoint2D(shapeX[1],shapeY[1]));
			addPoint3D(new TPoint2D(shapeX[0],shapeY[0]));
			
			tempGeneralPath3D.reset();
			tempGeneralPath3D.moveTo(shapeX[0],shapeY[0]);
			tempGeneralPath3D.curveTo(shapeX[25],shapeY[25],shapeX[24],shapeY[24], shapeX[23],shapeY[23]);
			tempGeneralPath3D.curveTo(shapeX[22],shapeY[22],shapeX[21],shapeY[21], shapeX[20],shapeY[20]);
			tempGeneralPath3D.curveTo(shapeX[19],shapeY[19],shapeX[18],shapeY[18], shapeX[17],shapeY[17]);
			tempGeneralPath3D.curveTo(shapeX[16],shapeY[16],shapeX[15],shapeY[15], shapeX[14],shapeY[14]);				
			tempGeneralPath3D.lineTo(shapeX[14],rectY[1]);
			tempGeneralPath3D.lineTo(shapeX[1],rectY[1]);				
			tempGeneralPath3D.lineTo(shapeX[0],shapeY[0]);
			start = shapeX[0];
			end = shapeX[14];			
		}
		
		// term is one sixth of the span from x1 to x13 under integer division; a span of 120 gives
		// 20.
		int term = Math.round(shapeX[13] - shapeX[1])/6;
		// step through the outline at finer intervals near the ends and coarser in the middle
		if (w>=0){
			for(int i =start+1; i<end;){
				getIntersect3DPoint(tempGeneralPath3D, new Point(i,rectY[0]), new Point(i,rectY[2]));
				// Widths under 20 are scanned at every x. With w = 200 the steps are 4 in the
				// outer sixths, 5 in the next sixths and 20 in the middle.
				if(Math.abs(w)<20){
					i++;
				} else if((start<=i && i<start+term)||(start+term*5<=i && i<start+term*6)){
					i += Math.max(1, w/50);
				} else if((start+term<=i && i<start+term*2)||(start+term*4<=i && i<start+term*5)){
					i += Math.max(1, w/40);
				}	else {
					i+=w/10;
				}								
			}
		} else {
			for(int i =start-1; i>end;){
				getIntersect3DPoint(tempGeneralPath3D, new Point(i,rectY[0]), new Point(i,rectY[2]));
				// Mirror of the loop above for negative w, stepping with negative values; the
				// middle step is w/8, so w = -200 gives -4, -5 and -25.
				if(Math.abs(w)<20){
					i--;
				}	else if((start>=i && i>start+term)||(start+term*5>=i && i>start+term*6)){
					i += Math.min(-1, w/50);
				} else if((start+term>=i && i>start+term*2)||(start+term*4>=i && i>start+term*5)){
					i += Math.min(-1, w/40);
				}	else {
					i+=w/8;
				}								
			}
		}		
		int tempSize = shapePointList3D.size();
		int gapX;
		int gapY;
		// Adds corner 13 or 14 by quadPosition, then walks indices tempSize down to 1, adding each
		// point minus gap. gap is the offset between points 0 and 1, signed by quadPosition, so
		// the opposite edge follows in reverse order.
		if(quadPosition == 2 || quadPosition == 4){
			gapX = shapeX[1] - shapeX[0];			
			gapY = shapeY[1] - shapeY[0];
			addPoint3D(new TPoint2D(shapeX[13],shapeY[13]));
		} else {
			gapX = shapeX[0] - shapeX[1];
			gapY = shapeY[0] - shapeY[1];
			addPoint3D(new TPoint2D(shapeX[14],shapeY[14]));
		}
		for(int i = tempSize;i>0;i--){
			TPoint2D originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x - gapX, originPoint.y - gapY));
		}		
	}
	public TAutoShape getClone(){
		TAutoPunchedTape as = new TAutoPunchedTape();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
}
