/*
 * Holds enable and selection flags for nine chart toolbar controls, indexed by the constants 0
 * through 8. Every control starts enabled and none starts selected.
 */
package com.dormedor.toolbar.properties;

public class ToolBarChartProperties extends TUIProperty {

    public static final int CBO_CHARTOBJECTS = 0;

    public static final int BTN_FORMATSELECTEDOBJECT = 1;

    public static final int MB_CHARTTYPE = 2;

    public static final int BTN_LEGEND = 3;

    public static final int BTN_DATATABLE = 4;

    public static final int BTN_BYROW = 5;

    public static final int BTN_BYCOLUMN = 6;

    public static final int BTN_ANGLETEXTDOWNWARD = 7;

    public static final int BTN_ANGLETEXTUPWARD = 8;

    public ToolBarChartProperties() {
        // The length 9 must stay one more than the largest index constant, BTN_ANGLETEXTUPWARD, or
        // that index throws ArrayIndexOutOfBoundsException.
        selectedValues = new boolean[9];
        enabledValues = new boolean[9];
        // init values
        setEnableAll(true);
    }

    public ToolBarChartProperties getClone() {
        ToolBarChartProperties cloneValue = new ToolBarChartProperties();
        TUIProperty.setCloneValues(this, cloneValue);
        return cloneValue;
    }

}
