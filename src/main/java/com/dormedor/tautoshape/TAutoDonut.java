/*
 * Draws a ring: the parent oval supplies the outer outline in points 0 to 11, and points 12 to 23
 * describe an inner oval inset by proportionW[0] of the width and height. drawShapeGeneralPath
 * subtracts the inner path from the outer one into areaOne, which drawing, filling and hit-testing
 * use. For 3D, generateCurvePoints3D samples the outer oval through the parent, then samples one
 * quarter of the inner oval and mirrors it twice. removeDuplicatedPoints then thins the rotated
 * list and records the surviving outer count, and makeFaces joins front and back copies of those
 * points into polygons.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class TAutoDonut extends TAutoOval {
	/**
	 * Inner oval outline, rebuilt on every drawShapeGeneralPath call.
	 */
	GeneralPath donut = new GeneralPath();
	/**
	 * areaOne holds the outer area minus the inner one, and areaTwo holds the inner area. Both
	 * stay null until drawShapeGeneralPath first runs.
	 */
	Area areaOne, areaTwo;
	/**
	 * outOvalSize is the length of shapePointList3D after only the outer oval was sampled. It
	 * marks where inner-ring points begin.
	 */
	int outOvalSize, innerOvalSize;
	/**
	 * Outer and inner counts after removeDuplicatedPoints has taken out near-duplicate points.
	 * makeFaces indexes with tempOutOvalSize.
	 */
	int tempOutOvalSize, tempInnerOvalSize;
	
	public TAutoDonut(int numShapePoint, int numProportionCP) {
		super(numShapePoint, numProportionCP);
		
		shapeType = 1217;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		// Default inset: the inner oval starts a quarter of the width and height in from the outer
		// one.
		proportionW[0] = 0.25;
	}
	
	/**
	 * After the parent sets the outer points, the four inner anchors 12, 15, 18 and 21 are inset
	 * by proportionW[0]. Each control point is offset 0.225 of the inner width or height from an
	 * anchor. For example, with w=200 and proportionW[0]=0.25, shapeX[12] is rectX[1]+50, and an
	 * inner width of 100 gives calcW=round(22.5)=23.
	 */
	public void setShapePoints() {
		super.setShapePoints();
		int firstShapeX = shapeX[0];
		int oldShapeX = shapeX[12];
		
		shapeX[12] = rectX[1] + (int)Math.round(w*proportionW[0]);
		shapeY[12] = rectY[1];
		
		shapeX[15] = rectX[3];
		shapeY[15] = rectY[3] - (int)Math.round(h*proportionW[0]);
		
		shapeX[18] = rectX[5] - (int)Math.round(w*proportionW[0]);
		shapeY[18] = rectY[5];
		
		shapeX[21] = rectX[7];		
		shapeY[21] = rectY[7] + (int)Math.round(h*proportionW[0]);
		
		int calcW= (int) Math.round((shapeX[18] - shapeX[12])*0.225d);
		int calcH= (int) Math.round((shapeY[15] - shapeY[21])*0.225d);
		
		shapeX[13] = shapeX[12];
		shapeY[13] = shapeY[15] - calcH;
		
		shapeX[14] = shapeX[12] + calcW;
		shapeY[14] = shapeY[15];
		
		shapeX[16] = shapeX[18] - calcW;
		shapeY[16] = shapeY[15];
		
		shapeX[17] = shapeX[18];
		shapeY[17] = shapeY[13];
		
		shapeX[19]=shapeX[18];
		shapeY[19] = shapeY[21] + calcH;
		
		shapeX[20] = shapeX[16];
		shapeY[20] = shapeY[21];
		
		shapeX[22] = shapeX[14];	
		shapeY[22] = shapeY[21];
		
		shapeX[23] = shapeX[12];
		shapeY[23] = shapeY[19];
		
		for(int i=12; i<24; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		
		// The single proportion control point follows inner point 12, so dragging it moves the
		// inner edge.
		setProportionCPCenter();
	}
	
	/**
	 * Only mx is read. The inset is clamped between 0.003 and 0.5, with the comparisons flipped
	 * when rectX[0] is not left of rectX[4]. Otherwise it is the offset from rectX[0] divided by
	 * w: with rectX[0]=100, w=200 and mx=150 the inset becomes 0.25.
	 */
	public void limitedCondition(int mx, int my, int controlPointIndex) {
		if(rectX[0]<rectX[4]) {	
		if(mx<=rectX[0]) {
			proportionW[0] = 0.003d;
			return;
		}else if(mx>=rectX[3]) {
			proportionW[0] = 0.5d;
			return;
		}
		}else {
			if(mx>=rectX[0]) {
				proportionW[0] = 0.003d;
				return;
			}else if(mx<=rectX[3]) {
				proportionW[0] = 0.5d;
				return;
			}
		}
		proportionW[0] = (double)(mx-rectX[0])/w;
	}
	
	protected void setProportionCPCenter() {		
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x 
			= shapeX[12];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y
			= shapeY[12];	
	}
	
	public void drawAutoShape(Graphics2D g) {
		// When inner point 12 coincides with outer point 0 in x, there is no visible hole, so the
		// plain outer path is drawn and fillAutoShape paints nothing.
		if(shapeX[0] == shapeX[12]) 
			g.draw(shapeGeneralPath);
		else {
			g.draw(areaOne);
		}
	}

	public void fillAutoShape(Graphics2D g) {
		if(shapeX[0] != shapeX[12]) {
			g.fill(areaOne);
		}
	}
	
	public boolean isInsideOnly2DShape(int mx, int my) {
		// Hit-testing uses a 4 by 4 box centred on the mouse. It returns false until
		// drawShapeGeneralPath has created areaOne.
		if(areaOne!=null) {
			if(shapeX[0]==shapeX[12]) {
				if(areaOne.intersects(mx-2, my-2,4,4))
					return true;
				else
					return false;
			}
			else {
				if(areaOne.intersects(mx-2, my-2,4,4))
					return true;
				else
					return false;
			}
		}
		else
			 return false;
	}
	
	public void drawShapeGeneralPath() {
		// The parent must rebuild shapeGeneralPath first, because areaOne is built from it below.
		super.drawShapeGeneralPath();

		donut.reset();

		donut.moveTo(rotatedShapeX[12], rotatedShapeY[12]);
		donut.curveTo( rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[14],
				 rotatedShapeY[14], rotatedShapeX[15], rotatedShapeY[15]);
		donut.curveTo( rotatedShapeX[16], rotatedShapeY[16], rotatedShapeX[17],
				 rotatedShapeY[17], rotatedShapeX[18], rotatedShapeY[18]);
		donut.curveTo( rotatedShapeX[19], rotatedShapeY[19], rotatedShapeX[20],
				 rotatedShapeY[20], rotatedShapeX[21], rotatedShapeY[21]);
		// The last curve returns to point 12, closing the inner loop so it can form an Area.
		donut.curveTo( rotatedShapeX[22], rotatedShapeY[22], rotatedShapeX[23],
				 rotatedShapeY[23], rotatedShapeX[12], rotatedShapeY[12]);


		areaOne = new Area(shapeGeneralPath);
		areaTwo = new Area(donut);
		areaOne.subtract(areaTwo);		
	}
	
	/**
	 * In 3D the area is built lazily on first request and reused afterward. In 2D this returns
	 * areaOne, which is null before drawShapeGeneralPath has run.
	 */
	public Area getArea() {
		if(is3D()){
			if(area3D==null){
				makeArea3D();
				return area3D;
			}else
				return area3D;			
		}else
			return areaOne;		
	}

	
	public TAutoShape getClone() {
		// 24 shape points and 1 proportion control point, matching indices 0 to 23 and
		// proportionCPCenter[0].
		TAutoDonut as = new TAutoDonut(24, 1);
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}	
	
	/**
	 * Two consecutive rotated points count as duplicates when they differ by at most 1 in both x
	 * and y. For example, (10,10) and (11,11) merge, while (10,10) and (12,10) stay. After a
	 * removal, i is not advanced so the new neighbour is checked too.
	 */
	public void removeDuplicatedPoints() {
		int i=0;
		int	duplicatedOutOvalSize=0;
		int	duplicatedInnerOvalSize=0;
		TPoint2D currentPoint = new TPoint2D(0,0);
		TPoint2D	nextPoint = new TPoint2D(0,0);

		while(i<rotatedShapePointList3D.size()-1)  {
			currentPoint = getPointByIndexRotate3D(i);
			nextPoint  = getPointByIndexRotate3D(i+1);						

			if(currentPoint.x-2 < nextPoint.x  && nextPoint.x< currentPoint.x+2
				&&  currentPoint.y-2 < nextPoint.y  && nextPoint.y<currentPoint.y+2) {
				// 중복되는 포인트임을 발견. 하나만 남기고 지운다.
				rotatedShapePointList3D.removeElementAt(i+1);

				// A removal is charged to the outer oval while i lies within the outer section,
				// which shrinks by each outer point already removed. Otherwise it is charged to
				// the inner section.
				if(i<=outOvalSize-2 - duplicatedOutOvalSize) {
					duplicatedOutOvalSize++;
				}else if(i<=innerOvalSize-2-(duplicatedInnerOvalSize+duplicatedOutOvalSize)) {
					duplicatedInnerOvalSize++;
				} // elseif
			}else {
				i++;
			}
		}//while

		tempOutOvalSize = outOvalSize;
		tempInnerOvalSize = innerOvalSize;
		tempOutOvalSize -= (duplicatedOutOvalSize);
		tempInnerOvalSize -= (duplicatedInnerOvalSize+duplicatedOutOvalSize);
	}
	
	// >> 3d 관련 함수
	void addOutOvalPoint() {
		super.generateCurvePoints3D();
	}	

	public void generateCurvePoints3D() {
		addOutOvalPoint();

		Point dividePoint = new Point();
		GeneralPath tempGeneralPath3D = new GeneralPath();
		tempGeneralPath3D.reset();

		tempGeneralPath3D.moveTo(shapeX[12], shapeY[12]);
		tempGeneralPath3D.curveTo( shapeX[13], shapeY[13], shapeX[14],
				 shapeY[14], shapeX[15], shapeY[15]);
		tempGeneralPath3D.curveTo( shapeX[16], shapeY[16], shapeX[17],
				 shapeY[17], shapeX[18], shapeY[18]);
		tempGeneralPath3D.curveTo( shapeX[19], shapeY[19], shapeX[20],
				 shapeY[20], shapeX[21], shapeY[21]);
		tempGeneralPath3D.curveTo( shapeX[22], shapeY[22], shapeX[23],
				 shapeY[23], shapeX[12], shapeY[12]);

		// Recorded before any inner sampling, so it marks the boundary between outer and inner
		// points.
		outOvalSize = shapePointList3D.size();

		// Same test makeFaces uses: an inner oval of width 0, or with point 12 exactly 1 right of
		// point 18, gets no inner points.
		if(shapeX[12] == shapeX[18] || shapeX[12] - shapeX[18] == 1) {
			// 작아서 3d로 만들 수 없음
			return;
		}
		
		int temp;
		
		// temp is a quarter of the inner height below the smaller of shapeY[15] and shapeY[21].
		if(shapeY[15]-shapeY[21] >0)
			temp= shapeY[21] + (int) Math.round(Math.abs(shapeY[21] - shapeY[15])*0.25);
		else
			 temp= shapeY[15] +	(int) Math.round(Math.abs(shapeY[21] - shapeY[15])*0.25);			

		dividePoint = getIntersectPoint(tempGeneralPath3D, new Point(center.x, temp),
				new Point((int) (center.x +Math.abs(shapeX[18]-shapeX[12])*0.5d), temp));
		int increment;

		// Step size scales with inner height: 400 gives 20, 150 gives 10, and 20 or less gives 2.
		if(Math.abs(shapeY[15] - shapeY[21]) > 300) 
			increment = Math.abs(shapeY[15] - shapeY[21]) / 20;
		else if(Math.abs(shapeY[15] - shapeY[21]) > 20) 
			increment = Math.abs(shapeY[15] - shapeY[21]) / 15;
		else 
			increment = 2;		


		// Horizontal rays from the centre sample one quarter of the inner oval from center.y to
		// dividePoint.y. The vertical rays below cover the rest of that quarter, from
		// dividePoint.x back to center.x.
		for(int i=center.y; i>=dividePoint.y; i-= increment) 
			getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
					new Point((int) (center.x +Math.abs(shapeX[18]-shapeX[12])*0.6d), i));

		if(Math.abs(shapeX[18] -  shapeX[12]) > 300) 
			increment = Math.abs(shapeX[18] -  shapeX[12]) / 20;
		else if(Math.abs(shapeX[18] -  shapeX[12]) > 20) 
			increment = Math.abs(shapeX[18] -  shapeX[12]) / 15;
		else 
			increment = 2;		


		for(int i=dividePoint.x; i>=center.x; i-= increment) 
			getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
					new Point(i, (int) (center.y - Math.abs(shapeY[15]-shapeY[21])*0.6d)));

		// tempSize is fixed before the loop, so only the sampled quarter is mirrored across
		// center.x, appended in reverse order.
		int tempSize = shapePointList3D.size();
		for(int i=tempSize-1; i>=outOvalSize; i--) {
			TPoint2D originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(center.x-(originPoint.x-center.x), originPoint.y));
		}

		// The start index is evaluated once, so both existing halves are reflected vertically,
		// using y' = rectY[0] + rectY[2] - y.
		for(int i=shapePointList3D.size()-1; i >= outOvalSize; i--) {
			TPoint2D originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x,
					rectY[2] - (originPoint.y-rectY[0]) ));
		}
	}
	


	public boolean readShape3D()
	{
		// Donut and NoSimbol types use the ring-aware face builder below. Other types fall back to
		// the parent. Either way the result is true.
		if(shapeType == TObjectStaticValues.Donut || shapeType == TObjectStaticValues.NoSimbol)
			makeFaces();
		else
			super.readShape3D();

		return true;
	}

	/**
	 * Vertex 0 is the centre, vertices 1 to n are the rotated 3D points with y negated, and n+1 to
	 * 2n are their copies at -depth3d. Indexing relies on tempOutOvalSize, which
	 * removeDuplicatedPoints sets.
	 */
	void makeFaces()
	{
		t3d.theta = theta3d;
		t3d.phi = phi3d;

		t3d.w.removeAllElements();
		t3d.polyList.removeAllElements();
		Vector vnrs = new Vector();

		t3d.addVertex(0, 0, center.x, -center.y);
		for(int i=1;i<=rotatedShapePointList3D.size();i++)
		{
			t3d.addVertex(i, 0, ((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).x,
					-((TPoint2D)rotatedShapePointList3D.elementAt(i-1)).y);
		}
		int backupSize = rotatedShapePointList3D.size();
		for(int i=1;i<=backupSize;i++)
		{
			t3d.addVertex(i+backupSize, -depth3d, ((TPoint3D)t3d.w.elementAt(i)).y, 
					((TPoint3D)t3d.w.elementAt(i)).z);
		}
		t3d.shiftToOrigin();
		// make polygon vectors
		for(int i=1;i<=tempOutOvalSize;i++)
 			vnrs.addElement(new Integer(i));

		if(shapeX[12] == shapeX[18] || shapeX[12] - shapeX[18] == 1) {
		}
		else {
			// With tempOutOvalSize=4 and backupSize=10, the front face becomes
			// 1,2,3,4,-5,10,9,8,7,6,5,-4.
			vnrs.addElement(new Integer(-(tempOutOvalSize+1)));
			for(int i=backupSize;i>=tempOutOvalSize+2;i--)
				vnrs.addElement(new Integer(i));
			vnrs.addElement(new Integer(tempOutOvalSize+1));
			vnrs.addElement(new Integer(-tempOutOvalSize));
		}

		if(vnrs.size() >= 2)
			t3d.polyList.addElement(new TPolygon3D(vnrs, true));

		vnrs = new Vector();

		vnrs.removeAllElements();
		// The back face lists the same ring in the opposite direction. With the same sizes it
		// becomes 14,13,12,11,-15,16,17,18,19,20,15,-11.
		for(int i=backupSize+tempOutOvalSize;i>=backupSize+1;i--)
 			vnrs.addElement(new Integer(i));

		if(shapeX[12] == shapeX[18] || shapeX[12] - shapeX[18] == 1) {
		}
		else {
			vnrs.addElement(new Integer(-(backupSize+tempOutOvalSize+1)));
			for(int i=tempOutOvalSize+backupSize+2;i<=backupSize*2;i++) 
				vnrs.addElement(new Integer(i));
			vnrs.addElement(new Integer(backupSize+tempOutOvalSize+1));
			vnrs.addElement(new Integer(-(backupSize+1)));
		}

		if(vnrs.size() >= 2)
			t3d.polyList.addElement(new TPolygon3D(vnrs));

		// side face making
		for(int i=1;i<tempOutOvalSize; i++) {
			int	indexes[] = {i+backupSize, i+1+backupSize, i+1, i};
			add3DPointIndexToVector(indexes, vnrs);
		} 

		int	indexes[] = {1, tempOutOvalSize, tempOutOvalSize+backupSize, backupSize+1};
		add3DPointIndexToVector(indexes,  vnrs);

		if(shapeX[12] == shapeX[18] || shapeX[12] - shapeX[18] == 1) {
		}
		else {
			// Inner side quads list their corners in the opposite rotation to the outer ones.
			for(int i=tempOutOvalSize+1; i<backupSize; i++) {
				indexes = new int[] {i, i+1, i+1+backupSize, i+backupSize};
				add3DPointIndexToVector(indexes, vnrs);
			} 
			indexes = new int[] {backupSize, tempOutOvalSize+1,
					1+backupSize + tempOutOvalSize, backupSize*2};
			add3DPointIndexToVector(indexes, vnrs);
		}	

		// make ring elements to draw inside surface
		if(fillEffectsProperties.isSemitransparent()) {
			// These repeat every side quad with its corner order reversed.
			for(int i=1;i<tempOutOvalSize; i++) {
				indexes = new int[] {i, i+1, i+1+backupSize, i+backupSize};
				add3DPointIndexToVector(indexes, vnrs);
			}
			indexes = new int[] {backupSize+1, tempOutOvalSize+backupSize, tempOutOvalSize, 1};
			add3DPointIndexToVector(indexes, vnrs);

			if(shapeX[12] == shapeX[18] || shapeX[12] - shapeX[18] == 1) {
			}
			else {
				for(int i=tempOutOvalSize+1; i<backupSize; i++) {
					indexes = new int[] {i+backupSize, i+1+backupSize, i+1, i};
					add3DPointIndexToVector(indexes, vnrs);
				} 
				indexes = new int[] {backupSize*2, 1+backupSize + tempOutOvalSize,
					tempOutOvalSize+1, backupSize};
				add3DPointIndexToVector(indexes, vnrs);
			}
		}
		setShapePoints3D(t3d);
	}

	/**
	 * Clears vnrs and reuses it for each quad, adding a polygon whenever at least two indices were
	 * supplied.
	 */
	public void add3DPointIndexToVector(int	indexes[], Vector vnrs) {
		vnrs.removeAllElements();

		for(int i=0;i<indexes.length;i++) 
			vnrs.addElement(new Integer(indexes[i]));

		if(vnrs.size() >= 2) 
			t3d.polyList.addElement(new TPolygon3D(vnrs));
	}					
}
