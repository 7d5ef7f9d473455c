/*
 * A rectangle with rounded corners. It reuses GDI2Rectangle's corner handling for its frame and
 * adds an arc width and height. Painting scales the frame through the inherited getScaledRectangle
 * and scales the arc sizes separately with GDI2State.getWidth and getHeight. It then passes a
 * RoundRectangle2D to paintShape. The record uses function code 0x61C, with the arc height and
 * width written before the corners.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2RoundRect extends GDI2Rectangle {
    int arcwidth;
    int archeight;

    /**
     * x3 and y3 are not a point: they are kept as the arc width and height, in logical units, for
     * the corner curves.
     */
    public GDI2RoundRect(int x1, int y1, int x2, int y2, int x3, int y3) {
        super(x1, y1, x2, y2);
        arcwidth = x3;
        archeight = y3;
    }

    public void paint(Graphics2D g2, GDI2State state) {
        Rectangle scalerect = getScaledRectangle(state);
        paintShape(new RoundRectangle2D.Double(scalerect.x,
                scalerect.y, scalerect.width, scalerect.height, state.getWidth(arcwidth), state.getHeight(archeight)), g2, state);
    }

    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x61C);
        out.writeShort(archeight);
        out.writeShort(arcwidth);
        out.writeShort(y2);
        out.writeShort(x2);
        out.writeShort(y1);
        out.writeShort(x1);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 9 words is 3 header words plus six parameters.
		out.write(WMF2Object.getBytesFromInt(9));
		out.write(WMF2Object.getBytesFromShort(0x61C));
		out.write(WMF2Object.getBytesFromShort(archeight));
		out.write(WMF2Object.getBytesFromShort(arcwidth));
		out.write(WMF2Object.getBytesFromShort(y2));
		out.write(WMF2Object.getBytesFromShort(x2));
		out.write(WMF2Object.getBytesFromShort(y1));
		out.write(WMF2Object.getBytesFromShort(x1));
	}
}
