/*
 * Opens the axis pattern tab with outside major and cross minor tick marks and checks that it
 * reports them back. It then clicks the inside and none buttons and checks that the getters follow
 * those clicks rather than the values it was opened with.
 */
package jchart.ui.component;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.tab.PatternTab;

import org.junit.Test;

/**
 * The axis pattern tab hands back the tick marks chosen.
 */
public class TickMarkPanelTest
{
	@Test
	public void axisTabReturnsTheChosenTickMarks()
	{
		PatternTab tab = new PatternTab((byte) 2);
		tab.initializeDialogTab(new ShapeStyle(Color.white, Color.black), TickMarkPanel.TICK_MARK_OUTSIDE, TickMarkPanel.TICK_MARK_CROSS);
		assertEquals(TickMarkPanel.TICK_MARK_OUTSIDE, tab.getMajorTickMark());
		assertEquals(TickMarkPanel.TICK_MARK_CROSS, tab.getMinorTickMark());

		tab.getMajorTickMarkPanel().radioButtonTickMarkInside.doClick();
		tab.getMinorTickMarkPanel().radioButtonTickMarkNone.doClick();
		assertEquals(TickMarkPanel.TICK_MARK_INSIDE, tab.getMajorTickMark());
		assertEquals(TickMarkPanel.TICK_MARK_NONE, tab.getMinorTickMark());
	}
}
