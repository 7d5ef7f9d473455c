package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/**  Defines the x- and y-extents of the window in the playback device context.
 * The units are the logical units defined by previous graphics device interface (GDI)
 * functions that specify mapping modes. The x- and y-extents of the window must
 * not be equal to zero.
 */
class GDI2SetWindowExt extends GDI2Command {

    /**
     * There is no zero check here, so the extents reach the state as given; saveCommand keeps only
     * the low 16 bits of each.
     */
    int width;
    int height;

    /** Constructs a GDI2SetWindowExt object
     */
    public GDI2SetWindowExt(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.setWindowExt(width, height);
    }

    /** Saves the value of this GDI2SetWindowExt command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x020C);
		
		// height
		file.writeShort(height);
		
		// width
		file.writeShort(width);

    }
    
    /**
     * The record size is 5 words: 2 for the size, 1 for the function, and 1 each for height and
     * width. Both save formats write the height before the width.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(5));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x020C));
	
	// height
	file.write(WMF2Object.getBytesFromShort(height));
	
	// width
	file.write(WMF2Object.getBytesFromShort(width));
	}

}
