package com.dormedor.component;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

public class ColorPopupButtonTest {

	/**
	 * The Formatting toolbar's fill button: Auto reads "No Fill" and fires "none"; the left part
	 * fires "DEFAULT" with the colour last picked.
	 */
	@Test
	public void fillButtonFiresNoneColorMoreAndDefault() {
		final ColorPopupButton button = new ColorPopupButton();
		button.setDefaultColor(Color.white);
		button.setAutoToNone();
		button.setSize(33, 22);
		final Vector commands = new Vector();
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commands.add(e.getActionCommand());
			}
		});
		// a press on the left part builds the items and fires DEFAULT without opening the popup
		button.mousePressed(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 5, 1, false));
		assertEquals("DEFAULT", commands.lastElement());
		assertEquals(button.bundle.getString("noFill"), button.menuAuto.getText());
		assertEquals(Color.white, ((AutoColorMenuItem) button.menuAuto).getAutoColor());

		button.setColor(Color.red);
		button.menuAuto.doClick();
		assertEquals("none", commands.lastElement());
		assertEquals(Color.white, button.getColor());

		button.colorPanel.setColor(Color.blue);
		button.actionPerformed(new ActionEvent(button.colorPanel, ActionEvent.ACTION_PERFORMED, "color"));
		assertEquals("color", commands.lastElement());
		assertEquals(Color.blue, button.getColor());

		button.menuMore.doClick();
		assertEquals("more", commands.lastElement());
		assertEquals(Color.blue, button.getColor());
	}
}
