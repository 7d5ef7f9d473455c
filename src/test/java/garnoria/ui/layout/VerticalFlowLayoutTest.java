/*
 * Checks that VerticalFlowLayout stacks children top-down at the parent's width less its side
 * gaps.
 */
package garnoria.ui.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.Test;

public class VerticalFlowLayoutTest {

	@Test
	public void stacksChildrenAtFullWidth() {
		JPanel parent = new JPanel();
		VerticalFlowLayout layout = new VerticalFlowLayout();
		layout.setVgap(4);
		parent.setLayout(layout);
		JPanel a = new JPanel();
		a.setPreferredSize(new Dimension(495, 340));
		JPanel b = new JPanel();
		b.setPreferredSize(new Dimension(575, 70));
		parent.add(a);
		parent.add(b);
		// 585 is the widest child, 575, plus 5 on each side; 414 is 340 + vgap 4 + 70, with no gap
		// above or below.
		assertEquals(new Dimension(585, 414), parent.getPreferredSize());
		parent.setSize(600, 500);
		parent.doLayout();
		// At width 600 each child is 600 - 10 = 590 wide at x 5, and b starts at 340 + 4 = 344.
		assertEquals(new Rectangle(5, 0, 590, 340), a.getBounds());
		assertEquals(new Rectangle(5, 344, 590, 70), b.getBounds());
	}
}
