package garnoria;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The buttons beside the sheet tabs, right-clicked in the started program where the popup
 * trigger comes with the press.
 */
public class SheetTabsPanelTest {

	private static SheetTabsPanel tabs;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tabs = GarnoRia.getGarnoRia().workView.view.sheetTabsPanel;
			}
		});
	}

	private static void rightClick(Component c) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true,
			MouseEvent.BUTTON3));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3));
	}

	@Test
	public void rightClickOnTheScrollAndFunctionButtonsOpensTheirPopups() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				rightClick(tabs.getTabsButton());
				assertTrue(tabs.tabsButtonPopup.isVisible());
				tabs.tabsButtonPopup.setVisible(false);
				rightClick(tabs.getFunctionButton());
				assertTrue(tabs.functionPopup.isVisible());
				tabs.functionPopup.setVisible(false);
			}
		});
	}
}
