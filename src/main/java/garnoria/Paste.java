/*
 * Performs cut, copy and link pastes from a clipboard selection on a source sheet into the current
 * selection of a target sheet. It covers cell values, formats, validation checks, merged ranges,
 * auto formats and row and column sizes. A constructor, setSheet or setInfo first fixes the two
 * sheets and the source selection, and callers then invoke the paste methods. Copy paths tile the
 * source block over each target range as many whole times as fit, at least once, and swap width
 * and height when transposing. Format and validation parts are addressed by keys
 * (column-1)*65536+(row-1), so one column's rows form a contiguous key span. The fields fps and
 * validateParts name the part lists that copies read from.
 */
package garnoria;

import com.dormedor.range.Range;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import garnoria.action.Action;
import garnoria.action.ActionPasteLink;
import garnoria.action.Actions;
import garnoria.action.CellCollector;
import garnoria.action.WrapCell;
import garnoria.parts.EmptyParts;
import garnoria.parts.FormatPart;
import garnoria.parts.FormatParts;
import garnoria.parts.ValidateCheckPart;
import garnoria.parts.ValidateCheckParts;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Instances are stateful: the fields below are filled by the constructors or setters, and the
 * paste methods read and overwrite them, so one instance serves one paste sequence at a time.
 */
public class Paste {
	public WorkBook workbook ;
	
	public Sheet sourceSheet ;
	public Sheet targetSheet ;
	/**
	 * In the constructors this is a clone, but setInfo stores the caller's selection directly; the
	 * copy paths sort it in place, and pasteColumnWidth may replace its ranges with their vertical
	 * heads.
	 */
	public Selection sourceSelection ;
	/**
	 * Created lazily by subValueCutPaste on the sheet of the first shift's collector; later cuts
	 * add to it without duplicates.
	 */
	public CellCollector calcCells ;
	/**
	 * Stays null unless a cut shift reports names, in which case it holds a clone of them.
	 */
	public Names names = null ;
	/**
	 * Set when the clipboard selection has type 6; only setSheet and the sheet-taking constructor
	 * set it, and nothing here clears it.
	 */
	private boolean isCut = false ;
	private ShiftCutReference shiftReference = null ;
	/**
	 * Overwritten by every value-paste loop, so after a paste it holds the cells of the last
	 * source range read.
	 */
	public Vector sourceCellList ;
	/**
	 * Part list read by cutParts, copyParts and kidnapPart; the paste methods choose between the
	 * caller's list and the source sheet's live list.
	 */
	private FormatParts fps ;
	private ValidateCheckParts validateParts;
	/**
	 * Static, so it is shared by every instance; the value-paste loops record the source range
	 * being processed here.
	 */
	public static SelectedRange arraySR ;
	
	public Paste(WorkBook workbook){
		this.workbook = workbook ;
	}
	
	/**
	 * The target sheet is resolved before the clipboard selection is cloned and bound to
	 * sourceSheet.
	 */
	public Paste( WorkBook workbook , Sheet sourceSheet ) {
		this.workbook = workbook ;
		this.sourceSheet = sourceSheet ;
		targetSheet = getTargetSheet(sourceSheet) ;
		sourceSelection = ClipSelection.getSelection().getClone(sourceSheet) ;
		if( sourceSelection.getType() == 6) isCut = true ;
	}
	
	/**
	 * Uses the current sheet as both source and target and clones its own current selection rather
	 * than the clipboard's, so isCut stays false.
	 */
	public Paste() {
		workbook = GarnoRia.getWorkBook() ;
		sourceSheet = GarnoRia.getCurrentSheet() ;
		targetSheet = sourceSheet ;
		sourceSelection = sourceSheet.getCurrentSelection().getClone() ;
		
	}
	
	/**
	 * Repeats the sheet-taking constructor's setup on an existing instance; an earlier true isCut
	 * is kept even if the new selection is not type 6.
	 */
	public void setSheet(Sheet sourceSheet){
		this.sourceSheet = sourceSheet ;
		targetSheet = getTargetSheet(sourceSheet) ;
		sourceSelection = ClipSelection.getSelection().getClone(sourceSheet) ;
		if( sourceSelection.getType() == 6) isCut = true ;
	}
	
	/**
	 * In group mode with the same-sheet flag set, the paste goes back to the source sheet;
	 * otherwise it goes to the workbook's current sheet.
	 */
	public Sheet getTargetSheet(Sheet sourceSheet)
	{
		Sheet targetSheet ;
		if(workbook.getSelectedSheets().isGroupMode() && 
				workbook.getSelectedSheets().isSameSheet())
			targetSheet = sourceSheet ;
		else targetSheet = workbook.currentSheet ;
		
		return targetSheet ;
	}
	
	/**
	 * The target selection is cloned first, so the ranges iterated stay fixed while the paste
	 * changes the sheet. The source area is passed to its sheet's format parts with the normal
	 * style, then cutParts moves the parts held in fps by distance, each target range receives the
	 * cut values, and the source's cell parts are deleted last.
	 */
	public void pasteCut(FormatParts fps , int distance ) {
		Selection targetSelection = targetSheet.currentSelection.getClone() ;
		sourceSelection.setCellFormatSource(null) ;
		sourceSheet.getFormatParts().addSelection(sourceSelection , null , workbook.getStyles().getNormalStyle() , false) ;
		this.fps = fps ;
		cutParts( distance ) ;
		for(int i = 0 ;i < targetSelection.size() ; i++ ) subValueCutPaste( targetSelection.getSelectedRange(i)) ;
		
		sourceSheet.cellPartsManager.delete(sourceSelection) ;
	}
	
	/**
	 * Validation counterpart of pasteCut; it moves only validation parts and leaves cell values
	 * alone.
	 */
	public void pasteCutValidate(ValidateCheckParts fps , int distance ){
		sourceSelection.setCellFormatSource(null);
		sourceSheet.getValidateCheckParts().addSelection(sourceSelection, null);
		this.validateParts = fps;
		cutValidateParts(distance);
	}
	
