package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The SetROP2 record sets the foreground mix mode in the playback device context. 
 * The foreground mix mode defines how colors from the brush or pen and the colors 
 * in the existing bitmap are combined.
*/
class GDI2SetROP2 extends GDI2Command {

    /**
     * The mix mode is a raw number. When it is applied, 13 is handled apart from every other
     * value.
     */
    int rop2;

    /** Constructs a GDI2SetROP2 object
     */
    public GDI2SetROP2(int rop2) {
        this.rop2 = rop2;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.setROP2(rop2);
        // The mode goes both into the state and straight onto the graphics.
        selectROP2(graphics, rop2);
    }
    
    /**
     * This is static, so a mode can be applied to a graphics without a command instance. Every
     * value other than 13, including values out of range, becomes a ROP2Composite.
     */
    public static void selectROP2(Graphics2D graphics, int rop2) {
        if (rop2 == 13) {
            // copy pen: plain paint mode
            graphics.setPaintMode();
        }
        else {
            // other raster operations
            graphics.setComposite(new ROP2Composite(rop2));
        }

    }

    /** Saves the value of this GDI2SetROP2 command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// record function
		file.writeShort(0x0104);
		
		// rop2
		file.writeShort(rop2);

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
	file.write(WMF2Object.getBytesFromShort(0x0104));
	
	// rop2
	file.write(WMF2Object.getBytesFromShort(rop2));
	}

}
