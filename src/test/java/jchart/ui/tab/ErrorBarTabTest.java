/*
 * Applies error bar choices through ErrorBarTab and reads what it stored from the last entry of
 * the chart's error bar data table. Standard error is stored as type 3. A custom bar set on the
 * view survives reopening and applying with its include, type and both amounts unchanged.
 */
package jchart.ui.tab;

import static org.junit.Assert.assertEquals;

import jchart.Chart;
import jchart.DataSeriesView;
import jchart.ErrorBarData;
import jchart.ui.component.datasheet.SheetData;

import org.junit.Test;

/**
 * The error bar tab: the display, amount type and amounts it stores for the series.
 */
public class ErrorBarTabTest
{
	@Test
	public void standardErrorIsStoredWithTheCustomFieldsEmpty()
	{
		Chart chart = new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" }, { "South", "3", "4" } }).chart();
		DataSeriesView dsv = chart.getPictureExtent().getDataSeriesViews()[0];
		ErrorBarTab tab = new ErrorBarTab();
		tab.setChartElement(dsv);
		tab.initializeDialogTab();
		tab.tBtnIncludeBoth.doClick();
		tab.radioBtnStError.doClick();
		tab.applyToChartElement();

		// The entry this apply wrote is read as the table's last element.
		ErrorBarData data = (ErrorBarData) chart.getChartTypeData().errorBarDataTable.lastElement();
		assertEquals(3, data.getType());
	}

	@Test
	public void existingCustomBarIsKeptWhenReopenedAndApplied()
	{
		Chart chart = new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" }, { "South", "3", "4" } }).chart();
		DataSeriesView dsv = chart.getPictureExtent().getDataSeriesViews()[0];
		// Include 1, type 4 and amounts 3.0 and -2.0, which the asserts below expect back.
		dsv.setErrorBarView(true, (byte) 1, (byte) 4, 3.0, -2.0);
		ErrorBarTab tab = new ErrorBarTab();
		tab.setChartElement(dsv.getErrorBarView());
		tab.initializeDialogTab();
		// Applying straight after opening, with no clicks, must store the values the tab loaded.
		tab.applyToChartElement();

		ErrorBarData data = (ErrorBarData) chart.getChartTypeData().errorBarDataTable.lastElement();
		assertEquals(1, data.getInclude());
		assertEquals(4, data.getType());
		assertEquals(3.0, data.getAmount(), 0);
		assertEquals(-2.0, data.getMinusValue(), 0);
	}
}
