/*
 * Shows chart values in a table that users edit, and moves them between the table model and a
 * Chart's ChartData. changeData writes the chart's values into the table, offset by the stored
 * start position. changeChart selects the block that bounds the filled cells and copies it back
 * into the chart data. It then has the chart recalculate.
 */
package jchart.ui.component.datasheet;

import chartdata.ChartData;

import java.awt.Point;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import jchart.Chart;

public class DataSheet extends JTable implements TableModelListener {
  /**
   * The 100 by 100 size matches the columns RowHeader selects.
   */
  public final static int DATASHEET_ROW_SIZE = 100;
  public final static int DATASHEET_COLUMN_SIZE = 100;
  /**
   * Set by changeData or by the frame that inserts the chart; selectDataArea and changeChart
   * need it before they run.
   */
  public Chart chart;

  /**
   * The model must be a DataSheetTableModel, because selectDataArea casts it to that type.
   */
  public DataSheet(TableModel tm) {
    super(tm);
    setCellSelectionEnabled(true);
    setColumnSelectionAllowed(true);
    setRowSelectionAllowed(true);
    setAutoResizeMode(AUTO_RESIZE_OFF);
    // RowHeader takes its cell height from this value, so its numbers line up with the table rows.
    setRowHeight(18);
    setTableHeader(new ColumnHeader(this));
    // Removing first keeps the sheet from being registered twice if the model already lists it.
    tm.removeTableModelListener(this);
    tm.addTableModelListener(this);
  }

  /**
   * Selects the smallest block that holds every filled cell, using the model's bounds with x as
   * the row and y as the column. It then stores the top-left corner in the chart data. changeChart
   * reads that selection back.
   */
  public void selectDataArea() {
    Point startIndex = ((DataSheetTableModel)getModel()).getDataStartPosition();
    Point endIndex = ((DataSheetTableModel)getModel()).getDataEndPosition();
    setRowSelectionInterval(startIndex.x, endIndex.x);
    setColumnSelectionInterval(startIndex.y, endIndex.y);
    chart.getChartData().setDataStartPosition(new Point(startIndex.x,startIndex.y));
  }

  /**
   * Change data.
   * @param chart Chart
   */
  public void changeData(Chart chart) {
    this.chart = chart;
    ChartData chartData = chart.getChartData();
    Point dataStartPosition = chartData.getDataStartPosition();
    // Every cell is set to null before copying, so values from an earlier chart do not remain
    // outside the new block.
    removeAll();
    for (int i = 0; i < getRowCount(); i++) {
      for (int j = 0; j < getColumnCount(); j++) {
        setValueAt(null, i, j);
      }
    }
    int rowCount = chartData.getRowLength();
    int colCount = chartData.getColumnLength();

    // If the start is (2,1) and the chart data is 4 by 5, its cell (0,0) lands at table cell (2,1)
    // and fills rows 2 to 5 and columns 1 to 5.
    for (int i = dataStartPosition.x; i < (dataStartPosition.x + rowCount); i++) {
      for (int j = dataStartPosition.y; j < (dataStartPosition.y + colCount); j++) {
        setValueAt(chartData.getData(i-dataStartPosition.x, j-dataStartPosition.y), i, j);
      }
    }

    repaint();
  }

  /**
   * Reflect datasheet data into chartData.
   */
  public void changeChart() {
    ChartData chartData = chart.getChartData();
    selectDataArea();
    // selectDataArea set one interval for rows and one for columns, so the first index in each is
    // the block's top-left corner.
    Point dataStartPosition = new Point(getSelectedRows()[0], getSelectedColumns()[0]);
    int rowCount = getSelectedRowCount();
    int colCount = getSelectedColumnCount();
    String[][] data = new String[rowCount][colCount];

    for (int i = dataStartPosition.x; i < (dataStartPosition.x + rowCount); i++) {
      for (int j = dataStartPosition.y; j < (dataStartPosition.y + colCount); j++) {
      	String temp = (String) getValueAt(i, j);
        // Null cells are left as null in the new array.
        if (temp != null) {
          data[i-dataStartPosition.x][j-dataStartPosition.y] = temp;
        }
      }
    }

    chartData.changeData(data);
    chart.reCalc();
    clearSelection();
  }

  public void editingStopped(ChangeEvent e) {
    // The super call saves the edited value into the model first, so changeChart reads the new
    // value.
    super.editingStopped(e);
    // Each finished edit rebuilds the chart data, once a chart is there.
    if (chart != null) {
      changeChart();
    }
  }

  public boolean editCellAt(int row, int column, EventObject e) {
    if (!super.editCellAt(row, column, e)) {
      return false;
    }

    return true;
  }
}
