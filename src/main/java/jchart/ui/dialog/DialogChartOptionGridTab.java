package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import jchart.Chart;
import jchart.ItemAxisOption;
import jchart.PictureExtent;
import jchart.ValueAxisOption;
import jchart.ui.ChartResource;
import jchart.ui.PropertiesChartOption;
import jchart.ui.component.LinePanel;
import jchart.ui.tab.TabPanel;

/**
 * A class to control major gridlines and minor gridlines.
 */
public class DialogChartOptionGridTab extends TabPanel {

  /**
   * Unlike the preview-container tabs, this tab writes gridline flags straight into the chart's
   * PictureExtent and repaints the shared preview panel.
   */
  LinePanel line1 = new LinePanel();
  JCheckBox checkBoxItemHasMajorGridlines = new JCheckBox();
  JCheckBox checkBoxItemHasMinorGridlines = new JCheckBox();
  JLabel labelItemAxis1 = new JLabel();
  JLabel labelValueAxis = new JLabel();
  LinePanel line2 = new LinePanel();
  JCheckBox checkBoxValueHasMajorGridlines = new JCheckBox();
  JCheckBox checkBoxValueHasMinorGridlines = new JCheckBox();

  /**
   * Constructs a default object.
   */
  public DialogChartOptionGridTab() {
    // Any exception from jbInit is discarded, so a partly built tab is still returned.
    try {
      jbInit();
    } catch (Exception ex) {
    }
  }

