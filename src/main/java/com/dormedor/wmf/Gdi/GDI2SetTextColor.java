package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** This record defines the text color in the playback device context.
*/
class GDI2SetTextColor extends GDI2Command {

    Color textcolor;

    /** Constructs a GDI2SetTextColor object
     */
    public GDI2SetTextColor(Color textcolor) {
        this.textcolor = textcolor;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // Only the state changes here; the Graphics2D is left as it is.
        gdi2State.setTextColor(textcolor);
    }

    /** Saves the value of this GDI2SetTextColor command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x0209);
		
		// This format uses a full 16-bit word for each channel, red first, so the color takes six
		// bytes.
		file.writeShort(textcolor.getRed());
        file.writeShort(textcolor.getGreen());
        file.writeShort(textcolor.getBlue());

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
	file.write(WMF2Object.getBytesFromShort(0x0209));
	
	// textcolor
	file.writeByte(textcolor.getRed());
    file.writeByte(textcolor.getGreen());
    file.writeByte(textcolor.getBlue());
    file.writeByte(0);
	}

}
