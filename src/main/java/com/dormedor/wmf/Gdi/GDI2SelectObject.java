package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The SELECTOBJECT specifies a graphic object in the graphics device interface object table as the current object. 
 * The graphic object can be used to perform a drawing operations.
*/
class GDI2SelectObject extends GDI2Command {

    /**
     * This is the position in the object table kept by GDI2State. saveCommand writes it as a
     * 16-bit value, so only its low 16 bits are kept.
     */
    int index;

    /** Constructs a GDI2SelectObject object
     */
    public GDI2SelectObject(int index) {
        this.index = index;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.selectObject(index, graphics);
    }

    /** Saves the value of this GDI2SelectObject command in the DataOutputStream file */
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x012D);
		
		// gdiobject index
		file.writeShort(index);
    }
    
    /**
     * The record size is 4 words: 2 for the size, 1 for the function and 1 for the index.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// record size
	file.write(WMF2Object.getBytesFromInt(4));
	
	// record function
	file.write(WMF2Object.getBytesFromShort(0x012D));
	
	// gdiobject index
	file.write(WMF2Object.getBytesFromShort(index));
	}

}
