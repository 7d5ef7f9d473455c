/*
 * Holds the state of a drawing toolbar. It keeps 17 button enable and selection flags from the
 * base class, plus enable arrays for the draw popup, grouping and ordering menus. It also keeps
 * the chosen indexes for 3D depth, lighting and surface, and a 3D color. The bulk setters change
 * groups of buttons by looping over constant ranges, so the order of the BTN_ constants is relied
 * on. getClone copies every field into a fresh instance that has its own arrays.
 */
package com.dormedor.toolbar.properties;

public class ToolBarDrawingProperties extends TUIProperty {
    /*
     * Instance Values for buttons;
     */
    public static final byte BTN_DRAWPOPUP = 0;
    /**
     * setEnableAll always leaves buttons 1 to 7 enabled. BTN_DRAWINGLINES through
     * BTN_DRAWINGCALLOUTS is the autoshape range, and BTN_THREEDONOFF through BTN_TILTRIGHT is the
     * 3D range used by the loops below.
     */
    public static final byte BTN_SELECT = 1;
    public static final byte BTN_DRAWINGLINES = 2;
    public static final byte BTN_DRAWINGSHAPES = 3;
    public static final byte BTN_DRAWINGBLOCKARROWS = 4;
    public static final byte BTN_DRAWINGFLOWCHART = 5;
    public static final byte BTN_DRAWINGSTARSANDBANNERS = 6;
    public static final byte BTN_DRAWINGCALLOUTS = 7;
    public static final byte BTN_THREEDONOFF = 8;
    public static final byte BTN_THREEDDEPTH = 9;
    public static final byte BTN_THREEDCOLOR = 10;
    public static final byte BTN_LIGHTING = 11;
    public static final byte BTN_SURFACE = 12;
    public static final byte BTN_TILTDOWN = 13;
    public static final byte BTN_TILTUP = 14;
    public static final byte BTN_TILTLEFT = 15;
    public static final byte BTN_TILTRIGHT = 16;

    /**
     * These index drawPopupValues, not the button arrays. They run from 0 to 8, which matches that
     * array's length of 9.
     */
    public static final byte DRAW_GROUPING = 0;
    public static final byte DRAW_ORDER = 1;
    public static final byte DRAW_ROTATE_OR_FLIP = 2;
    public static final byte DRAW_CHANGE_AUTOSHAPE = 3;
    public static final byte DRAW_ALIGN_OR_DISTRIBUTE = 4;
    public static final byte DRAW_SET_AUTOSHAPE_DEFAULT = 5;
    public static final byte DRAW_ADDTEXT = 6;
    public static final byte DRAW_EDITTEXT = 7;
    public static final byte DRAW_EXIT_EDITTEXT = 8;

    public ToolBarDrawingProperties() {
        // There are 17 slots, one for each BTN_ constant from 0 through 16.
        selectedValues = new boolean[17];
        enabledValues = new boolean[17];
        // init values
        setEnableAll(true);
    }

    /*
     * Instance values of drawPopup button.
     */
    private boolean[] drawPopupValues = new boolean[9];
    /**
     * These index groupingValues, whose length of 3 matches them, as setEnabledGroupMenu and the
     * two methods after it show.
     */
    public static final byte GROUP = 0;
    public static final byte UNGROUP = 1;
    public static final byte REGROUP = 2;

    /**
     * There is no bounds check, so an index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public void setDrawPopupValues(byte index, boolean value) {
        drawPopupValues[index] = value;
    }

    public boolean isDrawPopupValues(byte index) {
        return drawPopupValues[index];
    }

    /**
     * Returns the array itself, so writes by the caller change this object's state.
     */
    public boolean[] getDrawPopupValues() {
        return drawPopupValues;
    }

    /*
     * Instance values of grouping.
     */
    private boolean[] groupingValues = new boolean[3];

    public void setGroupingValues(byte index, boolean value) {
        groupingValues[index] = value;
    }

    public boolean isGroupingValues(byte index) {
        return groupingValues[index];
    }

    public boolean[] getGroupingValues() {
        return groupingValues;
    }

    /*
     * Instance values of order.
     */
    private boolean[] orderValues = new boolean[6];
    /**
     * These are ordered 0 to 5 so that setEnableAllOrderValues can loop from ORDER_BRING_TO_FRONT
     * to ORDER_BEHIND_TEXT and reach all six entries.
     */
    public static final byte ORDER_BRING_TO_FRONT = 0;
    public static final byte ORDER_SEND_TO_BACK = 1;
    public static final byte ORDER_BRING_FORWARD = 2;
    public static final byte ORDER_SEND_BACKWARD = 3;
    public static final byte ORDER_IN_FRONT_OF_TEXT = 4;
    public static final byte ORDER_BEHIND_TEXT = 5;

    public void setOrderValues(byte index, boolean orderValue) {
        orderValues[index] = orderValue;
    }

    public boolean isOrderValues(byte index) {
        return orderValues[index];
    }

    public boolean[] getOrderValues() {
        return orderValues;
    }

