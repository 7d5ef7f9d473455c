package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** This record defines the background color in the playback device context.
*/
class GDI2SetBKColor extends GDI2Command {
     
    Color bkcolor;

    /** Constructs a GDI2SetBKColor object
     */
    public GDI2SetBKColor(Color bkcolor) {
        this.bkcolor = bkcolor;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // Only the state changes here; the Graphics2D is left as it is.
        gdi2State.setBKColor(bkcolor);
    }

    /** Saves the value of this GDI2SetBKColor command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x0201);
		
		// bk color
		file.writeShort(bkcolor.getRed());
        // This format uses a full 16-bit word for each channel, red first, so the color takes six
        // bytes.
        file.writeShort(bkcolor.getGreen());
        file.writeShort(bkcolor.getBlue());
    }

    /**
     * The record size is 5 words: 2 for the size, 1 for the function and 2 for the four color
     * bytes (red, green, blue and a zero byte).
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(5));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x0201));
	
	// bk color
	file.writeByte(bkcolor.getRed());
    file.writeByte(bkcolor.getGreen());
    file.writeByte(bkcolor.getBlue());
    file.writeByte(0);
	}

}