	/**
	 * Each merge is cloned so mergeList entries are not modified, and it is removed from the
	 * source sheet before its moved copy is added to the target.
	 */
	public void pasteCutMerge(Vector mergeList, int distance ){
		int size = mergeList != null ? mergeList.size() : 0 ;
		for( int i = 0 ; i < size ; i++ ){
			Range range = (Range)mergeList.elementAt(i) ;
			range = range.getCloneRange() ;
			
			sourceSheet.removeCellMerge(range) ;
			// distance is a key offset. For a key of 65538 and a distance of 131073, toCellIndex
			// is 196611, which decodes to toCol 196611/65536+1 = 4 and toRow 196611%65536+1 = 4.
			int cellIndex = FormatParts.getKey( range.getStartColumnIndex(),range.getStartRowIndex()) ;
			int toCellIndex = cellIndex + distance ;
			int toCol = toCellIndex / 65536 + 1 ;
			int toRow = toCellIndex % 65536 + 1 ;
			int deltaX = toCol - range.getStartColumnIndex() ;
			int deltaY = toRow - range.getStartRowIndex() ;
			
			// The same delta is applied to all four corners, so the merged block keeps its size.
			range.setStartColumnIndex(range.getStartColumnIndex() + deltaX) ;
			range.setStartRowIndex(range.getStartRowIndex() + deltaY) ;
			range.setEndColumnIndex(range.getEndColumnIndex() + deltaX) ;
			range.setEndRowIndex(range.getEndRowIndex() + deltaY) ;
			targetSheet.addCellMerge(range) ;
		}
		// With no merges to move (a null or empty list), merges overlapping each target range are
		// removed instead.
		if( size == 0 ){
			Selection selection = targetSheet.currentSelection ;
			int selectionSize = selection != null ? selection.size() : 0 ;
			for( int i = 0 ; i < selectionSize ; i++ ){
				SelectedRange sr = selection.getSelectedRange(i) ;
				targetSheet.removeCellMerge(sr) ;
			}
		}
	}
	
	
	/**
	 * Rebuilds merged ranges in each target range. A target covered by exactly one merge with
	 * identical bounds is left alone. Each source merge is shifted by the target start minus the
	 * current source range's start, and is resized with width and height swapped when transposing.
	 */
	public void pasteCopy(Vector mergeList, boolean isTranspose , byte pasteType)
	{
		Selection selection = targetSheet.currentSelection ;
		boolean differSheet = !targetSheet.equals(sourceSheet) ;
		int size = selection.size() ;
		int listSize = mergeList != null ? mergeList.size() : 0 ;
		SelectedRange sourceSR = sourceSelection.getCurrentSelectedRange() ;
		
		for( int i = 0 ; i < size ; i++ ){
			SelectedRange targetSR = selection.getSelectedRange(i) ;
			// Pastes of type 6 or 0 that carry no merges clear the existing merges under the
			// target first.
			if( (pasteType == 6 || pasteType == 0) 
					&& listSize == 0 ){
				targetSheet.removeCellMerge(targetSR) ;
			}
			Vector tempList = targetSheet.getCellMergeInfo().getMergeList(targetSR, false) ;
			Range range ;
			if( tempList != null && tempList.size() == 1  && 
				(range = (Range)tempList.elementAt(0)).getStartColumnIndex() == targetSR.getStartColumnIndex() && 
				range.getStartRowIndex() == targetSR.getStartRowIndex() && 
				range.getEndColumnIndex() == targetSR.getEndColumnIndex() && 
				range.getEndRowIndex() == targetSR.getEndRowIndex() ) continue ;
				
			for( int j = 0 ; j < listSize ; j++ ){
				Range range1 = (Range)mergeList.elementAt(j) ;
				range1 = range1.getCloneRange() ;
				// Example: source range at column 2, row 2 and target at column 5, row 10 give an
				// offset of (3, 8); merge (3,3)-(4,3) becomes (6,11)-(7,11), or (6,11)-(6,12) when
				// transposed, since only the size is swapped and not the offset.
				int toCol = targetSR.getStartColumnIndex() - sourceSR.getStartColumnIndex() ;
				int toRow = targetSR.getStartRowIndex() - sourceSR.getStartRowIndex() ;
				int rangeWidth, rangeHeight ;
				if( !isTranspose ){
					rangeWidth = range1.getWidth() ;
					rangeHeight = range1.getHeight() ;
				}
				else {
					rangeWidth = range1.getHeight() ;
					rangeHeight = range1.getWidth() ;
				}
				
				range1.setStartColumnIndex(range1.getStartColumnIndex() + toCol) ;
				range1.setStartRowIndex(range1.getStartRowIndex() + toRow) ;
				range1.setEndColumnIndex(range1.getStartColumnIndex() + rangeWidth - 1) ;
				range1.setEndRowIndex(range1.getStartRowIndex() + rangeHeight - 1) ;
				targetSheet.addCellMerge(range1) ;
			}
		}
	}
	
	/**
	 * True only when source and target are each a single range on the same sheet and getRelateType
	 * does not report -1. Callers use the result to decide whether the caller-supplied part list
	 * is used or the source sheet's own list is read.
	 */
	public boolean isPassClone()
	{
		if(sourceSelection.size() > 1) return false  ; 
		if(targetSheet.currentSelection.size() > 1) return false ;
		SelectedRange sSR = sourceSelection.getSelectedRange(0) ;
		SelectedRange tSR = targetSheet.currentSelection.getSelectedRange(0) ;
		if(!Sheet.isSameSheet(sSR.getSheet(), tSR.getSheet())) return false ;
		if(sSR.getRelateType(tSR) == -1) return false ;
			
		return true ;
	}
	/**
	 * Same as the format-and-value pasteCopy, except that it has no whole-list branch for type-4
	 * source ranges. Type 6 pastes formats only, types 1, 2 and 4 paste values only, and any other
	 * type pastes both, with formats always before values.
	 */
	public void pasteCopyFromOtherApp(FormatParts fps , byte pasteType , byte calcType , boolean isJumpBlank, boolean isTranspose )
	{
		boolean isFormatPaste = true ;
		boolean isValuePaste = true ;
		
		if(isPassClone()) this.fps = fps ;
		else this.fps = sourceSheet.getFormatParts() ;
		
		switch(pasteType )
		{
			case 6 :
				isValuePaste = false ;
				break ;
			case 1 :
			case 2 :
			case 4 :
				isFormatPaste = false ;
				break ;
		}
		
		// Sorting first puts the source ranges in the order that the band layout of the format and
		// value paths walks.
		sourceSelection.sortSelection() ;
		if(isFormatPaste) formatPaste(pasteType, calcType, isJumpBlank, isTranspose) ;
		if(isValuePaste)valuePaste(pasteType, calcType, isJumpBlank, isTranspose);
		
		workbook.isFirstPaste = false ;
	}
	
	/**
	 * Formats are laid out before values, and workbook.isFirstPaste is cleared at the end whatever
	 * the paste type.
	 */
	public void pasteCopy(FormatParts fps , byte pasteType , byte calcType , boolean isJumpBlank, boolean isTranspose )
	{
		boolean isFormatPaste = true ;
		boolean isValuePaste = true ;
		
		if(isPassClone()) this.fps = fps ;
		else this.fps = sourceSheet.getFormatParts() ;
		
		switch(pasteType )
		{
			case 6 :
				isValuePaste = false ;
				break ;
			case 1 :
			case 2 :
			case 4 :
				isFormatPaste = false ;
				break ;
		}
		
		sourceSelection.sortSelection() ;
		byte srType = sourceSelection.getSelectedRange(0).getType() ;
		// When the first source range has type 4, formats are not tiled; the target sheet's whole
		// format part list is set from the source sheet's.
		if(srType != 4){
			if(isFormatPaste) formatPaste(pasteType, calcType, isJumpBlank, isTranspose) ;
			if(isValuePaste)valuePaste(pasteType, calcType, isJumpBlank, isTranspose);
		}else{
			if(isFormatPaste) targetSheet.getFormatParts().setParts(sourceSheet.getFormatParts());
			if(isValuePaste)valuePaste(pasteType, calcType, isJumpBlank, isTranspose);
		}
		

		workbook.isFirstPaste = false ;
	}
	
	/**
	 * Chooses the validation part list the same way as the format paths, then tiles it over the
	 * target through validatePaste.
	 */
	public void pasteCopy(ValidateCheckParts fps , boolean isTranspose )
	{
		if(isPassClone()) this.validateParts = fps ;
		else this.validateParts = sourceSheet.getValidateCheckParts() ;
		sourceSelection.sortSelection() ;
		validatePaste(isTranspose) ;
	}
	
