/*
 * Builds a dialog with a single pattern tab for a legend item's symbol and ties it to the chart
 * element that ChartProcessor reports as being processed. The constructor and call both read that
 * element and run initializeDialog. That method refreshes the labels for the current ChartResource
 * locale and reinitialises the pattern tab. call then shows the dialog. Pressing OK disposes the
 * dialog and repaints the whole chart that owns the element, while Cancel goes to the inherited
 * actionCancel.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.ui.tab.PatternTab;

public class DialogLegendItemSymbolFormat extends ChartDialog
    implements CDialog {
  ChartElement chartElement;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern = new PatternTab(PatternTab.AREA_MODE);
  private ShapeStyle shapeStyle = new ShapeStyle();
  /**
   * Locale the labels were last built for; changeMenuText compares it by reference with
   * ChartResource.getLocale() to decide whether to relabel.
   */
  Locale currentLocale = ChartResource.getLocale();

  public DialogLegendItemSymbolFormat(Frame owner) {

    super(owner, true);
    // The element is read here and again in call, so a reused dialog acts on whichever element
    // ChartProcessor holds when it is shown.
    this.chartElement = ChartProcessor.getProcessedChartElement();
    // Any exception from building the components is discarded, and initializeDialog still runs
    // afterwards on whatever was built.
    try {
      jbInit();
    }
    catch (Exception e) {
    }
    initializeDialog();
    setResizable(false);
    setLocationRelativeTo(owner);
  }

  public void call(Object[] param) {
    chartElement = ChartProcessor.getProcessedChartElement();
    initializeDialog();
    setVisible(true);
  }

  public void visible() {
    setVisible(true);
  }

  private void jbInit() throws Exception {

    ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/DialogBundle", currentLocale);

    contentPane = (JPanel) this.getContentPane();
    // With no layout manager every child needs explicit bounds. The 469 by 426 window holds the
    // tab pane from x 15 to 447, and the buttons share its right edge: OK spans 259 to 349 and
    // Cancel 357 to 447, leaving an 8 pixel gap.
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    buttonOk.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonCancel.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });
    contentPane.add(tabPaneMain, null);
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
    setTitle(rb.getString("legendKey"));
    // The pattern tab is the only tab, so changeMenuText can relabel it by index 0.
    tabPaneMain.add(tabPattern, rb.getString("patternTab"));
    tabPattern.updateLocale(ChartResource.getLocale());
    buttonOk.setText(rb.getString("ok"));
    buttonCancel.setText(rb.getString("cancel"));
  }

  private void initializeDialog() {
    changeMenuText();
    tabPattern.initializeDialogTab();
  }

  private void changeMenuText() {
    // The comparison is by identity, so an equal but distinct Locale instance still triggers a
    // full relabel, while the same instance skips it.
    if (currentLocale == ChartResource.getLocale())
      return;
    currentLocale = ChartResource.getLocale();
    ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/DialogBundle", currentLocale);
    setTitle(rb.getString("legendKey"));
    tabPaneMain.setTitleAt(0, rb.getString("patternTab"));
    buttonOk.setText(rb.getString("ok"));
    buttonCancel.setText(rb.getString("cancel"));
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {

    // The dialog is disposed first, then the chart that owns chartElement is repainted in full;
    // chartElement must be non-null here.
    dispose();
    Chart chart = chartElement.getChart();
    chart.repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

}
