/*
 * A Hashtable that stores fill-effect settings under fixed string keys, with typed getters and
 * setters. Each getter returns a default when its key is absent. setEffectsPropertiesAtTarget
 * copies the settings onto another instance through these same accessors.
 */
package jchart.shapestyle;

import java.awt.Color;
import java.awt.Image;
import java.util.Hashtable;

public class FillEffectProperties extends Hashtable {
    public void setEffects(byte effects) {
        put("BY_EFFECTS", new Byte(effects));
    }
    /**
     * When no effects value has been stored, this returns 1, not 0.
     */
    public byte getEffects() {
        Object obj = get("BY_EFFECTS");
        if (obj != null) return ((Byte)obj).byteValue();
        return 1;
    }
    public void setBackColor(Color backColor) {
        // A null argument is ignored rather than stored, so once a color is set it cannot be
        // cleared through this setter. The same holds for the fore color, image and image name
        // setters.
        if (backColor != null) put("I_BACKCOLOR", backColor);
    }
    public Color getBackColor() {
        Object obj = get("I_BACKCOLOR");
        if (obj != null) return (Color)obj;
        return null;
    }
    public void setForeColor(Color foreColor) {
        if (foreColor != null) put("I_FORECOLOR", foreColor);
    }
    public Color getForeColor() {
        Object obj = get("I_FORECOLOR");
        if (obj != null) return (Color)obj;
        return null;
    }
    public void setEffectImage(Image effectImage) {
        if (effectImage != null) put("IMG_EFFECTIMAGE", effectImage);
    }
    public Image getEffectImage() {
        Object obj = get("IMG_EFFECTIMAGE");
        if (obj != null) return (Image)obj;
        return null;
    }
    /**
     * This is the only way to remove a stored image, because setEffectImage ignores null.
     */
    public void clearEffectImage() {
        remove("IMG_EFFECTIMAGE");
    }
    public void setEffectImageName(String effectImageName) {
        if (effectImageName != null) put("S_EFFECTIMAGENAME", effectImageName);
    }
    public String getEffectImageName() {
        Object obj = get("S_EFFECTIMAGENAME");
        // Returns the stored object's string form, via String.valueOf.
        if (obj != null) return String.valueOf(obj);
        return null;
    }
    public void setEffectImageType(byte effectImageType) {
        put("BY_EFFECTIMAGETYPE", new Byte(effectImageType));
    }
    public byte getEffectImageType() {
        Object obj = get("BY_EFFECTIMAGETYPE");
        if (obj != null) return ((Byte)obj).byteValue();
        // When no type is stored, this falls back to IMAGE_TYPE_UNKNOWN (-1).
        return FillEffect.IMAGE_TYPE_UNKNOWN;
    }
    /**
     * Because the color, image and name setters skip nulls, an absent entry here leaves the
     * target's existing entry untouched. Effects and image type are always written, using the
     * defaults 1 and -1 when absent. The same target is returned for chaining.
     */
    public FillEffectProperties setEffectsPropertiesAtTarget(FillEffectProperties target) {
        target.setEffects(getEffects());
        target.setBackColor(getBackColor());
        target.setForeColor(getForeColor());
        target.setEffectImage(getEffectImage());
        target.setEffectImageName(getEffectImageName());
        target.setEffectImageType(getEffectImageType());
        return target;
    }
    public void printProperties() {
        
    }
}
