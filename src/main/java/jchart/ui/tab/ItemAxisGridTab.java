/*
 * Builds the axis-scale panel for a category axis: three labelled text fields (crosses-at, tick
 * label spacing, tick mark spacing) and three checkboxes, placed at fixed pixel positions. The
 * owning code fills the controls through initializeDialogTab and sets their texts through
 * updateLocale, which must run before the labels show anything. isValidData parses the three
 * fields with NumericUtility and stops at the first one that fails. The getters parse the raw
 * field text again, so they rely on isValidData having passed.
 */
package jchart.ui.tab;

import java.awt.Rectangle;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jchart.ui.ChartMessage;
import jchart.util.NumericUtility;

/**
 * This class encompasses the Axis Scale tab panel. It contains components for setting axis scale.
 * It returns values to other classes including the dialog and chart.
 */
public class ItemAxisGridTab extends JPanel implements DataCheckPanel {

    /**
     * Every label, field and checkbox starts with no text; updateLocale supplies the texts and
     * jbInit fixes the positions.
     */
    JLabel labelTitle= new JLabel();
    JTextField textFieldCrossesAt = new JTextField();
    JTextField textFieldTickLabelSpacing = new JTextField();
    JTextField textFieldTickMarkSpacing = new JTextField();
    JCheckBox checkBoxAxisBtwCategories = new JCheckBox();
    JCheckBox checkBoxReversePlotOrder = new JCheckBox();
    JCheckBox checkBoxCrossesMax = new JCheckBox();
    JLabel labelCrossesAt = new JLabel();
    JLabel labelTickLabelSpacing = new JLabel();
    JLabel labelTickMarkSpacing = new JLabel();

    public ItemAxisGridTab(Locale locale) {
        try {
            jbInit();
          } catch(Exception e) {

        }
   }

    private void jbInit() throws Exception {
        // With a null layout, each component appears only at the rectangle given to it below, and
        // resizing the panel never moves anything.
        this.setLayout(null);
        labelCrossesAt.setBounds(new Rectangle(11, 37, 228, 22));
        labelTickLabelSpacing.setBounds(new Rectangle(11, 62, 244, 22));
        labelTickMarkSpacing.setBounds(new Rectangle(11, 87, 282, 22));
        labelTitle.setBounds(new Rectangle(11, 14, 170, 22));
        textFieldCrossesAt.setBounds(new Rectangle(298, 38, 56, 22));
        textFieldTickLabelSpacing.setBounds(new Rectangle(298, 63, 56, 22));
        textFieldTickMarkSpacing.setBounds(new Rectangle(298, 88, 56, 22));
        checkBoxAxisBtwCategories.setBounds(new Rectangle(9, 127, 352, 22));
        checkBoxCrossesMax.setBounds(new Rectangle(9, 171, 354, 22));
        checkBoxReversePlotOrder.setBounds(new Rectangle(9, 149, 308, 22));
        // These two checkboxes cannot be toggled by the user, but they still show the state passed
        // to initializeDialogTab and still report it through isMaxCrosses and
        // getAxisBetweenCategories.
        checkBoxCrossesMax.setEnabled(false);
        checkBoxAxisBtwCategories.setEnabled(false);
        // Components are added only after their bounds are set, so each one appears at its final
        // place.
        setUp();
    }



    /**
     * Sets up the components during the construction of the dialog
     *
     */
    private void setUp()
    {
        this.add(labelCrossesAt, null);
        this.add(labelTickLabelSpacing, null);
        this.add(labelTickMarkSpacing,null);
        this.add(labelTitle, null);
        this.add(textFieldCrossesAt, null);
        this.add(textFieldTickLabelSpacing, null);
        this.add(textFieldTickMarkSpacing, null);
        this.add(checkBoxAxisBtwCategories, null);
        this.add(checkBoxReversePlotOrder, null);
        this.add(checkBoxCrossesMax, null);
    }

