/*
 * Tests the value axis Scale tab. Each test starts from the same initialized tab. Check boxes
 * switch their text fields on and off, and isValidData checks only the enabled fields.
 * applyToChartElement writes to the chart last given to ChartProcessor.setChartElement.
 */
package jchart.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.Locale;

import org.junit.Test;

import chartdata.ChartData;
import chartdata.Series;
import chartdata.SeriesCollection;
import garnoria.JNumber;
import garnoria.Value;
import jchart.Chart;
import jchart.ChartProcessor;
import jchart.ChartType;
import jchart.ValueAxisOption;

/**
 * The value axis Scale tab: what it hands to ChartProcessor and what it refuses.
 */
public class ValueAxisGridTabTest
{
	/**
	 * The assertions below show what this call sets up. The minimum is automatic, so its field is
	 * disabled. The maximum is manual at 250. The display unit index is 3.
	 */
	private static ValueAxisGridTab tab()
	{
		ValueAxisGridTab tab = new ValueAxisGridTab(Locale.ENGLISH);
		tab.initializeDialogTab(true, false, true, false, true, false, false, false, 0, 250, 50, 10, 0, 3);
		return tab;
	}

	@Test
	public void autoBoxesAndDisplayUnitReachTheOptions()
	{
		ValueAxisGridTab tab = tab();
		assertFalse(tab.textFieldMinimum.isEnabled());
		assertTrue(tab.textFieldMaximum.isEnabled());
		assertEquals("250", tab.textFieldMaximum.getText());
		assertEquals(3, tab.getDisplayUnitIndex());

		// Ticking the maximum box makes the maximum automatic again and disables its field.
		tab.checkBoxMaximum.doClick();
		assertTrue(tab.isAutoMaxScale());
		assertFalse(tab.textFieldMaximum.isEnabled());
		// With display unit index 0, the check box for the display unit label is disabled.
		tab.comboBoxDisplayUnit.setSelectedIndex(0);
		assertEquals(0, tab.getDisplayUnitIndex());
		assertFalse(tab.checkBoxShowDisplayUnitLabel.isEnabled());
	}

	@Test
	public void onlyEnabledFieldsAreChecked() throws Exception
	{
		ValueAxisGridTab tab = tab();
		// The minimum field is disabled, so its unparsable text is ignored; only the enabled minor
		// unit field is parsed.
		tab.textFieldMinimum.setText("x");
		tab.textFieldMinorUnit.setText("2.5");
		assertTrue(tab.isValidData());
		assertEquals(2.5, tab.getMinorUnit(), 0);

		// The closer is started before the failing check. stop() must report 1, so one refusal
		// goes with one dialog.
		DialogCloser closer = new DialogCloser();
		tab.textFieldMinorUnit.setText("ten");
		assertFalse(tab.isValidData());
		assertEquals(1, closer.stop());
	}

	@Test
	public void manualMaximumMustExceedManualMinimum() throws Exception
	{
		ValueAxisGridTab tab = tab();
		// Unticking makes the minimum manual and enables its field. A minimum of 250, equal to the
		// maximum of 250, is refused; 249 passes, so the maximum must be strictly larger.
		tab.checkBoxMinimum.doClick();
		tab.textFieldMinimum.setText("250");
		DialogCloser closer = new DialogCloser();
		assertFalse(tab.isValidData());
		assertEquals(1, closer.stop());

		tab.textFieldMinimum.setText("249");
		assertTrue(tab.isValidData());
	}

	@Test
	public void untickedCrossesAtMaximumIsApplied()
	{
		Series series = new Series(new Value[0], 2);
		series.seriesValue[0] = new JNumber(10);
		series.seriesValue[1] = new JNumber(40);
		SeriesCollection sc = new SeriesCollection();
		sc.addElement(series);
		Chart chart = new Chart(new ChartData(sc, false), new Rectangle(0, 0, 440, 330), ChartType.getChartType("column", 0));
		// The tab holds no chart of its own, so applyToChartElement reaches this chart only
		// through ChartProcessor. vao is read once, and both applies must change that same object.
		ChartProcessor.setChartElement(chart);
		ValueAxisOption vao = chart.getValueAxisOption();
		ValueAxisGridTab tab = tab();
		tab.setMaxCrosses(true);
		tab.applyToChartElement();
		assertTrue(vao.isMaxCrosses());

		// Clearing the flag must reach the options too; applying only a true value would leave it
		// set.
		tab.setMaxCrosses(false);
		tab.applyToChartElement();
		assertFalse(vao.isMaxCrosses());
	}
}
