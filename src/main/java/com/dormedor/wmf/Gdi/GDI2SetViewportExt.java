package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** This records defines the x- and y-extents of the viewport for the playback device context. 
 * The x and y extent values must not be zero.
 */
class GDI2SetViewportExt extends GDI2Command {

    /**
     * There is no zero check here, so the values reach the state as given; saveCommand keeps only
     * the low 16 bits of each.
     */
    int width;
    int height;

    /** Constructs a GDI2SetViewportExt object
     */
    public GDI2SetViewportExt(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.setViewportExt(width, height);
    }

    /** Saves the value of this GDI2SetViewportExt command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x020E);
		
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
	file.write(WMF2Object.getBytesFromShort(0x020E));
	
	// height
	file.write(WMF2Object.getBytesFromShort(height));
	
	// width
	file.write(WMF2Object.getBytesFromShort(width));
	}

}
