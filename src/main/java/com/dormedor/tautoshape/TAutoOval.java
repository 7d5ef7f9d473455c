/*
 * Approximates an ellipse with four cubic Bézier curves through 12 points. The odd rectangle
 * points 1, 3, 5 and 7 serve as anchors, and each pair of control points sits near corner 0, 2, 4
 * or 6, pulled in by 22.5% of the size. setShapePoints fills shapeX/shapeY and copies them into
 * the rotated arrays. drawShapeGeneralPath builds the outline from those rotated arrays.
 * getCellRectangle and generateCurvePoints3D derive an inner cell and sampled 3D outline points
 * from the same geometry.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/**
 * Auto shape oval.
 * A oval with 12 points.
 */
public class TAutoOval extends TAutoShape {

	/**
	 * constructs oval.
	 */
	public TAutoOval(int numShapePoint, int numProportionCP) {
		super(numShapePoint, numProportionCP);
		shapeType = 1208;
		isPolygon=false;
		anotherPointType=2;
	    numAnotherPoints=1;
		// Created once here because drawShapeGeneralPath only resets and refills this path, so it
		// must exist before the first draw.
		shapeGeneralPath=new GeneralPath();
	}

	/**
	 * computes necessary points of this auto oval according to
	 * bounding rectangle.
	 */
	public void setShapePoints() {
		//the points of major arc.
		shapeX[0] = rectX[1];
		shapeY[0] = rectY[1];

		shapeX[3] = rectX[3];
		shapeY[3] = rectY[3];

		shapeX[6] = rectX[5];
		shapeY[6] = rectY[5];

		shapeX[9] = rectX[7];
		shapeY[9] = rectY[7];

		//bottom left corner.
		shapeX[1] = rectX[0];
		// Example: h=100 gives round(22.5)=23, so shapeY[1] is 23 pixels above the bottom edge. A
		// negative h moves the point the other way and keeps it inside a flipped rectangle.
		shapeY[1] = rectY[2] - (int) Math.round(h * 0.225);
		shapeX[2] = rectX[0] + (int) Math.round(w * 0.225);
		shapeY[2] = rectY[2];

		//bottom right corner.
		shapeX[4] = rectX[4] - (int) Math.round(w * 0.225);
		shapeY[4] = rectY[4];
		shapeX[5] = rectX[4];
		shapeY[5] = rectY[4] - (int) Math.round(h * 0.225);

		//top right corner.
		shapeX[7] = rectX[6];
		shapeY[7] = rectY[6] + (int) Math.round(h * 0.225);
		shapeX[8] = rectX[6] - (int) Math.round(w * 0.225);
		shapeY[8] = rectY[6];

		//top left corner.
		shapeX[10] = rectX[0] + (int) Math.round(w * 0.225);
		shapeY[10] = rectY[0];
		shapeX[11] = rectX[0];
		shapeY[11] = rectY[0] + (int) Math.round(h * 0.225);

		//sets rotated points.
		for (int i = 0; i < 12; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	/**
	 * generates shapeGeneralPath according the rotated points.
	 */
	public void drawShapeGeneralPath() {
		// Each curveTo takes two control points and an end point, so indices 1-2, 4-5, 7-8 and
		// 10-11 act only as controls. The path passes through points 0, 3, 6 and 9 and closes back
		// at 0.
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo((float) rotatedShapeX[0],
								(float) rotatedShapeY[0]);
		shapeGeneralPath.curveTo((float) rotatedShapeX[1],
								 (float) rotatedShapeY[1],
								 (float) rotatedShapeX[2],
								 (float) rotatedShapeY[2],
								 (float) rotatedShapeX[3],
								 (float) rotatedShapeY[3]);

		shapeGeneralPath.curveTo((float) rotatedShapeX[4],
								 (float) rotatedShapeY[4],
								 (float) rotatedShapeX[5],
								 (float) rotatedShapeY[5],
								 (float) rotatedShapeX[6],
								 (float) rotatedShapeY[6]);
		shapeGeneralPath.curveTo((float) rotatedShapeX[7],
								 (float) rotatedShapeY[7],
								 (float) rotatedShapeX[8],
								 (float) rotatedShapeY[8],
								 (float) rotatedShapeX[9],
								 (float) rotatedShapeY[9]);
		shapeGeneralPath.curveTo((float) rotatedShapeX[10],
								 (float) rotatedShapeY[10],
								 (float) rotatedShapeX[11],
								 (float) rotatedShapeY[11],
								 (float) rotatedShapeX[0],
								 (float) rotatedShapeY[0]);

	}

	/**
	 * computes cell rectangle.
	 */
	public Rectangle getCellRectangle() {
		// The cell corner is inset 15% from rectangle point 0, and the cell spans twice that
		// corner's distance to center. When center is the midpoint, w=200 gives x=left+30 and
		// cellW=140.
		int x = rectX[0] + (int) Math.round(w * 0.15);
		int y = rectY[0] + (int) Math.round(h * 0.15);
		int cellX = 0, cellY = 0;
		int cellW = Math.abs((center.x - x) * 2);
		int cellH = Math.abs((center.y - y) * 2);
		switch (quadPosition) {
			case 1:
				cellX = x;
				cellY = y - cellH;
				break;
			case 2:
				cellX = x - cellW;
				cellY = y - cellH;
				break;
			case 3:
				cellX = x - cellW;
				cellY = y;
				break;
			case 4:
				cellX = x;
				cellY = y;
		}
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	/**
	 * Samples one quadrant of the unrotated outline by casting rays at it, then mirrors the
	 * samples twice to cover the whole ellipse.
	 */
	public void generateCurvePoints3D(){
		Point dividePoint=new Point();
		GeneralPath tempGeneralPath3D=new GeneralPath();
		tempGeneralPath3D.reset();
		tempGeneralPath3D.moveTo((float) shapeX[0], (float) shapeY[0]);
		tempGeneralPath3D.curveTo((float) shapeX[1], (float) shapeY[1],
								  (float) shapeX[2], (float) shapeY[2],
								  (float) shapeX[3], (float) shapeY[3]);
		tempGeneralPath3D.curveTo((float) shapeX[4], (float) shapeY[4],
								  (float) shapeX[5], (float) shapeY[5],
								  (float) shapeX[6], (float) shapeY[6]);
		tempGeneralPath3D.curveTo((float) shapeX[7], (float) shapeY[7],
								  (float) shapeX[8], (float) shapeY[8],
								  (float) shapeX[9], (float) shapeY[9]);
		tempGeneralPath3D.curveTo((float) shapeX[10], (float) shapeY[10],
								  (float) shapeX[11], (float) shapeY[11],
								  (float) shapeX[0], (float) shapeY[0]);
		int temp;
		// The row a quarter of the height below whichever edge is on top. It splits the quadrant
		// between the row sweep and the column sweep.
		if(h>0)
			temp=rectY[0]+(int)Math.round(h*0.25);
		else
			temp=rectY[2]+(int)Math.round(Math.abs(h)*0.25);
		dividePoint=getIntersectPoint(tempGeneralPath3D,new Point(center.x,temp),new Point((int)(center.x+Math.abs(w*0.6)),temp));
		shapePointList3D.removeAllElements();
		int increment;
		// The step is never zero. For example, h=400 gives 20, h=100 gives 6, and h=20 or less
		// gives 2.
		if(Math.abs(h)>300)
			increment=Math.abs(h)/20;
       	else if(Math.abs(h)>20)
			increment=Math.abs(h)/15;
		else
			increment=2;
		// Horizontal rays from center toward the right sample the steep part of the arc, from
		// center.y up to the divide row.
		for(int i=center.y;i>=dividePoint.y;i-=increment){
			getIntersect3DPoint(tempGeneralPath3D,new Point(center.x,i),new Point((int)(center.x+Math.abs(w*0.6)),i));
		}
		if(Math.abs(w)>300)
			increment=Math.abs(w)/20;
		else if(Math.abs(w)>20)
			increment=Math.abs(w)/15;
		else
			increment=2;
		// Vertical rays going upward sample the flatter top part, moving from the divide column
		// back to center.x.
		for(int i=dividePoint.x;i>=center.x;i-=increment){
			getIntersect3DPoint(tempGeneralPath3D,new Point(i,center.y),new Point(i,(int)(center.y-Math.abs(h*0.6))));
		}
		//mirrors the found points horizontally about center.x
		int tempSize=shapePointList3D.size();
		// The points are added in reverse order so the mirrored half continues along the outline
		// from where the sampled quadrant ended.
		for(int i=tempSize-1;i>=0;i--){
			TPoint2D originPoint=getPointByIndex3D(i);
			addPoint3D(new TPoint2D(center.x-(originPoint.x-center.x),originPoint.y));
		}
		//mirrors the upper half vertically
		for(int i=tempSize*2-1;i>=0;i--){
			TPoint2D originPoint=getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x,rectY[2]-(originPoint.y-rectY[0])));
		}


	}

	/**
	 * Returns the clone of this TAutoShape.
	 */
	 public TAutoShape getClone() {
		// The 12 points and 0 handles match the shape this class builds, and
		// setPropertiesByTObject then copies this shape's settings onto the new one.
		TAutoOval as = new TAutoOval(12,0);
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
