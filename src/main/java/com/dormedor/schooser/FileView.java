package com.dormedor.schooser;

import java.awt.Dimension;
import java.util.Vector;

/**
 *	The interface of a public standard View.
 *	this functions can be implemented by <BR>FileViewDetail Or FileViewList
 */
public interface FileView	{
	/**
	 * Default view size is 500 by 165 pixels.
	 */
	Dimension viewDimension = new Dimension(500,165);
	/**
	 * These are the values FileBrowser.setView expects; any other value shows the list view.
	 */
	public static final int VIEW_LIST = 0x0000;
	public static final int VIEW_DETAIL = 0x0001;

	public void setFiles(Vector lists);
	public void folderRename(String findName);
	public String getSelectedFileName();
}
