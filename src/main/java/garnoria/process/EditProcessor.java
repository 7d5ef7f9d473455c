/*
 * Carries out the spreadsheet's edit commands: undo and redo, copy, cut and the several paste
 * paths, fill, clear, insert and delete, plus name-box and selection helpers. Handlers reach the
 * application through the static garnoriaApp and pass state to one another through static fields.
 * Copy and cut store the clip in ClipSelection and the source sheets in sourceSheets, and the
 * paste methods read both later. Paste and insert run their checks over all target sheets before a
 * second loop changes them. User actions wrap the old state in an action handed to Actions for
 * undo, and insert-paste joins an insert and a paste into one ActionInsertPaste.
 */
package garnoria.process;

import com.dormedor.MainResource;
import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.range.Range;
import com.dormedor.tobjects.SelectedTObjects;
import com.dormedor.tobjects.TObjects;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import garnoria.AutoSum;
import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CircularReferenceException;
import garnoria.ClipSelection;
import garnoria.Delete;
import garnoria.Expression;
import garnoria.ExpressionEditors;
import garnoria.Insert;
import garnoria.GarnoRia;
import garnoria.GarnoRiaTObjects;
import garnoria.GarnoRiaUIManager;
import garnoria.Message;
import garnoria.Name;
import garnoria.Names;
import garnoria.Outline;
import garnoria.Paste;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.ScrollInfo;
import garnoria.Sheet;
import garnoria.SheetTabsModel;
import garnoria.SheetTabsPanel;
import garnoria.Sheets;
import garnoria.ValueRegistry;
import garnoria.WorkArea;
import garnoria.action.ActionDelete;
import garnoria.action.ActionInsert;
import garnoria.action.ActionInsertPaste;
import garnoria.action.ActionInsertSpecial;
import garnoria.action.ActionPaste;
import garnoria.action.Actions;
import garnoria.action.CellCollector;
import garnoria.action.WrapCell;
import garnoria.action.WrapFormatParts;
import garnoria.action.WrapValue;
import garnoria.action.WrapWidthParts;
import garnoria.cellformat.CellFormat;
import garnoria.parts.CountParts;
import garnoria.parts.FormatPart;
import garnoria.parts.VLinkPart;
import garnoria.parts.WidthParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.DialogDelete;
import garnoria.ui.dialog.DialogGoto;
import garnoria.ui.dialog.DialogPasteSpecial;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.toolbar.StatusBarManager;

import jchart.Chart;
import jchart.ChartProcessor;

/**
 * Static handlers for editing commands. They share state through static fields, and setGarnoRia must
 * run before any handler that reads garnoriaApp.
 */
public class EditProcessor {
  /**
   * Passed as the isDescend argument of Insert and Delete; insertSpecial passes DESCEND to
   * editInsert.
   */
  public static final boolean DESCEND = true;
  public static final boolean ASCEND = false;
  /**
   * Values for statues: editCopy stores copy and editCut stores cut.
   */
  public static final byte noCopy = 0;
  public static final byte copy = 1;   // for statues
  public static final byte cut  = 2;
  public static byte statues = noCopy;
  static GarnoRia garnoriaApp;
  /**
   * Cells of the paste target, collected before the paste writes into them. pasteEmptyCell clears
   * whatever is still listed afterwards, and removeCell drops a position so that cell is spared.
   * Each sheet of a paste rebuilds it unless blank cells are skipped.
   */
  static CellCollector targetCellList;
  /**
   * Set at copy or cut time, and by a drag-move or drag-copy, and read by the next paste, so target
   * sheet i can match source sheet i.
   */
  public static Sheets sourceSheets;

  public static void setGarnoRia(GarnoRia garnoRia) {
    garnoriaApp = garnoRia;
  }

  public static void editUndo(){
    Actions.undo();
  }

  /**
   * A repeatable last action takes precedence, so redo runs only when Actions reports nothing to
   * repeat.
   */
  public static void editRedo(){
    if(Actions.isRepeatable())
      Actions.doRepeat();
    else
      Actions.redo();
  }

  /**
   * Copies from the formula editor while it is editing, else the selected drawing objects when
   * they have priority, else the cell selection. The cell selection is cloned, marked as type 7,
   * filtered to visible cells when the sheet hides data, and stored in ClipSelection, with the
   * selected sheets stored in sourceSheets.
   */
  public static void editCopy() {
    statues = copy;
    garnoriaApp.bottomToolBars.setMessage("copycut",true);
    // The old clip and the copied drawing objects are dropped first, so a copy that then fails
    // validation leaves no clip behind.
    ClipSelection.clear();
    getTObjects().clearCopyTObjectList();

    ExpressionEditors expressionEditors = garnoriaApp.workView.expressionEditors;

    if(expressionEditors.isEditing()){
      expressionEditors.performCopy();
      // This early return also skips the repaint request at the end of the method.
      return;
    }
    else{
      if(getTObjects().isPriority()){
        DrawingProcessor.actionCopy();
      }
      else{
        // The clip works on a clone, not on the sheet's live current selection. The paste methods
        // read type 6 as a cut and any other type as a copy.
        Selection selection = GarnoRia.getCurrentSheet().currentSelection.getClone();
        selection.setType((byte)7);
        if(selection.isValidClip()){
          if(DataProcessor.currentSheetHasHiddenInfo()) {
            selection=GotoSpecialProcess.getFilteredCell(selection);
          }
          // A copy that testDestructByCopy rejects shows message 59 and returns before
          // ClipSelection is set.
          if(GarnoRia.getCurrentSheet().testDestructByCopy(selection)){
            Message.show(59);
            return;
          }
          ClipSelection.setSelection(selection);
          sourceSheets = GarnoRia.getSelectedSheets();
          // When the first range has type 4, one call with a fixed label replaces the two calls
          // that copy the cells and the selection to the clipboard.
          if(selection.getSelectedRange(0).getType() != 4) {
            ClipboardProcessor.copyToClipBoard();
            ClipboardProcessor.copySelectionToClipBoard();
          }
          else {
            ClipboardProcessor.copyToClipBoard("GarnoRia WorkSheet");
          }
        }
        else{
          Message.show(12);
        }
        // Marks the next paste as the first from this clip; the paste methods read the flag and
        // hand it to their undo action.
        GarnoRia.getWorkBook().isFirstPaste = true;
      }
    }
    RepaintInfo.setUpdateInfo((byte)2);
  }

  /**
   * Follows editCopy but uses type 6, and has no hidden-cell filter and no testDestructByCopy
   * check. Paste Special is disabled in the menu, and the trace lines of every source sheet are
   * reset. The formula-editor path skips the repaint request.
   */
  public static void editCut(){
    statues = cut;
    GarnoRia.getGarnoRia().garnoriaMenu.setPasteSpacial(false);
    garnoriaApp.bottomToolBars.setMessage("copycut",true);
    ClipSelection.clear();

    ExpressionEditors expressionEditors = garnoriaApp.workView.expressionEditors;
    if(expressionEditors.isEditing()){
      expressionEditors.performCut();
    }
    else{
      if(getTObjects().isPriority()){
        DrawingProcessor.actionCut();
      }
      else{
        // Unlike editCopy, the copied drawing-object list is cleared only on the cell path.
        getTObjects().clearCopyTObjectList();
        Selection selection = GarnoRia.getCurrentSheet().currentSelection.getClone();
        selection.setType((byte)6);
        if(selection.isValidClip()) {
          ClipSelection.setSelection(selection);
          sourceSheets = GarnoRia.getSelectedSheets();
          initTraceLines(sourceSheets);
          ClipboardProcessor.copyToClipBoard();
          ClipboardProcessor.copySelectionToClipBoard();
        }
        else{
          Message.show(12);
        }
        GarnoRia.getWorkBook().isFirstPaste = true;
        RepaintInfo.setUpdateInfo((byte)1);
      }
    }
  }

  public static void initTraceLines(Sheets sheets){
    // A null Sheets gives a size of 0, so nothing is reset.
    int size = (sheets != null)? sheets.getSize() : 0;
    for(int i=0; i < size; i++){
      Sheet sheet = sheets.getSheet(i);
      initTraceLines(sheet);
    }
  }

  public static void initTraceLines(Sheet sheet){
    sheet.traceLines.init();
  }

  /**
   * Chooses the paste path from the clipboard type that getTransformed returns. Type 4 builds an
   * autoshape from XML text. Types 1 and 2 drop the copied drawing-object list, and type 2 also
   * rules out a drawing paste and goes to pasteFromClipboard(false). With no internal clip, type 5
   * goes to pasteFromOtherApp and any other type to pasteFromClipboard(true). With an internal
   * clip, the cells go into all selected sheets and any copied drawing objects follow.
   */
  public static void paste() {
    StatusBarManager.setReady();
    ExpressionEditors expressionEditors = garnoriaApp.workView.expressionEditors;

    if(expressionEditors.isEditing()){
      expressionEditors.performPaste();
      return;
    } else {

      byte type = ClipboardProcessor.getTransformed();
      // Read before types 1 and 2 clear the list, so for type 1 it keeps the value it had before
      // the clear.
      boolean hasTObject = getTObjects().isPasteable();
      if(type == 4){

        String xmlString = (String)ClipboardProcessor.clipBoardObject;
        ClipboardProcessor.makeAutoShape(xmlString);
      }
      else{
        if(type == 1){
          getTObjects().clearCopyTObjectList();

        }
        else{
          if(type == 2){
            getTObjects().clearCopyTObjectList();
            hasTObject = false;
          }
        }
      }
      // Drawing objects alone are pasted only when there is no cell clip.
      if(hasTObject && ClipSelection.getSelection() == null){
        DrawingProcessor.actionPaste();
      }
      else{
        if(type == 2){
          ClipboardProcessor.pasteFromClipboard(false);
        }
        else{
          if(ClipSelection.getSelection() == null){//clipSelection is null => need clipboard.
            if (type == 5) {
              pasteFromOtherApp();
            }
            else
              ClipboardProcessor.pasteFromClipboard(true);
          }
          else {
            // Plain paste: type 0, calc type -1, no blank skipping, no transpose, recorded for
            // undo, not in mouse mode.
            paste(GarnoRia.getSelectedSheets(),(byte)0,(byte)-1,false,false,true,false);
            if (hasTObject) {
              DrawingProcessor.actionPaste();
            }
          }
        }
      }
    }
    // Set on every path except the editor paste, which returns earlier.
    ClipboardProcessor.isFromOtherApp = true;
    GarnoRia.changeTitle();
  }

