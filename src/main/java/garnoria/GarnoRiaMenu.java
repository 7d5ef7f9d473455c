/*
 * Builds the application's Swing menu bar from nine menus and keeps their items in step with what
 * the user is doing. Item enablement goes through per-menu property objects taken from the
 * TUIManager and addressed by integer slot, and the mode methods (group sheet, shape, editing,
 * sheet protection) switch many slots at once. The bar is also the ActionListener for the autosave
 * timer and for the recent-file items, and actionPerformed tells the two apart by event source. A
 * locale change reloads the bundles and relabels the menus, toolbars, chart components and status
 * bar.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.TLookAndFeel;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;
import javax.swing.Timer;
import javax.swing.UIManager;

import garnoria.action.Actions;
import garnoria.process.FileProcessor;
import garnoria.ui.menubar.DataMenu;
import garnoria.ui.menubar.EditMenu;
import garnoria.ui.menubar.FileMenu;
import garnoria.ui.menubar.FormatMenu;
import garnoria.ui.menubar.HelpMenu;
import garnoria.ui.menubar.InsertMenu;
import garnoria.ui.menubar.ToolsMenu;
import garnoria.ui.menubar.ViewMenu;
import garnoria.ui.menubar.WindowMenu;
import garnoria.ui.properties.DataMenuProperties;
import garnoria.ui.properties.EditMenuProperties;
import garnoria.ui.properties.FileMenuProperties;
import garnoria.ui.properties.FormatMenuProperties;
import garnoria.ui.properties.HelpMenuProperties;
import garnoria.ui.properties.InsertMenuProperties;
import garnoria.ui.properties.ToolsMenuProperties;
import garnoria.ui.properties.ViewMenuProperties;
import garnoria.ui.properties.WindowMenuProperties;

import jchart.ui.ChartResource;
import jchart.ui.component.ChartMenu;

/**
 * Handles two kinds of action: ticks of autoSaveTimer and clicks on recent-file items.
 * actionPerformed routes them by comparing the event source with autoSaveTimer.
 */
public class GarnoRiaMenu extends JMenuBar implements ActionListener {  // メニューバークラス

    public static final ImageIcon ICON_NULL   = TUtil.getImageIcon((short)402);

    /**
     * Its delay is in milliseconds and this bar is its listener. The constructor always leaves it
     * non-null before FileMenu is built, and changeAutoSaveTimer only adjusts an existing
     * instance, so FileMenu and this bar share one timer object.
     */
    public Timer                 autoSaveTimer;

    /**
     * Reloaded by setMenuText for the current locale. The menus built in the constructor were
     * passed the instance loaded there.
     */
    ResourceBundle               bundle;

    /**
     * Written only by setSheetProtectionContentsMode, and only when both of its arguments are
     * true. Within this class it is set to true but never back to false.
     */
    boolean                      protectionFlag = false;

    FileMenu                     menuFile;
    EditMenu                     menuEdit;
    ViewMenu                     menuView;
    InsertMenu                   menuInsert;
    FormatMenu                   menuFormat;
    ToolsMenu                    menuTools;
    HelpMenu                     menuHelp;
    DataMenu                     menuData;
    WindowMenu                   menuWindow;
    ChartMenu                    menuChart;
    FileMenuProperties           fileProperty;
    EditMenuProperties           editProperty;
    ViewMenuProperties           viewProperty;
    InsertMenuProperties         insertProperty;
    FormatMenuProperties         formatProperty;
    ToolsMenuProperties          toolsProperty;
    DataMenuProperties           dataProperty;
    WindowMenuProperties         windowProperty;
    HelpMenuProperties           helpProperty;

    /**
     * The getShow* getters read this array by slot, while the setShow* setters write through
     * viewProperty.setSelectedValue. The getters reflect those writes only if this is the array
     * viewProperty updates.
     */
    boolean[]                    selectedValue;
    
