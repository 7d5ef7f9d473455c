/*
 * Popup menu that remembers the last one shown in the static showingPopup, shared by all
 * instances. isShowPopupMenu returns true while that menu is visible, and otherwise clears the
 * reference and returns false. The menu registers itself as its own popup listener with empty
 * handlers, and getTopComponent returns the nearest enclosing JWindow or null.
 */
package com.dormedor.component;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class TPopupMenu extends JPopupMenu implements PopupMenuListener
{
	public TPopupMenu()
	{
		super();
		this.addPopupMenuListener(this);
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e)
	{
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
	{
	}

	public void popupMenuCanceled(PopupMenuEvent e)
	{
	}

	private Component getTopComponent()
	{
		Component component = this;
		while (component != null)
		{
			if (component instanceof JWindow)
			{
				return component;
			}
			component = component.getParent();
		}
		return component;
	}

	static public TPopupMenu showingPopup=null;
	public void show(Component invoker, int x, int y)
	{
		super.show(invoker, x, y);
		showingPopup = this;
	}
	
	public static boolean isShowPopupMenu()
	{
		if (showingPopup  != null)
		{
			if (showingPopup.isVisible())
				return true;
		}
		showingPopup = null;
		return false;
	}
}
