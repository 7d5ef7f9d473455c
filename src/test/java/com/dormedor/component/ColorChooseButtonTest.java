/*
 * Checks the three commands of ColorChooseButton and the colour each leaves: a grid pick gives
 * COLOR and the panel's colour, More gives MORE and keeps it, Auto gives AUTO and the auto colour
 * set before.
 */
package com.dormedor.component;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import org.junit.Test;

public class ColorChooseButtonTest {

	/**
	 * The font colour button of Format Cells: Auto, a grid pick and More.
	 */
	@Test
	public void autoColorAndMoreSetTheCommandAndColour() {
		ColorChooseButton button = new ColorChooseButton();
		final Vector commands = new Vector();
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commands.add(e.getActionCommand());
			}
		});
		button.setAutoColor(Color.black);
		button.colorPanel.setColor(Color.red);
		// An event whose source is colorPanel goes straight to actionPerformed, as a pick in the
		// grid would send it.
		button.actionPerformed(new ActionEvent(button.colorPanel, ActionEvent.ACTION_PERFORMED, "color"));
		assertEquals(ColorChooseButton.COLOR, commands.lastElement());
		assertEquals(Color.red, button.getColor());
		button.menuMore.doClick();
		assertEquals(ColorChooseButton.MORE, commands.lastElement());
		assertEquals(Color.red, button.getColor());
		button.menuAuto.doClick();
		assertEquals(ColorChooseButton.AUTO, commands.lastElement());
		assertEquals(Color.black, button.getColor());
		// The Auto item's text is the auto key of ColorChooseButtonBundle in the main locale.
		assertEquals(button.menuAuto.getText(), org.openjoffice.util.ResourceBundle.getBundle(
				"com/dormedor/component/bundle/ColorChooseButtonBundle", com.dormedor.MainResource.getLocale()).getString("auto"));
	}
}