    /**
     * The bundle is loaded first because every menu constructor takes it. The timer is set up
     * before FileMenu because FileMenu receives autoSaveTimer. selectedValue is read last, from
     * the view properties.
     */
    public GarnoRiaMenu(TUIManager menuProperty ) {

        bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria.bundle.GarnoRiaMenuBundle", MainResource.getLocale());

        // With a positive option, changeAutoSaveTimer creates and starts a timer;
        // startAutoSaveTimer then stops it if autosave is off. With 0 minutes nothing is created
        // here, so startAutoSaveTimer makes an unstarted zero-delay timer, which is never started.
        changeAutoSaveTimer(GarnoRiaOption.getAutoSaveTime());
        startAutoSaveTimer(GarnoRiaOption.enableAutoSave());

        this.fileProperty   = menuProperty.tUIProperties.fileProperties;
        this.editProperty   = menuProperty.tUIProperties.editProperties;
        this.viewProperty   = menuProperty.tUIProperties.viewProperties;
        this.insertProperty = menuProperty.tUIProperties.insertProperties;
        this.formatProperty = menuProperty.tUIProperties.formatProperties;
        this.toolsProperty  = menuProperty.tUIProperties.toolsProperties;
        this.dataProperty   = menuProperty.tUIProperties.dataProperties;
        this.windowProperty = menuProperty.tUIProperties.windowProperties;
        this.helpProperty   = menuProperty.tUIProperties.helpProperties;

        menuFile   = new FileMenu  (this, autoSaveTimer, bundle , menuProperty);
        menuEdit   = new EditMenu  (bundle, menuProperty);
        menuView   = new ViewMenu  (bundle, menuProperty);
        menuInsert = new InsertMenu(bundle, menuProperty);
        menuFormat = new FormatMenu(bundle, menuProperty);
        menuTools  = new ToolsMenu (bundle, menuProperty);
        menuHelp   = new HelpMenu  (bundle, menuProperty);
        menuData   = new DataMenu  (bundle, menuProperty);
        menuWindow = new WindowMenu(bundle, menuProperty );
        // The add order fixes the left-to-right positions: File 0, Edit 1, View 2, Insert 3,
        // Format 4, Tools 5, Data 6, Window 7, Help 8. Help is added last although it is built
        // before Data and Window. setChartMenu relies on these positions.
        add(menuFile);
        add(menuEdit);
        add(menuView);
        add(menuInsert);
        add(menuFormat);
        add(menuTools);
        add(menuData);
        add(menuWindow);
        add(menuHelp);

        selectedValue = this.viewProperty.getSelectedValue();
    }

    /**
     * Switches insert slots 7 and 9 together; the mode methods below set the same pair from the
     * workbook's names count.
     */
    public void initNameMenu(boolean flag) {
        insertProperty.setEnableValue(7,flag);
        insertProperty.setEnableValue(9,flag);
    }

    /**
     * Calls only paintChildren, so JComponent.paint's own steps for the bar (paintComponent and
     * paintBorder) are skipped and only the menus are drawn.
     */
    public void paint(Graphics g) {
        paintChildren(g);
    }

    /**
     * Returns early when the locale is unchanged, so nothing is relabelled. Otherwise it stores
     * the locale for the main and chart resources, reinstalls the look and feel, and relabels. An
     * exception from the look-and-feel step is swallowed and relabelling still runs.
     */
    public void changeMultiLingual(Locale locale) {                       // 多言語化対応

        if (MainResource.getLocale().equals(locale)) {
            return;
        }

        MainResource.setLocale(locale);
        ChartResource.setLocale(locale);

        try {
            // The theme index comes from the running GarnoRia instance, so the rebuilt look and
            // feel keeps the current theme.
            LookAndFeel laf = new TLookAndFeel(GarnoRia.getGarnoRia().getCurrentThemeIndex());
            UIManager.LookAndFeelInfo info = new UIManager.LookAndFeelInfo(laf.getName(), laf.getClass().getName());
            UIManager.installLookAndFeel(info);
            UIManager.setLookAndFeel(laf);
        } catch( Exception e) {
        }

        // Must follow MainResource.setLocale, because setMenuText reads the locale back from
        // MainResource to pick its bundles.
        setMenuText();
    }

    /**
     * Reloads the menu and status bundles for MainResource's current locale, then asks each of the
     * nine menus to relabel itself. menuChart is not called directly.
     */
    public void setMenuText() {

        bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/GarnoRiaMenuBundle", MainResource.getLocale());
        ResourceBundle statusBundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle", MainResource.getLocale());

        GarnoRia garnoria  = GarnoRia.getGarnoRia();

        menuFile  .setMenuText();
        menuEdit  .setMenuText();
        menuView  .setMenuText();
        menuInsert.setMenuText();
        menuFormat.setMenuText();
        menuTools .setMenuText();
        menuData  .setMenuText();
        menuWindow.setMenuText();
        menuHelp  .setMenuText();


        // The toolbars, the chart menu, toolbar and popup, and the status bar are relabelled too,
        // and the status message is reset to "ready".
        garnoria.topToolBars.changeMenuText();
        garnoria.bottomToolBars.changeMenuText();
        jchart.ChartMenuManager.getManager().updateLocale();
        jchart.ChartToolBarManager.getManager().updateLocale();
        jchart.ChartPopupManager.getManager().updateLocale();

        // The declared type is java.util.ResourceBundle, so getString throws
        // MissingResourceException if the status bundle has no "ready" key.
        garnoria.bottomToolBars.statusBar.setMessage(statusBundle.getString("ready"), false);
    }

