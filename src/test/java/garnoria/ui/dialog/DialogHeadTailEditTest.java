/*
 * Opens Page Setup and its custom header editor through the program's own actions, types into the
 * section editors with synthetic key events, and presses OK. It then reads back the user header
 * kept by the Page Setup header and footer tab. Dialogs are opened with invokeLater and found by
 * waitFor among the showing windows, which leaves this thread free while they are up. Work inside
 * them runs with invokeAndWait. Each test closes Page Setup with Cancel after its check.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dormedor.editor.Editor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.process.FileProcessor;

/**
 * File ▸ Page Setup ▸ Header/Footer ▸ Custom Header: text typed into the section editors becomes
 * the user header.
 */
public class DialogHeadTailEditTest {

	/**
	 * Starts the program only when no frame exists yet, so it is launched at most once per JVM.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/**
	 * Polls up to 100 times at 50 ms, about five seconds, for a showing window of the given class,
	 * and returns null if none appears.
	 */
	private static Window waitFor(Class type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) return w;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Every component of the given type inside c, in child order. */
	private static void parts(Container c, Vector found, Class type) {
		// Depth first: a matching component is added and not searched further, and any other
		// container is searched, so found keeps child order.
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(k);
			else if (k instanceof Container) parts((Container) k, found, type);
		}
	}

	private static void type(Editor editor, String text) {
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// Each character is sent as a press with its extended key code and then as a typed
			// event carrying the character, both dispatched straight to the editor; no release is
			// sent.
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch));
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
		}
	}

	@Test
	public void typedSectionsBecomeTheCustomHeader() throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				FileProcessor.pageSetup(false);
			}
		});
		final DialogPageSetup setup = (DialogPageSetup) waitFor(DialogPageSetup.class);
		assertNotNull(setup);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setup.headerFooterTab.btnCustomHeader.doClick();
			}
		});
		final DialogHeadTailEdit edit = (DialogHeadTailEdit) waitFor(DialogHeadTailEdit.class);
		assertNotNull(edit);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Vector found = new Vector();
				parts(edit.getContentPane(), found, Editor.class);
				// The editor holds three section editors; get(0) and get(2) are the first and last
				// in child order, and the middle one is left empty.
				assertEquals(3, found.size());
				type((Editor) found.get(0), "left part");
				type((Editor) found.get(2), "right");
				assertEquals("left part", ((Editor) found.get(0)).getText());
				Vector buttons = new Vector();
				parts(edit.getContentPane(), buttons, AbstractButton.class);
				// Every button labelled OK inside the editor is clicked; the loop does not stop at
				// the first.
				for (int i = 0; i < buttons.size(); i++) {
					AbstractButton b = (AbstractButton) buttons.get(i);
					if ("OK".equals(b.getText())) b.doClick();
				}
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The expected text joins the two typed sections with a comma and a space, and the
				// untouched middle section adds nothing.
				assertEquals("left part, right", setup.headerFooterTab.headTailsList.getUserHeader().toString());
				// Cancel closes Page Setup, so the next test's waitFor cannot find this dialog
				// still showing.
				setup.cancelBtn.doClick();
			}
		});
	}

	@Test
	public void anAmpersandWithoutABracketStaysInTheHeader() throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				FileProcessor.pageSetup(false);
			}
		});
		final DialogPageSetup setup = (DialogPageSetup) waitFor(DialogPageSetup.class);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setup.headerFooterTab.btnCustomHeader.doClick();
			}
		});
		final DialogHeadTailEdit edit = (DialogHeadTailEdit) waitFor(DialogHeadTailEdit.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Vector found = new Vector();
				parts(edit.getContentPane(), found, Editor.class);
				// Only the first editor gets text, with an ampersand that no bracket follows.
				type((Editor) found.get(0), "R&D");
				Vector buttons = new Vector();
				parts(edit.getContentPane(), buttons, AbstractButton.class);
				for (int i = 0; i < buttons.size(); i++) {
					AbstractButton b = (AbstractButton) buttons.get(i);
					if ("OK".equals(b.getText())) b.doClick();
				}
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The whole user header prints as R&D: the ampersand is kept, and no other section
				// adds text.
				assertEquals("R&D", setup.headerFooterTab.headTailsList.getUserHeader().toString());
				setup.cancelBtn.doClick();
			}
		});
	}
}
