/*
 * Tab holding one DataLabelPanel in a fixed 207 by 207 square under a null layout;
 * initializeDialogTab is passed straight to that panel.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;

import jchart.ChartElement;
import jchart.ui.ChartResource;
import jchart.ui.component.DataLabelPanel;
import jchart.ui.tab.TabPanel;

public class DialogChartOptionDataLabelTab2 extends TabPanel {

    /**
     * Exists before the constructor body runs, so jbInit can add and size it; it takes the locale
     * ChartResource reports at creation.
     */
    DataLabelPanel dataLabelPanel = new DataLabelPanel(ChartResource.getLocale(), (byte) 1);

    public DialogChartOptionDataLabelTab2() {
        try {
            jbInit();
        } catch (Exception e) {
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        this.add(dataLabelPanel, null);
        dataLabelPanel.setBounds(new Rectangle(0, 0, 207, 207));
        changeMenuText();
    }

    public void initializeDialogTab() {
        dataLabelPanel.initializeDialogTab();
    }

    public void applyToChartElement() {
    }

    public void setChartElement(ChartElement element) {
        super.setChartElement(element);
    }

    public void changeMenuText() {
    }
}
