/*
 * When painted, hands two pairs of values, xnom with xdenom and ynom with ydenom, unchanged to
 * GDI2State.scaleViewportExt. The record uses function code 0x412, with the parameters written in
 * reverse order: ydenom, ynom, xdenom, xnom. Like the other commands, it holds no state of its own
 * beyond these four ints.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2ScaleViewportExt extends GDI2Command {
    int xnom;
    int xdenom;
    int ynom;
    int ydenom;
    public GDI2ScaleViewportExt(int xnom, int xdenom, int ynom, int ydenom) {
        this.xnom = xnom;
        this.xdenom = xdenom;
        this.ynom = ynom;
        this.ydenom = ydenom;
    }
    public void paint(Graphics2D g2, GDI2State state) {
        state.scaleViewportExt(xnom, xdenom, ynom, ydenom);
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x412);
        out.writeShort(ydenom);
        out.writeShort(ynom);
        out.writeShort(xdenom);
        out.writeShort(xnom);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 7 words is 3 header words plus the four parameters.
		out.write(WMF2Object.getBytesFromInt(7));
		out.write(WMF2Object.getBytesFromShort(0x412));
		out.write(WMF2Object.getBytesFromShort(ydenom));
		out.write(WMF2Object.getBytesFromShort(ynom));
		out.write(WMF2Object.getBytesFromShort(xdenom));
		out.write(WMF2Object.getBytesFromShort(xnom));
	}
}
