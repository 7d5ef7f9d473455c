/*
 * A rectangle command that keeps two logical corners and is the base for GDI2PatBlt and
 * GDI2RoundRect. getScaledRectangle maps both corners through GDI2State, and createRectangle turns
 * them into a Rectangle using min and abs, so the result never has a negative size. paint passes
 * that Rectangle to paintShape. Saving writes function code 0x41B with the corners in reverse
 * order, y before x in each pair.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Rectangle extends GDI2Command {
    int x1;
    int y1;
    int x2;
    int y2;
    public GDI2Rectangle(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
    public void paint(Graphics2D g2, GDI2State state) {
        Rectangle scalerect = getScaledRectangle(state);
        paintShape(scalerect, g2, state);
    }
    protected Rectangle getScaledRectangle(GDI2State state) {
        return getScaledRectangle(x1, y1, x2, y2, state);
    }
    public static Rectangle createRectangle(int x1, int y1, int x2, int y2) {
        // Each extent is abs(x2 - x1 - 1), so the far corner is treated as exclusive. Corners
        // (10,10) and (31,21) give a Rectangle at (10,10) that is 20 wide and 10 high.
        return new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1 - 1), Math.abs(y2 - y1 - 1));
    }
    /**
     * Both corners are scaled before they are normalised, so a mapping that flips an axis still
     * yields a Rectangle with its origin at the smaller device coordinate.
     */
    public static Rectangle getScaledRectangle(int x1, int y1, int x2, int y2, GDI2State state) {
        int x1scaled = state.getX(x1);
        int y1scaled = state.getY(y1);
        int x2scaled = state.getX(x2);
        int y2scaled = state.getY(y2);
        return createRectangle(x1scaled, y1scaled, x2scaled, y2scaled);
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x41B);
        out.writeShort(y2);
        out.writeShort(x2);
        out.writeShort(y1);
        out.writeShort(x1);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 7 words is 3 header words plus the four corner coordinates.
		out.write(WMF2Object.getBytesFromInt(7));
		out.write(WMF2Object.getBytesFromShort(0x41B));
		out.write(WMF2Object.getBytesFromShort(y2));
		out.write(WMF2Object.getBytesFromShort(x2));
		out.write(WMF2Object.getBytesFromShort(y1));
		out.write(WMF2Object.getBytesFromShort(x1));
	}
}
