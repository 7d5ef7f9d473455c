/*
 * Paints each combo item as a horizontal line in that item's stroke. One panel serves every cell:
 * getListCellRendererComponent stores the item's stroke and border colour, then the list paints
 * the panel, so paintComponent uses whatever was stored last.
 */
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

class DashComboRenderer extends JPanel implements ListCellRenderer {
    protected Color m_focusColor ;
    protected Color m_nonFocusColor=Color.white;
    BasicStroke stroke= new BasicStroke();
    public DashComboRenderer() {
        super();
        m_focusColor= UIManager.getColor("Menu.selectionBackground");
    }

    public Dimension getPreferredSize() {
        return new Dimension(30, 20);
    }

    /**
     * Selected or focused cells get the Menu.selectionBackground border and other cells get a
     * white one; an item that is not a BasicStroke fails the cast.
     */
    public Component getListCellRendererComponent( JList list, Object obj, int row, boolean sel, boolean hasFocus) {
        if (hasFocus || sel)
            setBorder(new MatteBorder(2,2,2,2,m_focusColor));
        else
            setBorder(new MatteBorder(2,2,2,2, m_nonFocusColor));
        stroke = (BasicStroke) obj;
        return this;
    }
    public void paintComponent(Graphics graphics){
        setBackground(m_nonFocusColor);
        super.paintComponent(graphics);
        Graphics2D g = (Graphics2D)graphics;
        Stroke backupstroke=g.getStroke();
        g.setStroke(stroke);       
        // At the preferred 30x20 size, the line runs from x=2 to x=28 at y=10.
        g.drawLine(2,getHeight()/2,getWidth()-2,getHeight()/2);
        g.setStroke(backupstroke);
    }
}