    /**
     * Each getter returns one slot of selectedValue: 2 formatting, 1 standard, 5 status, 6
     * picture, 7 picture drawing, 8 drawing. Each setter below writes the same slot.
     * setShowFormula writes slot 4, which has no getter here.
     */
    public boolean getShowFormatting() {
        return selectedValue[2];
    }
    public boolean getShowStandard() {
        return selectedValue[1];
    }
    public boolean getShowStatus() {
        return selectedValue[5];
    }
    public boolean getShowPicture() {
        return selectedValue[6];
    }
    public boolean getShowPictureDrawing() {
        return selectedValue[7];
    }
    public boolean getShowDrawing() {
        return selectedValue[8];
    }
    /**
     * The plain setters change only the view property slot; setShowStatus also updates menuView.
     */
    public void setShowStandard(boolean isShow) {
        viewProperty.setSelectedValue(1, isShow);
    }
    public void setShowFormatting(boolean isShow) {
        viewProperty.setSelectedValue(2, isShow);
    }
    public void setShowFormula(boolean isShow) {
        viewProperty.setSelectedValue(4, isShow);
    }
    public void setShowPicture(boolean isShow) {
        viewProperty.setSelectedValue(6, isShow);
    }
    public void setShowPictureDrawing(boolean isShow) {
        viewProperty.setSelectedValue(7, isShow);
    }
    public void setShowDrawing(boolean isShow) {
        viewProperty.setSelectedValue(8, isShow);
    }
    /**
     * Updates the view menu first, then records slot 5 so getShowStatus can read it.
     */
    public void setShowStatus(boolean isShow) {

        menuView.setShowStatus(isShow);
        viewProperty.setSelectedValue(5, isShow);
    }
    public static void setViewStatusBar(boolean isStatus) {
    }
    public static void setViewFormulaBar(boolean isVisible) {
    }
    /**
     * Delegates to FileMenu, whose getRecentFiles list actionPerformed matches clicked items
     * against.
     */
    public void setupRecentFileMenu() {
        menuFile.setupRecentFileMenu();
    }
    /**
     * Writes window slot 1 as well as edit slot 1. setShowChartMenu also writes window slot 1 and
     * the mode methods write edit slot 1, so whichever call runs last decides these states.
     */
    public void setUndo(boolean isUndo,String message){  // 元に戻す有効/無効、アンドゥ文字の取得
        windowProperty.setEnableValue(1,isUndo);
        editProperty.setEnableValue(1,isUndo);
        menuEdit.setUndo(message);
    }
    /**
     * Unlike setUndo, this leaves the window menu alone and only sets edit slot 2 and the redo
     * text.
     */
    public void setRedo(boolean isRedo, String message){    // やり直し有効/無効、Redo文字の取得
        editProperty.setEnableValue(2,isRedo);
        menuEdit.setRedo(message);
    }
    /**
     * Writes the same edit slot 5 as setEnablePaseteSpecial, so either call has the same effect.
     */
    public void setPasteSpacial(boolean flag){
        editProperty.setEnableValue(5,flag);
    }
    /**
     * Disables every menu except Window while wizard mode is on. menuChart is null-checked because
     * it exists only after setChartMenu.
     */
    public void setWizardMode(boolean flag) {
        menuFile  .setEnabled( !flag);
        menuEdit  .setEnabled( !flag);
        menuView  .setEnabled( !flag);
        menuInsert.setEnabled( !flag);
        menuFormat.setEnabled( !flag);
        menuTools .setEnabled( !flag);
        menuData  .setEnabled( !flag);
        if(menuChart != null){
            menuChart.setEnabled( !flag);
        }
        menuHelp  .setEnabled( !flag);
    }

