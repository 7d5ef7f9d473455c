package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;

import jchart.ChartElement;
import jchart.ui.tab.PlacementTab;
import jchart.ui.tab.TabPanel;

/**
 * This is a class to make a placement tab for
 * controlling a legend on a dialog.
 */
public class DialogChartOptionLegendTab extends TabPanel {

  PlacementTab placementTab;
  private JCheckBox checkBoxShowLegend = new JCheckBox();

  /**
   * Constructs a default DialogChartOptionLegendTab object with
   * a specified Locale.
   * @param locale
   *          Locale
   */
  public DialogChartOptionLegendTab(Locale locale) {
    // The placement tab must exist before jbInit, which sizes and adds it. It shares the static
    // DialogChartOption.panelPreview.
    placementTab = new PlacementTab(locale, DialogChartOption.panelPreview);
    try {
      jbInit();
    }
    catch (Exception ex) {
    }
    updateLocale(locale);
  }

  private void jbInit() throws Exception {
    setLayout(null);
    placementTab.setBounds(new Rectangle(10, 6, 110, 140));
    checkBoxShowLegend.setBounds(new Rectangle(5, 6, 134, 20));
    setUp();
    addListeners();
  }

  private void setUp() {
    add(placementTab, null);
  }

  private void addListeners() {
    checkBoxShowLegend.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkBoxShowLegend_actionPerformed(e);
      }
    });
  }

  /**
   * Sets a chart to the PlacementTab object and draws the chart on a panel.
   * Sets a position of a legend on a PlacementTab.
   */
  public void initializeDialogTab() {
    // The placement controls are enabled only if the chart option already has a legend.
    boolean showLegend = getChartOption().getHasLegend();
    setEnablePlacementTab(showLegend);
    placementTab.initializeDialogTab();
    checkBoxShowLegend.setSelected(showLegend);
    // The show-legend box mirrors the flag but is disabled, so its handler is not reached through
    // user clicks here.
    checkBoxShowLegend.setEnabled(false);
  }

  /**
   * Applies the position of a legend on a PlacementTab to a chart.
   */
  public void applyToChartElement() {
    placementTab.applyToChartElement();
    // The placement is applied first, then the chart is marked. Requires getChart() to be
    // non-null.
    getChart().setInit(true);
  }

  /**
   * Changes the text of the components on a dialog according to a locale.
   */
  public void updateLocale(Locale locale) {
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartOptionBundle", locale);
    checkBoxShowLegend.setText(bundle.getString("showLegend"));
    placementTab.updateLocale(locale);
  }

  /**
   * Sets the specified chart to the instance of PlacementTab.
   * @param chartElement
   *          A ChartElement object that you want to be set.
   */
  public void setChartElement(ChartElement chartElement) {
    // The super call and the placement tab receive the same element, so both edit one chart.
    super.setChartElement(chartElement);
    placementTab.setChartElement(chartElement);
  }

  /**
   * Returns the position of legend currently selected.
   * @return
   *          byte
   */
  public byte getLegendLocation() {
    return placementTab.getLegendLocation();
  }

  /**
   * Sets a state.
   * @param enabled
   *          boolean
   */
  public void setEnablePlacementTab(boolean enabled) {
    placementTab.setEnabled(enabled);
  }

  /**
   * Selecting the box reapplies the placement tab's position. Clearing it only sets the legend
   * flag to false. Either way, placement enabling follows the box.
   */
  void checkBoxShowLegend_actionPerformed(ActionEvent e) {
    boolean showLegend = checkBoxShowLegend.isSelected();
    if (showLegend) {
      this.applyToChartElement();
    }else {
      this.getChartOption().setHasLegend(showLegend);
    }
    setEnablePlacementTab(showLegend);
  }

}
