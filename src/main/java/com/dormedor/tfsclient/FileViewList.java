/*
 * Offers the same file operations and in-place rename as the JList view, but draws files in a
 * PaneListView. A ListSearcher on the pane handles navigation and shortcuts. This class listens
 * only to the editor's keys. Rename follows the same path: setEditing records the old name, and
 * terminateEdit calls browser.renameCommand for a new, non-empty name.
 */
package com.dormedor.tfsclient;

import com.dormedor.component.TITextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * PaneListView based FileView implementation.
 */
public class FileViewList extends JPanel implements FileView, KeyListener {

  JScrollPane scrollpane;
  PaneListView paneFile;

  protected TITextField editor;
  EditorDoc editorDoc = new EditorDoc(255);

  private String mstrDestination;
  private String mstrSource;

  private int taggedIndex = -1;

  // references
  TFSFileBrowser browser;

  public FileViewList(TFSFileBrowser filebrowser) {
    browser = filebrowser;
    initConfig();
  }

  private void initConfig() {
    initItems();
    initEditor();
    setComponentsBounds();
    addListeners();
  }

  private void initItems() {
    paneFile = new PaneListView(this);
    scrollpane = new JScrollPane(paneFile);
    scrollpane.setPreferredSize(viewDimension);
  }

  private void initEditor() {
    editor = new TITextField(editorDoc, "", 0);
    editor.setBorder(null);
    editor.setEditable(false);
    editor.setVisible(false);
    editor.setMinimumSize(new Dimension(7,5));
    // The editor is a child of the pane, so getCellBounds coordinates place it directly.
    paneFile.add(editor);
  }

  private void setComponentsBounds() {
    setLayout(new BorderLayout());
    add("Center", scrollpane);
  }

  private void addListeners() {
    // ListSearcher reads view.paneFile in its constructor, so this must run after initItems.
    paneFile.addKeyListener(new ListSearcher(this));
    editor.addKeyListener(this);
  }

  // FileView implementation
  public void setFiles(Vector files) {
    // New data invalidates the remembered cut row index.
    paneFile.setListData(getFilteredFiles(files));
    taggedIndex = -1;
  }

  // rename within browser
  public void folderRename(String findName) {

    // Case-insensitive match on file names; only the first match is edited.
    for(int i=0;i<paneFile.getCount();i++) {
      String str = paneFile.getElementAt(i).getName().toLowerCase();

      if(str.equals(findName.toLowerCase())) {
	// scroll pane to show selected indices
	paneFile.setSelectedIndex(i);
	paneFile.ensureIndexIsVisible(i);

	Rectangle rect = getEditorRect(i);
	setEditing(rect);  
	paneFile.requestFocus();
	editor.requestFocus();
	break;
      }
    }

  }

  public String getSelectedFileName() {
    // Returns null when nothing is selected.
    if(paneFile.getSelectedFile() == null) {
      return null;
    }

    return paneFile.getSelectedFile().getName();
  }

  public void terminateEdit() {
    // Returns at once when no edit is active, so a repeated call, such as one from valueChanged
    // after Enter, does nothing.
    if(!editor.isEditable()) {
      return;
    }

    mstrDestination = editor.getText();
    if (mstrDestination == null || (mstrSource == null)) {
      paneFile.requestFocus();
      return;
    }

    // hide editor
    editor.setBounds(0, 0, 1, 1);
    editor.setEditable(false);
    editor.setVisible(false);

    if (mstrDestination.equals("")) {
      paneFile.requestFocus();
      return;
    }

    // Only a changed name is sent; "a.txt" to "b.txt" calls renameCommand("a.txt", "b.txt").
    if (!mstrSource.equals(mstrDestination)) {
      browser.renameCommand(mstrSource, mstrDestination);
    }

    paneFile.requestFocus();
  }

  public void renameAction() {
    int idx = paneFile.getSelectedIndex();
    if(idx == -1) {
      return;
    }

    Rectangle rect = getEditorRect(idx);
    setEditing(rect);  
    editor.requestFocus();
  }

  public void deleteAction () {
    int idx = paneFile.getSelectedIndex();
    if(idx == -1) {
      return;
    }

    // An empty directory gets rmCommand, a non-empty one gets rmAllCommand after confirmation, and
    // a file gets delCommand.
    RemoteFile sfile = paneFile.getSelectedFile();
    if(sfile.isDirectory()) {
      if(browser.isEmptyCommand(sfile.getName())) {
	// delete only directory and files
	browser.rmCommand(sfile.getName());
      } else {
	// delete whole directory
	if(browser.client.showConfirm(
	    "Directory is not empty.\nDelete all?")) {
	  browser.rmAllCommand(sfile.getName());
	}
      }
    } else {
      // delete only file
      browser.delCommand(sfile.getName());
    }
    paneFile.requestFocus();
  }

