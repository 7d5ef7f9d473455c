/*
 * Singleton that owns one DataSheetPopup, built with ChartResource's locale, and turns its command
 * strings into DataSheetEditProcessor calls. The private constructor registers the manager as the
 * popup's listener, and static showPopupMenu opens that popup. An unrecognised command does
 * nothing.
 */
package com.dormedor.datasheet;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jchart.ui.ChartResource;

public class DataSheetPopupManager implements ActionListener {

	private DataSheetPopup popupDataSheet = new DataSheetPopup(ChartResource.getLocale());

	/**
	 * Created at class load; popupDataSheet is an instance field, so it is initialised before the
	 * constructor body registers the listener.
	 */
	private static DataSheetPopupManager manager = new DataSheetPopupManager();

	public static DataSheetPopupManager getManager() {
		return manager;
	}

	private DataSheetPopupManager() {
		popupDataSheet.addActionListener(this);
	}

	public void actionPerformed(ActionEvent evt) {
		String actionCommand = evt.getActionCommand();
		makeAction(actionCommand);
	}

	public void makeAction(String actionCommand) {

		if (actionCommand.equals(DataSheetPopup.CUT))
			DataSheetEditProcessor.cut();
		else if (actionCommand.equals(DataSheetPopup.COPY))
			DataSheetEditProcessor.copy();
		else if (actionCommand.equals(DataSheetPopup.PASTE))
			DataSheetEditProcessor.paste();
		else if (actionCommand.equals(DataSheetPopup.INSERT))
			DataSheetEditProcessor.insert();
		else if (actionCommand.equals(DataSheetPopup.DELETE))
			DataSheetEditProcessor.delete();
		else if (actionCommand.equals(DataSheetPopup.CLEAR))
			DataSheetEditProcessor.clear();

	}

	public static void showPopupMenu(Component invoker, int x, int y) {
		getManager().popupDataSheet.showPopupMenu(invoker, x, y);
	}

}
