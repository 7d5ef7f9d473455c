/*
 * Plaque shape (type 1227) built on TAutoRoundedRectangle with 16 outline points. It repositions
 * eight curve handles around the anchor points and samples corner arcs for 3D by intersecting
 * tempGeneralPath3D with scan segments from center.
 */
package com.dormedor.tautoshape;

import java.awt.Point;

public class TAutoPlaque extends TAutoRoundedRectangle{
	public TAutoPlaque() {
		super(16, 1);
		shapeType = 1227;
	}
	/**
	 * Each handle copies one coordinate from a neighbouring anchor and offsets the other by
	 * curvePointX or curvePointY; e.g. handle 1 keeps the x of point 0 and sits curvePointY from
	 * the y of point 3.
	 */
	void setCurvePoint(){
		shapeX[1]=shapeX[0];shapeY[1]=shapeY[3]-curvePointY;
		shapeX[2]=shapeX[0]-curvePointX;shapeY[2]=shapeY[3];
		shapeX[5]=shapeX[7]-curvePointX;shapeY[5]=shapeY[4];
		shapeX[6]=shapeX[7];shapeY[6]=shapeY[4]+curvePointY;
		shapeX[9]=shapeX[8];shapeY[9]=shapeY[11]+curvePointY;
		shapeX[10]=shapeX[8]+curvePointX;shapeY[10]=shapeY[11];
		shapeX[13]=shapeX[15]+curvePointX;shapeY[13]=shapeY[12];
		shapeX[14]=shapeX[15];shapeY[14]=shapeY[12]-curvePointY;
	}
	public TAutoShape getClone(){
		TAutoPlaque as = new TAutoPlaque();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
	public void generateCurvePoint3D(){
		super.generateCurvePoints3D();
	}
	/**
	 * Scans x from startPoint.x down to dividePoint.x, then y from dividePoint.y down to
	 * endPoint.y, using segments 0.6 of |h| or |w| long; increment must be positive or the loops
	 * never end.
	 */
	void addArcPoint3D(Point dividePoint,Point startPoint,Point endPoint,int increment){
		for(int i=startPoint.x;i>=dividePoint.x;i-=increment){
			getIntersect3DPoint(tempGeneralPath3D, new Point(i,center.y), new Point(i,(int)(center.y-Math.abs(h*0.6))));
		}
		for(int i=dividePoint.y;i>=endPoint.y;i-=increment){
			getIntersect3DPoint(tempGeneralPath3D,new Point(center.x, i), new Point((int)(center.x+Math.abs(w*0.6)), i));
		}
	}

}
