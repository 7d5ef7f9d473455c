/*
 * Keeps an ordered group of sheets that act together. When it holds more than one sheet, the group
 * is in group mode, and edits, selections, autofit and recalculation are applied to every member
 * in list order. Selections are kept parallel: members receive clones of the current sheet's
 * selection, and ranges are matched by their position in that selection. The class also hands out
 * unique names for sheet copies. Generated names are tracked in a list that is reset on each
 * batch's first call, so the copies made in one batch never collide with each other or with the
 * workbook.
 */
package garnoria;

import com.dormedor.TUtil;
import com.dormedor.editor.StyledText;
import com.dormedor.range.Range;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;

import garnoria.action.ActionValue;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.parts.CountParts;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

public class Sheets {
	
	/**
	 * Clear kinds. getCountParts and isValidInsertPaste also use these values as insert kinds.
	 */
	public static final byte CLEAR_NONE		= -1;
	public static final byte CLEAR_ALL 		= 0;
	public static final byte CLEAR_CONTENTS 	= 1;
	public static final byte CLEAR_FORMATS 		= 2;
	public static final byte CLEAR_COMMENTS = 3;

	public static final boolean ACTION_ENTRY 		= true;
	public static final boolean IGNORE_ACTION_ENTRY 		= false;
	public static final boolean 		ORIGIN 				= false;
	public static final boolean 		CLONE 				= true;
	public static final boolean COLUMN = true;
	public static final boolean ROW = false;
	
	/**
	 * The workbook that name lookups, the current sheet, dependences and change events come from.
	 * The no-argument constructor leaves it null until setWorkBook is called.
	 */
	public WorkBook workbook;
	public Vector sheetList;
	
	public Sheets() {
		sheetList = new Vector();
	}
	
	public void setWorkBook(WorkBook workBook) {
		this.workbook = workBook;
	}
	
	public Sheets(WorkBook workbook) {
		
		this.workbook = workbook;
		sheetList = new Vector();
	}
	
	public Sheets(WorkBook workbook, Sheet sheet) {
		
		this.workbook = workbook;
		sheetList = new Vector();
		addSheet(sheet);
	}
	
	public Sheet createSheet(String name) {
		
		return new Sheet(workbook, name);
	}


	public ChartSheet createChartSheet(String name) {
		
		return new ChartSheet(workbook, name);
	}
	
	
	/**
	 * The returned group shares the same Sheet objects in the same order. Only the list is new, so
	 * changes to a sheet show through both groups.
	 */
	public Sheets Clone() {

		Sheets cSheets = new Sheets(workbook);
		
		for(int i = 0; i < sheetList.size(); i++) {
			Sheet tempSheet = (Sheet)sheetList.elementAt(i);
			cSheets.addSheet(tempSheet);
		}
		return cSheets;
	}


	
	public Sheet getSheet(int index) {
		
		return (Sheet)sheetList.elementAt(index);
	}
	
	/**
	 * The match ignores case, and the first match in list order wins. contains(String), by
	 * contrast, compares names exactly.
	 */
	public Sheet getSheet(String name) {
	
		for(int i = 0; i < sheetList.size(); i++) {
			Sheet tempSheet = (Sheet)sheetList.elementAt(i);
			if(tempSheet.getName().toUpperCase().equals(name.toUpperCase()))
				return tempSheet;
		}
		return null;
	}
	
	public int getSheetIndex(String name) {
		
		for(int i = 0; i < sheetList.size(); i++) {
			Sheet cs = (Sheet)sheetList.elementAt(i);
			if(cs.getName().toUpperCase().equals(name.toUpperCase())) 
				return i;
		}
		return -1;
	}
	
	public int getSheetIndex(Sheet sheet) {
		
		return sheetList.indexOf(sheet);
	}
	
	public void addSheet(Sheets sheets) {

		for(int i = 0; i < sheets.getSize(); i++) {
			Sheet sheet = sheets.getSheet(i);
			addSheet(sheet);
		}
	}

	public void addSheet(Sheet sheet) {
		
		sheetList.addElement(sheet);
	}
	