	/**
	 * Writes reference formulas that point back at the clipboard cells. It refuses a target made
	 * of several ranges. When isActionEntry is set, the target cells are captured in a WrapCell
	 * before any change, and an ActionPasteLink holding that capture is registered afterwards.
	 */
	public void pasteLink( boolean isActionEntry )
	{
		Action action = null ;
		WrapCell twCell = null ;
		
		int ach = 0 , acw = 0 , width=0 , height = 0 ;
		if( workbook.currentSheet.currentSelection.size() > 1 ) {
			Message.show(Message.CANNOT_PASTE) ;
			return ;
		}
		if(isActionEntry) twCell = new WrapCell() ;
		Selection clipSelection = ClipSelection.getSelection() ;
		SelectedRange destSR = workbook.currentSheet.currentSelection.getSelectedRange(0) ;
		
		// destSR is the live current range, not a clone, so this resize also changes the sheet's
		// selection to clipboard size. width and height are then zeroed so the first clipboard
		// range lands at offset 0.
		if(clipSelection.size() != 1 || (clipSelection.size() == 1 && destSR.isOneCell()))
		{
			ClipSelection.getSelection().sortSelection() ;
			width = clipSelection.getWidth();
			height= clipSelection.getHeight() ;
			destSR = workbook.currentSheet.getCurrentSelectedRange() ;
			destSR.setEndColumnIndex(destSR.getStartColumnIndex() + width-1);
			destSR.setEndRowIndex(destSR.getStartRowIndex() + height-1);
			width = 0 ;
			height = 0 ;
		}
		
		int x, y ;
		SelectedRange baseSR = clipSelection.getSelectedRange(0);
		SelectedRange clipSR ;
		if(isActionEntry) twCell.getWrapCell( workbook.currentSheet, workbook.currentSheet.currentSelection) ;
		// Ranges are placed in bands: a range whose column differs from the band's base moves
		// right by the previous range's width; a range in a new row moves down by the previous
		// height and restarts at the band's left edge. Example: ranges of widths 2 and 3 in one
		// row land at column offsets 0 and 2.
		for(int i = 0 ; i < clipSelection.size() ; i++)
		{
			clipSR = clipSelection.getSelectedRange(i) ;
			if(!baseSR.isSameColumn( clipSR ,true)) acw += width ;
			if(!baseSR.isSameRow(clipSR ,true)) {
				ach += height ;
				acw = 0 ;
				baseSR = clipSelection.getSelectedRange(i) ;
			}
			x = destSR.getStartColumnIndex() + acw;
			y = destSR.getStartRowIndex() + ach;
			linkCopy( clipSR , destSR , x , y ) ;
			
			width = clipSR.getWidth() ;
			height = clipSR.getHeight() ;
		}
		if(isActionEntry){
			action = new ActionPasteLink(twCell) ;
			Actions.addAction(action);
		}
		RepaintInfo.setUpdateInfo( RepaintInfo.ALL ) ;
	}
	
	/**
	 * When type is 4 and the clipboard range is already on the target sheet, nothing is copied;
	 * otherwise auto-height parts are copied onto a clone of the target selection.
	 */
	public void pasteAutoHeight( SelectedRange clipSr , byte type ){
		int aw = 0 ;
		Vector hSRList = new Vector() ;
		if( type == 4 && clipSr.getSheet().equals(targetSheet) ) return ;
		Selection targetSelection = targetSheet.currentSelection.getClone() ;
		SelectedRange tempSr = targetSelection.getSelectedRange(0) ;
		targetSheet.rows.getHeightParts().copyAutoHeightParts(clipSr, targetSelection) ;
	}
	
	/**
	 * Type 4 copies both column widths and row heights, type 1 only widths, type 2 only heights,
	 * and other types copy nothing. Type 4 is skipped when source and target are the same sheet.
	 */
	public void pasteHeaderSize( SelectedRange clipSr , byte type ){
		int aw = 0 ;
		Vector hSRList = new Vector() ;
		if( type == 4 && clipSr.getSheet().equals(targetSheet) ) return ;	
		Selection targetSelection = targetSheet.currentSelection.getClone() ;
		SelectedRange tempSr = targetSelection.getSelectedRange(0) ;
		
		if( type == 4 ){
			targetSheet.columns.widthParts.copyWidthParts( clipSr, targetSelection ) ;
			targetSheet.rows.getHeightParts().copyHeightParts(clipSr, targetSelection) ;
		}
		else if( type == 1 ){
			targetSheet.columns.widthParts.copyWidthParts( clipSr, targetSelection ) ;
		}
		else if( type == 2 ){
			targetSheet.rows.getHeightParts().copyHeightParts( clipSr, targetSelection ) ;
		}
	}
	
	public void pasteColumnWidth()
	{
		int aw = 0 ;
		Vector hSRList = new Vector() ;
		SelectedRange clipSr = ClipSelection.getSelection().getSelectedRange(0) ;
		// A clipboard range of type 4 or 2 that is already on the target sheet needs no width
		// copy.
		if( ( clipSr.getType() == 4 ||  clipSr.getType() == 2) &&
				clipSr.getSheet().equals(targetSheet) ) return ;	
		Selection targetSelection = targetSheet.currentSelection.getClone() ;
		// Multi-range selections are reduced to their vertical heads, then sorted, so each column
		// group is copied once.
		if( sourceSelection.size() > 1 ){		
			Vector vhList = sourceSelection.getVerticalHead(hSRList) ;
			sourceSelection.removeAllElements() ;
			sourceSelection.addAll(vhList) ;
			sourceSelection.sortSelection() ;
		}
		if( targetSelection.size() > 1 ){		
			Vector vhList = targetSelection.getVerticalHead(hSRList) ;
			targetSelection.removeAllElements() ;
			targetSelection.addAll(vhList) ;
			targetSelection.sortSelection() ;
		}
		SelectedRange tempSr = targetSelection.getSelectedRange(0) ;
		int x = tempSr.getStartColumnIndex() ;
		int y = tempSr.getStartRowIndex() ;
		// The source's column pattern repeats as many whole times as fit in the first target
		// range. Example: a target 6 wide and a source 2 wide give 3 repeats.
		int repeatX = Math.max( tempSr.getWidth() / sourceSelection.getWidth() , 1 ) ;
		int width ;
		for( int i = 0 ; i < repeatX ; i ++ ){
			for( int j= 0 ; j < sourceSelection.size() ; j++ ){
				clipSr = sourceSelection.getSelectedRange(j) ;
				width = clipSr.getWidth() ;
				// tempSr is the first range of the cloned target selection, narrowed to one cell
				// at x+aw before each copy, so successive copies land side by side. Source widths
				// 2 and 1 repeated twice give offsets 0, 2, 3 and 5.
				tempSr.setRange(x + aw , y , x + aw , y) ;
				targetSheet.columns.widthParts.copyWidthParts( clipSr, targetSelection ) ;
				aw += width ;
			}
		}
	}
	/**
	 * Each target range is first broken into single-cell anchors, one per tile, and the whole
	 * source block is pasted at every anchor.
	 */
	public void valuePaste( byte pasteType , byte calcType, boolean isJumpBlank, boolean isTranspose)
	{
		SelectedRange destSR ;
		
		Selection targetSelection = setTargetSelectionList(isTranspose) ; 
		for(int i = 0 ; i < targetSelection.size() ; i++ )
		{
			destSR = targetSelection.getSelectedRange(i) ;
			if(isTranspose)subValuePasteReverse( destSR , pasteType , calcType , isJumpBlank ) ;
			else subValuePaste( destSR , pasteType , calcType , isJumpBlank );
		}
	}
	
	/**
	 * Moves the cells of the first source range only, by the offset from its start to destSR's
	 * start. The cell list is read before clearForCut, and dependences.initBinarySerch and
	 * initClear bracket the reference shifting, which runs after every cell has been placed.
	 */
	public void subValueCutPaste(SelectedRange destSR )
	{
		boolean byReal = false ;
		int dx ;
		int dy ;
		SelectedRange sourceSR = sourceSelection.getSelectedRange(0) ;
		sourceCellList = sourceSheet.getCellList( sourceSR , true, new Vector() ,(byte)1 ) ;
		
		dx = destSR.getStartColumnIndex() - sourceSR.getStartColumnIndex() ;
		dy = destSR.getStartRowIndex() - sourceSR.getStartRowIndex() ;
		workbook.dependences.initBinarySerch() ;
		shiftReference = new ShiftCutReference(sourceSheet , targetSheet ,sourceSR , dx, dy) ;
		if(calcCells==null) calcCells = new CellCollector(shiftReference.calcCells.sheet) ;
		calcCells.addNotDuple(shiftReference.calcCells , (byte)1) ;
		if(shiftReference.names.size() > 0 )names = shiftReference.names.getClone() ;
		sourceSR.getSheet().clearForCut(sourceSR) ;
		for( int k = 0 ; k < sourceCellList.size() ; k++ )
		{
			Cell sCell = (Cell)sourceCellList.elementAt(k) ;
			CellPosition destPosition = new CellPosition(destSR.getSheet() ,sCell.getColumnIndex() + dx, sCell.getRowIndex() + dy) ;
			byReal = false ;
			// An expression cell whose references the shift does not contain is cut with byReal
			// set.
			if( sCell.isExpression() ){
				Cell tempCell = sourceSR.getSheet().getCell(sCell.getColumnIndex() ,sCell.getRowIndex() ) ;
				if( !shiftReference.isContains(tempCell.references) ) byReal = true ;
			}
				
			// The destination is emptied before the cut cell is placed there, so whatever stood
			// there does not survive.
			EditProcessor.removeCell( destPosition ) ;
			CellCollector.cutCell(sCell ,  destPosition , byReal , shiftReference.calcCells) ;
		}
		shiftReference.doShift() ;
		workbook.dependences.initClear() ;
	}
	
