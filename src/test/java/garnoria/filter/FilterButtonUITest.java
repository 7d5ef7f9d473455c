/*
 * Checks FilterButtonUI on a 15 by 15 combo with a long item: its button must cover the whole
 * combo, and its popup must open at least as wide as the list's preferred width, which exceeds the
 * combo.
 */
package garnoria.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

import org.junit.Test;

public class FilterButtonUITest {

	@Test
	public void buttonFillsTheComboAndListOpensAtItsOwnWidth() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JComboBox combo = new JComboBox(new Object[] {"(All)", "a rather long filter value"});
				combo.setUI(new FilterButtonUI());
				JFrame frame = new JFrame();
				// A null layout lets setBounds fix the combo at exactly 15 by 15.
				JPanel panel = new JPanel(null);
				panel.add(combo);
				combo.setBounds(20, 20, 15, 15);
				frame.getContentPane().add(panel);
				frame.setSize(300, 200);
				frame.setVisible(true);
				try {
					combo.doLayout();
					// Component 0 is the arrow button, expected to fill the combo from its own
					// origin.
					assertEquals(new Rectangle(0, 0, 15, 15), combo.getComponent(0).getBounds());
					combo.showPopup();
					// BasicComboBoxUI exposes its popup as accessible child 0.
					BasicComboPopup popup = (BasicComboPopup) combo.getUI().getAccessibleChild(combo, 0);
					int listWidth = popup.getList().getPreferredSize().width;
					assertTrue(listWidth > 15);
					assertTrue(popup.getWidth() >= listWidth);
				} finally {
					// The frame is disposed in finally so a failed assertion leaves no window
					// open.
					frame.dispose();
				}
			}
		});
	}
}
