/*
 * Returns to a saved drawing state: GDI2State.restoreDC receives the index. The restored clip
 * region and raster operation are then pushed onto g2, because they live on the Graphics2D, which
 * the state change by itself does not update. The record is function code 0x127 plus the index.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2RestoreDC extends GDI2Command {
    int index;
    public GDI2RestoreDC(int index) {
        this.index = index;
    }
    public void paint(Graphics2D g2, GDI2State state) {
        state.restoreDC(index);
        g2.setClip(state.getClipRegion());
        // reapply the restored raster operation
        GDI2SetROP2.selectROP2(g2, state.getROP2());
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x127);
        out.writeShort(index);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 4 words is 3 header words plus the index.
		out.write(WMF2Object.getBytesFromInt(4));
		out.write(WMF2Object.getBytesFromShort(0x127));
		out.write(WMF2Object.getBytesFromShort(index));
	}
}
