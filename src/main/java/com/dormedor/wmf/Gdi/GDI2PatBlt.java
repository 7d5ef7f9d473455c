/*
 * Fills a rectangle according to a raster-operation code and writes it as a record with function
 * code 0x61D. The constructor turns a width and height into the corner form kept by GDI2Rectangle,
 * and saving turns the corners back into the same extents. Painting scales the corners through the
 * shared GDI2State. It then picks a fill by rop: fixed black or white, the current brush, or a
 * temporary invert or XOR composite that is reset afterwards.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2PatBlt extends GDI2Rectangle {
    int rop;
    public GDI2PatBlt(int x, int y, int width, int height, int rop) {
        // Adding 1 offsets the -1 that createRectangle and the save methods subtract. For example,
        // x=10 and width=20 store x2=31, and saveCommand writes 31-10-1=20 again.
        super(x, y, x + width + 1, y + height + 1);
        this.rop = rop;
    }
    public void paint(Graphics2D g2, GDI2State state) {
        Rectangle scalerect = getScaledRectangle(state);
        switch (rop) {
            case 0x42: // BLACKNESS
                g2.setColor(Color.black);
                g2.fillRect(scalerect.x, scalerect.y, scalerect.width, scalerect.height);
                break;
            case 0xF00021: // PATCOPY
                // The current brush is selected onto g2 first, so the fill uses its settings and
                // not whatever was set by an earlier command.
                state.getCurrentBrush().selectObject(g2, state);
                g2.fillRect(scalerect.x, scalerect.y, scalerect.width, scalerect.height);
                break;
            case 0xFB0A09: // PATPAINT
                break;
            case 0xFF0062: // WHITENESS
                g2.setColor(Color.white);
                g2.fillRect(scalerect.x, scalerect.y, scalerect.width, scalerect.height);
                break;
            default: {
                // The composite is saved here and restored after the fill, so the ROP composite
                // affects only this rectangle and not later drawing.
                Composite old = g2.getComposite();
                switch (rop) {
                    case 0x550009: // DSTINVERT, simulated with R2_NOT
                        g2.setComposite(new ROP2Composite(6));
                        break;
                    case 0x5A0049: // PATINVERT, simulated with R2_XORPEN
                        state.getCurrentBrush().selectObject(g2, state);
                        g2.setComposite(new ROP2Composite(7));
                        break;
                    // Any other code reaches this branch and fills with g2's current paint and
                    // composite unchanged.
                    default:
                        break;
                }
                g2.fillRect(scalerect.x, scalerect.y, scalerect.width, scalerect.height);
                g2.setComposite(old);
                break;
            }
        }
    }
    protected void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x61D);
        out.writeInt(rop);
        // Height and then width are recovered from the stored corners by undoing the +1 that the
        // constructor added.
        out.writeShort(y2 - y1 - 1);
        out.writeShort(x2 - x1 - 1);
        out.writeShort(y1);
        out.writeShort(x1);
    }

	protected void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// Record size: 3 header words plus a 2-word raster op and 4 one-word parameters gives 9.
		out.write(WMF2Object.getBytesFromInt(9));
		out.write(WMF2Object.getBytesFromShort(0x61D));
		out.write(WMF2Object.getBytesFromInt(rop));
		out.write(WMF2Object.getBytesFromShort(y2 - y1 - 1));
		out.write(WMF2Object.getBytesFromShort(x2 - x1 - 1));
		out.write(WMF2Object.getBytesFromShort(y1));
		out.write(WMF2Object.getBytesFromShort(x1));
	}
}
