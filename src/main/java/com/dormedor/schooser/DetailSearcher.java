/*
 * Key listener for the detail file list that maps Ctrl+C, Ctrl+V, Backspace, Enter, F2 and Delete
 * to actions of the FileViewDetail and its browser. Letters and digits typed within CHAR_DELTA of
 * each other build a lower-case prefix, and the first list item whose text starts with it is
 * selected and scrolled into view.
 */
package com.dormedor.schooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;

public class DetailSearcher extends KeyAdapter {

	//////////////////////////// CLASS VALUES ///////////////////////////
	
	protected FileViewDetail view;
	protected JList lstFile;
	protected ListModel mModel;
	protected String mstrKey = "";
	protected long mlTime = 0;
		
	// milliseconds in 1000 ms = 1 seconds
	public static int CHAR_DELTA = 1000;

	////////////////////////// PUBLIC CONSTRUCTORS ///////////////////////////
	
	public DetailSearcher(  FileViewDetail fileview ){
		
		view = fileview;
		lstFile = view.lstFile;
		mModel = lstFile.getModel();
	}

	////////////////////////// OVERRIDDEN JAVA METHODS ///////////////////////////
	
	public void keyPressed( KeyEvent e ){
		
		int keyCode = e.getKeyCode();
		
		// Ctrl takes precedence, so Ctrl with any key other than C or V does nothing.
		if( e.isControlDown() ){
			if ( keyCode == KeyEvent.VK_C )
				view.tagCopyAction();  
			else if  ( keyCode == KeyEvent.VK_V )
				view.pasteAction();
		} else if ( keyCode == KeyEvent.VK_BACK_SPACE ){
				view.browser.upCommand();
				lstFile.requestFocus();
		} else if ( keyCode == KeyEvent.VK_ENTER ){
			int i = lstFile.getSelectedIndex();
			// Enter does nothing when no item is selected.
			if ( i != -1 ){
				RemoteFile r = (RemoteFile)lstFile.getSelectedValue();
		        view.browser.approveCommand( r );
				lstFile.requestFocus();
			}
		} else if ( keyCode == KeyEvent.VK_F2 ){
				view.renameAction();
		} else if ( keyCode == KeyEvent.VK_DELETE ){
				view.deleteAction();
		}
	}
	
	// search list item as result of key events
	public void keyTyped( KeyEvent e ){
		
		char ch = e.getKeyChar();
		
		if ( !Character.isLetterOrDigit( ch ))
			return;

		// Typing "a" then "b" within 1000 ms searches for "ab"; after a longer pause the prefix
		// starts again from "b".
		if (mlTime + CHAR_DELTA < System.currentTimeMillis())
		    mstrKey = "";

		mlTime = System.currentTimeMillis();
		
		mstrKey = mstrKey + Character.toLowerCase(ch);
	
		// The model is read again on each key, and only the first match is taken; with no match
		// the selection stays as it was.
		for (int i = 0; i < lstFile.getModel().getSize(); i++) {
		    String str = lstFile.getModel().getElementAt(i).toString().toLowerCase();
		    if (str.startsWith(mstrKey)) {
			    lstFile.setSelectedIndex(i);
			    lstFile.ensureIndexIsVisible(i);
			    break;
	   	}
		}
	}
	
}
