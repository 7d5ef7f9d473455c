/*
 * Tests the legend placement tab. PlacementTab takes its chart through setChartElement, reads the
 * legend location in initializeDialogTab, and after a radio button click writes the choice back in
 * applyToChartElement. PlacementTab2 is used alone: it shows no selection for a location of -1 and
 * reports each pick to its action listeners.
 */
package jchart.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jchart.Chart;
import jchart.ui.component.datasheet.SheetData;

import org.junit.Test;

/**
 * Legend placement, as the legend and chart option dialogs use it.
 */
public class PlacementTabTest
{
	@Test
	public void placementMovesTheLegend()
	{
		// The chart built from this one-row sheet starts with legend location 3, which
		// initializeDialogTab copies into the tab.
		Chart chart = new SheetData(new String[][] { { "", "Mar", "Jun" }, { "North", "1", "2" } }).chart();
		PlacementTab tab = new PlacementTab(Locale.ENGLISH);
		tab.setChartElement(chart);
		tab.initializeDialogTab();
		assertEquals(3, tab.getLegendLocation());

		// radioButtons[0] selects location 0; the assertions below show that applying it turns the
		// legend on and puts its top in the lower half of the chart.
		tab.placementTab.radioButtons[0].doClick();
		tab.applyToChartElement();

		assertEquals(0, chart.getLegendLocation());
		assertTrue(chart.getChartOption().getHasLegend());
		Rectangle legend = chart.getLegend().getBounds();
		assertTrue(legend.y > chart.getHeight() / 2);
	}

	@Test
	public void handMovedLegendSelectsNoneAndPicksAreReported()
	{
		PlacementTab2 tab = new PlacementTab2(Locale.ENGLISH);
		// Location -1 matches no radio button, so none is selected and getLegendLocation gives -1
		// back.
		tab.initializeDialogTab((byte) -1);
		assertEquals(-1, tab.getLegendLocation());

		final List<ActionEvent> events = new ArrayList<ActionEvent>();
		tab.addActionListener(e -> events.add(e));
		// The click fires exactly one ActionEvent, and its source is the tab, not the button.
		tab.radioButtons[4].doClick();
		assertEquals(4, tab.getLegendLocation());
		assertEquals(1, events.size());
		assertSame(tab, events.get(0).getSource());
	}
}