  /**
   * Drops the old clip and the drawing list, reads the clipboard file into a new clip, then pastes
   * it as a plain paste recorded for undo.
   */
  public static void pasteFromOtherApp(){
    ClipSelection.clear();
    getTObjects().clearCopyTObjectList();
    ClipboardProcessor.pasteFromClipboardFile();
    pasteFromOtherApp(GarnoRia.getSelectedSheets(), (byte)0, (byte)-1, false, false, true, false);
  }

  /**
   * Only paste type 8 does work here, through Paste.pasteLink; every type requests a full repaint
   * afterwards.
   */
  public static void paste(byte pasteType,boolean isActionEntry){
    if(pasteType == 8){
      Paste paste=new Paste(GarnoRia.getWorkBook());
      paste.pasteLink(isActionEntry);
    }
    RepaintInfo.setUpdateInfo((byte)1);
  }

  /**
   * Pastes the clip into each target sheet in two passes. The first pass pairs target sheet i with
   * its source sheet. It refuses the paste if the source or the final area meets an array formula,
   * or if the final area holds locked cells on a protected sheet. For user actions, isValidPaste
   * and errorTest must also pass. Only then does the second pass write values, formats, merges,
   * validation and sizes, clear leftover target cells and set each sheet's selection.
   */
  public static void paste(Sheets targetSheets, byte pasteType, byte calcType, boolean isJumpBlank, boolean isTranspose, boolean isActionEntry, boolean isMouseMode) {

    Selection sourceSelection = ClipSelection.getSelection();
    Selection targetSelection = GarnoRia.getCurrentSheet().getCurrentSelection();
    Selection finalSelection = null;

    if(sourceSelection == null) {
      return;
    }
    // sourceSelection is the clip object itself, and both loops point it at each source sheet in
    // turn, so a copy puts this clone back into ClipSelection at the end.
    Selection backupClipSelection = sourceSelection.getClone();

    // Wrap(Target and Source) Cell, FormatParts, CalcCellList Object for Undo & Redo

    WrapCell twCell = null;  // < Target WrapCell
    WrapCell swCell = null;  // < Source WrapCell
    WrapValue cwValue = null;
    WrapWidthParts wwParts = null;

    WrapWidthParts whParts = null;

    Names names = null;
    boolean isFirstPaste = false;
    int partIndexDistance = 0;

    SelectedRange clipSR = sourceSelection.getSelectedRange(0);
    SelectedRange tempSR = null;
    SelectedRange tSR = targetSelection.getSelectedRange(0).getClone();
    // Type 6 is set only by editCut; every other clip type is pasted as a copy.
    boolean isCut = (sourceSelection.type == 6 ? true : false);
    byte backupPasteType = pasteType;

    // a single target cell is stretched to the size of the clip range
    if(tSR.isOneCell() &&
       tSR.getStartColumnIndex() == tSR.getEndColumnIndex() &&
       tSR.getStartRowIndex()    == tSR.getEndRowIndex() ) {
      // When transposing, tempSR holds the target stretched with width and height swapped, for the
      // overlap test below. Example: a target at column 3, row 5 and a clip 2 wide and 4 high give
      // columns 3 to 6 and rows 5 to 6 in tempSR. tSR gets columns 3 to 4 and rows 5 to 8.
      if(isTranspose) {
        tempSR = tSR.getClone();
        tempSR.setEndColumnIndex(tSR.getStartColumnIndex() + clipSR.getHeight() - 1) ;
        tempSR.setEndRowIndex(tSR.getStartRowIndex() + clipSR.getWidth() - 1 );
      }
      tSR.setEndColumnIndex(tSR.getStartColumnIndex() + clipSR.getWidth() - 1) ;
      tSR.setEndRowIndex(tSR.getStartRowIndex() + clipSR.getHeight() - 1 );

    }
    // Cutting a range onto itself changes nothing: the clip is dropped and the work area
    // repainted.
    if(clipSR.isSame(tSR) && isCut) {
      ClipSelection.clear();
      garnoriaApp.workView.view.sheetPanel.workArea.repaint(
        (byte)1);
      return;
    }

    // A transposed paste on the clip's own sheet is refused with message 30 when getRelateType
    // returns anything above -1 for the clip and the transposed target.
    if(isTranspose && clipSR.getSheet().equals(tSR.getSheet())) {
      if(tempSR == null) tempSR = tSR.getClone();
      if(clipSR.getRelateType(tempSR) > -1) {
        Message.show(30);
        return;
      }
    }
    // swCell is built even when nothing is recorded for undo, because the second pass reads the
    // source formats, merges and validation from it.
    swCell = new WrapCell();
    int sheetsNum = targetSheets.getSize(); {

      // Falls back to the selected sheets when no copy, cut or drag has set sourceSheets.
      if(sourceSheets == null)  sourceSheets = GarnoRia.getSelectedSheets();
      int snum = sourceSheets.getSize();

      Paste paste = new Paste(GarnoRia.getWorkBook());
      SelectedRange sourceSR = sourceSelection.getSelectedRange(0);
      // check every sheet before anything is changed
      for (int i = 0; i < sheetsNum; i++) {
        // With more than one source sheet, target i reads source i; with one source sheet, every
        // target reads that sheet.
        Sheet sourceSheet = sourceSheets.getSheet((snum > 1) ? i : 0);
        Sheet targetSheet = targetSheets.getSheet(i);
        sourceSelection.setSheet(sourceSheet);
        sourceSR.setSheet(sourceSheet);
        paste.setInfo(sourceSheet,sourceSelection,targetSheet);
        finalSelection = paste.makeFinalSelection(isTranspose);
        if(!isEditableArrayFormula(sourceSelection, false, true))
          return;
        // For a cut whose final area intersects the source, the array-formula and lock checks on
        // the final area are skipped; the source was already checked.
        if(!isCut || sourceSelection.intersectSelectedRange(finalSelection.getSelectedRange(0)) == null) {
          if(!isEditableArrayFormula(finalSelection, false, true))
            return;
          if(!hasProtectedRange(finalSelection)) {
            Message.show(77);
            return;
          }
        }
      }
      // A user cut needs as many target sheets as source sheets. isValidPaste then compares clip
      // and destination, and errorTest can refuse a merge conflict or ask before overwriting
      // values.
      if(isActionEntry){
        if(isCut) {
          int sourceSheetSize = sourceSheets.getSize();
          int targetSheetSize = targetSheets.getSize();

          if(sourceSheetSize != targetSheetSize) {
            Message.show(13);
            return;
          }
        }

        if(!isValidPaste(isTranspose)){
          Message.show(13);
          return;
        }

        if(errorTest(clipSR, tSR, isCut, isMouseMode)) {
          return;
        }

        wwParts = new WrapWidthParts();
        whParts = new WrapWidthParts();
        cwValue = new WrapValue();
        twCell = new WrapCell();
        // Read before the paste, so the undo action records whether this was the first paste from
        // the clip.
        isFirstPaste = GarnoRia.getWorkBook().isFirstPaste;
      }
      for (int i = 0; i < sheetsNum; i++) {
        Sheet sourceSheet = sourceSheets.getSheet((snum > 1) ? i : 0);
        Sheet targetSheet = targetSheets.getSheet(i);
        sourceSelection.setSheet(sourceSheet);
        sourceSR.setSheet(sourceSheet);
        if(isCut) {
          // For a cut, the gap between the flat indexes of the source and target start cells moves
          // the format, merge and validation parts; see getPartIndexDistance.
          partIndexDistance = getPartIndexDistance(sourceSR, tSR); //get the differencial number between
                                                                   //source start Position and target start position.
        }
        paste.setInfo(sourceSheet,sourceSelection,targetSheet);
        // Reads this sheet's source state into swCell; the calls below use entry i of its format,
        // merge and validation lists.
        swCell.getWrapCell(paste);
        finalSelection = paste.makeFinalSelection(isTranspose);

        // The target's current column, row and the index of tSR in its selection are saved before
        // setCurrentSelection and handed to paste.setSelection at the end of the sheet. indexOf
        // gives -1 when tSR is not in the selection, and Math.max turns that into 0.
        int cci = targetSheet.columns.currentIndex;
        int cri = targetSheet.rows.currentIndex;
        int csri = Math.max(targetSheet.currentSelection.indexOf(tSR), 0);
        // A final selection built on another sheet is cloned onto this target sheet before it
        // becomes that sheet's current selection.
        if( ! targetSheet.equals(finalSelection.sheet)) finalSelection = finalSelection.getClone(targetSheet);
        finalSelection.setCurrentSelectedRange(finalSelection.getSelectedRange(0));
        targetSheet.setCurrentSelection(finalSelection);

        // The target is captured for undo after the selection is set but before anything is
        // written.
        if(isActionEntry) twCell.getWrapCell(targetSheet, finalSelection);
        // With blank skipping, the list is not rebuilt, and pasteEmptyCell is not called further
        // down.
        if(!isJumpBlank) targetCellList = new CellCollector(targetSheet, finalSelection.getCellList(false));

        if(isCut) {
          // A cut moves format, merge and validation parts by partIndexDistance, then passes the
          // paste to swCell.setSourceCell; the cells in paste.calcCells join cwValue for undo.
          paste.pasteCut(swCell.wFPs.getFormatParts(i), partIndexDistance);
          paste.pasteCutMerge(swCell.wFPs.getMergeList(i), partIndexDistance);
          paste.pasteCutValidate(swCell.wFPs.getValidateParts(i), partIndexDistance);
          swCell.setSourceCell(paste);
          if(isActionEntry)
            cwValue.addCells(paste.calcCells);
        }
        else{
          tempSR = targetSheet.getCurrentSelectedRange();
          // A plain paste (type 0) becomes type 4 when the source and target ranges both report
          // isOneCell but the target spans more than one column or row. Any other target restores
          // the caller's type. The type left by the last sheet is the one given to the undo
          // action.
          if(sourceSR.isOneCell() && tempSR.isOneCell() &&
             !(tempSR.getStartColumnIndex() == tempSR.getEndColumnIndex() && tempSR.getStartRowIndex() == tempSR.getEndRowIndex())) {
            if(pasteType == 0)
              pasteType = 4;
          }
          else pasteType = backupPasteType;

          // Type 7 copies column widths only, with the old widths wrapped for undo. No cell values
          // or formats are written and no empty cells are cleared.
          if(pasteType == 7) {
            if(isActionEntry) {
              wwParts.addWrapWidthParts(new WidthParts(targetSheet,finalSelection.getClone(targetSheet)));
            }

            paste.pasteColumnWidth();
          }
          else {
            // Merges are copied for types 6 and 0, and validation for types 3 and 0. Formats and
            // values go through pasteCopy for every type other than 7.
            if(pasteType == 6 || pasteType == 0)
              paste.pasteCopy(swCell.wFPs.getMergeList(i), isTranspose, pasteType);

            paste.pasteCopy(swCell.wFPs.getFormatParts(i), pasteType, calcType, isJumpBlank, isTranspose);

            if(pasteType == 3 || pasteType == 0)
              paste.pasteCopy(swCell.wFPs.getValidateParts(i), isTranspose);
            // Header sizes are pasted only for clip ranges of type 4, 2 or 1; auto row height is
            // applied on every copy.
            byte srType = clipSR.getType();
            if(srType == 4 ||
              srType == 2 ||
              srType == 1
              ) {

                paste.pasteHeaderSize(clipSR, srType);
            }
            paste.pasteAutoHeight(clipSR, clipSR.getType());
          }
        }
        // Target cells that received nothing are cleared, except with blank skipping and for types
        // 7 and 6.
        if(!isJumpBlank && pasteType != 7 && pasteType != 6)
          pasteEmptyCell();
        paste.setSelection(targetSheet, finalSelection, cci, cri, csri);

      }
      if (isActionEntry) {
        // One action covers all sheets. It gets the final selection of the last sheet, and for a
        // cut also paste.names.
        ActionPaste action = new ActionPaste(twCell, swCell, cwValue, wwParts, whParts, finalSelection);
        action.setType(pasteType, calcType, isJumpBlank, isTranspose, isFirstPaste, isMouseMode);
        if(isCut) action.setNames(paste.names);
        Actions.addAction(action);
      }
      // A cut clip is used up; a copy clip is restored from the clone taken at the start and stays
      // available for another paste.
      if(isCut)
        ClipSelection.clear();
      else
        ClipSelection.setSelection(backupClipSelection);
      // Refreshes the formula bar text from the new current cell.
      garnoriaApp.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
    }
  }

