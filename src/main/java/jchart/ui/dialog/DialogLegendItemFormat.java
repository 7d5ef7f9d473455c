/*
 * Builds a legend-entry formatting dialog with a single font tab, bound to the chart element that
 * ChartProcessor reports as being processed. Texts come from the DialogBundle in ChartResource's
 * locale, and changeMenuText refreshes them only after that locale changes. initializeDialog hands
 * the element to the font tab and initializes it. call repeats this for the element current at
 * that moment and then shows the dialog. OK writes the font settings to the element, disposes the
 * dialog and repaints the element's chart.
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

public class DialogLegendItemFormat
    extends ChartDialog implements CDialog {
  ChartElement chartElement;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  FontTab tabFont = new FontTab();

  /**
   * Initialized here because jbInit loads the bundle with it and changeMenuText compares against
   * it.
   */
  Locale currentLocale = ChartResource.getLocale();

  //Construct the dialog
  public DialogLegendItemFormat(Frame parent) {
    super(parent, true);
    // Set before initializeDialog passes it to the font tab. actionFinish calls getChart on it, so
    // it must be non-null by the time OK is pressed.
    chartElement = ChartProcessor.getProcessedChartElement();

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
    this.setTitle(res.getString("legendEntry"));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));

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
    tabPaneMain.add(tabFont, res.getString("fontTab"));
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
    tabPaneMain.setEnabledAt(0, true);
  }

  private void initializeDialog() {

    // Runs first so the texts match the current locale before the tab is initialized.
    changeMenuText();
    // The font tab needs the element before initializeDialogTab runs.
    tabFont.setChartElement(chartElement);
    tabFont.initializeDialogTab();
  }

  // Refreshes the texts when the chart locale has changed
  private void changeMenuText() {

    // Compared by reference, so an equal but distinct Locale object still triggers a refresh with
    // the same texts.
    if (this.currentLocale == ChartResource.getLocale()) {
      return;
    }

    this.currentLocale = ChartResource.getLocale();

    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    this.setTitle(res.getString("legendEntry"));
    tabPaneMain.setTitleAt(0, res.getString("fontTab"));

    buttonOk.setText(res.getString("ok"));
    buttonCancel.setText(res.getString("cancel"));

    tabFont.changeMenuText();
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {
    // Font settings are written to the element before dispose, and then the whole chart is
    // repainted.
    tabFont.applyToChartElement();
    dispose();
    Chart chart = chartElement.getChart();
    chart.repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

}
