/*
 * Builds a context menu whose item clicks become string commands broadcast to registered
 * ActionListeners. The constructor runs jbInit, which sets mnemonics and icons and adds the
 * insert, delete and clear items to the menu. Next, addListener wires those three items to this
 * object, and setComponentTexts loads labels for the locale. A click first hides the menu. Then
 * doAction maps the source item to a command constant, makeAction stores it, and notifyListeners
 * sends it to every listener.
 */
package com.dormedor.datasheet;

import com.dormedor.TUtil;
import com.dormedor.component.TPopupMenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class DataSheetPopup implements ActionListener {

	private static final ImageIcon ICON_NULL = TUtil.getImageIcon((short) 3900);

	/**
	 * Static, so one list is shared by every popup instance; addActionListener skips a listener
	 * that is already present.
	 */
	private static Vector listeners = new Vector();

	public static final String CUT = "CUT";
	public static final String COPY = "COPY";
	public static final String PASTE = "PASTE";
	public static final String INSERT = "INSERT";
	public static final String DELETE = "DELETE";
	public static final String CLEAR = "CLEAR";

	private String actionCommand;

	TPopupMenu mainPopup = new TPopupMenu();

	JMenuItem menuCut = new JMenuItem(ICON_NULL);

	JMenuItem menuCopy = new JMenuItem(ICON_NULL);

	JMenuItem menuPaste = new JMenuItem(ICON_NULL);

	JMenuItem menuInsert = new JMenuItem(ICON_NULL);

	JMenuItem menuDelete = new JMenuItem(ICON_NULL);

	JMenuItem menuClear = new JMenuItem(ICON_NULL);

	ImageIcon iconCut = TUtil.getImageIcon((short) 5);

	ImageIcon iconCopy = TUtil.getImageIcon((short) 6);

	ImageIcon iconPaste = TUtil.getImageIcon((short) 7);

	public DataSheetPopup(Locale locale) {

		// Any exception from jbInit is swallowed, so the constructor still goes on to wire
		// listeners and set texts.
		try {
			jbInit();
		} catch (Exception e) {
		}
		addListener();
		setComponentTexts(locale);
	}

	private void jbInit() throws Exception {
		
		menuCut.setMnemonic('T');
		menuCut.setIcon(iconCut);

		menuCopy.setMnemonic('C');
		menuCopy.setIcon(iconCopy);

		menuPaste.setMnemonic('P');
		menuPaste.setIcon(iconPaste);

		menuDelete.setMnemonic('D');

		mainPopup.add(menuInsert);
		mainPopup.add(menuDelete);
		mainPopup.add(menuClear);

	}

	private void addListener() {
		menuInsert.addActionListener(this);
		menuDelete.addActionListener(this);
		menuClear.addActionListener(this);
	}

	public void actionPerformed(ActionEvent event) {
		// The menu is hidden before the command runs, so it is gone before listeners act.
		hidePopup();
		doAction(event);
	}

	private void doAction(ActionEvent event) {
		Object obj = event.getSource();

		if (obj == menuCut)
			makeAction(CUT);
		else if (obj == menuCopy)
			makeAction(COPY);
		else if (obj == menuPaste)
			makeAction(PASTE);
		else if (obj == menuInsert)
			makeAction(INSERT);
		else if (obj == menuDelete)
			makeAction(DELETE);
		else if (obj == menuClear)
			makeAction(CLEAR);
	}

	protected void makeAction(String action) {
		// Kept so notifyListeners can place it in the event's action command.
		this.actionCommand = action;
		notifyListeners();
	}

	public void addActionListener(ActionListener al) {
		if (!listeners.contains(al))
			listeners.addElement(al);
	}

	public void removeActionListener(ActionListener al) {
		listeners.removeElement(al);
	}

	public void notifyListeners() {
		// Iterating a copy lets a listener add or remove listeners during its callback without
		// disturbing this loop.
		Vector v = (Vector) listeners.clone();
		ActionEvent ae = new ActionEvent(this,
				ActionEvent.ACTION_PERFORMED, actionCommand);
		for (Enumeration e = v.elements(); e.hasMoreElements();) {
			ActionListener al = (ActionListener) e.nextElement();
			al.actionPerformed(ae);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	//////////// Public popup show/hide methods
	//////////////////////////////////////////////////////////////////////////

	public boolean isAnyPopupMenuShowingNow() {
		return mainPopup.isShowing();
	}

	public void hidePopup() {
		if (isAnyPopupMenuShowingNow()){
			mainPopup.setVisible(false);}
	}

	public void showPopupMenu(Component invoker, int x, int y) {

		// Any showing instance is hidden first, then the menu opens at (x, y) relative to invoker.
		hidePopup();

		mainPopup.show(invoker, x, y);

	}

	public void setComponentTexts(Locale locale) {
		// Every key below must exist in the bundle for the locale or a fallback, since getString
		// throws for a missing key.
		ResourceBundle labels = org.openjoffice.util.ResourceBundle
				.getBundle(
						"com/dormedor/datasheet/bundle/DataSheetPopupBundle",
						locale);

		menuCut.setText(labels.getString("cut"));
		menuCopy.setText(labels.getString("copy"));
		menuPaste.setText(labels.getString("paste"));
		menuInsert.setText(labels.getString("insert"));
		menuDelete.setText(labels.getString("delete"));
		menuClear.setText(labels.getString("clear"));
	}
}
