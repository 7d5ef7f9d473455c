package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** The SCALEWINDOWEXT record scales the current window extent by the ratios xnom/xdenom and ynom/ydenom.
 */
class GDI2ScaleWindowExt extends GDI2Command {
    /**
     * Each ratio is numerator over denominator; for example xnom 1 and xdenom 2 halves a window x
     * extent of 1000 to 500. Both save methods write the four values in reverse order: ydenom,
     * ynom, xdenom, xnom. The createFile record size of 7 counts 16-bit words: 2 for the size, 1
     * for the function and 4 for the values.
     */
    int xnom;
    int xdenom;
    int ynom;
    int ydenom;

    /** Constructs a GDI2ScaleWindowExt object
     */
    public GDI2ScaleWindowExt(int xnom, int xdenom, int ynom, int ydenom) {
        this.xnom = xnom;
        this.xdenom = xdenom;
        this.ynom = ynom;
        this.ydenom = ydenom;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {        
        // No zero-denominator check is made here, so the four values reach the state as given.
        gdi2State.scaleWindowExt(xnom, xdenom, ynom, ydenom);
    }

    /** Saves the value of this GDI2ScaleWindowExt command in the DataOutputStream file */
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
        // record function
        file.writeShort(0x0400);
        
        // DenomY
        file.writeShort(ydenom);
        
        // NumY
        file.writeShort(ynom);
        
        // DenomX
        file.writeShort(xdenom);
        
        // NumX
        file.writeShort(xnom);
    }

    /** Saves the value of this GDI2ScaleWindowExt command in the DataOutputStream file for createFile()*/
    protected void saveCommandForCreateFile(DataOutputStream file)
        throws IOException
    {
	// record size
    	file.write(WMF2Object.getBytesFromInt(7));
        
        // record function
    	file.write(WMF2Object.getBytesFromShort(0x0410));
                
        // DenomY
    	file.write(WMF2Object.getBytesFromShort(ydenom));
        
        // NumY
    	file.write(WMF2Object.getBytesFromShort(ynom));
        
        // DenomX
    	file.write(WMF2Object.getBytesFromShort(xdenom));
        
        // NumX
    	file.write(WMF2Object.getBytesFromShort(xnom));
    }
}
