package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/** Group menu.
 *  Contain
 *      0. Group
 *      1. UnGroup
 *      2. ReGroup
 */
public class GroupMenu extends TMenu implements ActionListener
{
	public JMenuItem menuItemGroup;
	public JMenuItem menuItemUngroup;
	public JMenuItem menuItemRegroup;

	/** Constructor. */
	public GroupMenu()
	{
		init();
	}

	/** Called by Constructor.
	 *  @see GroupMenu
	 *  Create all menu items of this menu
	 */
	public void init()
	{
		this.setMnemonic('G');

		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com.dormedor.toolbar.bundle.DrawMenuBundle", MainResource.getLocale());
		// In DrawMenu, index 1 is this menu's title and indexes 2 to 4 are the Group, Ungroup and
		// Regroup labels.
		String[] drawMenuString = (String[]) bundle.getObject("DrawMenu");

		menuItemGroup		= this.setMenuItem(drawMenuString[2], (short) 3104, 'G');
		menuItemUngroup	= this.setMenuItem(drawMenuString[3], (short) 3100, 'U');
		menuItemRegroup	= this.setMenuItem(drawMenuString[4], (short) 3112, 'O');

		this.setText(drawMenuString[1]);
	}

	/** Change menu's various components as a present locale.*/
	public void changeMenuText()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/DrawMenuBundle", MainResource.getLocale());
		String[] drawMenuString = (String[]) bundle.getObject("DrawMenu");

		menuItemGroup.setText(drawMenuString[2]);
		menuItemUngroup.setText(drawMenuString[3]);
		menuItemRegroup.setText(drawMenuString[4]);

		this.setText(drawMenuString[1]);
	}

	/** Set menuItem's various components as a contructor's arg first.
	 *  @param String menuItemString;
	 *                Each MenuItem's String label.
	 *  @param short imageNumber
	 *               Each MenuItem's can have little Icon. If while creating
	 *               this parameter gets value(!= -1), it will be a icon.
	 *  @param char menuitemKey
	 *               Each MenuItem's short key.
	 *  @return JMenuItem
	 */
	public JMenuItem setMenuItem(String menuItemString, short imageNumber, char menuitemKey)
	{
		JMenuItem createdMenuItem = new JMenuItem(menuItemString);
		createdMenuItem.setMnemonic(menuitemKey);
		createdMenuItem.setOpaque(true);
		createdMenuItem.addActionListener(this);
		// -1 means the item gets no icon.
		if (imageNumber != -1)
		{
			ImageIcon imageicon = TUtil.getImageIcon(imageNumber);
			createdMenuItem.setIcon(imageicon);
		}
		add(createdMenuItem);

		return createdMenuItem;
	}

	/** CallBack */
	public void actionPerformed(ActionEvent ev)
	{
		// Each item maps to one command string, sent to listeners as "GROUP", "UNGROUP" or
		// "REGROUP".
		if (ev.getSource() == menuItemGroup)
		{
			makeAction("GROUP");
		}
		else if (ev.getSource() == menuItemUngroup)
		{
			makeAction("UNGROUP");
		}
		else if (ev.getSource() == menuItemRegroup)
		{
			makeAction("REGROUP");
		}
	}

	private String actionCommand;

	/** Call ActionListeners. */
	public void makeAction(String arg)
	{
		// Stored in a field because notifyListeners reads the command from here.
		actionCommand = arg;
		notifyListeners();
	}

	private Vector listeners = new Vector();

	public void addActionListener(ActionListener listener)
	{
		// A listener added twice is kept once and notified once.
		if (!listeners.contains(listener))
		{
			listeners.addElement(listener);
		}
	}

	public void removeActionListener(ActionListener listener)
	{
		listeners.removeElement(listener);
	}

	private void notifyListeners()
	{
		Vector targets;
		ActionEvent ev;

		// Iterates over a copy so a listener may add or remove listeners during notification
		// without disturbing the loop.
		targets = (Vector) listeners.clone();

		ev = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);

		for (Enumeration en = targets.elements(); en.hasMoreElements();)
		{
			ActionListener listener = (ActionListener) en.nextElement();
			listener.actionPerformed(ev);
		}
	}

	/** @param boolean flag; true if enabled.
	 *  Set enabled as flag.
	 */
	public void setEnabled(boolean flag)
	{
		// Only the three items change; the menu itself stays enabled.
		this.menuItemGroup.setEnabled(flag);
		this.menuItemUngroup.setEnabled(flag);
		this.menuItemRegroup.setEnabled(flag);
	}

	/** @param boolean flag; true if enabled.
	 *  Set enabled as flag.
	 */
	public void setEnabledGroup(boolean flag)
	{
		this.menuItemGroup.setEnabled(flag);
	}

	/** @param boolean flag; true if enabled.
	 *  Set enabled as flag.
	 */
	public void setEnabledUnGroup(boolean flag)
	{
		this.menuItemUngroup.setEnabled(flag);
	}

	/** @param boolean flag; true if enabled.
	 *  Set enabled as flag.
	 */
	public void setEnabledReGroup(boolean flag)
	{
		this.menuItemRegroup.setEnabled(flag);
	}
}