  public void pasteAction() {
    // Does nothing while paste is disabled; isCut picks copy or cut, and a cut clears the
    // remembered cut row.
    if(browser.itemPaste.isEnabled()) {
      if(!browser.isCut) {
	// tag copy
	browser.copyCommand();

      } else {
	// tag cut
	browser.cutCommand();

	taggedIndex = -1;
      }
    }
  }

  public void tagCopyAction() {
    // Clearing isCut makes a later pasteAction copy.
    browser.isCut = false;

    int idx = paneFile.getSelectedIndex();
    if(idx != -1) {
      RemoteFile sfile = paneFile.getSelectedFile();
      browser.tagCopyCommand(sfile);
    }
  }

  public void tagCutAction() {
    // Same tagging as copy; only isCut set to true differs.
    browser.isCut = true;

    int idx = paneFile.getSelectedIndex();
    if(idx != -1) {
      RemoteFile sfile = paneFile.getSelectedFile();
      browser.tagCopyCommand(sfile);
    }
  }

  /* -------------------------- Internal Methods ----------------------- */
  protected Vector getFilteredFiles(Vector files) {
    // Keeps every directory and each file whose lower-cased name ends with the browser's filter
    // extension.
    Vector v = new Vector();
    String ext = browser.getFilteredExt();
    for(int i = 0; i < files.size(); i++) {
      if(((RemoteFile)files.elementAt(i)).isDirectory() ||
	((RemoteFile)files.elementAt(i)).getName().toLowerCase().endsWith(ext)) {
	v.addElement(files.elementAt(i));
      }
    }
    return v;
  }

  protected void setEditing(Rectangle rectEdit) {
    // Requires a selected file; it shows the editor over the cell with the whole name selected and
    // records the old name for Escape and terminateEdit.
    RemoteFile rFile = paneFile.getSelectedFile();
    editor.setText(rFile.getName());
    editor.setEditable(true);
    editor.setCaret(editor.getCaret());
    editor.setVisible(true);
    editor.requestFocus();
    editor.selectAll();
    editor.setBounds(rectEdit);    
    mstrSource = rFile.getName();	
    rFile = null;
  }

  protected Rectangle getEditorRect(int cellIndex) {
    Rectangle rec = paneFile.getCellBounds(cellIndex);
    // The width is fixed rather than taken from the cell; a cell at x 0, y 40, height 20 gives
    // Rectangle(20, 41, 228, 18).
    int w = 250 - 2;
    int y = rec.y;
    return new Rectangle(rec.x + 20, y + 1, 
      w - 20, rec.height - 2);
  }

  /* ------------------------ KeyListener --------------------------- */
  public void keyPressed(KeyEvent e) {
    if(e.getSource() == editor) {
      int key = e.getKeyCode();

      switch(key) {
	case KeyEvent.VK_ENTER :
	  terminateEdit();
	  break;
	case KeyEvent.VK_ESCAPE :
	  // Restoring the old name makes terminateEdit skip the rename.
	  editor.setText(mstrSource);
	  terminateEdit();
	  break;
      }
    }
  }
  public void keyReleased(KeyEvent e) { }
  public void keyTyped(KeyEvent e) { }

  /* ------------------------ selection change ------------------------ */
  protected void valueChanged(int indices) {
    // Commits any edit before the browser is told about the new selection.
    if(editor.isEditable()) {
      terminateEdit();
    }

    int idx = paneFile.getSelectedIndex();
    if(paneFile.getSelectedFile() == null) {
      return;
    }

    RemoteFile sfile = paneFile.getSelectedFile();
    browser.setSelectedFile(sfile);
  }

  /* --------------------------- internal ----------------------------- */
  protected void popupTrigger(MouseEvent e) {
    // Passes the selected file, or null when nothing is selected.
    int idx = paneFile.getSelectedIndex();
    if(idx != -1) {
      RemoteFile sfile = paneFile.getSelectedFile();
      browser.popupTrigger(e, sfile);
    } else {
      browser.popupTrigger(e, null);
    }
  }

  public void setItemPasteEnabled(boolean isEnable) {
    browser.itemPaste.setEnabled(isEnable);
  }

  public void tagSelectedFileIcon() {
    // untag old
    if(taggedIndex != -1) {
      // Clears the previous cut mark first so only one file shows it.
      paneFile.getElementAt(taggedIndex).setCutTagged(false);
    }

    if(browser.isCut) {
      // Requires a selected file when isCut is set.
      paneFile.getSelectedFile().setCutTagged(true);
      taggedIndex = paneFile.getSelectedIndex();

    } else {
      if(taggedIndex != -1) {
	paneFile.getElementAt(taggedIndex).setCutTagged(false);
      }
    }
    // Repaints so the cut mark changes show.
    paneFile.repaint();
  }
}
