package chartdata;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jchart.Chart;
import jchart.ui.component.datasheet.DataSheet;

import org.junit.Test;

/**
 * The data sheet frame: a table typed in, selected and charted, then edited.
 */
public class DataSheetApplicationTest
{
	@Test
	public void insertChartDrawsTheSelectionAndFollowsEdits() throws Exception
	{
		// on the event thread, as a user's edits come, so painting does not race the edits
		SwingUtilities.invokeAndWait(DataSheetApplicationTest::typeChartAndEdit);
	}

	private static void typeChartAndEdit()
	{
		DataSheetApplication frame = new DataSheetApplication();
		DataSheet sheet = frame.dataSheet;
		String[][] table = { { null, "Q1", "Q2", "Q3" }, { "S1", "10", "15", "12" }, { "S2", "20", "25", "30" } };
		for (int r = 0; r < table.length; r++)
			for (int c = 0; c < table[r].length; c++)
				if (table[r][c] != null)
					type(sheet, r, c, table[r][c]);
		sheet.setRowSelectionInterval(0, 2);
		sheet.setColumnSelectionInterval(0, 3);
		frame.btnInsertChart.doClick();

		Chart chart = frame.chart;
		assertEquals("Q3", chart.getChartData().getCategory(2));
		assertEquals("S2", chart.getChartData().getSeriesTitle(1));
		assertEquals(30, chart.getPictureExtent().getDataElementView(1, 2).getValue(), 0);

		type(sheet, 1, 2, "40");
		assertEquals(40, chart.getPictureExtent().getDataElementView(0, 1).getValue(), 0);
		frame.dispose();
	}

	/** Types text into a cell as a user does, committing the edit. */
	private static void type(DataSheet sheet, int row, int column, String text)
	{
		sheet.editCellAt(row, column);
		((JTextField) sheet.getEditorComponent()).setText(text);
		sheet.getCellEditor().stopCellEditing();
	}
}
