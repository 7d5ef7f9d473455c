/*
 * Checks the data sheet against a SheetData chart. Editing a cell through the table's cell editor
 * writes into the chart data and the drawn element. Loading a smaller chart clears the cells the
 * larger one used. The model's data block covers just the non-empty cells, and a header press
 * selects a whole column.
 */
package jchart.ui.component.datasheet;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

import jchart.Chart;

import org.junit.Test;

/**
 * The chart data sheet: its grid, the block it hands to the chart and the column header.
 */
public class DataSheetTest
{
	@Test
	public void editingACellChangesTheSeries()
	{
		SheetData data = new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" }, { "South", "3", "4" } });
		Chart chart = data.chart();
		DataSheet sheet = new DataSheet(new DataSheetTableModel());
		sheet.changeData(chart);
		// Row 0 holds the categories, so cell (0, 2) shows Jun.
		assertEquals("Jun", sheet.getValueAt(0, 2));

		// typing 99 over South/Jun, as a user does
		sheet.editCellAt(2, 2);
		((JTextField) sheet.getEditorComponent()).setText("99");
		sheet.getCellEditor().stopCellEditing();

		// Sheet cell (2, 2) is series 1, category 1 of the data, since the title row and column
		// shift both by one.
		assertEquals(99, data.getValue(1, 1), 0);
		assertEquals(99, chart.getPictureExtent().getDataElementView(1, 1).getValue(), 0);
		assertEquals(3, data.getRowLength());
	}

	@Test
	public void showingASmallerChartLeavesNoOldCells()
	{
		DataSheet sheet = new DataSheet(new DataSheetTableModel());
		sheet.changeData(new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" }, { "South", "3", "4" } }).chart());
		SheetData data = new SheetData(new String[][] { { "", "Mar" }, { "North", "5" } });
		sheet.changeData(data.chart());
		// Cell (2, 2) held 4 for the previous chart and must now be empty.
		assertEquals(null, sheet.getValueAt(2, 2));

		sheet.editCellAt(1, 1);
		((JTextField) sheet.getEditorComponent()).setText("7");
		sheet.getCellEditor().stopCellEditing();

		assertEquals(2, data.getRowLength());
		assertEquals(2, data.getColumnLength());
	}

	@Test
	public void dataBlockSpansTheNonEmptyCells()
	{
		DataSheetTableModel model = new DataSheetTableModel();
		assertEquals(new Point(-1, -1), model.getDataStartPosition());
		assertEquals(new Point(-1, -1), model.getDataEndPosition());

		model.setValueAt("a", 2, 3);
		model.setValueAt("b", 5, 1);
		// An empty string counts as no data, so (9, 9) does not widen the block; each point holds
		// row then column, the start taking the least of each and the end the greatest.
		model.setValueAt("", 9, 9);
		assertEquals(new Point(2, 1), model.getDataStartPosition());
		assertEquals(new Point(5, 3), model.getDataEndPosition());
	}

	@Test
	public void columnHeaderPressSelectsTheWholeColumn()
	{
		DataSheet sheet = new DataSheet(new DataSheetTableModel());
		ColumnHeader header = (ColumnHeader) sheet.getTableHeader();
		Rectangle cell = header.getHeaderRect(2);
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, 0,
			cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));

		// The sheet has 100 rows, so pressing the header of column 2 selects all 100 in that one
		// column.
		assertEquals(100, sheet.getSelectedRowCount());
		assertEquals(1, sheet.getSelectedColumnCount());
		assertEquals(2, sheet.getSelectedColumn());
	}
}
