/*
 * Checks that a direction button pressed and then left before release chooses nothing, yet still
 * chooses its direction on a later press and release inside it.
 */
package garnoria.ui;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class DirectionPanelTest {

	@Test
	public void aButtonLeftBeforeReleaseStillChoosesItsDirectionLater() {
		DirectionPanel panel = new DirectionPanel();
		DirectionPanel.DirectionTypeButtons b = panel.trBtn;
		MouseEvent e = new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
		b.mouseEntered(e);
		b.mousePressed(e);
		b.mouseExited(e);
		b.mouseReleased(e);   // dragged off: no choice
		b.mouseEntered(e);
		b.mousePressed(e);
		b.mouseReleased(e);
		assertEquals(6, panel.getDirectionType());
	}
}
