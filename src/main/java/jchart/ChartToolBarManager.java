/*
 * Connects the chart toolbar to chart operations through a single shared instance returned by
 * getManager. Call init once to register the manager as the toolbar's action listener. After that,
 * each toolbar command string passes through makeAction to a static ChartProcessor operation.
 * updateToolBar works the other way: it reads the processed chart's options, data and selected
 * element and sets the toolbar's buttons to match. updateLocale relabels the toolbar from the
 * ChartResource locale.
 */
package jchart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jchart.ui.ChartResource;
import jchart.ui.toolbar.ChartToolBar;

public class ChartToolBarManager
    implements ActionListener
{
  /**
   * The toolbar is built when the singleton is constructed, during class loading, using the locale
   * ChartResource reports at that moment.
   */
  private ChartToolBar toolBarChart = new ChartToolBar(ChartResource.getLocale());

  public static ChartToolBarManager getManager() { return manager; }

  private static ChartToolBarManager manager = new ChartToolBarManager();
  private ChartToolBarManager() { }

  /**
   * Until this runs, toolbar actions never reach actionPerformed, so none of the commands in
   * makeAction take effect.
   */
  public void init() {
    toolBarChart.addActionListener(this);
  }

  public void setChartToolBar(ChartToolBar toolBarChart) {
  }

  public ChartToolBar getChartToolBar() { return toolBarChart; }

  /**
   * update the locale of product
   */
  public void updateLocale() {
    // update toolbar
    toolBarChart.setComponentTexts(ChartResource.getLocale());
  }

  public void actionPerformed(ActionEvent e) {
    String actionCommand = e.getActionCommand();
    makeAction(actionCommand);
  }

  /**
   * Commands are matched with equals, so a command that matches no branch does nothing, and a null
   * command throws NullPointerException.
   */
  public void makeAction(String actionCommand) {
    /////////////////////////////
    // toolbar commands
    /////////////////////////////
    if (actionCommand.equals("SHOW_FORMAT_DIALOG")) {
      ChartProcessor.showDialogFormat();
    }
    else if (actionCommand.equals("LEGEND_ON")) {
      ChartProcessor.applyLegend(true);
    }
    else if (actionCommand.equals("LEGEND_OFF")) {
      ChartProcessor.applyLegend(false);
    }
    else if (actionCommand.equals("DATA_TABLE_ON")) {
      ChartProcessor.applyDataTable(true);
    }
    else if (actionCommand.equals("DATA_TABLE_OFF")) {
      ChartProcessor.applyDataTable(false);
    }
    else if (actionCommand.equals("CHANGE_CHART_TYPE")) {
      // The toolbar's selected index is cast to short, so the index is passed on as the chart type
      // code.
      ChartProcessor.setChartType((short) toolBarChart.getSelectedChartTypeIndex());
    }
    else if (actionCommand.equals("BY_ROW")) {
      // BY_ROW passes false and BY_COLUMN passes true, so the boolean means "series by column".
      ChartProcessor.resetDirection(false);
    }
    else if (actionCommand.equals("BY_COLUMN")) {
      ChartProcessor.resetDirection(true);
    }
    else if (actionCommand.equals("ANGLE_TEXT_UP_AWARD")) {
      ChartProcessor.rotateUpText();
    }
    else if (actionCommand.equals("ANGLE_TEXT_DOWN_AWARD")) {
      ChartProcessor.rotateDownText();
    }
    else if (actionCommand.equals("ANGLE_TEXT_OFF")) {
      ChartProcessor.rotateReset();
    }
  }

  public void updateToolBar() {
    ChartElement processedCE = ChartProcessor.getProcessedChartElement();

    Chart chart = ChartProcessor.getProcessedChart();
    // With no processed chart, the toolbar keeps its current state.
    if (chart == null)
      return;
    ChartOption co = chart.getChartOption();

    toolBarChart.setLegendBtn(co.getHasLegend());
    toolBarChart.setDataTableBtn(co.getHasDataTable());
    toolBarChart.setEnableDataTableBtn(chart.isEnableToHaveDataTable());
    // Rotation is turned off while the chart data reports a multiple selection.
    toolBarChart.setEnableToRatate(! chart.getChartData().isMultiSelected());
    toolBarChart.setInitDirection(chart.getChartData().getSeriesLocation());

    // angle text
    toolBarChart.setEnableAngleText(processedCE.isRotatable());
    // The orientation is read only for rotatable elements, so getTextualChartElement is called
    // only in that case.
    if (processedCE.isRotatable())
      toolBarChart.setAngleText(processedCE.getTextualChartElement().getOrientation());
  }
}
