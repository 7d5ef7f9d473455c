/*
 * Builds the spreadsheet's right-click menu once, then reshapes it on each call before showing it.
 * The reshaping adds or removes items and sets their labels and enabled state from the clipboard
 * selection, the comment state of the current cell, the kind of popup asked for and the sheet's
 * protection. init creates every item through setMenuItem, which registers this object as
 * listener. actionPerformed matches the clicked item by identity and hands the work to
 * EditProcessor, InsertProcessor, FormatProcessor or RowsProcess, then repaints the whole sheet
 * panel. The public is-valid and target-area helpers compare copied and target ranges by width and
 * height, and clamp the target to 256 columns and 65536 rows.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.range.Range;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.process.ClipboardProcessor;
import garnoria.process.EditProcessor;
import garnoria.process.FormatProcessor;
import garnoria.process.InsertProcessor;
import garnoria.process.RowsProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * The Popup menu handler of EditorPopup
 */
public class EditorPopup extends GarnoRiaPopupMenu implements ActionListener {
    
    /**
     * Popup kinds passed as the type argument of maybeShowPopup and stored in popupType; each one
     * decides which items the menu holds.
     */
    public  static final byte POPUP_WORKAREA  = 1;
    public  static final byte POPUP_COLUMN    = 2;
    public  static final byte POPUP_ROW       = 3;
    public  static final byte POPUP_SELECTALL = 4;
    
    /**
     * Starts at 0, which matches none of the four kinds, so the first maybeShowPopup call with any
     * kind takes the full rebuild branch; actionPerformed also reads it to turn Delete into
     * clear-all for the select-all popup.
     */
    public byte popupType = 0;
    
    /**
     * Items are kept as fields so that maybeShowPopup can remove and re-add the same instances and
     * actionPerformed can identify the click source by reference.
     */
    JMenuItem cutMenuItem ;
    JMenuItem copyMenuItem ;
    JMenuItem pasteMenuItem ;
    JMenuItem specialMenuItem ;
    JMenuItem insertMenuItem ;
    JMenuItem deleteMenuItem ;
    JMenuItem clearMenuItem ;
    JMenuItem insertCommentMenuItem ;
    JMenuItem editCommentMenuItem ;
    JMenuItem deleteCommentMenuItem ;
    JMenuItem showCommentMenuItem ;
    JMenuItem hideCommentMenuItem ;
    JMenuItem formatMenuItem ;
    JMenuItem hideMenuItem ;
    JMenuItem unHideMenuItem ;
    JMenuItem columnWidthMenuItem ;
    JMenuItem rowHeightMenuItem ;
    
    /**
     * All items are created here, so the fields are non-null for every later show, relabel or
     * theme call.
     */
    public EditorPopup(GarnoRia garnoria) {
        super(garnoria);
        init();
    }
    
