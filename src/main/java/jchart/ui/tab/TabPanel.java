/*
 * Base for chart dialog tabs: holds the ChartElement a tab edits and a changed-option flag, and
 * reaches the chart, its options and its type through that element. Subclasses load their widgets
 * in initializeDialogTab and write them back in applyToChartElement.
 */
package jchart.ui.tab;

import javax.swing.JPanel;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartOption;
import jchart.ChartType;

abstract public class TabPanel extends JPanel {
  public ChartElement chartElement;
  boolean isChangedOption = false;

  abstract public void initializeDialogTab();

  abstract public void applyToChartElement();

  public void changeMenuText() {}

  public void setChartElement(ChartElement ce){
    chartElement = ce;
  }

  public boolean isValidData(){
    return true;
  }
  
  /**
   * Throws a NullPointerException until setChartElement has supplied an element; getChartOption
   * and getChartType go through this too.
   */
  public Chart getChart(){
    return chartElement.getChart();
  }
  
  public ChartOption getChartOption(){
    return getChart().getChartOption();
  }

  public ChartType getChartType(){
    return getChart().getChartType();
  }
  
  public boolean isChangedOption() {
    return isChangedOption;
  }

  public void setChangedOption(boolean isChangedOption) {
    this.isChangedOption = isChangedOption;
  }
}
