/*
 * Runs entirely on the event thread: opens the Solver through GarnoRiaDialogs, enters a reference
 * and presses its on/off button. It then checks that the reference strip got the text and the
 * Solver's location. showDialog must therefore return without blocking, or the test would hang.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.JBoolean;

/**
 * The Solver's on/off button hands its field to the reference strip, which opens where the Solver was.
 */
public class DialogReferenceInputTest {

	@Test
	public void solverOpensTheStripAtItsPlace() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DialogSolver solver = (DialogSolver) GarnoRiaDialogs.showDialog("DialogSolver", new Object[] { new JBoolean(false) });
				solver.textFieldReference.setText("$A$1");
				solver.buttonOnOff.doClick();
				DialogReferenceInput strip = (DialogReferenceInput) GarnoRiaDialogs.getDialog("DialogReferenceInput");
				assertEquals("$A$1", strip.textFieldReference.getText());
				assertEquals(solver.getLocation(), strip.getLocation());
				strip.dispose();
				solver.dispose();
			}
		});
	}
}