	/**
	 * When the group already has a member, the added sheet takes a clone of the current sheet's
	 * selection, so all members stay parallel. An unknown name leaves the group unchanged.
	 */
	public void addSheet(String name) {
		
		Sheet sheet = workbook.getSheet(name);
		if(sheet != null && getSize() >= 1) {
			Selection selection = workbook.currentSheet.currentSelection.getClone(sheet);
			sheet.setCurrentSelection(selection);
			
		}
		if(sheet != null) addSheet(sheet);
	}
	
	/**
	 * The clones are returned but not added to any group. The first iteration passes isFirst as
	 * true, which resets the batch's name list, so two copies of "Data" become "Data (2)" and
	 * "Data (3)".
	 */
	public Vector copySheet() {
		
		Vector addSheetList = new Vector();
		
		boolean isFirst = true;
		for(int i = 0; i < getSize(); i++) {
			
			Sheet sheet = (Sheet)sheetList.elementAt(i);
			String newName = getNextSheetName(sheet.getName(), isFirst);
			
			Sheet cloneSheet = sheet.getClone(newName);
			cloneSheet.setNeedsQuated(true);
			addSheetList.addElement(cloneSheet);
			isFirst = false;
		}
		return addSheetList;
	}

	/**
	 * Only the first case-insensitive match is removed. All workbook dependences are then
	 * recalculated, because formulas may have pointed at that sheet. Returns false and
	 * recalculates nothing when no name matches.
	 */
	public boolean removeSheet(String name) {
		
		int sheetIndex =  getSheetIndex(name);
		
		if(sheetIndex != -1) {
			sheetList.removeElementAt(sheetIndex);
			
			workbook.dependences.calcAll();
			return true;
		}
		return false;
	}
 


	public int getSize() {
		
		return sheetList.size();
	}

	// returns null when the name does not end in "(number)"
	public String seekNextName(String name) {
				
		if(name.charAt(name.length() - 1) == ')') {
			
			String noString = name.substring(name.lastIndexOf("(") + 1, name.length() - 1);
			
			if(TUtil.isDigit(noString)) {
				
				int counter = Integer.valueOf(noString).intValue();
				
				counter++;
				
				return name.substring(0, name.lastIndexOf("(") + 1) + counter + ")";
			}
		}
		return null;
	}