  private void jbInit() throws Exception {
    // The layout uses absolute bounds. The item-axis group fills y 6 to 66 and the value-axis
    // group starts at y 68, so moving one row means shifting the rows below it.
    setLayout(null);
    add(checkBoxItemHasMajorGridlines, null);
    add(labelItemAxis1, null);
    add(line1, null);
    add(checkBoxItemHasMinorGridlines, null);
    add(line2, null);
    add(checkBoxValueHasMajorGridlines, null);
    add(labelValueAxis, null);
    add(checkBoxValueHasMinorGridlines, null);
    labelItemAxis1.setBounds(new Rectangle(5, 6, 98, 20));
    line1.setBounds(new Rectangle(112, 11, 94, 12));
    checkBoxItemHasMajorGridlines.setBounds(new Rectangle(15, 26, 120, 20));
    checkBoxItemHasMinorGridlines.setBounds(new Rectangle(15, 46, 120, 20));
    labelValueAxis.setBounds(new Rectangle(5, 68, 98, 20));
    line2.setBounds(new Rectangle(112, 73, 94, 12));
    checkBoxValueHasMajorGridlines.setBounds(new Rectangle(15, 88, 120, 20));
    checkBoxValueHasMinorGridlines.setBounds(new Rectangle(15, 108, 120, 20));
    // The texts come from ChartResource's locale at construction time, not from a parameter.
    changeMenuText();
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
   * Returns a PictureExtent object.
   * @return PictureExtent
   */
  public PictureExtent getPictureExtent() {
    // The PictureExtent class is resolved once and cached in a static field shared by all
    // instances. A missing class is rethrown as NoClassDefFoundError. Requires getChart() to be
    // non-null.
    Chart chart = getChart();
    Class clazz = pictureExtentClass;
    if (pictureExtentClass == null) {
      try {
        clazz = Class.forName("jchart.PictureExtent");
      }
      catch (ClassNotFoundException x) {
        throw new NoClassDefFoundError(x.getMessage());
      }
      pictureExtentClass = clazz;
    }
    return(PictureExtent)chart.getChartElement(clazz);
  }
  static Class pictureExtentClass;

  /**
   * Sets the checkboxes on the dialog with the current chart.
   */
  public void initializeDialogTab() {
    Chart chart = getChart();
    // With no chart, the checkboxes keep their current state.
    if (chart == null) {
      return;
    }
    // The item-axis boxes are disabled when the chart type cannot have X gridlines. Their
    // selection is still loaded from the item axis option below.
    if (!chart.getChartType().isEnableToHaveXGridLine()) {
      checkBoxItemHasMajorGridlines.setEnabled(false);
      checkBoxItemHasMinorGridlines.setEnabled(false);
    }else {
      checkBoxItemHasMajorGridlines.setEnabled(true);
      checkBoxItemHasMinorGridlines.setEnabled(true);
    }
    ItemAxisOption iao = chart.getItemAxisOption();
    ValueAxisOption vao = chart.getValueAxisOption();
    checkBoxItemHasMajorGridlines.setSelected(iao.getHasMajorGridLineGroup());
    checkBoxItemHasMinorGridlines.setSelected(iao.getHasMinorGridLineGroup());
    checkBoxValueHasMajorGridlines.setSelected(vao.getHasMajorGridLineGroup());
    checkBoxValueHasMinorGridlines.setSelected(vao.getHasMinorGridLineGroup());
  }

  /**
   * Sets the checkboxes related to major/minor gridlines on the dialog.
   * @param pco
   *          PropertiesChartOption
   */
  public void initializeDialogTab(PropertiesChartOption pco) {
    // This overload sets only the selection and leaves the enabled state as it was.
    checkBoxItemHasMajorGridlines.setSelected(pco.getHasItemMajorGridLineGroup());
    checkBoxItemHasMinorGridlines.setSelected(pco.getHasItemMinorGridLineGroup());
    checkBoxValueHasMajorGridlines.setSelected(pco.getHasValueMajorGridLineGroup());
    checkBoxValueHasMinorGridlines.setSelected(pco.getHasValueMinorGridLineGroup());
  }

  /**
   * Sets the gridline properties in the chart according to the checkboxes selected.
   */
  public void applyToChartElement() {
    Chart chart = getChart();
    // With no chart, nothing is written.
    if (chart == null) {
      return;
    }
    // axis 0 is the item (X) axis, axis 1 is the value (Y) axis
    getPictureExtent().setHasMajorGridLineGroup((byte) 0,
                 checkBoxItemHasMajorGridlines.isSelected());
    getPictureExtent().setHasMinorGridLineGroup((byte) 0,
                 checkBoxItemHasMinorGridlines.isSelected());
    getPictureExtent().setHasMajorGridLineGroup((byte) 1,
                 checkBoxValueHasMajorGridlines.isSelected());
    getPictureExtent().setHasMinorGridLineGroup((byte) 1,
                 checkBoxValueHasMinorGridlines.isSelected());
    // This runs once, after all four flags are written.
    chart.setInit(true);
  }

  /**
   * Sets the two properties related to gridlines to a ValueAxisOption object.
   * @param axisOption
   *          ValueAxisOption
   * @return
   *          ValueAxisOption
   */
  public ValueAxisOption setValueAxisOption(ValueAxisOption axisOption) {
    // This changes the given object and returns the same instance.
    axisOption.setHasMajorGridLineGroup(checkBoxValueHasMajorGridlines.isSelected());
    axisOption.setHasMinorGridLineGroup(checkBoxValueHasMinorGridlines.isSelected());
    return axisOption;
  }

  /**
   * Sets the two properties related to gridlines to an ItemAxisOption object.
   * @param axisOption
   *          ItemAxisOption
   * @return
   *          ItemAxisOption
   */
  public ItemAxisOption setItemAxisOption(ItemAxisOption axisOption) {
    axisOption.setHasMajorGridLineGroup(checkBoxItemHasMajorGridlines.isSelected());
    axisOption.setHasMinorGridLineGroup(checkBoxItemHasMinorGridlines.isSelected());
    return axisOption;
  }

  /**
   * Changes the text of the components on a dialog according to a locale.
   */
  public void changeMenuText() {
    // The locale is taken from ChartResource, so calling this again picks up any locale change
    // made there.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartOptionBundle",
                                               ChartResource.getLocale());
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
    // Each click writes to the chart at once and repaints the static preview, so the preview
    // changes before applyToChartElement runs.
    getPictureExtent().setHasMajorGridLineGroup((byte) 0,
                  checkBoxItemHasMajorGridlines.isSelected());
    DialogChartOption.panelPreview.repaint();
  }

  /**
   * An event handler for clicking a checkbox related to a
   * minor gridline of an item axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxItemHasMinorGridlines_actionPerformed(ActionEvent e) {
    getPictureExtent().setHasMinorGridLineGroup((byte) 0,
                  checkBoxItemHasMinorGridlines.isSelected());
    DialogChartOption.panelPreview.repaint();
  }

  /**
   * An event handler for clicking a checkbox related to a
   * major gridline of a value axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxValueHasMajorGridlines_actionPerformed(ActionEvent e) {
    getPictureExtent().setHasMajorGridLineGroup((byte) 1,
                  checkBoxValueHasMajorGridlines.isSelected());
    DialogChartOption.panelPreview.repaint();
  }

  /**
   * An event handler for clicking a checkbox related to a
   * minor gridline of a value axis.
   * @param e
   *          ActionEvent
   */
  void checkBoxValueHasMinorGridlines_actionPerformed(ActionEvent e) {
    getPictureExtent().setHasMinorGridLineGroup((byte) 1,
                   checkBoxValueHasMinorGridlines.isSelected());
    DialogChartOption.panelPreview.repaint();
  }
}
