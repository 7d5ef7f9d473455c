/*
 * Shows a filtered list of remote files as a multi-column detail view, with a popup menu and
 * in-place renaming that it passes on to the owning browser as commands. setFiles keeps only
 * directories and names ending in the browser's filter extension. Selection changes report the
 * chosen file to the browser and set the state that click-to-rename depends on. A hidden text
 * field placed inside the list is shown over the name column while a name is edited. terminateEdit
 * hides it again and sends a rename only when the text is non-empty and differs from the starting
 * name. In FTP mode the Copy and Paste items are left out of the popup and their actions are
 * ignored.
 */
package com.dormedor.schooser;

import com.dormedor.component.TITextField;
import com.dormedor.component.TMenu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FileViewDetail
    extends JPanel
    implements FileView,
    MouseListener,
    ListSelectionListener,
    KeyListener,
    ActionListener
{
    JScrollPane scrollpane;
    JList lstFile;
    CellRendererDetail renderer;
    DetailColumnHeaderView cheader;
    protected TITextField editor;
    /**
     * Text model for the inline name editor, shared by the editor created in initEditor.
     */
    EditorDoc editorDoc = new EditorDoc(255);

    /**
     * All file operations go through this browser: rename, delete, copy, paste, refresh, new
     * folder, open and selection tracking.
     */
    FileBrowser browser;//to control item commands
    JPopupMenu popup;

    JMenuItem itemCopy = new JMenuItem("Copy");
    JMenuItem itemPaste = new JMenuItem("Paste");
    JMenuItem itemRename = new JMenuItem("Rename");
    JMenuItem itemDelete = new JMenuItem("Delete");
    TMenu newMenu = new TMenu("New");

    JMenuItem itemNewFolder = new JMenuItem("Folder");
    JMenuItem itemRefresh = new JMenuItem("Refresh");

    /**
     * Row selected most recently, recorded by valueChanged, or -1 when nothing is selected; a
     * later single click renames only if it lands on this row.
     */
    private int mnIndex = -1;
    /**
     * Declared and never read or written in this class.
     */
    private String mstrFileName;
    private String mstrDestination;
    /**
     * Name of the file when editing began; terminateEdit compares the edited text against it, and
     * Escape restores it.
     */
    private String mstrSource;
    /**
     * Set by each selection change and cleared by the next left click that is not a double click,
     * so the click that selected a row does not also start editing it.
     */
    private boolean isValueChanged;
    private boolean isFtp;

    //***************************Constructor Section***************************//

    public FileViewDetail(FileBrowser filebrowser, boolean ftp)
    {
        isFtp = ftp;
        browser = filebrowser;
        // initConfig must run in this order: initItems creates lstFile and the renderer, which
        // initEditor and addListeners rely on.
        initConfig();
    }

    //***************************Config Section**************************//
    private void initConfig() {
        initItems();
        initEditor();
        setComponentsBounds();
        addListeners();
    }

    private void initItems() {
        popup = new JPopupMenu();
        // Copy and Paste are never added in FTP mode, though they still get listeners and
        // popupTrigger still enables or disables them.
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

        itemNewFolder.addActionListener(this);
        itemCopy.addActionListener(this);
        itemPaste.addActionListener(this);
        itemRename.addActionListener(this);
        itemDelete.addActionListener(this);
        itemRefresh.addActionListener(this);

        // Column widths for the renderer; the header below gets the same four values so the header
        // and the cells line up.
        renderer = new CellRendererDetail(new int[]{
            250, 100, 50, 100});
        lstFile = new JList();
        lstFile.setCellRenderer(renderer);

        scrollpane = new JScrollPane(lstFile);
        cheader = new DetailColumnHeaderView(this, browser.getSortType(), new int[] {
            250, 100, 50, 100});
        JPanel corner = new JPanel();
        corner.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,
            Color.darkGray, getBackground(), getBackground(), getBackground()));
        scrollpane.setColumnHeaderView(cheader);
        scrollpane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, corner);
        // viewDimension is not declared in this class and is expected from the FileView interface.
        scrollpane.setPreferredSize(viewDimension);

    }

    private void initEditor() {
        editor = new TITextField(editorDoc, "", 0);
        editor.setBorder(null);
        editor.addKeyListener(this);
        editor.setEditable(false);
        editor.setVisible(false); //hide
        editor.setMinimumSize(new Dimension(7, 5));
        // The editor is a child of the list itself, so the bounds it gets from getEditorRect are
        // in list coordinates and scroll with the rows.
        lstFile.add(editor);
    }

    private void setComponentsBounds() {
        setLayout(new BorderLayout());
        add("Center", scrollpane);
    }

    private void addListeners() {
        lstFile.addMouseListener(this);
        lstFile.addListSelectionListener(this);
        // Keyboard navigation and type-ahead search on the list go to a separate DetailSearcher.
        lstFile.addKeyListener(new DetailSearcher(this));
    }

    //***************************Core Section**************************//
    /**
     * set files for detail view.
     * @param files Vector  files retrieved from the server.
     */
    public void setFiles(Vector files) {
        // Replaces the whole list model; the selection event this causes runs valueChanged, which
        // closes any open edit.
        lstFile.setListData(getFilteredFiles(files));
    }

    public String getSelectedFileName()
    {
        if (lstFile.getSelectedValue() == null) return null;
        return lstFile.getSelectedValue().toString();
    }

    /**
     * Matches names without regard to case and starts editing only the first match; if nothing
     * matches, nothing happens.
     */
    public void folderRename(String findName)
    {
        for (int i = 0; i < lstFile.getModel().getSize(); i++)
        {
            String name = lstFile.getModel().getElementAt(i).toString().toLowerCase();
            if (name.equals(findName.toLowerCase()))
            {
                lstFile.setSelectedIndex(i);
                lstFile.ensureIndexIsVisible(i);
                Rectangle rect = getEditorRect(i);
                // setEditing reads the selected value, so the selection must be set first.
                setEditing(rect);
                editor.requestFocus();
                break;
            }
        }
    }

     /** get files from filter(only file,and folders).
     * @param files Vector  files retrieved from the server.
     */
    protected Vector getFilteredFiles(Vector files)
    {
        Vector v = new Vector();
        // Directories are always kept; a file is kept only if its lower-cased name ends with ext,
        // so with ext ".txt" a file named "Notes.TXT" is kept and "notes.doc" is dropped.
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
     * Requires a selected row; the cast value is dereferenced without a null check.
     */
    protected void setEditing(Rectangle rectEdit)
    {
        RemoteFile r = (RemoteFile) lstFile.getSelectedValue();
        editor.setText(r.getName());
        editor.setEditable(true);
        editor.setCaret(editor.getCaret());
        editor.setVisible(true);
        editor.requestFocus();
        editor.selectAll();
        editor.setBounds(rectEdit);
        // Records the starting name so a later terminateEdit can tell whether anything changed.
        mstrSource = r.getName();
        r = null;
    }

    protected void terminateEdit()
    {
        mstrDestination = editor.getText();
        // If no edit was ever started, mstrSource is null and the editor is left as it is.
        if (mstrDestination == null || mstrSource == null) {
            lstFile.requestFocus();
            return;
        }
        // The editor is shrunk to one pixel as well as hidden before any rename is sent.
        editor.setBounds(0, 0, 1, 1);
        editor.setEditable(false);
        editor.setVisible(false); //hide
        // Empty text cancels the edit without sending a rename.
        if (mstrDestination.equals("")) {
            lstFile.requestFocus();
            return;
        }
        if (!mstrSource.equals(mstrDestination)){
            browser.renameCommand(mstrSource, mstrDestination);
        }
        lstFile.requestFocus();
    }

    /**
     * The editor covers the first column and starts 26 pixels from the left to leave room for the
     * icon: if getTab(0) is 250 and row 3 starts at y=54, the result is x=26, y=55, width 222,
     * height 18.
     */
    protected Rectangle getEditorRect(int cellIndex) {
        int w = renderer.getTab(0);
       int y = (int) lstFile.indexToLocation(cellIndex).getY();
       return new Rectangle(28 - 2, y + 1, w - 28, 17 + 1);
    }

    protected void renameAction()
    {
        int i = lstFile.getSelectedIndex();
        if (i != -1)
        {
            Rectangle rect = getEditorRect(i);
            setEditing(rect);
            editor.requestFocus();
        }
    }

    protected void deleteAction()
    {
        int i = lstFile.getSelectedIndex();
        if (i != -1)
        {
            RemoteFile r = (RemoteFile) lstFile.getSelectedValue();
            // Directories are removed with rmCommand and plain files with delCommand.
            if (r.isDirectory()) browser.rmCommand(r);
            else browser.delCommand(r);
            lstFile.requestFocus();
        }
      }

    protected void tagCopyAction()
    {
        int i = lstFile.getSelectedIndex();
        if (i != -1)
        {
            RemoteFile r = (RemoteFile) lstFile.getSelectedValue();
            // Only plain files can be marked for copying; a selected directory is ignored.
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
                    // Escape puts back the original name, so terminateEdit finds no change and
                    // sends no rename.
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

    //***************************MouseListener Section**************************//
    public void mousePressed(MouseEvent e)
    {
        if (e.getSource() == lstFile)
        {
            // While an edit is open, a press on the list only gives focus back to the editor, and
            // no selection change or popup happens.
            if (editor.isVisible())
            {
                editor.requestFocus();
                return;
            }
            if (SwingUtilities.isRightMouseButton(e))
            {
                // A right press first selects the row under the pointer, so the popup works on
                // that row; on an empty list locationToIndex gives -1 and nothing is selected.
                int cellIndex = lstFile.locationToIndex(e.getPoint());
                lstFile.setSelectedIndex(cellIndex);
            }
            if (SwingUtilities.isLeftMouseButton(e))
            {
                int i = lstFile.getSelectedIndex();
                if (e.getClickCount() == 2) return;
            }
            // The popup trigger is checked on both press and release, because Swing platforms
            // differ on which event carries it.
            if (e.isPopupTrigger()) popupTrigger(e);
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        if (e.getSource() == lstFile)
        {
            if (editor.isVisible()) return;
            else if (e.isPopupTrigger()) popupTrigger(e);
        }
    }

    public void mouseClicked(MouseEvent e)
    {
        if (e.getSource() == lstFile)
        {
            if (SwingUtilities.isLeftMouseButton(e))
            {
                int cellIndex = lstFile.locationToIndex(e.getPoint());
                // A left double click on a row opens it through the browser before any rename
                // logic runs.
                if ( (e.getClickCount() == 2) && (cellIndex != -1))
                {
                    lstFile.setSelectedIndex(cellIndex);
                    RemoteFile r = (RemoteFile) lstFile.getSelectedValue();
                    browser.approveCommand(r);
                    return;
                }
                // Rename if two press system occuring
                if (isValueChanged)
                {
                    isValueChanged = false;
                    return;
                }
                // A single click starts editing only on the row that was already selected and only
                // inside the name rectangle; a click anywhere else commits an open edit.
                if (cellIndex != -1 && cellIndex == mnIndex)
                {
                    Rectangle rectEdit = getEditorRect(cellIndex);
                    if (rectEdit.contains(e.getPoint()))
                    {
                        if (editor.isVisible()) return;
                        setEditing(rectEdit);
                    }
                    else if (editor.isEditable()) terminateEdit();
                }
                else if (editor.isEditable()) terminateEdit();
            }
        }
    }

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    //***************************ListSelectionListener Section**************************//
    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getSource() == lstFile)
        {
            // Any open edit is committed before the selection moves, while mstrSource still holds
            // the name of the row that was being edited.
            if (editor.isEditable()) {
                terminateEdit();
            }
            int cellIndex = lstFile.getSelectedIndex();
            // Stored even when the index is -1, so clearing the selection also stops the next
            // click from renaming.
            mnIndex = cellIndex;
            if (lstFile.getSelectedValue() == null) return;
            RemoteFile r = (RemoteFile) lstFile.getSelectedValue();
            browser.setSelectedFile(r);
            isValueChanged = true;
        }
    }
    //***************************ActionListener Section**************************//
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == itemCopy)
        {
            // Copy and paste are checked against isFtp again, even though those items are left out
            // of the popup in FTP mode.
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

    //***************************popupTrigger Section************************//
    /**
     *handle popupMenu for the detail view
     */
    protected void popupTrigger(MouseEvent e)
    {
        int i = lstFile.getSelectedIndex();
        if (i != -1)
        {
            RemoteFile r = (RemoteFile) lstFile.getSelectedValue();
            // Copy is enabled only when a plain file is selected; Paste is enabled whenever the
            // browser reports a copy source, whether or not a row is selected.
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
        popup.show(lstFile, e.getX(), e.getY());
    }

}
