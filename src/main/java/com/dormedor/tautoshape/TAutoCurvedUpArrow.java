/*
 * Builds and draws a curved up-arrow auto shape from twenty control points held in the inherited
 * shapeX/shapeY arrays. setShapePoints places the points from the bounding rect and the proportion
 * values: first the curved tail and body, then the head, whose base sits where a horizontal line
 * meets the body outline. drawShapeGeneralPath turns these points into tail, body and head areas
 * and a rotated hit area, which drawing, filling, hit testing and bounds use afterwards.
 * limitedCondition clamps control-point drags and writes the proportions that the next
 * setShapePoints reads.
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Vector;

public class TAutoCurvedUpArrow extends TAutoShape {

	/**
	 * Outline paths and polygons rebuilt by drawShapeGeneralPath; maxTail and maxBody are rebuilt
	 * by setGeneralPathMaxTail only while the head height is dragged.
	 */
	GeneralPath body         = new GeneralPath();
	GeneralPath tail         = new GeneralPath();
	Polygon head             = new Polygon();
	Polygon partRect         = new Polygon();
	GeneralPath maxTail      = new GeneralPath();
	GeneralPath maxBody      = new GeneralPath();

	/**
	 * Areas derived from the paths above; bodyArea ends up holding the head, and tailArea has the
	 * body cut out of it.
	 */
	Area bodyArea;
	Area headArea;
	Area tailArea;
	Area partRectArea;
	Area maxTailArea;
	Area maxBodyArea;

	/**
	 * Rotation by theta degrees about center, set in setInsideArea and applied before drawing or
	 * filling.
	 */
	AffineTransform at;
	Area insideArea;
	
	/**
	 * Point where the head base line meets the body outline, found by bodyIntersectPoint and read
	 * by setHeadPoints.
	 */
	Point headPoint;
	int   endPoint;
	int   firstTailPoint;
	/**
	 * Lower limit for dragging control point 20 in limitedCondition.
	 */
	int   tempShapeX15      = 0;
	int   tempShapeY6;
	int   tempShapeY12;
	double backupProportionH;
	/**
	 * Endpoint of the maximal body-minus-tail outline that sets how far the head height can be
	 * dragged.
	 */
	Point BodyTailCrossPoint = new Point();
	Point maxTailPoint = new Point();

	int calcW1;
	int halfW;
	int thickness;
	int shapeW;
	int maxThickness;

	int[] maxTailX   = new int[6];
	int[] maxTailY   = new int[6];
	int[] maxBodyX   = new int[6];
	int[] maxBodyY   = new int[6];

	GeneralPath tempGeneralPath = new GeneralPath();


	/**
     * 기본 생성자
     *
     */
	public TAutoCurvedUpArrow() {
		// The proportion defaults give a head base at two thirds of the height.
		super(20, 3);

		shapeType = 1314;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;	
		proportionW[0] = 0.6;
		proportionW[1] = 0.1;
		proportionH[2] = 2.0/3;
		tag = 0;
	}

	/**
     *	ShapeX 좌표을 셋팅하는 함수<br>
     */

	public void setShapePoints() {

		// Order matters: the intersection needs body points 8 to 11 and shapeY[19] from
		// setArrowPoints, and the head points need headPoint.
		setArrowPoints();
  	    bodyIntersectPoint();
  	    setHeadPoints();
    	for(int i=0; i<20; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
    	setProportionCPCenter();
	}

	void setArrowPoints() {

		// Example with rectX[0]=0, rectX[6]=100, w=100 and the defaults: calcW1=10, shapeX[15]=60,
		// shapeX[11]=90, shapeX[6]=70, thickness=20, shapeW=90.
		calcW1 = (int)Math.round(w*proportionW[1]);

		shapeX[15] = rectX[0] + (int)Math.round(w*proportionW[0]);
		shapeY[15] = rectY[0];
		// The difference is halved in integer division before Math.round, so an odd difference
		// drops the half.
		shapeX[14] = shapeX[15] + Math.round((rectX[4] - shapeX[15])/2);
		shapeY[14] = rectY[0];
		shapeX[11] = rectX[6] - calcW1;
		shapeY[11] = rectY[0];
		shapeX[6] = shapeX[15] + calcW1;
		shapeY[6] = rectY[0];

		thickness = shapeX[11] - shapeX[6];
		// Keeps the thickness nonzero for the point offsets derived from it below.
		if (thickness == 0) thickness++;

		shapeW = shapeX[11] - rectX[0];

		shapeX[0] = rectX[0];
		shapeY[0] = rectY[0];

		// Points 0 to 5 are the tail: start at the rectY[0] row, curve through 1 to 2 on the
		// rectY[2] row, step to 3, curve through 4 back to 5.
		shapeX[1] = rectX[0]+(int)Math.round(shapeW*0.05);
		shapeY[1] = rectY[2]-(int)Math.round(h*0.05);

		halfW = rectX[0]+Math.round(shapeW/2);

		// Continuing the example: halfW=45, so shapeX[2]=45-13=32 and shapeX[3]=52, while the body
		// gets shapeX[9]=58 and shapeX[8]=38.
		shapeX[2] = halfW-(int)Math.round(thickness*2.0/3);
		shapeY[2] = rectY[2];

		shapeX[3] = shapeX[2]+thickness;
		shapeY[3] = rectY[2];

		shapeX[5] = rectX[0]+thickness;
		shapeY[5] = rectY[0];

		shapeX[4] = shapeX[5]+(int)Math.round((shapeW-thickness*2)*0.05);
		shapeY[4] = shapeY[1];

		shapeX[9] = halfW+(int)Math.round(thickness*2.0/3);
		shapeY[9] = rectY[2];

		shapeX[8] = shapeX[9]-thickness;
		shapeY[8] = rectY[2];

		shapeX[10] = shapeX[11]-(int)Math.round(shapeW*0.05);
		shapeY[10] = shapeY[1];

		shapeX[7] = shapeX[6]-(int)Math.round((shapeW-thickness*2)*0.05);
		shapeY[7] = shapeY[1];

		// Head base row measured from rectY[4]; with proportionH[2]=2/3 and h=300 it lies 200
		// units from rectY[4].
		shapeY[13] = rectY[4]-(int)Math.round(h*proportionH[2]);

		shapeX[17] = rectX[6];
		shapeY[17] = rectY[6];

		shapeX[19] = rectX[4];
		shapeY[19] = shapeY[13];
	}

	void setHeadPoints() {

		shapeX[16] = headPoint.x;
		shapeY[16] = shapeY[13];

		// Point 18 lies one body thickness beside the intersection point, so the head base matches
		// the body width.
		shapeX[18] = headPoint.x-(shapeX[11]-shapeX[6]);
		shapeY[18] = shapeY[13];

		// Point 13 adds the calcW1 margin on the far side, and point 12 then steps back by the
		// distance from shapeX[15] to rectX[4].
		shapeX[13] = shapeX[16]+(shapeX[6]-shapeX[15]);
		shapeX[12] = shapeX[13]-(rectX[4]-shapeX[15]);
		shapeY[12] = shapeY[13];

		setProportionCPCenter();
	}

	//화살표 머리 부분과 몸체의 꼬리부분의 교차되는 점
	void bodyIntersectPoint() {

		// Closes the body's second curve into a region so it can be crossed by the head base line
		// from point 19 to the rectX[0] column.
		tempGeneralPath.reset();

		tempGeneralPath.moveTo(shapeX[8], shapeY[8]);
		tempGeneralPath.lineTo(shapeX[9], shapeY[9]);
		tempGeneralPath.quadTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11]);
		tempGeneralPath.lineTo(shapeX[11], shapeY[8]);
		tempGeneralPath.lineTo(shapeX[8], shapeY[8]);

		headPoint = getIntersectPoint(tempGeneralPath, new Point(shapeX[19],shapeY[19]), new Point(shapeX[0],shapeY[19]));
	}

	// 다른 형태로 왜곡되기전에 자신의 현재의 꼬리의 라운드사각 모양을 최대로 늘려 본다.
	//Area Minus method로  최대 꼬리 라운드 사각과  몸체의 만나는 점 조사
	void getBodyTailCrossPoint() {

		Vector bodyPointList = new Vector();
		// subtract changes maxBodyArea in place, so setGeneralPathMaxTail must rebuild it before
		// every call.
		maxBodyArea.subtract(maxTailArea);
		PathIterator pi = maxBodyArea.getPathIterator(null);

		bodyPointList.removeAllElements();
		// Collects segment endpoints only; for a quadratic segment that is coordinates 2 and 3,
		// and cubic and close segments add nothing.
		while( pi.isDone() == false) {
			double coordinates[] = new double[6];
			int type = pi.currentSegment(coordinates);
			switch (type) {
				case PathIterator.SEG_MOVETO:
					bodyPointList.addElement( new Point((int)Math.round(coordinates[0]),
						                              (int)Math.round(coordinates[1])));
					break;
				case PathIterator.SEG_LINETO:
					bodyPointList.addElement( new Point((int)Math.round(coordinates[0]),
						                              (int)Math.round(coordinates[1])));
					break;
				case PathIterator.SEG_QUADTO:
					bodyPointList.addElement( new Point((int)Math.round(coordinates[2]),
					                                    (int)Math.round(coordinates[3])));
					break;

			}
			pi.next();
		}

		Point tempPoint = (Point)bodyPointList.elementAt(0);
		BodyTailCrossPoint.x = tempPoint.x; BodyTailCrossPoint.y = tempPoint.y;
		// Keeps the point with the smallest x in quadrants 1 and 4 and the largest x otherwise.
		for( int i = 1; i < bodyPointList.size();i++) {
			tempPoint = (Point)bodyPointList.elementAt(i);
			if( quadPosition == 4 || quadPosition == 1) {
				if( tempPoint.x < BodyTailCrossPoint.x)
					BodyTailCrossPoint = tempPoint;
			} else {
				if( tempPoint.x > BodyTailCrossPoint.x)
					BodyTailCrossPoint = tempPoint;
			}//if( quadPosition == 4 || quadPosition == 1)

		}


	}// void getBodyTailCrossPoint

	void setMaxTail( int tempShapeX15) {

		// Thickness of the tail and body stretched across the whole width w instead of shapeW.
		maxThickness  = rectX[6] - tempShapeX15;

		maxTailX[0] = rectX[0];
		maxTailY[0] = rectY[0];

		maxTailX[1] = rectX[0]+(int)Math.round(w*0.05);
		maxTailY[1] = rectY[2]-(int)Math.round(h*0.05);

		// Both stretched curves are centred on rectX[3], each two thirds of maxThickness away from
		// it.
		maxTailX[2] = rectX[3]-(int)Math.round(maxThickness*2.0/3);
		maxTailY[2] = rectY[2];

		maxTailX[3] = maxTailX[2]+maxThickness;
		maxTailY[3] = rectY[2];

		maxTailX[5] = rectX[0]+maxThickness;
		maxTailY[5] = rectY[0];

		maxTailX[4] = maxTailX[5]+(int)Math.round((w-maxThickness*2)*0.05);
		maxTailY[4] = maxTailY[1];

		// The stretched body runs from the given x on the rectY[0] row down to the rectY[4] row
		// and back up to rectX[6].
		maxBodyX[0] = tempShapeX15;
		maxBodyY[0] = rectY[0];

		maxBodyX[5] = rectX[6];
		maxBodyY[5] = rectY[6];

		maxBodyX[3] = rectX[3]+(int)Math.round(maxThickness*2.0/3);
		maxBodyY[3] = rectY[4];

		maxBodyX[2] = maxBodyX[3]-maxThickness;
		maxBodyY[2] = rectY[4];

		maxBodyX[4] = maxBodyX[5]-(int)Math.round(w*0.05);
		maxBodyY[4] = maxTailY[1];

		maxBodyX[1] = maxBodyX[0]-(int)Math.round((w-maxThickness*2)*0.05);
		maxBodyY[1] = maxTailY[1];

	}// void setMaxTail()


	void setGeneralPathMaxTail() {

		maxTail.reset();

		maxTail.moveTo(maxTailX[0], maxTailY[0]);
		maxTail.quadTo(maxTailX[1], maxTailY[1], maxTailX[2], maxTailY[2]);
		maxTail.lineTo(maxTailX[3], maxTailY[3]);
		maxTail.quadTo(maxTailX[4], maxTailY[4], maxTailX[5], maxTailY[5]);
		maxTail.lineTo(maxTailX[0], maxTailY[0]);


		maxBody.reset();

		maxBody.moveTo(maxBodyX[0], maxBodyY[0]);
		maxBody.quadTo(maxBodyX[1], maxBodyY[1], maxBodyX[2], maxBodyY[2]);
		maxBody.lineTo(maxBodyX[3], maxBodyY[3]);
		maxBody.quadTo(maxBodyX[4], maxBodyY[4], maxBodyX[5], maxBodyY[5]);
		maxBody.lineTo(maxBodyX[0], maxBodyY[0]);

		maxBodyArea = new Area(maxBody);
		maxTailArea = new Area(maxTail);
	}// void setGeneralPathMaxTail()



	/**
     * 색상 및 Shape의 위치를 조절하기 위하여 마우스가 컨트롤 포인터를 드래그할때 한계 조건을 설정하기 위해 재정의 한다.<br>
     * @param  controlPointIndex [0...] 드래그되는 컨트롤 포인터 번호<br>
     * @param  mx 마우스 x 좌표<br>
     * @param  my 마우스 y 좌표
     */

	void limitedCondition(int mx, int my, int controlPointIndex) {

		switch (controlPointIndex) {
			case 20:
				if (rectX[0] < rectX[4]) {
					// While tag is 1 after one clamp at the lower limit, later drags below it
					// return before proportionW[0] changes.
					if(mx<=tempShapeX15) {
						if (tag != 0)
							return;
						mx = tempShapeX15;   tag = 1;
					}
					else if(mx>=rectX[4]-1-(rectX[4]-shapeX[11])*2)
						             mx = rectX[4]-1-(rectX[4]-shapeX[11])*2;
					else tag = 0;
				}
				else {
					if(mx>=tempShapeX15)
						 mx = rectX[7];
					else if(mx<=rectX[4]+1+(shapeX[11]-rectX[4])*2)
								 mx = rectX[4]+1+(shapeX[11]-rectX[4])*2;
					else tag = 0;
				}
				// Example: rectX[0]=0, w=100 and mx=60 give proportionW[0]=0.6.
				proportionW[0] = ((double)(mx - rectX[0])/(double)w);
				break;

			case 21:
				if (rectX[0] < rectX[4]) {
					// mx is kept past shapeX[14] and at most rectX[4], so rectX[4] gives
					// proportionW[1]=0.
					if(mx<=shapeX[14]) mx = shapeX[14]+1;
					else if(mx>=rectX[4]) mx = rectX[4];
				}
				else {
					if(mx>=shapeX[14]) mx = shapeX[14]-1;
					else if(mx<=rectX[4]) mx = rectX[4];
				}
				proportionW[1] = ((double)(rectX[4]-mx)/(double)w);
				break;

			case 22:
				// The cross point is recomputed from the current shapeX[15] only while tag is 0.
				if( tag == 0) {
					setMaxTail( shapeX[15]);
					setGeneralPathMaxTail();
					getBodyTailCrossPoint();
				}

                // The head base may not pass the cross-point row; reaching the rectY[0] row sets a
                // full-height head and returns without the formula below.
                if (rectY[0] < rectY[4]) {
                    if (my>BodyTailCrossPoint.y) my = BodyTailCrossPoint.y;
                    else if (my<=rectY[0]) { proportionH[2] = 1.0; return; }
                }
                else {
                    if (my<BodyTailCrossPoint.y) my = BodyTailCrossPoint.y;
                    else if (my>=rectY[0]) { proportionH[2] = 1.0; return; }
                }
				// Example: rectY[4]=300, h=300 and my=100 give proportionH[2]=2/3.
				proportionH[2] =  ((double)(rectY[4] - my)/(double)h);
				break;
		}	
	}

	/**
     *	컨트롤 포인트중 색상보정 포인트 , 자체 보정 포인트를 컨트롤 하기 위한 회전각을 고려한 보정점의 중심위치를 재셋팅 한다.
     *  컨트롤 포인트의 이동 값을 제한하거나 또는 다른 값에서 동기되게 하기 위해서
     *  TObject 에서 재정의 될 수 있다.
     */
	protected void setProportionCPCenter() {

		// A CurvedUpArrow type puts the handles on row rectY[6]; any other type uses rectY[4] and
		// flips the gap's sign.
		byte gap = (byte)getProportionCPDistanceValue();
		byte num;
		if (shapeType == TObjectStaticValues.CurvedUpArrow)
			num = 6;
		else { gap = (byte)-gap; num = 4; }

    	// Each assignment writes both the rotated and unrotated handle centres, so both stay equal
    	// here.
    	rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[15];
    	rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[11];
    	rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = shapeY[12];

    	if (rectX[0] < rectX[4])
        	rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = rectX[4]+gap;
    	else
        	rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = rectX[4]-gap;

        if (rectY[0] < rectY[4]) {
    		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[num] - gap;
    		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[num] - gap;
        }
        else {
            rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[num]+gap;
        	rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = rectY[num]+gap;
        }
 	}



	/**
     *	화살표의 자체의 도형윤곽선을 그린다.
     *
     * @param  g Graphics2D<br>
     */

	public void drawAutoShape(Graphics2D g) {

		AffineTransform bkAT;
		bkAT = g.getTransform();
		// Drawing happens in the rotated frame; the saved transform is restored at the end.
		g.transform(at);
		g.draw(tailArea);
		g.draw(bodyArea);
		// At full head height an extra edge joins point 15 to point 17.
		if(proportionH[2]>=1.0)
			g.drawLine(shapeX[15],shapeY[15],shapeX[17],shapeY[17]);


		g.setTransform(bkAT);
	}


	/**
     *	화살표 자체의 도형을 안쪽을 채운다.
     *
     * @param  g Graphics2D<br>
     */

	public void fillAutoShape(Graphics2D g) {

		AffineTransform bkAT;

		bkAT = g.getTransform();
		g.transform(at);
		g.fill(bodyArea);
		// The tail is filled with a darker back colour, so the body colour and tail shade differ.
		g.setColor(super.darker(fillEffectsProperties.getBackColor()));
		g.fill(tailArea);
		g.setTransform(bkAT);
	}

	/**
     *	object 안의 점에 대한 정보를 얻기 위해 rotate area 를 구한다.
     */
	public void setInsideArea() {

		// Must run after the areas exist; the body and tail union is rotated into screen space for
		// hit tests and bounds.
		at = AffineTransform.getRotateInstance(theta*Math.PI/180,center.x,center.y);
		Area tempArea = new Area(bodyArea);
		tempArea.add(tailArea);
		insideArea = tempArea.createTransformedArea(at);
	}
	public void drawTObject(Graphics2D g) {

		// Nothing is drawn until drawShapeGeneralPath has built the areas.
		if(tailArea!=null)
			super.drawTObject(g);
	}



	/**
     *	화살표 도형 안을 클릭하면 true, 아닌 경우에는 false.
     *
     * @param  mx Mouse X<br>
     * @param  my Mouse Y<br>
     */

	public boolean isInsideOnly2DShape(int mx, int my) {
		// Tests a 4 by 4 box centred on the mouse, so clicks within two pixels of the outline
		// count.
		if (insideArea.intersects(mx-2, my-2, 4, 4))
			return true;
		return false;
	}

	/**
     *	화살표 이동시 각 화살표의 부분을 GeneralPath 녀석들로 만든다.(Area를 생성하기 위해)<br>
     */

	public void drawShapeGeneralPath() {

		int[] partRectX  = new int[6];
		int[] partRectY  = new int[6];
		int[] index  = new int[6];

		tail.reset();
		tail.moveTo(shapeX[0],shapeY[0]);
		tail.quadTo(shapeX[1],shapeY[1],shapeX[2],shapeY[2]);
		tail.lineTo(shapeX[3],shapeY[3]);
		tail.quadTo(shapeX[4],shapeY[4],shapeX[5],shapeY[5]);
		tail.lineTo(shapeX[0],shapeY[0]);

		body.reset();
		body.moveTo(shapeX[6],shapeY[6]);
		body.quadTo(shapeX[7],shapeY[7],shapeX[8],shapeY[8]);
		body.lineTo(shapeX[9],shapeY[9]);
		body.quadTo(shapeX[10],shapeY[10],shapeX[11],shapeY[11]);
		body.lineTo(shapeX[6],shapeY[6]);


		// The head polygon comes from points 12 to 14 through the base helper; partRect spans
		// points 12, 18, 16, 19, 17 and 15.
		head = super.getPartPolygonOfArray(shapeX, shapeY, 12, 14);

		index[0] = 12;  index[1] =  18; index[2] = 16;
		index[3] = 19;  index[4] =  17; index[5] = 15;
		partRect = super.getPartPolygonOfArray(shapeX, shapeY, index);


		headArea = new Area(head);
		bodyArea = new Area(body);
		tailArea = new Area(tail);
		partRectArea = new Area(partRect);

		// Cutting partRect out of the body and adding the head joins them; cutting the result from
		// the tail hides the tail behind the body.
		bodyArea.subtract(partRectArea);
		bodyArea.add(headArea);

		tailArea.subtract(bodyArea);
		setInsideArea();
	}

	/**
     *	화살표의 안에 대한 Rectangle 을 얻는다.
     *
     * @return java.awt.Rectangle 타입<br>
     */

	public Rectangle getRectangle2D() {
		// Falls back to the unrotated rect before the inside area has been built.
		if(insideArea!=null)
			return insideArea.getBounds();
		else
			return new Rectangle(rectX[0], rectY[0], w, h);
	}
 	public Area getArea() {
		return insideArea;
	}

	public void pressedPoint(int mx, int my) {
		getMaxTail();
	}

	void getMaxTail() {
    }


	public Rectangle getCellRectangle() {

		// Example: rectX[0]=0, w=100, center.x=50 give x=15 and cellW=70, a box centred on center;
		// quadPosition picks which corner x and y are.
		int x = rectX[0]+(int)Math.round(w*0.15);
        int y = rectY[0]+(int)Math.round(h*0.15);
		int cellX = 0;
		int cellY = 0;
		int cellW = Math.abs((center.x - x)*2);
		int cellH = Math.abs((center.y - y)*2);

		switch (quadPosition) {
			case 1:
                	 cellX = x ;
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
			case 4: cellX = x;
					cellY = y;
    				break;
		}	
    	return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	public boolean isAvailable3D() { return false; }

	/**
     *	현재의 객체를 복제해서 리터한다.
     *
     * @return TAutoShape
     */

	public TAutoShape getClone() {

		// The clone starts from the defaults and then copies this object's properties with flag 0.
		TAutoCurvedUpArrow as = new TAutoCurvedUpArrow();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

}
