/*
 * Holds one border line as a style code plus an optional color, with value-style comparison and
 * copying.
 */
package garnoria.cellformat;

import java.awt.Color;

public class CellLine {

    private byte style;
    private Color color;

    public CellLine() {
        style = 0;
    }

    public CellLine(byte style, Color color) {
        this.style = style;
        this.color = color;
    }

    /**
     * Style 0 clears the color, so a line set back to style 0 compares equal to new CellLine()
     * whatever color it had before.
     */
    public void setStyle(byte style) {
        this.style = style;
        if (style == 0)
            this.color = null;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public byte getStyle() {
        return style;
    }

    public Color getColor() {
        return color;
    }
    /**
     * Overloads rather than overrides Object.equals, so it runs only when the argument's static
     * type is CellLine. Two lines match when their styles agree and their colors are both null or
     * equal.
     */
    public boolean equals(CellLine otherCL) {
        if (style != otherCL.getStyle())
            return false;
        if (color == null && otherCL.getColor() == null) {
            return true;
        }
        else if (color != null && otherCL.getColor() != null) {
            if (color.equals(otherCL.getColor())) {
                return true;
            }
        }
        return false;
    }
    public CellLine getClone() {
        // Color(int, true) keeps the alpha of the original color in the clone.
        return new CellLine(style, color == null? null : new Color(color.getRGB(), true));
    }


}
