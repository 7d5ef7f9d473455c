package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The SETPIXEL record sets the pixel at the specified coordinates to the specified color. 
 * Coordinates must specify a point within the current clipping region.
 */
class GDI2SetPixel extends GDI2Command {

    int x;
    int y;
    /**
     * saveCommand writes the color blue first in three 16-bit words, and the createFile output
     * uses red, green, blue and a zero byte.
     */
    Color color;

    /** Constructs a GDI2SetPixel object
     */
    public GDI2SetPixel(int x, int y, Color color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        // The color stays set on the graphics after this command; nothing restores the previous
        // color.
        graphics.setColor(color);
        // The logical coordinates are mapped through the state first, and the 1 by 1 rectangle
        // covers one unit in the graphics' own space.
        graphics.fillRect(gdi2State.getX(x), gdi2State.getY(y),1,1);
    }


    /** Saves the value of this GDI2SetPixel command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {        
		// record function
		file.writeShort(0x041F);
		// color, blue first
		file.writeShort(color.getBlue());
        file.writeShort(color.getGreen());
        file.writeShort(color.getRed());
        //  16-bit Y-coordinate of the pixel
        file.writeShort(y);
		//  16-bit X-coordinate of the pixel
		file.writeShort(x);

    }

    /**
     * The record size is 7 words: 2 for the size, 1 for the function, 2 for the color, and 1 each
     * for y and x, with y written first.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(7));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x041F));
	// color, red first
	file.writeByte(color.getRed());
    file.writeByte(color.getGreen());
    file.writeByte(color.getBlue());
    file.writeByte(0);
    //  16-bit Y-coordinate of the pixel
    file.write(WMF2Object.getBytesFromShort(y));
	//  16-bit X-coordinate of the pixel
    file.write(WMF2Object.getBytesFromShort(x));
	}

}
