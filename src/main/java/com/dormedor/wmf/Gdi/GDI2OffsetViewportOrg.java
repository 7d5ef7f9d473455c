/*
 * Hands an x, y offset to GDI2State.offsetViewportOrg when painted, so later commands are mapped
 * through the changed viewport origin. Both save methods write function code 0x211 followed by y,
 * then x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2OffsetViewportOrg extends GDI2Command {
    int x;
    int y;
    public GDI2OffsetViewportOrg(int x, int y) {
        this.x = x;
        this.y = y;
    }
    public void paint(Graphics2D g2, GDI2State state) {
        state.offsetViewportOrg(x, y);
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x211);
        out.writeShort(y);
        out.writeShort(x);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 5 counts 16-bit words: 3 header words (the int size and the function code)
		// plus the two offsets.
		out.write(WMF2Object.getBytesFromInt(5));
		out.write(WMF2Object.getBytesFromShort(0x211));
		out.write(WMF2Object.getBytesFromShort(y));
		out.write(WMF2Object.getBytesFromShort(x));
	}
}
