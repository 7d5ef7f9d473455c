/*
 * Defines what the list and detail file views share: loading a file vector, reading the selection,
 * renaming, copy, cut, paste and delete actions, view-type constants and a shared default size.
 */
package com.dormedor.tfsclient;

import java.awt.Dimension;
import java.util.Vector;

public interface FileView {

	Dimension viewDimension = new Dimension( 500, 165 );

	int VIEW_LIST = 0;
	int VIEW_DETAIL = 1;

	void setFiles ( Vector files );
	void folderRename( String name );
	String getSelectedFileName( );
	void setItemPasteEnabled( boolean enabled );
	void tagSelectedFileIcon();
	void terminateEdit();
	
	void renameAction();
	void deleteAction();
	void pasteAction();
	void tagCopyAction();
	void tagCutAction();
}
