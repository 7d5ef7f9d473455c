package jchart.ui.component;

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

/**
 * Renderer for drawing the line width and the text.
 */
class WidthComboBoxRenderer
    extends JPanel
    implements ListCellRenderer
{

    protected Color m_focusColor = UIManager.getColor("Menu.selectionBackground");
    protected Color m_nonFocusColor = Color.white;
    float lineWidth = 1.0f;

    public Dimension getPreferredSize()
    {
        return new Dimension(30, 20);
    }

    public Component getListCellRendererComponent(
        JList list,
        Object value, // value to display
        int row, // cell index
        boolean isSelected, // is the cell selected
        boolean hasFocus) // the list and the cell have the focus
    {

        if (!(hasFocus || isSelected))
        {
            setBorder(new MatteBorder(2, 2, 2, 2, m_nonFocusColor));
        } else
        {
            setBorder(new MatteBorder(2, 2, 2, 2, m_focusColor));
        }
        // Items must be Float, as WidthComboBox adds them. Any other type throws
        // ClassCastException. A box without selection (a style without line) shows null, drawn
        // as an empty cell.
        lineWidth = (value == null) ? 0 : ((Float) (value)).floatValue();
        return this;
    }

    public void paintComponent(Graphics graphics)
    {
        // The background is always reset to white, so selection shows only through the border.
        setBackground(m_nonFocusColor);
        super.paintComponent(graphics);
        if (lineWidth == 0)
            return;
        Graphics2D g = (Graphics2D) graphics;
        // The stroke is restored after drawing so the passed graphics keep their stroke.
        Stroke backupstroke = g.getStroke();
        g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
        // The line is vertically centered and stops 54 px short of the right edge, leaving room
        // for the label that starts 45 px before it.
        g.drawLine(2, getHeight() / 2, getWidth() - 54, getHeight() / 2);
        // For example, 2.25 is shown as "2.25 pt".
        String text = Float.toString(lineWidth) + " pt";
        g.drawString(text, getWidth() - 45, getHeight() / 2 + 5);
        g.setStroke(backupstroke);
    }

}
