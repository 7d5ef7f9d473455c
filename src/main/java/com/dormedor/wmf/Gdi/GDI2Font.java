package com.dormedor.wmf.Gdi;

import java.awt.Font;
import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Logical font of a metafile (META_CREATEFONTINDIRECT). Selecting it sets the Graphics2D font,
 * sized through the current mapping; GDI2TextOut draws underline, strike-out and rotation from the
 * values kept here.
 */
public class GDI2Font extends GDI2Object {

    public static final int FW_BOLD = 600;

    /*
    Height
    Character height in logical units; a negative value means the same size.
    */
    int height;
    /*
    Escapement
    Angle of the text line in tenths of a degree, counter-clockwise from the x axis.
    */
    int escapement;
    int weight;
    boolean italic;
    boolean underline;
    boolean strikeout;
    byte pitchAndFamily;
    String faceName;

    public GDI2Font(int height, int escapement, int weight, boolean italic, boolean underline,
            boolean strikeout, byte pitchAndFamily, String faceName) {
        super();
        this.height = height;
        this.escapement = escapement;
        this.weight = weight;
        this.italic = italic;
        this.underline = underline;
        this.strikeout = strikeout;
        this.pitchAndFamily = pitchAndFamily;
        this.faceName = faceName == null ? "" : faceName;
    }

    /**
     * The size passes through state.getHeight, so the same font can come out at another size
     * after the mapping changes.
     */
    public void selectObject(Graphics2D g2, GDI2State state) {
        int size = Math.abs(state.getHeight(height));
        if (size == 0) {
            size = 12;
        }
        int style = Font.PLAIN;
        if (weight >= FW_BOLD) {
            style |= Font.BOLD;
        }
        if (italic) {
            style |= Font.ITALIC;
        }
        g2.setFont(new Font(getJavaFontName(), style, size));
        state.setCurrentFont(this);
    }

    /**
     * An empty face name falls back on the family in the high nibble of pitchAndFamily.
     */
    protected String getJavaFontName() {
        if (faceName.length() > 0) {
            return faceName;
        }
        switch (pitchAndFamily & 0xF0) {
            case 0x10: /* FF_ROMAN */
                return "Serif";
            case 0x20: /* FF_SWISS */
                return "SansSerif";
            case 0x30: /* FF_MODERN */
                return "Monospaced";
            default:
                return "Dialog";
        }
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isStrikeOut() {
        return strikeout;
    }

    /**
     * Graphics2D.rotate turns clockwise on screen, escapement counter-clockwise.
     */
    public double getRotationAngle() {
        if (escapement == 0) {
            return 0.0;
        }
        return -escapement * Math.PI / 1800.0;
    }

    /**
     * Stroke width of underline and strike-out, in logical units.
     */
    public int getLineWidth() {
        return Math.max(1, Math.abs(height) / 15);
    }

    public void saveCommand(DataOutputStream out) throws IOException {
        out.writeShort(763);
        out.writeShort(height);
        out.writeShort(0);              // width
        out.writeShort(escapement);
        out.writeShort(escapement);     // orientation
        out.writeShort(weight);
        out.writeByte(italic ? 1 : 0);
        out.writeByte(underline ? 1 : 0);
        out.writeByte(strikeout ? 1 : 0);
        out.writeInt(0);                // charset, out precision, clip precision, quality
        out.writeByte(pitchAndFamily);
        out.write(faceName.getBytes());
        out.writeByte(0);
    }

    public void saveCommandForCreateFile(DataOutputStream out) throws IOException {
        byte[] name = faceName.getBytes();
        // The name with its NUL is padded to a whole number of words.
        int nameBytes = name.length + 1;
        int padded = (nameBytes + 1) / 2 * 2;
        out.write(WMF2Object.getBytesFromInt(3 + 9 + padded / 2));
        out.write(WMF2Object.getBytesFromShort(0x02FB));
        out.write(WMF2Object.getBytesFromShort(height));
        out.write(WMF2Object.getBytesFromShort(0));          // width
        out.write(WMF2Object.getBytesFromShort(escapement));
        out.write(WMF2Object.getBytesFromShort(escapement)); // orientation
        out.write(WMF2Object.getBytesFromShort(weight));
        out.writeByte(italic ? 1 : 0);
        out.writeByte(underline ? 1 : 0);
        out.writeByte(strikeout ? 1 : 0);
        out.writeByte(0);   // charset
        out.writeByte(0);   // out precision
        out.writeByte(0);   // clip precision
        out.writeByte(0);   // quality
        out.writeByte(pitchAndFamily);
        out.write(name);
        out.writeByte(0);
        if (padded > nameBytes) {
            out.writeByte(0);
        }
    }
}
