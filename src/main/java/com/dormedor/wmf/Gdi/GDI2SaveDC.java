/*
 * Asks GDI2State to save the current drawing state, so that a later GDI2RestoreDC can return to
 * it. The record is only function code 0x1E, with no parameters.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2SaveDC extends GDI2Command {
    public void paint(Graphics2D g2, GDI2State state) {
        state.saveDC();
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x1E);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 3 words is the header alone.
		out.write(WMF2Object.getBytesFromInt(3));
		out.write(WMF2Object.getBytesFromShort(0x1E));
	}
}