    /**
     * This fills the whole orderValues array, because the loop bounds 0 and 5 cover its length of
     * 6.
     */
    public void setEnableAllOrderValues(boolean isEnable) {
        for (int i = ORDER_BRING_TO_FRONT; i <= ORDER_BEHIND_TEXT; i++) {
            orderValues[i] = isEnable;
        }
    }

    /*
     * Instance values of 3D Depth.
     */
    private byte depthIndex = -1;
    /**
     * DEPTH_NONE (-1) is also the starting value of depthIndex. The other constants are indexes 0
     * to 4.
     */
    public static final byte DEPTH_NONE = -1;
    public static final byte DEPTH_0 = 0;
    public static final byte DEPTH_36 = 1;
    public static final byte DEPTH_72 = 2;
    public static final byte DEPTH_144 = 3;
    public static final byte DEPTH_288 = 4;

    public byte getDepthIndex() {
        return depthIndex;
    }

    /**
     * There is no range check, so any byte is stored as given.
     */
    public void setDepthIndex(byte index) {
        depthIndex = index;
    }

    /*
     * Instance values of 3D Lighting.
     */
    private byte lightingIndex = -1;
    /**
     * LIGHTING_NONE (-1) is the starting value of lightingIndex. LIGHTING_0 through LIGHTING_8
     * give nine indexes.
     */
    public static final byte LIGHTING_NONE = -1;
    public static final byte LIGHTING_0 = 0;
    public static final byte LIGHTING_1 = 1;
    public static final byte LIGHTING_2 = 2;
    public static final byte LIGHTING_3 = 3;
    public static final byte LIGHTING_4 = 4;
    public static final byte LIGHTING_5 = 5;
    public static final byte LIGHTING_6 = 6;
    public static final byte LIGHTING_7 = 7;
    public static final byte LIGHTING_8 = 8;

    public byte getLightingIndex() {
        return lightingIndex;
    }

    public void setLightingIndex(byte index) {
        lightingIndex = index;
    }

    /*
     * Instance values of 3D Surface.
     */
    private byte surfaceIndex = WIREFRAME + 1;
    /**
     * The surfaceIndex initializer, WIREFRAME + 1, evaluates to 1, so a new object starts at
     * MATTE. The forward reference compiles because these are compile-time constants.
     */
    public static final byte WIREFRAME = 0;
    public static final byte MATTE = 1;

    public byte getSurfaceIndex() {
        return surfaceIndex;
    }

    public void setSurfaceIndex(byte index) {
        surfaceIndex = index;
    }

    /*
     * Instance values of 3D color.
     */
    private java.awt.Color color3D = java.awt.Color.black;

    public void set3DColor(java.awt.Color colorValue) {
        color3D = colorValue;
    }

    public java.awt.Color get3DColor() {
        return color3D;
    }

    /**
     * This override is also what the constructor calls, after the field initializers have already
     * created the three menu arrays. It first sets all 17 buttons to isEnable, then forces buttons
     * 1 to 7 back to true. So setEnableAll(false) leaves BTN_SELECT and the six shape buttons
     * enabled, while the popup and 3D buttons and all menu entries become false.
     */
    public void setEnableAll(boolean isEnable) {
        super.setEnableAll(isEnable);
        enabledValues[BTN_SELECT] = true;
        enabledValues[BTN_DRAWINGLINES] = true;
        enabledValues[BTN_DRAWINGSHAPES] = true;
        enabledValues[BTN_DRAWINGBLOCKARROWS] = true;
        enabledValues[BTN_DRAWINGFLOWCHART] = true;
        enabledValues[BTN_DRAWINGSTARSANDBANNERS] = true;
        enabledValues[BTN_DRAWINGCALLOUTS] = true;
        for (int i = 0; i < drawPopupValues.length; i++) {
            drawPopupValues[i] = isEnable;
        }
        for (int i = 0; i < groupingValues.length; i++) {
            groupingValues[i] = isEnable;
        }
        for (int i = 0; i < orderValues.length; i++) {
            orderValues[i] = isEnable;
        }
    }

    /**
     * Works like setEnableAll, except that buttons 1 to 7 also take isEnable. So false disables
     * every button and every menu entry.
     */
    public void setEnalble(boolean isEnable) {
        super.setEnableAll(isEnable);
        enabledValues[BTN_SELECT] = isEnable;
        enabledValues[BTN_DRAWINGLINES] = isEnable;
        enabledValues[BTN_DRAWINGSHAPES] = isEnable;
        enabledValues[BTN_DRAWINGBLOCKARROWS] = isEnable;
        enabledValues[BTN_DRAWINGFLOWCHART] = isEnable;
        enabledValues[BTN_DRAWINGSTARSANDBANNERS] = isEnable;
        enabledValues[BTN_DRAWINGCALLOUTS] = isEnable;
        for (int i = 0; i < drawPopupValues.length; i++) {
            drawPopupValues[i] = isEnable;
        }
        for (int i = 0; i < groupingValues.length; i++) {
            groupingValues[i] = isEnable;
        }
        for (int i = 0; i < orderValues.length; i++) {
            orderValues[i] = isEnable;
        }
    }

