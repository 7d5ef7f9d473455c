package jchart.ui.component;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import chartdata.ChartData;
import jchart.DataLabel;

/**
 * Data label chooser. Radio i (0..4) is DataLabel type i: none, value, percent, category, and
 * category and percent; bubble sizes has no type and stays disabled. The check box shows the
 * legend key next to the label.
 */
public class DataLabelPanel extends JPanel {

  /** Bundle keys of the radios, in type order; the last has no type. */
  static final String[] KEYS = { "none", "showValue", "showPercent", "showLabel",
      "showLabelAndPercent", "showBubbleSizes" };

  private byte mode;

  TitledBorder titledBorder = new TitledBorder(
      BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), "");
  ButtonGroup group = new ButtonGroup();
  JRadioButton[] radioButtons = new JRadioButton[KEYS.length];
  /** Selected only from code, when the series differ (type -1). */
  JRadioButton radioButtonMixed = new JRadioButton();
  JCheckBox checkBoxLegendKey = new JCheckBox();

  /** The label last loaded; its other fields (position, indexes) are kept by getDataLabel. */
  private DataLabel dataLabel;

  public DataLabelPanel(Locale locale, byte mode) {
    this.mode = mode;
    try {
      jbInit();
    } catch (Exception e) {
    }
    updateLocale(locale);
  }

  private void jbInit() throws Exception {
    this.setLayout(null);
    this.setBorder(titledBorder);
    ActionListener listener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateLegendKeyState();
      }
    };
    for (int i = 0; i < radioButtons.length; i++) {
      radioButtons[i] = new JRadioButton();
      radioButtons[i].setBounds(new Rectangle(8, 20 + i * 22, 195, 22));
      radioButtons[i].addActionListener(listener);
      group.add(radioButtons[i]);
      this.add(radioButtons[i], null);
    }
    group.add(radioButtonMixed);
    radioButtons[KEYS.length - 1].setEnabled(false);
    checkBoxLegendKey.setBounds(new Rectangle(8, 20 + KEYS.length * 22 + 8, 195, 22));
    this.add(checkBoxLegendKey, null);
    radioButtons[0].setSelected(true);
    updateLegendKeyState();
  }

  /**
   * A legend key needs a label.
   */
  void updateLegendKeyState() {
    byte type = getDataLabelType();
    checkBoxLegendKey.setEnabled(isEnabled() && type > 0);
  }

  public void updateLocale(Locale locale) {
    updateLocale(locale, "jchart/bundle/DataLabelPanelBundle");
  }

  /**
   * Labels the panel from the named bundle, which has the keys of DataLabelPanelBundle
   * (DataLabelTab reads its own).
   */
  public void updateLocale(Locale locale, String bundleName) {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(bundleName, locale);
    titledBorder.setTitle(bundle.getString("dataLabel"));
    for (int i = 0; i < radioButtons.length; i++) {
      radioButtons[i].setText(bundle.getString(KEYS[i]));
    }
    checkBoxLegendKey.setText(bundle.getString("legendKeyNextToLabel"));
    repaint();
  }

  /**
   * Loads the label of the chart the wizard edits.
   */
  public void initializeDialogTab() {
    setDataLabel(ChartData.getPreviewChart().getDataLabel());
  }

  /**
   * Selects the radio of the label's type; type -1 (series that differ) selects none.
   */
  public void setDataLabel(DataLabel dataLabel) {
    this.dataLabel = dataLabel;
    byte type = dataLabel.getDataLabelType();
    if (type >= 0 && type < radioButtons.length - 1) {
      radioButtons[type].setSelected(true);
    } else {
      radioButtonMixed.setSelected(true);
    }
    checkBoxLegendKey.setSelected(dataLabel.getShowDataLabelSymbol());
    updateLegendKeyState();
  }

  /**
   * A new label with the chosen type (-1 when no radio is selected) and legend key; the other
   * fields come from the label last loaded.
   */
  public DataLabel getDataLabel() {
    DataLabel result = dataLabel == null ? new DataLabel(-1, -1) : dataLabel.getClone();
    result.setDataLabelType(getDataLabelType());
    result.setShowDataLabelSymbol(checkBoxLegendKey.isSelected());
    return result;
  }

  /**
   * The type of the selected radio, or -1.
   */
  public byte getDataLabelType() {
    for (int i = 0; i < radioButtons.length - 1; i++) {
      if (radioButtons[i].isSelected()) {
        return (byte) i;
      }
    }
    return -1;
  }

  public byte getMode() {
    return mode;
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    for (int i = 0; i < radioButtons.length - 1; i++) {
      radioButtons[i].setEnabled(enabled);
    }
    updateLegendKeyState();
  }
}
