/*
 * Handles keys for the FileViewList pane. Ctrl+C, Ctrl+V and Ctrl+X tag for copy, paste and tag
 * for cut. Backspace goes up a directory, Enter opens, F2 renames, Delete deletes, and the arrow
 * keys move the selection. Letters and digits typed close together build a prefix that selects the
 * first matching name.
 */
package com.dormedor.tfsclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key handling and type-ahead search for FileViewList.
 */
public class ListSearcher 
  extends KeyAdapter {

  protected FileViewList view;
  protected PaneListView paneFile;

  /**
   * Type-ahead prefix, always lower case.
   */
  protected String mstrKey = "";
  /**
   * Time of the last accepted keystroke, in milliseconds.
   */
  protected long mlTime = 0;

  /**
   * Longest gap in milliseconds between keys before the prefix restarts.
   */
  public static int CHAR_DELTA = 1000;

  public ListSearcher(FileViewList fileview) {
    view = fileview;
    // The pane is captured here, so the view's pane must exist before this is built.
    paneFile = view.paneFile;
  }

  public void keyPressed(KeyEvent e) {
    int key = e.getKeyCode();

    if(e.isControlDown()) {
      if(key == KeyEvent.VK_C) {
	view.tagCopyAction();
      } else if(key == KeyEvent.VK_V) {
	view.pasteAction();
      } else if(key == KeyEvent.VK_X) {
	view.tagCutAction();
      }

    } else {
      if(key == KeyEvent.VK_BACK_SPACE) { // up dir
	view.browser.upCommand();
	paneFile.requestFocus();
	return;

      } else if(key == KeyEvent.VK_ENTER) {
	int idx = paneFile.getSelectedIndex();
	if(idx == -1) {
	  return;
	}

	RemoteFile sfile = paneFile.getSelectedFile();
	view.browser.approveCommand(sfile);
	paneFile.requestFocus();
	return;

      } else if(key == KeyEvent.VK_F2) { // rename
	view.renameAction();
	return;

      } else if(key == KeyEvent.VK_DELETE) {
	view.deleteAction();
	return;

      } else if (key == KeyEvent.VK_UP) {
	paneFile.moveUp();
	return;

      } else if (key == KeyEvent.VK_DOWN) {
	paneFile.moveDown();
	return;

      } else if (key == KeyEvent.VK_LEFT) {
	paneFile.moveLeft();
	return;

      } else if (key == KeyEvent.VK_RIGHT) {
	paneFile.moveRigth();
	return;
      }
    }
  }

  public void keyTyped(KeyEvent e) {
    char c = e.getKeyChar();
    if (!(Character.isLetterOrDigit(c)))
      return;

    // For example, "r" then "e" 400 ms later searches "re", but after a gap over 1000 ms the
    // search restarts from "e".
    if (mlTime + CHAR_DELTA < System.currentTimeMillis()) {
      mstrKey = "";
    }

    mlTime = System.currentTimeMillis();
    mstrKey += Character.toLowerCase(c);

    // Selects the first match in pane order; with no match the selection stays and the prefix is
    // kept.
    for (int i=0; i<paneFile.getCount(); i++) {
      String str = (paneFile.getElementAt(i).getName()).toLowerCase();

      if(str.startsWith(mstrKey)) {
	paneFile.setSelectedIndex(i);
	paneFile.ensureIndexIsVisible(i);
	return;
      }
    }
  }
}
