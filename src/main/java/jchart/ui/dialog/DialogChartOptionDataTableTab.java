/*
 * Data-table tab with two check boxes, one for showing a data table and one for its legend key;
 * the legend-key box is enabled only while the data-table box is ticked. Values load from the
 * chart's ChartOption. Every click marks a change, applies both states to the chart and repaints
 * the static preview panel of DialogChartOption.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;

import jchart.ChartOption;
import jchart.ui.ChartResource;
import jchart.ui.tab.TabPanel;

/**
 * Tab panel for the data table.
 */
public class DialogChartOptionDataTableTab extends TabPanel {
    JCheckBox checkBoxHasDataTable = new JCheckBox();
    JCheckBox checkBoxShowLegendKey = new JCheckBox();


    public DialogChartOptionDataTableTab() {
        try {
            jbInit();
        } catch (Exception e) {
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        this.add(checkBoxShowLegendKey, null);
        this.add(checkBoxHasDataTable, null);

        checkBoxShowLegendKey.setBounds(new Rectangle(3, 29, 150, 20));
        checkBoxHasDataTable.setBounds(new Rectangle(3, 6, 150, 20));

        changeMenuText();

        checkBoxHasDataTable.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    checkBoxHasDataTable_actionPerformed(e);
                }
            });
        checkBoxShowLegendKey.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    checkBoxShowLegendKey_actionPerformed(e);
                }
            });

    }

    public void initializeDialogTab() {
        ChartOption co = getChartOption();
        checkBoxHasDataTable.setSelected(co.getHasDataTable());
        checkBoxShowLegendKey.setSelected(co.getShowLegendKey());
        // Needed because setSelected fires no ActionEvent. Example: with the table off and the
        // legend key on, the key box shows ticked but disabled.
        setCheckBoxShowLegendKey();
    }

    private void setCheckBoxShowLegendKey() {
        if (checkBoxHasDataTable.isSelected()) {
            checkBoxShowLegendKey.setEnabled(true);
        } else {
            checkBoxShowLegendKey.setEnabled(false);
        }
    }

    public void applyToChartElement() {
        getChartOption();
        // The legend-key state is passed even while its box is disabled, because isSelected still
        // reports it.
        getChart().applyDataTable(checkBoxHasDataTable.isSelected(),
            checkBoxShowLegendKey.isSelected());
        getChart().setInit(true);

    }

    /**
     * Copies both states into the caller's option and returns that same object.
     */
    public ChartOption setChartOption(ChartOption co) {
        co.setHasDataTable(checkBoxHasDataTable.isSelected());
        co.setShowLegendKey(checkBoxShowLegendKey.isSelected());
        return co;
    }

    public void changeMenuText() {
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
            "jchart/bundle/DialogChartOptionBundle", ChartResource.getLocale());
        checkBoxHasDataTable.setText(rb.getString("hasDataTable"));
        checkBoxShowLegendKey.setText(rb.getString("labelLegendKey"));
    }

    void checkBoxHasDataTable_actionPerformed(ActionEvent e) {
        setChangedOption(true);
        // The enabled state is updated before applying. There is no unchanged-value check here,
        // unlike the axis tab, so each click counts as a change.
        setCheckBoxShowLegendKey();
        applyToChartElement();
        DialogChartOption.panelPreview.repaint();
    }

    void checkBoxShowLegendKey_actionPerformed(ActionEvent e) {
        setChangedOption(true);
        // Applies both states, not only the legend key.
        applyToChartElement();
        DialogChartOption.panelPreview.repaint();
    }
}
