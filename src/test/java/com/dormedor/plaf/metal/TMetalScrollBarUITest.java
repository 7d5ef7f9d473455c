/*
 * Drives a TScrollBar's thumb with synthetic mouse events on the event dispatch thread. While the
 * thumb is dragged, the tooltip label must show the converter's text, and it must be hidden after
 * release.
 */
package com.dormedor.plaf.metal;

import static org.junit.Assert.*;

import com.dormedor.component.ScrollValueConverter;
import com.dormedor.component.TScrollBar;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TMetalScrollBarUITest {

	private static JLabel toolTip(JFrame frame) {
		// Layer 300 is JLayeredPane.POPUP_LAYER, and the tooltip is taken to be the first
		// component there.
		Component[] c = frame.getLayeredPane().getComponentsInLayer(300);
		return (JLabel) c[0];
	}

	private static void mouse(TScrollBar bar, int id, int y) {
		bar.dispatchEvent(new MouseEvent(bar, id, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * A thumb drag on the vertical bar of a sheet shows "Row : n" beside it and hides it on
	 * release.
	 */
	@Test
	public void thumbDragShowsTheConvertedValue() throws Exception {
		// Swing components should be created and used on the event dispatch thread, and
		// invokeAndWait passes an assertion failure back to the test wrapped in an
		// InvocationTargetException.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame();
				TScrollBar bar = new TScrollBar(TScrollBar.VERTICAL, 0, 50, 0, 100);
				assertTrue(bar.getUI() instanceof TMetalScrollBarUI);
				frame.getContentPane().add(bar);
				frame.setSize(100, 300);
				frame.setVisible(true);
				frame.validate();
				bar.installToolTip();
				bar.setScrollValueConverter(new ScrollValueConverter() {
					public String convert(int number) {
						return "Row : " + (number + 1);
					}
				});
				mouse(bar, MouseEvent.MOUSE_PRESSED, 40);
				assertTrue(toolTip(frame).isVisible());
				// At the press the value is still 0, and the converter adds one, which gives "Row
				// : 1".
				assertEquals("Row : 1", toolTip(frame).getText());
				mouse(bar, MouseEvent.MOUSE_DRAGGED, 90);
				assertTrue(bar.getValue() > 0);
				assertEquals("Row : " + (bar.getValue() + 1), toolTip(frame).getText());
				mouse(bar, MouseEvent.MOUSE_RELEASED, 90);
				assertFalse(toolTip(frame).isVisible());
				frame.dispose();
			}
		});
	}
}
