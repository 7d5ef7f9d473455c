/*
 * Holds the state of a picture-drawing toolbar: enable and selection flags for nine buttons, the
 * chosen line and dash style indexes, seven text-wrapping menu flags, and default fill and line
 * colors. The wrap flags are tied to BTN_TEXTWRAPPING. Any call to setEnableValue for that button
 * overwrites all seven flags, so individual wrap entries must be set after it. getClone copies
 * every field into a new instance.
 */
package com.dormedor.toolbar.properties;

public class ToolBarPictureDrawingProperties extends TUIProperty {

    /*
     * Instance Values for buttons;
     */
    public static final byte BTN_FORMATPICTURE = 0;
    public static final byte BTN_FLIPHORIZONTAL = 1;
    public static final byte BTN_FLIPVERTICAL = 2;
    public static final byte BTN_FILLCOLOR = 3;
    public static final byte BTN_LINECOLOR = 4;
    public static final byte BTN_LINESTYLE = 5;
    public static final byte BTN_DASHSTYLE = 6;
    public static final byte BTN_CAPTION = 7;
    public static final byte BTN_TEXTWRAPPING = 8;

    public ToolBarPictureDrawingProperties() {
        // There are nine slots, for BTN_FORMATPICTURE through BTN_TEXTWRAPPING. The base
        // setEnableAll goes through the overridden setEnableValue, so a new object also starts
        // with all seven wrap flags true. textWrapValues already exists at that point because
        // field initializers run before this body.
        selectedValues = new boolean[9];
        enabledValues = new boolean[9];
        // init values
        setEnableAll(true);
    }

    /**
     * Overridden to set all the text wrapping values along with the text
     * wrapping button.
     * 
     * @see com.dormedor.toolbar.properties.TUIProperty#setEnableValue(int,
     *      boolean)
     */
    public void setEnableValue(int position, boolean value) {
        super.setEnableValue(position, value);

        // Example: setEnableValue(BTN_TEXTWRAPPING, false) clears all seven wrap entries and
        // discards earlier setTextWrapValues calls.
        if (position == BTN_TEXTWRAPPING) {
            for (int i = 0; i < textWrapValues.length; i++) {
                textWrapValues[i] = value;
            }
        }
    }

    /*
     * Instance values for lineStyle.
     */
    private byte lineIndex = -1;
    /**
     * LINE_NONE (-1), the starting value, means no line style is chosen. The index is stored
     * without a range check.
     */
    public static final byte LINE_NONE = -1;
    public static final byte LINE_STYLE0_25 = 0;
    public static final byte LINE_STYLE1 = 1;
    public static final byte LINE_STYLE3 = 2;
    public static final byte LINE_STYLE6 = 3;

    public byte getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(byte index) {
        this.lineIndex = index;
    }

    /*
     * Instance values for dashStyle.
     */
    private byte dashIndex = -1;
    /**
     * DASH_NONE (-1), the starting value, means no dash style is chosen. setDashIndex stores any
     * byte as given.
     */
    public static final byte DASH_NONE = -1;
    public static final byte DASH_STYLE1 = 0;
    public static final byte DASH_STYLE2 = 1;
    public static final byte DASH_STYLE3 = 2;
    public static final byte DASH_STYLE4 = 3;

    public byte getDashIndex() {
        return dashIndex;
    }

    public void setDashIndex(byte dashValue) {
        dashIndex = dashValue;
    }

    /*
     * Instance values for textWrapping.
     */
    private boolean[] textWrapValues = new boolean[7];
    /**
     * These are indexes 0 to 6 into textWrapValues, whose length of 7 matches them.
     */
    public static final byte SQUARE = 0;
    public static final byte TIGHT = 1;
    public static final byte BEHIND_TEXT = 2;
    public static final byte IN_FRONT_OF_TEXT = 3;
    public static final byte TOP_AND_BOTTOM = 4;
    public static final byte IN_LINE_WITH_TEXT = 5;
    public static final byte EDIT_WRAP_POINTS = 6;

    /**
     * This writes the array directly, so it does not trigger the reset done in setEnableValue.
     */
    public void setTextWrapValues(byte index, boolean wrappingVal) {
        textWrapValues[index] = wrappingVal;
    }

    public boolean isTextWrapValues(byte index) {
        return textWrapValues[index];
    }

    public boolean[] getTextWrapValues() {
        return textWrapValues;
    }

    /*
     * default color values for picture drawing.
     */
    private java.awt.Color defaultFillColor = java.awt.Color.white;

    public void setDefaultFillColor(java.awt.Color color) {
        defaultFillColor = color;
    }

    public java.awt.Color getDefaultFillColor() {
        return defaultFillColor;
    }

    private java.awt.Color defaultLineColor = java.awt.Color.black;

    public void setDefaultLineColor(java.awt.Color color) {
        defaultLineColor = color;
    }

    public java.awt.Color getDefaultLineColor() {
        return defaultLineColor;
    }

    public ToolBarPictureDrawingProperties getClone() {
        ToolBarPictureDrawingProperties cloneValue = new ToolBarPictureDrawingProperties();
        // setCloneValues writes straight into the arrays, so the override does not run. The wrap
        // flags that the clone's constructor set to true are then replaced by the loop below.
        TUIProperty.setCloneValues(this, cloneValue);
        cloneValue.setDashIndex(getDashIndex());
        cloneValue.setLineIndex(getLineIndex());
        for (byte i = 0; i < textWrapValues.length; i++) {
            cloneValue.setTextWrapValues(i, isTextWrapValues(i));
        }
        // Color objects are immutable, so both instances can hold the same reference.
        cloneValue.setDefaultFillColor(this.defaultFillColor);
        cloneValue.setDefaultLineColor(this.defaultLineColor);
        return cloneValue;
    }

    /**
     * The last call is for BTN_TEXTWRAPPING, so all seven wrap flags also end up equal to flag.
     */
    public void setEnableToolBar(boolean flag) {
        setEnableValue(BTN_FORMATPICTURE, flag);
        setEnableValue(BTN_FORMATPICTURE, flag);
        setEnableValue(BTN_FLIPHORIZONTAL, flag);
        setEnableValue(BTN_FLIPVERTICAL, flag);
        setEnableValue(BTN_FILLCOLOR, flag);
        setEnableValue(BTN_LINECOLOR, flag);
        setEnableValue(BTN_LINESTYLE, flag);
        setEnableValue(BTN_DASHSTYLE, flag);
        setEnableValue(BTN_CAPTION, flag);
        setEnableValue(BTN_TEXTWRAPPING, flag);
    }

}
