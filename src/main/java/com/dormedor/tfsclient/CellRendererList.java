/*
 * Shows one remote file as a label with its name and an icon chosen once, at construction, from
 * its directory flag or lower-cased extension.
 */
package com.dormedor.tfsclient;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A cell renderer for listing files.
 *
 */

public class CellRendererList extends JLabel
{
	RemoteFile file;
	private Icon icon;
	public CellRendererList(RemoteFile f)
	{
		super(f.getName());
		file=f;
		if (file.isDirectory()) {
			icon = UIManager.getIcon("FileView.directoryIcon");
		} else if (file.getName().toLowerCase().endsWith(".jwp")) {
			// The .jwp, .gif and .jpg/.jpeg branches all load the same image, resolved relative to
			// this class's package.
			icon = new ImageIcon(getClass().getResource("JwordIcon.gif"));
		} else if (file.getName().toLowerCase().endsWith(".gif")) {
			icon = new ImageIcon(getClass().getResource("JwordIcon.gif"));
		} else if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".jpeg") ) {
			icon = new ImageIcon(getClass().getResource("JwordIcon.gif"));
		} else {
			icon = UIManager.getIcon("FileView.fileIcon");
		}
		setIcon(icon);

	}
}
