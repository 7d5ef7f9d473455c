package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/** Sets the number of GDI2 objects in the playback state.
 */
public class GDI2SetGDI2ObjectCount extends GDI2Command {

    /**
     * saveCommand writes this as a 32-bit int, but the createFile output writes it as a short, so
     * the two outputs differ in width.
     */
    int count;

    /** Constructs a GDI2SetGDI2ObjectCount object
     */
    public GDI2SetGDI2ObjectCount(int count) {
        this.count = count;
    }

    /** Sets the paint attributes in the <code>Graphic2D</code> instance graphics
     * @param graphics  the <code>Graphic2D</code> instance
     * @param gdi2State  the <code>GDI2State</code> instance
     */
    public void paint(Graphics2D graphics, GDI2State gdi2State) {
        gdi2State.setGDI2ObjectCount(count);
    }

    /** Saves the value of this GDI2SetGDI2ObjectCount command in the DataOutputStream file*/
    protected void saveCommand(DataOutputStream file)
        throws IOException
    {
		// GDI2Object count
		file.writeInt(count);

    }
    
    /**
     * Unlike the other commands, no record size or function word comes before the value.
     */
    protected void saveCommandForCreateFile(DataOutputStream file)
    throws IOException
	{
	// GDI2Object count
    file.write(WMF2Object.getBytesFromShort(count));
	}
}
