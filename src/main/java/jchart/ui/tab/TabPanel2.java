/*
 * Base for chart dialog tabs that holds the edited ChartElement and a changed-option flag,
 * reaching the chart, options and type through it. Unlike TabPanel, each subclass must implement
 * changeMenuText.
 */
package jchart.ui.tab;

import javax.swing.JPanel;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartOption;
import jchart.ChartType;

abstract public class TabPanel2 extends JPanel {
  public ChartElement chartElement;
  boolean isChangedOption = false;

  abstract public void initializeDialogTab();

  abstract public void applyToChartElement();

  abstract public void changeMenuText();

  public void setChartElement(ChartElement ce){
    chartElement = ce;
  }

  public boolean isValidData(){
    return true;
  }

  /**
   * Needs setChartElement called first, otherwise chartElement is null and this throws.
   */
  public Chart getChart(){
    return chartElement.getChart();
  }

  public ChartOption getChartOption(){
    return getChart().getChartOption();
  }

  /**
   * The chart-type accessor is named ChartType here rather than getChartType, so callers written
   * against TabPanel will not find it.
   */
  public ChartType ChartType(){
    return getChart().getChartType();
  }

  public boolean isChangedOption() {
    return isChangedOption;
  }

  public void setChangedOption(boolean isChangedOption) {
    this.isChangedOption = isChangedOption;
  }
}
