/*
 * Panel with two checkboxes that moves the data-table and legend-key flags between a
 * PropertiesChartOption and the screen. Call initializeDialogTab first, because it stores the
 * options object. After that, a click on either box writes both box states back into that object
 * and calls notifyListeners so the preview can update. The data-table box stays hidden, so its
 * state comes only from the options, and at setup it decides whether the legend-key box is
 * enabled.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;

import jchart.ui.PropertiesChartOption;
import jchart.ui.preview.PreviewChartContainer;

/**
 * A class to set properties related to a data table on the preview panel.
 * 
 */
public class DialogChartOptionDataTableTab2 extends PreviewChartContainer {

  JCheckBox checkBoxHasDataTable = new JCheckBox();
  JCheckBox checkBoxShowLegendKey = new JCheckBox();

  PropertiesChartOption pco;

  /**
   * Constructs an object with the specified locale.
   * 
   * @param locale
   *          Locale
   */
  public DialogChartOptionDataTableTab2(Locale locale) {
    try {
      jbInit();
    } catch (Exception ex) {
    }
    setComponentTexts(locale);
  }

  private void jbInit() throws Exception {
    // With a null layout nothing sizes the components, so each one needs the explicit bounds set
    // below.
    setLayout(null);
    checkBoxShowLegendKey.setBounds(new Rectangle(3, 29, 150, 20));
    checkBoxHasDataTable.setBounds(new Rectangle(3, 6, 150, 20));
    setUp();
    addListeners();
  }

  private void setUp() {
    add(checkBoxShowLegendKey, null);
    add(checkBoxHasDataTable, null);
    checkBoxHasDataTable.setVisible(false);
  }

  private void addListeners() {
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

  /**
   * Sets the components on the dialog with the properties.
   * 
   * @param pco
   *          PropertiesChartOption
   */
  public void initializeDialogTab(PropertiesChartOption pco) {
    this.pco = pco;
    checkBoxHasDataTable.setSelected(pco.getHasDataTable());
    checkBoxShowLegendKey.setSelected(pco.getShowLegendKey());
    // Must follow the setSelected calls above. For example, a hasDataTable of false leaves the
    // legend-key box disabled.
    setCheckBoxShowLegendKey();
    checkBoxHasDataTable.setVisible(false);
  }

  public void setPreviewChartProperties() {
    // Both values are written whichever box fired, so the options always match the full checkbox
    // state.
    pco.setHasDataTable(checkBoxHasDataTable.isSelected());
    pco.setShowLegendKey(checkBoxShowLegendKey.isSelected());
    super.notifyListeners();
  }

  private void setCheckBoxShowLegendKey() {
    if (checkBoxHasDataTable.isSelected()) {
      checkBoxShowLegendKey.setEnabled(true);
    }else {
      checkBoxShowLegendKey.setEnabled(false);
    }
  }

  /**
   * Sets the text of the components with the specified locale.
   * @param locale
   *          Locale
   */
  public void setComponentTexts(Locale locale) {
    ResourceBundle bundle =
        org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartOptionBundle", locale);
    checkBoxHasDataTable.setText(bundle.getString("hasDataTable"));
    checkBoxShowLegendKey.setText(bundle.getString("labelLegendKey"));
  }

  void checkBoxHasDataTable_actionPerformed(ActionEvent e) {
    setPreviewChartProperties();
  }

  void checkBoxShowLegendKey_actionPerformed(ActionEvent e) {
    setPreviewChartProperties();
  }

  public Rectangle getPreviewChartPanelBounds() {
    // Fixed area for the preview chart, starting at x 220, to the right of the checkboxes, which
    // end at x 153.
    return new Rectangle(220, 10, 227, 178);
  }

}
