/*
 * A single closed polygon command. Painting converts each vertex to device coordinates through the
 * shared GDI2State, builds a GeneralPath whose winding rule follows the state's poly fill mode,
 * and passes it to paintShape. Saving writes function code 0x324, the point count, and the points
 * as x, y pairs. GDI2Polyline extends this class and reuses its point storage and constructors.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Polygon extends GDI2Command {
    Polygon p;
    public GDI2Polygon(Polygon p) {
        this.p = p;
    }
    public GDI2Polygon(int[] xpoints, int[] ypoints, int npoints) {
        p = new Polygon(xpoints, ypoints, npoints);
    }
    public void paint(Graphics2D g2, GDI2State state) {
    	//	scale Polygon
        Polygon p2 = new Polygon();
        for (int i = 0; i < p.npoints; i++) {
        	p2.addPoint(state.getX(p.xpoints[i]), state.getY(p.ypoints[i]));
        }
        //	create Shape; poly fill mode 2 is WINDING
        GeneralPath p3 = new GeneralPath(p2);
        // Any mode other than 2 falls back to even-odd.
        if (state.getPolyFillMode() == 2) {
            p3.setWindingRule(GeneralPath.WIND_NON_ZERO);
        } else {
            p3.setWindingRule(GeneralPath.WIND_EVEN_ODD);
        }
        //	paint Shape
        paintShape(p3, g2, state);
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
    	int npoints = p.npoints;
    	int xpoints[] = p.xpoints;
    	int ypoints[] = p.ypoints;
        out.writeShort(0x324);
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
		// The size is 3 header words, one count word and two words per point, so a 4-point polygon
		// gives 12.
		out.write(WMF2Object.getBytesFromInt(4+npoints*2));
		out.write(WMF2Object.getBytesFromShort(0x324));
		out.write(WMF2Object.getBytesFromShort(npoints));
        for (int i = 0; i < npoints; i++) {
            out.write(WMF2Object.getBytesFromShort(xpoints[i]));
            out.write(WMF2Object.getBytesFromShort(ypoints[i]));
        }
	}
}