	/**
	 * Copies source cells band by band: each horizontal head starts a band, and its members are
	 * walked left to right. Destination x restarts at destSR's column for each band and advances
	 * by each range's width; y advances by each band's height, so gaps between source ranges close
	 * up.
	 */
	public void subValuePaste( SelectedRange destSR , byte pasteType , byte calcType, boolean isJumpBlank)
	{
		SelectedRange stsr = null ;	
		
		boolean byReal = false ;
		int tempW = 0 ;
		int tdw = 0 ;
		int tdh = 0 ;
			
		int acw = 0 , ach = 0 ;
		Vector vsrList ;
		Vector hsrList ;
		Vector hSRList;
		byte type ;
		JMatrix jMatrix = new JMatrix( 0 ,0 , 0, 0 );
				
		vsrList = hSRList = new Vector() ;
		vsrList = sourceSelection.getHorizontalHead(vsrList) ;
		vsrList = sourceSelection.sortList(vsrList, true) ;
		
		int dx = destSR.getStartColumnIndex() ;
		int dy = destSR.getStartRowIndex() ;
		int nDestX , nDestY ;
		nDestY = destSR.getStartRowIndex() ;
		
		for( int i = 0 ; i < vsrList.size() ; i++ )
		{
			SelectedRange sr = (SelectedRange) vsrList.elementAt(i) ;
			tdh = nDestY - sr.getStartRowIndex()  ;
			hsrList = sourceSelection.getHorizontalMember(sr) ;
			hsrList = sourceSelection.sortList(hsrList, false) ;
			acw = 0 ;
			nDestX = destSR.getStartColumnIndex() ;
			
			for( int j = 0 ; j < hsrList.size() ; j ++ )
			{
				stsr = (SelectedRange)hsrList.elementAt(j) ;
				if(i == 0) arraySR = stsr ;
				// A relate type of -1 reads the cells with the false flag; any other relation
				// reads them with the true flag.
				type = stsr.getRelateType(destSR) ;
				
				// Example: destination (10,20) and a band at row 2 with members at columns 1 and 5
				// (width 2): cell (1,2) goes to (10,20); the second member gets tdw 12-5=7, so
				// (5,2) goes to (12,20); the next band starts at row 23 if this one is 3 high.
				tdw = nDestX - stsr.getStartColumnIndex() ;
				if(type == -1) 	sourceCellList = sourceSheet.getCellList(  stsr , false , new Vector() ) ;
				else sourceCellList = sourceSheet.getCellList(stsr , true, new Vector() ) ;
				for( int k = 0 ; k < sourceCellList.size() ; k++ )
				{
					Cell sCell = (Cell)sourceCellList.elementAt(k) ;
					CellPosition destPosition = new CellPosition(destSR.getSheet() ,sCell.getColumnIndex() + tdw , sCell.getRowIndex() + tdh ) ;
					// Without isJumpBlank the destination is cleared first; with it, source cells
					// whose value type is NULL are skipped so the destination keeps its content.
					if(!isJumpBlank) EditProcessor.removeCell(destPosition) ;
					else if(sCell.getValueType() == ValueType.NULL ) continue ;
					copyCell( sCell ,  destPosition , pasteType , calcType ,byReal ,jMatrix) ;
				}
				
				acw += stsr.getWidth() ;
				nDestX = dx + acw ;
			}
			
			
			ach += sr.getHeight() ;
			nDestY = dy + ach ;
		}
	}
	
	/**
	 * Returns a new Vector holding a getClone of each cell; the input list is left as it is.
	 */
	public Vector getCloneCellList(Vector cellList){
		Vector tempList = new Vector() ;
		for( int i = 0 ; i < cellList.size() ; i++ ){
			Cell cell = (Cell)cellList.elementAt(i) ;
			tempList.addElement(cell.getClone()) ;
		}
		return tempList ;
	}
	
	/**
	 * Transposed value paste. Bands are vertical heads, and members are walked top to bottom. A
	 * cell's row offset within its range becomes its column offset at the destination and its
	 * column offset becomes its row offset. Members advance x by their height, and bands advance y
	 * by their width.
	 */
	void subValuePasteReverse( SelectedRange destSR , byte pasteType , byte calcType, boolean isJumpBlank )
	{
		SelectedRange tsr = null ;	
		
		int tempW = 0 ;
		int tempH = 0 ;		
		int tdw = 0 ;
		int tdh = 0 ;	
		int acw = 0 , ach = 0 ;
		Vector vsrList ;
		Vector hSRList;
		vsrList = new Vector() ;
		
		hSRList = new Vector() ;
		hSRList = sourceSelection.getVerticalHead(hSRList) ;
		hSRList = sourceSelection.sortList(hSRList, false) ;			
		int dx = destSR.getStartColumnIndex() ;
		int dy = destSR.getStartRowIndex() ;
		int nDestX , nDestY ;
		nDestY = destSR.getStartRowIndex() ;
		for( int i = 0 ; i < hSRList.size() ; i++ )
		{
			SelectedRange sr = (SelectedRange) hSRList.elementAt(i) ;
			vsrList = sourceSelection.getVerticalMember(sr) ;
			vsrList = sourceSelection.sortList(vsrList, true) ;
			acw = 0 ;
			nDestX = destSR.getStartColumnIndex() ;
			for( int j = 0 ; j < vsrList.size() ; j ++ )
			{
				tsr = (SelectedRange)vsrList.elementAt(j) ;
				arraySR = tsr  ;
				sourceCellList = sourceSheet.getCellList(  tsr , false , new Vector() ) ;
				for( int k = 0 ; k < sourceCellList.size() ; k++ )
				{
					Cell sCell = (Cell)sourceCellList.elementAt(k) ;
					tempW = sCell.getRowIndex() - tsr.getStartRowIndex() ;
					tempH = sCell.getColumnIndex() - tsr.getStartColumnIndex() ;
					
					tdw = nDestX - sCell.getColumnIndex();
					tdh = nDestY - sCell.getRowIndex()  ;
					
					// Since tdw is nDestX minus the cell's column, this reduces to (nDestX+tempW,
					// nDestY+tempH). Example: range starting at (3,5), cell (4,7), nDestX 10,
					// nDestY 20 give tempW 2 and tempH 1, so the cell goes to (12,21).
					CellPosition destPosition = new CellPosition(destSR.getSheet() ,sCell.getColumnIndex() + tdw+ tempW, sCell.getRowIndex() + tdh+tempH ) ;
					if(!isJumpBlank) EditProcessor.removeCell(destPosition) ;
					else if(sCell.getValueType() == ValueType.NULL ) continue ;
					// A fresh JMatrix is built per cell from the range origin, the destination
					// offset and the band offsets, and is flagged as transposed before being
					// passed on to copyCell.
					JMatrix jMatrix = new JMatrix( tsr.getStartColumnIndex(),tsr.getStartRowIndex(), dx-tsr.getStartColumnIndex(), dy-tsr.getStartRowIndex() );
					jMatrix.setRelateDistance(acw,ach) ;
					jMatrix.setTranspose(true) ;
					copyCell( sCell ,  destPosition , pasteType , calcType ,false ,jMatrix) ;
				}
				acw += tsr.getHeight() ;
				nDestX = dx + acw ;
			}
			ach += sr.getWidth() ;
			nDestY = dy + ach ;
		}
	}
	