  /**
   * Same two-pass paste as the seven-argument paste, for a clip read from another application. The
   * paste is never a cut, and sourceSheets becomes a one-sheet list holding the clip's own sheet.
   * The source is also checked for locked cells, and values go through pasteCopyFromOtherApp. No
   * header sizes are pasted, the undo action gets no height wrapper, and there is no same-range or
   * transposed-overlap test.
   */
  public static void pasteFromOtherApp(Sheets targetSheets, byte pasteType, byte calcType, boolean isJumpBlank, boolean isTranspose, boolean isActionEntry, boolean isMouseMode) {

    Selection sourceSelection = ClipSelection.getSelection();
    Selection targetSelection = GarnoRia.getCurrentSheet().getCurrentSelection();
    Selection finalSelection = null;

    if(sourceSelection == null) {
      return;
    }
    Selection backupClipSelection = sourceSelection.getClone();

    // Wrap(Target and Source) Cell, FormatParts, CalcCellList Object for Undo & Redo

    WrapCell twCell = null;  // < Target WrapCell
    WrapCell swCell = null;  // < Source WrapCell
    WrapValue cwValue = null;
    WrapWidthParts wwParts = null;
    Names names = null;
    boolean isFirstPaste = false;
    int partIndexDistance = 0;

    SelectedRange clipSR = sourceSelection.getSelectedRange(0);
    SelectedRange tempSR = null;
    SelectedRange tSR = targetSelection.getSelectedRange(0).getClone();

    boolean isCut = false;
    byte backupPasteType = pasteType;

    // a single target cell is stretched to the size of the clip range
    if(tSR.isOneCell() &&
       tSR.getStartColumnIndex() == tSR.getEndColumnIndex() &&
       tSR.getStartRowIndex()    == tSR.getEndRowIndex() ) {
      if(isTranspose) {
        tempSR = tSR.getClone();
        tempSR.setEndColumnIndex(tSR.getStartColumnIndex() + clipSR.getHeight() - 1) ;
        tempSR.setEndRowIndex(tSR.getStartRowIndex() + clipSR.getWidth() - 1 );
      }
      tSR.setEndColumnIndex(tSR.getStartColumnIndex() + clipSR.getWidth() - 1) ;
      tSR.setEndRowIndex(tSR.getStartRowIndex() + clipSR.getHeight() - 1 );

    }

    swCell = new WrapCell();
    int sheetsNum = targetSheets.getSize(); {

      // Replaces any sheets left by an earlier copy or cut, so a later internal paste of the
      // restored clip also reads this sheet as its source.
      sourceSheets = new Sheets();
      sourceSheets.addSheet(sourceSelection.getSheet()); // only one source sheet is used
      int snum = sourceSheets.getSize();

      Paste paste = new Paste(GarnoRia.getWorkBook());
      SelectedRange sourceSR = sourceSelection.getSelectedRange(0);
      // check every sheet before anything is changed
      for (int i = 0; i < sheetsNum; i++) {
        Sheet sourceSheet = sourceSheets.getSheet((snum > 1) ? i : 0);
        Sheet targetSheet = targetSheets.getSheet(i);
        sourceSelection.setSheet(sourceSheet);
        sourceSR.setSheet(sourceSheet);
        paste.setInfo(sourceSheet,sourceSelection,targetSheet);
        finalSelection = paste.makeFinalSelection(isTranspose);
        if(!isEditableArrayFormula(sourceSelection, false, true))
          return;
        // Unlike the internal paste, the source must also be free of locked cells on a protected
        // sheet.
        if(!hasProtectedRange(sourceSelection)) {
          Message.show(77);
          return;
        }
        // isCut is always false here, so the checks on the final area always run.
        if(!isCut || sourceSelection.intersectSelectedRange(finalSelection.getSelectedRange(0)) == null) {
          if(!isEditableArrayFormula(finalSelection, false, true))
            return;
          if(!hasProtectedRange(finalSelection)) {
            Message.show(77);
            return;
          }
        }
      }
      if(isActionEntry){
        if(!isValidPaste(isTranspose)){
          Message.show(13);
          return;
        }

        if(errorTest(clipSR, tSR, isCut, isMouseMode)) {
          return;
        }

        wwParts = new WrapWidthParts();
        cwValue = new WrapValue();
        twCell = new WrapCell();
        isFirstPaste = GarnoRia.getWorkBook().isFirstPaste;
      }
      for (int i = 0; i < sheetsNum; i++) {
        Sheet sourceSheet = sourceSheets.getSheet((snum > 1) ? i : 0);
        Sheet targetSheet = targetSheets.getSheet(i);
        sourceSelection.setSheet(sourceSheet);
        sourceSR.setSheet(sourceSheet);
        paste.setInfo(sourceSheet,sourceSelection,targetSheet);
        swCell.getWrapCell(paste);
        finalSelection = paste.makeFinalSelection(isTranspose);

        int cci = targetSheet.columns.currentIndex;
        int cri = targetSheet.rows.currentIndex;
        int csri = Math.max(targetSheet.currentSelection.indexOf(tSR), 0);
        if( ! targetSheet.equals(finalSelection.sheet)) finalSelection = finalSelection.getClone(targetSheet);
        finalSelection.setCurrentSelectedRange(finalSelection.getSelectedRange(0));
        targetSheet.setCurrentSelection(finalSelection);

        if(isActionEntry) twCell.getWrapCell(targetSheet, finalSelection);
        if(!isJumpBlank) targetCellList = new CellCollector(targetSheet, finalSelection.getCellList(false));

        tempSR = targetSheet.getCurrentSelectedRange();
        if(sourceSR.isOneCell() && tempSR.isOneCell() &&
           !(tempSR.getStartColumnIndex() == tempSR.getEndColumnIndex() && tempSR.getStartRowIndex() == tempSR.getEndRowIndex())) {
          if(pasteType == 0)
            pasteType = 4;
        }
        else pasteType = backupPasteType;

        if(pasteType == 7) {
          if(isActionEntry) {
            wwParts.addWrapWidthParts(new WidthParts(targetSheet, finalSelection.getClone(targetSheet)));
          }

          paste.pasteColumnWidth();
        }
        else {
          if(pasteType == 6 || pasteType == 0)
            paste.pasteCopy(swCell.wFPs.getMergeList(i), isTranspose, pasteType);

          paste.pasteCopyFromOtherApp(swCell.wFPs.getFormatParts(i), pasteType, calcType, isJumpBlank, isTranspose);

          if(pasteType == 3 || pasteType == 0)
            paste.pasteCopy(swCell.wFPs.getValidateParts(i), isTranspose);
          paste.pasteAutoHeight(clipSR, clipSR.getType());
        }

        if(!isJumpBlank && pasteType != 7 && pasteType != 6)
          pasteEmptyCell();
        paste.setSelection(targetSheet, finalSelection, cci, cri, csri);

      }
      if (isActionEntry) {
        ActionPaste action = new ActionPaste(twCell, swCell, cwValue, wwParts, null, finalSelection);
        action.setType(pasteType, calcType, isJumpBlank, isTranspose, isFirstPaste, isMouseMode);
        if(isCut) action.setNames(paste.names);
        Actions.addAction(action);
      }
      // The clip is always restored from the clone, since this path never cuts.
      ClipSelection.setSelection(backupClipSelection);
      garnoriaApp.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
    }
  }

  /**
   * Type 8 goes to the link paste. Every other choice becomes a full paste into the selected
   * sheets with the dialog's calc type, blank skipping and transpose, recorded for undo. A
   * cancelled dialog does nothing.
   */
  public static void editPasteSpecial() {
    DialogPasteSpecial dlg = (DialogPasteSpecial) GarnoRiaDialogs.showDialog("DialogPasteSpecial", null);
    if (dlg.isOk) {
      byte pasteType = dlg.getPasteType();
      byte calcType = dlg.getCalcType();
      if(pasteType == 8)
        paste(pasteType,true);
      else
        paste(
            GarnoRia.getSelectedSheets(),
            pasteType,
            calcType,
            dlg.isJumpBlank(),
            dlg.isTranspose(),
            true,
            false );
    }
  }

  /**
   * Fills within the current selection on all selected sheets, using direction code 12 here, 15 in
   * fillRight, 14 in fillLeft and 13 in fillDown. A circular reference shows message 14; any other
   * exception ends the command with no message.
   */
  public static void fillUp(){
    try{
      FillProcess.fillDirection(GarnoRia.getSelectedSheets(),
                                GarnoRia.getCurrentSheet().currentSelection,
                                (byte)12,
                                true);
    }
    catch(CircularReferenceException evt){
      Message.show(14);
    }
    catch(Exception e){}
  }

  public static void fillRight(){
    try{
      FillProcess.fillDirection(GarnoRia.getSelectedSheets(),
                                GarnoRia.getCurrentSheet().currentSelection,
                                (byte)15,
                                true);
    }
    catch(CircularReferenceException evt){
      Message.show(14);
    }
    catch(Exception e){}
  }

