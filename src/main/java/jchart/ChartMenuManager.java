/*
 * Singleton controller for the chart menu. It owns one ChartMenu built for the current
 * ChartResource locale and, once init() has run, listens to that menu's actions. Each action
 * command string is routed either to a ChartProcessor dialog or to updateMenu, which enables the
 * 3D-view and trend-line items according to the processed chart's type.
 */
package jchart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jchart.ui.ChartResource;
import jchart.ui.component.ChartMenu;

 public class  ChartMenuManager implements ActionListener
 {
   /**
    * Built while the class initializes, so it uses the locale ChartResource reports at that
    * moment; updateLocale refreshes its texts later.
    */
   private ChartMenu menuChart = new ChartMenu(ChartResource.getLocale());

   /**
    * Eager single instance; the private constructor makes getManager the only way to reach it.
    */
   private static ChartMenuManager manager = new ChartMenuManager();
 
   public static ChartMenuManager getManager()
   {
     return manager;
   }
 
   private ChartMenuManager()
   {
 
   }
 
   /**
    * Must run before the menu's actions can reach makeAction through actionPerformed.
    */
   public void init()
   {
     menuChart.addActionListener(this);
   }
 
   public void setChartMenu(ChartMenu menuChart)
   {
     
   }
 
   public ChartMenu getChartMenu()
   {
     return menuChart;
   }
 
   public void updateLocale()
   {
     menuChart.setComponentTexts(ChartResource.getLocale());
   }
 
   public void actionPerformed(ActionEvent e)
   {
     String actionCommand = e.getActionCommand();
     makeAction(actionCommand);
   }
 
   /**
    * Compares the command by exact string match in one if-else chain; an unmatched command does
    * nothing, and a null command throws NullPointerException from equals.
    */
   public void makeAction(String actionCommand)
   {
     if (actionCommand.equals("UPDATE_UI"))
       updateMenu();
     else if (actionCommand.equals("CHANGE_TYPE"))
       ChartProcessor.showDialogChartType();
     else if (actionCommand.equals("CHANGE_SOURCE_DATA"))
       ChartProcessor.showDialogSourceData();
     else if (actionCommand.equals("SET_OPTION"))
       ChartProcessor.showDialogChartOption();
     else if (actionCommand.equals("CHANGE_LOCATION"))
       ChartProcessor.showDialogChartLocation();
     else if (actionCommand.equals("ADD_DATA"))
     { 
     }
     else if (actionCommand.equals("ADD_TREND_LINE"))
       ChartProcessor.showDialogAddTrendLineFormat();
     else if (actionCommand.equals("VIEW_3D"))
       ChartProcessor.showDialog3DView();
   }
 
   /**
    * Returns without change when no chart is being processed, so the menu keeps its previous
    * enabled state.
    */
   public void updateMenu()
   {
     Chart chart = ChartProcessor.getProcessedChart();
     if (chart == null)
       return;
     menuChart.setEnableChartView3D(chart.getChartType().isChartType3D());
     menuChart.setEnableChartAddTrendLine(chart.getChartType().isEnableToHaveTrendLine());
   }
 }
