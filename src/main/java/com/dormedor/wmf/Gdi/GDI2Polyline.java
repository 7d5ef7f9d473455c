/*
 * An open line through the stored points. It shares GDI2Polygon's storage and constructors, but it
 * is stroked rather than filled and is saved with function code 0x325 instead of 0x324. Each point
 * is mapped through GDI2State.getX/getY before it is drawn.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Polyline extends GDI2Polygon {
    public GDI2Polyline(Polygon p) {
        super(p);
    }
    public GDI2Polyline(int[] xpoints, int[] ypoints, int npoints) {
        super(xpoints, ypoints, npoints);
    }
    public void paint(Graphics2D g2, GDI2State state) {
        // The path is never closed: moveTo goes to the first point and lineTo to each later point.
        // drawShape therefore strokes it without joining the last point back to the first, which
        // is the difference from the inherited polygon painting.
        GeneralPath p2 = new GeneralPath();
        p2.moveTo(state.getX(p.xpoints[0]), state.getY(p.ypoints[0]));
        for (int i = 1; i < p.npoints; i++) {
            p2.lineTo(state.getX(p.xpoints[i]), state.getY(p.ypoints[i]));
        }
        drawShape(p2, g2, state);
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
    	int npoints = p.npoints;
    	int xpoints[] = p.xpoints;
    	int ypoints[] = p.ypoints;
        out.writeShort(0x325);
        out.writeShort(npoints);
        for (int i = 0; i < npoints; i++) {
            out.writeShort(xpoints[i]);
            out.writeShort(ypoints[i]);
        }
    }
	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
    	int npoints = p.npoints;
    	int xpoints[] = p.xpoints;
    	int ypoints[] = p.ypoints;
		// The size is 3 header words, one count word and two words per point, so a 3-point line
		// gives 10.
		out.write(WMF2Object.getBytesFromInt(4+2*npoints));
		out.write(WMF2Object.getBytesFromShort(0x325));
		out.write(WMF2Object.getBytesFromShort(npoints));
        for (int i = 0; i < npoints; i++) {
            out.write(WMF2Object.getBytesFromShort(xpoints[i]));
            out.write(WMF2Object.getBytesFromShort(ypoints[i]));
        }
	}
}