  public static void fillLeft(){
    try{
      FillProcess.fillDirection(GarnoRia.getSelectedSheets(),
                                GarnoRia.getCurrentSheet().currentSelection,
                                (byte)14,
                                true);
    }
    catch(CircularReferenceException evt){
      Message.show(14);
    }
    catch(Exception e){}
  }

  /**
   * Unlike the other fill commands, this one drops the clip first and takes the selected sheets
   * from the workbook.
   */
  public static void fillDown(){
    ClipSelection.clear();
    try{
      FillProcess.fillDirection(GarnoRia.getWorkBook().getSelectedSheets(),
                               GarnoRia.getCurrentSheet().currentSelection,
                               (byte)13,
                               true);
    }
    catch(CircularReferenceException evt){
      Message.show(14);
    }
    catch(Exception e){}
  }

  /**
   * Clear codes used in this class: clearAll passes 0, clearContents 1, clearFormat 2 and
   * clearComments 3. After clearing all or contents, the formula bar is resynced to the current
   * cell.
   */
  public static void clearAll(){
    ClearProcess.clear(GarnoRia.getSelectedSheets(),
                       GarnoRia.getCurrentSheet().currentSelection,
                       (byte)0,
                       true);
    WorkArea wa = garnoriaApp.workView.view.sheetPanel.workArea;
    wa.expressionEditors.syncIFEText(
        wa.getCurrentColumnIndex(), wa.getCurrentRowIndex());
  }

  public static void clearFormat(){
    ClearProcess.clear(GarnoRia.getWorkBook().getSelectedSheets(),
                       GarnoRia.getCurrentSheet().currentSelection,
                       (byte)2,
                       true);
  }

  public static void clearComments() {
    Selection selection = GarnoRia.getCurrentSheet().currentSelection;

    ClearProcess.clear(GarnoRia.getWorkBook().getSelectedSheets(),
                       selection,
                       (byte)3,
                       true);

    // The bounding box of all selected ranges is marked for repaint with update type 12 before the
    // work area repaints.
    int sci = selection.getMinColumnIndex();
    int sri = selection.getMinRowIndex();
    int eci = selection.getMaxColumnIndex();
    int eri = selection.getMaxRowIndex();
    RepaintInfo.setUpdateInfo((byte)12, sci, sri, eci, eri);
    garnoriaApp.workView.view.sheetPanel.workArea.repaint();
  }


  /**
   * Returns true only when no drawing object is selected, so delete() then clears cell contents
   * instead. A lone selected chart whose selected element is not the chart itself loses just that
   * element. Otherwise the selected objects are deleted when isEditable is false, and the name box
   * goes back to the current cell address.
   */
  public static boolean deleteTobjects(){
    SelectedTObjects sto = getTObjects().getTObjectList().getSelectedTObjects();
    if(sto.size() > 0){
      if(sto.size() == 1 && TObjects.isTChart(sto.firstTObject()))
        if(!(Chart.getSelectedChartElement() instanceof Chart)){
          ChartProcessor.deleteChartElement();
          return false;
        }
      if(!getTObjects().isEditable()){
        getTObjects().deleteSelectedTObjects();
      }
      GarnoRiaUIManager.setReadyMode();
      garnoriaApp.workView.formulaBar.setNameBox(GarnoRia.getCurrentSheet().getCurrentAddress());
      return false;
    }
    return true;
  }

  public static void clearContents(){
    ClearProcess.clear(GarnoRia.getSelectedSheets(),
                       GarnoRia.getCurrentSheet().currentSelection,
                       (byte)1,
                       true);
    WorkArea wa = garnoriaApp.workView.view.sheetPanel.workArea;
    wa.expressionEditors.syncIFEText(
        wa.getCurrentColumnIndex(), wa.getCurrentRowIndex());
  }


  /**
   * Picks the delete type from the selection's getInsDelType: 0 and 3 ask in the delete dialog, 1
   * gives type 3 and 2 gives type 2, while -2 and -1 show messages 17 and 16. Type 4 deletes the
   * current sheet tab and returns. A chosen type drops the clip and deletes across all selected
   * sheets, recorded for undo.
   */
  public static void deleteCells(){
    byte deleteType = -1;

    byte type = GarnoRia.getCurrentSheet().currentSelection.getInsDelType();

    switch(type){
      case 0 :
      case 3 :
        GarnoRiaDialogs.showDialog("DialogDelete", null);
        DialogDelete dlg = (DialogDelete) GarnoRiaDialogs.getDialog("DialogDelete");
        if (dlg.isOk) {
          deleteType = dlg.getDeleteType();
        }
        break;
      case 1 :
        deleteType = 3;
        break;
      case 2 :
        deleteType = 2;
        break;
      case -2 :
        Message.show(17);
        break;
      case -1 :
        Message.show(16);
        break;
      case 4 :
        deleteType = 3;
        garnoriaApp.workView.view.sheetTabsPanel.getTabsPanel().deleteTab();
        return ;
    }
    if(deleteType != -1){
      ClipSelection.clear();
      delete(deleteType,
            GarnoRia.getSelectedSheets(),
            GarnoRia.getCurrentSheet().currentSelection,
            true,
            false,
            true);
    }
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
  }

  public static void deleteSheet() {
      garnoriaApp.workView.view.sheetTabsPanel.getTabsPanel().deleteTab();
  }

  public static void moveOrCopySheet() {
      SheetTabsPanel tabsPanel = GarnoRia.getGarnoRia().workView.view.sheetTabsPanel;

      tabsPanel.moveOrCopy_actionPerformed(null);
  }

  /** Shows the 'Go To' dialog. */
  public static void editGoto(){
    DialogGoto dlg = (DialogGoto) GarnoRiaDialogs.showDialog("DialogGoto", new Object[]{GarnoRia.frame});
  }

  /**
   * Menu label and standard toolbar button change together, then the UI settings are applied
   * again.
   */
  public static void setUndo(boolean isActive, String str){
    garnoriaApp.garnoriaMenu.setUndo(isActive, str);
    garnoriaApp.tUIManager.tUIProperties.getToolBarStandardProperties().setUndo(isActive);
    GarnoRiaUIManager.afterUISetting();
  }
  public static void setRedo(boolean isActive, String str){
    garnoriaApp.garnoriaMenu.setRedo(isActive, str);
    garnoriaApp.tUIManager.tUIProperties.getToolBarStandardProperties().setRedo(isActive);
    GarnoRiaUIManager.afterUISetting();
  }
  /**
   * Repeat shares the redo slot: the menu's redo item gets the label and state, while the toolbar
   * redo button is always disabled.
   */
  public static void setRepeat(boolean isActive, String str){
    garnoriaApp.garnoriaMenu.setRedo(isActive, str);
    garnoriaApp.tUIManager.tUIProperties.getToolBarStandardProperties().setRedo(false);
    GarnoRiaUIManager.afterUISetting();
  }

  public static void setAutoSum(boolean isActionEntry){
    AutoSum.run(isActionEntry);
  }

  public static void afterEditor(){
    garnoriaApp.workView.view.sheetPanel.workArea.repaint((byte)1);
    // The formula bar shows the current cell as the command left it; a chart sheet has none.
    if (!GarnoRia.getCurrentSheet().isChartSheet())
      garnoriaApp.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
  }

  /**
   * Applies a name typed into the name box, to a drawing object or as a cell name.
   */
  public static String setPointNameBox(String name){
    String str = null;
    if(garnoriaApp.workView.view.sheetPanel.workArea.tObjects.setTObjectName(name)){
      garnoriaApp.workView.view.sheetPanel.workArea.requestFocus();
      garnoriaApp.workView.view.sheetPanel.workArea.repaint((byte)1);
      return name;
    }
    GarnoRia.getWorkBook().names.setName(name.trim());
    garnoriaApp.workView.view.sheetPanel.workArea.requestFocus();
    garnoriaApp.workView.view.sheetPanel.workArea.repaint((byte)1);
    str = GarnoRia.getWorkBook().currentSheet.getCurrentAddress();
    return str;
  }

