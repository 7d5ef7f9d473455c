/*
 * A JMenu that keeps its own action-listener list and fires events to it only when
 * notifyActionListeners is called. Overriding add/removeActionListener keeps these listeners off
 * the button's built-in listener list, so ordinary menu clicks do not reach them.
 */
package jchart.ui.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenu;

public class TMenu extends JMenu {
	protected String command;

	private Vector listeners = new Vector();

	public TMenu() {
		super();
	}
	public TMenu(String label) {
		super(label);
	}
	public TMenu(String label, boolean b) {
		super(label, b);
	}
	public void setPopupMenuVisible(boolean b) {

		 super.setPopupMenuVisible(b);

	}
	/**
	 * Sends one ACTION_PERFORMED event, with command as its action command, to a snapshot of the
	 * listeners so that a listener may unregister during dispatch.
	 */
	public void notifyActionListeners() {

		Vector copyOfListeners = (Vector)listeners.clone();
		ActionEvent event = new ActionEvent(this,
				ActionEvent.ACTION_PERFORMED, command);

		Enumeration enumeration = copyOfListeners.elements();

		while (enumeration.hasMoreElements()) {

			ActionListener listener = (ActionListener) enumeration
					.nextElement();
			listener.actionPerformed(event);
		}

	}
	public void addActionListener(ActionListener al) {
		if (!listeners.contains(al)) {
			listeners.addElement(al); 
		}

	}
	public void removeActionListener(ActionListener al) {
		if (listeners.contains(al))
			listeners.remove(al);

	}


}
