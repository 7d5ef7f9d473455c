package com.dormedor.component;

import static org.junit.Assert.*;

import com.dormedor.event.ToolTipValueChangeEvent;

import java.awt.Robot;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JWindow;

import org.junit.Test;

public class ToolTipManagerTest {

	private static JWindow shown() {
		Window[] windows = Window.getWindows();
		for (int i = 0; i < windows.length; i++) {
			if (windows[i] instanceof JWindow && windows[i].isVisible())
				return (JWindow) windows[i];
		}
		return null;
	}

	/**
	 * A header resize: press shows the width at the screen point, drag updates it, release hides.
	 */
	@Test
	public void pressDragReleaseShowUpdateAndHide() throws Exception {
		ToolTipManager manager = ToolTipManager.getManager();
		ToolTipValueChangeEvent press = new ToolTipValueChangeEvent(this, (byte) 0, "Width 64");
		press.setLocation(120, 80);
		manager.showToolTip(press);
		// The toolkit may still hold the window's earlier configure event, which moves it back for a moment.
		new Robot().waitForIdle();
		JWindow window = shown();
		assertNotNull(window);
		assertEquals(120, window.getX());
		assertEquals(80, window.getY());
		JLabel label = (JLabel) window.getContentPane().getComponent(0);
		assertEquals("Width 64", label.getText());
		manager.showToolTip(new ToolTipValueChangeEvent(this, (byte) 1, "Width 70"));
		assertEquals("Width 70", label.getText());
		manager.showToolTip(new ToolTipValueChangeEvent(this, (byte) 2, null));
		assertNull(shown());
	}
}
