package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** This record defines the mapping mode in the device context. The mapping mode defines the unit of measure 
 * used to transform page-space units into device-space units, and defines the orientation of the device's 
 * x- and y-axes. The mapping mode also defines an extra transformation from application specified page units
 * to physical units.
 */
class GDI2SetMapMode extends GDI2Command {

    /**
     * The mapping mode is a raw number, passed to the state and saved without a range check;
     * saveCommand keeps only its low 16 bits.
     */
    int mapmode;

    /** Constructs a GDI2SetMapMode object
     */
    public GDI2SetMapMode(int mode) {
        mapmode = mode;
    }


    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // Only the state changes here; how the mode affects later coordinates is left to
        // GDI2State.
        gdi2State.setMapMode(mapmode);
    }

    /** Saves the value of this GDI2SetMapMode command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x0103);
		
		// mapmode
		file.writeShort(mapmode);

    }
    
    /**
     * The record size is 4 words: 2 for the size, 1 for the function and 1 for the mode.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(4));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x0103));
	
	// mapmode
	file.write(WMF2Object.getBytesFromShort(mapmode));
	}
}
