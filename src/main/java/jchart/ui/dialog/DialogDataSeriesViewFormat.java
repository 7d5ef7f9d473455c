/*
 * Shows a modal, fixed-size dialog for formatting the chart element that ChartProcessor reports as
 * being processed. Its tabbed pane gets the pattern, error-bar and data-label tabs in that order,
 * so indexes 1 and 2 mean error bar and data label. The constructor builds the widgets with jbInit
 * and binds the element to the tabs through initializeDialog, and call repeats that binding for
 * the current element before showing the dialog. Leaving a tab is checked through its isValidData,
 * and OK writes the tab settings back to the element before repainting the chart.
 */
package jchart.ui.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import chartdata.ChartData;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.ChartType;
import jchart.DataSeriesView;
import jchart.ui.ChartResource;
import jchart.ui.tab.DataLabelTab;
import jchart.ui.tab.ErrorBarTab;
import jchart.ui.tab.OptionTab;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.SeriesOrderTab;
import jchart.ui.tab.TabPanel;

public class DialogDataSeriesViewFormat
    extends ChartDialog implements CDialog {

  /**
   * Index of the last tab accepted as selected; the change listener reads the tab being left from
   * it and moves the selection back to it when that tab holds invalid data.
   */
  private int selectedIndex = 0;
  /**
   * When true, the next tab change is accepted without validating the tab being left. It starts
   * true, is reset in call, and is set again just before the listener restores a rejected
   * selection, so the restoring event itself passes.
   */
  private boolean isCheckValidData = true;

  ChartElement chartElement;
  Locale currentLocale;

  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  DataLabelTab tabDataLabel;
  OptionTab tabOption;
  SeriesOrderTab tabSeriesOrder;
  ErrorBarTab tabErrorBar;
  JButton buttonOk = new JButton();
  JButton buttonCancel = new JButton();

  JPanel panelPreview = new JPanel() {
    public void paint(Graphics g) {
      // Paints the shared preview chart from ChartData rather than any content of its own.
      ChartData.getPreviewChart().paint( (Graphics2D) g);
    }
  };

  public DialogDataSeriesViewFormat(Frame owner) {
    super(owner, true);

    chartElement = ChartProcessor.getProcessedChartElement();
    currentLocale = ChartResource.getLocale();
    ChartType ct = chartElement.getChartType();

    tabPattern = new PatternTab( PatternTab.AREA_MODE);
    tabDataLabel = new DataLabelTab(currentLocale);
    tabErrorBar = new ErrorBarTab();
    // The option tab is built for the chart-type group of the element at construction time; call
    // only rebinds it to a new element.
    tabOption = new OptionTab(ChartType.getChartTypeGroup(ct));
    tabSeriesOrder = new SeriesOrderTab();

    try {
      // Runs after all tabs exist, since it adds them to the pane; any exception it throws is
      // discarded and construction carries on with whatever was built.
      jbInit();
    }
    catch (Exception exception) {}

    setChart();
    initializeDialog();

    setResizable(false);
    setLocationRelativeTo(owner);
  }

  public void call(Object[] params) {
    chartElement = ChartProcessor.getProcessedChartElement();

    // The passed parameters are not read. Resetting the flag and syncing selectedIndex with the
    // pane lets the first tab change after reopening pass without a check against stale state.
    isCheckValidData = true;
    selectedIndex = tabPaneMain.getSelectedIndex();

    setChart();
    initializeDialog();
    setVisible(true);
  }

  public void visible() {
    setVisible(true);
  }

  private void setChart() {
  }

  private void jbInit() throws Exception {
    ResourceBundle rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    this.setTitle(rBundle.getString("dataSeries"));

    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    tabPaneMain.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tabPaneMain_stateChanged(e);
      }
    });

    panelPreview.setBackground(Color.white);
    panelPreview.setBounds(new Rectangle(30, 120, 333, 165));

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

    tabPaneMain.add(tabPattern, rBundle.getString("patternTab"));
    tabPaneMain.add(tabErrorBar, rBundle.getString("yErrorBarTab"));
    tabPaneMain.add(tabDataLabel, rBundle.getString("dataLabelTab"));

    if (! (chartElement.getChartType().isEnableToHaveErrorBar()))
      tabPaneMain.setEnabledAt(1, false);

    contentPane.add(tabPaneMain, null);
    contentPane.add(buttonOk, null);
    contentPane.add(buttonCancel, null);
  }

  private void changeMenuText() {
    // Compares locale objects by reference, so labels are reloaded only when ChartResource returns
    // a different Locale instance.
    if (currentLocale == ChartResource.getLocale())
      return;
    currentLocale = ChartResource.getLocale();
    ResourceBundle rBundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",
        currentLocale);

    this.setTitle(rBundle.getString("dataSeries"));
    tabPaneMain.setTitleAt(0, rBundle.getString("patternTab"));
    tabPaneMain.setTitleAt(1, rBundle.getString("yErrorBarTab"));
    tabPaneMain.setTitleAt(2, rBundle.getString("dataLabelTab"));
    buttonOk.setText(rBundle.getString("ok"));
    buttonCancel.setText(rBundle.getString("cancel"));

    tabPattern.updateLocale(ChartResource.getLocale());
    tabErrorBar.changeMenuText();
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {
    TabPanel selectedTab = (TabPanel) tabPaneMain.getSelectedComponent();
    // Only the tab currently shown is validated; on invalid data the dialog stays open and nothing
    // is applied.
    if (! (selectedTab.isValidData()))
      return;

    Chart chart = chartElement.getChart();
    chart.getPictureExtent();
    DataSeriesView dsv = (DataSeriesView) chartElement;
    dsv.getSeriesIndex();

    // The error-bar tab is applied only for chart types that allow error bars, matching the tab
    // disabled in initializeDialog.
    if (chartElement.getChartType().isEnableToHaveErrorBar())
      tabErrorBar.applyToChartElement();
    tabDataLabel.applyToChartElement();
    tabOption.applyToChartElement();
    tabSeriesOrder.applyToChartElement();

    this.dispose();
    chartElement.getChart().repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  private void initializeDialog() {
    changeMenuText();

    ChartType ct = chartElement.getChartType();

    // A tab the chart type cannot use is disabled, and if it is the selected one, selection moves
    // to the pattern tab at index 0. That selection change runs tabPaneMain_stateChanged as a user
    // click would.
    if (!ct.isEnableToHaveErrorBar()) {
      tabPaneMain.setEnabledAt(1, false);
      if(tabPaneMain.getSelectedIndex() == 1)
         tabPaneMain.setSelectedIndex(0);
    }
    else{
        tabPaneMain.setEnabledAt(1, true);
        tabErrorBar.setChartElement(chartElement);
        tabErrorBar.initializeDialogTab();
    }
    if (!ct.isEnableToHaveDataLabel()) {
        tabPaneMain.setEnabledAt(2, false);
        if(tabPaneMain.getSelectedIndex() == 2)
           tabPaneMain.setSelectedIndex(0);
      }
      else{
          tabPaneMain.setEnabledAt(2, true);
          tabDataLabel.setChartElement(chartElement);
          tabDataLabel.initializeDialogTab();
      }

    // The series-order and option tabs are bound and initialized here although jbInit does not add
    // them to the pane; actionFinish still applies them.
    tabSeriesOrder.setChartElement(chartElement);
    tabOption.setChartElement(chartElement);
    tabPattern.initializeDialogTab();
    tabDataLabel.initializeDialogTab();
    tabSeriesOrder.initializeDialogTab();
    tabOption.initializeDialogTab();
  }

  void tabPaneMain_stateChanged(ChangeEvent e) {
    // Example: with tab 0 selected and the flag false, a click on tab 2 while tab 0 is invalid
    // sets the flag, reselects tab 0 and returns. The nested event from that reselect finds the
    // flag true, skips the check, clears it and leaves selectedIndex at 0.
    TabPanel selectedTab = (TabPanel) tabPaneMain.getComponentAt(selectedIndex);
    if (!isCheckValidData && !selectedTab.isValidData()) {
      isCheckValidData = true;
      tabPaneMain.setSelectedIndex(selectedIndex);
      return;
    }
    isCheckValidData = false;
    selectedIndex = tabPaneMain.getSelectedIndex();
  }

}
