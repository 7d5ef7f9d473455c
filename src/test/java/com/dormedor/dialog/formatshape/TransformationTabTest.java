package com.dormedor.dialog.formatshape;

import static org.junit.Assert.assertEquals;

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

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	private static MouseEvent mouse(WorkArea wa, int id, int x, int y) {
		return new MouseEvent(wa, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1);
	}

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
				wa.tObjects.actionInsertAutoShape(1200);
				int x = wa.getX(4), y = wa.getY(4);
				wa.mousePressed(mouse(wa, MouseEvent.MOUSE_PRESSED, x, y));
				wa.mouseDragged(mouse(wa, MouseEvent.MOUSE_DRAGGED, x + 150, y + 80));
				wa.mouseReleased(mouse(wa, MouseEvent.MOUSE_RELEASED, x + 150, y + 80));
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
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertEquals(30f, shape[0].getTheta(), 0f);
			}
		});
	}
}
