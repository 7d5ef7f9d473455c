/*
 * Checks that ItemAxisOption flags survive packing into one int and back, and checks
 * ValueAxisOption display-unit divisors, labels and cloning.
 */
package jchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AxisOptionTest
{
	/** the flags travel packed in one int through files and the clipboard */
	@Test
	public void flagValueRoundTrips()
	{
		ItemAxisOption a = new ItemAxisOption();
		a.setReversePlotOrder(true);
		a.setHasMinorGridLineGroup(true);
		a.setMaxScaleIsAuto(false);
		a.setHasDisplayUnitLabel(true);
		a.setAxisBetweenCategories(false);
		a.setAutoCrosses(false);
		ItemAxisOption b = new ItemAxisOption();
		// The packed int is all that b receives, so every getter below reads back through it.
		b.setFalgValue(a.getFlagValue());
		assertEquals(a.getFlagValue(), b.getFlagValue());
		assertTrue(b.getReversePlotOrder() && b.getHasMinorGridLineGroup() && b.getHasDisplayUnitLabel());
		assertFalse(b.getHasMajorGridLineGroup() || b.getMaxScaleIsAuto() || b.getAxisBetweenCategories() || b.isAutoCrosses());
		// Flags the test never set read back as their defaults: true for these three, false for
		// the major grid line.
		assertTrue(b.getMinScaleIsAuto() && b.getMajorUnitIsAuto() && b.getMinorUnitIsAuto());
	}
	
	@Test
	public void displayUnitDivisorsAndNames()
	{
		ValueAxisOption vao = new ValueAxisOption();
		assertEquals(1, vao.getConvertedDisplayUnit(), 0);
		vao.setDisplayUnit((byte) 2);
		// Display unit code 2 divides by 1e3 and is labelled Thousands; code 9 divides by 1e12;
		// the default divides by 1.
		assertEquals(1e3, vao.getConvertedDisplayUnit(), 0);
		assertEquals("Thousands", vao.getDisplayUnitLabel());
		vao.setDisplayUnit((byte) 9);
		assertEquals(1e12, vao.getConvertedDisplayUnit(), 0);
		
		// a copy keeps the tick label angle
		vao.setOrientation(45);
		assertEquals(45, vao.cloneAxisOption().getOrientation());
	}
}
