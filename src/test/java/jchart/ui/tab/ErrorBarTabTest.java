package jchart.ui.tab;

import static org.junit.Assert.assertEquals;

import jchart.Chart;
import jchart.DataSeriesView;
import jchart.ErrorBarData;
import jchart.ui.component.datasheet.SheetData;

import org.junit.Test;

/**
 * The error bar tab: the amount type it stores for the series.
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

		ErrorBarData data = (ErrorBarData) chart.getChartTypeData().errorBarDataTable.lastElement();
		assertEquals(3, data.getType());
	}
}
