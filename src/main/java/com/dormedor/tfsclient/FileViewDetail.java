/*
 * Shows remote files in a JList with a column header, keeps only directories and files matching
 * the browser's extension filter, and supports in-place rename through a text field laid over a
 * row. Mouse, selection and editor key events from the list all come back to this class. A double
 * click calls browser.approveCommand, and each selection change goes to browser.setSelectedFile.
 * Rename starts in setEditing, which records the old name in mstrSource. It ends in terminateEdit,
 * which hides the editor and calls browser.renameCommand only for a new, non-empty name. Cut
 * tagging remembers the marked row in taggedIndex.
 */
package com.dormedor.tfsclient;

import com.dormedor.component.TITextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * JList based FileView implementation.
 */
public class FileViewDetail extends JPanel implements FileView, 
  MouseListener, ListSelectionListener, KeyListener {

  /**
   * Holds the list together with the column header and the upper-right corner panel.
   */
  JScrollPane scrollpane;

  JList lstFile;
  ListSelectionModel listSelectionModel;
  CellRendererDetail renderer;

  DetailColumnHeaderView cheader;

  protected TITextField editor;
  EditorDoc editorDoc = new EditorDoc(255);

  // references
  TFSFileBrowser browser;

  // flags
  private int mnIndex = -1; // index of last selected item
  private String mstrFileName;
  /**
   * Text read from the editor when an edit ends.
   */
  private String mstrDestination;
  /**
   * Name of the file when editing began, used to detect an unchanged name and to restore it on
   * Escape; terminateEdit does nothing but refocus while this is still null.
   */
  private String mstrSource;

  /**
   * Set by valueChanged and consumed by the next single left click in mouseClicked, so the click
   * that changes the selection does not also open the editor.
   */
  private boolean isValueChanged;

  /**
   * Model index of the row marked as cut, or -1; it only applies to the current list data, so
   * setFiles resets it.
   */
  private int taggedIndex = -1;

  public FileViewDetail(TFSFileBrowser filebrowser) {
    browser = filebrowser;
    initConfig();
  }

  /**
   * Order matters: initItems creates lstFile, initEditor adds the editor to it, and addListeners
   * needs both.
   */
  private void initConfig() {
    initItems();
    initEditor();
    setComponentsBounds();
    addListeners();
  }

  private void initItems() {
    
    // The renderer and the header get the same column widths so the header lines up with the
    // cells; getEditorRect takes the editor width from renderer.getTab(0).
    renderer = new CellRendererDetail(new int[]{250, 100, 50, 100});
    lstFile = new JList();
    lstFile.setCellRenderer(renderer);
    listSelectionModel = lstFile.getSelectionModel();

    scrollpane = new JScrollPane(lstFile);
    cheader = new DetailColumnHeaderView(this, browser.getSortType(),
	new int[]{250,100,50,100});

    // Fills the corner above the vertical scrollbar with a raised bevel so the header row has no
    // gap there.
    JPanel corner = new JPanel();
    corner.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, 
	Color.darkGray, getBackground(), getBackground(), getBackground()));
    scrollpane.setColumnHeaderView(cheader);
    scrollpane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, corner);

    scrollpane.setPreferredSize(viewDimension);
  }

  private void initEditor() {
    editor = new TITextField(editorDoc, "", 0);
    editor.setBorder(null);
    editor.addKeyListener(this);
    editor.setEditable(false);
    editor.setVisible(false);
    editor.setMinimumSize(new Dimension(7,5));
    // The editor is a child of the list, so its bounds are in list coordinates, the same space
    // indexToLocation uses in getEditorRect.
    lstFile.add(editor);
  }

  private void setComponentsBounds() {
    setLayout(new BorderLayout());
    add("Center", scrollpane);
  }

  private void addListeners() {
    lstFile.addMouseListener(this);
    lstFile.addListSelectionListener(this);
    lstFile.addKeyListener(this);
    lstFile.addKeyListener(new DetailSearcher(this));
  }

  // FileView implementation
  public void setFiles(Vector files) {
    // Replacing the model invalidates old row indices, so the cut-tag index is dropped too.
    lstFile.setListData(getFilteredFiles(files));
    taggedIndex = -1;
  }

  public String getSelectedFileName() {
    // Requires a selected row, because getSelectedValue returns null when none is selected.
    return lstFile.getSelectedValue().toString();
  }

  // rename within browser
  public void folderRename(String findName) {

    // Case-insensitive match on each element's toString; only the first match is edited, and no
    // match does nothing.
    for(int i=0;i<lstFile.getModel().getSize();i++) {
      String str = lstFile.getModel().getElementAt(i).toString()
	.toLowerCase();

      if(str.equals(findName.toLowerCase())) {
	// scroll pane to show selected indices
	lstFile.setSelectedIndex(i);
	// Scrolls the row into view so the editor placed over it is visible.
	lstFile.ensureIndexIsVisible(i);

	Rectangle rect = getEditorRect(i);
	setEditing(rect);  
	editor.requestFocus();
	break;
      }
    }

  }

  public void terminateEdit() {
    // If no rename was ever started (mstrSource null), only focus returns to the list and the
    // editor is left as is.
    mstrDestination = editor.getText();
    if (mstrDestination == null || (mstrSource == null)) {
      lstFile.requestFocus();
      return;
    }

    // hide editor
    editor.setBounds(0, 0, 1, 1);
    // Shrinking the editor, making it read-only and hiding it ends the edit; mouseClicked and
    // valueChanged test isEditable to see whether an edit is active.
    editor.setEditable(false);
    editor.setVisible(false);

    // An empty name cancels the rename after the editor is already hidden.
    if (mstrDestination.equals("")) {
      lstFile.requestFocus();
      return;
    }

    // For example, "a.txt" left unchanged sends nothing, while "a.txt" to "b.txt" calls
    // renameCommand("a.txt", "b.txt").
    if (!mstrSource.equals(mstrDestination)) {
      browser.renameCommand(mstrSource, mstrDestination);
    }

    lstFile.requestFocus();
  }

  /**
   * Opens the editor on the selected row; with no selection it does nothing.
   */
  public void renameAction() {
    int idx = lstFile.getSelectedIndex();
    if(idx != -1) {
      Rectangle rect = getEditorRect(idx);
      setEditing(rect);  
      editor.requestFocus();
    }
  }

  public void deleteAction () {
    int idx = lstFile.getSelectedIndex();
    if(idx != -1) {
      // Acts on the selected value: an empty directory gets rmCommand, a non-empty one gets
      // rmAllCommand only after the user confirms, and a plain file gets delCommand.
      RemoteFile sfile = (RemoteFile)lstFile.getSelectedValue();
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
      lstFile.requestFocus();
    }
  }

  public void pasteAction() {
    // Does nothing while the browser's paste menu item is disabled; browser.isCut, set by the tag
    // actions, picks between copy and cut.
    if(browser.itemPaste.isEnabled()) {
      if(!browser.isCut) {
	// tag copy
	browser.copyCommand();

      } else {
	// tag cut
	browser.cutCommand();
	// After a cut paste the remembered cut row no longer applies.
	taggedIndex = -1;
      }
    }
  }

  /**
   * _tagCopyAction tags the selected file only when exactly one item is selected
   */
  public void _tagCopyAction() {
    // Min and max are equal only for a single selected row; for rows 2 to 4 they are 2 and 4, so
    // the method returns.
    int fIdx = listSelectionModel.getMinSelectionIndex();
    int lIdx = listSelectionModel.getMaxSelectionIndex();

    // only a single selection is handled
    if((fIdx < 0 || lIdx < 0) || (fIdx != lIdx)) {
      return;

    } else {
      int idx = lstFile.getSelectedIndex();
      if(idx != -1) {
	RemoteFile sfile = (RemoteFile)lstFile.getSelectedValue();
	if(sfile.isDirectory()) {
	  // directories are skipped
	  return;
	}
	browser.tagCopyCommand(sfile);
      }
    }
  }

  /**
   * tagCopyAction for single selection only
   */
  public void tagCopyAction() {
    // Clearing isCut makes a later pasteAction run copyCommand.
    browser.isCut = false;

    int idx = lstFile.getSelectedIndex();
    if(idx != -1) {
      RemoteFile sfile = (RemoteFile)lstFile.getSelectedValue();
      browser.tagCopyCommand(sfile);
    }
  }

  public void tagCutAction() {
    // Tags through the same tagCopyCommand as copying; only isCut differs, and pasteAction and
    // tagSelectedFileIcon read it.
    browser.isCut = true;

    int idx = lstFile.getSelectedIndex();
    if(idx != -1) {
      RemoteFile sfile = (RemoteFile)lstFile.getSelectedValue();
      browser.tagCopyCommand(sfile);
    }
  }

  /**
   * Keeps every directory and each file whose lower-cased name ends with the filter; with ".txt",
   * "Notes.TXT" stays and "a.doc" is dropped.
   */
  protected Vector getFilteredFiles(Vector files) {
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
    // Requires a selected row; it loads that row's name, makes the editor editable and visible,
    // selects all text, places it at rectEdit and records the name for terminateEdit and Escape.
    RemoteFile rFile = (RemoteFile)lstFile.getSelectedValue();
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
    // For example, if getTab(0) returned 250 and the row starts at y 40, the editor is
    // Rectangle(26, 41, 222, 18).
    int w = renderer.getTab(0);
    int y = (int)lstFile.indexToLocation(cellIndex).getY();
    return new Rectangle(26, y + 1, w - 28, 18);
  }

  /* ------------------------ KeyListener --------------------------- */
  public void keyPressed(KeyEvent e) {
    // The list also reports its keys here, but only editor keys are handled; DetailSearcher
    // handles list keys.
    if(e.getSource() == editor) {
      int key = e.getKeyCode();

      switch(key) {
	case KeyEvent.VK_ENTER :
	  terminateEdit();
	  break;
	case KeyEvent.VK_ESCAPE :
	  // Restoring the old text makes terminateEdit see no change, so no rename is sent.
	  editor.setText(mstrSource);
	  terminateEdit();
	  break;
      }
    }
  }
  public void keyReleased(KeyEvent e) { }
  public void keyTyped(KeyEvent e) { }

  /* ------------------------ MouseListener --------------------------- */
  public void mousePressed(MouseEvent e) {
    if(e.getSource() == lstFile) {

      // While editing, a press on the list sends focus back to the editor.
      if(editor.isVisible()) {
	editor.requestFocus();
	return;
      }

      // A right press first selects the row under the pointer, so the popup acts on that row.
      if(SwingUtilities.isRightMouseButton(e)) {
	int idx = lstFile.locationToIndex(e.getPoint());
	lstFile.setSelectedIndex(idx);
      }

      if(SwingUtilities.isLeftMouseButton(e)) {
	int selectIndex = lstFile.getSelectedIndex();
	if(e.getClickCount() == 2) {
	  return;
	}
      }

      // The popup check runs on both press and release because platforms differ in which event is
      // the popup trigger.
      if(e.isPopupTrigger()) {
	popupTrigger(e);
      }
    }
  }
  public void mouseReleased(MouseEvent e) {
    if(e.getSource() == lstFile) {

      if(editor.isVisible()) {
	return;
      }

      if(e.isPopupTrigger()) {
	popupTrigger(e);
      }
    }
  }
  public void mouseClicked(MouseEvent e) {
    if(e.getSource() == lstFile) {
      if(SwingUtilities.isLeftMouseButton(e)) {
	int cellIndex = lstFile.locationToIndex(e.getPoint());

	// A double click opens the row through approveCommand and skips all rename handling.
	if(e.getClickCount() == 2) {
	  if(cellIndex != -1) {
	    // set an active cell to select
	    lstFile.setSelectedIndex(cellIndex);
	    // execute click
	    RemoteFile sfile = 
	      (RemoteFile)lstFile.getSelectedValue();
	    browser.approveCommand(sfile);
	  }
	  return;
	}

	// when selection changed,
	// don't change rename mode
	if(isValueChanged) {
	  isValueChanged = false;
	  return;
	}

	// A click outside any row or on a row other than the last selected one only ends an active
	// edit.
	if(cellIndex == -1 || cellIndex != mnIndex || 
	    e.isPopupTrigger()) {
	  if(editor.isEditable()) {
	    terminateEdit();
	  }
	  return;
	}

	Rectangle rectEdit = getEditorRect(cellIndex);
	// A click on the name area of the already selected row opens the editor; a click elsewhere on
	// it ends the edit.
	if(rectEdit.contains(e.getPoint())) {
	  if(editor.isVisible()){
	    return;
	  }
	  setEditing(rectEdit);  

	} else {
	  // click outside editor
	  if(editor.isEditable()) {
	    terminateEdit();
	  }
	}
      }
    }
  }

  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e) { }

  /* --------------------- ListSelectionListener ---------------------- */
  public void valueChanged(ListSelectionEvent e) {
    if(e.getSource() == lstFile) {
      // Commits any edit first, then stores the new index in mnIndex for mouseClicked.
      if(editor.isEditable()) {
	terminateEdit();
      }

      int idx = lstFile.getSelectedIndex();
      mnIndex = idx;
      // A cleared selection updates mnIndex but leaves isValueChanged and the browser's file
      // unchanged.
      if(lstFile.getSelectedValue() == null) {
	return;
      }
      RemoteFile sfile = (RemoteFile)lstFile.getSelectedValue();
      browser.setSelectedFile(sfile);

      isValueChanged = true;
    }
  }

  /* --------------------------- internal ----------------------------- */
  protected void popupTrigger(MouseEvent e) {
    // Passes the selected file, or null when nothing is selected.
    int idx = lstFile.getSelectedIndex();
    if(idx != -1) {
      RemoteFile sfile = (RemoteFile)lstFile.getSelectedValue();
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
      ((RemoteFile)lstFile.getModel().getElementAt(taggedIndex)).setCutTagged(false);
    }

    if(browser.isCut) {
      ((RemoteFile)lstFile.getSelectedValue()).setCutTagged(true);
      taggedIndex = lstFile.getSelectedIndex();

    } else {
      if(taggedIndex != -1) {
	((RemoteFile)lstFile.getModel().getElementAt(taggedIndex)).setCutTagged(false);
      }
    }
    // Repaints so the renderer shows the changed cut tags.
    lstFile.repaint();
  }
}