    public void setEnableAll3DBtn(boolean value) {
        // Covers indexes 8 to 16, the nine 3D and tilt buttons.
        for (int i = BTN_THREEDONOFF; i <= BTN_TILTRIGHT; i++) {
            enabledValues[i] = value;
        }
    }

    public void setEnableAllTAutoShape(boolean isEnable) {
        // Covers indexes 2 to 7, so BTN_SELECT at index 1 is left as it is.
        for (int i = BTN_DRAWINGLINES; i <= BTN_DRAWINGCALLOUTS; i++) {
            enabledValues[i] = isEnable;
        }
    }

    public ToolBarDrawingProperties getClone() {
        // The new instance starts from the constructor defaults. Every field is then overwritten
        // from this object, so the copy owns separate arrays.
        ToolBarDrawingProperties cloneValue = new ToolBarDrawingProperties();
        // This copies only the 17 button flags. The three menu arrays, the indexes and the color
        // are copied next.
        TUIProperty.setCloneValues(this, cloneValue);

        for (byte i = 0; i < drawPopupValues.length; i++) {
            cloneValue.setDrawPopupValues(i, isDrawPopupValues(i));
        }
        for (byte i = 0; i < groupingValues.length; i++) {
            cloneValue.setGroupingValues(i, isGroupingValues(i));
        }
        for (byte i = 0; i < orderValues.length; i++) {
            cloneValue.setOrderValues(i, isOrderValues(i));
        }
        cloneValue.setDepthIndex(getDepthIndex());
        cloneValue.setLightingIndex(getLightingIndex());
        cloneValue.setSurfaceIndex(getSurfaceIndex());
        // java.awt.Color is immutable, so neither object can change the shared instance.
        cloneValue.set3DColor(get3DColor());
        return cloneValue;
    }

    /**
     * Sets BTN_DRAWPOPUP and the nine 3D buttons. BTN_SELECT and the shape buttons at indexes 1 to
     * 7 keep their current state.
     */
    public void setEnableToolBar(boolean isEnable) {
        setEnableValue(BTN_DRAWPOPUP, isEnable);
        setEnableValue(BTN_THREEDONOFF, isEnable);
        setEnableValue(BTN_THREEDDEPTH, isEnable);
        setEnableValue(BTN_THREEDCOLOR, isEnable);
        setEnableValue(BTN_LIGHTING, isEnable);
        setEnableValue(BTN_SURFACE, isEnable);
        setEnableValue(BTN_TILTDOWN, isEnable);
        setEnableValue(BTN_TILTUP, isEnable);
        setEnableValue(BTN_TILTLEFT, isEnable);
        setEnableValue(BTN_TILTRIGHT, isEnable);
    }

    /**
     * Covers the same nine buttons as setEnableAll3DBtn, which is setEnableToolBar without
     * BTN_DRAWPOPUP.
     */
    public void setEnable3DMenu(boolean isEnable) {
        setEnableValue(BTN_THREEDONOFF, isEnable);
        setEnableValue(BTN_THREEDDEPTH, isEnable);
        setEnableValue(BTN_THREEDCOLOR, isEnable);
        setEnableValue(BTN_LIGHTING, isEnable);
        setEnableValue(BTN_SURFACE, isEnable);
        setEnableValue(BTN_TILTDOWN, isEnable);
        setEnableValue(BTN_TILTUP, isEnable);
        setEnableValue(BTN_TILTLEFT, isEnable);
        setEnableValue(BTN_TILTRIGHT, isEnable);
    }

    /**
     * This and the next two methods write groupingValues, not the button enable flags.
     */
    public void setEnabledGroupMenu(boolean isEnabled) {
        setGroupingValues(GROUP, isEnabled);
    }

    public void setEnabledUngroupMenu(boolean isEnabled) {
        setGroupingValues(UNGROUP, isEnabled);
    }

    public void setEnabledRegroupMenu(boolean isEnabled) {
        setGroupingValues(REGROUP, isEnabled);
    }

    /**
     * These three methods each write one drawPopupValues entry, not a button flag.
     */
    public void setEnabledChangeAutoShapeMenu(boolean isEnabled) {
        setDrawPopupValues(DRAW_CHANGE_AUTOSHAPE, isEnabled);
    }

    public void setEnabledSetAutoShapeDefault(boolean isEnabled) {
        setDrawPopupValues(DRAW_SET_AUTOSHAPE_DEFAULT, isEnabled);
    }

    public void setEnabledAddText(boolean isEnabled) {
        setDrawPopupValues(DRAW_ADDTEXT, isEnabled);
    }

    /**
     * Only the selection flag changes; whether the 3D buttons are enabled is handled by
     * setEnable3DMenu.
     */
    public void set3DOnOff(boolean is3D) {
        setSelectedValue(BTN_THREEDONOFF, is3D);

    }

}