    /**
     * Two paths: a tick of autoSaveTimer saves the workbook; any other source is treated as a
     * recent-file JMenuItem and opens the matching file.
     */
    public void actionPerformed(ActionEvent e) { // オートセーブ、最近使ったファイルを開く

        Object obj = e.getSource();

        if(obj != autoSaveTimer) {
            int size = GarnoRiaOption.getRecentFiles().size();
            // With no recent files recorded, a click does nothing.
            if (size ==0) {
                return;
            }
            else{
                boolean resultFlag = false;
                // Items are matched by tooltip text, so the clicked item and the stored item must
                // carry identical tooltips.
                String objFileName = ((JMenuItem)obj).getToolTipText() ;
                ArrayList recentFiles = menuFile.getRecentFiles();
                // Index i is used for both menuFile.getRecentFiles() and
                // GarnoRiaOption.getRecentFile(i). Both lists must hold at least size entries in the
                // same order.
                for(int i = 0; i < size; i++){
                    if(objFileName.equals(((JMenuItem)recentFiles.get(i)).getToolTipText())) {
                        File file = new File(GarnoRiaOption.getRecentFile(i));
                        // A missing file is reported before any save prompt, so the current
                        // workbook is left untouched.
                        if(!file.exists()) {
                            Message.show(Message.NOT_EXIST_FILE);
                            return;
                        }

                        // saveConfirm is asked again for as long as it returns 0. A result of -1
                        // aborts the open, and any other value goes on to open the file. For
                        // example, results 0 then 1 give one repeat and then the open.
                        int result = FileProcessor.saveConfirm();
                        while(result == 0){
                            result = FileProcessor.saveConfirm();
                        }

                        if(result == -1){
                            return;
                        }

               			// afterLoad runs only when fileOpen reports success.
               			resultFlag = FileProcessor.fileOpen(file.getPath());

	           			if(resultFlag)
            	  			FileProcessor.afterLoad(file);

                     	// Stops at the first matching item. If no tooltip matches, the loop ends
                     	// and the click has no effect.
                     	return;

                    }
                }
            }
        }else{

            String autoFileName;
            // Stopping here and starting again at the end means the next tick comes a full initial
            // delay after this save finishes, not during it.
            autoSaveTimer.stop();
            GarnoRia.getGarnoRia();
            boolean isSavedFile = false;
            // A workbook that already has a local file is saved over that file. A new or remote
            // workbook goes to TUtil.TEMP_PATH + "autosavefile.tcf" instead, and isSavedFile
            // records which case applies.
            if (GarnoRia.getWorkBook().isSavedFile() && (!GarnoRia.getWorkBook().isRemoteFile()))  {
                autoFileName =  GarnoRia.getWorkBook().getFileName();
                isSavedFile = true;
            }
            else {
                autoFileName = TUtil.TEMP_PATH + "autosavefile.tcf";
            }
            boolean resultFlag = FileProcessor.fileSave(autoFileName);

            // On a failed save, the temp autosave file is deleted; the workbook's own file is kept.
            if (!resultFlag) {
                File tempFile = new File(autoFileName);
                if (!isSavedFile && tempFile.exists()) {
                    tempFile.delete();
                }

            }
            else if (isSavedFile) {
            	// After saving over the workbook's own file, afterLoad is run with that same file.
            	FileProcessor.afterLoad(new File(autoFileName));
            }
            else {
            	// After writing the temp copy, the workbook is flagged not saved again, so the
            	// autosave does not count as a save by the user.
            	GarnoRia.getWorkBook().setIsSavedFile(false);
            }
            // Restarted whether or not the save succeeded.
            autoSaveTimer.start();
        }
    }
    /**
     * Index 7 places the chart menu after Data and before Window in the constructor's order. From
     * then on Window and Help sit at 8 and 9.
     */
    public void setChartMenu(ChartMenu chartMenu){
        this.menuChart = chartMenu;
        add(menuChart,7);
    }
    /**
     * True once setChartMenu has stored a non-null menu; setWizardMode and setShowChartMenu depend
     * on this before touching menuChart.
     */
    public boolean isInitChartMenu(){
        if(menuChart != null){
            return true;
        }
        return false;
    }
    /**
     * Reads edit slot 4. editable and setSheetProtectionContentsMode also write this slot, so its
     * state is whatever the last of those calls left.
     */
    public boolean isEnablePaste(){
        return editProperty.isEnableValue(4);
    }
    public void setEnablePaste(boolean flag){
        editProperty.setEnableValue(4,flag);
    }
    public void setEnablePaseteSpecial(boolean isEnable){
        editProperty.setEnableValue(5,isEnable);
    }
    public void setEnableInsertCells(boolean isEnable){
        insertProperty.setEnableValue(1,isEnable);
    }
    /**
     * Only data slot 4 changes; setSheetProtectionContentsMode also writes this slot.
     */
    public void setAutoFilter(boolean flag){
         dataProperty.setEnableValue(4,flag);
    }
    /**
     * Shows either the chart menu or the data menu, never both. If the chart menu is already in
     * the requested state, the method returns before touching the property slots. Example: flag
     * true shows Chart, hides Data, and disables window 1 and edit 22, 19 and 13. Without a chart
     * menu, only the slots change.
     */
    public void setShowChartMenu(boolean flag){
        if(isInitChartMenu()){
            if(menuChart.isVisible() == flag) return;
            menuChart.setVisible(flag);
            menuData.setVisible(!flag);
        }

        windowProperty.setEnableValue(1,!flag);

        editProperty.setEnableValue(22,!flag);
        editProperty.setEnableValue(19,!flag);
        editProperty.setEnableValue(13,!flag);
    }

