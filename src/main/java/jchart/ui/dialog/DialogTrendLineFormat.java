/*
 * Builds a dialog with pattern, type and options tabs for adding or editing a trend line on the
 * chart element that ChartProcessor reports as being processed. initializeDialog decides the data:
 * an existing TendencyLineView keeps its own TrendLineData, while any other element gets a fresh
 * one. That single object is shared by the type and options tabs. On OK the tabs write into it,
 * the owning data series is found, an edited trend line view is deleted, and a new view built from
 * the data is added to the series before the chart is repainted. call repeats the element lookup
 * and initialisation before showing the dialog.
 */
package jchart.ui.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.DataElementView;
import jchart.DataSeriesView;
import jchart.PictureExtent;
import jchart.TendencyLineView;
import jchart.TrendLineData;
import jchart.ui.ChartResource;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.TabPanel;
import jchart.ui.tab.TrendLineOptionsTab;
import jchart.ui.tab.TrendLineTypeTab;

public class DialogTrendLineFormat
    extends ChartDialog
    implements CDialog {
  /**
   * Shared with the type and options tabs; whatever they apply in actionFinish is what the new
   * trend line view is built from.
   */
  TrendLineData trendLineData;
  ChartElement chartElement;
  JPanel contentPane;
  JTabbedPane tabPaneMain = new JTabbedPane();
  PatternTab tabPattern;
  TrendLineTypeTab tabTrendLineType;
  TrendLineOptionsTab tabTrendLineOptions;
  Locale currentLocale;

  public DialogTrendLineFormat(Frame owner) {
    super(owner, true);
    this.chartElement = ChartProcessor.getProcessedChartElement();
    currentLocale = ChartResource.getLocale();
    tabPattern = new PatternTab(PatternTab.LINE_MODE);
    tabTrendLineType = new TrendLineTypeTab();
    tabTrendLineOptions = new TrendLineOptionsTab();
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
    // Re-reading the element and re-running initializeDialog reassigns trendLineData, so each
    // showing works on the data for the element current at that time.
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
    contentPane.setLayout(null);
    this.setSize(new Dimension(469, 426));
    tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
    buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
    buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
    contentPane.add(tabPaneMain, null);
    // Tabs are added in the order pattern, type, options, which puts them at indices 0 to 2.
    tabPaneMain.add(tabPattern, rb.getString("patternTab"));
    tabPaneMain.add(tabTrendLineType, rb.getString("typeTab"));
    tabPaneMain.add(tabTrendLineOptions, rb.getString("optionTab"));
    contentPane.add(buttonCancel, null);
    contentPane.add(buttonOk, null);
    setTitle(rb.getString("trendLine"));
    buttonOk.setText(rb.getString("ok"));
    buttonCancel.setText(rb.getString("cancel"));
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

  /**
   * Resolves the series the trend line belongs to. For a data point it is the parent series; for a
   * trend line it is the series that its PictureExtent parent holds at the line's series index;
   * for a series it is the element itself. Any other element type yields null.
   */
  private DataSeriesView getDataSeriesView() {
    DataSeriesView dsv = null;
    if (chartElement instanceof DataElementView) {
      dsv = (DataSeriesView) chartElement.getParent();
    }
    else if (chartElement instanceof TendencyLineView) {
      TendencyLineView tlv = (TendencyLineView) chartElement;
      PictureExtent pe = (PictureExtent) chartElement.getParent();
      int seriesIndex = tlv.getTrendLineData().getSeriesIndex();
      dsv = pe.getDataSeriesView(seriesIndex);
    }
    else if (chartElement instanceof DataSeriesView) {
      dsv = (DataSeriesView) chartElement;
    }
    return dsv;
  }

  void buttonOk_actionPerformed(ActionEvent e) {
    actionFinish();
  }

  public void actionFinish() {
    // Both tabs write into the shared trendLineData before it is used to build the view.
    tabTrendLineOptions.applyToChartElement();
    tabTrendLineType.applyToChartElement();
    // The series is resolved before the element is deleted, because for a trend line the lookup
    // goes through the element's parent and its trend line data. dsv must be non-null below, so
    // the element has to be one of the three types handled by getDataSeriesView.
    DataSeriesView dsv = getDataSeriesView();
    // When editing, the old view is removed and replaced by a new one built from the same, now
    // updated, data object rather than changed in place.
    if (chartElement instanceof TendencyLineView) {
      chartElement.delete();
    }
    dsv.addTrendLineView(trendLineData);
    dispose();
    chartElement.getChart().repaintAll();
  }

  void buttonCancel_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  private void changeMenuText() {
    if (currentLocale == ChartResource.getLocale())
      return;
    currentLocale = ChartResource.getLocale();
    ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle(
        "jchart/bundle/DialogBundle", currentLocale);
    setTitle(rb.getString("trendLine"));
    tabPaneMain.setTitleAt(0, rb.getString("patternTab"));
    tabPaneMain.setTitleAt(1, rb.getString("typeTab"));
    tabPaneMain.setTitleAt(2, rb.getString("optionTab"));
    buttonOk.setText(rb.getString("ok"));
    buttonCancel.setText(rb.getString("cancel"));
    int size = tabPaneMain.getTabCount();
    for (int i = 0; i < size; i++) {
      Component comp = tabPaneMain.getComponentAt(i);
      if (comp instanceof TabPanel) {
        TabPanel tabPanel = (TabPanel) comp;
        tabPanel.changeMenuText();
      }
    }
  }

  private void initializeDialog() {

    // The element and data are handed to the tabs before their initializeDialogTab calls run.
    tabTrendLineType.setChartElement(chartElement);
    // Editing an existing trend line reuses its data object, so the applied tab values change it
    // directly; any other element starts from a new TrendLineData.
    if (chartElement instanceof TendencyLineView) {
      trendLineData = ( (TendencyLineView) chartElement).getTrendLineData();
    }
    else {
      trendLineData = new TrendLineData();
    }
    tabTrendLineType.setTrendLineData(trendLineData);
    tabTrendLineOptions.setTrendLineData(trendLineData);
    tabPattern.initializeDialogTab();
    tabTrendLineType.initializeDialogTab();
    tabTrendLineOptions.initializeDialogTab();
  }


}
