/*
 * Loads a chart built from a three-by-three grid into the sheet of a new DataSheetApp, and checks
 * that Delete empties the selected cells in both the sheet and the grid.
 */
package com.dormedor.datasheet;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import jchart.Chart;
import jchart.ui.component.datasheet.SheetData;

import org.junit.Test;

/**
 * The data sheet window as it opens: its sheet is the one the edit actions work on.
 */
public class DataSheetAppTest
{
	@Test
	public void deleteKeyClearsTheSelectedCellsOfTheChart()
	{
		SheetData data = new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" }, { "South", "3", "4" } });
		Chart chart = data.chart();
		DataSheetApp app = new DataSheetApp(null);
		DataSheet sheet = app.dataSheet;
		sheet.changeData(chart);

		sheet.changeSelection(1, 1, false, false);
		// The true last argument extends the first selection, so row 1, columns 1 and 2, is
		// selected.
		sheet.changeSelection(1, 2, false, true);
		sheet.keyPressed(new KeyEvent(sheet, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));

		assertEquals("", data.grid[1][1]);
		assertEquals("", data.grid[1][2]);
		assertEquals("3", data.grid[2][1]);
		assertEquals("", sheet.getValueAt(1, 2));
		assertEquals("South", sheet.getValueAt(2, 0));
		app.dispose();
	}
}