    /**
     * The main menu will be initialized 
     */
    public void init() {
        // Each bundle entry is a String array whose element 0 is the label and whose element 2
        // supplies the first character handed in as mnemonic; because setMenuItem appends, the
        // order of these calls is the menu's starting order.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());
        String[] menuString = (String[]) bundle.getObject("cut");
        cutMenuItem = setMenuItem(menuString[0],(short) 5,menuString[2].charAt(0)); 
        
        menuString = (String[]) bundle.getObject("copy");
        copyMenuItem  = setMenuItem(menuString[0],(short) 6,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("paste");
        pasteMenuItem  = setMenuItem(menuString[0],(short) 7,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("special");
        specialMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        
        // Separators are added once and never removed, so the show methods only move items around
        // them.
        addSeparator();
        
        menuString = (String[]) bundle.getObject("insert");
        insertMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("delete");
        deleteMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("clear");
        clearMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("insertComment");
        insertCommentMenuItem  = setMenuItem(menuString[0],(short)204,menuString[2].charAt(0));

        menuString = (String[]) bundle.getObject("editComment");
        editCommentMenuItem  = setMenuItem(menuString[0],(short)205,menuString[2].charAt(0));

        menuString = (String[]) bundle.getObject("deleteComment");
        deleteCommentMenuItem  = setMenuItem(menuString[0],(short)426,menuString[2].charAt(0));

        menuString = (String[]) bundle.getObject("showComment");
        showCommentMenuItem  = setMenuItem(menuString[0],(short)427,menuString[2].charAt(0));

        menuString = (String[]) bundle.getObject("hideComment");
        hideCommentMenuItem  = setMenuItem(menuString[0],(short)428,menuString[2].charAt(0));

        addSeparator();
        
        menuString = (String[]) bundle.getObject("format");
        // Format, sizing and hide items follow the second separator; maybeShowPopup later removes
        // and re-adds them, which moves re-added items to the end of the menu.
        formatMenuItem  = setMenuItem(menuString[0],(short)200,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("columnWidth");
        columnWidthMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("rowHeight");
        rowHeightMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("hide");
        hideMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
        
        menuString = (String[]) bundle.getObject("unHide");
        unHideMenuItem  = setMenuItem(menuString[0],(short)402,menuString[2].charAt(0));
    }
    
    /**
     * Sets a new Menu item <br/>
     * @param title
     * @param iconName
     * @param nemonic
     * @return
     */
    public JMenuItem setMenuItem(String title, short iconName, char nemonic) {
        // The short value is handed unchanged to TUtil to pick the icon.
        ImageIcon imageIcon = TUtil.getImageIcon(iconName);
        JMenuItem menuItem = new JMenuItem(title,imageIcon);
        // Registering this popup as listener is what routes every click into actionPerformed.
        menuItem.addActionListener(this);
        // JPopupMenu.add appends, so the returned item sits at the current end of the menu.
        add(menuItem);
        return menuItem;
    }

    /**
     * Sets a new Menu item <br/>
     * @param title
     * @param iconName
     * @param nemonic
     * @return
     */
    public JMenuItem setMenuItem(String title, String iconName, char nemonic) {
        JMenuItem menuItem;
        // A null icon name yields a text-only item instead of asking TUtil for an image.
        if(iconName !=null) {
            ImageIcon imageIcon = TUtil.getImageIcon(iconName);
            menuItem= new JMenuItem(title,imageIcon);
        }else {
            menuItem= new JMenuItem(title);
        }
        menuItem.addActionListener(this);
        add(menuItem);
        return menuItem;
    }
    
    /**
     * Shows popup in editing 
     * @param component
     * @param x
     * @param y
     */
    public void showPopupInEditing(Component component, int x, int y){
        org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());
        Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
        ClipSelection.getSelection();
        
        // While a cell is being edited, the comment items and the insert, delete, clear and
        // paste-special items are taken out of the menu; removing an item that is not present
        // leaves the menu unchanged.
        remove(editCommentMenuItem);
        remove(deleteCommentMenuItem);
        remove(showCommentMenuItem);
        remove(hideCommentMenuItem);
        remove(insertCommentMenuItem);
        remove(insertMenuItem);
        remove(deleteMenuItem);
        remove(clearMenuItem);
        remove(specialMenuItem);
        
        // Shifts left by the overflow when the popup plus a 45 px margin would pass the right
        // screen edge. Example: frame x 100, x 950, width 200 on a 1280 px screen gives 1295, so x
        // becomes 935.
        if(GarnoRia.frame.getX()+x+getWidth()+45>dim.getWidth()) {
            x-=(int)((GarnoRia.frame.getX()+x+getWidth()+45)-dim.getWidth());
        }
        // If the popup plus a 160 px margin would pass the bottom edge, it opens above the click
        // point by moving up its own height.
        if(GarnoRia.frame.getY()+y+getHeight()+160>dim.getHeight()) {
            y-=getHeight();
        }
        
        show(component, x, y);
    }
    
    /**
     * Shows the popup
     * @param component
     * @param x
     * @param y
     * @param type
     */
    public void maybeShowPopup(Component component, int x, int y,byte type) {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());
        Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
        Selection clipSelection = ClipSelection.getSelection();
        
        // The current column and row indexes pick a range, and the cell at that range's start is
        // the one whose comment decides the comment items; the cell may be null.
        int ci = GarnoRia.getWorkBook().currentSheet.columns.currentIndex;
        int ri = GarnoRia.getWorkBook().currentSheet.rows.currentIndex;
        
        Range range = GarnoRia.getWorkBook().currentSheet.getRange(ci,ri);
        
        Cell cell = GarnoRia.getWorkBook().currentSheet.getCell(range.getStartColumnIndex(),range.getStartRowIndex());
        // With nothing on the clipboard, Insert and Delete get their plain labels when whole rows
        // or columns are selected and a trailing "..." otherwise, and the Insert mnemonic is
        // cleared.
        if(clipSelection == null) {
            String[] menuString = (String[]) bundle.getObject("insert");
            insertMenuItem.setMnemonic(0);
            String[] deleteMenuString = (String[]) bundle.getObject("delete");
            if(GarnoRia.getWorkBook().currentSheet.currentSelection.isAllRowOrColumn()) {
                insertMenuItem.setText(menuString[0]);
                deleteMenuItem.setText(deleteMenuString[0]);
            }else {
                insertMenuItem.setText(menuString[0]+"...");
                deleteMenuItem.setText(deleteMenuString[0]+"...");
            }
            specialMenuItem.setEnabled(false);
            insertMenuItem.setEnabled(true);
            deleteMenuItem.setEnabled(true);
        }else if(clipSelection.type == 7) {
            specialMenuItem.setEnabled(true);
            if(GarnoRia.getWorkBook().isFirstPaste && ClipSelection.getSelection().size() == 1) {
                String[] menuString = (String[]) bundle.getObject("insertCopyCells");
                insertMenuItem.setText(menuString[0]);
                insertMenuItem.setMnemonic(menuString[2].charAt(0));
                insertMenuItem.setEnabled(true);
            }else {
                String[] menuString = (String[]) bundle.getObject("insert");
                String[] deleteMenuString = (String[]) bundle.getObject("delete");
                if(GarnoRia.getWorkBook().currentSheet.currentSelection.isAllRowOrColumn()) {
                    insertMenuItem.setText(menuString[0]);
                    deleteMenuItem.setText(deleteMenuString[0]);
                }else {
                    insertMenuItem.setText(menuString[0]+"...");
                    deleteMenuItem.setText(deleteMenuString[0]+"...");
                }
                insertMenuItem.setMnemonic(0);
                insertMenuItem.setEnabled(true);
                deleteMenuItem.setEnabled(true);
            }
        }else {
            specialMenuItem.setEnabled(false);
            if(GarnoRia.getWorkBook().isFirstPaste && ClipSelection.getSelection().size() == 1){
                String[] menuString = (String[]) bundle.getObject("insertCutCells");
                insertMenuItem.setText(menuString[0]);
                insertMenuItem.setMnemonic(menuString[2].charAt(0));
                insertMenuItem.setEnabled(true);
            }else {
                String[] menuString = (String[]) bundle.getObject("insert");
                // The "..." suffix is left off only when the current selection is parallel to the
                // clipboard selection and that selection has type 6.
                if(GarnoRia.getWorkBook().currentSheet.currentSelection.isParallel(ClipSelection.getSelection()) && ClipSelection.getSelection().getType() == 6) {
                    insertMenuItem.setText(menuString[0]);
                }else {
                    insertMenuItem.setText(menuString[0]+"...");
                }
                insertMenuItem.setMnemonic(0);
                insertMenuItem.setEnabled(false);
            }
        }
        
        // Same kind as last time: the sizing and format items keep their previous layout and only
        // the comment items are refreshed for the work area.
        if(popupType == type){
            if(type == POPUP_WORKAREA) {
                // Comment rules: with no cell, or a cell without a comment, only Insert Comment
                // can appear, and only when exactly one sheet is selected; a commented cell gets
                // Edit and Delete plus Hide when visible or Show when hidden.
                if(cell == null) {
                    remove(editCommentMenuItem);
                    remove(deleteCommentMenuItem);
                    remove(showCommentMenuItem);
                    remove(hideCommentMenuItem);
                    if(GarnoRia.getWorkBook().getSelectedSheets().getSize() > 1){
                        remove(insertCommentMenuItem);
                    }else {
                        add(insertCommentMenuItem);
                    }
                }else if(cell.isComment()){
                    if(cell.getComment().isVisible()) {
                        remove(insertCommentMenuItem);
                        remove(showCommentMenuItem);
                        add(editCommentMenuItem);
                        add(deleteCommentMenuItem);
                        add(hideCommentMenuItem);
                    }else {
                        remove(insertCommentMenuItem);
                        remove(hideCommentMenuItem);
                        add(editCommentMenuItem);
                        add(deleteCommentMenuItem);
                        add(showCommentMenuItem);
                    }
                }else {
                    remove(editCommentMenuItem);
                    remove(deleteCommentMenuItem);
                    remove(showCommentMenuItem);
                    remove(hideCommentMenuItem);
                    if(GarnoRia.getWorkBook().getSelectedSheets().getSize() > 1){
                        remove(insertCommentMenuItem);
                    }else {
                        add(insertCommentMenuItem);
                    }
                }
            }
            // Same screen clamping as above, using the popup size from its previous showing.
            if(GarnoRia.frame.getX()+x+getWidth()+45>dim.getWidth()) {
                x-=(int)((GarnoRia.frame.getX()+x+getWidth()+45)-dim.getWidth());
            }
            if(GarnoRia.frame.getY()+y+getHeight()+160>dim.getHeight()) {
                y-=getHeight();
            }
            
            show(component, x, y);
        }else {
            // Format is removed and added back for each of the four kinds, which places it at the
            // end before the kind-specific items; any other type value leaves it out.
            remove(formatMenuItem);
            if(type == POPUP_WORKAREA) {
                add(formatMenuItem);
                if(cell == null) {
                    remove(editCommentMenuItem);
                    remove(deleteCommentMenuItem);
                    remove(showCommentMenuItem);
                    remove(hideCommentMenuItem);
                    if(GarnoRia.getWorkBook().getSelectedSheets().getSize() > 1){
                        remove(insertCommentMenuItem);
                    }else {
                        add(insertCommentMenuItem);
                    }
                }else if(cell.isComment()){
                    if(cell.getComment().isVisible()) {
                        remove(insertCommentMenuItem);
                        remove(showCommentMenuItem);
                        add(editCommentMenuItem);
                        add(deleteCommentMenuItem);
                        add(hideCommentMenuItem);
                    }else {
                        remove(insertCommentMenuItem);
                        remove(hideCommentMenuItem);
                        add(editCommentMenuItem);
                        add(deleteCommentMenuItem);
                        add(showCommentMenuItem);
                    }
                }else {
                    remove(editCommentMenuItem);
                    remove(deleteCommentMenuItem);
                    remove(showCommentMenuItem);
                    remove(hideCommentMenuItem);
                    if(GarnoRia.getWorkBook().getSelectedSheets().getSize() > 1){
                        remove(insertCommentMenuItem);
                    }else {
                        add(insertCommentMenuItem);
                    }
                }
                // The work-area popup offers no column width, row height, hide or unhide items.
                remove(columnWidthMenuItem);
                remove(rowHeightMenuItem);
                remove(hideMenuItem);
                remove(unHideMenuItem);
            }
            // The select-all popup keeps Format but drops the sizing, hide and every comment item.
            if(type == POPUP_SELECTALL) {
                add(formatMenuItem);
                remove(columnWidthMenuItem);
                remove(rowHeightMenuItem);
                remove(hideMenuItem);
                remove(unHideMenuItem);
                remove(insertCommentMenuItem);
                remove(editCommentMenuItem);
                remove(deleteCommentMenuItem);
                remove(showCommentMenuItem);
                remove(hideCommentMenuItem);
            }
            // The row-header popup shows Row Height, Hide and Unhide and none of the comment or
            // column-width items.
            if(type == POPUP_ROW) {
                add(formatMenuItem);
                remove(columnWidthMenuItem);
                remove(insertCommentMenuItem);
                remove(editCommentMenuItem);
                remove(deleteCommentMenuItem);
                remove(showCommentMenuItem);
                remove(hideCommentMenuItem);
                remove(columnWidthMenuItem);
                add(rowHeightMenuItem);
                add(hideMenuItem);
                add(unHideMenuItem);
            }
            // The column-header popup mirrors the row one with Column Width in place of Row
            // Height.
            if(type == POPUP_COLUMN) {
                add(formatMenuItem);
                remove(insertCommentMenuItem);
                remove(editCommentMenuItem);
                remove(deleteCommentMenuItem);
                remove(showCommentMenuItem);
                remove(hideCommentMenuItem);
                add(columnWidthMenuItem);
                remove(rowHeightMenuItem);
                add(hideMenuItem);
                add(unHideMenuItem);
            }
            // Stored before showing so that the next call with the same kind takes the shorter
            // branch above.
            popupType = type;
            if(GarnoRia.frame.getX()+x+getWidth()+45>dim.getWidth()) {
                x-=(int)((GarnoRia.frame.getX()+x+getWidth()+45)-dim.getWidth());
            }
            if(GarnoRia.frame.getY()+y+getHeight()+160>dim.getHeight()) {
                y-=getHeight();
            }
            
            show(component, x, y);
        }
        // Protection check: items are disabled only when the sheet's contents are protected and
        // the format at the current cell is locked.
        Sheet cSheet = GarnoRia.getCurrentSheet();
        boolean flag=true;
        int cci =cSheet.getCurrentColumnIndex();
        int cri =cSheet.getCurrentRowIndex();
        // If any step of the format lookup yields null, the NullPointerException is swallowed and
        // flag stays true, so the items remain enabled.
        try{
            CellFormat cf = cSheet.getFormatParts().searchPart(cci,cri).getCellFormat();
            if(cSheet.isProtectedContents()){
                if(cf.getLocked())
                    flag=false;
            }
        }catch(NullPointerException npe){}
        
        // Runs after the clipboard-based choices above and overrides them, so a locked cell
        // disables Insert and Delete even when they were enabled earlier; Copy, Hide Comment and
        // Paste are handled elsewhere.
        cutMenuItem.setEnabled(flag);
        pasteMenuItem.setEnabled(flag);
        clearMenuItem.setEnabled(flag);
        columnWidthMenuItem.setEnabled(flag);
        specialMenuItem.setEnabled(flag);
        insertMenuItem.setEnabled(flag);
        deleteMenuItem.setEnabled(flag);
        clearMenuItem.setEnabled(flag);
        editCommentMenuItem.setEnabled(flag);
        deleteCommentMenuItem.setEnabled(flag);
        showCommentMenuItem.setEnabled(flag);
        hideMenuItem.setEnabled(flag);
        unHideMenuItem.setEnabled(flag);
        formatMenuItem.setEnabled(flag);
        rowHeightMenuItem.setEnabled(flag);
        insertCommentMenuItem.setEnabled(flag);
        editCommentMenuItem.setEnabled(flag);
        deleteCommentMenuItem.setEnabled(flag);
        flag=true;
        
        //Checks for clipboard empty or not
        if(!ClipboardProcessor.IsEmptyClipBoard()){
            pasteMenuItem.setEnabled(true);
            if(EditProcessor.statues == 1) {
                specialMenuItem.setEnabled(true);
            }else {
                specialMenuItem.setEnabled(false);
            }
        }else{
            pasteMenuItem.setEnabled(false);
            specialMenuItem.setEnabled(false);
        }
    }
    
    /**
     * Action event consuming
     * @param e
     */
    public void actionPerformed(ActionEvent e) {
        // Every item shares this listener, so the source is compared by reference against each
        // field in turn.
        Object eventSource = e.getSource();
        WorkBook wb = GarnoRia.getWorkBook();
        WorkArea wa = garnoria.workView.view.sheetPanel.workArea;
        if(eventSource==cutMenuItem){
            EditProcessor.editCut();
            // Cut, copy, paste and delete call afterEditor after the edit; the other actions rely
            // on the repaint at the end of this method.
            EditProcessor.afterEditor();
        }else if(eventSource==copyMenuItem) {
            EditProcessor.editCopy();
            EditProcessor.afterEditor();
        }else if(eventSource==pasteMenuItem){
            EditProcessor.paste();
            EditProcessor.afterEditor();
        }else if(eventSource==specialMenuItem){
            EditProcessor.editPasteSpecial();
            
        }else if(eventSource==insertMenuItem){
            proccessInsert(wb,wa);
        }else if(eventSource==deleteMenuItem){
            // Delete from the select-all popup clears all instead of deleting cells, which is why
            // popupType is read here.
            if(popupType == POPUP_SELECTALL) {
                EditProcessor.clearAll();
            }else {
                proccessDelete(wb,wa);
            }
        }else if(eventSource==clearMenuItem){
            EditProcessor.clearContents();
        }else if(eventSource == insertCommentMenuItem){
            InsertProcessor.insertComment(true);
        }else if(eventSource == editCommentMenuItem){
            InsertProcessor.editComment();
        }else if(eventSource == deleteCommentMenuItem){
            InsertProcessor.deleteComment(true);
        }else if(eventSource == showCommentMenuItem){
            InsertProcessor.showComment();
        }else if(eventSource == hideCommentMenuItem){
            InsertProcessor.hideComment();
        }else if(eventSource == formatMenuItem){
            FormatProcessor.formatCells();
        }else if(eventSource == columnWidthMenuItem) {
            FormatProcessor.columnWidth();
        }else if(eventSource == rowHeightMenuItem) {
            FormatProcessor.rowHeight();
        }else if(eventSource == hideMenuItem) {
            proccessHide(wb,wa);
        }else if(eventSource == unHideMenuItem) {
            proccessUnhide(wb,wa);
        }
        // Marks every region for repaint and repaints the panel and work area after any click,
        // including sources that match no branch.
        RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
    }

    /**
     * Proccesses unhiding column and rows
     * @param wb
     * @param wa
     */
    private void proccessUnhide(WorkBook wb, WorkArea wa) {
        // Both -2 and -1 from getInsDelType only show a message; 1 unhides columns, 2 unhides
        // rows, 4 shows rows on all selected sheets, and any other code does nothing.
        byte type = wb.currentSheet.currentSelection.getInsDelType();
        switch(type){
            case -2:
                Message.show(Message.CONTAIN_ENTIRE);
                break;
            case -1:
                Message.show(Message.OVERLAPPING_SELECTIONS);
                break;
            case 1:
                FormatProcessor.columnUnHide();
                break;
            case 2:
                FormatProcessor.rowUnHide();
                break;
            case 4:
                RowsProcess.showRow(wb.getSelectedSheets(),wb.currentSheet.currentSelection,true);
                break;
        }
    }

    /**
     * Proccesses hiding column and rows
     * @param wb
     * @param wa
     */
    private void proccessHide(WorkBook wb, WorkArea wa) {
        // Same codes as unhide, but only 1 and 2 change anything here; codes other than -2 and -1
        // show no message.
        byte type = wb.currentSheet.currentSelection.getInsDelType();
        switch(type){
            case -2:
                Message.show(Message.CONTAIN_ENTIRE);
                break;
            case -1:
                Message.show(Message.OVERLAPPING_SELECTIONS);
                break;
            case 1:
                FormatProcessor.columnHide();
                break;
            case 2:
                FormatProcessor.rowHide();
                break;
        }
    }

    /**
     * Proccesses deleting row and columns
     * @param wb
     * @param wa
     */
    private void proccessDelete(WorkBook wb, WorkArea wa) {
        // The workbook and work-area arguments are not used; deletion works on EditProcessor's own
        // state.
        EditProcessor.deleteCells();
        EditProcessor.afterEditor();
    }
    
    /**
     * Proccessing the insert proccess 
     * @param wb
     * @param wa
     */
    private void proccessInsert(WorkBook wb, WorkArea wa) {
        // The selection's insert/delete code is read once and passed on; a non-empty ClipSelection
        // turns Insert into inserting the copied cells.
        byte type = wb.currentSheet.currentSelection.getInsDelType();
        if (ClipSelection.size() > 0) {
            proccessInsertPaste(wb,type);
        } else {
            // The clip selection is cleared before a plain insert is run.
            ClipSelection.clear();
            proccessInsert(wb,type);
        }
        
    }
    
    /**
     * if Clipboard have any data 
     * @param wb
     * @param type
     */
    private void proccessInsertPaste(WorkBook wb, byte type){
        // Codes 0 and 3 insert the copied cells through InsertProcessor, code 1 calls insertPaste
        // with 3 and code 2 with 2; code 4 warns that cells cannot shift only when the selected
        // sheets are not blank.
        switch(type){
            case -2:
                Message.show(Message.CONTAIN_ENTIRE);
                break;
            case -1:
                Message.show(Message.OVERLAPPING_SELECTIONS);
                break;
            case 0:
            case 3:
                InsertProcessor.insertPasteCells();
                break;
            case 1:
                EditProcessor.insertPaste((byte)3,true);
                break;
            case 2:
                EditProcessor.insertPaste((byte)2,true);
                break;
            case 4:
                if(!wb.getSelectedSheets().isBlank()) {
                    Message.show(Message.CANNOT_SHIFT);
                }
                break;
        }
    }
    
    /**
     * Clipboard didn't have any data
     * @param wb
     * @param type
     */
    private void proccessInsert(WorkBook wb, byte type){
        // Same dispatch as the paste variant, but with editInsert and InsertProcessor.insertCells,
        // because nothing is waiting on the clipboard.
        switch(type){
            case -2:
                Message.show(Message.CONTAIN_ENTIRE);
                break;
            case -1:
                Message.show(Message.OVERLAPPING_SELECTIONS);
                break;
            case 0:
            case 3:
                InsertProcessor.insertCells();
                break;
            case 1:
                EditProcessor.editInsert((byte)3,true,true);
                break;
            case 2:
                EditProcessor.editInsert((byte)2,true,true);
                break;
            case 4:
                if(!wb.getSelectedSheets().isBlank()) {
                    Message.show(Message.CANNOT_SHIFT);
                }
                break;
        }
    }
    
    /**
     * Change menus' Label according to new Locale  
     */
    public void changeMenuText(){
        // Stores the new locale in currentLocale and relabels the items; Insert and Delete lose
        // any "..." suffix until the next maybeShowPopup, and the edit, delete, show and hide
        // comment items are not relabelled here.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());
        currentLocale =MainResource.getLocale();
        String[] menuString = (String[]) bundle.getObject("cut");
        cutMenuItem.setText(menuString[0]);
            
        menuString = (String[]) bundle.getObject("copy");
        copyMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("paste");
        pasteMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("special");
        specialMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("insert");
        insertMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("delete");
        deleteMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("clear");
        clearMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("insertComment");
        insertCommentMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("format");
        formatMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("columnWidth");
        columnWidthMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("rowHeight");
        rowHeightMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("hide");
        hideMenuItem.setText(menuString[0]);
        
        menuString = (String[]) bundle.getObject("unHide");
        unHideMenuItem.setText(menuString[0]);
    }
    
    /**
     * A one-cell target or one of identical size is always valid. For clip type 6 only a matching
     * strip one cell wide or tall passes; for other types the target must be a whole multiple.
     * Example: a 2-high, 3-wide source fits a 4x6 target, since 4%2 and 6%3 are 0, but for type 6
     * it fails.
     */
    public boolean isValidInsertPaste(byte clipType,SelectedRange cSR,SelectedRange tSR) {
        int sourceWidht = cSR.getWidth();
        int sourceHeight = cSR.getHeight();
        int targetWidht = tSR.getWidth();
        int targetHeight = tSR.getHeight();
        
        if(tSR.isOneCell() ) {
            return true;
        }
        
        if( (targetHeight == sourceHeight) && (targetWidht == sourceWidht)) {
            return true;
        }
        
        if(clipType == 6) {
            if((targetHeight == sourceHeight) && (targetWidht == 1)) {
                return true;
            } else if((targetWidht == sourceWidht) &&(targetHeight == 1)) {
                return true;
            }
        }else {
            if( (targetHeight % sourceHeight == 0) && (targetWidht % sourceWidht == 0) ) {
                return true;
            }
            
            if( (targetHeight% sourceHeight == 0) && (targetWidht == 1) ) {
                return true;
            }
            
            if( (targetWidht % sourceWidht == 0) &&(targetHeight == 1)) {
                return true;
            }
        }
       return false;
    }
    
    /**
     * For a one-cell target or clip type 6, the target end becomes start plus source size minus
     * one: start column 10 and width 3 give end column 12. Otherwise it only grows where the
     * source is larger.
     */
    public boolean setTargetArea(byte clipType,SelectedRange cSR,SelectedRange tSR) {
        int newIndex;
        if(tSR.isOneCell() || (clipType == 6)){
            newIndex = tSR.getStartColumnIndex()+cSR.getWidth()-1;
            // Returns false once the end column passes 256 or the end row passes 65536; the column
            // end may already be set when the row check fails, so the target can come back partly
            // changed.
            if(newIndex>256)
                return false;
            tSR.setEndColumnIndex(newIndex);
            newIndex = tSR.getStartRowIndex()+cSR.getHeight()-1;
            if(newIndex>65536)
                return false;
            tSR.setEndRowIndex(newIndex);
            return true;
        }else{
            if(cSR.getWidth()>tSR.getWidth()){
                newIndex = tSR.getStartColumnIndex()+cSR.getWidth()-1;
                if(newIndex>256)
                    return false;
                tSR.setEndColumnIndex(newIndex);
            }
            if(cSR.getHeight()>tSR.getHeight()){
                newIndex = tSR.getStartRowIndex()+cSR.getHeight()-1;
                if(newIndex>65536)
                    return false;
                tSR.setEndRowIndex(newIndex);
            }
        }
        return true;
    }
    
    /**
     * Pasting onto the source range itself is allowed only for clip type 7; on the same sheet with
     * relation type 0, a target starting right of or below the source is refused, and a target on
     * another sheet is always accepted.
     */
    public boolean isValidPaste(byte clipType,SelectedRange cSR,SelectedRange tSR){
        if(cSR.isSame(tSR)){
            if(clipType == 7){
                return true;
            }else
                return false;
        }else if( cSR.getSheet().equals(tSR.getSheet()) )
        {
            //Gets its relative location to current selected area
            byte type = tSR.getRelateType(cSR);
            if(type == 0){
                if( (tSR.getStartColumnIndex()>cSR.getStartColumnIndex()) ||
                tSR.getStartRowIndex()>cSR.getStartRowIndex() )
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    public void applyTheme(){
        // Reapplies the current look and feel to the listed items; the edit, delete, show and hide
        // comment items are not in this list.
        SwingUtilities.updateComponentTreeUI(cutMenuItem);
        SwingUtilities.updateComponentTreeUI(copyMenuItem);
        SwingUtilities.updateComponentTreeUI(pasteMenuItem);
        SwingUtilities.updateComponentTreeUI(specialMenuItem);
        SwingUtilities.updateComponentTreeUI(insertMenuItem);
        SwingUtilities.updateComponentTreeUI(deleteMenuItem);
        SwingUtilities.updateComponentTreeUI(clearMenuItem);
        SwingUtilities.updateComponentTreeUI(insertCommentMenuItem);
        SwingUtilities.updateComponentTreeUI(formatMenuItem);
        SwingUtilities.updateComponentTreeUI(hideMenuItem);
        SwingUtilities.updateComponentTreeUI(unHideMenuItem);
        SwingUtilities.updateComponentTreeUI(columnWidthMenuItem);
        SwingUtilities.updateComponentTreeUI(rowHeightMenuItem);
    }
}
