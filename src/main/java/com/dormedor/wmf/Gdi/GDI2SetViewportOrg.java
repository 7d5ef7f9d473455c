package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** This record defines the viewport origin for the playback device context.
 * After the viewport origin has been set, subsequent graphics device interface
 * (GDI2) functions that specify points use the new origin. The new origin of the viewport is
 * offset from the previous viewport origin by (x- delta X, y- delta Y) device units, where (delta X, delta Y)
 * is the previous origin. (This origin is set either by a previous SETVIEWPORTORGEX record
 * or the viewport origin (0,0) if no prior SETVIEWPORTORGEX record exists.)
 */
class GDI2SetViewportOrg extends GDI2Command {

    /**
     * The origin is passed to the state as given. Both save formats write y before x, and
     * saveCommand keeps only the low 16 bits of each.
     */
    int x;
    int y;

    /** Constructs a GDI2SetViewportOrg object
     */
    public GDI2SetViewportOrg(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.setViewportOrg(x, y);
    }

    /** Saves the value of this GDI2SetViewportOrg command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x020D);
		
		// y
		file.writeShort(y);
		
		// x
		file.writeShort(x);

    }
    
    /**
     * The record size is 5 words: 2 for the size, 1 for the function and 1 each for y and x.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(5));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x020D));
	
	// y
	file.write(WMF2Object.getBytesFromShort(y));
	
	// x
	file.write(WMF2Object.getBytesFromShort(x));
	}

}
