/*
 * Combo box listing ten fixed line widths in points. Each width is added as a Float, in array
 * order, and drawn by a shared WidthComboBoxRenderer.
 */
package com.dormedor.dialog.formatshape;

import javax.swing.JComboBox;

public class WidthComboBox extends JComboBox
{

    WidthComboBoxRenderer renderer;
    protected float[]     lineWidth = {0.25f, 0.5f, 0.75f, 1.0f, 1.5f,
            2.25f, 3.0f, 4.5f, 5.0f, 6.0f };

    public WidthComboBox()
    {
        super();
        renderer = new WidthComboBoxRenderer();
        setRenderer(renderer);
        initWidth();
    }

    void initWidth()
    {
        // Items are added in array order, so a list index is also an index into lineWidth.
        for(int i = 0; i < lineWidth.length; i++)
        {
            Float f = new Float(lineWidth[i]);
            addItem(f);
        }

    }

    /**
     * get the selected line width from the selected index
     */
    public float getSelectedLineWidth()
    {
        // Reads the width from the array by index, not from the item object.
        return lineWidth[getSelectedIndex()];
    }

    /**
     * enable or disable the renderer as well
     */
    public void setEnabled(boolean isEnabled)
    {
        super.setEnabled(isEnabled);
        // The renderer has its own enabled state, which it uses to pick its drawing color.
        renderer.setEnabled(isEnabled);
    }
}
