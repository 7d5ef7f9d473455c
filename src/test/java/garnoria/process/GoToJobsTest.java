package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.component.TITextField;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;

/**
 * A jump through the name box shows the cell jumped to in the formula bar.
 */
public class GoToJobsTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	@Test
	public void theNameBoxShowsTheCellJumpedToInTheFormulaBar() throws Exception {
		final TITextField name = (TITextField) all(GarnoRia.getGarnoRia().workView.formulaBar, TITextField.class,
			new ArrayList()).get(0);
		edt(new Job() {
			public void run() throws Exception {
				// D11 holds 2.5; A1 is clicked, so the formula bar shows the empty A1
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("2.5", false, false, sheet.createCell(4, 11));
				wa.moveToWorkArea(1, 1);
				int x = wa.getX(1) + 2, y = wa.getY(1) + 2;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
				assertEquals("", wa.expressionEditors.ife.getText());
				// D11 typed into the name box and Enter
				name.setText("D11");
				name.postActionEvent();
			}
		});
		edt(new Job() {
			public void run() {
				assertEquals("D11", GarnoRia.getCurrentSheet().getCurrentAddress());
				assertEquals("2.5", wa.expressionEditors.ife.getText());
			}
		});
	}
}