	/**
	 * A single-cell clipboard range gives absolute references to that cell; a larger range gives
	 * relative references to the matching cell. With one clipboard range the whole destSR is
	 * filled, and otherwise a block of the clipboard range's size is filled at (dx, dy). sx and sy
	 * step through the source in step with the destination.
	 */
	public void linkCopy( SelectedRange clipSR , SelectedRange destSR , int dx , int dy)
	{
		CellReference cellReference ;
		int x = 0 , y = 0 ;
		int rsi , rei , csi , cei ;
		
		boolean isRelative = true ;
		boolean isAnotherSheet = false ;
		if( clipSR.isOneCell() ) isRelative = false ;
		if(!clipSR.getSheet().equals(destSR.getSheet()) )
			isAnotherSheet = true;

		if( ClipSelection.getSelection().size() == 1 ) 
		{
			rsi = destSR.getStartRowIndex() ;
			rei = destSR.getEndRowIndex() ;
			csi = destSR.getStartColumnIndex() ;
			cei = destSR.getEndColumnIndex() ;
		}
		else 
		{
			csi = dx ;
			rsi = dy ;
			cei = (dx + clipSR.getWidth() - 1 )  ;
			rei = (dy + clipSR.getHeight() - 1 )  ;
		}
		int tri , tci ;
		int sx , sy ;
		for( tri = rsi  ; tri <= rei ; tri++ )
		{
			x = 0 ;
			sy = clipSR.getStartRowIndex() + y ;
			for( tci = csi ; tci <= cei  ; tci++ )
			{
				sx = clipSR.getStartColumnIndex() + x ;
				CellPosition position = new CellPosition( destSR.getSheet() , tci , tri ) ;
				// Example: clipboard range starting at (2,2) linked at (5,5): destination (6,5)
				// refers to (3,2).
				if(isRelative) 
					cellReference = new CellReference(new Point(tci,tri), clipSR.getSheet(), isRelative , sx , isRelative ,  sy) ;
				else cellReference = new CellReference(new Point(tci,tri), clipSR.getSheet(), isRelative , clipSR.getStartColumnIndex(), isRelative , clipSR.getStartRowIndex()) ;
				// References into another sheet are tagged so the formula names that sheet.
				if(isAnotherSheet) cellReference.isSheetTag = true ;
				Expression expression = new Expression(cellReference) ;
				workbook.currentSheet.linkCopy( expression , tci ,tri , isRelative ) ;
				x++ ;
			}
			y++ ;
		}
	}
	/**
	 * Builds, without changing the live selection, the selection a paste will cover. Each target
	 * range is stretched or shrunk to a whole multiple of the clipboard size, at least one copy.
	 * Example: a 2-wide, 3-high clipboard over a 5-by-7 range gives 2 by 2 repeats, ending 3
	 * columns and 5 rows past the start.
	 */
	public Selection makeFinalSelection(boolean isTranspose)
	{
		SelectedRange sr = null ;
		int width = ClipSelection.getSelection().getWidth() ;
		int height = ClipSelection.getSelection().getHeight() ;
		Selection finalSelection = new Selection( targetSheet , targetSheet.currentSelection.type ) ;
		for( int i = 0 ; i < targetSheet.currentSelection.size() ; i++ )
		{
			int repeatX, repeatY;
			sr = targetSheet.currentSelection.getSelectedRange(i).getClone();
			// A range that reports itself as one cell but spans several positions is kept as is.
			if(sr.isOneCell() && (sr.getStartColumnIndex() != sr.getEndColumnIndex() || sr.getStartRowIndex() != sr.getEndRowIndex())){
				sr.setSheet(targetSheet) ;
				finalSelection.addSelectedRange(sr) ;
				continue ;
			}
			if( !isTranspose )
			{
				repeatX = Math.max( sr.getWidth()/width ,1) ;
				repeatY = Math.max( sr.getHeight()/height ,1) ;
			}
			else 
			{
				repeatX = Math.max( sr.getHeight()/width ,1) ;
				repeatY = Math.max( sr.getWidth()/height ,1) ;
			}

			if( !isTranspose )
			{
				sr.setEndColumnIndex(sr.getStartColumnIndex() + width*repeatX-1) ;
				sr.setEndRowIndex(sr.getStartRowIndex() + height*repeatY-1) ;
			}
			else
			{
				sr.setEndColumnIndex(sr.getStartColumnIndex() + height*repeatY-1) ;
				sr.setEndRowIndex(sr.getStartRowIndex() + width*repeatX-1) ;
			}
			
			sr.setSheet(targetSheet) ;
			finalSelection.addElement(sr) ;
		}	
		return finalSelection ;
	}
	
	public void copyCell( Cell cell , CellPosition cellPosition , byte pasteType , byte calcType , boolean isReal,JMatrix jMatrix) 
	{
		try{			
			// A calcType of -1 selects the overload that takes no calculation type.
			if( calcType == -1 )
				CellCollector.copyCell( cell , cellPosition , pasteType , isReal, jMatrix);
			else
				CellCollector.copyCell( cell , cellPosition , pasteType , calcType , isReal, jMatrix) ;
		}
		catch( CircularReferenceException  e )
		{
			Message.show(Message.CIRCULAR_REFERENCE);
		}
		catch( Exception e )
		{
			
		}
	}

	/**
	 * Returns single-cell anchors for every tile of the source block in each target range.
	 * Example: a 2-by-3 source over a 5-by-7 target gives anchors at (c,r), (c+2,r), (c,r+3) and
	 * (c+2,r+3). Transposed, columns step by the source height and rows by its width. A source of
	 * type 6 returns the target ranges unchanged.
	 */
	public Selection setTargetSelectionList( boolean isTranspose)
	{
		int repeatX, repeatY ;
		int width ;
		int height ;

		SelectedRange targetSR ;
		
		Selection tempSelection = targetSheet.currentSelection.getClone();
		
		if(  sourceSelection.getType() == 6 ) return tempSelection ;
		
		int sourceWidth = sourceSelection.getWidth() ;
		int sourceHeight =	sourceSelection.getHeight() ;
		
		SelectedRange tempSR ;
		tempSelection.removeAllElements() ;
		for( int m = 0 ; m < targetSheet.currentSelection.size() ; m++ )
		{
			targetSR = targetSheet.currentSelection.getSelectedRange(m) ;
			
			int tsrWidht = targetSR.getWidth() ;
			int tsrHeight = targetSR.getHeight() ;
					
			if( !isTranspose )
			{
				repeatX = Math.max( tsrWidht / sourceWidth , 1 ) ;
				repeatY = Math.max( tsrHeight / sourceHeight , 1 ) ;
			}
			else 
			{
				repeatX = Math.max( tsrWidht / sourceHeight , 1 ) ;
				repeatY = Math.max( tsrHeight / sourceWidth , 1 )  ;
			}
		
			int sci = targetSR.getStartColumnIndex() ;
			int sri = targetSR.getStartRowIndex() ;
			for( int i = 0 ; i < repeatY; i++ )
			{
				for( int j = 0 ; j < repeatX ; j++ )
				{
					if( isTranspose )
					{
						// Anchors are clones of targetSR, so they keep its range type.
						tempSR = targetSR.getClone();
						tempSR.setStartColumnIndex(sci + sourceHeight * j) ;
						tempSR.setEndColumnIndex(sci + sourceHeight * j) ;
						tempSR.setStartRowIndex(sri) ;
						tempSR.setEndRowIndex(sri) ;
					}
					else
					{
						tempSR = targetSR.getClone();
						tempSR.setStartColumnIndex(sci + sourceWidth * j) ;
						tempSR.setEndColumnIndex(sci + sourceWidth * j) ;
						tempSR.setStartRowIndex( sri) ;
						tempSR.setEndRowIndex(sri) ;
					}
					tempSelection.addElement(tempSR) ;
				}
				if( !isTranspose ) sri += sourceHeight ;
				else sri 			+= sourceWidth ;
			}
		}
		return tempSelection ;
	}
	
