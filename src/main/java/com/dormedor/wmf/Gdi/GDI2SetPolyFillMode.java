package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The SetPolyFillMode record defines the polygon fill mode for graphics device interface (GDI2) functions that fill polygons.
*/
class GDI2SetPolyFillMode extends GDI2Command {

    /**
     * The fill mode is a raw number, stored without a range check; saveCommand keeps only its low
     * 16 bits.
     */
    int polyfillmode;

    /** Constructs a GDI2SetPolyFillMode object
     */
    public GDI2SetPolyFillMode(int polyfillmode) {
        this.polyfillmode = polyfillmode;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // Only the state changes here; the Graphics2D is left as it is.
        gdi2State.setPolyFillMode(polyfillmode);
    }

    /** Saves the value of this GDI2SetPolyFillMode command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x0106);
		
		// poly fill mode
		file.writeShort(polyfillmode);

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
	file.write(WMF2Object.getBytesFromShort(0x0106));
	
	// poly fill mode
	file.write(WMF2Object.getBytesFromShort(polyfillmode));
	}
}
