/*
 * Holds enable and selection flags for seven picture toolbar buttons and the chosen image control
 * index. BTN_INSERTPICTURE is handled apart from the rest: setEnableAll always leaves it enabled,
 * and setEnableToolBar ties it to a protection flag instead of isEnable. getClone copies the flags
 * and the index into a new instance.
 */
package com.dormedor.toolbar.properties;

public class ToolBarPictureProperties extends TUIProperty {

    /*
     * values of the buttons.
     */
    public static final byte BTN_INSERTPICTURE = 0;
    public static final byte BTN_IMAGECONTROL = 1;
    public static final byte BTN_MOREBRIGHTNESS = 2;
    public static final byte BTN_LESSBRIGHTNESS = 3;
    public static final byte BTN_CROP = 4;
    public static final byte BTN_TRANSPARENT = 5;
    public static final byte BTN_RESETPICTURE = 6;

    public ToolBarPictureProperties() {
        selectedValues = new boolean[7];
        enabledValues = new boolean[7];
        // init values
        setEnableAll(true);
    }

    /*
     * values of the imageControl button.
     */
    private byte imageControlIndex = -1;

    /**
     * IMAGECONTROL_NONE (-1) is the starting value of imageControlIndex and means no mode is
     * chosen.
     */
    public static final byte IMAGECONTROL_NONE = -1;
    public static final byte IMAGECONTROL_AUTOMATIC = 0;
    public static final byte IMAGECONTROL_GRAYSCALE = 1;
    public static final byte IMAGECONTROL_BLACKANDWHITE = 2;
    public static final byte IMAGECONTROL_WATERMARK = 3;

    public byte getImageControlIndex() {
        return imageControlIndex;
    }

    public void setImageControlIndex(byte imageControlValue) {
        this.imageControlIndex = imageControlValue;
    }

    public void setEnableAll(boolean isEnable) {
        super.setEnableAll(isEnable);
        // This runs after the base loop, so insert picture ends up enabled even for false. The
        // constructor also calls this override.
        enabledValues[BTN_INSERTPICTURE] = true;
    }

    public ToolBarPictureProperties getClone() {
        ToolBarPictureProperties cloneValue = new ToolBarPictureProperties();
        TUIProperty.setCloneValues(this, cloneValue);
        cloneValue.setImageControlIndex(getImageControlIndex());
        return cloneValue;
    }

    /**
     * Example: setEnableToolBar(true, true) disables only BTN_INSERTPICTURE and enables the other
     * six buttons.
     */
    public void setEnableToolBar(boolean isProtected, boolean isEnable) {
        if (isProtected) {
            setEnableValue(BTN_INSERTPICTURE, false);
        } else {
            setEnableValue(BTN_INSERTPICTURE, true);
        }
        setEnableValue(BTN_IMAGECONTROL, isEnable);
        setEnableValue(BTN_MOREBRIGHTNESS, isEnable);
        setEnableValue(BTN_LESSBRIGHTNESS, isEnable);
        setEnableValue(BTN_CROP, isEnable);
        setEnableValue(BTN_TRANSPARENT, isEnable);
        setEnableValue(BTN_RESETPICTURE, isEnable);

    }

    /**
     * Clears only the selection flag; whether the button is enabled is unchanged.
     */
    public void releaseTransParent() {
        setSelectedValue(BTN_TRANSPARENT, false);
    }

    public void releaseCrop() {
        setSelectedValue(BTN_CROP, false);
    }

}
