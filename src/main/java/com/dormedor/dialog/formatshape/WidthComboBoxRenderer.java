/*
 * One reusable panel draws every row of the width combo box. getListCellRendererComponent stores
 * the row's width, border color and text color in fields, then returns the same instance. The list
 * then paints it, so paintComponent draws using whatever the last call stored.
 */
package com.dormedor.dialog.formatshape;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

class WidthComboBoxRenderer extends JPanel implements ListCellRenderer
{

    protected Color m_focusColor    = UIManager
                                            .getColor("Menu.selectionBackground");
    protected Color m_nonFocusColor = Color.white;
    protected Color foreColor       = Color.black;
    /**
     * Width of the stroke for the row being painted; it is overwritten by every
     * getListCellRendererComponent call.
     */
    float           lineWidth       = 1;

    public Dimension getPreferredSize()
    {
        return new Dimension(30, 20);
    }

    public Component getListCellRendererComponent(JList list, Object obj,
            int row, boolean sel, boolean hasFocus)
    {
        // Checks this renderer's own enabled state, which WidthComboBox sets, not the list's.
        if(!isEnabled())
            foreColor = Color.gray;
        else
            foreColor = Color.black;
        if(hasFocus || sel) // (sel is true, hasFocus is false) when cursor move
                            // accross the items
        {
            setBorder(new MatteBorder(2, 2, 2, 2, m_focusColor));
        }
        else
        {
            setBorder(new MatteBorder(2, 2, 2, 2, m_nonFocusColor));
        }
        // The cast requires each item to be a Float, as WidthComboBox adds them.
        lineWidth = ((Float) obj).floatValue();
        return this;
    }

    public void paintComponent(Graphics g)
    {
        // Sets the background to white before super paints it, so every row starts white under the
        // 2-pixel border.
        setBackground(m_nonFocusColor);
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        Stroke backupstroke = g2d.getStroke();
        g2d.setColor(foreColor);
        g2d.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER));
        // The sample line ends 54 pixels from the right edge, leaving room for the label; at width
        // 150 it runs from x 2 to 96 and the label starts at x 105.
        g2d.drawLine(2, getHeight() / 2, getWidth() - 54, (getHeight()) / 2);
        // For a width of 0.25 the label reads "0.25 pt".
        String label = Float.toString(lineWidth) + " pt";
        g2d.drawString(label, getWidth() - 45, getHeight() / 2 + 5);
        // Restores the saved stroke so the wide stroke does not reach later painting with the same
        // Graphics.
        g2d.setStroke(backupstroke);
    }
}
