/*
 * Carries the value axis scale choices between ChartProcessor and the chart's ValueAxisOption.
 * initializeDialogTab loads the options into the boxes and fields, isValidData checks the enabled
 * fields, and applyToChartElement writes everything back and then rebuilds the graph extent once.
 * updateFieldStates is the one place that ties each field's enabled state to its Auto box, and the
 * show-label box to the display unit combo; the listeners and initializeDialogTab both lead to it.
 * The crosses-at-maximum box is not in the initialization arguments and has its own setter.
 */
package jchart.ui.tab;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jchart.Chart;
import jchart.ChartProcessor;
import jchart.ValueAxisOption;
import jchart.ui.ChartMessage;
import jchart.util.NumericUtility;
import jchart.util.TDouble;

/**
 * This class encompasses the value axis Scale tab panel. Each scale value has an Auto check box
 * that disables its text field. It returns values to the dialog and ChartProcessor.
 */
public class ValueAxisGridTab extends JPanel implements DataCheckPanel {

    /**
     * Each Auto box also serves as the row label: its text names the scale value, and labelAuto
     * heads the column of boxes.
     */
    JLabel labelTitle = new JLabel();
    JLabel labelAuto = new JLabel();
    JCheckBox checkBoxMinimum = new JCheckBox();
    JCheckBox checkBoxMaximum = new JCheckBox();
    JCheckBox checkBoxMajorUnit = new JCheckBox();
    JCheckBox checkBoxMinorUnit = new JCheckBox();
    JCheckBox checkBoxCrossesAt = new JCheckBox();
    JTextField textFieldMinimum = new JTextField();
    JTextField textFieldMaximum = new JTextField();
    JTextField textFieldMajorUnit = new JTextField();
    JTextField textFieldMinorUnit = new JTextField();
    JTextField textFieldCrossesAt = new JTextField();
    JLabel labelDisplayUnit = new JLabel();
    JComboBox comboBoxDisplayUnit = new JComboBox();
    JCheckBox checkBoxShowDisplayUnitLabel = new JCheckBox();
    JCheckBox checkBoxLogarithmicScale = new JCheckBox();
    JCheckBox checkBoxReversePlotOrder = new JCheckBox();
    JCheckBox checkBoxCrossesMax = new JCheckBox();

    /**
     * Labelled at once: the legacy DialogGridLineGroupFormat never calls updateLocale.
     */
    public ValueAxisGridTab(Locale locale) {
        try {
            jbInit();
        } catch (Exception e) {
        }
        // updateLocale also fills the display unit combo, so the combo stays empty until this
        // call.
        updateLocale(locale);
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        // Five scale rows 25 pixels apart, the Auto check box on the left and the field on the
        // right; the display unit row and the option boxes follow.
        labelTitle.setBounds(new Rectangle(11, 6, 250, 22));
        labelAuto.setBounds(new Rectangle(11, 26, 60, 18));
        checkBoxMinimum.setBounds(new Rectangle(9, 44, 230, 22));
        checkBoxMaximum.setBounds(new Rectangle(9, 69, 230, 22));
        checkBoxMajorUnit.setBounds(new Rectangle(9, 94, 230, 22));
        checkBoxMinorUnit.setBounds(new Rectangle(9, 119, 230, 22));
        checkBoxCrossesAt.setBounds(new Rectangle(9, 144, 230, 22));
        textFieldMinimum.setBounds(new Rectangle(248, 44, 100, 22));
        textFieldMaximum.setBounds(new Rectangle(248, 69, 100, 22));
        textFieldMajorUnit.setBounds(new Rectangle(248, 94, 100, 22));
        textFieldMinorUnit.setBounds(new Rectangle(248, 119, 100, 22));
        textFieldCrossesAt.setBounds(new Rectangle(248, 144, 100, 22));
        labelDisplayUnit.setBounds(new Rectangle(11, 176, 110, 22));
        comboBoxDisplayUnit.setBounds(new Rectangle(124, 176, 170, 22));
        checkBoxShowDisplayUnitLabel.setBounds(new Rectangle(9, 200, 352, 22));
        checkBoxLogarithmicScale.setBounds(new Rectangle(9, 222, 352, 22));
        checkBoxReversePlotOrder.setBounds(new Rectangle(9, 244, 352, 22));
        checkBoxCrossesMax.setBounds(new Rectangle(9, 266, 352, 22));
        // Components are added only after their bounds are set, and the listeners last; with a
        // null layout these bounds are the only placement.
        setUp();
        addListeners();
    }