	/**
	 * Replaces the sheet's selection with finalSelection's ranges, makes the one at csri current
	 * and restores the column and row cursors; csri must be a valid index into finalSelection.
	 */
	public void setSelection( Sheet sheet , Selection finalSelection , int cci , int cri , int csri ) 
	{
		sheet.currentSelection.removeAll() ;
		SelectedRange sr ;
		int size = finalSelection.size() ;
		for( int i = 0 ; i < size ; i++ )
		{
			sr = finalSelection.getSelectedRange(i) ;
			sheet.currentSelection.addSelectedRange(sr) ;
		}
		sheet.setCurrentSelectedRange(finalSelection.getSelectedRange(csri)) ;
		sheet.columns.currentIndex = cci ;
		sheet.rows.currentIndex = cri ;
		
	}

	/**
	 * Returns a new type-7 selection holding one range of the given size anchored at destSR's
	 * start, with destSR's range type.
	 */
	public Selection setSelection( Sheet sheet ,SelectedRange destSR , int width , int height)
	{
		SelectedRange sr = new SelectedRange( sheet,destSR.getType()) ;
		Selection selection = new Selection(sheet,(byte)7);
		
		int x = destSR.getStartColumnIndex() ;
		int y  = destSR.getStartRowIndex() ;

		sr.setRange(x,y, x + width-1, y + height-1) ;
		selection.addSelectedRange(sr) ;
		return selection ;
	}

	/**
	 * Resizes destSR in place and returns the same object, so the caller's range changes too.
	 */
	public SelectedRange setSelectedRange(SelectedRange destSR , int width , int height){
		int x = destSR.getStartColumnIndex() ;
		int y  = destSR.getStartRowIndex() ;
		
		destSR.setRange(x, y, x + width-1, y + height-1) ;
		return destSR ;	
	}
	
	/**
	 * Tiles formats over each target range. When transposing, a separated and sorted clone is
	 * used, so the stored source selection keeps its ranges. destSR is a clone that is moved to
	 * each tile's start and resized before generalFormatPaste runs.
	 */
	public void formatPaste(byte pasteType , byte calcType , boolean isJumpBlank,  boolean isTranspose )
	{
		Selection scSelection ;
		if( isTranspose ) {
			scSelection = sourceSelection.getClone() ;
			scSelection.sperateSelectedRange() ;
			scSelection.sortSelection() ;
		}
		else scSelection = sourceSelection ;
		int width = scSelection.getWidth() ;
		int height = scSelection.getHeight() ;
		SelectedRange destSR , tempSR ;
		for( int k = 0 ; k < targetSheet.currentSelection.size() ; k++ )
		{
			destSR = targetSheet.currentSelection.getSelectedRange(k).getClone() ;
			int repeatX ;
			int repeatY ;
			if(isTranspose ) {
				repeatX = Math.max( destSR.getWidth() / height ,1) ;
				repeatY = Math.max( destSR.getHeight() / width ,1) ;
			}
			else {
				repeatX = Math.max( destSR.getWidth() / width ,1) ;
				repeatY = Math.max( destSR.getHeight() / height ,1) ;
			}
			int sx = destSR.getStartColumnIndex() ;
			int sy = destSR.getStartRowIndex() ;
			
			for( int i = 0 ; i < repeatY; i++ )
			{
				destSR.setStartColumnIndex(sx) ;
				if(!isTranspose ) destSR.setStartRowIndex(sy + height * i) ;
				else destSR.setStartRowIndex(sy + width * i ) ;
				for( int j = 0 ; j < repeatX; j++ )
				{
					if(!isTranspose ) destSR.setStartColumnIndex(sx + width * j) ;
					else destSR.setStartColumnIndex(sx + height * j) ;
					tempSR = setSelectedRange( destSR , width , height) ;
					generalFormatPaste( pasteType , scSelection , tempSR , isJumpBlank , isTranspose) ;
				}
			}
		}
	}
	
	/**
	 * Same tiling as formatPaste, applied to validation parts.
	 */
	public void validatePaste(boolean isTranspose )
	{
		Selection scSelection ;
		if( isTranspose ) {
			scSelection = sourceSelection.getClone() ;
			scSelection.sperateSelectedRange() ;
			scSelection.sortSelection() ;
		}
		else scSelection = sourceSelection ;
		int width = scSelection.getWidth() ;
		int height = scSelection.getHeight() ;
		SelectedRange destSR , tempSR ;
		for( int k = 0 ; k < targetSheet.currentSelection.size() ; k++ )
		{
			destSR = targetSheet.currentSelection.getSelectedRange(k).getClone() ;
			int repeatX ;
			int repeatY ;
			if(isTranspose ) {
				repeatX = Math.max( destSR.getWidth() / height ,1) ;
				repeatY = Math.max( destSR.getHeight() / width ,1) ;
			}
			else {
				repeatX = Math.max( destSR.getWidth() / width ,1) ;
				repeatY = Math.max( destSR.getHeight() / height ,1) ;
			}
			int sx = destSR.getStartColumnIndex() ;
			int sy = destSR.getStartRowIndex() ;
			
			for( int i = 0 ; i < repeatY; i++ )
			{
				destSR.setStartColumnIndex(sx) ;
				if(!isTranspose ) destSR.setStartRowIndex(sy + height * i) ;
				else destSR.setStartRowIndex(sy + width * i ) ;
				for( int j = 0 ; j < repeatX; j++ )
				{
					if(!isTranspose ) destSR.setStartColumnIndex(sx + width * j) ;
					else destSR.setStartColumnIndex(sx + height * j) ;
					tempSR = setSelectedRange( destSR , width , height) ;
					generalValidatePaste( scSelection , tempSR , isTranspose) ;
				}
			}
		}
	}
	
	/**
	 * Places each source range at destSR's start plus band offsets, using the same band rules as
	 * pasteLink; when transposing, the column and row steps trade roles. Each range is anchored as
	 * a one-cell type-3 range, auto formats are copied first, then format parts.
	 */
	public void generalFormatPaste(byte pasteType , Selection scSelection , SelectedRange destSR , boolean isJumpBlank,  boolean isTranspose)
	{
		int width=0 ;
		int height=0 ;
		int acw = 0 ;
		int ach = 0 ;
		EmptyParts emptyFormat = null ;
		Selection destSelection = new Selection(destSR.getSheet()) ;
		SelectedRange tempSR ;
		SelectedRange baseSR = scSelection.getSelectedRange(0) ;
		tempSR = new SelectedRange(destSR.getSheet()) ;
		SelectedRange sourceSR ;
		for( int i = 0 ;i < scSelection.size() ;i++) {
			sourceSR = (SelectedRange)scSelection.elementAt(i) ;
			// Only a jump-blank paste needs each source range's list of empty-cell spans, which
			// kidnapPart uses to skip them.
			if(isJumpBlank) emptyFormat = sourceSR.getEmptyCellFormatList() ;
			if(!isTranspose ){
				if(!baseSR.isSameColumn(sourceSR ,true)) acw += width ;
				if(!baseSR.isSameRow(sourceSR ,true))  {
					ach += height ;
					acw = 0 ;
					baseSR = scSelection.getSelectedRange(i) ;
				}
			}
			else{
				if(!baseSR.isSameColumn(sourceSR ,true)) ach += height ;
				if(!baseSR.isSameRow(sourceSR ,true))  {
					acw += width ;
					ach = 0 ;
					baseSR = scSelection.getSelectedRange(i) ;
				}
			}
			int sci = destSR.getStartColumnIndex() + acw;
			int sri = destSR.getStartRowIndex() + ach;

			tempSR.setRange( (byte)3 ,sci , sri , sci , sri) ;
			copyAutoFormat( sourceSR , tempSR )  ;
			copyParts(pasteType, emptyFormat , sourceSR , tempSR , isJumpBlank )  ;
			width = sourceSR.getWidth() ;
			height = baseSR.getHeight() ;
		}
		// Type-6 pastes mark the whole tile as changed after all ranges are copied.
		if(pasteType == 6)
			destSR.getSheet().getFormatParts().setChangeFlags(true,destSR);
			
	}

