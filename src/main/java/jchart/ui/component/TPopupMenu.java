/*
 * A popup menu that, on closing inside a JWindow, briefly shows and hides one off-screen dialog
 * that all instances share to reset window focus. It registers itself as its own popup listener,
 * and getTopComponent walks the parent chain to find the enclosing window.
 */
package jchart.ui.component;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class TPopupMenu extends JPopupMenu implements PopupMenuListener {
	private static JDialog focusFixer = new JDialog();
	public TPopupMenu() {
		super();
		addPopupMenuListener(this);
	}
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {

	}
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {

		Component top = getTopComponent();
		if (top instanceof JWindow) {

			// briefly show an off-screen dialog to reset window focus
			focusFixer.setLocation(-100, -100);
			focusFixer.show();
			focusFixer.hide();
		}

	}
	public void popupMenuCanceled(PopupMenuEvent e) {
	}
	/**
	 * Returns the nearest JWindow ancestor, including this menu itself, or null once the parent
	 * chain ends without one.
	 */
	private Component getTopComponent() {
		Component c = this;
		while (c != null) {
			if (c instanceof JWindow) {
				return c;
			} else {
				c = c.getParent();
			}
		}
		return c;
	}

}
