/*
 * Builds a wave outline inside the bounding corners in rectX/rectY: straight left and right edges,
 * with top and bottom edges each made of two quadratic curves. setShapePoints turns w, h,
 * proportionW, proportionH and anotherValueDouble into ten points, copies them to the rotated
 * arrays and moves the two control-point centres. drawShapeGeneralPath traces the rotated copy.
 * limitedCondition turns a handle drag into those values, so setShapePoints must run again for the
 * outline to follow. getCellRectangle and generateCurvePoints3D read the unrotated points.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoWave extends TAutoShape {
	public TAutoWave(){
		super(10,2);
		
		shapeType = 1514;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		
		shapeGeneralPath = new GeneralPath();

		// The defaults inset the top and bottom edges by 0.7 of a fifth of h, centre the wave's
		// turn (0.5) and set the curve depth to 0.3 of h.
		proportionH[0] = 0.7;
		anotherValueDouble[1] = 0.5;
		anotherValueDouble[0] = 0.3;
	}

	public void setShapePoints(){
		// Points 0 and 1 bound the left edge and 5 and 6 the right edge. calW3, calW4 and calW5
		// slide by up to a fifth of w with anotherValueDouble[1]. For example, with w=h=100 and
		// the defaults, calH=14, calCurve=30, calW3=calW5=27 and calW4=50.
		int calW = (int)Math.round(w*0.2*proportionW[0]);
		int calH = (int)Math.round(h*0.2*proportionH[0]);
		int calW2 = (int)Math.round(w*0.2*proportionW[1]);
		int calW3 = (int)Math.round(w*0.17) + (int)Math.round(w*0.2*anotherValueDouble[1]);
		int calW5 = (int)Math.round(w*0.17) + (int)Math.round(w*0.2*(1.0-anotherValueDouble[1]));
		int calW4 = (int)Math.round(w*0.4) + (int)Math.round(w*0.2*anotherValueDouble[1]);
		int calW6 = (int)Math.round(h*0.2*proportionH[0]);
		int calCurve = (int)Math.round(h*anotherValueDouble[0]);
		
		// The bottom edge runs 1→3→5 with controls 2 and 4, and the top edge runs 6→8→0 with
		// controls 7 and 9. Control 2 rises calCurve above the bottom and control 7 drops calCurve
		// below the top.
		shapeX[0] = rectX[0] + calW ;
		shapeY[0] = rectY[0] + calH;
		shapeX[1] = rectX[0] + calW2;
		shapeY[1] = rectY[2] - calH;
		shapeX[2] = rectX[0] + calW3;
		shapeY[2] = shapeY[1] - calCurve;
		shapeX[3] = rectX[2] + calW4;
		shapeY[3] = shapeY[1];
		shapeX[4] = rectX[4] - calW5;
		shapeY[4] = rectY[2] + calW6;
		shapeX[5] = rectX[4] - calW;
		shapeY[5] = shapeY[1];
		shapeX[6] = rectX[6] - calW2;
		shapeY[6] = shapeY[0];
		shapeX[7] = rectX[6] - calW3;
		shapeY[7] = shapeY[6] + calCurve;
		shapeX[8] = rectX[6] - calW4;
		shapeY[8] = shapeY[0];
		shapeX[9] = rectX[0] + calW5;
		shapeY[9] = rectY[0] - calW6;
	    
	    for ( int i = 0; i < 10; i++ ) {
	      rotatedShapeX[i] = shapeX[i];
	      rotatedShapeY[i] = shapeY[i];
	    }
		setProportionCPCenter();
	}

	/**
	 * mx and my are parameters, so clamping them changes only the values derived here.
	 */
	public void limitedCondition(int mx,int my,int controlPointIndex){
		
		switch(controlPointIndex){
			// In the vertical case, my is held between rectY[0] and a fifth of h inward, with the
			// test reversed for flipped bounds, so proportionH[0] stays in 0..1. For example, with
			// h=100 and my=rectY[0]+10, proportionH[0]=0.5 and anotherValueDouble[0]=0.175.
			case 20:
				if(rectY[0]<rectY[4]){
					if(my<=rectY[0]){
						my = rectY[0];
					}else if(my>=rectY[0]+(int)Math.round(h*0.2)){
						my = rectY[0]+(int)Math.round(h*0.2);
					}
				}else{
					if(my>=rectY[0]){
						my = rectY[0];
					}else if(my<=rectY[0]+(int)Math.round(h*0.2)){
						my = rectY[0]+(int)Math.round(h*0.2);
					}
				}
				proportionH[0] = ((double)(my-rectY[0])) / (h*0.2);
				anotherValueDouble[0] = 0.35 * proportionH[0];

				break;
			// In the horizontal case, across 0.4w..0.6w from rectX[0], anotherValueDouble[1] goes
			// 0→1, proportionW[0] goes 1→0 over the first half and proportionW[1] goes 0→1 over
			// the second. For example, with w=100 and mx=rectX[0]+45, the values are 0.25, 0.5 and
			// -0.5, and the last branch then zeroes proportionW[1].
			case 21:
				anotherValueDouble[1] = (mx-(rectX[0]+(double)w*0.4)) / ((double)w*0.2);
				
				proportionW[0] = 1.0 - (mx-(rectX[0]+(double)w*0.4)) / ((double)w*0.1);		
				proportionW[1] = (mx-(rectX[0]+(double)w*0.5)) / ((double)w*0.1);
				if(rectX[0]<rectX[4]){
					if(mx>=rectX[0]+(int)Math.round(w*0.6)){
						anotherValueDouble[1] = 1.0;
						proportionW[0] = 0.0;
						proportionW[1] = 1.0;
					}else if(mx>=rectX[0]+(int)Math.round(w*0.5)){
						proportionW[0] = 0.0;
					}else if(mx<=rectX[0]+(int)Math.round(w*0.4)){
						anotherValueDouble[1] = 0.0;
						proportionW[0] = 1.0;
						proportionW[1] = 0.0;
					}else if(mx<rectX[0]+(int)Math.round(w*0.5)){
						proportionW[1] = 0.0;
					}	
				}else{
					if(mx<=rectX[0]+(int)Math.round(w*0.6)){
						anotherValueDouble[1] = 1.0;
						proportionW[0] = 0.0;
						proportionW[1] = 1.0;
					}else if(mx<=rectX[0]+(int)Math.round(w*0.5)){
						proportionW[0] = 0.0;
					}else if(mx>=rectX[0]+(int)Math.round(w*0.4)){
						anotherValueDouble[1] = 0.0;
						proportionW[0] = 1.0;
						proportionW[1] = 0.0;
					}else if(mx>rectX[0]+(int)Math.round(w*0.5)){
						proportionW[1] = 0.0;
					}				
				}
				break;
		}	
	}	
	
	/**
	 * Handle 0 sits beside the left edge at the top edge's height, which case 20 sets. Handle 1
	 * sits below the bottom at shapeX[3], which case 21 moves. The orientation tests flip the
	 * offset's sign for reversed bounds.
	 */
	protected void setProportionCPCenter(){
		if(rectX[0] <= rectX[4]){
			rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] - getProportionCPDistanceValue();
		}else{
			rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] + getProportionCPDistanceValue();
		}	 
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[0];
		
		rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[3];
		if(rectY[0] <= rectY[4]){
			rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[2] + getProportionCPDistanceValue();
		}else{
			rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[2] - getProportionCPDistanceValue();
		}		
	}
	
	public void drawShapeGeneralPath(){
	    shapeGeneralPath.reset();
	    shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
	    shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);
	    shapeGeneralPath.quadTo(rotatedShapeX[2], rotatedShapeY[2],rotatedShapeX[3], rotatedShapeY[3]);
	    shapeGeneralPath.quadTo(rotatedShapeX[4], rotatedShapeY[4],rotatedShapeX[5], rotatedShapeY[5]);
	    shapeGeneralPath.lineTo(rotatedShapeX[6], rotatedShapeY[6]);
	    shapeGeneralPath.quadTo(rotatedShapeX[7], rotatedShapeY[7],rotatedShapeX[8], rotatedShapeY[8]);
	    shapeGeneralPath.quadTo(rotatedShapeX[9], rotatedShapeY[9],rotatedShapeX[0], rotatedShapeY[0]);
	}
	
	/**
	 * The cell is centred vertically on center. Its height is twice the distance from center.y to
	 * p, where a probe at shapeX[7] meets the top edge, and it spans between the inner ends of the
	 * side edges.
	 */
	public Rectangle getCellRectangle(){
		Point p = null;
		GeneralPath gp = new GeneralPath();
		gp.reset();
		gp.moveTo(shapeX[0], shapeY[0]);
		gp.lineTo(shapeX[1], shapeY[1]);
		gp.quadTo(shapeX[2], shapeY[2],shapeX[3], shapeY[3]);
		gp.quadTo(shapeX[4], shapeY[4],shapeX[5], shapeY[5]);
		gp.lineTo(shapeX[6], shapeY[6]);
		gp.quadTo(shapeX[7], shapeY[7],shapeX[8], shapeY[8]);
		gp.quadTo(shapeX[9], shapeY[9],shapeX[0], shapeY[0]);
		// When proportionH[0] is 0, the probe is tested against the straight chord from point 0 to
		// point 8 and ends 2 pixels beyond shapeY[0].
		if(proportionH[0]==0.0){
			p = getIntersectPoint(shapeX[7],center.y,shapeX[7],shapeY[0]-2,shapeX[0],shapeY[0],shapeX[8],shapeY[8]);
		}else{
			p = getIntersectPoint(gp,new Point(shapeX[7],center.y),new Point(shapeX[7],shapeY[0]));
		}
		int tempLeftMin1 = Math.max(shapeX[1],shapeX[0]);
		int tempRightMin1 = Math.min(shapeX[6],shapeX[5]);
		int tempRightMin2 = Math.min(shapeX[1],shapeX[0]);
		int tempLeftMin2 = Math.max(shapeX[6],shapeX[5]);
		int cellX = 0;
		int cellY = 0;
		int cellW = 0;
		int cellH = Math.abs(center.y-p.y)*2;
		
		// Positions 1 and 2 end the cell at p.y, and 3 and 4 start it there. Any other value
		// leaves x, y and width at 0.
		switch(quadPosition){
			case 1:
				cellW = Math.abs(tempRightMin1-tempLeftMin1);
				cellX = tempLeftMin1;			
				cellY = p.y-cellH;
			
				break;
			case 2:
				cellW = Math.abs(tempRightMin2-tempLeftMin2);
				cellX = tempLeftMin2;
				cellY = p.y-cellH;
			
				break;
			case 3:
				cellW = Math.abs(tempRightMin2-tempLeftMin2);
				cellX = tempLeftMin2;
				cellY = p.y;
				break;
			case 4:
				cellW = Math.abs(tempRightMin1-tempLeftMin1);
				cellX = tempLeftMin1;
				cellY = p.y;
				
				break;
		}

		return getCellTwoDirection(cellX,cellY,cellW,cellH);
	}
	
	public TAutoShape getClone(){
		TAutoWave as = new TAutoWave();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
	
	/**
	 * Picks one wavy edge, the bottom when w and h share a sign and the top otherwise, closes it
	 * to rectY[1], samples it with vertical probes and appends a shifted copy.
	 */
	public void generateCurvePoints3D(){
		GeneralPath tempGeneralPath3D = new GeneralPath();
		int start,end;
		shapePointList3D.removeAllElements();
		if(w > 0 && h > 0 || w < 0 && h < 0){
			addPoint3D(new TPoint2D(shapeX[0],shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[1],shapeY[1]));
			tempGeneralPath3D.reset();
			tempGeneralPath3D.moveTo(shapeX[1], shapeY[1]);
			tempGeneralPath3D.quadTo(shapeX[2], shapeY[2],shapeX[3], shapeY[3]);
			tempGeneralPath3D.quadTo(shapeX[4], shapeY[4],shapeX[5], shapeY[5]);
			tempGeneralPath3D.lineTo(shapeX[5],rectY[1]);
			tempGeneralPath3D.lineTo(shapeX[1],rectY[1]);
			tempGeneralPath3D.lineTo(shapeX[1],shapeY[1]);
			
			start = shapeX[1];
			end = shapeX[5];
		}else{
			addPoint3D(new TPoint2D(shapeX[1],shapeY[1]));
			addPoint3D(new TPoint2D(shapeX[0],shapeY[0]));
			tempGeneralPath3D.reset();
			tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
			tempGeneralPath3D.quadTo(shapeX[9], shapeY[9],shapeX[8], shapeY[8]);
			tempGeneralPath3D.quadTo(shapeX[7], shapeY[7],shapeX[6], shapeY[6]);
			tempGeneralPath3D.lineTo(shapeX[6],rectY[1]);
			tempGeneralPath3D.lineTo(shapeX[0],rectY[1]);
			tempGeneralPath3D.lineTo(shapeX[0],shapeY[0]);

			start = shapeX[0];
			end = shapeX[6];
		}
		// term is a sixth of the x span from point 1 to point 5, found by integer division. Probes
		// are densest in the outer sixths; for w=360 the steps are 10, 13 and 22.
		int term = Math.round(shapeX[5]-shapeX[1])/6;
		if(w>=0){
			for(int i=start+1;i<end;){
				getIntersect3DPoint(tempGeneralPath3D,new Point(i,rectY[0]),new Point(i,rectY[2]));
				if(Math.abs(w)<20){
					i=i+2;
				}else{
					// step at least one pixel so the loop always advances
					if((start<=i&&i<start+term)||(start+term*5<=i&&i<start+term*6)){
						i=i+Math.max(1,w/36);
					}else if((start+term<=i&&i<start+term*2)||(start+term*4<=i&&i<start+term*5)){
						i=i+Math.max(1,w/26);
					}else{
						i=i+Math.max(1,w/16);
					}
				}
			}
		}else{
			for(int i=start-1;i>end;){
				getIntersect3DPoint(tempGeneralPath3D,new Point(i,rectY[0]),new Point(i,rectY[2]));
				if(Math.abs(w)<20){
					i=i-2;
				}else{
					// step at least one pixel so the loop always advances
					if((start>=i&&i>start+term)||(start+term*5>=i&&i>start+term*6)){
						i=i+Math.min(-1,w/26);
					}else if((start+term>=i&&i>start+term*2)||(start+term*4>=i&&i>start+term*5)){
						i=i+Math.min(-1,w/16);
					}else{
						i=i+Math.min(-1,w/14);
					}
				}
			}
		}
		// tempSize marks the end of the sampled edge.
		int tempSize = shapePointList3D.size();
		int gapX,gapY;
		// gap is the vector between points 0 and 1, with its sign chosen by quadPosition.
		// Subtracting it moves each sampled point along the left edge.
		if(quadPosition==2||quadPosition==4){
			gapX = shapeX[1]-shapeX[0];
			gapY = shapeY[1]-shapeY[0];
			addPoint3D(new TPoint2D(shapeX[5],shapeY[5]));
		}else{
			gapX = shapeX[0]-shapeX[1];
			gapY = shapeY[0]-shapeY[1];
			addPoint3D(new TPoint2D(shapeX[6],shapeY[6]));
		}
		TPoint2D originPoint;
		// Indices run from tempSize down to 1, so the copy is appended in reverse order.
		for(int i = tempSize;i > 0;i--){
			originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x-gapX,originPoint.y-gapY));
		}
	}
}
