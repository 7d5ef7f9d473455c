/*
 * Builds and maintains the application's File menu. The constructor sets only the menu title. The
 * items are created by init the first time the popup is shown, and each later show or hide
 * rebuilds the recent-file entries from GarnoRiaOption, between the fixed items and the exit item.
 * Item actions call static FileProcessor operations, and the shared autosave timer is stopped and
 * restarted around new, save, save as and deploy. Enable states arrive through statusChanged and
 * are applied only where a flag differs from the menu's own stored flags. The deploy and
 * save-handler flags are read only in init, so their setters must run before the menu is first
 * opened.
 */
package garnoria.ui.menubar;

import com.dormedor.TUtil;
import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.Timer;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.GarnoRiaOption;
import garnoria.TUIManager;
import garnoria.process.FileProcessor;
import garnoria.ui.properties.FileMenuProperties;
import garnoria.ui.properties.GarnoRiaUIProperties;
import images.ImageStaticValues;

public class FileMenu extends TMenu {


	ImageIcon iconNew, iconOpen, iconSave, iconPrintPreview, iconPrint;
	JMenuItem 
        fileNew, 
        fileOpen, 
        fileSave, 
        fileSaveAs, 
        filePrintPreview, 
        filePageSetup, 
		fileSetPrintArea, 
		fileClearPrintArea, 
        filePrint, 
        fileProperties, 
        fileExit;
	TMenu filePrintArea;
	
	/**
	 * Raw list of the JMenuItems for the current recent-file entries, ordered by GarnoRiaOption
	 * index. It is cleared and refilled on every rebuild.
	 */
	ArrayList fileRecentFiles;
	
	private Timer autoSaveTimer;
	private GarnoRiaMenu menuBar;
	private ResourceBundle bundle;
	private TUIManager tUIManager;
	
	/**
	 * Taken from getClone at construction and used by setEnableItems as the baseline that incoming
	 * enable flags are compared against.
	 */
	private FileMenuProperties properties;
	
	public FileMenu(GarnoRiaMenu menuBar,	Timer autoSaveTimer, ResourceBundle bundle, 
								TUIManager tUIManager) {
		super();
		this.autoSaveTimer = autoSaveTimer;
		this.menuBar = menuBar;
		this.bundle = bundle;
		this.tUIManager = tUIManager;
		
		
		properties = tUIManager.tUIProperties.getFileMenuProperties().getClone();
		
		fileRecentFiles = new ArrayList();
		this.jbInit();	
	}
	
	@Override
	public void setPopupMenuVisible(boolean visible) {
		// The items are built only on the first call, because the item count is nonzero after
		// init. The recent-file block is rebuilt on every call, whether the popup is being shown
		// or hidden.
		if(getItemCount() == 0) {
			init();
		}
		setupRecentFileMenu();
		
		// Listeners are notified before super shows the popup, so any enable changes they make
		// already apply to what appears.
		if(visible == true) {
			tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
		}
		super.setPopupMenuVisible(visible);
	}
	
