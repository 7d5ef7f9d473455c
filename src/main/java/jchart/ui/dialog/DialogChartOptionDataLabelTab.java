/*
 * Tab that hosts a single DataLabelPanel, sized to a 207 by 207 square under a null layout, and
 * forwards initializeDialogTab to it.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;

import jchart.ChartElement;
import jchart.ui.ChartResource;
import jchart.ui.component.DataLabelPanel;
import jchart.ui.tab.TabPanel;

public class DialogChartOptionDataLabelTab extends TabPanel {

    /**
     * Built by the field initializer before the constructor body runs, with ChartResource's locale
     * at that moment, so jbInit can add it.
     */
    DataLabelPanel dataLabelPanel = new DataLabelPanel(ChartResource.getLocale(), (byte) 1);

    public DialogChartOptionDataLabelTab() {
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
