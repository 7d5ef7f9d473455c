/*
 * Checks through TScrollBar's public methods that a maximum limit bounds both the maximum and the
 * value, even for a change made on the model, and that one wheel notch scrolls once.
 */
package com.dormedor.component;

import static org.junit.Assert.*;

import java.awt.event.MouseWheelEvent;

import org.junit.Test;

public class TScrollBarBoundedRangeModelTest {

	@Test
	public void theCapLimitsMaximumAndValue() {
		TScrollBar bar = new TScrollBar(TScrollBar.VERTICAL, 0, 10, 0, 100);
		bar.setMaxLimit(255);
		bar.setValues(300, 10, 0, 1000);
		assertEquals(255, bar.getMaximum());
		// With the maximum held at 255 and an extent of 10, the value 300 is expected to end at
		// 255 - 10 = 245.
		assertEquals(245, bar.getValue());
		bar.getModel().setMaximum(65536);
		assertEquals(255, bar.getMaximum());
		bar.setMaxLimit(65536);
		bar.setValues(300, 10, 0, 1000);
		assertEquals(1000, bar.getMaximum());
		assertEquals(300, bar.getValue());
	}

	@Test
	public void oneWheelNotchScrollsByItsUnitsOnce() {
		TScrollBar bar = new TScrollBar(TScrollBar.VERTICAL);
		bar.dispatchEvent(new MouseWheelEvent(bar, MouseWheelEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false,
			MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
		assertEquals(3, bar.getValue());
	}
}