	/**
	 * flag1 drives insert slot 2 and flag2 drives insert slot 3.
	 */
	public void setInsertRowColumnEnable(boolean flag1,boolean flag2){
		insertProperty.setEnableValue(2,flag1);
		insertProperty.setEnableValue(3,flag2);
	}


	/**
	 * Switches edit slots 3, 24 and 4 together.
	 */
	public void editable( boolean isEnable ){

		editProperty.setEnableValue(3,isEnable);
		editProperty.setEnableValue(24,isEnable);
		editProperty.setEnableValue(4,isEnable);
	}
	
	/**
	 * The argument is inverted, so entering group-sheet mode (true) disables insert 10 to 13,
	 * tools 3 to 10 and data 1 to 3; false enables them again.
	 */
	public void setGroupSheetMode( boolean flag ) {
        flag = !flag;
        insertProperty.setEnableValue(10,flag);
        insertProperty.setEnableValue(11,flag);
        insertProperty.setEnableValue(12,flag);
        insertProperty.setEnableValue(13,flag);

        toolsProperty.setEnableValue(3,flag);
        toolsProperty.setEnableValue(4,flag);
        toolsProperty.setEnableValue(5,flag);
        toolsProperty.setEnableValue(7,flag);
        toolsProperty.setEnableValue(6,flag);
        toolsProperty.setEnableValue(8,flag);
        toolsProperty.setEnableValue(9,flag);
        toolsProperty.setEnableValue(10,flag);

        dataProperty.setEnableValue(2,flag);
        dataProperty.setEnableValue(3,flag);

        dataProperty.setEnableValue(1,flag);

	}

    /**
     * The argument is inverted, so most slots are disabled in shape mode. File slots 10, 13 and 7
     * get the opposite value and are enabled in shape mode. Example: setShapeMode(true) makes flag
     * false, so file 1 is disabled and file 10 enabled.
     */
    public void setShapeMode( boolean flag ) {
        flag = !flag;

        fileProperty.setEnableValue(1,flag);
        fileProperty.setEnableValue(2,flag);

        fileProperty.setEnableValue(10,!flag);

        fileProperty.setEnableValue(13,!flag);

        fileProperty.setEnableValue(14,flag);
        fileProperty.setEnableValue(7 ,!flag);

        editProperty.setEnableValue(1,flag);
        editProperty.setEnableValue(3,flag);
        editProperty.setEnableValue(6,flag);
        editProperty.setEnableValue(26,flag);
        editProperty.setEnableValue(9,flag);
        editProperty.setEnableValue(7,flag);
        editProperty.setEnableValue(8,flag);
        editProperty.setEnableValue(10,flag);
        editProperty.setEnableValue(17,flag);

        formatProperty.setEnableValue(1,flag);
        formatProperty.setEnableValue(3,flag);
        formatProperty.setEnableValue(2,flag);
        formatProperty.setEnableValue(4,flag);
        formatProperty.setEnableValue(5,flag);
        formatProperty.setEnableValue(7,flag);
        formatProperty.setEnableValue(8,flag);
        formatProperty.setEnableValue(10,flag);
        formatProperty.setEnableValue(6,flag);
        formatProperty.setEnableValue(9,flag);
        formatProperty.setEnableValue(11,flag);
        formatProperty.setEnableValue(16,flag);
        formatProperty.setEnableValue(17,flag);
        formatProperty.setEnableValue(18,flag);

        insertProperty.setEnableValue(1,flag);
        insertProperty.setEnableValue(2,flag);
        insertProperty.setEnableValue(3,flag);
        insertProperty.setEnableValue(4,flag);
        insertProperty.setEnableValue(10,flag);
        insertProperty.setEnableValue(8,flag);
        insertProperty.setEnableValue(6,flag);
        // Insert 7 and 9 ignore the mode and follow the workbook: disabled when it has no names,
        // enabled otherwise, even in shape mode.
        if(GarnoRia.getWorkBook().names.size() == 0) {
            insertProperty.setEnableValue(7,false);
            insertProperty.setEnableValue(9,false);
        }
        else {
            insertProperty.setEnableValue(7,true);
            insertProperty.setEnableValue(9,true);
        }
        insertProperty.setEnableValue(11,flag);
        insertProperty.setEnableValue(12,flag);
        insertProperty.setEnableValue(13,flag);
        insertProperty.setEnableValue(5,flag);

        toolsProperty.setEnableValue(8,flag);
        toolsProperty.setEnableValue(9,flag);
        toolsProperty.setEnableValue(1,flag);
        toolsProperty.setEnableValue(3,flag);

        dataProperty.setEnableValue(2,flag);
        dataProperty.setEnableValue(3,flag);

        dataProperty.setEnableValue(1,flag);

	}

