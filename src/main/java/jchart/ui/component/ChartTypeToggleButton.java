/*
 * A toggle button carrying a group name and an index for callers. When selected, it paints a
 * thick, rounded, bluish-grey frame over its normal look.
 */
package jchart.ui.component;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JToggleButton;

public class ChartTypeToggleButton extends JToggleButton {
    
    /**
     * Plain tags stored for callers; they play no part in painting.
     */
    private String chartTypeGroupName = null;
    private int index = 0;
    
    public ChartTypeToggleButton() {
        super();
        // With no focus ring, the selection frame is the only extra drawing.
        setFocusPainted(false);
    }
    
 
    public void setChartTypeGroupName(String name) {
        chartTypeGroupName = name;
    }
    
    public String getChartTypeGroupName() {
        return chartTypeGroupName;
    }
    
    public void setIndex( int i) {
        index = i;
    }
    
    public int getIndex() {
        return index;
    }
    

    public void paint(Graphics g) {
        if ( ! isSelected())  {
            super.paint(g);
        } else {
            // Both branches paint the normal button first. For a 30-pixel-wide button the frame
            // spans x 2 to 28, and the 3-pixel stroke reaches 0.5 to 29.5, just inside the edges.
            super.paint(g);
            Dimension size = getSize();
            Graphics2D g2 = ( Graphics2D) g;
            g2.setColor(new Color( 151, 151, 199));
            g2.setStroke(new BasicStroke (3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g2.drawRect(2, 2, size.width-4 , size.height-4);
        }
    }

    
}