	/**
	 * Validation counterpart of generalFormatPaste, with the same offset rules but no jump-blank
	 * handling.
	 */
	public void generalValidatePaste(Selection scSelection , SelectedRange destSR , boolean isTranspose)
	{
		int width=0 ;
		int height=0 ;
		int acw = 0 ;
		int ach = 0 ;
		EmptyParts emptyFormat = null ;
		Selection destSelection = new Selection(destSR.getSheet()) ;
		SelectedRange tempSR ;
		SelectedRange baseSR = scSelection.getSelectedRange(0) ;
		tempSR = new SelectedRange(destSR.getSheet()) ;
		SelectedRange sourceSR ;
		for( int i = 0 ;i < scSelection.size() ;i++) {
			sourceSR = (SelectedRange)scSelection.elementAt(i) ;
			if(!isTranspose ){
				if(!baseSR.isSameColumn(sourceSR ,true)) acw += width ;
				if(!baseSR.isSameRow(sourceSR ,true))  {
					ach += height ;
					acw = 0 ;
					baseSR = scSelection.getSelectedRange(i) ;
				}
			}
			else{
				if(!baseSR.isSameColumn(sourceSR ,true)) ach += height ;
				if(!baseSR.isSameRow(sourceSR ,true))  {
					acw += width ;
					ach = 0 ;
					baseSR = scSelection.getSelectedRange(i) ;
				}
			}
			int sci = destSR.getStartColumnIndex() + acw;
			int sri = destSR.getStartRowIndex() + ach;
			tempSR.setRange( (byte)3 ,sci , sri , sci , sri) ;
			copyValidateParts( sourceSR , tempSR )  ;
			width = sourceSR.getWidth() ;
			height = baseSR.getHeight() ;
		}
			
	}

