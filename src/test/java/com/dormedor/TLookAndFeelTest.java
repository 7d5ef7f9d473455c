/*
 * Installs TLookAndFeel themes through UIManager and checks that theme 2 sets the control colour,
 * theme 0 does not, and the Metal id is kept.
 */
package com.dormedor;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

public class TLookAndFeelTest {

	/**
	 * Theme 2 (Light Cyan) as ToolProcessor.changeTheme installs it.
	 */
	@Test
	public void aThemeGivesTheControlColourAndKeepsTheMetalId() throws Exception {
		LookAndFeel old = UIManager.getLookAndFeel();
		try {
			LookAndFeel laf = new TLookAndFeel(2);
			UIManager.installLookAndFeel(new UIManager.LookAndFeelInfo(laf.getName(), laf.getClass().getName()));
			UIManager.setLookAndFeel(laf);
			assertEquals("Metal", UIManager.getLookAndFeel().getID());
			assertEquals(new Color(224, 255, 255), UIManager.getColor("control"));
			UIManager.setLookAndFeel(new TLookAndFeel(0));
			assertFalse(new Color(224, 255, 255).equals(UIManager.getColor("control")));
			UIManager.setLookAndFeel(TLookAndFeel.class.getName());
		} finally {
			// Puts back the look and feel found at the start, even when an assertion fails, so
			// later tests keep it.
			UIManager.setLookAndFeel(old);
		}
	}
}
