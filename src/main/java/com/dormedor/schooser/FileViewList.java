/*
 * Shows a filtered set of remote files in a PaneListView with a popup menu and in-place renaming,
 * passing file operations on to the owning browser as commands. setFiles keeps only directories
 * and names ending in the browser's filter extension. A hidden text field inside the pane is
 * placed over a cell's name while editing. terminateEdit sends a rename only for non-empty,
 * changed text. The class handles no mouse events itself; popupTrigger and valueChanged are
 * protected entry points that nothing in this class calls. Copy and Paste are left out of the
 * popup and ignored in FTP mode.
 */
package com.dormedor.schooser;

import com.dormedor.component.TITextField;
import com.dormedor.component.TMenu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

public class FileViewList
    extends JPanel
    implements FileView,
    ActionListener,
    KeyListener
{

    JScrollPane scrollpane;
    PaneListView paneFile;
    protected TITextField editor;
    /**
     * Text model for the inline name editor built in initEditor.
     */
    EditorDoc editorDoc = new EditorDoc(255);

    private String mstrDestination;
    /**
     * Name when editing began; terminateEdit compares against it, and Escape restores it.
     */
    private String mstrSource;

    FileBrowser browser;//to control item commands
    JPopupMenu popup;

    JMenuItem itemCopy = new JMenuItem("Copy");
    JMenuItem itemPaste = new JMenuItem("Paste");
    JMenuItem itemRename = new JMenuItem("Rename");
    JMenuItem itemDelete = new JMenuItem("Delete");
    TMenu newMenu = new TMenu("New");
    JMenuItem itemNewFolder = new JMenuItem("Folder");
    JMenuItem itemRefresh = new JMenuItem("Refresh");

    private boolean isFtp;

    //***************************Constructor Section**************************//
    public FileViewList(FileBrowser filebrowser, boolean ftp)
    {
        isFtp = ftp;
        browser = filebrowser;
        // initItems must come before initEditor and addListeners, because both use paneFile, which
        // initItems creates.
        initConfig();
    }

    //***************************Config Section**************************//
    private void initConfig() {
        initItems();
        initEditor();
        setComponentsBounds();
        addListeners();
    }

    private void initItems(){
        popup = new JPopupMenu();
        // In FTP mode the popup has no Copy or Paste, and actionPerformed ignores them as well.
        if (!isFtp) {
            popup.add(itemCopy);
            popup.add(itemPaste);
        }
        popup.add(itemRename);
        popup.addSeparator();
        popup.add(itemDelete);
        popup.add(newMenu);
        newMenu.add(itemNewFolder);
        popup.addSeparator();
        popup.add(itemRefresh);

        paneFile = new PaneListView(this);
        scrollpane = new JScrollPane(paneFile);
        scrollpane.setPreferredSize(viewDimension);
    }

    private void initEditor(){
        editor = new TITextField(editorDoc, "", 0);
        editor.setBorder(null);
        editor.setEditable(false);
        editor.setVisible(false); //hide
        editor.setMinimumSize(new Dimension(7,5));
        // The editor is a child of the pane, so the rectangles from getEditorRect are in pane
        // coordinates.
        paneFile.add(editor);
    }

    private void setComponentsBounds(){
        setLayout(new BorderLayout());
        add("Center", scrollpane);
    }

    private void addListeners(){
        itemNewFolder.addActionListener(this);
        itemCopy.addActionListener(this);
        itemPaste.addActionListener(this);
        itemRename.addActionListener(this);
        itemDelete.addActionListener(this);
        itemRefresh.addActionListener(this);

        // ListSearcher takes paneFile when it is built, so it must be created after initItems has
        // set the field.
        paneFile.addKeyListener(new ListSearcher(this));
        editor.addKeyListener(this);
    }

    //***************************Core Section**************************//
    /**
     * set files for list view.
     * @param files Vector  files retrieved from the server.
     */
    public void setFiles(Vector files){
        // Replaces the pane's whole contents with only the entries that pass the filter.
        paneFile.setListData(getFilteredFiles(files));
    }

    /**
     * Matches names without regard to case and starts editing the first match only; if nothing
     * matches, nothing happens.
     */
    public void folderRename(String findName)
    {
        for (int i = 0; i < paneFile.getCount(); i++){
            String name = paneFile.getElementAt(i).getName().toLowerCase();
            if (name.equals(findName.toLowerCase()))
            {
                paneFile.setSelectedIndex(i);
                paneFile.ensureIndexIsVisible(i);
                Rectangle rect = getEditorRect(i);
                setEditing(rect);
                // The pane gets focus before the editor so that the editor, which is its child,
                // ends up focused.
                paneFile.requestFocus();
                editor.requestFocus();
                break;
            }
        }
    }

    /**
     * @return name of the selected file, or null if none is selected
     */
    public String getSelectedFileName()
    {
        if (paneFile.getSelectedFile() != null)
        {
            return paneFile.getSelectedFile().getName();
        }
        return null;
    }

    /** get files from filter(only file,and folders).
     * @param files Vector  files retrieved from the server.
     */
    protected Vector getFilteredFiles(Vector files)
    {
        Vector v = new Vector();
        // Directories always pass; files pass only if their lower-cased name ends with ext, for
        // example "A.TXT" with ext ".txt".
        String ext = browser.getFilteredExt();
        for (int i = 0; i < files.size(); i++)
        {
            if ( ( (RemoteFile) files.elementAt(i)).isDirectory() ||
              ( (RemoteFile) files.elementAt(i)).getName().toLowerCase().endsWith(ext))
                v.add(files.elementAt(i));
        }
        return v;
    }

    /**
     * Requires a selected file; the result of getSelectedFile is used without a null check.
     */
    protected void setEditing(Rectangle rectEdit)
    {
        RemoteFile r = paneFile.getSelectedFile();
        editor.setText(r.getName());
        editor.setEditable(true);
        editor.setCaret(editor.getCaret());
        editor.setVisible(true);
        editor.requestFocus();
        editor.selectAll();
        editor.setBounds(rectEdit);
        mstrSource = r.getName();
        r = null;
    }

    protected void terminateEdit()
    {
        mstrDestination = editor.getText();
        // Nothing is hidden or renamed if no edit was started, which leaves mstrSource null.
        if (mstrDestination == null || mstrSource == null)
        {
            paneFile.requestFocus();
            return;
        }
        editor.setBounds(0, 0, 1, 1);
        editor.setEditable(false);
        editor.setVisible(false); //hide
        // Empty text closes the editor without sending a rename.
        if (mstrDestination.equals(""))
        {
            paneFile.requestFocus();
            return;
        }
        if (!mstrSource.equals(mstrDestination))
        {
            browser.renameCommand(mstrSource, mstrDestination);
        }
        paneFile.requestFocus();
    }

    // Get current Editor Rect
    protected Rectangle getEditorRect(int cellIndex)
    {
        // Insets the cell by 20 pixels on the left for the icon and by 1 at the top and bottom:
        // cell bounds (100, 40, 120, 20) give an editor at (120, 41) with width 100 and height 18.
        Rectangle bounds = paneFile.getCellBounds(cellIndex);
        int w = bounds.width;
        int y = bounds.y;
        return new Rectangle(bounds.x + 20, y + 1, w - 20, bounds.height - 2);
    }

    protected void renameAction()
    {
        int i = paneFile.getSelectedIndex();
        if (i != -1)
        {
            Rectangle rect = getEditorRect(i);
            setEditing(rect);
            editor.requestFocus();
        }
    }

    protected void deleteAction()
    {
        int i = paneFile.getSelectedIndex();
        if (i != -1)
        {
            RemoteFile r = paneFile.getSelectedFile();
            // Directories use rmCommand and plain files use delCommand.
            if (r.isDirectory()) browser.rmCommand(r);
            else browser.delCommand(r);
            paneFile.requestFocus();
        }
    }

    protected void tagCopyAction()
    {
        int i = paneFile.getSelectedIndex();
        if (i != -1)
        {
            RemoteFile r = paneFile.getSelectedFile();
            // Directories cannot be marked for copying.
            if (r.isDirectory()) return;
            else browser.tagCopyCommand(r);
        }
    }

    protected void pasteAction()
    {
        browser.copyCommand();
    }


    //***************************KeyListener Section**************************//
    public void keyPressed(KeyEvent e)
    {
        if (e.getSource() == editor) {
            int keyCode = e.getKeyCode();
            switch (keyCode) {
                case KeyEvent.VK_ENTER:
                    terminateEdit();
                    break;
                case KeyEvent.VK_ESCAPE:
                    // Escape restores the starting name, so terminateEdit sees no change and sends
                    // no rename.
                    editor.setText(mstrSource);
                    terminateEdit();
                    break;
            }
        }
    }
    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == itemCopy)
        {
            if (!isFtp) tagCopyAction();
        }
        else if (e.getSource() == itemPaste)
        {
            if (!isFtp) pasteAction();
        }
        else if (e.getSource() == itemDelete)
        {
            deleteAction();
        }
        else if (e.getSource() == itemRefresh)
        {
            browser.listCommand();
        }
        else if (e.getSource() == itemRename)
        {
            renameAction();
        }
        else if (e.getSource() == itemNewFolder)
        {
            browser.makeDirCommand();
        }
    }

    //***************************Selection Section**************************//
    protected void valueChanged(int index)
    {
            // Any open edit is committed before the new selection is reported to the browser.
            if (editor.isEditable())
            {
                terminateEdit();
            }
            int i = paneFile.getSelectedIndex();
            // Returns without telling the browser when the selection is empty, so the browser
            // keeps its previous selected file.
            if (paneFile.getSelectedFile() == null) return;
            RemoteFile r = paneFile.getSelectedFile();
            browser.setSelectedFile(r);
    }



    //***************************popupTrigger Section************************//
    /**
     *handle popupMenu for the list view
     */
    protected void popupTrigger(MouseEvent e)
    {
        int i = paneFile.getSelectedIndex();
        if (i != -1)
        {
            RemoteFile r = paneFile.getSelectedFile();
            // Copy is enabled only for a selected plain file; Paste depends only on whether the
            // browser has a copy source.
            if (r.isDirectory()) itemCopy.setEnabled(false);
            else itemCopy.setEnabled(true);
            if (browser.getCopySourceName() == null) //when no buffer data
            {
                itemPaste.setEnabled(false);
            }
            else
            {
                itemPaste.setEnabled(true);
            }
        }
        else
        {
            itemCopy.setEnabled(false);
            if (browser.getCopySourceName() == null) //when no buffer data
            {
                itemPaste.setEnabled(false);
            }
            else
            {
                itemPaste.setEnabled(true);
            }
        }
        // The popup is placed at the event's coordinates relative to paneFile.
        popup.show(paneFile, e.getX(), e.getY());
    }

}
