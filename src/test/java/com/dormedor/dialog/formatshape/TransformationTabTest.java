/*
 * Starts the full program once, draws rectangles by feeding mouse events to the work area, opens
 * the Format Shape dialog through DrawingProcessor, presses its buttons and then reads the shapes
 * back. Each Swing step runs through invokeAndWait, so the assertions see finished work. The
 * dialog is opened with invokeLater, which leaves the test thread free to poll the windows for it
 * while the action runs.
 */
package com.dormedor.dialog.formatshape;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import garnoria.GarnoRia;
import garnoria.WorkArea;
import garnoria.process.DrawingProcessor;

/**
 * Format AutoShape ▸ Transformation on a rectangle drawn with the mouse, the dialog opened as a
 * double click on the shape opens it.
 */
public class TransformationTabTest {

	/**
	 * GarnoRia.main runs only when no frame exists yet, so every test in this JVM shares one
	 * running program and its work area.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/**
	 * Builds a left-button event with button 1 held in the modifiers, a click count of 1 and no
	 * popup trigger.
	 */
	private static MouseEvent mouse(WorkArea wa, int id, int x, int y) {
		return new MouseEvent(wa, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1);
	}

	/**
	 * Polls every 50 ms for up to 100 rounds, about five seconds, for a showing DialogFormatShape,
	 * and throws AssertionError if none appears.
	 */
	private static DialogFormatShape showingDialog() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof DialogFormatShape && w.isShowing()) return (DialogFormatShape) w;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	@Test
	public void typedRotationIsAppliedByOk() throws Exception {
		final TObjectWrapper[] shape = new TObjectWrapper[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				// After actionInsertAutoShape(1200), the press, drag and release draw a shape 150
				// by 80 pixels from the point wa.getX(4), wa.getY(4).
				wa.tObjects.actionInsertAutoShape(1200);
				int x = wa.getX(4), y = wa.getY(4);
				wa.mousePressed(mouse(wa, MouseEvent.MOUSE_PRESSED, x, y));
				wa.mouseDragged(mouse(wa, MouseEvent.MOUSE_DRAGGED, x + 150, y + 80));
				wa.mouseReleased(mouse(wa, MouseEvent.MOUSE_RELEASED, x + 150, y + 80));
				// Takes the first object in the list, so this test expects the work area to start
				// empty; drawRectangle takes the last one instead.
				shape[0] = (TObjectWrapper) wa.tObjects.tObjectList.get(0);
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DrawingProcessor.actionFormatShape();
			}
		});
		final DialogFormatShape dialog = showingDialog();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog.tabPanel.setSelectedIndex(1);
				dialog.transformTab.spdRotate.getSpinTextField().setText("30");
				dialog.btnOk.doClick();
			}
		});
		// A separate invokeAndWait reads the angle only after the tasks the OK click queued on the
		// event thread have run.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertEquals(30f, shape[0].getTheta(), 0f);
			}
		});
	}

	/**
	 * Returns the newest object, so shapes already on the sheet do not matter; callers run it on
	 * the event thread.
	 */
	private static TObjectWrapper drawRectangle(WorkArea wa, int cell) {
		wa.tObjects.actionInsertAutoShape(1200);
		int x = wa.getX(cell), y = wa.getY(cell);
		wa.mousePressed(mouse(wa, MouseEvent.MOUSE_PRESSED, x, y));
		wa.mouseDragged(mouse(wa, MouseEvent.MOUSE_DRAGGED, x + 150, y + 80));
		wa.mouseReleased(mouse(wa, MouseEvent.MOUSE_RELEASED, x + 150, y + 80));
		return (TObjectWrapper) wa.tObjects.tObjectList.lastElement();
	}

	/**
	 * Selects exactly the given shapes, opens the dialog on them, optionally presses Reset on tab
	 * 1, and then presses OK.
	 */
	private static void okFormatShape(final boolean reset, final TObjectWrapper... shapes) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				// Clearing first keeps a selection left by drawing, or by an earlier call, out of
				// the dialog.
				wa.tObjects.tObjectList.selectedTObjects.removeAllElements();
				for (TObjectWrapper shape : shapes) wa.tObjects.tObjectList.selectedTObjects.add(shape);
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DrawingProcessor.actionFormatShape();
			}
		});
		final DialogFormatShape dialog = showingDialog();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (reset) {
					dialog.tabPanel.setSelectedIndex(1);
					dialog.transformTab.btnReset.doClick();
				}
				dialog.btnOk.doClick();
			}
		});
	}

	@Test
	public void resetKeepsRotationAndOkKeepsMixedGradientColors() throws Exception {
		final TObjectWrapper[] shape = new TObjectWrapper[3];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				shape[0] = drawRectangle(wa, 8);
				// The rotation is set after the shape is drawn, so the Reset case starts from 30
				// degrees.
				shape[0].setTheta(30f);
				shape[1] = drawRectangle(wa, 12);
				shape[2] = drawRectangle(wa, 16);
				// Both shapes get the same effect code but different back colours, so the
				// two-shape dialog opens on a value that differs between them.
				shape[1].setEffects((byte) 70);
				shape[2].setEffects((byte) 70);
				shape[1].setFillBackColor(Color.red);
				shape[2].setFillBackColor(Color.blue);
			}
		});
		try {
			// Reset on a shape rotated by 30 degrees, then OK: the rotation stays.
			okFormatShape(true, shape[0]);
			// OK without changes on two gradient shapes with different back colors: each keeps its own.
			okFormatShape(false, shape[1], shape[2]);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					assertEquals(30f, shape[0].getTheta(), 0f);
					assertEquals(Color.red, shape[1].getFillBackColor());
					assertEquals(Color.blue, shape[2].getFillBackColor());
				}
			});
		} finally {
			// Removes the three shapes even if an assertion fails, so they do not stay in the
			// program that later tests share.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					WorkArea wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
					wa.tObjects.tObjectList.selectedTObjects.removeAllElements();
					for (TObjectWrapper s : shape) wa.tObjects.tObjectList.remove(s);
				}
			});
		}
	}
}
