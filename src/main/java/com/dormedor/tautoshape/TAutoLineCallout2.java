/*
 * Adds a border to the inherited callout by outlining the first four rotated points after the
 * parent draws, and reports that no 3D form is available.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoLineCallout2 extends TAutoLineCallout2NoBorder{
	 
	 public TAutoLineCallout2() {
		super(6,2);
		shapeType=1605;
	 }
	 public void  drawAutoShape(Graphics2D g){
			super.drawAutoShape(g);
			g.drawPolygon(rotatedShapeX,rotatedShapeY,4);
	 }
	 public void  fillAutoShape(Graphics2D g){
			super.fillAutoShape(g);
	 }
	public boolean isAvailable3D(){
		return false;
	}
	public TAutoShape getClone(){
		TAutoLineCallout2 as=new TAutoLineCallout2();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
}