	/**
	 * Copies each source cell's autoFormat to the shifted target position. When the sheet holds
	 * more cells than the range's area, the range is scanned position by position (a 3-by-4 range
	 * among 500 cells scans 12 positions); otherwise every stored cell is tested.
	 */
	private void copyAutoFormat( SelectedRange sourceSR , SelectedRange targetSR ) 
	{
		int distX = targetSR.getStartColumnIndex() - sourceSR.getStartColumnIndex() ;
		int distY = targetSR.getStartRowIndex() - sourceSR.getStartRowIndex() ;

		int area = sourceSR.getWidth()*sourceSR.getHeight() ;
		int cellSize = sourceSheet.getCellsSize() ;
		Cell cell ;
		ArrayList autoList = new ArrayList();
		ArrayList posList = new ArrayList();
		if(cellSize > area){
		 for( int i = sourceSR.getStartColumnIndex() ; i <= sourceSR.getEndColumnIndex() ; i++ ){
		 	for( int j= sourceSR.getStartRowIndex() ; j <= sourceSR.getEndRowIndex() ; j++ ){
		 		cell = sourceSheet.getCell(i, j) ;
		 		if( cell != null )setAutoFormat(targetSR,i + distX,j + distY,cell.autoFormat);
				}
		 	} 
		}
		else{
			// Positions are gathered before any write, so target cells are not created while the
			// source's entries are still being iterated, even when both sheets are the same.
			Iterator iter = sourceSheet.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				cell = (Cell) e.getValue();
				if(sourceSR.contains(cell.getColumnIndex(), cell.getRowIndex())) {
					autoList.add(cell.autoFormat);
					posList.add(new Point(cell.getColumnIndex() + distX, cell.getRowIndex() + distY));
				}
			}
			for( int i = 0 ; i < autoList.size() ;i++ ){
				Point pos = (Point)posList.get(i) ;
				setAutoFormat(targetSR,pos.x,pos.y,(String)autoList.get(i));
			}
			autoList = null;
		}
	}
	
	/**
	 * A missing target cell is created, so an autoFormat value is always stored.
	 */
	private void setAutoFormat(SelectedRange targetSR ,int col ,int row, String autoFormat){
		Cell cell = targetSheet.getCell(col,row);
		if(null == cell) 
			cell = targetSheet.createCell(col, row);
		cell.autoFormat = autoFormat;
	}

	/**
	 * Moves the format parts in fps by distance, one key span at a time. Example for a type-0 or
	 * type-3 range over columns 3 to 4, rows 5 to 7: column 3 gives keys 131076 to 131078 and
	 * column 4 gives 196612 to 196614.
	 */
	public void cutParts(int distance)
	{
		int si = 0, ei = 0 ;
		SelectedRange sourceSR = sourceSelection.getSelectedRange(0);
		FormatParts targetFormatParts = targetSheet.getFormatParts() ;
		switch( sourceSR.getType() )
		{
			case 0 :
			case 3 :
				for( int j = sourceSR.getStartColumnIndex() ; j <= sourceSR.getEndColumnIndex() ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = (j-1)*65536+(sourceSR.getEndRowIndex()-1);
					targetFormatParts.cutParts( fps ,distance, si, ei) ;
				}
				break ;
		
			case 1 :
					// Type 1 uses one span from row 1 of the start column to the end row of the
					// end column, covering every key in between.
					si = (sourceSR.getStartColumnIndex()-1)*65536;
					ei = (sourceSR.getEndColumnIndex()-1)*65536+sourceSR.getEndRowIndex()-1;
					targetFormatParts.cutParts( fps , distance, si, ei) ;
				break ;
				
			case 2 :
				// Type 2 repeats the row span for each of columns 1 through 256.
				for( int j = 1 ; j <= 256 ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = (j-1)*65536+(sourceSR.getEndRowIndex()-1);
					targetFormatParts.cutParts(fps, distance, si, ei) ;
				}
				break ;
			case 4 :
				// Type 4 replaces the target's part list with fresh copies of the source's parts
				// and their styles, unless both sheets are the same.
				if( sourceSheet.equals(targetSheet) ) return ;
				targetFormatParts.partList.removeAllElements() ;
				for( int i = 0 ; i < sourceSheet.getFormatParts().getSize() ; i++ ){
					FormatPart sfp = sourceSheet.getFormatParts().getFormatPart(i) ;
					FormatPart nfp = new FormatPart(sfp.startIndex,sfp.endIndex,sfp.getCellFormat()) ;
					nfp.setStyle(sfp.getStyle());
					targetFormatParts.partList.addElement( nfp ) ;
				}
				break ;
		}	
	}
	
	/**
	 * Same key spans as cutParts, applied to validation parts from validateParts; type 4 copies
	 * the parts without any style.
	 */
	public void cutValidateParts(int distance)
	{
		int si = 0, ei = 0 ;
		SelectedRange sourceSR = sourceSelection.getSelectedRange(0);
		ValidateCheckParts targetParts = targetSheet.getValidateCheckParts() ;
		switch( sourceSR.getType() )
		{
			case 0 :
			case 3 :
				for( int j = sourceSR.getStartColumnIndex() ; j <= sourceSR.getEndColumnIndex() ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = (j-1)*65536+(sourceSR.getEndRowIndex()-1);
					targetParts.cutParts(validateParts ,distance, si, ei) ;
				}
				break ;
		
			case 1 :
					si = (sourceSR.getStartColumnIndex()-1)*65536;
					ei = (sourceSR.getEndColumnIndex()-1)*65536+sourceSR.getEndRowIndex()-1;
					targetParts.cutParts(validateParts , distance, si, ei) ;
				break ;
				
			case 2 :
				for( int j = 1 ; j <= 256 ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = (j-1)*65536+(sourceSR.getEndRowIndex()-1);
					targetParts.cutParts(validateParts, distance, si, ei) ;
				}
				break ;
			case 4 :
				if( sourceSheet.equals(targetSheet) ) return ;
				targetParts.partList.removeAllElements() ;
				for( int i = 0 ; i < sourceSheet.getValidateCheckParts().partList.size() ; i++ ){
					ValidateCheckPart sfp = sourceSheet.getValidateCheckParts().getValidateCheckPart(i) ;
					ValidateCheckPart nfp = new ValidateCheckPart(sfp.startIndex,sfp.endIndex,sfp.getValidateCheck()) ;
					targetParts.partList.addElement( nfp ) ;
				}
				break ;
		}	
	}
	
	/**
	 * Copies format parts from fps for each key span, passing slice as the column count within the
	 * range. slice increases per column for types 0, 3 and 2 and stays 0 for types 1 and 4. With
	 * isJumpBlank set, emptyFormat must be non-null, as generalFormatPaste supplies it.
	 */
	public void copyParts(byte pasteType, EmptyParts emptyFormat,
			SelectedRange sourceSR , SelectedRange destSR, boolean isJumpBlank)
	{
		int si = 0, ei = 0 ;
		int slice = 0 ;
		FormatParts formatParts = destSR.getSheet().getFormatParts() ;
		switch( sourceSR.getType() )
		{
			case 0 :
			case 3 :
				for( int j = sourceSR.getStartColumnIndex() ; j <= sourceSR.getEndColumnIndex() ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					// This equals the end row's key, because the height spans start row to end
					// row.
					ei = si + sourceSR.getHeight()-1 ;
					if(isJumpBlank) kidnapPart(emptyFormat, si, ei, sourceSR ,destSR, slice) ;
					else formatParts.copyParts(fps, si, ei, sourceSR, destSR, slice) ;
					slice++ ;
				}
				break ;
		
			case 1 :
					si = (sourceSR.getStartColumnIndex()-1)*65536;
					ei = (sourceSR.getEndColumnIndex()-1)*65536+sourceSR.getEndRowIndex()-1;
					if(isJumpBlank) kidnapPart(emptyFormat, si, ei, sourceSR ,destSR, slice) ;
					else formatParts.copyParts(fps, si, ei, sourceSR, destSR, slice) ;
				break ;
				
			case 2 :
				for( int j = 1 ; j <= 256 ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = (j-1)*65536+(sourceSR.getEndRowIndex()-1);
					if(isJumpBlank) kidnapPart(emptyFormat, si, ei, sourceSR ,destSR, slice) ;
					else formatParts.copyParts(fps, si, ei, sourceSR, destSR, slice) ;
					slice++ ;
				}
				break ;
			case 4 :
				if( sourceSR.getSheet().equals(destSR.getSheet()) ) return ;
				si = (sourceSR.getStartColumnIndex()-1)*65536;
				ei = (sourceSR.getEndColumnIndex()-1)*65536+sourceSR.getEndRowIndex()-1;
				if(isJumpBlank) kidnapPart(emptyFormat, si, ei, sourceSR ,destSR, slice) ;
				else formatParts.copyParts(fps, si, ei, sourceSR, destSR, slice) ;
				break ;
		}	
	}

	/**
	 * The local validateParts belongs to the destination sheet and shadows the field;
	 * this.validateParts is the source list being copied.
	 */
	public void copyValidateParts(SelectedRange sourceSR , SelectedRange destSR)
	{
		int si = 0, ei = 0 ;
		int slice = 0 ;
		ValidateCheckParts validateParts = destSR.getSheet().getValidateCheckParts() ;
		switch( sourceSR.getType() )
		{
			case 0 :
			case 3 :
				for( int j = sourceSR.getStartColumnIndex() ; j <= sourceSR.getEndColumnIndex() ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = si + sourceSR.getHeight()-1 ;
					validateParts.copyParts(this.validateParts,si, ei, sourceSR, destSR, slice) ;
					slice++ ;
				}
				break ;
		
			case 1 :
					si = (sourceSR.getStartColumnIndex()-1)*65536;
					ei = (sourceSR.getEndColumnIndex()-1)*65536+sourceSR.getEndRowIndex()-1;
					validateParts.copyParts(this.validateParts, si, ei, sourceSR, destSR, slice) ;
				break ;
				
			case 2 :
				for( int j = 1 ; j <= 256 ; j++ )
				{	
					si = (j-1)*65536+(sourceSR.getStartRowIndex()-1);
					ei = (j-1)*65536+(sourceSR.getEndRowIndex()-1);
					validateParts.copyParts(this.validateParts, si, ei, sourceSR, destSR, slice) ;
					slice++ ;
				}
				break ;
			case 4 :
				if( sourceSR.getSheet().equals(destSR.getSheet()) ) return ;
				si = (sourceSR.getStartColumnIndex()-1)*65536;
				ei = (sourceSR.getEndColumnIndex()-1)*65536+sourceSR.getEndRowIndex()-1;
				validateParts.copyParts(this.validateParts,si, ei, sourceSR, destSR, slice) ;
				break ;
		}	
	}
	
	/**
	 * Copies the key span ssi..sei from fps while skipping the empty spans, each point's x to y.
	 * Example: spans (105,107) and (110,112) in 100..120 copy 100-104 and 108-109, then 113-120
	 * once no further span follows.
	 */
	public void kidnapPart(EmptyParts emptyFormat, int ssi, int sei, SelectedRange sourceSR, SelectedRange destSR ,int slice)
	{
		FormatParts formatParts = destSR.getSheet().getFormatParts() ;
		if(emptyFormat.getSize() == 0 ) {
			formatParts.copyPartsJumpBlank(	fps, ssi, ssi, sei , sourceSR, destSR,slice) ;
			return ;
		}
		if( emptyFormat.getSize() == 1)
		{
			Point point = emptyFormat.getPoint(0) ;
			// A single empty span that exactly matches the whole span leaves nothing to copy.
			if( point.x == ssi && point.y == sei) return ;
		}
		Point sp = emptyFormat.searchPoint(ssi) ;
		int key = ssi ;	
		// If no empty span is found, or the first one starts past sei, the whole span is copied at
		// once.
		if( sp == null || sp.x > sei  ) {
			formatParts.copyPartsJumpBlank(	fps, ssi, key, sei , sourceSR, destSR,slice) ;
			return ;
		}
		int spi = emptyFormat.emptyFormatList.indexOf(sp) ;
		for( int i = spi ; i < emptyFormat.getSize() ;i++){
			if(key < sp.x) formatParts.copyPartsJumpBlank(	fps, ssi, key, sp.x-1 , sourceSR, destSR,slice) ;
			key = sp.y + 1 ;
			sp = emptyFormat.getPoint(i+1) ;
			if(sp == null) {
				formatParts.copyPartsJumpBlank(	fps, ssi, key, sei , sourceSR, destSR,slice) ;
				return ;
			}
			if(sp.x > sei ) {
				formatParts.copyPartsJumpBlank(	fps, ssi, key, sei , sourceSR, destSR,slice) ;
				return ;
			}
		}
	}
	
	/**
	 * Stores the arguments directly, without cloning or touching isCut or the part lists.
	 */
	public void setInfo(Sheet sourceSheet , Selection sourceSelection , Sheet targetSheet){
		this.sourceSheet = sourceSheet ;
		this.targetSheet = targetSheet ;
		this.sourceSelection = sourceSelection ;
	}
}
