package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import jchart.ui.PropertiesChartOption;
import jchart.ui.component.LinePanel;
import jchart.ui.preview.PreviewChartContainer;

/**
 * A class to control major gridlines and minor gridlines.
 */
public class DialogChartOptionGridTab2 extends PreviewChartContainer {

  /**
   * This is the preview-container counterpart of DialogChartOptionGridTab: clicks write into pco
   * and notify listeners instead of changing a chart.
   */
  LinePanel line1 = new LinePanel();
  LinePanel line2 = new LinePanel();
  JLabel labelItemAxis1 = new JLabel();
  JLabel labelValueAxis = new JLabel();
  JCheckBox checkBoxItemHasMajorGridlines = new JCheckBox();
  JCheckBox checkBoxItemHasMinorGridlines = new JCheckBox();
  JCheckBox checkBoxValueHasMajorGridlines = new JCheckBox();
  JCheckBox checkBoxValueHasMinorGridlines = new JCheckBox();

  PropertiesChartOption pco;

  /**
   * Constructs an object with the specified locale.
   * @param locale
   *          Locale
   */
  public DialogChartOptionGridTab2(Locale locale) {
    // Any exception from jbInit is discarded, and the texts are still set from the given locale.
    try {
      jbInit();
    } catch (Exception ex) {
    }
    setComponentTexts(locale);
  }

  private void jbInit() throws Exception {
    // The absolute bounds match DialogChartOptionGridTab. The widest control ends at x 206 (112 +
    // 94), left of the preview area that starts at x 220.
    setLayout(null);
    labelItemAxis1.setBounds(new Rectangle(5, 6, 98, 20));
    line1.setBounds(new Rectangle(112, 11, 94, 12));
    checkBoxItemHasMajorGridlines.setBounds(new Rectangle(15, 26, 120, 20));
    checkBoxItemHasMinorGridlines.setBounds(new Rectangle(15, 46, 120, 20));
    labelValueAxis.setBounds(new Rectangle(5, 68, 98, 20));
    line2.setBounds(new Rectangle(112, 73, 94, 12));
    checkBoxValueHasMajorGridlines.setBounds(new Rectangle(15, 88, 120, 20));
    checkBoxValueHasMinorGridlines.setBounds(new Rectangle(15, 108, 120, 20));
    setUp();
    addListeners();
  }

  private void setUp() {
    add(checkBoxItemHasMajorGridlines);
    add(labelItemAxis1);
    add(line1);
    add(checkBoxItemHasMinorGridlines);
    add(line2);
    add(checkBoxValueHasMajorGridlines);
    add(labelValueAxis);
    add(checkBoxValueHasMinorGridlines);
  }

  private void addListeners() {
    checkBoxItemHasMajorGridlines.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkBoxItemHasMajorGridlines_actionPerformed(e);
      }
    });
    checkBoxItemHasMinorGridlines.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkBoxItemHasMinorGridlines_actionPerformed(e);
      }
    });
    checkBoxValueHasMajorGridlines.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkBoxValueHasMajorGridlines_actionPerformed(e);
      }
    });
    checkBoxValueHasMinorGridlines.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkBoxValueHasMinorGridlines_actionPerformed(e);
      }
    });
  }

  /**
   * Sets the checkboxes related to major/minor gridlines on the dialog.
   * @param pco
   *          PropertiesChartOption
   */
  public void initializeDialogTab(PropertiesChartOption pco) {
    // pco is kept for setPreviewChartProperties. That method fails with a null pointer if it runs
    // before this one.
    this.pco = pco;
    // The item-axis boxes are enabled only when pco allows X gridlines. Their selection is loaded
    // below either way.
    if (!pco.isEnableToHaveXGridLine()) {
      checkBoxItemHasMajorGridlines.setEnabled(false);
      checkBoxItemHasMinorGridlines.setEnabled(false);
    }else {
      checkBoxItemHasMajorGridlines.setEnabled(true);
      checkBoxItemHasMinorGridlines.setEnabled(true);
    }
    checkBoxItemHasMajorGridlines.setSelected(pco.getHasItemMajorGridLineGroup());
    checkBoxItemHasMinorGridlines.setSelected(pco.getHasItemMinorGridLineGroup());
    checkBoxValueHasMajorGridlines.setSelected(pco.getHasValueMajorGridLineGroup());
    checkBoxValueHasMinorGridlines.setSelected(pco.getHasValueMinorGridLineGroup());
  }

  /**
   * All four flags are written on every click, whichever box changed, including the selection of
   * disabled item-axis boxes.
   */
  public void setPreviewChartProperties() {
    pco.setHasItemMajorGridLineGroup(checkBoxItemHasMajorGridlines.isSelected());
    pco.setHasItemMinorGridLineGroup(checkBoxItemHasMinorGridlines.isSelected());
    pco.setHasValueMajorGridLineGroup(checkBoxValueHasMajorGridlines.isSelected());
    pco.setHasValueMinorGridLineGroup(checkBoxValueHasMinorGridlines.isSelected());
    super.notifyListeners();
  }

  /**
   * Changes the text of the components on a dialog according to Locale.
   *
   * @param locale
   *          Locale
   *
   */
  public void setComponentTexts(Locale locale) {
    ResourceBundle bundle =
      org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartOptionBundle", locale);
    labelItemAxis1.setText(bundle.getString("gridXAxis"));
    checkBoxItemHasMajorGridlines.setText(bundle.getString("xMajorGrid"));
    checkBoxItemHasMinorGridlines.setText(bundle.getString("xMinorGrid"));
    labelValueAxis.setText(bundle.getString("gridYAxis"));
    checkBoxValueHasMajorGridlines.setText(bundle.getString("yMajorGrid"));
    checkBoxValueHasMinorGridlines.setText(bundle.getString("yMinorGrid"));
  }

  /**
   * An event handler for clicking a checkbox related to a
   * major gridline of an item axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxItemHasMajorGridlines_actionPerformed(ActionEvent e) {
    // All four handlers delegate to the same method, so the pco flags always match every box.
    setPreviewChartProperties();
  }

  /**
   * An event handler for clicking a checkbox related to a
   * minor gridline of an item axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxItemHasMinorGridlines_actionPerformed(ActionEvent e) {
    setPreviewChartProperties();
  }

  /**
   * An event handler for clicking a checkbox related to a
   * major gridline of a value axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxValueHasMajorGridlines_actionPerformed(ActionEvent e) {
    setPreviewChartProperties();
  }

  /**
   * An event handler for clicking a checkbox related to a
   * minor gridline of a value axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxValueHasMinorGridlines_actionPerformed(ActionEvent e) {
    setPreviewChartProperties();
  }

  public Rectangle getPreviewChartPanelBounds() {
    // This gives a preview area 227 by 178 at x 220, y 10, so it spans x 220 to 447.
    return new Rectangle(220, 10, 227, 178);
  }
}
