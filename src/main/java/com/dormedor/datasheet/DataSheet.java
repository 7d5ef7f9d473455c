/*
 * Provides a spreadsheet-style JTable that shows a chart's data and writes edits back to it.
 * changeData binds a Chart and copies its ChartData into the grid, starting at the data start
 * position. After an edit, editingStopped calls changeChart, which selects the model's data area,
 * reads that selection back as strings, pushes the strings into ChartData and asks the chart to
 * recalculate. selectDataArea and changeChart use the chart field, so changeData must have run
 * first. All columns share one editor instance and one renderer instance, assigned at
 * construction.
 */
package com.dormedor.datasheet;

import chartdata.ChartData;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import jchart.Chart;
import jchart.ui.component.datasheet.ColumnHeader;
import jchart.ui.component.datasheet.DataSheetTableModel;

/**
 * <p>Title: 数据表格</p>
 */
public class DataSheet
    extends JTable implements TableModelListener, KeyListener {

    //数据表格中行数
    public static final int DATASHEET_ROW_SIZE = 100;
    //数据表格中列数
    public static final int DATASHEET_COLUMN_SIZE = 100;

    //图表
    public Chart chart;
    //数据表格的单元格编辑器
    private DataSheetCellEditor cellEditor = new DataSheetCellEditor();
    //数据表格中保存单元格列表显示器
    private DataSheetCellRenderer cellRenderer = new DataSheetCellRenderer();

    /**
     * 构造函数
     * @param tm 数据表格模型
     */
    public DataSheet(TableModel tm) {
        super(tm);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The JTable constructor has already created the columns from the model. Turning
        // auto-creation off stops later model structure events from rebuilding them and dropping
        // the editor and renderer assigned below.
        setAutoCreateColumnsFromModel(false);
        setRowHeight(18);
        setTableHeader(new ColumnHeader(this));
        // The JTable constructor already registered this table with the model. Removing it first
        // keeps that to a single registration, so each model event is handled once.
        tm.removeTableModelListener(this);
        tm.addTableModelListener(this);
        addKeyListener(this);

        // Must come after the columns exist, because both methods only walk the columns already in
        // the column model.
        addEditor();
        addCellRenderer();
    }

    /**
    * 为数据表格中所有列添加编辑器
    */
    private void addEditor() {
        //获取所有列
        Enumeration en = getColumnModel().getColumns();
        //枚举所有列
        while (en.hasMoreElements()) {
            //获取一列
            Object col = en.nextElement();
            //设置列的编辑器
            if (col instanceof TableColumn) {
                ((TableColumn)col).setCellEditor(cellEditor);
            }
        }
    }

    /**
     * 为数据表格中所有列添加显示器
     */
    private void addCellRenderer() {

        Enumeration en = getColumnModel().getColumns();
        while (en.hasMoreElements()) {
            Object col = en.nextElement();
            if (col instanceof TableColumn) {
                ((TableColumn) col).setCellRenderer(cellRenderer);
            }

        }
    }

    /**
     * 选中数据表格中的数据区域
     */
    public void selectDataArea() {
        // Each Point holds the row in x and the column in y. For example, a start of (0,0) and an
        // end of (3,2) select rows 0 to 3 and columns 0 to 2.
        Point startIndex = ((DataSheetTableModel)getModel()).
            getDataStartPosition();
        Point endIndex = ((DataSheetTableModel)getModel()).
            getDataEndPosition();
        setRowSelectionInterval(startIndex.x, endIndex.x);
        setColumnSelectionInterval(startIndex.y, endIndex.y);

        //将数据表格中数据开始位置设置到与其关联图表的数据封装对象中
        chart.getChartData().setDataStartPosition(new Point(startIndex.x,
            startIndex.y));

    }

    /**
     * 改变数据表格中显示的数据,显示图表chart中的数据
     * @param chart 与数据表格关联的图表
     */
    public void changeData(Chart chart) {
        this.chart = chart;
        ChartData chartData = chart.getChartData();

        Point startPosition = chartData.getDataStartPosition();
        // Blanks every cell of the 100 by 100 grid first, so values from a previously shown chart
        // do not remain around the new data.
        removeAll();
        //将chart中的数据填充到数据表格中
        int rowSize = chartData.getRowLength();
        int columnSize = chartData.getColumnLength();

        // Each data value is offset by the start position. With start (1,1), 2 rows and 3 columns,
        // data (0,0) lands in cell (1,1) and data (1,2) lands in cell (2,3).
        for (int row = startPosition.x; row < startPosition.x + rowSize; row++) {
            for (int col = startPosition.y; col < startPosition.y + columnSize;
                 col++) {
                setValueAt(chartData.getData(row - startPosition.x,
                    col - startPosition.y), row, col);
            }

        }
        repaint();
    }

    /**
     * 数据表格内容改变后,将其同步到图表中
     */
    public void changeChart() {
        ChartData chartData = chart.getChartData();
        // The order matters: the selection made here is what getSelectedData reads on the next
        // line. It is cleared only at the end, after the chart has recalculated.
        selectDataArea();
        chartData.changeData(getSelectedData());
        chart.reCalc();
        clearSelection();
    }

    /**
     * 编辑单元格完成后,同步表格中数据到图表中
     * @param e ChangeEvent 事件源
     */
    public void editingStopped(ChangeEvent e) {
        // The superclass writes the editor's value into the model before changeChart reads the
        // grid, so the new value is included.
        super.editingStopped(e);
        changeChart();
    }

    /**
     * 开始编辑指定的单元格
     * @param row 选中的行索引
     * @param column 选中的列索引
     * @param e  用于选中行所在的事件
     * @return 单元格是否进入编辑状态
     */
    public boolean editCellAt(int row, int column, EventObject e) {
        if (!super.editCellAt(row, column, e)) {
            return false;
        }

        return true;
    }

    /**
     * 实现 KeyListener中方法keyTyped
     * @param e KeyEvent
     */
    public void keyTyped(KeyEvent e) {
    }

    /**
     * 实现 KeyListener中方法keyReleased
     * @param e KeyEvent
     */
    public void keyReleased(KeyEvent e) {
    }

    /**
     * 实现 KeyListener中方法keyPressed
     * @param e KeyEvent
     */
    public void keyPressed(KeyEvent e) {
        int keyValue = e.getKeyCode();
        switch (keyValue) {
            //如果按下删除键,清除所选数据
            case KeyEvent.VK_DELETE:
                // Clearing is handed to DataSheetEditProcessor, which DataSheetApp gives this
                // sheet through setDataSheet.
                DataSheetEditProcessor.clear();
                break;
        }
    }

    /**
     * 删除数据表格中的数据
     */
    public void removeAll() {
        // super.removeAll removes the container's child components; the loops then set each of the
        // 100 by 100 cells to an empty string.
        super.removeAll();
        for (int i = 0; i < DATASHEET_ROW_SIZE; i++) {
            for (int j = 0; j < DATASHEET_COLUMN_SIZE; j++) {
                setValueAt("", i, j);
            }

        }
    }

    /**
     * 获取选中的数据
     * @return 返回所有选中单元格中的数据
     */
    public String[][] getSelectedData() {
        // At least one row and one column must be selected, because reading index 0 of an empty
        // array throws. With single-interval selection the counts describe one rectangle: rows 2
        // to 3 and columns 1 to 2 give a 2 by 2 array whose [0][0] is cell (2,1). Cells holding
        // null stay null in the result, and a value that is not a String fails the cast.
        Point startIndex = new Point(getSelectedRows()[0],
                                     getSelectedColumns()[0]);
        int rowSize = getSelectedRowCount();
        int columnSize = getSelectedColumnCount();
        String[][] result = new String[rowSize][columnSize];
        for (int i = startIndex.x; i < startIndex.x + rowSize; i++) {
            for (int j = startIndex.y; j < startIndex.y + columnSize; j++) {
                Object obj = getValueAt(i, j);
                String value = (String) obj;
                if (value != null) {
                    result[i -startIndex.x][j - startIndex.y] = value;
                }
            }
        }
        return result;
    }

}
