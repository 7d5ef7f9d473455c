/*
 * Starts the program once and keeps its SheetTabsPanel. One case right-clicks the tab scroll
 * button and the function button with built press and release events, and expects each popup to
 * open. The other starts a rename of the current tab, sends focus-lost to the editor's listeners,
 * and expects the edit to close with the new name. It then renames the tab back.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.component.TabsPanel;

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
		// Only the press sets the popup-trigger flag, and dispatchEvent delivers both events at
		// point (5, 5) of the component.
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
				// Each popup is hidden after its check, so the next one opens on its own.
				tabs.tabsButtonPopup.setVisible(false);
				rightClick(tabs.getFunctionButton());
				assertTrue(tabs.functionPopup.isVisible());
				tabs.functionPopup.setVisible(false);
			}
		});
	}

	/** the first rename of a tab, left by clicking elsewhere instead of Enter, is taken and ends */
	@Test
	public void firstRenameEndsWhenTheFocusLeaves() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TabsPanel panel = tabs.getTabsPanel();
				JTextField editor = null;
				// The tab editor is found as the panel's JTextField child; if there are several,
				// the last one is used.
				for (Component c : panel.getComponents())
					if (c instanceof JTextField)
						editor = (JTextField) c;
				String name = tabs.getModel().getCurrentTab().getName();
				panel.startEdit();
				editor.setText("Renamed");
				// Every focus listener gets a FOCUS_LOST, as clicking elsewhere would send.
				for (FocusListener l : editor.getFocusListeners())
					l.focusLost(new FocusEvent(editor, FocusEvent.FOCUS_LOST));
				boolean open = editor.isEditable();
				// An editor still open is closed before the assertion, so a failure does not leave
				// the tab panel editing for later cases.
				if (open)
					panel.stopEditing(true);
				assertFalse(open);
				assertEquals("Renamed", tabs.getModel().getCurrentTab().getName());
				// The original name is typed back to undo the rename.
				panel.startEdit();
				editor.setText(name);
				panel.stopEditing(false);
			}
		});
	}
}
