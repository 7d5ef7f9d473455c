package jchart.ui.tab;

import java.awt.BorderLayout;
import java.util.Locale;

import javax.swing.JPanel;

import jchart.Chart;
import jchart.ChartOption;
import jchart.ui.ChartResource;

/**
 * The legend placement tab of the first chart option dialog and the legacy legend dialog. It
 * holds one PlacementTab2 filling the tab and applies its location to the chart.
 */
public class PlacementTab extends TabPanel {

  PlacementTab2 placementTab;

  /** Repainted after an apply; may be null. */
  JPanel previewPanel;

  public PlacementTab(Locale locale) {
    this(locale, null);
  }

  public PlacementTab(Locale locale, JPanel previewPanel) {
    this.previewPanel = previewPanel;
    placementTab = new PlacementTab2(locale, previewPanel);
    setLayout(new BorderLayout());
    add(placementTab, BorderLayout.CENTER);
  }

  public void initializeDialogTab() {
    placementTab.initializeDialogTab(getChart().getLegendLocation());
  }

  /**
   * Turns the legend on at the chosen location, and moves a legend the chart already has.
   */
  public void applyToChartElement() {
    byte location = getLegendLocation();
    ChartOption chartOption = getChartOption();
    chartOption.setHasLegend(true);
    chartOption.setLegendLocation(location);
    Chart chart = getChart();
    if (chart.getLegend() != null) {
      chart.setLegendLocation(location);
    }
    if (previewPanel != null) {
      previewPanel.repaint();
    }
  }

  public byte getLegendLocation() {
    return placementTab.getLegendLocation();
  }

  public void updateLocale(Locale locale) {
    placementTab.updateLocale(locale);
  }

  public void changeMenuText() {
    placementTab.updateLocale(ChartResource.getLocale());
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    placementTab.setEnabled(enabled);
  }
}