    /**
     * The argument is inverted, so true disables the listed slots for the duration of editing. On
     * leaving editing, undo and redo are restored from Actions rather than simply enabled; redo
     * also counts a repeatable action.
     */
    public void setEditingMode( boolean flag ) {
        flag = !flag;
        fileProperty.setEnableValue(1,flag);
        fileProperty.setEnableValue(2,flag);
        fileProperty.setEnableValue(4,flag);
        fileProperty.setEnableValue(5,flag);
        fileProperty.setEnableValue(10,flag);
        fileProperty.setEnableValue(13,flag);
        fileProperty.setEnableValue(14,flag);

        if(flag){
          editProperty.setEnableValue(1,Actions.isUndoable());
          editProperty.setEnableValue(2,Actions.isRedoable() || Actions.isRepeatable());
        }
        else{
          editProperty.setEnableValue(1,false);
          editProperty.setEnableValue(2,false);
        }
        editProperty.setEnableValue(25,flag);
        editProperty.setEnableValue(6,flag);
        editProperty.setEnableValue(26,flag);
        editProperty.setEnableValue(9,flag);
        editProperty.setEnableValue(7,flag);
        editProperty.setEnableValue(8,flag);
        editProperty.setEnableValue(10,flag);
        editProperty.setEnableValue(17,flag);

        viewProperty.setEnableValue(4,flag);
        viewProperty.setEnableValue(5,flag);
        viewProperty.setEnableValue(11,flag);

        formatProperty.setEnableValue(1,flag);
        formatProperty.setEnableValue(3,flag);
        formatProperty.setEnableValue(2,flag);
        formatProperty.setEnableValue(4,flag);
        formatProperty.setEnableValue(5,flag);
        formatProperty.setEnableValue(7,flag);
        formatProperty.setEnableValue(8,flag);
        formatProperty.setEnableValue(10,flag);
        formatProperty.setEnableValue(6,flag);
        formatProperty.setEnableValue(9,flag);
        formatProperty.setEnableValue(11,flag);
        formatProperty.setEnableValue(16,flag);
        formatProperty.setEnableValue(17,flag);
        formatProperty.setEnableValue(18,flag);

        insertProperty.setEnableValue(1,flag);
        insertProperty.setEnableValue(2,flag);
        insertProperty.setEnableValue(3,flag);
        insertProperty.setEnableValue(4,flag);
        insertProperty.setEnableValue(10,flag);
        insertProperty.setEnableValue(8,flag);
        insertProperty.setEnableValue(6,flag);
        // As in setShapeMode, insert 7 and 9 follow the names count regardless of the mode.
        if(GarnoRia.getWorkBook().names.size() == 0) {
            insertProperty.setEnableValue(7,false);
            insertProperty.setEnableValue(9,false);
        }
        else {
            insertProperty.setEnableValue(7,true);
            insertProperty.setEnableValue(9,true);
        }
        insertProperty.setEnableValue(11,flag);
        insertProperty.setEnableValue(12,flag);
        insertProperty.setEnableValue(13,flag);
        insertProperty.setEnableValue(5,flag);

        toolsProperty.setEnableValue(7,flag);
        toolsProperty.setEnableValue(4,flag);
        toolsProperty.setEnableValue(5,flag);
        toolsProperty.setEnableValue(6,flag);
        toolsProperty.setEnableValue(8,flag);
        toolsProperty.setEnableValue(9,flag);
        toolsProperty.setEnableValue(1,flag);
        toolsProperty.setEnableValue(3,flag);

        dataProperty.setEnableValue(2,flag);
        dataProperty.setEnableValue(3,flag);

        dataProperty.setEnableValue(1,flag);

    }

