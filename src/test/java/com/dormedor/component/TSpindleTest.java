/*
 * Exercises TSpindle and SICSpindle through their text field and key handler, and records the
 * value events each fires to see which changes count as user edits. Setters called from code are
 * expected to stay silent, while arrow keys, Enter on valid text and typed text notify listeners.
 * The tests also fix the pixel and millimetre conversions and the error codes for bad text.
 */
package com.dormedor.component;

import static org.junit.Assert.*;

import com.dormedor.event.SICComponentValueEvent;
import com.dormedor.event.SICComponentValueListener;
import com.dormedor.event.TComponentValueEvent;
import com.dormedor.event.TComponentValueListener;

import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.Test;

public class TSpindleTest {

	/**
	 * Collects every event the spindle fires into a Vector, so a test can count them and read
	 * their source.
	 */
	private static Vector listen(TSpindle spindle) {
		final Vector events = new Vector();
		spindle.addSICComponentValueListener(new TComponentValueListener() {
			public void tComponentValueChanged(TComponentValueEvent e) {
				events.add(e);
			}
		});
		return events;
	}

	/**
	 * Calls keyPressed directly, so the key reaches the spindle's handler at once, with no focus
	 * or event queue involved.
	 */
	private static void key(TSpindle spindle, int code) {
		spindle.keyPressed(new KeyEvent(spindle.getSpinTextField(), KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void setSpinValueIsSilentWhileUserStepsNotifyAndClamp() {
		TSpindle spindle = new TSpindle();
		spindle.setMax(10);
		Vector events = listen(spindle);
		spindle.setSpinValue(9.5f);
		assertEquals(0, events.size());
		assertEquals("9.5 mm", spindle.getSpinTextField().getText());
		// With the maximum at 10, the step up from 9.5 is expected to stop at 10 and fire exactly
		// one event.
		key(spindle, KeyEvent.VK_UP);
		assertEquals(10f, spindle.getSpinValue(), 0f);
		assertEquals(1, events.size());
		assertSame(spindle, ((TComponentValueEvent) events.get(0)).getSource());
		key(spindle, KeyEvent.VK_UP); // at the limit: no change, no event
		assertEquals(1, events.size());
	}

	@Test
	public void enterCommitsOnlyAValidEdit() {
		TSpindle spindle = new TSpindle();
		spindle.setUnitText("%");
		Vector events = listen(spindle);
		spindle.getSpinTextField().setText("42 %");
		((TITextField) spindle.getSpinTextField()).postActionEvent();
		assertEquals(42f, spindle.getSpinValue(), 0f);
		assertEquals(1, events.size());
		// Enter on 500 is expected to be refused: the value stays 42, no event fires, and the
		// typed text is kept rather than restored.
		spindle.getSpinTextField().setText("500");
		((TITextField) spindle.getSpinTextField()).postActionEvent();
		assertEquals(42f, spindle.getSpinValue(), 0f);
		assertEquals(1, events.size());
		assertEquals("500", spindle.getSpinTextField().getText());
	}

	@Test
	public void typedTextIsTheValueWithoutEnterOrFocusLoss() {
		TSpindle spindle = new TSpindle();
		Vector events = listen(spindle);
		spindle.getSpinTextField().setText("2");
		assertEquals(2f, spindle.getSpinValue(), 0f);
		assertEquals(1, events.size());
		spindle.getSpinTextField().setText("25.4");
		// 25.4 mm is one inch, so 72 pixels means a rate of 72 pixels per inch.
		assertEquals(72, spindle.pixelValueForUnitMode());
	}

	@Test
	public void isEnableValueReportsTheErrorType() {
		TSpindle spindle = new TSpindle();
		// Empty text gives error type 1 and text that is not a number gives 2. An out-of-range 101
		// mm is refused with type 0, so a type of 0 does not by itself mean valid.
		spindle.setTextInSpinTextField("");
		assertFalse(spindle.isEnableValue());
		assertEquals(1, spindle.getErrorType());
		spindle.setTextInSpinTextField("abc");
		assertFalse(spindle.isEnableValue());
		assertEquals(2, spindle.getErrorType());
		spindle.setTextInSpinTextField("101 mm");
		assertFalse(spindle.isEnableValue());
		assertEquals(0, spindle.getErrorType());
		spindle.setTextInSpinTextField("100 mm");
		assertTrue(spindle.isEnableValue());
	}

	@Test
	public void unitModeKeepsPixelsAsUnroundedMillimetres() {
		TSpindle spindle = new TSpindle();
		spindle.setMax(1000);
		spindle.setUnitMode((byte) 0);
		// The value is the unrounded millimetre form of 100 pixels, so converting it back gives
		// exactly 100.
		spindle.setSpinValueForUnitMode(100);
		assertTrue(spindle.getSpinValue() == TSpindle.pixelToMm(100));
		assertEquals(100, spindle.pixelValueForUnitMode());
		spindle.setIntMode(true);
		// At 72 pixels per inch, 100 pixels is about 35.28 mm, which integer mode shows as 35.
		assertEquals("35 mm", spindle.getSpinTextField().getText());
	}

	@Test
	public void sicSpindleNotifiesSicListenersWithItselfAsSource() {
		final SICSpindle spindle = new SICSpindle(0, 5, 1, true);
		final Vector events = new Vector();
		spindle.addSICComponentValueListener(new SICComponentValueListener() {
			public void sicComponentValueChanged(SICComponentValueEvent e) {
				events.add(e.getSource());
			}
		});
		spindle.setVal(3);
		assertEquals(0, events.size());
		key(spindle, KeyEvent.VK_DOWN);
		assertEquals(2f, spindle.getVal(), 0f);
		assertEquals(1, events.size());
		assertSame(spindle, events.get(0));
		assertEquals("2", spindle.getSpinTextField().getText());
		// At 72 pixels per inch, 10 mm is about 28.35 pixels, so mmToPixel is expected to give 28.
		assertEquals(28, SICSpindle.mmToPixel(10f));
	}
}
