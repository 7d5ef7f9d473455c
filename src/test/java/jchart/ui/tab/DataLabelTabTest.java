/*
 * Applies data labels through DataLabelTab to the first series of a two-series chart, and checks
 * that a DataLabelPanel for the whole chart selects no type when the series disagree.
 */
package jchart.ui.tab;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import javax.swing.JRadioButton;

import chartdata.ChartData;
import jchart.Chart;
import jchart.DataLabel;
import jchart.DataLabelText;
import jchart.DataSeriesView;
import jchart.ui.component.DataLabelPanel;
import jchart.ui.component.datasheet.SheetData;

import org.junit.Test;

/**
 * Data labels chosen for a series, and the chart-wide choice of the wizard.
 */
public class DataLabelTabTest
{
	private static Chart chart()
	{
		return new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" }, { "South", "3", "4" } }).chart();
	}

	/**
	 * Counts the label texts among a series view's elements, one per labelled point, so two for a
	 * series of two categories.
	 */
	private static int labels(DataSeriesView dsv)
	{
		int n = 0;
		for (int i = 0; i < dsv.size(); i++)
			if (dsv.getChartElement(i) instanceof DataLabelText)
				n++;
		return n;
	}

	@Test
	public void valueLabelsAreAppliedToTheSeries()
	{
		DataSeriesView dsv = chart().getPictureExtent().getDataSeriesViews()[0];
		DataLabelTab tab = new DataLabelTab(Locale.ENGLISH);
		tab.setChartElement(dsv);
		tab.initializeDialogTab();
		((JRadioButton) tab.dataLabelPanel.getComponent(1)).doClick();
		tab.applyToChartElement();

		assertEquals(1, dsv.getDataLabel().getDataLabelType());
		assertEquals(2, labels(dsv));
	}

	@Test
	public void seriesThatDifferSelectNoType()
	{
		Chart chart = chart();
		chart.getPictureExtent().getDataSeriesViews()[1].applyDataLabelView(new DataLabel(1, -1, (byte) 2, (byte) 1, false));
		// The panel reads the preview chart, so the chart whose second series alone has labels
		// must be set there first.
		ChartData.setPreviewChart(chart);
		DataLabelPanel panel = new DataLabelPanel(Locale.ENGLISH, (byte) 1);
		panel.initializeDialogTab();
		assertEquals(-1, panel.getDataLabelType());
	}
}
