/*
 * A toolbar popup button that holds a ChartTypePanel and shows the selected chart type's icon on
 * its face. When the panel reports a selection, the icon is swapped and this button's own
 * listeners are notified. The index accessors delegate to the panel.
 */
package jchart.ui.component;

import com.dormedor.MainResource;
import com.dormedor.component.ToolBarPopupButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

public class ChartTypePopupButton extends ToolBarPopupButton implements ActionListener {

    private ChartTypePanel chartTypePanel;
    
    private int width = 34;
    private int height = 22;
    
    public ChartTypePopupButton() {
        super();
        chartTypePanel = new ChartTypePanel();
        add(chartTypePanel);
        // The button listens to its own panel so it can relay selections.
        chartTypePanel.addActionListener(this);
        changeMenuText(MainResource.getLocale());
	    // Shows the icon of the panel's initial type, index 0.
	    setIcon(chartTypePanel.getImageIcon());
    }

    public void actionPerformed(ActionEvent e) {
         // The icon is updated before notifying, so listeners see the new face.
         setIcon(chartTypePanel.getImageIcon());
         repaint();
         notifyActionListeners();
    }


    public short getChartTypeIndex() {
        return chartTypePanel.getShapeType();
    }
    
    public void setChartTypeIndex(int index) {
        chartTypePanel.setSelectedShapeType((short)index);
    }   

    public void changeMenuText(Locale l) {
    }
    
    /**
     * Width is fixed at 34; setHeight changes the height without revalidating, so the new size
     * applies at the next layout pass.
     */
    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }

    public void setHeight(int height) {
        this.height = height; 
    }
    
    public void updateUI() {
        // Swing constructors can call updateUI before chartTypePanel is assigned, hence the null
        // check.
        if ( chartTypePanel != null ) {
            chartTypePanel.updateUI();
        }
        super.updateUI();
    }
}
