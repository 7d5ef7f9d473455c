/*
 * A combo box of ten line widths in points, drawn by WidthComboBoxRenderer; the widths are added
 * as Float items in array order, so a selected index also indexes lineWidth.
 */
package jchart.ui.component;

import javax.swing.JComboBox;

/**
 * A line width choice comboBox.
 */

public class WidthComboBox
    extends JComboBox
{

    WidthComboBoxRenderer renderer;
    protected float[] lineWidth =
    {
        .25f, .5f, .75f, 1.0f, 1.5f, 2.25f, 3.0f, 4.5f, 5.0f, 6.0f
    };

    /**
     * Shared by all instances; the default, 3, selects 1.0f.
     */
    private static int autoIndex = 3;

    public WidthComboBox()
    {
        renderer = new WidthComboBoxRenderer();
        setRenderer(renderer);
        initWidth();
    }

    void initWidth()
    {
        for (int i = 0; i < lineWidth.length; i++)
        {
            Float f = new Float(lineWidth[i]);
            addItem(f);
        }
    }

    /**
     * With no selection, getSelectedIndex returns -1 and the array access throws.
     */
    public float getSelectedLineWidth()
    {
        return lineWidth[getSelectedIndex()];
    }

    public boolean isFocusable()
    {
        return false;
    }

    public static void setAutoIndex(int index)
    {
        autoIndex = index;
    }

    public void setAuto()
    {
        setSelectedIndex(autoIndex);
    }

}
