/*
 * Fills an image red to stand for leftover pixels, paints the running program's status panel into
 * it, and checks that a sample pixel is no longer red.
 */
package garnoria.ui.toolbar;

import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

import garnoria.GarnoRia;

/**
 * The status bar of the started program, painted over what an earlier quick sum left there.
 */
public class StatusPanelTest {

	@Test
	public void statusPanelPaintsItsBackgroundOverOldPixels() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		final BufferedImage image = new BufferedImage(400, 19, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Graphics g = image.getGraphics();
				g.setColor(Color.RED);
				g.fillRect(0, 0, 400, 19);
				GarnoRia.getGarnoRia().bottomToolBars.statusBar.statusPanel.paint(g);
			}
		});
		// The point (100, 10) lies inside the red-filled 400 by 19 image.
		assertNotEquals(Color.RED.getRGB(), image.getRGB(100, 10));
	}
}
