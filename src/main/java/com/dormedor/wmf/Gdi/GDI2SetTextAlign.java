package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The GdiSetTextAlign record describes the alignment of a specified text. 
 * Text can be aligned either horizontally or vertically.
 */
class GDI2SetTextAlign extends GDI2Command {

    /**
     * The alignment flags are stored and saved as given; saveCommand keeps only their low 16 bits.
     */
    int textalign;

    /** Constructs a GDI2SetTextAlign object
     */
    public GDI2SetTextAlign(int textalign) {
        this.textalign = textalign;
    }


    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // Only the state changes here; the Graphics2D is left as it is.
        gdi2State.setTextAlign(textalign);
    }

    /** Saves the value of this GDI2SetTextAlign command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x012E);
		
		// textalign
		file.writeShort(textalign);

    }
    
    /**
     * The record size is 4 words: 2 for the size, 1 for the function and 1 for the flags.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(4));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x012E));
	
	// textalign
	file.write(WMF2Object.getBytesFromShort(textalign));
	}

}
