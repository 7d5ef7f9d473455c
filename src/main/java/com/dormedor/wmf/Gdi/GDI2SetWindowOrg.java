package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/**  This record specifies the window origin for the playback device context. 
 * After the window origin has been set, subsequent graphics device interface
 * (GDI2) functions that specify points use the new origin. The new origin of the window
 * is offset from the previous window origin by (x- delta X, y- delta Y) logical units,
 * where (delta X, delta Y) is the previous origin. (This origin is set either by a previous
 * SETWINDOWORGEX record or the window origin (0,0) if no prior SETWINDOWORGEX
 * record exists.)
 */
class GDI2SetWindowOrg extends GDI2Command {

    /**
     * The origin is passed to the state as given. Both save formats write y before x, and
     * saveCommand keeps only the low 16 bits of each.
     */
    int x;
    int y;

    /** Constructs a GDI2SetWindowOrg object
     */
    public GDI2SetWindowOrg(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.setWindowOrg(x, y);
    }

    /** Saves the value of this GDI2SetWindowOrg command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x020B);
		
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
	file.write(WMF2Object.getBytesFromShort(0x020B));
	
	// y
	file.write(WMF2Object.getBytesFromShort(y));
	
	// x
	file.write(WMF2Object.getBytesFromShort(x));
	}

}
