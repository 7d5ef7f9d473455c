/*
 * Drives a BorderPopupButton's popup by hand: clicking preset 11 sets the border type and fires
 * "border", while the More item fires "more", leaves the type alone and hides when disabled.
 */
package com.dormedor.component;

import static org.junit.Assert.*;

import com.dormedor.MainResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.Test;

public class BorderPopupButtonTest {

	@Test
	public void pickingAPresetSetsTheTypeAndFiresBorder() {
		BorderPopupButton button = new BorderPopupButton();
		button.changeMenuText(MainResource.getLocale());
		final Vector commands = new Vector();
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commands.add(e.getActionCommand());
			}
		});
		// Popup child 0 is the panel of twelve preset toggles; child 2 is the More item.
		JPanel presets = (JPanel) button.popup.getComponent(0);
		assertEquals(12, presets.getComponentCount());
		((ToolBarToggleButton) presets.getComponent(11)).doClick();
		assertEquals(11, button.getBorderType());
		assertEquals("border", commands.lastElement());
		assertNotNull(((ToolBarToggleButton) presets.getComponent(11)).getToolTipText());

		JMenuItem more = (JMenuItem) button.popup.getComponent(2);
		more.doClick();
		assertEquals("more", commands.lastElement());
		// Still 11: More leaves the type of the last preset picked.
		assertEquals(11, button.getBorderType());
		button.setEnabledMoreButton(false);
		assertFalse(more.isVisible());
	}
}
