/*
 * Builds the cell format pattern tab with no owner, switches the gradient to two colors and back
 * to one, and checks that the first color panel then shows the gray of HSB brightness 0.5, all on
 * the event thread.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Format ▸ Cells ▸ Fill ▸ Gradient: the variants follow the brightness slider.
 */
public class DialogFormatCellsPatternsTabGradientPanelTest {

	@Test
	public void oneColorAfterTwoColorsUsesSliderGray() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DialogFormatCellsPatternsTabGradientPanel panel = new DialogFormatCellsPatternsTab(null).gradientPanel;
				panel.twoColorRadio.doClick();
				panel.oneColorRadio.doClick();
				assertEquals(Color.getHSBColor(0f, 0f, 0.5f), panel.firstFePanel.getBackColor());
			}
		});
	}
}