	// names already handed out since the last call with isFirst set
	private Vector addSheetNameList = new Vector();
	/**
	 * A name counts as taken if the workbook has it, or if it was already issued in the current
	 * batch.
	 */
	private boolean isContain(String newName) {
		
		boolean result = workbook.contains(newName);
		
		if(!result) {
			int size = addSheetNameList.size();
			
			for(int i = 0; i < size; i++) {
				String tempName = (String)addSheetNameList.elementAt(i);
				
				if(tempName.equals(newName)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * A name with a numeric suffix keeps counting up until a free one is found: "A (2)" tries "A
	 * (3)", then "A (4)", and so on. Any other name starts at counter 2, so "A" tries "A (2)"
	 * first. Each result is recorded so that later calls in the same batch skip it.
	 */
	public String getNextSheetName(String name, boolean isFirst) {
						
		int counter = 1;
		boolean seekTag;
		
		if(isFirst) {
			addSheetNameList.removeAllElements();			
		}
		
		String newName = seekNextName(name);
		if(newName != null) {
			while(isContain(newName)) {
				newName = seekNextName(newName);	
			}
			addSheetNameList.addElement(newName);
			return newName;
		} else {
			do {
				seekTag = false;
				counter++;
				
				newName = name + " (" + counter + ")";
				
				seekTag = isContain(newName);
				
			} while(seekTag); 			
			addSheetNameList.addElement(newName);
		}
		
		return newName;
	}

	
	public void removeAll() {
		
		sheetList.removeAllElements();
	}
	
	public boolean contains(String sheetName) {
		
		for(int i = 0; i < getSize(); i++) {
			Sheet sheet = getSheet(i);
			if(sheetName.equals(sheet.getName())) return true;
		}
		return false;
	}

	public boolean contains(Sheet sheet) {
		
		for(int i = 0; i < getSize(); i++) {
			if(getSheet(i) == sheet) return true;
		}
		return false;
	}
	
	/**
	 * Group mode means more than one member; zero or one member is not a group.
	 */
	public boolean isGroupMode() {
	
		if(getSize() > 1) return true;
		
		return false;
	}
	
	public boolean isSameSheet() {
	
		if(ClipSelection.getSelection().getSheet().equals(workbook.currentSheet)) return true;
		return false;
	}
	
	/**
	 * The first loop checks every member's selection for array-formula conflicts before anything
	 * is written, so a refusal leaves no sheet half-edited. The text is scanned once and the same
	 * value is applied to each sheet, at the start cell of the range around that sheet's current
	 * column and row. A missing cell is created there. When recording, the before and after states
	 * of all sheets go into a single undo action.
	 */
	public void setCell(StyledText styledText, boolean isActionEntry, boolean isArrayFormula) throws Exception, CircularReferenceException {
				
		Cell cell = null;
		boolean isLineFeed = false;

		ScannedValue sv = StringParser.scan(styledText);
		
		if(styledText.getText().indexOf('\n') >= 0) isLineFeed = true;
		
		for(int i = 0; i < getSize(); i++) {
			Sheet sheet = (Sheet)sheetList.elementAt(i);
			if(!EditProcessor.isEditableArrayFormula(sheet.getCurrentSelection(), true, false)) {
				if(!EditProcessor.isFullContainArrayFormula(sheet.getCurrentSelection())) {
					Message.show(Message.CANNOT_CHANGE_ARRAYFORMULA);
					return;
				} else if(!isArrayFormula) {
					Message.show(Message.CANNOT_CHANGE_ARRAYFORMULA);
					return;
				}
			}
		}
		
		
		Range range = null;
		WrapCell bwCell = null;
		WrapCell awCell = null;
		
		if(isActionEntry) {
			bwCell = new WrapCell();
			awCell = new WrapCell();
		}
		
		for(int i = 0; i < getSize(); i++) {
			
			Sheet sheet = (Sheet)sheetList.elementAt(i);
			
			range = sheet.getRange(sheet.getCurrentColumnIndex(),
					sheet.getCurrentRowIndex());
			
			int col = range.getStartColumnIndex();
			int row = range.getStartRowIndex();
			
			cell = sheet.getCell(col, row);
			
			if(cell == null) {
				cell = sheet.createCell(col, row);
			}
			
			if(isActionEntry) bwCell.getWrapCell(sheet, cell);
			
			sheet.setCell(sv, isArrayFormula, isLineFeed, cell);
			
			if(isActionEntry) awCell.getWrapCell(sheet, sheet.currentSelection);
		}
		
		if(isActionEntry) Actions.addAction(new ActionValue(bwCell, awCell));
		
	}
	
	/**
	 * In group mode every member gets the same Selection instance, retargeted with setSheet on
	 * each pass, so after the loop it points at the last member. In single mode a selection on
	 * another sheet replaces the sole member with that sheet.
	 */
	public void setCurrent(Selection selection) {
		
		boolean isAnotherSheet = false;
		
		GarnoRia.getWorkBook().setCurrentSheet(selection.sheet);
		
		GarnoRiaOption.setViewOption(selection.sheet);
		GarnoRia.getGarnoRia().workView.view.setVisibleRowColumnHeaders(selection.sheet.viewHeader);
		
		if(getSize() != 1) {
			//group mode일때
			for(int i = 0; i < getSize(); i++) {
				Sheet sheet = (Sheet)sheetList.elementAt(i);
				
				selection.setSheet(sheet);
				sheet.setCurrentSelection(selection);
			}
			return;
		} else {
			if(!selection.sheet.equals(getSheet(0))) {
				removeAll();
				addSheet(selection.sheet);
			}
			selection.sheet.setCurrentSelection(selection);
		}
	}
	
	public void setCurrentIndex(int ci, int ri) {
		
		
		for(int i  = 0; i < getSize(); i++) {
			Sheet sheet = (Sheet)sheetList.elementAt(i);
			sheet.setCurrentColumnIndex(ci);
			sheet.setCurrentRowIndex(ri);
		}
	}
	
	/**
	 * In group mode the range is found by its position in the current sheet's selection, and the
	 * range at that same position is made current on each member. This relies on the members'
	 * selections being parallel, as syncSelection keeps them.
	 */
	public void setCurrentSelectedRange(SelectedRange sr) {
		
		
		if(getSize() != 1) {
			//index를 얻어야 한다.
			int index = workbook.currentSheet.currentSelection.indexOf(sr);
			for(int i = 0; i < getSize(); i++) {
				Sheet sheet = getSheet(i);
				sheet.setCurrentSelectedRange(sheet.currentSelection.getSelectedRange(index));
			}

			return;
		}
		workbook.currentSheet.setCurrentSelectedRange(sr);
	}
	
	/**
	 * Every other member gets its own clone of the current sheet's selection. The current sheet
	 * keeps the original object.
	 */
	public void syncSelection() {
		
		Sheet cSheet = workbook.currentSheet; 
		Selection selection = cSheet.currentSelection;
		
		for(int i = 0; i < getSize(); i++) {
			Sheet sheet = (Sheet)sheetList.elementAt(i);
			if(!sheet.equals(cSheet)) {
				sheet.setCurrentSelection(selection.getClone(sheet));
			}
		}	
	}
	/**
	 * Each range start becomes one linear index of (column-1)*65536 + (row-1). Column 2, row 3
	 * gives 65538; column 1, row 1 gives 0, so the distance is 65538.
	 */
	private int getPartIndexDistance(SelectedRange ssr, SelectedRange tsr) {
			
		int ssfi = (ssr.getStartColumnIndex() -1) * 65536 + (ssr.getStartRowIndex() - 1);
		int tsfi = (tsr.getStartColumnIndex() -1) * 65536 + (tsr.getStartRowIndex() - 1);
		return tsfi - ssfi;
	}
	
	/**
	 * The try block wraps the whole loop, so a circular reference shows the message and skips the
	 * remaining sheets. Other failures are ignored, and a repaint of the range is requested in
	 * every case. A plain value is filled over the passed selection's current range. A formula is
	 * instead set as an array formula on each sheet's own current range, and it is extended first
	 * only on redo.
	 */
	public void setArrayFormula(Selection selection, boolean isRedo) {
		
		try {
			for(int i = 0; i < getSize(); i++) {
				Sheet sheet = getSheet(i);
				Cell baseCell = sheet.getCurrentCell();	
				if(!baseCell.isExpression()) {
					try {	
						sheet.fillAll(selection.getCurrentSelectedRange(), baseCell);
					} catch(Exception e) {
					}
				} else {
					if(isRedo && baseCell.isExpression()) {
						OperatorReduce.finalArrayExtension(baseCell, sheet.getCurrentSelectedRange());
					}
					sheet.getCurrentSelectedRange().setArrayFormula(baseCell);

				}
			}			
		} catch(CircularReferenceException cre) {
			Message.show(Message.CIRCULAR_REFERENCE);
		} catch(Exception e) {
		}
		
		RepaintInfo.setUpdateInfo(RepaintInfo.RANGE);
	}
	
	/**
	 * CLEAR_ALL and CLEAR_COMMENTS call setPart(true), CONTENTS and FORMATS call setPart(false),
	 * and NONE skips setPart. For COMMENTS and FORMATS each range is cloned before being widened
	 * to an entire column or row, so the live selection is not changed.
	 */
	public CountParts getCountParts(byte insertType) {
		
		CountParts countParts = new CountParts();
		switch(insertType) {
			case CLEAR_ALL:
				countParts.setPart(true);
				break;
			case CLEAR_CONTENTS:
				countParts.setPart(false);
				break;
			case CLEAR_FORMATS:
				countParts.setPart(false);
				break;
			case CLEAR_COMMENTS:
				countParts.setPart(true);
				break;	
			case CLEAR_NONE:
				break;
		}
		
		for(int i = 0; i < workbook.currentSheet.currentSelection.size(); i++) {
			SelectedRange sr = workbook.currentSheet.currentSelection.getSelectedRange(i);
			if(insertType == CLEAR_COMMENTS) {
				sr = sr.getClone();
				sr.setEntireColumn();
			} else if(insertType == CLEAR_FORMATS){
				
				sr = sr.getClone();
				sr.setEntireRow();
			}
			countParts.addPartList(sr);
		}
		
		countParts.samePartLink();
		
		return countParts;
	}
	
	
	/**
	 * Ranges on different sheets are always valid. Relate type 0 needs the current selection to be
	 * parallel with the clipboard selection. For relate type -1 with CLEAR_CONTENTS, the paste is
	 * refused when the target starts on a higher row and one of its column edges falls inside the
	 * copy's column span. CLEAR_ALL applies the same test with rows and columns swapped. Any other
	 * combination is valid.
	 */
	public boolean isValidInsertPaste(byte insertType, SelectedRange cSR, SelectedRange tSR) {
		
		if(!cSR.getSheet().equals(tSR.getSheet())) return true;
		
		boolean isValid = true;
		byte relateType = cSR.getRelateType(tSR);
	
		
		if(relateType == 0) {
			if(!workbook.currentSheet.currentSelection.isParallel(ClipSelection.getSelection())) return false; 
		} else if(relateType == -1) {
			
			if(insertType == CLEAR_CONTENTS) {
				if((tSR.getStartRowIndex() < cSR.getStartRowIndex()) &&
						((((tSR.getStartColumnIndex() > cSR.getStartColumnIndex())) && (tSR.getStartColumnIndex() <= cSR.getEndColumnIndex() ))
						|| ((tSR.getEndColumnIndex() >= cSR.getStartColumnIndex()) && (tSR.getEndColumnIndex() < cSR.getEndColumnIndex() )))
				) return false;
				
			} else if(insertType == CLEAR_ALL) {
				
				if(tSR.getStartColumnIndex() < cSR.getStartColumnIndex() && (
				(tSR.getStartRowIndex() > cSR.getStartRowIndex() && (tSR.getStartRowIndex() <= cSR.getEndRowIndex() )) 

				|| (tSR.getEndRowIndex() >= cSR.getStartRowIndex() && tSR.getEndRowIndex() < cSR.getEndRowIndex())
				)) return false;
			}
			
		} 
		return isValid;
	}
	
	public void recalc(TempDependences td) {
		
		for(int i = 0; i < getSize(); i++) {
			Sheet sheet = getSheet(i);
			sheet.recalc(td);
		}
	}
	
	/**
	 * An empty list makes firstElement throw, and that case returns null.
	 */
	public Sheet firstSheet() {
		
		try {
			return (Sheet)sheetList.firstElement();
		} catch(Exception ex) {
			return null;
		}
	}
	
	/**
	 * Returns null unless there are at least two members, so a single-sheet group has no last
	 * sheet.
	 */
	public Sheet lastSheet() {
		
		if(sheetList.size() <= 1) return null;
		
		try {
			return (Sheet)sheetList.lastElement();
		} catch(Exception ex) {
			return null;
		}
	}
	
	public int indexOf(Sheet sheet) {
		
		return sheetList.indexOf(sheet);
	}
	
	/**
	 * True only when every member has blank link parts and blank format parts. An empty group also
	 * counts as blank.
	 */
	public boolean isBlank() {
		
		for(int i = 0; i < getSize(); i++) {
			Sheet sheet = getSheet(i);
			if(!sheet.cellPartsManager.vLinkParts.isBlank()) return false;
			if(!sheet.getFormatParts().isBlank()) return false;
		}
		return true;
	}
	
	/**
	 * Reads a length as a signed short, followed by that many two-byte chars. A negative length
	 * makes the array allocation throw.
	 */
	public String getString(DataInputStream dis) throws IOException {
		
		int tempSize = dis.readShort();
		char[] tempArray = new char[tempSize];
		
		for(int i = 0; i < tempSize; i++) {
			tempArray[i] = dis.readChar(); 
		}
		return new String(tempArray);
	}


	/**
	 * Unlike addSheet, this fires a workbook change event so that listeners see the new order.
	 */
	public void insertSheet(Sheet sheet, int index) {

		sheetList.insertElementAt(sheet, index);
		workbook.processChangeEvent(new ChangeEvent(workbook));
	}

	public void setColumnAutoFit(int clickIndex) {
		
		int size = getSize();
		
		for(int i = 0; i < size; i++) {
			Sheet sheet = getSheet(i);
			sheet.setColumnAutoFit(clickIndex);
		}
	}

	public void setRowAutoFit(int clickIndex) {
		
		int size = getSize();
		
		for(int i = 0; i < size; i++) {
			Sheet sheet = getSheet(i);
			sheet.setRowAutoFit(clickIndex);
		}
		
	}	

}
