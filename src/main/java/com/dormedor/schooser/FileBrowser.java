/*
 * A card-layout panel that switches between a list view and a detail view of one directory, with
 * the view field pointing at the shown one. File operations are passed to the Commander, which
 * must be set through setCommander before any of them run. Most of them finish with listCommand,
 * which reads the directory again and pushes the new listing into the active view. listCommand
 * also clears the chooser's selection and updates its directory combo. Selection and approval are
 * reported back to the owning SChooser.
 */
package com.dormedor.schooser;

import java.awt.CardLayout;
import java.util.Vector;

import javax.swing.JPanel;

/**
 *	The Class is a File Browser.  it will be connectd to the specify host
 */
public class FileBrowser extends JPanel {
	FileViewDetail detail;
	FileViewList list;
	SChooser chooser;
	/**
	 * Static, so the sort type is shared by every FileBrowser instance rather than kept per panel.
	 */
	static int mnSortType = 0;
	private String mstrCopySource;
	Commander command;
	protected           FileView view;
	boolean isFtp;

	public FileBrowser(SChooser	filechooser,boolean ftp)	{
		isFtp = ftp;
		chooser = filechooser;
		initConfig();
	}

	private void initConfig() {
		initItems();
		setComponentsBounds();
	}

	private void initItems() {
		detail = new FileViewDetail(this,isFtp);
		list = new FileViewList(this,isFtp);
		// Matches the card shown first, since CardLayout displays the first card added, which is
		// "list".
		view = list;
	}

	private void setComponentsBounds() {
		setLayout(new CardLayout());
		add(list,"list");
		add(detail,"detail");
	}

	protected void setCommander(Commander commander) {
		command = commander;
	}
	public void setView(int viewType) {
		switch(viewType)	{
			case FileView.VIEW_LIST:
			// Any type other than VIEW_DETAIL falls to the list view.
			default:	
				view = list;
				((CardLayout)getLayout()).show(this,"list");
				break;
			case FileView.VIEW_DETAIL:
				view = detail;
				((CardLayout)getLayout()).show(this,"detail");
				break;
		}
	}

	public void setSortType(int sort) {
		mnSortType = sort;
	}
	public int getSortType() {
		return mnSortType;
	}
	public void setFiles(Vector files) {
		view.setFiles(files);
	}
	public String getFilteredExt()	{
		return chooser.getFilteredExt();
	}
	public String getSelectedFile() {
		return view.getSelectedFileName();
	}
	public void setSelectedFile(RemoteFile remfile)	{
		chooser.setSelectedFile(remfile);
	}
	protected void approveCommand(RemoteFile remfile)	{
		chooser.setSelectedFile(remfile);
		chooser.approveOption();
	}
	protected String getCurrentDir()	{
		return command.currentDirName();
	}
	protected boolean login()	{
		return command.login();
	}
	protected void listCommand() {
		// The only command method that tolerates a missing Commander; the others dereference
		// command directly.
		if (command == null)
			return;
		command.list();
		Vector al = command.getFiles();
		setFiles(al);
		al = null;
		// The old selection is cleared because it may not exist in the new listing.
		chooser.mfileSelected = null;
		chooser.setDirectories(command.currentDirName());
	}
	protected void renameCommand(String source, String dest)	{
		// Each character of the new name is scanned, and the rename is refused at the first space
		// or tab before the Commander is called.
		for (int i = 0; i < dest.length(); i ++)	
			if ((dest.charAt(i) == ' ') || (dest.charAt(i) == '\t'))	{
				chooser.showMessage("Found invalid character \nCan not use space or tab", 0);
				return;
			}
		if (command.rename(source, dest))	
			listCommand();
		else	{
			chooser.showMessage(" Cannot rename a file.", 0);
			// The listing is read again even when the rename fails, so the view matches the
			// server.
			listCommand();
		}
	}
	protected void folderRename(String findName)	{
		view.folderRename(findName);
	}
	protected void rmCommand(RemoteFile file)	{
		rmCommand(file.getName());
	}
	protected void delCommand(RemoteFile file)	{
		delCommand(file.getName());
	}
	protected void rmCommand(String fileName)	{
		if (!command.removeDirectory(fileName))	{
			chooser.showMessage("Directory is not empty", 0);
		}
		listCommand();
	}
	protected void delCommand(String fileName)	{
		if (!command.deleteFile(fileName))	
			chooser.showMessage(fileName + ": The system cannot find \nthe file specified.", 0);	
		listCommand();
	}
	protected void tagCopyCommand(RemoteFile file)	{
		// Remembered locally so copyCommand can later check whether a file with that name already
		// exists in the target directory.
		mstrCopySource = file.getName();
		tagCopyCommand(mstrCopySource);
	}
	protected String	getCopySourceName()	{
		return mstrCopySource;
	}
	protected void setCopySourceName(String sourceName)	{
	}
	protected void makeDirCommand()	{
		String strFolder = "Folder";
		// Tries Folder1, Folder2 and so on, skipping names already in the listing, and stops once
		// makeDirectory succeeds or fails for a free name. The new folder is then put into rename.
		for (int i = 1; ; i ++)	{
			// For example, if Folder1 and Folder2 are listed, the loop skips both, creates
			// Folder3, and opens it for renaming.
			if (isFileExistCurrentDir(strFolder + String.valueOf(i)))
				continue;
			if (command.makeDirectory(strFolder + String.valueOf(i)))	{
				strFolder += String.valueOf(i);
				listCommand();
				folderRename(strFolder);
				break;
			}
			chooser.showMessage("The system cannot create a folder", 0);
			break;
		}	
	}
	protected void tagCopyCommand(String fileName)	{
		command.tagCopySourceFile(fileName);
	}
	protected void upCommand()	{
		command.changeDirectory("..");
		listCommand();
	}
	protected void copyCommand()	{
		if (mstrCopySource == null)
			return;
		// The Commander itself holds the tagged source; this name only decides whether to ask
		// before overwriting, and declining does nothing.
		if (isFileExistCurrentDir(mstrCopySource))	{
			if (chooser.showConfirm("Same file name exists.\nOverwrite it?"))	{
				if (command.copy())		
					listCommand();
				else
					chooser.showMessage("The system cannot copy of File", 0);
			}
		} else	{
			if (command.copy())		
				listCommand();
			else
				chooser.showMessage("The system cannot copy of File", 0);
		}
	}
	protected boolean isFileExistCurrentDir(String fileName)	{
		// Checks the Commander's last listing, not the live directory, and compares names exactly,
		// so case matters.
		Vector lists = command.getFiles();
		for (int i = 0; i < lists.size(); i ++)	{
			if (((RemoteFile)lists.elementAt(i)).getName().equals(fileName))
				return(true);
		}
		return(false);
	}
}