  /**
   * cancelEdit passes false and enterEdit passes true to stopCellEditing; both then give focus
   * back to the work area.
   */
  public static void cancelEdit(){
    ExpressionEditors editor = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;
    editor.stopCellEditing(false);
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  public static void enterEdit(){
    ExpressionEditors editor = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;
    editor.stopCellEditing(true);
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  /**
   * Starts editing the current cell and feeds the editor an equals-sign keystroke, so it opens
   * with a formula begun.
   */
  public static void editFormula(){
    int ci = GarnoRia.getCurrentSheet().getCurrentColumnIndex();
    int ri = GarnoRia.getCurrentSheet().getCurrentRowIndex();
    ExpressionEditors editor = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;
    editor.startCellEditing(ci, ri, false, (byte)2);
    editor.keyProcess(0, KeyEvent.VK_EQUALS, '=');
  }

  /**
   * Adds the names usable on the current sheet to the combo box.
   */
  public static void getNames(JComboBox nameCombo){
    Sheet currentSheet = GarnoRia.getCurrentSheet();
    Iterator iter = GarnoRia.getWorkBook().names.iterator();
    while(iter.hasNext()){
      Name name = (Name)iter.next();
      // A sheet-level name is listed only on its own sheet. A workbook-level name is listed only
      // when isPureRefer and isValid hold and isFoundSLN returns false for that name on the
      // current sheet.
      if (name.getSheet() != null){
        if(Sheet.isSameSheet(name.getSheet(), currentSheet))
          nameCombo.addItem(name);
      }
      else if (name.isPureRefer && name.isValid && !GarnoRia.getWorkBook().names.isFoundSLN(name.getName(), currentSheet)) nameCombo.addItem(name);
    }
  }

  /**
   * Selects the area of the given name.
   */
  public static void changeNameArea(Name name){
    if(name == null) return;
    GarnoRia.getWorkBook().names.setName(name.getName());
    garnoriaApp.workView.view.sheetPanel.workArea.requestFocus();
    garnoriaApp.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();
    garnoriaApp.workView.view.sheetPanel.workArea.repaint((byte)1);
  }

  /**
   * Flattens each start cell to (column - 1) * 65536 + (row - 1), column by column with 65536 rows
   * each, and returns target minus source. Example: source at column 2, row 3 gives 65538; target
   * at column 4, row 1 gives 196608; the distance is 131070.
   */
  private static int getPartIndexDistance(SelectedRange ssr, SelectedRange tsr) {
    int ssfi = (ssr.getStartColumnIndex() - 1) * 65536 + (ssr.getStartRowIndex() - 1);
    int tsfi = (tsr.getStartColumnIndex() - 1) * 65536 + (tsr.getStartRowIndex() - 1);
    return tsfi - ssfi;
  }

  /**
   * Clears every cell still in targetCellList, so a paste must have filled the list first.
   */
  public static void pasteEmptyCell(){
    for(int i = 0; i < targetCellList.size(); i++){
      targetCellList.getCell(i).clearCell(true);
    }
  }

  /**
   * Checks the clip against the current sheet's selection. A cut needs only isValidCutDest. A copy
   * needs isValidCopyDest and, through isValidIntersect, no overlap with the clip on its own
   * sheet.
   */
  public static boolean isValidPaste(boolean isTranspose){
    Selection clipSelection = ClipSelection.getSelection();
    Sheet destSheet = GarnoRia.getCurrentSheet();
    if(clipSelection.getType() == 6){
      if(!destSheet.currentSelection.isValidCutDest(clipSelection))
        return false;
    }
    else{
      if(!destSheet.currentSelection.isValidCopyDest(clipSelection, isTranspose))
        return false;
      if(!isValidIntersect(destSheet, clipSelection))
        return false;
    }
    return true;
  }

  public static boolean isValidIntersect(Sheet destSheet, Selection clipSelection){
    if(!clipSelection.sheet.equals(destSheet))
      return true;
    // One range on each side is accepted without the overlap test, as is a clip on another sheet.
    if((clipSelection.size() == 1) && (destSheet.currentSelection.size() == 1))
      return true;

    Selection tempSelection = clipSelection.getClone();
    SelectedRange unionSR = tempSelection.unionSelectedRange();

    // width and height hold end indices, not sizes. A clip 3 wide pasted from current column 5
    // ends at column 7, and one 4 high from row 10 ends at row 13. The rectangle of the clip's
    // union range must not intersect this paste area.
    int width = clipSelection.getWidth() + destSheet.columns.currentIndex - 1;
    int height = clipSelection.getHeight() + destSheet.rows.currentIndex - 1;
    SelectedRange pasteSR = unionSR.getClone();
    pasteSR.setRange(destSheet.columns.currentIndex, destSheet.rows.currentIndex, width, height);

    Rectangle rect = unionSR.getRectangle().intersection(pasteSR.getRectangle());
    if(!rect.isEmpty())
      return false;
    return true;
  }

  /**
   * Returns true for any cut clip. With one range on each side, equal range text gives false and
   * overlapping ranges give true; every other case gives false.
   */
  public static boolean isClipNull(Selection finalSelection){
    if(ClipSelection.getSelection().getType() == 6)
      return true;
    if((ClipSelection.getSelection().size() == 1) && (finalSelection.size() == 1) ){
      if(ClipSelection.getSelection().getSelectedRange(0).toString().equals(finalSelection.getSelectedRange(0).toString()))
        return false;
      else{
        if(ClipSelection.getSelection().getSelectedRange(0).isIntersect(finalSelection.getSelectedRange(0)))
          return true;
      }
    }
    return false;
  }


  /**
   * Inserts on all selected sheets at the current selection, then afterEditor repaints and resyncs
   * the formula bar.
   */
  public static void editInsert(byte insertType, boolean isActionEntry, boolean isDescend){
    editInsert(insertType, GarnoRia.getWorkBook().getSelectedSheets(), GarnoRia.getWorkBook().currentSheet.getCurrentSelection(), isActionEntry, isDescend);
    afterEditor();
  }

  /**
   * Types 0 and 3 call setPart(true), types 1 and 2 setPart(false).
   */
  public static CountParts getCountParts(byte insertType, Sheet sheet, Selection selection){
    CountParts countParts = new CountParts();
    switch(insertType){
      case 0 :
      case 3 :
        countParts.setPart(true);
        break;
      case 1 :
      case 2 :
        countParts.setPart(false);
        break;
    }
    // Ranges are cloned only when widened to whole columns (type 3) or whole rows (type 2). For
    // types 0 and 1, setSheet acts on the selection's own ranges.
    for(int i = 0; i < selection.size(); i++){
        SelectedRange sr = selection.getSelectedRange(i);
    if(insertType == 3) {
          sr = sr.getClone();
          sr.setEntireColumn();
    }
    else if(insertType == 2) {
          sr = sr.getClone();
          sr.setEntireRow();
    }
        sr.setSheet(sheet);
        countParts.addPartList(sr);
    }
    countParts.samePartLink();
    return countParts;
  }


  /**
   * Inserts rows (type 2) on one sheet after the array-formula and isValidInsert checks; this
   * method creates no undo action.
   */
  public static void subtotalInsert(Sheet sheet, Selection selection){
    byte insertType = 2;
    if(!isEditableArrayFormula(true, insertType, sheet.getCurrentSelection(), false, true))return;
    Insert insert = new Insert(GarnoRia.getWorkBook(), insertType, true);
    Selection cbSelection = null;

    CountParts countParts = getCountParts(insertType, sheet, selection);
    int searchTime = countParts.getSearchTime();


    insert.setSheet(sheet);
    insert.setCountParts(countParts,searchTime);
    if(!insert.isValidInsert()){
      Message.show(15);
      return;
    }
    sheet.traceLines.init();
    insert.setSheet(sheet);
    insert.doSubTotalAction();
  }

  /**
   * Insert step of insert-paste. It does the same work as the void editInsert, but Insert always
   * gets true and the undo action goes into actionInsertPaste instead of Actions. A false result
   * tells insertPaste to stop. A sheet that fails the later array-formula, column or doAction
   * checks stops the loop there, and later sheets are left untouched.
   */
  public static boolean editInsert(byte insertType, Sheets sheets, Selection selection, boolean isActionEntry, ActionInsertPaste actionInsertPaste){
    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
      if(!isEditableArrayFormula(true, insertType, sheet.getCurrentSelection(), false, true))return false;
    }

    ActionInsert action = null;             // for undo & redo
    Insert insert = new Insert(GarnoRia.getWorkBook(), insertType, true);
    Selection cbSelection = null;

    WrapFormatParts bwFPS = new WrapFormatParts();

    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
      // getCountParts points the given selection's ranges at each sheet in turn before
      // isValidInsert reads them.
      CountParts countParts = getCountParts(insertType, sheet, selection);
      int searchTime = countParts.getSearchTime();
      insert.setSheet(sheet);
      insert.setCountParts(countParts,searchTime);
      if(!insert.isValidInsert()){
        Message.show(15);
        return false;
      }
    }
    if(isActionEntry)
      action = new ActionInsert(insertType);
    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
      sheet.traceLines.init();
      // Type 0 wraps formats from the selection to column 256 and type 1 to row 65536, and this
      // widened area is checked for array formulas again.
      if(insertType == 0){
          Selection tempSelection = sheet.currentSelection.getClone();
          extendToEndPos(tempSelection, true);
          if(!isEditableArrayFormula(true, insertType, tempSelection, false, true)) return false;
          bwFPS.addWrapInfo(sheet, tempSelection);
      }
      else{
          if(insertType == 1){
              Selection tempSelection = sheet.currentSelection.getClone();
              extendToEndPos(tempSelection, false);
              if(!isEditableArrayFormula(true, insertType, tempSelection, false, true)) return false;
              bwFPS.addWrapInfo(sheet, tempSelection);
          }
          else{
              // Type 3 also needs isPossibleEditColumn on the sheet's selection; message 88 stops
              // the insert otherwise.
              if(insertType == 3){
                  Selection tempSelection = sheet.currentSelection.getClone();
              if(!sheet.isPossibleEditColumn(tempSelection)) {
                  Message.show(88);
                    return false;
                }
              }
            }
        }

      insert.setSheet(sheet);
      if(!insert.doAction(insertType))return false;
      // Outlines are resized after column inserts (type 3) and row inserts (type 2).
      if(insertType == 3){
          Outline.reSizeOutLine(sheet, false, true);
      }
      if(insertType == 2){
          Outline.reSizeOutLine(sheet, false, false);
      }
      }  //end of for i
    if(isActionEntry){
        action.setWrapFPS(bwFPS);
        actionInsertPaste.setActionInsert(action);
        RepaintInfo.setUpdateInfo((byte)1);
    }

