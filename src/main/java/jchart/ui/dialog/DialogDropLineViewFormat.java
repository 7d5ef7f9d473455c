/*
 * A modal dialog for the drop-line format of the chart element that ChartProcessor reports as
 * being processed, showing one pattern tab in line mode. The constructor builds and labels the
 * widgets, then initializeDialog refreshes labels if the locale changed and reloads the tab. call
 * does the same for the current element and shows the dialog. OK writes nothing back from the tab
 * here: it disposes the dialog and repaints the element's chart.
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
import jchart.ui.tab.PatternTab;

public class DialogDropLineViewFormat
    extends ChartDialog implements CDialog {

  ChartElement chartElement;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  JButton buttonOk = new JButton();
  JButton buttonCancel = new JButton();
  Locale currentLocale;

  public DialogDropLineViewFormat(Frame owner) {
    super(owner, true);

    chartElement = ChartProcessor.getProcessedChartElement();
    // Taken before jbInit so the bundle it loads uses this locale; the first changeMenuText call
    // then returns at once unless the locale object has changed.
    currentLocale = ChartResource.getLocale();
    tabPattern = new PatternTab( PatternTab.LINE_MODE);

    try {
      jbInit();
    }
    catch (Exception exception) {}

    initializeDialog();
    setResizable(false);
    setLocationRelativeTo(owner);
  }

  public void call(Object[] param) {
    // The parameters are ignored; the element is read again so that OK repaints the chart of the
    // element current at this opening.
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

    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));

    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));

    contentPane.add(tabPaneMain, null);
    tabPaneMain.add(tabPattern, rBundle.getString("patternTab"));

    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);

    this.setTitle(rBundle.getString("dropLine"));
    buttonOk.setText(rBundle.getString("ok"));
    buttonCancel.setText(rBundle.getString("cancel"));

    buttonOk.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });
    buttonCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });

  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {
    dispose();
    // Uses the element from the latest construction or call; the dialog is disposed before the
    // repaint.
    chartElement.getChart().repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  private void changeMenuText() {
    // Reference comparison of locale objects decides whether labels are reloaded.
    if (currentLocale == ChartResource.getLocale())
      return;

    currentLocale = ChartResource.getLocale();
    ResourceBundle rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    this.setTitle(rBundle.getString("dropLine"));
    tabPaneMain.setTitleAt(0, rBundle.getString("patternTab"));
    buttonOk.setText(rBundle.getString("ok"));
    buttonCancel.setText(rBundle.getString("cancel"));

    tabPattern.updateLocale(ChartResource.getLocale());
  }

  private void initializeDialog() {
    changeMenuText();
    tabPattern.initializeDialogTab();
  }

}
