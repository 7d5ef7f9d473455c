/*
 * Checks ColorPanel picking: a mouse release maps a point to a cell and its colour, each pick
 * fires with the panel as source, setDefaultColor leaves the colour alone, and a pick inside a
 * popup clears the menu selection.
 */
package com.dormedor.component;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.MenuElement;

import org.junit.Test;

public class ColorPanelTest {

	/**
	 * A release alone makes a pick in these tests.
	 */
	private static void click(ColorPanel panel, int x, int y) {
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void pairsAreLaidOutRowByRowAndAClickFiresWithThePanelAsSource() {
		Color[][] pairs = new Color[8][2];
		for (int i = 0; i < 8; i++) {
			pairs[i][0] = new Color(i, 0, 0);
			pairs[i][1] = new Color(i, 1, 0);
		}
		// Two rows of eight columns in 160 by 40 give 20 by 20 cells; row 0 holds pairs 0 to 3 two
		// cells each, row 1 starts at [4][0], so x 25 is column 1 and y 25 row 1.
		ColorPanel panel = new ColorPanel(2, 8, pairs);
		panel.setSize(160, 40);
		final Vector sources = new Vector();
		panel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sources.add(e.getSource());
			}
		});
		click(panel, 25, 5); // row 0, column 1: [0][1]
		assertEquals(new Color(0, 1, 0), panel.getColor());
		click(panel, 5, 25); // row 1, column 0: [4][0]
		assertEquals(new Color(4, 0, 0), panel.getColor());
		assertEquals(2, sources.size());
		assertSame(panel, sources.get(0));
	}

	@Test
	public void setDefaultColorFramesWithoutChangingTheColour() {
		ColorPanel panel = new ColorPanel();
		panel.setColor(Color.black);
		panel.setDefaultColor(Color.white);
		assertEquals(Color.black, panel.getColor());
		panel.setColor(null);
		assertNull(panel.getColor());
	}

	@Test
	public void aPickInsideAPopupClosesIt() {
		JPopupMenu popup = new JPopupMenu();
		ColorPanel panel = new ColorPanel();
		popup.add(panel);
		panel.setSize(144, 90);
		// The popup is made the selected path first, so the click can be seen to clear it.
		MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {popup});
		click(panel, 3, 3);
		assertEquals(0, MenuSelectionManager.defaultManager().getSelectedPath().length);
		assertEquals(Color.black, panel.getColor());
	}
}