    return true;
  }


  /**
   * Paste step of insert-paste: the seven-argument paste fixed to no transpose and no blank
   * skipping. The target cell list is therefore always rebuilt, and leftover cells are cleared
   * unless the type is 7 or 6. The source is also checked for locked cells, and no header sizes or
   * auto height are pasted. The undo action goes into actionInsertPaste, and every early stop
   * returns false so insertPaste can undo the insert.
   */
  public static boolean editPaste(Sheets targetSheets, byte pasteType, byte calcType, boolean isActionEntry, ActionInsertPaste actionInsertPaste){
    Selection sourceSelection = ClipSelection.getSelection();
    Selection targetSelection = GarnoRia.getCurrentSheet().getCurrentSelection();
    Selection finalSelection = null;

    Selection backupClipSelection = sourceSelection.getClone();

    WrapCell twCell = null;  // < Target WrapCell
    WrapCell swCell = null;  // < Source WrapCell
    WrapValue cwValue = null;
    WrapWidthParts wwParts = null;

    Names names = null;
    boolean isFirstPaste = false;
    int partIndexDistance = 0;

    SelectedRange clipSR = sourceSelection.getSelectedRange(0);
    SelectedRange tempSR = null;
    SelectedRange tSR = targetSelection.getSelectedRange(0).getClone();
    boolean isCut = (sourceSelection.type == 6 ? true : false);
    byte backupPasteType = pasteType;

    // a single target cell is stretched to the size of the clip range
    if(tSR.isOneCell() &&
       tSR.getStartColumnIndex() == tSR.getEndColumnIndex() &&
       tSR.getStartRowIndex()    == tSR.getEndRowIndex() ) {
          tSR.setEndColumnIndex(tSR.getStartColumnIndex() + clipSR.getWidth() - 1) ;
          tSR.setEndRowIndex(tSR.getStartRowIndex() + clipSR.getHeight() - 1 );
    }
    if(clipSR.isSame(tSR) && isCut) {
          ClipSelection.clear();
          garnoriaApp.workView.view.sheetPanel.workArea.repaint(
          (byte)1);
          return false;
        }
    swCell = new WrapCell();
    int sheetsNum = targetSheets.getSize();

    if(sourceSheets == null) sourceSheets = GarnoRia.getSelectedSheets();
    int snum = sourceSheets.getSize();

    Paste paste = new Paste(GarnoRia.getWorkBook());
    SelectedRange sourceSR = sourceSelection.getSelectedRange(0);
    // check every sheet before anything is changed
    for (int i = 0; i < sheetsNum; i++) {
      Sheet sourceSheet = sourceSheets.getSheet((snum > 1) ? i : 0);
      Sheet targetSheet = targetSheets.getSheet(i);
      sourceSelection.setSheet(sourceSheet);
      sourceSR.setSheet(sourceSheet);
      paste.setInfo(sourceSheet,sourceSelection,targetSheet);
      finalSelection = paste.makeFinalSelection(false);
      if(!isEditableArrayFormula(sourceSelection, false, true))
        return false;
      if(!hasProtectedRange(sourceSelection)) {
        Message.show(77);
        return false;
      }
      if(!isCut || sourceSelection.intersectSelectedRange(finalSelection.getSelectedRange(0)) == null) {
        if(!isEditableArrayFormula(finalSelection, false, true))
          return false;
        if(!hasProtectedRange(finalSelection)) {
          Message.show(77);
          return false;
        }
      }
    }
    if(isActionEntry){
        if(isCut) {
          int sourceSheetSize = sourceSheets.getSize();
          int targetSheetSize = targetSheets.getSize();
          if(sourceSheetSize !=  targetSheetSize) {
            Message.show(13);
            return false;
          }
        }
        if(!isValidPaste(false)){
          Message.show(13);
          return false;
        }
        if(errorTest(clipSR, tSR, isCut, false)) {
          return false;
        }

        wwParts = new WrapWidthParts();
        cwValue = new WrapValue();
        twCell = new WrapCell();
        isFirstPaste = GarnoRia.getWorkBook().isFirstPaste;
    }
    for (int i = 0; i < sheetsNum; i++) {
          Sheet sourceSheet = sourceSheets.getSheet((snum > 1) ? i : 0);
          Sheet targetSheet = targetSheets.getSheet(i);
          sourceSelection.setSheet(sourceSheet);
          sourceSR.setSheet(sourceSheet);
          if(isCut) {
            partIndexDistance = getPartIndexDistance(sourceSR, tSR); //get the differencial number between
                                                                     //source start Position and target start position.
          }
          paste.setInfo(sourceSheet,sourceSelection,targetSheet);
          swCell.getWrapCell(paste);
          finalSelection = paste.makeFinalSelection(false);

          int cci = targetSheet.columns.currentIndex;
          int cri = targetSheet.rows.currentIndex;
          int csri = Math.max(targetSheet.currentSelection.indexOf(tSR), 0);
          if(!targetSheet.equals(finalSelection.sheet)) finalSelection = finalSelection.getClone(targetSheet);
          finalSelection.setCurrentSelectedRange(finalSelection.getSelectedRange(0));
          targetSheet.setCurrentSelection(finalSelection);
          if(isActionEntry) twCell.getWrapCell(targetSheet, finalSelection);
          targetCellList = new CellCollector(targetSheet, finalSelection.getCellList(false));

          if(isCut) {
            paste.pasteCut(swCell.wFPs.getFormatParts(i),partIndexDistance);
            paste.pasteCutMerge(swCell.wFPs.getMergeList(i),partIndexDistance);
            paste.pasteCutValidate(swCell.wFPs.getValidateParts(i),partIndexDistance);
            swCell.setSourceCell(paste);
            if(isActionEntry)cwValue.addCells(paste.calcCells);
          }
          else{
            tempSR = targetSheet.getCurrentSelectedRange();
            if(sourceSR.isOneCell() && tempSR.isOneCell() &&
               !(tempSR.getStartColumnIndex() == tempSR.getEndColumnIndex() && tempSR.getStartRowIndex() == tempSR.getEndRowIndex())) {
              if(pasteType == 0)
                pasteType = 4;
            }else pasteType = backupPasteType;

            if(pasteType == 7) {
              if(isActionEntry)wwParts.addWrapWidthParts(new WidthParts(targetSheet,finalSelection.getClone(targetSheet)));
              paste.pasteColumnWidth();
            }
            else {
              if(pasteType == 6 || pasteType == 0)
                paste.pasteCopy(swCell.wFPs.getMergeList(i), false, pasteType);
              paste.pasteCopy(swCell.wFPs.getFormatParts(i), pasteType, calcType, false, false);

              if(pasteType == 3 || pasteType == 0)
                paste.pasteCopy(swCell.wFPs.getValidateParts(i), false);
            }
          }
          if(pasteType != 7 && pasteType != 6)
            pasteEmptyCell();
          paste.setSelection(targetSheet, finalSelection, cci, cri, csri);
    }//end of for i
    if (isActionEntry) {
        ActionPaste action = new ActionPaste(twCell, swCell, cwValue, wwParts, null, finalSelection);
        action.setType(pasteType, calcType, false, false, isFirstPaste, false);
        if(isCut)action.setNames(paste.names);
        actionInsertPaste.setActionPaste(action);
    }
    if (isCut)
      ClipSelection.clear();
    else
      ClipSelection.setSelection(backupClipSelection);
    garnoriaApp.workView.view.sheetPanel.workArea.expressionEditors.syncIFEText();

    return true;
  }

  /**
   * Inserts cells, rows or columns on each sheet in three passes. The first pass stops on an array
   * formula in a sheet's current selection. The second stops with message 15 if isValidInsert
   * fails on any sheet. Only the third changes sheets, wrapping formats for undo into one
   * ActionInsert.
   */
  public static void editInsert(byte insertType, Sheets sheets, Selection selection, boolean isActionEntry, boolean isDescend){
    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
        if(!isEditableArrayFormula(true, insertType, sheet.getCurrentSelection(), false, true))
            return;
    }

    ActionInsert action = null;             // for undo & redo
    Insert insert = new Insert(GarnoRia.getWorkBook(), insertType, isDescend);
    Selection cbSelection = null;

    WrapFormatParts bwFPS = new WrapFormatParts();

    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
      CountParts countParts = getCountParts(insertType, sheet, selection);
      int searchTime = countParts.getSearchTime();

        insert.setSheet(sheet);
        insert.setCountParts(countParts, searchTime);
        if(!insert.isValidInsert()){
          Message.show(15);
          return;
        }
      }
    if(isActionEntry)
        action = new ActionInsert(insertType);
    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
      sheet.traceLines.init();
      if(insertType == 0){
          Selection tempSelection = sheet.currentSelection.getClone();
              extendToEndPos(tempSelection, true);
          if(!isEditableArrayFormula(true, insertType, tempSelection, false, true)) return;
              bwFPS.addWrapInfo(sheet, tempSelection);
      }
      else{
          if(insertType == 1){
              Selection tempSelection = sheet.currentSelection.getClone();
              extendToEndPos(tempSelection, false);
              if(!isEditableArrayFormula(true, insertType, tempSelection, false, true)) return;
              bwFPS.addWrapInfo(sheet, tempSelection);
          }
          else{
                if(insertType == 3){
                Selection tempSelection = sheet.currentSelection.getClone();
                if(!sheet.isPossibleEditColumn(tempSelection)) {
                        Message.show(88);
                  return;
                }
                }
          }
      }

      insert.setSheet(sheet);
      // Unlike the boolean version, the result of doAction is ignored and the remaining sheets are
      // still processed.
      insert.doAction(insertType);
      if(insertType == 3){
          Outline.reSizeOutLine(sheet, false, true);
      }
      if(insertType == 2){
          Outline.reSizeOutLine(sheet, false, false);
      }
      }  //end of for i
    if(isActionEntry){
        action.setWrapFPS(bwFPS);
        Actions.addAction(action);
        RepaintInfo.setUpdateInfo((byte)1);
    }
  }

  /**
   * Changes the given selection's ranges in place, so callers pass a clone. Column mode sets each
   * end column to 256 and row mode each end row to 65536; a null selection is ignored.
   */
  public static void extendToEndPos(Selection selection, boolean column){
    int size = (selection != null)? selection.size() : 0;
    for(int i = 0; i < size; i++){
      SelectedRange sr = selection.getSelectedRange(i);
      if(column)
        sr.setEndColumnIndex(256);
      else
        sr.setEndRowIndex(65536);
    }
  }

    /**
     * True as soon as one range reports isFullContainArrayFormula; an empty selection gives false.
     */
    public static boolean isFullContainArrayFormula(Selection selection){
        SelectedRange sr = null;

        for(int i=0; i<selection.size(); i++){
            sr = selection.getSelectedRange(i);
            if(sr.isFullContainArrayFormula()){
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false at the first range for which getInterSectArrayFormula finds an array formula
     * under the given insert or delete type and fill flag. Message 43 is shown when message is
     * set. An empty selection passes.
     */
    public static boolean isEditableArrayFormula(boolean isInsert, byte insertType, Selection selection, boolean fillDirection, boolean message){
    SelectedRange sr = null;
    Range range = null;
    for(int i=0; i<selection.size(); i++){
      sr = selection.getSelectedRange(i);
          range = sr.getInterSectArrayFormula(isInsert, insertType, fillDirection);
          if(range!=null) {
              if(message) Message.show(43);
          return false;
        }
    }
    return true;
  }

  /**
   * Returns true, after showing message 84, at the first range that has any merge on the given
   * sheet.
   */
  public static boolean isContainMergeArea(Selection selection, Sheet sheet){
    SelectedRange sr = null;
    for(int i=0; i<selection.size(); i++){
      sr = selection.getSelectedRange(i);
      if(sheet.getMergeList(sr, false).size() > 0){
          Message.show(84);
          return true;
      }
    }
    return false;
  }

  /**
   * Reverse sense of isEditableArrayFormula: true, after message 43, at the first range that
   * isContainArrayFormula reports, and false otherwise.
   */
  public static boolean isContainArrayFormula(Selection selection) {
    SelectedRange sr = null;
    for(int i=0; i<selection.size(); i++){
      sr = selection.getSelectedRange(i);
          if(sr.isContainArrayFormula()) {
              Message.show(43);
          return true;
        }
    }
    return false;
      }

  /**
   * Shorthand for a plain edit, with no insert and type 0.
   */
  public static boolean isEditableArrayFormula(Selection selection, boolean fillDirection, boolean message){
    return isEditableArrayFormula(false, (byte)0, selection, fillDirection, message);
  }


  /**
   * First checks array formulas in every sheet's current selection. Then, per sheet, it tests the
   * widened area for types 0 and 1 or the column check for type 3, takes the format wrappers and
   * runs Delete. A failing sheet ends the loop with break. The undo action is recorded only when
   * done > 0 and covers the sheets already changed. initBinarySerch is paired with initClear,
   * which runs on every path past the first check.
   */
  public static void delete(byte deleteType, Sheets sheets, Selection selection, boolean isActionEntry, boolean isRedo, boolean isDescend){
    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
            if(!isEditableArrayFormula(false, deleteType, sheet.getCurrentSelection(), false, true))
                return;
    }

    ActionDelete action = null;
    WrapValue cwValue = null;
    WrapValue ewValue = null;
    WrapFormatParts bwFPS = null;

    GarnoRia.getWorkBook().dependences.initBinarySerch();

    Delete delete = new Delete(GarnoRia.getWorkBook(), isActionEntry, isDescend);
    if(isActionEntry){
      cwValue = new WrapValue();
      ewValue = new WrapValue();
      action = new ActionDelete();
      bwFPS = new WrapFormatParts();
    }

    int done = 0;
    for(int i = 0; i < sheets.getSize(); i++){
      Sheet sheet = sheets.getSheet(i);
      sheet.traceLines.init();
      if(selection == null)
        delete.setSheet(sheet);
      else
        delete.setSheet(sheet, selection);

      if(isActionEntry)
        delete.initWrapCell();
        Selection tempSelection;
          if(deleteType == 0){
            tempSelection = sheet.currentSelection.getClone();
            extendToEndPos(tempSelection, true);
          }
          else if(deleteType == 1){
            tempSelection = sheet.currentSelection.getClone();
            extendToEndPos(tempSelection, false);
          }
          else{
              if(deleteType == 3){
                tempSelection = sheet.currentSelection.getClone();
                if(!sheet.isPossibleEditColumn(tempSelection)) {
                        Message.show(88);
                  break;
                }
              }
              else tempSelection = sheet.currentSelection.getClone();
          }
        if(!isEditableArrayFormula(false, deleteType, tempSelection, false, true)) break;
        if(isActionEntry) bwFPS.addWrapInfo(sheet, tempSelection);

      // A false doAction ends the loop before done counts this sheet.
      if(!delete.doAction(deleteType, isRedo)) break;
      done++;
      if(isActionEntry){
        cwValue.addCalcCells(delete.calcCells);
        ewValue.addCells(delete.errorCells);
      }
      if(deleteType == 3)
        Outline.reSizeOutLine(sheet, true, true);
      if(deleteType == 2)
        Outline.reSizeOutLine(sheet, true, false);
      // The automatic filter is switched off when the sheet's selection lies within the filter's
      // source range after the delete.
      if(sheet.getFilter() != null && sheet.getFilter().isAutoFilter() &&  sheet.currentSelection.isIn(sheet.getFilter().getSourceRange())){
        DataProcessor.setAutoFilter(false);
      }
    } //end of for i
    if(isActionEntry && done > 0){
      action.setWrapCell(deleteType, delete.getWrapCell(), cwValue,ewValue);
      action.setNames(delete.tempNames);
      action.wrapFormatParts = bwFPS;
      Actions.addAction(action);
      RepaintInfo.setUpdateInfo((byte)1);
    }
    GarnoRia.getWorkBook().dependences.initClear();
  }

  public static void insertPaste(byte insertType, boolean isActionEntry){
    insertPaste(insertType, GarnoRia.getWorkBook().getSelectedSheets(), ClipSelection.getSelection(), isActionEntry);
  }

  public static boolean isSameSize(SelectedRange cSR, SelectedRange tSR) {
    if(tSR.getWidth() == cSR.getWidth() && tSR.getHeight() == cSR.getHeight()) return true;
    else return false;
  }

  /**
   * A single target cell can grow to the clip's size only when the clip range is not of type 2 or
   * 1 and stays within 65536 rows and 256 columns. Example: a start row of 65530 with a clip 10
   * high would end at 65539, so it is refused.
   */
  public static boolean isExpendable(SelectedRange cSR, SelectedRange tSR) {
    if(cSR.getType() == 2 ||
        cSR.getType() == 1) return false;

    if(tSR.getStartRowIndex() + cSR.getHeight() - 1 > 65536) return false;
    if(tSR.getStartColumnIndex() + cSR.getWidth() - 1 > 256) return false;

    return true;
  }

  /**
   * A multi-cell target must match the clip's size, and a single-cell target is stretched in place
   * to it, changing the caller's range. A clip and target on different sheets pass. On one sheet,
   * relate type 0 needs parallel selections. With relate type -1, insert type 1 fails when the
   * target starts above the clip and one of its column edges falls inside the clip's columns as
   * the tests below define; insert type 0 runs the same test with rows and columns swapped.
   */
  public static boolean isValidInsertPaste(int insertType, SelectedRange cSR, SelectedRange tSR, Selection cSelection, Selection tSelection) {

    if(!tSR.isOneCell()) {
      if(!isSameSize(cSR, tSR)) return false;
    }
    if(tSR.isOneCell()) {
      if(!isExpendable(cSR, tSR)) return false;
      tSR.setEndRowIndex(tSR.getStartRowIndex() + cSR.getHeight() - 1);
      tSR.setEndColumnIndex(tSR.getStartColumnIndex() + cSR.getWidth() - 1);
    }

    if(!cSR.getSheet().equals(tSR.getSheet())) return true;

    int relateType = cSR.getRelateType(tSR);
    if(relateType == 0) {
      if(!cSelection.isParallel(tSelection)) return false;
    }
    else {
      if(relateType == -1){
        if(insertType == 1) {
          if((tSR.getStartRowIndex() < cSR.getStartRowIndex()) && ( (tSR.getStartColumnIndex() > cSR.getStartColumnIndex() && tSR.getStartColumnIndex() <= cSR.getEndColumnIndex()) ||
            (tSR.getEndColumnIndex() >= cSR.getStartColumnIndex() && tSR.getEndColumnIndex() < cSR.getEndColumnIndex())) )
            return false;
        }
        else if(insertType == 0) {
          if((tSR.getStartColumnIndex() < cSR.getStartColumnIndex()) &&
              ( (tSR.getStartRowIndex() > cSR.getStartRowIndex() && tSR.getStartRowIndex() <= cSR.getEndRowIndex()) ||
                (tSR.getEndRowIndex() >= cSR.getStartRowIndex() && tSR.getEndRowIndex() < cSR.getEndRowIndex()))        )
            return false;
        }
      }
    }
    return true;

  }

  /**
   * Checks the target, points every selected sheet's current range at it, inserts, then pastes.
   * Both steps share one ActionInsertPaste, added to Actions only when both succeed. If the paste
   * fails, the insert is undone, and message 14 is shown only if that undo throws.
   */
  public static void insertPaste(byte insertType, Sheets sheets, Selection cSelection, boolean isActionEntry) {
    Selection tSelection = GarnoRia.getCurrentSheet().getCurrentSelection();

    SelectedRange cSR = cSelection.getSelectedRange(0);
    SelectedRange tSR = GarnoRia.getCurrentSheet().getCurrentSelectedRange();

    if(!isValidInsertPaste(insertType, cSR, tSR, cSelection, tSelection)) {
      Message.show(30);
      return;
    }

    if(tSelection.isParallel(cSelection) && cSR.isOutOfBounds(insertType, tSR)) {
      Message.show(30);
      return;
    }

    ActionInsertPaste actionInsertPaste = new ActionInsertPaste();

    // Type 7 is the clip type editCopy sets.
    if(cSelection.type == 7)
      actionInsertPaste.setIsCopy(true);
    else
      actionInsertPaste.setIsCopy(false);


    for(int i = 0; i < sheets.getSize(); i++) {
      sheets.getSheet(i).changeCurrentSelectedRange(tSR);
    }

    if(!editInsert(insertType, sheets, tSelection, isActionEntry, actionInsertPaste)) return;

    // With parallel selections in insert-paste mode, shiftByInsert moves the clip range by the
    // insert type and target before the paste reads it.
    if(tSelection.isParallel(cSelection) && cSelection.isInsertPasteMode())
      cSR.shiftByInsert(insertType, tSR);
    if(!editPaste(
            sheets,
            (byte)0,
            (byte)-1,
            isActionEntry,
            actionInsertPaste
            ))
    {
      // the paste failed, so the insert is undone
      try{
        actionInsertPaste.getActionInsert().undo();
      }catch (Exception e) {
        Message.show(14);
      }
      return;
    }
    Actions.addAction(actionInsertPaste);
  }

  public static void insertSpecial(boolean isActionEntry) {
    insertSpecial(isActionEntry, ClipSelection.getSelection(), GarnoRia.getWorkBook().currentSheet.currentSelection);
  }

  /**
   * Moves the clip by inserting space at the target, pasting, then deleting. The direction comes
   * from alignment. A shared start row gives 3 for a clip range of type 1, else 0. Otherwise a
   * shared start column gives 2 for type 2, else 1. With neither, it stays 0. On one sheet, relate
   * type 1 is refused with message 30.
   */
  public static void insertSpecial(boolean isActionEntry, Selection cSelection, Selection tSelection) {
    byte direction = 0;
    ActionInsertSpecial action = null;
    WrapCell cwCell = new WrapCell();

    SelectedRange cSR = cSelection.getSelectedRange(0);
    SelectedRange tSR = tSelection.getSelectedRange(0);
    if(cSR.getSheet().equals(tSR.getSheet())) {
      if(cSR.getRelateType(tSR) == 1) {
        Message.show(30);
        return;
      }
    }
    if(cSR.getStartRowIndex() == tSR.getStartRowIndex() ) {
      if(cSR.getType() == 1) {
        direction = 3;
      }
      else {
        direction = 0;
      }
    }
    else if(cSR.getStartColumnIndex() == tSR.getStartColumnIndex()) {
      if(cSR.getType() == 2) {
        direction = 2;
      }
      else {
        direction = 1;
      }
    }

    // The action is built before the bounds check, and that check applies only to user actions.
    if(isActionEntry) action = new ActionInsertSpecial(direction);

    if(cSR.isOutOfBounds(direction, tSR) && isActionEntry) {
      Message.show(30);
      return;
    }

    // editInsert works on the current selection of all selected sheets; shiftByInsert then moves
    // the clip range.
    editInsert(direction, isActionEntry, DESCEND);
    cSR.shiftByInsert(direction, tSR);

    // Taken before the paste, because paste clears the clip when it is a cut.
    Selection clipSt = ClipSelection.getSelection().getClone();
    paste(
      GarnoRia.getSelectedSheets(),
      (byte)0,
      (byte)-1,
      false,
      false,
      isActionEntry,
      false);

    // the source range is removed in the matching direction
    if(cSR.getStartRowIndex() == tSR.getStartRowIndex() ) {
      if(cSR.getType() == 1) {
        direction = 3;
      }
      else {
        direction = 0;
      }
    }
    else if(cSR.getStartColumnIndex() == tSR.getStartColumnIndex()) {
      if(cSR.getType() == 2) {
        direction = 2;
      }
      else {
        direction = 1;
      }
    }
    // The direction is recomputed from the shifted clip range, and tSelection is passed as the
    // area to delete.
    delete(direction, GarnoRia.getWorkBook().getSelectedSheets(), tSelection, isActionEntry, false, true);

    if(isActionEntry) {
      action.setAction(direction, clipSt);
      Actions.addAction(action);
      action.wCurrent.resetCurrent(GarnoRia.getWorkBook());
    }

    ClipSelection.clear();
    garnoriaApp.workView.view.repaint();
  }

  /**
   * Removes the first cell in targetCellList at the given position, so pasteEmptyCell will not
   * clear it.
   */
  public static void removeCell(CellPosition cellPosition) {
    for(int i = 0; i < targetCellList.size(); i++){
      Cell cell = targetCellList.getCell(i);
      if(cell.cellPosition.equals(cellPosition)){
        targetCellList.removeElementAt(i);
        i--;
        return;
      }
    }
  }

  public static void findDialog(){
    GarnoRiaDialogs.showDialog("DialogFind", new Object[]{ValueRegistry.getJBoolean(false)});
  }

  public static void replaceDialog(){
    GarnoRiaDialogs.showDialog("DialogFind", new Object[]{ValueRegistry.getJBoolean(true)});
  }

  public static void fillSeriesDialog(){
    GarnoRiaDialogs.showDialog("DialogSeries", null);
  }

  public static GarnoRiaTObjects getTObjects(){
    return GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects;
  }

  /**
   * Selects the range of the array formula in the current cell.
   */
  public static void getArrayFormulaRange(){
    Sheet sheet = GarnoRia.getCurrentSheet();
    Cell cell = sheet.getCurrentCell();
    if(!Expression.isArrayFormula(cell)) {
      Message.show(31);
      return;
    }

    // The current cell's expression value is the reference to the whole array area; it becomes a
    // one-range selection set on all selected sheets.
    RangeReference range = (RangeReference)cell.expression.value;
    Selection selection = new Selection(sheet);
    SelectedRange sr = new SelectedRange(sheet,range.getStartColumnIndex(),range.getStartRowIndex(),range.getEndColumnIndex(),range.getEndRowIndex());
    selection.addSelectedRange(sr);
    GarnoRia.getWorkBook().getSelectedSheets().setCurrent(selection);
  }

  /**
   * Moves to the sheet of the selection and scrolls to its current range.
   */
  public static void changeSelection(Selection selection){
    Sheet sheet = selection.getSheet();
    int columnIndex = selection.getCurrentRange().getStartColumnIndex();
    int rowIndex = selection.getCurrentRange().getStartRowIndex();
    int sheetIndex = ((SheetTabsModel)GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).getTabIndexBySheet(sheet);
    if(sheetIndex == -1) return;  // the sheet has no tab
    sheet.setCurrentSelection(selection);
    // The tab is switched only when the sheet is not already current.
    if(!GarnoRia.getCurrentSheet().equals(sheet)){
      GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(sheetIndex);
    }
    WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
    // beforeGeneralMove runs before moveToWorkArea, whose result becomes the scroll status.
    workArea.beforeGeneralMove();
    ScrollInfo.setScrollStatus(workArea.moveToWorkArea(columnIndex, rowIndex));
    GarnoRia.getGarnoRia().workView.view.sheetPanel.changeSelection();
    GarnoRia.getGarnoRia().workView.setNameBox();
    workArea.expressionEditors.syncIFEText();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
  }

    /**
     * Does nothing while editing. Otherwise drawing objects are handled first, and cell contents
     * are cleared only when none are selected.
     */
    public static void delete(){
      if(ExpressionEditors.isEditing()) return;
        if(deleteTobjects())   // true: no drawing object was selected
                clearContents();
    }

    /**
     * Turns testConflict's code into a decision, where true means the caller must stop. Code 1
     * shows message 59. Code 2 asks to unmerge cells and stops unless OK is chosen. Code 3 asks
     * before replacing contents only for a mouse-mode cut and passes otherwise.
     */
    public static boolean errorTest(BoundedRange source, BoundedRange target, boolean isCut, boolean mouseMode) {
    int errorType = testConflict(source, target, mouseMode);
    boolean error = false;
      ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());
      switch(errorType) {
        case 0:
          error = false;
          break;
        case 1:
          error = true;
          Message.show(59);
      break;
        case 2: {
          // the Japanese locale gets localized button labels
          int result;
          if(MainResource.getLocale() == Locale.JAPAN) {
            Object[] button = {bundle.getString("okJP"),bundle.getString("cancelJP")};
            result = JOptionPane.showOptionDialog(GarnoRia.frame,bundle.getString("UNMERGE_CELL"),"uOffice GarnoRia", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, button, button[0]);
          }
          else {
            result = JOptionPane.showConfirmDialog(GarnoRia.frame,bundle.getString("UNMERGE_CELL"),"uOffice GarnoRia",JOptionPane.OK_CANCEL_OPTION);
          }
          // Closing the dialog counts as a refusal, like Cancel, because only OK_OPTION passes.
          error = (result != JOptionPane.OK_OPTION);
      break;
        }
        case 3:
          if(mouseMode && isCut) {
            // the Japanese locale gets localized button labels
            int result;
            if(MainResource.getLocale() == Locale.JAPAN) {
              Object[] buttonBundle = {bundle.getString("okJP"),bundle.getString("cancelJP")};
              result = JOptionPane.showOptionDialog(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea,bundle.getString("REPLACE_CELL_CONTENTS"),"uOffice GarnoRia",JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, buttonBundle, buttonBundle[0]);
            }
            else {
              result =JOptionPane.showConfirmDialog(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea,bundle.getString("REPLACE_CELL_CONTENTS"), "uOffice GarnoRia",JOptionPane.OK_CANCEL_OPTION);
            }
            error = (result != JOptionPane.OK_OPTION);
          }
      break;
      }
      return error;
    }

    /**
     * Returns 0 if there is no conflict, 1 or 2 if the target conflicts with merged cells
     * (2 only on another sheet in mouse mode), 3 if the target holds values.
     */
    public static int testConflict(BoundedRange source, BoundedRange target, boolean mouseMode) {
    // Scans the selected sheets and stops at the first conflict, checking a merge conflict at the
    // target before values. A target shifted from the source is then searched for values, first in
    // the columns beside the source over the target rows, then in a second area that also takes
    // the row shift into account.
    int conflict = 0;
    Sheets sheets = GarnoRia.getSelectedSheets();
    Sheet currentSheet = GarnoRia.getCurrentSheet();
    int size = sheets.getSize();
    int dx = 0, dy = 0;

      int sc = 0, sr = 0, ec = 0, er = 0;
      for(int i = 0; i < size; i++) {
        Sheet sheet = sheets.getSheet(i);
        if(sheet.testCellMergeConflict(target)) {
          if(!mouseMode)
            conflict = 1;
          else if(sheet.getName().equals(currentSheet.getName()))
            conflict = 1;
          else
            conflict = 2;
          break;
        }
        // dx test
        dx = target.getStartColumnIndex() - source.getStartColumnIndex();
        dy = target.getStartRowIndex() - source.getStartRowIndex();
        sr = target.getStartRowIndex();
        er = target.getEndRowIndex();
        // With the target to the right (dx > 0), the strip starts at the target start when the
        // ranges do not overlap, else after the source end, and runs to the target end. Example:
        // source columns 2 to 4 and target 3 to 5 give column 5 only.
        if(dx > 0) {
          if(source.getEndColumnIndex() < target.getStartColumnIndex())
            sc = target.getStartColumnIndex();
          else
            sc = source.getEndColumnIndex()+1;
          ec = target.getEndColumnIndex();
        }
        else if(dx < 0) {
          sc = target.getStartColumnIndex();
          if(target.getEndColumnIndex() < source.getStartColumnIndex())
            ec = target.getEndColumnIndex();
          else
            ec = source.getStartColumnIndex()-1;
        }
      if(dx != 0 && existValue(sheet, new Range(sc, sr, ec, er))) {
        conflict = 3;
          break;
      }
      // Columns are recomputed here, and rows follow dy. When dy is 0, the rows keep the target
      // span set above. Example: source rows 2 to 4 and target rows 4 to 6 give dy 2 and rows 5 to
      // 6.
      if(dx > 0) {
          sc = target.getStartColumnIndex();
          if(source.getEndColumnIndex() < target.getStartColumnIndex())
            ec = target.getEndColumnIndex();
          else
            ec = source.getEndColumnIndex() - 1;
        }
        else if(dx < 0) {
          sc = target.getStartColumnIndex();
          if(source.getStartColumnIndex() > target.getEndColumnIndex())
            ec = target.getEndColumnIndex();
          else
            ec = source.getStartColumnIndex() - 1;
        }
        else {
          sc = target.getStartColumnIndex();
          ec = target.getEndColumnIndex();
        }

        if(dy > 0) {
          if(source.getEndRowIndex() < target.getStartRowIndex())
            sr = target.getStartRowIndex();
          else
            sr = source.getEndRowIndex() + 1;
          er = target.getEndRowIndex();
        }
        else if(dy < 0) {
          sr = target.getStartRowIndex();
          if(target.getEndRowIndex() < source.getStartRowIndex())
            er = target.getEndRowIndex();
          else
            er = source.getStartRowIndex() -1;
        }
        if((dx != 0 || dy != 0) && existValue(sheet, new Range(sc, sr, ec, er))) {
          conflict = 3;
          break;
        }
        if(conflict != 0) break;
      }
      return conflict;
    } // end of testConflict

  /**
   * True when any VLinkPart in the range reports isValue; an empty or null list gives false.
   */
  public static boolean existValue(Sheet sheet, Range range) {
    Vector cellList = sheet.getCellPartsManager().vLinkParts.getVLinkParts(new Selection(sheet,new SelectedRange(sheet, range.getStartColumnIndex(), range.getStartRowIndex(), range.getEndColumnIndex(), range.getEndRowIndex())));
    if(cellList != null) {
      int cellListSize = cellList.size();
      for(int j = 0; j < cellListSize; j++) {
        VLinkPart part = (VLinkPart)cellList.elementAt(j);
        if(!part.isValue()) continue;
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Returns false, and the paste callers then stop with message 77, when the current sheet
   * protects contents and a format part under any range is locked. Otherwise, including on an
   * unprotected sheet, it returns true. Format parts are always read from the current sheet,
   * whatever sheet the selection names.
   */
  public static boolean hasProtectedRange(Selection selection) {
    Sheet sheet = GarnoRia.getCurrentSheet();
    boolean protectContents = sheet.isProtectedContents();
    for(int i = 0;i < selection.size(); i++) {
      SelectedRange sr = selection.getSelectedRange(i);
      if(sr == null) continue;
      Vector partsList = sheet.getFormatParts().getPartList(sr);
      int size = partsList.size();
      for(int j = 0; j < size; j++) {
        CellFormat cf = ((FormatPart)partsList.elementAt(j)).getCellFormat();
        if(protectContents && cf.getLocked()) {
          return false;
        }
      }
    }
    return true;
  }
}
