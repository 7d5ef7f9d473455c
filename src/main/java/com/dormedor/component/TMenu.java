/*
 * Keeps action listeners in its own Vector instead of passing them to JMenu; adding ignores
 * duplicates and removing ignores absent listeners. notifyActionListeners sends one ActionEvent,
 * with id 1001 (ACTION_PERFORMED) and carrying command, to a clone of the list, so listeners may
 * add or remove listeners during dispatch.
 */
package com.dormedor.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenu;

public class TMenu extends JMenu
{
	protected String command;

	private Vector listeners = new Vector();

	public TMenu()
	{
		super();
	}

	public TMenu(String label)
	{
		super(label);
	}

	public TMenu(String label, boolean isEnable)
	{
		super(label, isEnable);
	}

	public void setPopupMenuVisible(boolean b)
	{
		super.setPopupMenuVisible(b);
	}

	public void notifyActionListeners()
	{
		Vector copyOfListeners = (Vector) listeners.clone();
		ActionEvent event = new ActionEvent(this, 1001, command);

		Enumeration enumeration = copyOfListeners.elements();
		while (enumeration.hasMoreElements())
		{
			ActionListener listener = (ActionListener) enumeration.nextElement();

			listener.actionPerformed(event);
		}
	}

	public void addActionListener(ActionListener l)
	{
		if (!listeners.contains(l))
		{
			listeners.addElement(l);
		}
	}

	public void removeActionListener(ActionListener l)
	{
		if (listeners.contains(l))
		{
			listeners.remove(l);
		}
	}

}
