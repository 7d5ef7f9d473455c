/*
 * Describes a pen by its style, logical width and color. It turns the pen into a Java2D stroke
 * when the pen is selected, and writes it as a record with function code 0x2FA. selectObject
 * rebuilds the stroke on every call, because the width is scaled by GDI2State.getWidth and so
 * depends on the current mapping. It then sets the stroke and color on g2 and records itself as
 * the state's current pen. The static createBasicStroke maps each style to a dash pattern and can
 * be used without a pen instance.
 */
package com.dormedor.wmf.Gdi;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

public class GDI2Pen extends GDI2Object {

    public static final int PS_SOLID       = 0;
    public static final int PS_DASH        = 1;/* -------  */
    public static final int PS_DOT         = 2;/* .......  */
    public static final int PS_DASHDOT     = 3;/* _._._._  */
    public static final int PS_DASHDOTDOT  = 4;/* _.._.._  */
    public static final int PS_NULL        = 5;
    public static final int PS_INSIDEFRAME = 6;
    /*
    Style
    Specifies the pen style, one of the PS_ constants.
    */
    int style = 0;/* A solid pen is used. */
    /*
    Width
    Specifies the width of the pen, in logical units.
    */
    int thickness = 1;
    /*
    Color
    Specifies the pen color.
    */
    Color color;

    /**
     * Set by checkGDI2State; it stays null until the first selectObject call.
     */
    private BasicStroke stroke;

    public GDI2Pen(int style, int thickness, Color color) {
        super();
        this.thickness = thickness;
        this.style = style;
        this.color = color;
    }

    public void selectObject(Graphics2D g2, GDI2State state){
        // This must run before setStroke, so that g2 gets a stroke sized for the current state and
        // not one left over from an earlier mapping.
        checkGDI2State(state);
        g2.setStroke(stroke);
        g2.setColor(color);
        state.setCurrentPen(this);
    }

    protected void checkGDI2State(GDI2State state){
        stroke = createBasicStroke(getStyle(), getThickness(state));
    }

    public int getThickness(GDI2State state){
        return state.getWidth(thickness);
    }

    public int getStyle(){
        return style;
    }

    public void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(0x2FA);
        out.writeShort(style);
        out.writeShort(thickness);
        out.writeShort(color.getRed());
        out.writeShort(color.getGreen());
        out.writeShort(color.getBlue());
    }

	public void saveCommandForCreateFile(DataOutputStream out) throws IOException {
		// The size of 8 words is 3 header words, style, width, a zero word, and two words that
		// hold red, green, blue and a reserved zero byte.
		out.write(WMF2Object.getBytesFromInt(8));
		out.write(WMF2Object.getBytesFromShort(0x2FA));
		out.write(WMF2Object.getBytesFromShort(style));
		out.write(WMF2Object.getBytesFromShort(thickness));
		out.write(WMF2Object.getBytesFromShort(0));
		// Each color component is a single byte here, while saveCommand writes each one as a full
		// 16-bit short.
		out.writeByte(color.getRed());
		out.writeByte(color.getGreen());
		out.writeByte(color.getBlue());
		out.writeByte(0);	//	reserved
	}

    public static BasicStroke createBasicStroke(int style, int penwidth) {
        // Dash patterns apply only to widths of 1 or less. A wider pen that is neither null nor
        // inside-frame becomes solid, so PS_DOT with width 3 draws a solid 3-unit line.
        if (penwidth > 1 && style != PS_NULL && style != PS_INSIDEFRAME) {
            style = PS_SOLID;
        }
        switch (style) {
            case PS_DASH:   /* -------  */
            {
                float dash[] = {10.0f, 8.0f};
                return new BasicStroke(penwidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
            }
            case PS_DOT:    /* .......  */
            {
                float dot[] = {2.0f, 4.0f};
                return new BasicStroke(penwidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, dot, 0.0f);
            }
            case PS_DASHDOT: { /* _._._._  */
                float dashdot[] = {10.0f, 8.0f, 2.0f, 8.0f};
                return new BasicStroke(penwidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, dashdot, 0.0f);
            }
            case PS_DASHDOTDOT: { /* _.._.._  */
                float dashdotdot[] = {10.0f, 4.0f, 2.0f, 4.0f, 2.0f, 4.0f};
                // The miter limit of 0 is accepted only because the join is JOIN_ROUND.
                // BasicStroke rejects a miter limit below 1 when the join is JOIN_MITER.
                return new BasicStroke(penwidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 0.0f, dashdotdot, 0.0f);
            }
            case PS_NULL: {
                // A zero-length dash is followed by a 1e20 gap, and a phase of 1 starts the
                // pattern inside that gap. A line drawn with this stroke therefore shows nothing,
                // even though a zero width alone would still draw a thin line.
                float nullpen[] = {0.0f, 1.0E20f};
                return new BasicStroke(0.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, nullpen, 1.0f);
            }
            case PS_INSIDEFRAME: {
                // Inside-frame keeps the BasicStroke defaults (square cap, miter join), not the
                // round cap that the other styles use.
                return new BasicStroke(penwidth);
            }
            case PS_SOLID:
            default:
                // Solid, and any unknown style, gets a continuous line with round caps.
                return new BasicStroke(penwidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f);
        }
    }

    public Color getColor() {
        return color;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
