package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;

/**
 * The menu bar's enabled items after jobs that switch it into another mode and back: editing a
 * comment, and a chart inserted with the wizard, each followed by a click on a cell.
 */
public class MenuStateJobsTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	private static void mouse(int id, int ci, int ri) {
		MouseEvent e = new MouseEvent(wa, id, 0, id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
			wa.getX(ci) + 2, wa.getY(ri) + 2, 1, false, MouseEvent.BUTTON1);
		if (id == MouseEvent.MOUSE_PRESSED)
			wa.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED)
			wa.mouseDragged(e);
		else
			wa.mouseReleased(e);
	}

	private static void click(int ci, int ri) {
		mouse(MouseEvent.MOUSE_PRESSED, ci, ri);
		mouse(MouseEvent.MOUSE_RELEASED, ci, ri);
	}

	/** Whether the item shows enabled when its menu is opened, as the user opens it. */
	private static boolean enabled(String menu, String text) {
		JMenuBar bar = GarnoRia.getGarnoRia().garnoriaMenu;
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			if (m == null || !menu.equals(m.getText())) continue;
			m.setPopupMenuVisible(true);
			m.setPopupMenuVisible(false);
			for (int j = 0; j < m.getItemCount(); j++) {
				if (m.getItem(j) != null && text.equals(m.getItem(j).getText())) return m.getItem(j).isEnabled();
			}
		}
		throw new AssertionError("no menu item " + menu + " > " + text);
	}

	/** Edit Comment on B2, then a click on A12: the Insert and Edit items are enabled again */
	@Test
	public void editCommentThenCellClickEnablesMenus() throws Exception {
		edt(new JobDriver.Job() {
			public void run() {
				click(2, 2);
				InsertProcessor.insertComment(true);
				click(1, 12);
				click(2, 2);
				InsertProcessor.editComment();
				click(1, 12);
				assertTrue(enabled("Insert", "Cells..."));
				assertTrue(enabled("Insert", "Picture"));
				assertTrue(enabled("Edit", "Delete..."));
			}
		});
	}

	/** a chart made with the wizard, then a cell range selected: Edit > Copy is enabled */
	@Test
	public void copyEnabledForCellsAfterChartWizard() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int r = 1; r <= 3; r++)
					sheet.setCell(String.valueOf(r), false, false, sheet.createCell(8, r));
				mouse(MouseEvent.MOUSE_PRESSED, 8, 1);
				mouse(MouseEvent.MOUSE_DRAGGED, 8, 3);
				mouse(MouseEvent.MOUSE_RELEASED, 8, 3);
			}
		});
		final JDialog wizard = JobDriver.open(new JobDriver.Job() {
			public void run() {
				InsertProcessor.insertChart();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JobDriver.button(wizard, "Finish").doClick();
			}
		});
		for (int i = 0; i < 50 && wizard.isShowing(); i++)
			Thread.sleep(100);
		edt(new JobDriver.Job() {
			public void run() {
				click(10, 2);
				mouse(MouseEvent.MOUSE_PRESSED, 10, 2);
				mouse(MouseEvent.MOUSE_DRAGGED, 11, 4);
				mouse(MouseEvent.MOUSE_RELEASED, 11, 4);
				assertTrue(enabled("Edit", "Copy"));
			}
		});
	}
}
