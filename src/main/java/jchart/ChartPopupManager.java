/*
 * Singleton controller for the chart's context popup. It owns one ChartPopup built for the current
 * locale and, once init() has run, listens to its actions. Each action command string maps to a
 * ChartProcessor call: a format or settings dialog, a clipboard operation, or a z-order change.
 * showPopupMenu first adjusts item visibility from the chart container and the element's chart
 * type. It then picks which popup variant to show from the class of the chart element being
 * processed.
 */
package jchart;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jchart.ui.ChartResource;
import jchart.ui.component.ChartPopup;

 public class ChartPopupManager implements ActionListener
 {
   /**
    * Created while the class initializes, using the locale current at that moment; updateLocale
    * resets its texts.
    */
   private ChartPopup popupChart = new ChartPopup(ChartResource.getLocale());
 
   /**
    * Eager single instance; the private constructor leaves getManager as the only access path.
    */
   private static ChartPopupManager manager = new ChartPopupManager();
 
   public static ChartPopupManager getManager()
   {
     return manager;
   }
 
   private ChartPopupManager()
   {
 
   }
 
   /**
    * Must run before the popup's actions can reach makeAction through actionPerformed.
    */
   public void init()
   {
     popupChart.addActionListener(this);
   }
 
   public void setChartPopup(ChartPopup popupChart)
   {
 
   }
 
   public ChartPopup getChartPopup()
   {
     return popupChart;
   }
 
   public void updateLocale()
   {
     popupChart.setComponentTexts(ChartResource.getLocale());
   }
 
   public void actionPerformed(ActionEvent e)
   {
     String actionCommand = e.getActionCommand();
     makeAction(actionCommand);
   }
 
   /**
    * One if-else chain of exact string comparisons: the first matching command wins, and an
    * unmatched command does nothing. A null command throws NullPointerException from equals.
    */
   public void makeAction(String actionCommand)
   {
     if (actionCommand.equals("SHOW_ADD_TRENDLINE_DIALOG"))
       ChartProcessor.showDialogAddTrendLineFormat();
     else if(actionCommand.equals("SHOW_VALUE_AXIS_FORMAT_DIALOG"))
       ChartProcessor.showDialogValueAxisFormat();
     else if(actionCommand.equals("SHOW_ITEM_AXIS_FORMAT_DIALOG"))
       ChartProcessor.showDialogItemAxisFormat();
     else if(actionCommand.equals("SHOW_AXIS_TITLE_FORMAT_DIALOG"))
       ChartProcessor.showDialogAxisTitleFormat();
     else if(actionCommand.equals("BRING_TO_FRONT_CHART"))
       ChartProcessor.bringToFront();
     else if(actionCommand.equals("SHOW_CHART_FORMAT_DIALOG"))
        ChartProcessor.showDialogChartFormat();
     else if(actionCommand.equals("SHOW_CHART_LOCATION_DIALOG"))
       ChartProcessor.showDialogChartLocation();
     else if(actionCommand.equals("SHOW_CHART_OPTION_DIALOG"))
       ChartProcessor.showDialogChartOption();
     else if(actionCommand.equals("SHOW_CHART_TITLE_FORMAT_DIALOG"))
       ChartProcessor.showDialogChartTitleFormat();
     else if(actionCommand.equals("SHOW_CHART_TYPE_DIALOG"))
       ChartProcessor.showDialogChartType();
     else if(actionCommand.equals("SHOW_CHART_WINDOW_DIALOG"))
     {
     }
     else if(actionCommand.equals("COPY"))
       ChartProcessor.copy();
     else if(actionCommand.equals("CUT"))
       ChartProcessor.cut();
     else if(actionCommand.equals("SHOW_DATA_ELEMENT_VIEW_FORMAT_DIALOG"))
       ChartProcessor.showDialogDataElementViewFormat();
     else if(actionCommand.equals("SHOW_DATA_SERIES_VIEW_FORAMT_DIALOG"))
       ChartProcessor.showDialogDataSeriesViewFormat();
     else if(actionCommand.equals("SHOW_DATA_TABLE_FORMAT_DIALOG"))
       ChartProcessor.showDialogDataTableFormat();
     else if(actionCommand.equals("DELETE"))
       ChartProcessor.delete();
     else if(actionCommand.equals("SHOW_DROP_LINE_VIEW_FORMAT_DIALOG"))
       ChartProcessor.showDialogDropLineViewFormat();
     else if(actionCommand.equals("SHOW_ERROR_BAR_FORMAT_DIALOG"))
       ChartProcessor.showDialogErrorBarViewFormat();
     else if(actionCommand.equals("SHOW_FLOOR_FORMAT_DIALOG"))
       ChartProcessor.showDialogFloorFormat();
     else if(actionCommand.equals("SHOW_GRAPH_EXTENT_FORMAT_DIALOG"))
       ChartProcessor.showDialogGraphExtentFormat();
     else if(actionCommand.equals("SHOW_GRID_LINE_GROUP_FORMAT_DIALOG"))
       ChartProcessor.showDialogGridLineGroupFormat();
     else if(actionCommand.equals("SHOW_HILO_LINE_VIEW_FORMAT_DIALOG"))
       ChartProcessor.showDialogHiLoLineViewFormat();
     else if(actionCommand.equals("SHOW_LEGEND_FORMAT_DIALOG  "))
       ChartProcessor.showDialogLegendFormat();
     else if(actionCommand.equals("SHOW_LEGEND_ITEM_FORMAT_DIALOG"))
       ChartProcessor.showDialogLegendItemFormat();
     else if(actionCommand.equals("SHOW_LEGEND_ITEM_SYMBOL_FORMAT_DIALOG"))
       ChartProcessor.showDialogLegendItemSymbolFormat();
     else if(actionCommand.equals("PASTE"))
       ChartProcessor.paste();
     else if(actionCommand.equals("SEND_TO_BACK_CHART"))
       ChartProcessor.sendToBack();
     else if(actionCommand.equals("SHOW_SET_MACRO_CHART_DIALOG"))
     {
     }
     else if(actionCommand.equals("SHOW_SOURCE_DATA_DIALOG"))
       ChartProcessor.showDialogSourceData();
     else if(actionCommand.equals("SHOW_TREE_DIM_VIEW_DIALOG"))
       ChartProcessor.showDialog3DView();
     else if(actionCommand.equals("SHOW_DATA_SHEET"))
       ChartProcessor.showDataSheet();
     else if(actionCommand.equals("SHOW_WALLS_FORMAT_DIALOG"))
       ChartProcessor.showDialogWallsFormat();
     else if(actionCommand.equals("SHOW_TREND_LINE_VIEW_FORMAT_DIALOG"))
       ChartProcessor.showDialogTrendLineFormat2();
   }
 
   /**
    * Static entry point that expects ChartProcessor to hold a processed chart element, since that
    * element's chart type is read at once.
    */
   public static void showPopupMenu(Component component, int x, int y)
   {
     ChartElement processedCE = ChartProcessor.getProcessedChartElement();
     ChartType ct = processedCE.getChartType();
 
     ChartPopup popup = getManager().popupChart;
     // The data-sheet, source-data and chart-location items are shown only when the chart
     // container offers those features. The 3D-view and trend-line items are enabled according to
     // the chart type.
     popup.setDataSheetMenuVisible(Chart.getContainer().hasDataSheet());
     popup.setDialogSourceDataMenuVisible(Chart.getContainer().hasDialogSourceData());
     popup.setChartLocationMenuVisible(Chart.getContainer().hasDialogChartLocation());
     popup.setMenuTreeDimViewEnabled(ct.isChartType3D());
     popup.setMenuAddTendencyLineViewEnabled(ct.isEnableToHaveTrendLine());
 
     // Checks run top to bottom and the first matching type picks the popup, so an element whose
     // class fits an earlier test gets that earlier popup. If no test matches, nothing is shown.
     if (processedCE instanceof ValueAxis)
       popup.showValueAxisPopupMenu(component, x, y);
     else if (processedCE instanceof ItemAxis)
       popup.showItemAxisPopupMenu(component, x, y);
     else if (processedCE instanceof XAxisTitle || processedCE instanceof YAxisTitle)
       popup.showAxisTitlePopupMenu(component, x, y);
     else if (processedCE instanceof Chart)
       popup.showChartPopupMenu(component, x, y);
     else if (processedCE instanceof ChartTitle)
       popup.showChartTitlePopupMenu(component, x, y);
     else if (processedCE instanceof DataElementView)
       popup.showDataElementViewPopupMenu(component, x, y);
     else if (processedCE instanceof DataSeriesView)
       popup.showDataSeriesViewPopupMenu(component, x, y);
     else if (processedCE instanceof DataTable)
       popup.showDataTablePopupMenu(component, x, y);
     else if (processedCE instanceof GraphExtent && processedCE.getChartType() instanceof ChartType3D)
     {
       // For a graph extent whose chart type is ChartType3D, the popup depends on the selected
       // plane: the bottom plane gives the floor popup, anything else the walls popup. A graph
       // extent of any other chart type falls through to the plain GraphExtent branch below, after
       // the GridLineGroup check.
       if (processedCE.getChart().getPictureExtent().isSelectedBottomPlane3D())
         popup.showFloorPopupMenu(component, x, y);
       else
         popup.showWallsPopupMenu(component, x, y);
     }
     else if (processedCE instanceof GridLineGroup)
       popup.showGridLineGroupPopupMenu(component, x, y);
     else if (processedCE instanceof GraphExtent)
       popup.showGraphExtentPopupMenu(component, x, y);
     else if (processedCE instanceof Legend)
       popup.showLegendPopupMenu(component, x, y);
     else if (processedCE instanceof LegendItem)
       popup.showLegendItemPopupMenu(component, x, y);
     else if (processedCE instanceof LegendItemSymbol)
       popup.showLegendItemSymbolPopupMenu(component, x, y);
     else if (processedCE instanceof DropLineView)
       popup.showDropLineViewPopupMenu(component, x, y);
     else if (processedCE instanceof HiLoLineView)
       popup.showHiLoLineViewPopupMenu(component, x, y);
     else if (processedCE instanceof TendencyLineView)
       popup.showTendencyLineViewPopupMenu(component, x, y);
     else if (processedCE instanceof ErrorBarView)
       popup.showErrorBarViewPopupMenu(component, x, y);
   }
 }
