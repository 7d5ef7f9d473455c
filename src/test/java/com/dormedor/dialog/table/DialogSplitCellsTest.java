/*
 * Checks that OK in the split-cells dialog refuses a row count outside 1 to 20, writes the nearest
 * bound back, and accepts that bound on the next OK.
 */
package com.dormedor.dialog.table;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import org.junit.Test;

public class DialogSplitCellsTest {

	@Test
	public void freeRowCountOutsideOneToTwentyIsPutBackOnOk() throws Exception {
		final DialogSplitCells dialog = new DialogSplitCells((Frame) null, 4, 1, 10, false, 40);
		final int[] closed = new int[1];
		// Every 50 ms the timer disposes of any other showing dialog, so each message a refused OK
		// is expected to show gets closed and the call returns. The count must end at 2, one for
		// each refused value.
		Timer closer = new Timer(50, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w != dialog && w.isShowing()) {
						closed[0]++;
						w.dispose();
					}
				}
			}
		});
		closer.start();
		dialog.tfRows.setText("0");
		dialog.btnOk_actionPerformed(null);
		assertFalse(dialog.isOk);
		assertEquals("1", dialog.tfRows.getText());
		dialog.tfRows.setText("21");
		dialog.btnOk_actionPerformed(null);
		assertFalse(dialog.isOk);
		assertEquals("20", dialog.tfRows.getText());
		closer.stop();
		assertEquals(2, closed[0]);
		dialog.btnOk_actionPerformed(null);
		assertTrue(dialog.isOk);
		assertEquals(20, dialog.getNumOfRow());
	}
}