    /**
     * Initializes the tab with the given values
     *
     */
    public void initializeDialogTab(int crossesAt, int tickLabelSpacing,
        int tickMarkSpacing, boolean axisBetweenCategories,
        boolean reversePlotOrder, boolean crossesMax) {
        // Each int is written in decimal, so crossesAt 5 and tickLabelSpacing 2 put "5" and "2"
        // into their fields.
        textFieldCrossesAt.setText(new StringBuffer(String.valueOf(Math.round(crossesAt))).toString());
        textFieldTickLabelSpacing.setText(new StringBuffer(String.valueOf(tickLabelSpacing)).toString());
        textFieldTickMarkSpacing.setText(new StringBuffer(String.valueOf(tickMarkSpacing)).toString());
        checkBoxAxisBtwCategories.setSelected(axisBetweenCategories);
        checkBoxReversePlotOrder.setSelected(reversePlotOrder);
        checkBoxCrossesMax.setSelected(crossesMax);
    }

    /**
     * Updates the component texts for the given locale
     *
     */
    public void updateLocale(Locale locale) {
        // The bundle is looked up for the given locale on every call, so the panel can be
        // relabelled when the locale changes; getString throws MissingResourceException if a key
        // is absent.
        ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/AxisGridTabBundle", locale);
       labelTitle.setText(resource.getString("itemAxisScale"));
        this.labelCrossesAt.setText(resource.getString("crossesAtWithY"));
        this.labelTickLabelSpacing.setText(resource.getString("tickLabelSpacing"));
        this.labelTickMarkSpacing.setText(resource.getString("tickMarkSpacing"));
        this.checkBoxAxisBtwCategories.setText(resource.getString("axisBtwCategories"));
        this.checkBoxReversePlotOrder.setText(resource.getString("categoriesInReverseOrder"));
        this.checkBoxCrossesMax.setText(resource.getString("yAxisCrossesAtMaxValue"));
    }

    /**
     * Returns true if the user interface has valid data
     *
     * @return boolean of data validity
     */
    public boolean isValidData() {
        // All three fields are parsed before any check, but only the first null in the order tick
        // label spacing, tick mark spacing, crosses-at is reported.
        Integer tickLabelSpacing = NumericUtility.getValidInt(textFieldTickLabelSpacing.getText());
        Integer tickMarkSpacing = NumericUtility.getValidInt(textFieldTickMarkSpacing.getText());
        Integer crossAt = NumericUtility.getValidInt(textFieldCrossesAt.getText());

        // On failure the message is shown, the field's text is selected and the field gets focus,
        // so the user can type over it. For example, tick label spacing "abc" with tick mark
        // spacing "x" flags only tick label spacing.
        if (tickLabelSpacing == null) {
            ChartMessage.show(ChartMessage.INVALID_INTEGER);
            textFieldTickLabelSpacing.selectAll();
            textFieldTickLabelSpacing.requestFocus();
            return false;
        } else if (tickMarkSpacing == null) {
            ChartMessage.show(ChartMessage.INVALID_INTEGER);
            textFieldTickMarkSpacing.selectAll();
            textFieldTickMarkSpacing.requestFocus();
            return false;
        } else if (crossAt == null) {
            ChartMessage.show(ChartMessage.INVALID_INTEGER);
            textFieldCrossesAt.selectAll();
            textFieldCrossesAt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Integer.parseInt throws NumberFormatException on text that is not an integer, so this and
     * the tick-mark getter depend on isValidData having returned true.
     */
    public int getTickLabelSpacing() {
      return Integer.parseInt(this.textFieldTickLabelSpacing.getText());
    }

    public int getTickMarkSpacing() {
      return Integer.parseInt(this.textFieldTickMarkSpacing.getText());
    }

    public boolean getAxisBetweenCategories() {
      return this.checkBoxAxisBtwCategories.isSelected();
    }

    /**
     * The text is parsed as a double even though isValidData checks it as an integer; field text
     * "7" gives 7.0.
     */
    public double getCrossesAt() {
      return Double.parseDouble(this.textFieldCrossesAt.getText());
    }

    public boolean getReversePlotOrder() {
      return this.checkBoxReversePlotOrder.isSelected();
    }

    public boolean isMaxCrosses () {
      return this.checkBoxCrossesMax.isSelected();
    }
}