    /**
     * Forwards to the nine menus created in the constructor. menuChart and the bar's own enabled
     * state are not changed.
     */
    public void setEnabled(boolean flag) {

        menuFile.setEnabled(flag);
        menuEdit.setEnabled(flag);
        menuView.setEnabled(flag);
        menuInsert.setEnabled(flag);
        menuFormat.setEnabled(flag);
        menuTools.setEnabled(flag);
        menuHelp.setEnabled(flag);
        menuData.setEnabled(flag);
        menuWindow.setEnabled(flag);
    }

    /**
     * Returns a fixed 800 by 20 size instead of one computed from the menus.
     */
    public Dimension getPreferredSize() {

        return new Dimension(800, 20);

    }

    /**
     * Creates the timer on first use, then starts or stops it. A negative minute is clamped to 0.
     * A timer whose delay is 0 is never started. Example: 10
     * minutes gives 1000*60*10 = 600000 ms. The minute must stay at or below 35791, or
     * 1000*60*minute overflows int.
     */
    public void startAutoSaveTimer(boolean flag) {
        if(autoSaveTimer == null) {
            int minute = GarnoRiaOption.getAutoSaveTime();
            if (minute < 0) minute = 0;
            int newDelay = 1000 * 60 * minute;
            autoSaveTimer = new Timer(newDelay,this);
        }
       // When the timer is already running, restart resets its countdown, so enabling again pushes
       // the next save out by a full delay.
       if(flag && autoSaveTimer.getDelay() > 0) {
           if(!autoSaveTimer.isRunning()) {
               autoSaveTimer.start();
               return;
           }
           autoSaveTimer.restart();
       }else{
           if(autoSaveTimer.isRunning()) {
               autoSaveTimer.stop();
           }
       }
    }
    /**
     * Works in whole minutes. Example: going from 5 to 10 minutes compares 300000 with 600000 ms,
     * so the timer is stopped, both delays are set and it starts again. An unchanged value leaves
     * a running timer alone, and a zero or negative minute only stops it.
     */
    public void changeAutoSaveTimer(int minute) {
        if (minute < 0) minute = 0;
        int newDelay = 1000 * 60 * minute;
        if (autoSaveTimer != null) {
            int oldDelay = autoSaveTimer.getDelay();
            if (oldDelay != newDelay) {
                autoSaveTimer.stop();
                if (newDelay > 0) {
                    autoSaveTimer.setDelay(newDelay);
                    // start() waits the initial delay before the first tick, so it is set along
                    // with the repeat delay; otherwise the first save after a change would still
                    // use the old interval.
                    autoSaveTimer.setInitialDelay(newDelay);
                    autoSaveTimer.start();
                }
            }
        } else if (newDelay > 0) {
        	// With no timer yet and a positive delay, a new one is created and started; with a
        	// zero delay nothing is created here.
        	autoSaveTimer = new Timer(newDelay, this);
        	autoSaveTimer.start();
        }
    }

	/**
	 * 現在のシートの状態に合わせてメニューを変える
	 */
	public void setSheetProtectionMenu() {
		// Always passes insert as true, so the sheet's protection state alone decides between the
		// locked and unlocked menu states.
		if(GarnoRia.getCurrentSheet().isProtected()) {
			setSheetProtectionContentsMode(true,true);
		}
		else {
			setSheetProtectionContentsMode(false,true);
		}
	}

