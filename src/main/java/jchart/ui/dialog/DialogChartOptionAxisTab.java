/*
 * Axis tab that binds two check boxes to the primary item-axis and value-axis flags of the chart's
 * ChartOption. Values load either from that option or from a PropertiesChartOption. Each click
 * that actually changes a flag writes it to the option at once, recomputes the graph extent and
 * repaints the static preview panel of DialogChartOption. applyToChartElement and setChartOption
 * copy both boxes out in one step.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import jchart.ChartOption;
import jchart.ui.ChartResource;
import jchart.ui.PropertiesChartOption;
import jchart.ui.component.LinePanel;
import jchart.ui.tab.TabPanel;

/**
 * Tab panel for setting the axis.
 */
public class DialogChartOptionAxisTab extends TabPanel {
    JLabel labelPrimaryAxis = new JLabel();
    LinePanel line = new LinePanel();
    JCheckBox checkBoxItemAxis = new JCheckBox();
    JRadioButton radioButtonAutomatic = new JRadioButton();
    JRadioButton radioButtonItemScale = new JRadioButton();
    JRadioButton radioButtonTimeScale = new JRadioButton();
    JCheckBox checkBoxValueAxis = new JCheckBox();


    /**
     * Any exception from jbInit is swallowed, and the tab keeps whatever was built.
     */
    public DialogChartOptionAxisTab() {
        try {
            jbInit();
        } catch (Exception e) {
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        this.add(checkBoxItemAxis, null);
        this.add(checkBoxValueAxis, null);
        this.add(labelPrimaryAxis, null);
        this.add(line, null);
        labelPrimaryAxis.setBounds(new Rectangle(5, 6, 108, 20));
        line.setBounds(new Rectangle(115, 11, 91, 12));

        checkBoxItemAxis.setBounds(new Rectangle(15, 26, 120, 20));
        radioButtonAutomatic.setBounds(new Rectangle(25, 46, 120, 18));
        radioButtonItemScale.setBounds(new Rectangle(25, 64, 120, 18));
        radioButtonTimeScale.setBounds(new Rectangle(25, 82, 120, 18));
        radioButtonAutomatic.setEnabled(false);
        radioButtonItemScale.setEnabled(false);
        radioButtonTimeScale.setEnabled(false);
        checkBoxValueAxis.setBounds(new Rectangle(15, 50, 120, 20));

        checkBoxItemAxis.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                checkBoxItemAxis_actionPerformed(e);
            }
        });
        checkBoxValueAxis.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                checkBoxValueAxis_actionPerformed(e);
            }
        });

        // Texts come from the bundle for the locale ChartResource reports at construction time.
        changeMenuText();
    }

    public void initializeDialogTab() {
        ChartOption co = getChartOption();
        // Throughout this class the (0, 0) flag is bound to the item-axis box and the (1, 0) flag
        // to the value-axis box. setSelected fires no ActionEvent, so loading values never reaches
        // the click handlers.
        checkBoxItemAxis.setSelected(co.getHasAxis((byte) 0, (byte) 0));
        checkBoxValueAxis.setSelected(co.getHasAxis((byte) 1, (byte) 0));
    }
    /**
     * Loads the boxes from a PropertiesChartOption instead of the chart's option; the reference is
     * not kept.
     */
    public void initializeDialogTab(PropertiesChartOption pco) {
        checkBoxItemAxis.setSelected(pco.getHasPrimaryItemAxis());
        checkBoxValueAxis.setSelected(pco.getHasPrimaryValueAxis());

    }

    @Override
    public void applyToChartElement() {
        // Pushes both states in one call, then calls setInit(true) and clears the changed flag.
        chartElement.getChart().applyAxes(checkBoxItemAxis.isSelected(), checkBoxValueAxis.isSelected());
        chartElement.getChart().setInit(true);
        setChangedOption(false);
    }

    /**
     * Writes both states into the caller's option and returns that same object.
     */
    public ChartOption setChartOption(ChartOption co) {
        co.setHasAxis((byte) 0, (byte) 0,
            checkBoxItemAxis.isSelected());
        co.setHasAxis((byte) 1, (byte) 0,
            checkBoxValueAxis.isSelected());
        return co;
    }

    public void changeMenuText() {
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
            "jchart/bundle/DialogChartOptionBundle", ChartResource.getLocale());
        labelPrimaryAxis.setText(rb.getString("primaryAxis"));
        checkBoxItemAxis.setText(rb.getString("checkXAxis"));
        radioButtonAutomatic.setText(rb.getString("auto"));
        radioButtonItemScale.setText(rb.getString("category"));
        radioButtonTimeScale.setText(rb.getString("timeScale"));
        checkBoxValueAxis.setText(rb.getString("checkYAxis"));
    }

    void checkBoxItemAxis_actionPerformed(ActionEvent e) {
        ChartOption co = getChartOption();
        boolean hasItemAxis = co.getHasAxis((byte) 0, (byte) 0);
        // A click that leaves the box equal to the stored flag returns without marking a change.
        // Example: the boxes were loaded from a PropertiesChartOption saying false while the
        // option says true; ticking the box makes it true, equal to the option, so nothing
        // happens.
        if (hasItemAxis == checkBoxItemAxis.isSelected()) {
            return;
        }
        setChangedOption(true);

        // The flag is written before reCalcGraphExtent so the recalculation sees the new axis
        // state; the shared preview is repainted last.
        co.setHasAxis((byte) 0, (byte) 0,
            checkBoxItemAxis.isSelected());
        getChart().reCalcGraphExtent();
        DialogChartOption.panelPreview.repaint();
    }

    void checkBoxValueAxis_actionPerformed(ActionEvent e) {
        ChartOption co = getChartOption();
        boolean hasValueAxis = co.getHasAxis((byte) 1, (byte) 0);
        if (hasValueAxis == checkBoxValueAxis.isSelected()) {
            return;
        }
        setChangedOption(true);

        // Same steps as the item-axis handler, applied to the (1, 0) flag.
        getChartOption().setHasAxis((byte) 1,
            (byte) 0, checkBoxValueAxis.isSelected());
        getChart().reCalcGraphExtent();
        DialogChartOption.panelPreview.repaint();
    }
}