	public void jbInit() {
		
		// Sets only the menu's own mnemonic and title; the items themselves wait for init.
		this.setMnemonic('F');
		this.setText(bundle.getString("menuFile"));
	}
	
		
	public void init() {
        iconNew = TUtil.getImageIcon(ImageStaticValues.inew);
        iconOpen = TUtil.getImageIcon(ImageStaticValues.open);
		iconSave = TUtil.getImageIcon(ImageStaticValues.save);
		// Unlike the other icons, this one is loaded directly from the classpath rather than
		// through TUtil.
		iconDeploy = new ImageIcon(this.getClass().getResource("/images/deploy.gif"));
		iconPrintPreview = TUtil.getImageIcon(ImageStaticValues.printpreview);
		iconPrint = TUtil.getImageIcon(ImageStaticValues.print);
		
		// Each item starts with ICON_NULL. Items that get no setIcon below (save as, page setup,
		// properties, exit and the print-area entries) keep it.
		fileNew = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileOpen = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileSave = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileSaveAs = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileDeploy = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		filePrintPreview = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		filePageSetup = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		filePrintArea = new TMenu();
		fileSetPrintArea = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileClearPrintArea = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		filePrint = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileProperties = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		fileExit = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		
		// isAddDeployUI is read only here, so setAddDeployUI must be called before the first
		// popup. When set, fileNew moves to index 2, which the recent-file index arithmetic picks
		// up through getComponentIndex.
		if(isAddDeployUI) {
			this.add(fileDeploy);
			this.addSeparator();
		}
		// fileExit is not added here; setupRecentFileMenu appends it after any recent-file
		// entries.
		this.add(fileNew);
		this.add(fileOpen);
		this.addSeparator();
		this.add(fileSave);
		this.add(fileSaveAs);
		this.addSeparator();
		this.add(filePageSetup);
		this.add(filePrintArea);
		filePrintArea.add(fileSetPrintArea);
		filePrintArea.add(fileClearPrintArea);
		this.add(filePrintPreview);
		this.add(filePrint);
		this.addSeparator();
		this.add(fileProperties);
		// The first of these two separators stays at position 12 and divides the fixed items from
		// the recent files. The second is removed by the first setupRecentFileMenu call.
		this.addSeparator();
		this.addSeparator();
		
		fileNew.setMnemonic('N');
		fileNew.setText(bundle.getString("fileNew"));
		fileNew.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileNew_actionPerformed(e);
			}
		});
		fileNew.setIcon(iconNew);
		
		fileOpen.setMnemonic('O');
		fileOpen.setText(bundle.getString("fileOpen"));
		fileOpen.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileOpen_actionPerformed(e);
			}
		});
		fileOpen.setIcon(iconOpen);
		
		fileSave.setMnemonic('S');
		fileSave.setText(bundle.getString("fileSave"));
		// The save handler is chosen once, when the listener is attached. Setting
		// isWhileUEngineInstanceExec after init has no effect on an already built menu.
		if(!isWhileUEngineInstanceExec) {
			fileSave.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					fileSave_actionPerformed(e);
				}
			});
		} else {
			fileSave.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					uEngineSave_actionPerformed(e);
				}
			});
		}
		fileSave.setIcon(iconSave);
		
		fileSaveAs.setMnemonic('A');
		fileSaveAs.setText(bundle.getString("fileSaveAs"));
		fileSaveAs.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileSaveAs_actionPerformed(e);
			}
		});
		
		fileDeploy.setMnemonic('D');
		// The label is a fixed literal, not taken from the bundle, so setMenuText leaves it
		// unchanged.
		fileDeploy.setText("Deploy");
		fileDeploy.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileDeploy_actionPerformed(e);
			}
		});
		fileDeploy.setIcon(iconDeploy);
		
		filePageSetup.setMnemonic('U');        
		filePageSetup.setText(bundle.getString("filePageSetup"));
		filePageSetup.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				filePageSetup_actionPerformed(e);
			}
		});
        
		
		filePrintPreview.setMnemonic('V');
		filePrintPreview.setText(bundle.getString("filePrintPreview"));
		filePrintPreview.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				filePrintPreview_actionPerformed(e);
			}
		});
		filePrintPreview.setIcon(iconPrintPreview);

		filePrint.setMnemonic('P');
		filePrint.setText(bundle.getString("filePrint"));
		filePrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				filePrint_actionPerformed(e);
			}
		});
		filePrint.setIcon(iconPrint);

		fileProperties.setMnemonic('I');
        
		fileProperties.setText(bundle.getString("fileProperties"));
		fileProperties.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileProperties_actionPerformed(e);
			}
			});
        

        
		// This submenu has no action listener of its own; its two children carry the actions. The
		// 'S' mnemonic on fileSetPrintArea is scoped to the submenu, so it does not clash with
		// fileSave.
		filePrintArea.setMnemonic('T');
		filePrintArea.setText(bundle.getString("filePrintArea"));
		filePrintArea.setIcon(GarnoRiaMenu.ICON_NULL);
		
		fileSetPrintArea.setMnemonic('S');
		fileSetPrintArea.setText(bundle.getString("fileSetPrintArea"));
		fileSetPrintArea.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileSetPrintArea_actionPerformed(e);
			}
		});

		fileClearPrintArea.setMnemonic('C');
		fileClearPrintArea.setText(bundle.getString("fileClearPrintArea"));
		fileClearPrintArea.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileClearPrintArea_actionPerformed(e);
			}
		});
        


		fileExit.setMnemonic('X');
		fileExit.setText(bundle.getString("fileExit"));
		fileExit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				fileExit_actionPerformed(e);
			}
		});
	}
	
	void fileNew_actionPerformed(ActionEvent e) {
		// A Swing Timer restarted with start begins counting from its initial delay again, so the
		// autosave countdown restarts after the operation returns.
		autoSaveTimer.stop();
		
		FileProcessor.fileNew();
		
		autoSaveTimer.start();
	}
	
	void fileOpen_actionPerformed(ActionEvent e) {
		// Opening a file leaves the autosave timer running, unlike new and save.
		FileProcessor.fileOpen();
	}
	
	
	void fileOpenFromServer_actionPerformed(ActionEvent e) {
		try {
			autoSaveTimer.stop();

			FileProcessor.fileOpenFromTFS();

			autoSaveTimer.start();
		} catch(Exception ex){
		}		
	}
	
	void fileSave_actionPerformed(ActionEvent e) {
		autoSaveTimer.stop();
		
            FileProcessor.fileSave();
        
		autoSaveTimer.start();
	}
	
	void fileSaveAs_actionPerformed(ActionEvent e) {
		autoSaveTimer.stop();
		
		FileProcessor.fileSaveAs();
		autoSaveTimer.start();
	}	
    
    /**
     * Used as the Save action instead of fileSave_actionPerformed when
     * setWhileInstanceExecSaveEvent was called before init.
     */
    void uEngineSave_actionPerformed(ActionEvent e) {
		autoSaveTimer.stop();
		FileProcessor.uEngineSave();
		autoSaveTimer.start();
	}
    
    void fileDeploy_actionPerformed(ActionEvent e) {
        autoSaveTimer.stop();
        FileProcessor.uEngineDeploy();
		autoSaveTimer.start();
    }
	
	void fileSaveToServer_actionPerformed(ActionEvent e) {
		try {
			autoSaveTimer.stop();
			
			FileProcessor.fileSaveToTFS();

			autoSaveTimer.start();
		} catch(Exception ex){
		}
		
	}	
	
	void fileSaveAsToServer_actionPerformed(ActionEvent e) {
		try {
			autoSaveTimer.stop();
			
			FileProcessor.fileSaveAsToTFS();

			autoSaveTimer.start();
		} catch(Exception ex){
		}
		
	}	


	void filePageSetup_actionPerformed(ActionEvent e) {
		FileProcessor.pageSetup(false);

	}

	void filePrintPreview_actionPerformed(ActionEvent e) {
		
		FileProcessor.printPreview();
	}

	void filePrint_actionPerformed(ActionEvent e) {
		FileProcessor.print(true);

	}

	void fileProperties_actionPerformed(ActionEvent e) {
		FileProcessor.changeProperty();
        
	}


	void fileSetPrintArea_actionPerformed(ActionEvent e) {
		
		FileProcessor.setPrintArea();
	}

	void fileClearPrintArea_actionPerformed(ActionEvent e) {
		FileProcessor.clearPrintArea();
	}

   
	void fileEnableProctection_actionPerformed(ActionEvent e) {
		FileProcessor.setFilePassword();
		
	}	
	
	void fileDisableProctection_actionPerformed(ActionEvent e) {
		String password = null;
		GarnoRia.getWorkBook().setPassword(password);
	}	

    
	void fileExit_actionPerformed(ActionEvent e) {
		FileProcessor.fileExit();
	}
		

	
	/**
	 * Returns the field itself, not a copy, so callers see it emptied and refilled each time the
	 * popup is rebuilt.
	 */
	public ArrayList getRecentFiles() {
		return fileRecentFiles;
	}

	
	public void setupRecentFileMenu() {
        // Returns before init has run, because the index arithmetic below needs fileNew to be in
        // the menu.
        if ( fileNew == null)
			return;
		
		
                
		// GarnoRiaOption holds the recent files; entries are read by index with getRecentFile.
		int size = GarnoRiaOption.getRecentFiles().size();
		
		clearRecentFiles();

		
		// With the layout from init, the fixed block is 12 items plus a separator, so 13 is where
		// the recent files start, 2 later when the deploy entry and its separator come first (the
		// index of fileNew). On the first run, that index is the second trailing separator from
		// init; on later runs it is fileExit, left behind by clearRecentFiles. Removing fileExit
		// again makes sure it appears only once, re-added last.
		int first = 13 + getPopupMenu().getComponentIndex(fileNew);
		remove(first);
		remove(fileExit);
		
		if (size != 0){			
			// Items are filled from the highest option index down, but each one is placed after
			// the last. With size 3, index 2 lands at position 13 and index 0 at 15. Because each
			// item is also added at the front of fileRecentFiles, that list ends as [0, 1, 2],
			// matching the GarnoRiaOption indices.
			for (int i=size-1; i>=0; i--){
				JMenuItem item = new JMenuItem(GarnoRiaMenu.ICON_NULL);
    
				// The full path goes to the tooltip, while the menu text gets the shortened form.
				String fileName = GarnoRiaOption.getRecentFile(i);
				item.setText(this.shortenFileName(fileName));
				item.setToolTipText(fileName);
				// Clicks on recent-file entries go to the menu bar's own listener, not to a
				// handler in this class.
				item.addActionListener(this.menuBar);

				fileRecentFiles.add(0,item);
				this.add(item,first+(size-1-i));
			}
			this.addSeparator();			
			// fileExit always ends up last, with a separator before it only when recent files
			// exist.
			this.add(fileExit);
		}else
			this.add(fileExit);
	}
	
	/**
	 * Removes the recent-file entries and their separator left by the previous rebuild, and
	 * empties fileRecentFiles.
	 */
	private void clearRecentFiles() {
		fileRecentFiles.clear();
		int count = getItemCount();
		
		// everything beyond the fixed items is a recent-file entry or its separator; the deploy
		// entry and its separator, when present, add 2 fixed items before fileNew
		int first = 12 + getPopupMenu().getComponentIndex(fileNew);
		count = count - first;
		// The 14 fixed entries are the 12 items, the separator at 12, and fileExit. With 3 recent
		// files the menu holds 19 entries, so 5 are removed: the separator at 12 and the three
		// files. That leaves the separator before exit in place of the one at 12.
		count = count -2;
		// Right after init the menu holds 14 entries with fileNew at 0, so count is 14 - 12 - 2 =
		// 0 and nothing is removed.
		if ( count == 0) return;

		for ( int i = 0 ; i < count ; i++ ){
			remove(first);
		}

	}	
	
	/**
	 * Shortens a path for display using the platform file separator. For example, on Windows
	 * "C:\dir\sub\f.xls" has its first separator at 2 and its last at 10, so the result is "C:\" +
	 * "..." + "\f.xls". With a single separator, the path is kept whole.
	 */
	private String shortenFileName(String fileName){
		int firstIndex = fileName.indexOf(System.getProperty("file.separator"));
		int lastIndex = fileName.lastIndexOf(System.getProperty("file.separator"));
		// onlyFileName starts at the last separator, so it includes that separator character.
		String onlyFileName = fileName.substring(lastIndex,fileName.length());
		String recentFile = null;
		
		if (firstIndex == lastIndex){		
			
			// When the name part exceeds 50 characters, only the 40 characters starting at the
			// separator are kept, followed by "...".
			if ( onlyFileName.length() > 50 )
				fileName = fileName.substring(0,lastIndex+40) + "...";
			recentFile = fileName;

		}else{
			if ( onlyFileName.length() > 50 )
				onlyFileName = fileName.substring(lastIndex,lastIndex+40) + "...";

			recentFile = fileName.substring(0,firstIndex+1) + "..." + onlyFileName;
			
		}
		return recentFile;
	}
	
	public void setMenuText(){
		// Does nothing before init, since the items do not exist yet.
		if (fileNew == null)
			return;
		
		// Recent-file entries are not touched here; they show file paths and are rebuilt on every
		// popup anyway.
		this.setText(bundle.getString("menuFile"));
		fileNew.setText( bundle.getString( "fileNew"));
		fileOpen.setText( bundle.getString( "fileOpen"));		
		fileSave.setText( bundle.getString( "fileSave"));
		fileSaveAs.setText( bundle.getString( "fileSaveAs"));
		filePageSetup.setText( bundle.getString( "filePageSetup"));
		filePrintPreview.setText( bundle.getString( "filePrintPreview"));
		filePrint.setText( bundle.getString( "filePrint"));
		fileProperties.setText( bundle.getString( "fileProperties"));
		filePrintArea.setText( bundle.getString( "filePrintArea"));
		fileSetPrintArea.setText( bundle.getString( "fileSetPrintArea"));
		fileClearPrintArea.setText( bundle.getString( "fileClearPrintArea"));
		fileExit.setText( bundle.getString( "fileExit"));		
	}
	
	
	public void statusChanged(GarnoRiaUIProperties tUIProperties) {
		
		// Only the file-menu part of the incoming properties is used.
		FileMenuProperties changedProperties = tUIProperties.getFileMenuProperties();
		
		setEnableItems(changedProperties);
	}		
	
	
	public void setEnableItems(FileMenuProperties changedProperties) {
		
		// Index to item mapping: 1 new, 2 open, 4 save, 5 save as, 7 print preview, 9 print area,
		// 10 page setup, 11 set print area, 12 clear print area, 13 print, 14 properties, 15 exit.
		// Any other index is compared and stored but changes no item.
		boolean[] enableValues = changedProperties.getEnableValue();
		boolean[] thisValues = properties.getEnableValue();
				
		for ( int i = 0 ; i < enableValues.length; i++ ){
			
			// Only changed flags call setEnabled. For example, if index 4 is stored true and
			// arrives false, fileSave is disabled and the stored flag becomes false, so repeating
			// the same call changes nothing. The loop runs to enableValues.length, so thisValues
			// must be at least that long, and init must already have created the items.
			if ( thisValues[i]!=enableValues[i]){
				thisValues[i]=enableValues[i];
				
				switch(i){
                    case 1:
                        fileNew.setEnabled( thisValues[i]);
                        break;
					case 2:						
						fileOpen.setEnabled( thisValues[i]);;
						break;
					case 4:						
						fileSave.setEnabled( thisValues[i]);
						break;
					case 5:						
						fileSaveAs.setEnabled( thisValues[i]);
						break;
					case 10:						
						filePageSetup.setEnabled( thisValues[i]);
						break;
					case 7:						
						filePrintPreview.setEnabled( thisValues[i]);
						break;
					case 13:						
						filePrint.setEnabled( thisValues[i]);
						break;
					case 14:						
						fileProperties.setEnabled( thisValues[i]);
						break;
					case 9:						
						filePrintArea.setEnabled( thisValues[i]);
						break;
					case 11:						
						fileSetPrintArea.setEnabled( thisValues[i]);
						break;
					case 12:						
						fileClearPrintArea.setEnabled( thisValues[i]);
						break;
					case 15:						
						fileExit.setEnabled( thisValues[i]);
						break;
					default:
						break;
				}
			}
		}		
		
	}
	
    boolean isWhileUEngineInstanceExec = false;
    
	/**
	 * Only turns on the deploy entry, which appears only if this is called before the first popup.
	 */
	public void setUEngineUI() {
		setAddDeployUI();
	}
    
    static final int UENGINE_DEPLOY_SEPERATOR_POSITION = 6;
    static final int UENGINE_DEPLOY_COMP_POSITION = UENGINE_DEPLOY_SEPERATOR_POSITION + 1;
    
    ImageIcon iconDeploy; 
    JMenuItem fileDeploy;
    
    boolean isAddDeployUI = false;
	public void setAddDeployUI() {
		isAddDeployUI = true;
	}
    
    /**
     * Makes init wire Save to uEngineSave_actionPerformed, so it must be called before the menu is
     * first opened.
     */
    public void setWhileInstanceExecSaveEvent(){
        isWhileUEngineInstanceExec = true;
    }

}