    /**
     * enableFlag goes false only when flag and insert are both true. Unprotected, undo and redo
     * can only be switched off here, never on; protected, they are set from Actions. Edit 4 is
     * disabled when protected but left as it was when unprotected. Example: (true, false) leaves
     * enableFlag true and also sets tools 12 true.
     */
    public void setSheetProtectionContentsMode( boolean flag, boolean insert ) {

        boolean enableFlag = true;

        // 保護時
        if(flag && insert){
            protectionFlag = flag;
            enableFlag = false;
        }

        if(enableFlag) {
        	if(!Actions.isUndoable())
        	editProperty.setEnableValue(1, false);
        	if(!Actions.isRepeatable())
        	editProperty.setEnableValue(2, false);
        }
        else {
        	editProperty.setEnableValue(1, Actions.isUndoable());
        	editProperty.setEnableValue(2, Actions.isRedoable());
        }

        // 編集
        if(!enableFlag) {
        	editProperty.setEnableValue(4, enableFlag);
        }
        editProperty.setEnableValue(24, enableFlag);
        editProperty.setEnableValue(17, enableFlag);
        editProperty.setEnableValue(26, enableFlag);
        editProperty.setEnableValue(10, enableFlag);
        editProperty.setEnableValue(17, enableFlag);
        editProperty.setEnableValue(6, enableFlag);

        // 書式
        formatProperty.setEnableValue(1, enableFlag);
        formatProperty.setEnableValue(3, enableFlag);
        formatProperty.setEnableValue(2, enableFlag);
        formatProperty.setEnableValue(4, enableFlag);
        formatProperty.setEnableValue(5, enableFlag);
        formatProperty.setEnableValue(7, enableFlag);
        formatProperty.setEnableValue(8, enableFlag);
        formatProperty.setEnableValue(10, enableFlag);
        formatProperty.setEnableValue(6, enableFlag);
        formatProperty.setEnableValue(9, enableFlag);
        formatProperty.setEnableValue(16, enableFlag);
        formatProperty.setEnableValue(17, enableFlag);
        formatProperty.setEnableValue(18, enableFlag);

        // 挿入
        insertProperty.setEnableValue(1, enableFlag);
        insertProperty.setEnableValue(2, enableFlag);
        insertProperty.setEnableValue(3, enableFlag);
        insertProperty.setEnableValue(11, enableFlag);
        insertProperty.setEnableValue(9, enableFlag);
        insertProperty.setEnableValue(8, enableFlag);
        insertProperty.setEnableValue(6, enableFlag);
        insertProperty.setEnableValue(7, enableFlag);
        insertProperty.setEnableValue(12, enableFlag);
        insertProperty.setEnableValue(10, enableFlag);
        insertProperty.setEnableValue(13, enableFlag);
        insertProperty.setEnableValue(5, enableFlag);
        insertProperty.setEnableValue(14, enableFlag);

        // Overrides the insert 7 and 9 values set just above: they follow the names count even on
        // a protected sheet.
        if(GarnoRia.getWorkBook().names.size() == 0) {
            insertProperty.setEnableValue(7,false);
            insertProperty.setEnableValue(9,false);
        }
        else {
            insertProperty.setEnableValue(7,true);
            insertProperty.setEnableValue(9,true);
        }
        insertProperty.setEnableValue(5, enableFlag);

        // ツール
        toolsProperty.setEnableValue(9, enableFlag);
        toolsProperty.setEnableValue(1, enableFlag);
        toolsProperty.setEnableValue(3, enableFlag);
        toolsProperty.setEnableValue(8, enableFlag);
        toolsProperty.setEnableValue(7, enableFlag);
        toolsProperty.setEnableValue(4, enableFlag);
        toolsProperty.setEnableValue(5, enableFlag);
        toolsProperty.setEnableValue(6, enableFlag);
        // Tools 12 takes flag directly, not enableFlag, so it is enabled whenever flag is true,
        // regardless of insert.
        toolsProperty.setEnableValue(12, flag);
        toolsProperty.setEnableValue(13, enableFlag);

        //データ
        dataProperty.setEnableValue(2, enableFlag);
        dataProperty.setEnableValue(3, enableFlag);
        dataProperty.setEnableValue(4, enableFlag);
        dataProperty.setEnableValue(5, enableFlag);
        dataProperty.setEnableValue(6, enableFlag);
        dataProperty.setEnableValue(8, enableFlag);

    }

    public FileMenu getFileMenu() {
        return menuFile;
    }

    /**
     * Only replaces the field. The FileMenu added to the bar in the constructor stays on the bar,
     * while later calls such as setMenuText, setEnabled and setupRecentFileMenu go to the new
     * menu.
     */
    public void setFileMenu(FileMenu m) {
        menuFile=m;
    }
}
