/*
 * A modal dialog for formatting the data table of the chart element that ChartProcessor reports as
 * being processed, with a pattern tab in table mode and a font tab. The constructor builds the
 * widgets and then runs initializeDialog, which refreshes labels and binds the font tab to the
 * element. call repeats this for the current element and shows the dialog. On OK only the font tab
 * is written back before the chart is repainted.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.ui.ChartResource;
import jchart.ui.tab.FontTab;
import jchart.ui.tab.PatternTab;

public class DialogDataTableFormat
    extends ChartDialog implements CDialog {

  ChartElement chartElement;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  FontTab tabFont;
  JButton buttonOk = new JButton();
  JButton buttonCancel = new JButton();
  /**
   * Set both here and in the constructor. Because jbInit already labels the widgets with this
   * locale, the constructor's changeMenuText call returns at once unless ChartResource's locale
   * object changed in between.
   */
  Locale currentLocale = ChartResource.getLocale();

  public DialogDataTableFormat(Frame owner) {
    super(owner, true);

    chartElement = ChartProcessor.getProcessedChartElement();
    tabPattern = new PatternTab( PatternTab.TABLE_MODE);
    tabFont = new FontTab();
    currentLocale = ChartResource.getLocale();

    try {
      // Any exception from jbInit is discarded, and the dialog is still initialized and placed.
      jbInit();
    }
    catch (Exception exception) {}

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
    ResourceBundle rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    setTitle(rBundle.getString("dataTable"));

    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonOk.setText(rBundle.getString("ok"));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    buttonOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });
    buttonCancel.setText(rBundle.getString("cancel"));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });

    contentPane.add(tabPaneMain, null);
    tabPaneMain.add(tabPattern, rBundle.getString("patternTab"));
    tabPaneMain.add(tabFont, rBundle.getString("fontTab"));
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
  }

  private void initializeDialog() {
    // Labels are refreshed first so tab text matches the current locale before the tabs reload
    // their values; the pattern tab is initialized without being given the element.
    changeMenuText();
    tabFont.setChartElement(chartElement);
    tabPattern.initializeDialogTab();
    tabFont.initializeDialogTab();
  }

  private void changeMenuText() {
    if (currentLocale == ChartResource.getLocale())
      return;

    currentLocale = ChartResource.getLocale();
    ResourceBundle rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    this.setTitle(rBundle.getString("dataTable"));
    // Indexes 0 and 1 follow the order in which jbInit adds the pattern and font tabs.
    tabPaneMain.setTitleAt(0, rBundle.getString("patternTab"));
    tabPaneMain.setTitleAt(1, rBundle.getString("fontTab"));
    buttonOk.setText(rBundle.getString("ok"));
    buttonCancel.setText(rBundle.getString("cancel"));

    tabPattern.updateLocale(ChartResource.getLocale());
    tabFont.changeMenuText();
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {
    // Only the font tab is written back, without a validity check; the dialog is disposed before
    // the chart is repainted.
    tabFont.applyToChartElement();

    dispose();
    chartElement.getChart().repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }
}
