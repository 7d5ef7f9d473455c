package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** This record defines the background mix mode in the playback device context. The background mix mode is used 
 * with text, hatched brushes, and pens that are not geometric and not solid-line.
 */
class GDI2SetBKMode extends GDI2Command {

    /**
     * The mode is a raw value, stored without a range check; saveCommand keeps only its low 16
     * bits.
     */
    int bkmode;

    /** Constructs a GDI2SetBKMode object
     */
    public GDI2SetBKMode(int bkmode) {
        this.bkmode = bkmode;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // Only the state changes here; the Graphics2D is left as it is.
        gdi2State.setBKMode(bkmode);
    }

    /** Saves the value of this GDI2SetBKMode command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x0102);
		
		// bk mode
		file.writeShort(bkmode);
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
	file.write(WMF2Object.getBytesFromShort(0x0102));
	
	// bk mode
	file.write(WMF2Object.getBytesFromShort(bkmode));
	}

}
