package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The SELECTCLIPREGION record. On playback the current clipping region is removed.
*/
class GDI2SelectClipRgn extends GDI2Command {

    /**
     * Only the save methods use this; playback ignores it.
     */
    int index;

    /** Constructs a GDI2SelectClipRgn object
     */
    public GDI2SelectClipRgn(int index) {
        this.index = index;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // The state and the graphics are both cleared, so later commands that read the state see
        // the same unclipped area as the Graphics2D.
        gdi2State.setClipRegion(null);
        graphics.setClip(null);
    }

    /** Saves the value of this GDI2SelectClipRgn command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x012C);
		
		// rgn index
		file.writeShort(index);
    }
    
    /**
     * The record size is 4 words: 2 for the size, 1 for the function and 1 for the index.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
    {
	// record size
	file.write(WMF2Object.getBytesFromInt(4));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x012C));
	
	// rgn index
	file.write(WMF2Object.getBytesFromShort(index));
}

}
