/*
 * Builds a legend formatting dialog bound to the chart element that ChartProcessor reports as
 * being processed, with a pattern tab in area mode and a placement tab. Texts come from the
 * DialogBundle in ChartResource's locale. initializeDialog retitles them only when that locale has
 * changed, hands the element to the placement tab and initializes both tabs. call rereads the
 * element and reinitializes before showing, so one instance can serve successive elements. OK
 * writes the placement settings to the element, disposes the dialog and repaints the element's
 * chart.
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
import jchart.ui.ChartResource;
import jchart.ui.tab.FontTab;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.PlacementTab;

public class DialogLegendFormat
    extends ChartDialog implements CDialog {
  ChartElement chartElement;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  FontTab tabFont;
  PlacementTab tabPlacement;

  /**
   * Already set at field initialization because the placement tab is built with it before the
   * constructor assigns it again.
   */
  Locale currentLocale = ChartResource.getLocale();

  //Construct the dialog
  public DialogLegendFormat(Frame parent) {
    super(parent, true);
    // Must be fetched before initializeDialog, which passes it to the placement tab. actionFinish
    // later calls getChart on it, so it has to be non-null by then.
    chartElement = ChartProcessor.getProcessedChartElement();
    tabPattern = new PatternTab(PatternTab.AREA_MODE);
    tabFont = new FontTab();
    tabPlacement = new PlacementTab(currentLocale);

    currentLocale = ChartResource.getLocale();

    // An exception from building the layout is caught and ignored, and construction goes on to
    // initializeDialog.
    try {
      jbInit();
    }
    catch (Exception ex) {
    }

    initializeDialog();
    setResizable(false);
    setLocationRelativeTo(parent);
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

    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    contentPane = (JPanel)getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    this.setTitle(res.getString("legend"));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    tabPlacement.setEnabled(false);
    tabPattern.setEnableToShadow(true);

    buttonOk.setText(res.getString("ok"));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    buttonOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });

    buttonCancel.setText(res.getString("cancel"));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });

    contentPane.add(tabPaneMain, null);
    // Placement is added second, matching index 1 used by changeMenuText.
    tabPaneMain.add(tabPattern, res.getString("patternTab"));
    tabPaneMain.add(tabPlacement, res.getString("placementTab"));
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
  }

  private void initializeDialog() {

    changeMenuText();

    // The element is set on the placement tab before that tab's initializeDialogTab runs.
    tabPlacement.setChartElement(chartElement);
    tabPattern.initializeDialogTab();
    tabPlacement.initializeDialogTab();
  }

  // Refreshes the texts when the chart locale has changed
  private void changeMenuText() {

    // Locales are compared by reference. An equal but distinct Locale object still causes a
    // refresh, which only sets the same texts again.
    if (this.currentLocale == ChartResource.getLocale()) {
      return;
    }

    this.currentLocale = ChartResource.getLocale();

    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    tabPaneMain.setTitleAt(0, res.getString("patternTab"));
    tabPaneMain.setTitleAt(1, res.getString("placementTab"));

    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));

    tabPattern.updateLocale(ChartResource.getLocale());
    tabPlacement.changeMenuText();
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {
    // Placement settings are written to the element before dispose, and then the chart that owns
    // the element is repainted as a whole.
    tabPlacement.applyToChartElement();
    dispose();
    Chart chart = chartElement.getChart();
    chart.repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }
}
