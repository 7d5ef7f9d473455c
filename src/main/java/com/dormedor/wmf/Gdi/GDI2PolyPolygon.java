/*
 * Holds several polygons that are drawn as one compound shape and saved as a record with function
 * code 0x538. Painting maps each vertex into device coordinates through GDI2State.getX/getY. It
 * appends every polygon to a single GeneralPath and passes that path to paintShape, so overlaps
 * are resolved by the winding rule. Both save paths write the polygon count, then every point
 * count, then all points as x, y pairs.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2PolyPolygon extends GDI2Command {
    Polygon p[];
    public GDI2PolyPolygon(Polygon p[]) {
        this.p = p;
    }
    public void paint(Graphics2D g2, GDI2State state) {
        // Even-odd is the default, and any fill mode other than 2 keeps it. Under even-odd, a
        // polygon lying inside another leaves a hole.
        GeneralPath p2 = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        // poly fill mode 2 is WINDING
        if (state.getPolyFillMode() == 2) {
            p2 = new GeneralPath(GeneralPath.WIND_NON_ZERO);
        }
        for (int j = 0; j < p.length; j++) {
            Polygon p3 = new Polygon();
            for (int i = 0; i < p[j].npoints; i++) {
                p3.addPoint(state.getX(p[j].xpoints[i]), state.getY(p[j].ypoints[i]));
            }
            // With connect set to false, each polygon starts its own subpath instead of being
            // joined to the last point of the previous one.
            p2.append(p3, false);
        }
        paintShape(p2, g2, state);
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x538);
        out.writeShort(p.length);
        for (int i = 0; i < p.length; i++) {
            int ps = p[i].npoints;
            out.writeShort(ps);
        }
        for (int i = 0; i < p.length; i++) {
            int ps = p[i].npoints;
            for (int j = 0; j < ps; j++) {
                out.writeShort(p[i].xpoints[j]);
                out.writeShort(p[i].ypoints[j]);
            }
        }
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// This counts the words after the polygon-count word: one per point count plus two per
		// point. A triangle and a square give 1+6 + 1+8 = 16, so the size is 20 once the 3 header
		// words and the count word are added.
		int count = 0;
		for (int i = 0; i < p.length; i++) {
			count += 1;	//	point count of the polygon
			count += p[i].npoints * 2;
		}
		out.write(WMF2Object.getBytesFromInt(4 + count));
		out.write(WMF2Object.getBytesFromShort(0x538));
		out.write(WMF2Object.getBytesFromShort(p.length));
		for (int i = 0; i < p.length; i++) {
		    int ps = p[i].npoints;
		    out.write(WMF2Object.getBytesFromShort(ps));
		}
		for (int i = 0; i < p.length; i++) {
		    int ps = p[i].npoints;
		    for (int j = 0; j < ps; j++) {
                out.write(WMF2Object.getBytesFromShort(p[i].xpoints[j]));
                out.write(WMF2Object.getBytesFromShort(p[i].ypoints[j]));
		    }
		}
	}
}
