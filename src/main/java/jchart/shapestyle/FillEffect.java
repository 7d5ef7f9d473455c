/*
 * Holds the settings of one shape fill: foreground and background colors, an effect type code, and
 * an optional image with its type code, directory and name. ShapeStyle owns one instance. It reads
 * the colors, image and type when painting, and copies the instance through create.
 */
package jchart.shapestyle;

import java.awt.Color;
import java.awt.Image;

public class FillEffect {
    private Color backColor;
    private Color foreColor;
    /**
     * Stays 0 from the constructor until set. ShapeStyle treats the value as a FillEffects type
     * code.
     */
    private byte fillEffectType;
    private Image image;
    /**
     * Not set in the constructor, so a new instance reports 0, the IMAGE_TYPE_JPEG code, until a
     * type is set.
     */
    private byte imageType;
    private String imageDir;
    private String imageName; 
    public static final byte IMAGE_TYPE_UNKNOWN = -1;
    public static final byte IMAGE_TYPE_JPEG = 0;
    public static final byte IMAGE_TYPE_GIF = 1;
    public static final byte IMAGE_TYPE_PNG = 2;
    public static final byte IMAGE_TYPE_WMF = 3;
    public static final byte IMAGE_TYPE_BMP = 4;
    public FillEffect() {
        foreColor = Color.black;
        backColor = Color.white;
        fillEffectType = 0;
    }
    /**
     * Builds new Color objects from the ARGB value with the alpha flag set, so the copy keeps
     * transparency. A null color is left at the constructor default of black or white rather than
     * null. The Image object itself is shared with the copy, not duplicated.
     */
    public FillEffect create() {
        FillEffect value = new FillEffect();
        if (this.foreColor != null) value.foreColor = new Color(this.foreColor.getRGB(), true);
        if (this.backColor != null) value.backColor = new Color(this.backColor.getRGB(), true);
        value.image = this.image;
        value.imageType = this.imageType;
        value.imageDir = this.imageDir;
        value.imageName = this.imageName;
        value.fillEffectType = this.fillEffectType;
        return value;
    }
    public byte getFillEffectType() {
        return this.fillEffectType;
    }
    public void setFillEffectType(byte effectType) {
        this.fillEffectType = effectType;
    }
    public Image getFillEffectImage() {
        return this.image;
    }
    /**
     * A non-null image nulls both colors, so image and color fills do not coexist. Passing null
     * clears the image but leaves the colors as they are.
     */
    public void setFillEffectImage(Image image) {
        this.image = image;
        if (this.image != null) {
            setForeColor(null);
            setBackColor(null);
        }
    }
    public void setForeColor(Color color) {
        this.foreColor = color;
    }
    public Color getForeColor() {
        return this.foreColor;
    }
    public Color getBackColor() {
        return this.backColor;
    }
    public void setBackColor(Color color) {
        this.backColor = color;
    }
    public byte getFillEffectImageType() {
        return this.imageType;
    }
    public void setFillEffectImageType(byte imageType) {
        this.imageType = imageType;
    }
    public String getFillEffectImageDirectory() {
        return this.imageDir;
    }
    public void setFillEffectImageDirectory(String dir) {
        this.imageDir = dir;
    }
    public String getFillEffectImageName() {
        return this.imageName;
    }
    public void setFillEffectImageName(String name) {
        this.imageName= name;
    }
}
