package com.dormedor.toolbar.properties;

/**
 * Base for toolbar state: one enabled flag and one selected flag per button, indexed by a
 * subclass's button constants.
 */
public class TUIProperty {
    /*
     * arrays contain boolean values.
     */
    protected boolean[] enabledValues;
    /**
     * Both arrays are null until a subclass constructor allocates them, so no method here may run
     * before that.
     */
    protected boolean[] selectedValues;

    /**
     * Sets the enable value
     * 
     * @param position
     * @param value
     */
    public void setEnableValue(int position, boolean value) {
        // Throws ArrayIndexOutOfBoundsException for a position outside the subclass's button
        // range.
        enabledValues[position] = value;
    }

    /**
     * Sets the selected value
     * 
     * @param position
     * @param value
     */
    public void setSelectedValue(int position, boolean value) {
        selectedValues[position] = value;
    }

    /**
     * Gets the enable value
     * 
     * @return
     */
    public boolean[] getEnableValue() {
        // Returns the backing array itself, so writes to it change this object directly.
        return enabledValues;
    }

    /**
     * Gets the selected value
     * 
     * @return
     */
    public boolean[] getSelectedValue() {
        return selectedValues;
    }

    /**
     * Sets all the enable values to the given value.
     * 
     * @param value
     */
    public void setEnableAll(boolean value) {
        // Goes through setEnableValue rather than the array so that subclass overrides run for
        // each index.
        for (int i = 0; i < enabledValues.length; i++) {
            setEnableValue(i, value);
        }
    }

    /**
     * Sets all the selected values to the given value.
     * 
     * @param value
     */
    public void setSelectedAll(boolean value) {
        for (int i = 0; i < selectedValues.length; i++) {
            setSelectedValue(i, value);
        }
    }

    /**
     * Gets the value at given index and decides the button is selected or not
     * on tool bar.
     * 
     * @param index
     * @return
     */
    public boolean isSelectedValue(int index) {
        return selectedValues[index];
    }

    /**
     * Gets the value at given index and decides the button is enabled or not on
     * tool bar.
     * 
     * @param index
     * @return
     */
    public boolean isEnableValue(int index) {
        return enabledValues[index];
    }

    /**
     * Copies flags straight into target's arrays, skipping any setEnableValue override. Target
     * arrays must be at least as long as source's, so both should be the same subclass.
     */
    public static void setCloneValues(TUIProperty source, TUIProperty target) {
        for (int i = 0; i < source.getEnableValue().length; i++)
            target.getEnableValue()[i] = source.getEnableValue()[i];
        for (int i = 0; i < source.getSelectedValue().length; i++)
            target.getSelectedValue()[i] = source.getSelectedValue()[i];
    }
}