    private void setUp() {
        this.add(labelTitle, null);
        this.add(labelAuto, null);
        this.add(checkBoxMinimum, null);
        this.add(checkBoxMaximum, null);
        this.add(checkBoxMajorUnit, null);
        this.add(checkBoxMinorUnit, null);
        this.add(checkBoxCrossesAt, null);
        this.add(textFieldMinimum, null);
        this.add(textFieldMaximum, null);
        this.add(textFieldMajorUnit, null);
        this.add(textFieldMinorUnit, null);
        this.add(textFieldCrossesAt, null);
        this.add(labelDisplayUnit, null);
        this.add(comboBoxDisplayUnit, null);
        this.add(checkBoxShowDisplayUnitLabel, null);
        this.add(checkBoxLogarithmicScale, null);
        this.add(checkBoxReversePlotOrder, null);
        this.add(checkBoxCrossesMax, null);
    }

    /**
     * Ticking an Auto box disables its field; the display units label needs a display unit.
     */
    private void addListeners() {
        // One listener serves all five Auto boxes and the display unit combo, because
        // updateFieldStates recomputes every state from the boxes rather than from the event
        // source.
        ActionListener autoListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateFieldStates();
            }
        };
        checkBoxMinimum.addActionListener(autoListener);
        checkBoxMaximum.addActionListener(autoListener);
        checkBoxMajorUnit.addActionListener(autoListener);
        checkBoxMinorUnit.addActionListener(autoListener);
        checkBoxCrossesAt.addActionListener(autoListener);
        comboBoxDisplayUnit.addActionListener(autoListener);
    }

    /**
     * Example: with the minimum box ticked and the maximum box clear, the minimum field is
     * disabled and skipped by isValidData, while the maximum field stays editable and is checked.
     * Display unit code 0, or an empty combo, disables the show-label box.
     */
    void updateFieldStates() {
        textFieldMinimum.setEnabled(!checkBoxMinimum.isSelected());
        textFieldMaximum.setEnabled(!checkBoxMaximum.isSelected());
        textFieldMajorUnit.setEnabled(!checkBoxMajorUnit.isSelected());
        textFieldMinorUnit.setEnabled(!checkBoxMinorUnit.isSelected());
        textFieldCrossesAt.setEnabled(!checkBoxCrossesAt.isSelected());
        checkBoxShowDisplayUnitLabel.setEnabled(getDisplayUnitIndex() != 0);
    }

    /**
     * Refills the display unit combo from the bundle's label and code pairs, keeping the
     * selected code.
     */
    private void fillDisplayUnits(Locale locale) {
        // Each displayUnits entry is a pair of label text and a code written as decimal text;
        // Byte.parseByte throws if a code is not a byte.
        ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/AxisGridTabBundle", locale);
        String[][] displayUnits = (String[][]) resource.getObject("displayUnits");
        // Read before the items are removed, so a locale change keeps the chosen unit; on the
        // first fill the combo is empty and this gives 0.
        byte selected = getDisplayUnitIndex();
        comboBoxDisplayUnit.removeAllItems();
        for (int i = 0; i < displayUnits.length; i++) {
            comboBoxDisplayUnit.addItem(new DisplayUnitItem(displayUnits[i][0], Byte.parseByte(displayUnits[i][1])));
        }
        // If no item has the saved code, the combo keeps the selection it made while being filled.
        selectDisplayUnit(selected);
    }

    private void selectDisplayUnit(int displayUnit) {
        for (int i = 0; i < comboBoxDisplayUnit.getItemCount(); i++) {
            // Items are matched by their code, not their position, so the bundle may list the
            // units in any order.
            if (((DisplayUnitItem) comboBoxDisplayUnit.getItemAt(i)).getIndex() == displayUnit) {
                comboBoxDisplayUnit.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Initializes the tab with the value axis options; every field shows its value, and the
     * Auto boxes disable the automatic ones.
     */
    public void initializeDialogTab(boolean minScaleIsAuto, boolean maxScaleIsAuto,
        boolean majorUnitIsAuto, boolean minorUnitIsAuto, boolean autoCrosses,
        boolean hasDisplayUnitLabel, boolean logarithmicScale, boolean reversePlotOrder,
        double minScale, double maxScale, double majorUnit, double minorUnit,
        double crossesAt, int displayUnit) {
        checkBoxMinimum.setSelected(minScaleIsAuto);
        checkBoxMaximum.setSelected(maxScaleIsAuto);
        checkBoxMajorUnit.setSelected(majorUnitIsAuto);
        checkBoxMinorUnit.setSelected(minorUnitIsAuto);
        checkBoxCrossesAt.setSelected(autoCrosses);
        // Texts are written for all five fields, Auto or not, so unticking a box shows the
        // option's current number instead of an empty field.
        textFieldMinimum.setText(TDouble.toString(minScale));
        textFieldMaximum.setText(TDouble.toString(maxScale));
        textFieldMajorUnit.setText(TDouble.toString(majorUnit));
        textFieldMinorUnit.setText(TDouble.toString(minorUnit));
        textFieldCrossesAt.setText(TDouble.toString(crossesAt));
        // The unit is selected before updateFieldStates runs, so the show-label box's enabled
        // state follows the new unit.
        selectDisplayUnit(displayUnit);
        checkBoxShowDisplayUnitLabel.setSelected(hasDisplayUnitLabel);
        checkBoxLogarithmicScale.setSelected(logarithmicScale);
        checkBoxReversePlotOrder.setSelected(reversePlotOrder);
        // Cleared on every load, so setMaxCrosses has to follow this call, not precede it.
        checkBoxCrossesMax.setSelected(false);
        updateFieldStates();
    }

    /**
     * Updates the component texts for the given locale.
     */
    public void updateLocale(Locale locale) {
        ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/AxisGridTabBundle", locale);
        labelTitle.setText(resource.getString("valueAxisScale"));
        labelAuto.setText(resource.getString("auto"));
        checkBoxMinimum.setText(resource.getString("minimum"));
        checkBoxMaximum.setText(resource.getString("maximum"));
        checkBoxMajorUnit.setText(resource.getString("majorUnit"));
        checkBoxMinorUnit.setText(resource.getString("minorUnit"));
        checkBoxCrossesAt.setText(resource.getString("xAxisCrossesAt"));
        labelDisplayUnit.setText(resource.getString("displayUnit"));
        checkBoxShowDisplayUnitLabel.setText(resource.getString("showDisplayUnitLabelOnChart"));
        checkBoxLogarithmicScale.setText(resource.getString("logarithmicScale"));
        checkBoxReversePlotOrder.setText(resource.getString("categoriesInReverseOrder"));
        checkBoxCrossesMax.setText(resource.getString("xAxisCrossesAtMaxValue"));
        fillDisplayUnits(locale);
    }

    /**
     * Every enabled field must hold a number, checked top to bottom, and a manual maximum must be
     * greater than a manual minimum. The first failure is reported, its text selected and
     * focused.
     */
    public boolean isValidData() {
        JTextField[] fields = { textFieldMinimum, textFieldMaximum, textFieldMajorUnit,
            textFieldMinorUnit, textFieldCrossesAt };
        for (int i = 0; i < fields.length; i++) {
            // A disabled field is not checked at all, so a value under Auto may hold any text.
            if (fields[i].isEnabled() && NumericUtility.getValidDouble(fields[i].getText()) == null) {
                return fail(ChartMessage.INVALID_NUMBER, fields[i]);
            }
        }
        // Example: minimum 10 with maximum 10 fails, as does maximum 5 with minimum 10; if either
        // box is Auto the pair is not compared. Once updateFieldStates has run, both fields are
        // enabled here, so the loop above has already proved both parse.
        if (!isAutoMinScale() && !isAutoMaxScale() && getMaxScale() <= getMinScale()) {
            return fail(ChartMessage.INVALID_MAX_NUMBER, textFieldMaximum);
        }
        return true;
    }

    /**
     * Always returns false so the callers can return its result directly.
     */
    private boolean fail(byte message, JTextField field) {
        ChartMessage.show(message);
        field.selectAll();
        field.requestFocus();
        return false;
    }

    /**
     * Applies the tab to the value axis options of the processed chart, as
     * ChartProcessor.applyValueAxisGridTab does: manual values only where Auto is off, then the
     * flags, and one rebuild.
     */
    public void applyToChartElement() {
        // The chart comes from the element ChartProcessor is processing, not from this tab, so
        // that element must be set before this call.
        Chart chart = ChartProcessor.getProcessedChartElement().getChart();
        ValueAxisOption vao = chart.getValueAxisOption();

        // A value whose Auto box is ticked is not written, so the option keeps its previous number
        // for it.
        if (!isAutoMinScale()) {
            vao.setMinScale(getMinScale());
        }
        if (!isAutoMaxScale()) {
            vao.setMaxScale(getMaxScale());
        }
        if (!isAutoMajorUnit()) {
            vao.setMajorUnit(getMajorUnit());
        }
        if (!isAutoMinorUnit()) {
            vao.setMinorUnit(getMinorUnit());
        }
        if (!isAutoCrosses()) {
            vao.setCroessAt(getCrossesAt());
        }

        // All five flags are written in every case, whatever the numbers above did.
        vao.setMinScaleIsAuto(isAutoMinScale());
        vao.setMaxScaleIsAuto(isAutoMaxScale());
        vao.setMajorUnitIsAuto(isAutoMajorUnit());
        vao.setMinorUnitIsAuto(isAutoMinorUnit());
        vao.setAutoCrosses(isAutoCrosses());

        vao.setHasDisplayUnitLabel(hasDisplayUnitLabel());
        vao.setDisplayUnit(getDisplayUnitIndex());
        vao.setLogarithmicScaleType(isLogarithmicScaleType());
        vao.setReversePlotOrder(getReversePlotOrder());
        // The crosses code is replaced either way, so an unticked box resets the option to 0
        // rather than keeping an earlier code.
        if (isMaxCrosses()) {
            vao.setCrosses((byte) 2);
        } else {
            vao.setCrosses((byte) 0);
        }

        // A single rebuild after every setter, so the graph extent is computed from the complete
        // set of options.
        chart.reCreateGraphExtent();
    }

    /**
     * Each Auto getter reads its box directly, so it reflects clicks not yet applied.
     */
    public boolean isAutoMinScale() {
        return checkBoxMinimum.isSelected();
    }

    public boolean isAutoMaxScale() {
        return checkBoxMaximum.isSelected();
    }

    public boolean isAutoMajorUnit() {
        return checkBoxMajorUnit.isSelected();
    }

    public boolean isAutoMinorUnit() {
        return checkBoxMinorUnit.isSelected();
    }

    public boolean isAutoCrosses() {
        return checkBoxCrossesAt.isSelected();
    }

    /**
     * Call the value getters only after isValidData returns true, and only for fields whose Auto
     * box is off; parseDouble throws on other text.
     */
    public double getMinScale() {
        return Double.parseDouble(textFieldMinimum.getText());
    }

    public double getMaxScale() {
        return Double.parseDouble(textFieldMaximum.getText());
    }

    public double getMajorUnit() {
        return Double.parseDouble(textFieldMajorUnit.getText());
    }

    public double getMinorUnit() {
        return Double.parseDouble(textFieldMinorUnit.getText());
    }

    public double getCrossesAt() {
        return Double.parseDouble(textFieldCrossesAt.getText());
    }

    /**
     * Read as it stands even while the box is disabled for display unit 0.
     */
    public boolean hasDisplayUnitLabel() {
        return checkBoxShowDisplayUnitLabel.isSelected();
    }

    /**
     * The code of the selected display unit (0 none, 1 hundreds ... 9 trillions).
     */
    public byte getDisplayUnitIndex() {
        Object item = comboBoxDisplayUnit.getSelectedItem();
        // No selected item, as before the combo is filled, counts as code 0.
        return item == null ? 0 : ((DisplayUnitItem) item).getIndex();
    }

    public boolean isLogarithmicScaleType() {
        return checkBoxLogarithmicScale.isSelected();
    }

    public boolean getReversePlotOrder() {
        return checkBoxReversePlotOrder.isSelected();
    }

    public boolean isMaxCrosses() {
        return checkBoxCrossesMax.isSelected();
    }

    /**
     * initializeDialogTab has no crosses-at-maximum argument (its order is fixed by
     * ChartProcessor), so the box is set here after it.
     */
    public void setMaxCrosses(boolean maxCrosses) {
        // No listener is attached to this box, so the call changes nothing else in the tab.
        checkBoxCrossesMax.setSelected(maxCrosses);
    }
}
