/*
 * Swing panel that shows a remote directory listing in one of two views stacked in a CardLayout,
 * and sends file operations from its popup menu and views to the Commander taken from the
 * TFSClient. Most server operations follow one order: send the command, show an error message on
 * failure, then re-list the directory under a wait cursor so the view matches the server.
 * listCommand is the shared refresh path: it fetches the files, hands them to the active view,
 * clears the client's selection and updates the client's directory display. Every popup item
 * reports to actionPerformed, which hands copy, cut, paste, delete and rename to the active view.
 */
package com.dormedor.tfsclient;

import com.dormedor.component.TMenu;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class TFSFileBrowser extends JPanel implements ActionListener
{
	FileViewDetail detail;
	FileViewList list;
	/**
	 * Static, so a sort type set through one browser is seen by every browser instance.
	 */
	static int mnSortType = 0;
	
	/**
	 * Active view, either list or detail; setFiles, folderRename and the popup actions all go to
	 * whichever one this holds.
	 */
	protected FileView view;
	protected TFSClient client;
	/**
	 * Copied from client.command once at construction, so a later change to client.command is not
	 * seen here.
	 */
	Commander command;
	
    JPopupMenu popup;
    JMenuItem itemCopy = new JMenuItem("Copy");
    JMenuItem itemPaste = new JMenuItem("Paste");
    JMenuItem itemCut = new JMenuItem("Cut");
    JMenuItem itemRename = new JMenuItem("Rename");
    JMenuItem itemDelete = new JMenuItem("Delete");
    TMenu newMenu = new TMenu("New");
    JMenuItem itemNewFolder = new JMenuItem("Folder");
    JMenuItem itemRefresh = new JMenuItem("Refresh");
    
    protected boolean isCut = false;


    public TFSFileBrowser(TFSClient client)
    {        
    	this.client = client;
        command = client.command;
        initConfig();    	
    }   
    
   
    private void initConfig()
    {
    	// Order matters: the views must exist before setComponentsBounds adds them to the layout.
    	initItems();
    	setComponentsBounds();
    	addListeners(); 
    }
    
    private void initItems()
    {
    	detail = new FileViewDetail(this);
		list = new FileViewList(this);
		view = list;
    	popup = new JPopupMenu();
        popup.add(itemCopy);
        popup.add(itemCut);
        // Paste starts disabled, and popupTrigger never changes it.
        itemPaste.setEnabled(false);
        popup.add(itemPaste);
        popup.add(itemRename);
        popup.addSeparator();
        popup.add(itemDelete);
        popup.add(newMenu); 
        newMenu.add(itemNewFolder);
        popup.addSeparator();
        popup.add(itemRefresh);
    }
    
    private void addListeners()
    {	  		
		itemNewFolder.addActionListener(this);
		itemCopy.addActionListener(this);
		itemCut.addActionListener(this);
		itemPaste.addActionListener(this);
		itemRename.addActionListener(this);
		itemDelete.addActionListener(this);
		itemRefresh.addActionListener(this);
    }
    
    private void setComponentsBounds()
    {
    	// The first card added, "list", is shown at start, which matches view = list in initItems.
    	setLayout(new CardLayout());
    	add(list, "list");    	
    	add(detail, "detail");
    }

    /*
     * This method set the user view mode 
     */      
    public void setView(int viewType)
    {
    	// Ends any edit in the outgoing view before it is hidden.
    	view.terminateEdit();
    	
        // Only 1 selects the detail view; any other value, such as 0 or 2, selects the list view.
        switch(viewType) {
        case 1:
            view = detail;
		((java.awt.CardLayout)getLayout()).show(this, "detail");
		break;
	default:
            view = list;
		((java.awt.CardLayout)getLayout()).show(this, "list");
		break;
		}
    }

    public void setSortType(int sort){
    	mnSortType = sort;
    }
    public int getSortType(){
    	return mnSortType;
    }
    
    public void setFiles(Vector files)
    {
    	view.setFiles(files);
    }
    
    public String getFilteredExt()
    {
    	return client.getFilteredExt();
    }
    
    public void setSelectedFile(RemoteFile remfile)
    {
    	client.setSelectedFile(remfile);
    }    
    
    protected void approveCommand(RemoteFile remfile) 
    {
    	client.setSelectedFile(remfile);
    	client.approveOption();
    }
    
    protected void folderRename(String findName){
    	view.folderRename(findName);
    }
    
    
////   files implemetation methods   ////
    protected boolean listCommand()
    {   
    	// Returns false, leaving the view unchanged, when there is no commander or the listing
    	// fails.
    	if (command == null) {
    		return false;
    	}
	if (! command.list()) 
    	    return false;
        
        Vector al = command.getFiles();
    	setFiles(al);              	
    	al = null;
    	// The old selection belongs to the previous listing, so it is cleared.
    	client.selectedFile = null;
    	// isListCommand is true only while setDirectories runs, which marks that update as coming
    	// from a listing.
    	client.isListCommand = true;
    	client.setDirectories(command.currentDir());    	
    	client.isListCommand = false;   
    	    
    	return true;
    }
            
    protected String currentDirCommand() {
        return command.currentDir();
    }
    
    protected String getUserRoot() {
        return command.userRoot();
    }
    
    protected void makeDirCommand() {
    	String strFolder = "Folder";
    	int i = 1;
    	// With n entries listed, one of Folder1 to Folder(n+1) is free, so more tries cannot help.
    	Vector files = command.getFiles();
    	// Example: with 3 entries nLimit is 4, so Folder1 to Folder4 are tried and the server
    	// message is shown after Folder4 fails; a null list allows only Folder1.
    	int nLimit = (files == null ? 0 : files.size()) + 1;
		while(true)
		{
			if(command.makeDirectory(strFolder+i))
			{
				strFolder = strFolder + i;
				break;
			}
			else if(i >= nLimit)
			{
				client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
				return;
			}
			else i++;
		}
		
        showWaitCursor();
        
       	// The listing must be refreshed before folderRename so the active view already holds the
       	// new folder; the cursor is restored on both paths.
       	if(!listCommand()){
	    	showDefaultCursor();
	    	client.showMessage("File system error", JOptionPane.ERROR_MESSAGE);
	    	return;
	    }
	    
	    showDefaultCursor();  	
       	folderRename(strFolder); 
    }

    protected void renameCommand(String oldPath, String newPath) {
         
    	// Rejects a new path containing a space or tab before the server is contacted; for example
    	// "my docs" is refused.
    	for(int i=0; i<newPath.length();i++)
	    {
		if(newPath.charAt(i)==' '||newPath.charAt(i)=='\t')
		{
		    client.showMessage("Found invalid character \nCannot use space or tab" , JOptionPane.ERROR_MESSAGE);
		    return;
		}
	    }    
    	// The directory is re-listed whether or not the rename succeeds; on failure the server
    	// message is shown first.
    	if(command.rename(oldPath, newPath)) {
            showWaitCursor();
            listCommand();  
            showDefaultCursor();
        }
        else { 
        	client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
            showWaitCursor();
            listCommand();
            showDefaultCursor();
        }
    }
    
    protected boolean isEmptyCommand(String path)
    {
    	if(command.isEmptyDirectory(path)) return true;
    	return false;
    }
    
    protected void rmAllCommand(String path) 
    {
        // As in rmCommand, the listing is refreshed whatever the outcome.
        if(!command.removeAllDirectory(path)) {
        	client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
        }    
		showWaitCursor();
    	listCommand();
    	showDefaultCursor();
    	
    } 
    
    protected void rmCommand(String path) 
    {
        if(!command.removeDirectory(path)) {
        	client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
        }
		showWaitCursor();
    	listCommand();
    	showDefaultCursor();
    } 
    
    protected void delCommand(String path)   
    {   
        if(!command.deleteFile(path)) {
			// Unlike the other removals, the message names the path instead of using the server
			// message.
			client.showMessage(path+": The system can not find \n" +
							   "the file specified." , JOptionPane.ERROR_MESSAGE);
		}
		showWaitCursor();
    	listCommand();
    	showDefaultCursor();
    } 
    
    protected void upCommand() {
		showWaitCursor();
        // The listing is refreshed whether or not changeUp moves, so the view shows whatever
        // directory the server reports.
        command.changeUp();
        listCommand();  
        showDefaultCursor();
    }

    protected void changeDirCommand(String path) {
		showWaitCursor();
        command.changeDirectory(path);
        listCommand();
        showDefaultCursor();
    }
    
    protected void changeDirsCommand(String path) {
		showWaitCursor();
	command.changeDirectorys(path);
        listCommand();
        showDefaultCursor();
    }
    
    /**
     * Fills the view and clears the selection like listCommand, but does not call
     * client.setDirectories; the cursor is restored on every exit.
     */
    protected void changeDirsCommand(String path, boolean windowParentCommand) {
		showWaitCursor();
		command.changeDirectorys(path);
		if (command == null) {
			showDefaultCursor();
			return;
		}
		if (! command.list()) {
			showDefaultCursor();
			return;
		}
		Vector al = command.getFiles();
		setFiles(al);              	
		al = null;		     	
		client.selectedFile = null;
		showDefaultCursor();
    }
    
    protected void tagCopyCommand(RemoteFile source) {
        command.tagCopyCommand(source);
    }

    protected void copyCommand() {
        command.copyCommand();
    }  
    
    protected void cutCommand() {
        command.cutCommand();
    } 
    
    protected void close() {
        command.quit();
    } 
     
///////     components action       /////////////////////
    protected void popupTrigger(MouseEvent e, RemoteFile file)
    {
     	// A null file means the click hit no entry, so only actions that need a target are
     	// disabled; New and Refresh stay enabled.
     	if(file != null)
    	{
		    itemCut.setEnabled(true);
		    itemCopy.setEnabled(true);
		    itemRename.setEnabled(true);
		    itemDelete.setEnabled(true);    		
    	}
    	else
    	{
			itemCopy.setEnabled(false);
			itemCut.setEnabled(false);
			itemRename.setEnabled(false);
			itemDelete.setEnabled(false); 
    	}
    	    	
    	popup.show(e.getComponent(), e.getX(), e.getY());
    }
    
    public void actionPerformed(ActionEvent e) {
    	// Matches the event source by identity against each menu item; refresh and new folder are
    	// handled here rather than in the view.
    	if(e.getSource() == itemCopy) {
            view.tagCopyAction();
        }
        else if(e.getSource() == itemCut) {            
            view.tagCutAction();
        }
        else if(e.getSource() == itemPaste) {
            view.pasteAction();          
        }
        else if(e.getSource() == itemDelete) {
            view.deleteAction(); 
        }
        else if(e.getSource() == itemRefresh) { //refresh
        	showWaitCursor();
            listCommand();
            showDefaultCursor();
        }
        else if(e.getSource() == itemRename) { //rename
            view.renameAction();
        }
        else if(e.getSource() == itemNewFolder) { //new folder
            makeDirCommand();
        }
    }

    /**
     * Paired with showDefaultCursor around each server round trip.
     */
    protected void showWaitCursor()
    {
    	this.setCursor(com.dormedor.cursor.Cursors.WAIT);    	
    }

    protected void showDefaultCursor()
    {
    	this.setCursor(Cursor.getDefaultCursor());    	
    }
}
