/*
 * Arc record: a bounding rectangle plus two points whose directions from the rectangle's center
 * fix where the arc starts and ends, turned once into Java2D start and extent angles. Painting
 * scales the rectangle by the current state and draws the arc as an open outline. Each save form
 * writes a function code, then the coordinates from the last point back to the first, y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Arc extends GDI2Rectangle {
	int startangle;
	int arcangle;
	int type;
	int y4;
	int x4;
	int y3;
	int x3;


	public GDI2Arc(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		super(x1, y1, x2, y2);
		this.x3 = x3;
		this.y3 = y3;
		this.x4 = x4;
		this.y4 = y4;
		
		// These serve only to find the center: x1 = 0 and x2 = 100 give width 101 and center x
		// 50.5. The y offset is negated because screen y grows downward while Arc2D angles turn
		// counterclockwise.
		int width = Math.abs(x1 - x2 - 1);
		int height = Math.abs(y1 - y2 - 1);
		
		// 57.29577951308232 converts radians to degrees
		int a1 = (int) (57.29577951308232 * Math.atan2(-(y3 - (y1 + height / 2.0)), x3 - (x1 + width / 2.0)));
		int a2 = (int) (57.29577951308232 * Math.atan2(-(y4 - (y1 + height / 2.0)), x4 - (x1 + width / 2.0)));
		
		// The extent always runs counterclockwise and is positive: a1 = 90 and a2 = 0 give 0 - 90
		// + 360 = 270, and equal angles give a full 360.
		if (a2 - a1 > 0) {
			arcangle = a2 - a1;
		} else {
			arcangle = a2 - a1 + 360;
		};		
		
		// Negative starts are moved up by 360, so -90 becomes 270.
		if (a1 < 0) a1 = a1 + 360;

		startangle = a1;
		
		type = Arc2D.OPEN;
	};



	
	public void paint(Graphics2D g2, GDI2State state) {
		Rectangle scalerect = getScaledRectangle(state);
		Arc2D arc = new Arc2D.Double(scalerect.x, scalerect.y, scalerect.width, scalerect.height, startangle, arcangle, type);
		
		if (type != Arc2D.OPEN) {
			paintShape(arc, g2, state);
		} else {
			drawShape(arc, g2, state);
		};
	};
	
	
	
	 protected void saveCommand(DataOutputStream out) throws IOException {
	 	out.writeShort(0x0817);
	 	out.writeShort(y4);
	 	out.writeShort(x4);
	 	out.writeShort(y3);
	 	out.writeShort(x3);
		out.writeShort(y2);
		out.writeShort(x2);	 	
		out.writeShort(y1);
		out.writeShort(x1);	 	
	 };
	 protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		out.write(WMF2Object.getBytesFromInt(0x0B));
		out.write(WMF2Object.getBytesFromShort(0x0817));
		out.write(WMF2Object.getBytesFromShort(y4));
		out.write(WMF2Object.getBytesFromShort(x4));
		out.write(WMF2Object.getBytesFromShort(y3));	 	
		out.write(WMF2Object.getBytesFromShort(x3));
		out.write(WMF2Object.getBytesFromShort(y2));
		out.write(WMF2Object.getBytesFromShort(x2));	 	
		out.write(WMF2Object.getBytesFromShort(y1));
		out.write(WMF2Object.getBytesFromShort(x1));	 	
	 };
};
