/*
 * A pie-slice command that reuses GDI2Arc's eight coordinates and painting, and only sets type to
 * 2. It is saved with function code 0x81a, with the coordinates written last point first and y
 * before x in each pair.
 */
package com.dormedor.wmf.Gdi;

import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Pie extends GDI2Arc {
    public GDI2Pie(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        super(x1, y1, x2, y2, x3, y3, x4, y4);
        type = 2;
    }

    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x81a);
        out.writeShort(y4);
        out.writeShort(x4);
        out.writeShort(y3);
        out.writeShort(x3);
        out.writeShort(y2);
        out.writeShort(x2);
        out.writeShort(y1);
        out.writeShort(x1);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 11 words is 3 header words plus the eight coordinates.
		out.write(WMF2Object.getBytesFromInt(11));
		out.write(WMF2Object.getBytesFromShort(0x81a));
		out.write(WMF2Object.getBytesFromShort(y4));
		out.write(WMF2Object.getBytesFromShort(x4));
		out.write(WMF2Object.getBytesFromShort(y3));
		out.write(WMF2Object.getBytesFromShort(x3));
		out.write(WMF2Object.getBytesFromShort(y2));
		out.write(WMF2Object.getBytesFromShort(x2));
		out.write(WMF2Object.getBytesFromShort(y1));
		out.write(WMF2Object.getBytesFromShort(x1));
	}
}
