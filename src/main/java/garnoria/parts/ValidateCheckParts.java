/*
 * Keeps a sheet's data validation as a list of key ranges, each part holding one ValidateCheck or
 * null, where a cell's key is (column-1)*65536+(row-1), so each column is one contiguous block of
 * 65536 keys and the shift methods count 256 columns. addPart is the central write path: it splits
 * the parts at the new range's ends, assigns the check and merges equal neighbours. Selections,
 * inserts, deletes, cuts and copies are turned into such ranges and fed to addPart or edit
 * partList directly. searchPart, getCloneFormatPart and getValidateList read the list back for a
 * selection.
 */
package garnoria.parts;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import garnoria.Sheet;
import garnoria.ValidateCheck;
import garnoria.selection.SelectedRange;
import garnoria.selection.SelectedRangeType;
import garnoria.selection.Selection;

public class ValidateCheckParts extends Parts{
	/**
	 * Starts with a single part over keys 0 to MAX_PART_INDEX with a null check; removeAllElements
	 * first so that part is the only entry in partList.
	 */
	public ValidateCheckParts(){
		ValidateCheckPart fp = new ValidateCheckPart(0, FormatParts.MAX_PART_INDEX,
			null);

		partList.removeAllElements();
		partList.add(fp);
	}
    
	/**
	 * The list holds clipped clones of the sheet's parts under the selection, so it covers only
	 * the selected cells, not the whole key range; calling the private getCloneFormatPart on
	 * another instance is allowed because it is the same class.
	 */
	public ValidateCheckParts(Sheet sheet,Selection selection) {
		this.sheet=sheet;
		partList=sheet.getValidateCheckParts().getCloneFormatPart(selection);
	}

	/**
	 * Resets to the same single null part the no-argument constructor builds.
	 */
	public void initParts() {
		ValidateCheckPart fp = new ValidateCheckPart(0, FormatParts.MAX_PART_INDEX, null);
		partList.removeAllElements();
		partList.add(fp);
	}


	public ValidateCheckPart searchPart(int columnIndex, int rowIndex) {
		// Column and row are 1-based; column 2, row 3 gives 1*65536+2 = 65538.
		int key = (columnIndex - 1) * 65536 + (rowIndex - 1);

		return (ValidateCheckPart) searchPart(key);
	}

	public ValidateCheckPart getValidateCheckPart(int index) {
		return (ValidateCheckPart) getPart(index);
	}

	/**
	 * Example: with one part [0,99] check A, adding [10,20] with B splits it into [0,9]A, [10,20]A
	 * and [21,99]A, sets B on [10,20], then merges neighbours whose checks are isSame. If no part
	 * is found for either end, it returns and the list may be left split but unassigned.
	 */
	public void addPart(Part part ,boolean isMerge) {
		ValidateCheckPart sfp = (ValidateCheckPart) searchPart(part.startIndex);

		if (sfp == null) {
			// No part contains the start key, so nothing is changed.
			return;
		}

		int sfpi;

		if (sfp.startIndex == part.startIndex) {
			sfpi = indexOf(sfp);
		}
		else {
			// The start falls inside sfp: a tail copy with sfp's check goes right after sfp and
			// sfp is cut to end just before the new range, so the parts stay in key order.
			ValidateCheckPart ifp = new ValidateCheckPart(part.startIndex, sfp.endIndex,
					sfp.getValidateCheck());
			int ci = indexOf(sfp);
			partList.insertElementAt(ifp, ci + 1);
			sfp.endIndex = part.startIndex - 1;
			sfpi = indexOf(ifp);
		}

		// Searched after the first split, so efp may be the tail piece just inserted.
		ValidateCheckPart efp = (ValidateCheckPart) searchPart(part.endIndex);

		if (efp == null) {
			return;
		}

		int efpi;

		if (efp.endIndex == part.endIndex) {
			efpi = indexOf(efp);
		}
		else {
			// The end falls inside efp: the head up to part.endIndex is inserted before efp, and
			// efp keeps only the rest.
			ValidateCheckPart ifp = new ValidateCheckPart(efp.startIndex, part.endIndex,
					efp.getValidateCheck());
			int ci = indexOf(efp);
			partList.insertElementAt(ifp, ci);
			efp.startIndex = part.endIndex + 1;
			efpi = indexOf(ifp);
		}

		// Every part between the two split points gets the new check, replacing whatever checks
		// lay inside the range; part must be a ValidateCheckPart or the cast fails.
		for (int i = sfpi; i <= efpi; i++) {
			ValidateCheckPart cfp = this.getValidateCheckPart(i);
			
			cfp.setValidateCheck(((ValidateCheckPart)part).getValidateCheck());
		}

		// The merge window is widened by one part on each side so the new range can join equal
		// neighbours outside it.
		if (!isMerge) {
			if ((sfpi - 1) >= 0) {
				sfpi -= 1;
			}

			if ((efpi + 1) <= (partList.size() - 1)) {
				efpi += 1;
			}

			// Runs efpi-sfpi times; sfpi advances only when no merge happens, and each merge
			// removes one element, so sfpi+1 stays within the list.
			for (int i = sfpi; i < efpi; i++) {
				sfp = this.getValidateCheckPart(sfpi);

				ValidateCheckPart cfp = this.getValidateCheckPart(sfpi + 1);
                if (ValidateCheck.isSame(sfp.getValidateCheck(), cfp.getValidateCheck())) {
					sfp.setEndIndex(cfp.endIndex);
					partList.removeElement(cfp);
				}
				else {
					sfpi += 1;
				}
			}
		}
	}
	
	public void addSelection(Selection selection,ValidateCheck validateCheck) {
		// A null selection counts as empty and adds nothing.
		int size = (selection != null) ? selection.size() : 0;

		for (int i = 0; i < size; i++) {
			SelectedRange sr = selection.getSelectedRange(i);
            addSelectedRange(sr,validateCheck);
			
		}
		
	}
	
	public void addSelectedRange(SelectedRange sr,ValidateCheck validateCheck) {
		int ei=0,si=0;
		ValidateCheckPart tempPart=null;
		if(sr.getType()==SelectedRangeType.RANGEREFERENCE) {
			// block range: one part per column
			for (int i = sr.getStartColumnIndex(); i<=sr.getEndColumnIndex(); i++) {
				// A block is not one contiguous key run, so it is added column by column; columns
				// 2 to 3, rows 5 to 7 give [65540,65542] and [131076,131078].
				si=(i-1)*65536+sr.getStartRowIndex()-1;
				ei=(i-1)*65536+sr.getEndRowIndex()-1;
				
				tempPart=new ValidateCheckPart(si,ei,validateCheck);
				addPart(tempPart,false);
			}
		}else if(sr.getType()==SelectedRangeType.COLUMN) {
			// whole columns
			si=(sr.getStartColumnIndex()-1)*65536+0;
			ei=(sr.getEndColumnIndex()-1)*65536+65535;
			
			tempPart=new ValidateCheckPart(si,ei,validateCheck);
			addPart(tempPart,false);
		}else if(sr.getType()==SelectedRangeType.ROW) {
			// whole rows across all columns
			for (int i =1; i<=256; i++) {
				si=(i-1)*65536+sr.getStartRowIndex()-1;
				ei=(i-1)*65536+sr.getEndRowIndex()-1;
				
				tempPart=new ValidateCheckPart(si,ei,validateCheck);
				addPart(tempPart,false);
			}
		}else if(sr.getType()==4) {
			// whole sheet
			partList.removeAllElements();
			
			partList.addElement(new ValidateCheckPart(0,FormatParts.MAX_PART_INDEX,validateCheck));
			
		}else if(sr.getType()==0) {
			// single cell
			si=(sr.getStartColumnIndex()-1)*65536+sr.getStartRowIndex()-1;
			tempPart=new ValidateCheckPart(si,si,validateCheck);
			addPart(tempPart,false);	
		}
		
		
	}
	/**
	 * Walks each selected range one column segment at a time: limit is the last key of the current
	 * column inside the range. With columns 1 to 2, rows 3 to 5, si starts at 2 and limit at 4;
	 * once a part reaches 4, si jumps to 4+65536-3+1 = 65538, column 2 row 3, and limit becomes
	 * 65540. Parts are cloned, so the sheet's own parts are not altered.
	 */
	private Vector getCloneFormatPart(Selection selection){
		Vector list = new Vector();

		int size = (selection != null) ? selection.size() : 0;
		for (int i = 0; i < size; i++) {
			SelectedRange sr = selection.getSelectedRange(i);
			int si = (sr.getStartColumnIndex() - 1) * 65536 + sr.getStartRowIndex() - 1;
			int ei = (sr.getEndColumnIndex() - 1) * 65536 + sr.getEndRowIndex() - 1;
			int limit = si + sr.getHeight() - 1;

			ValidateCheckPart part;

			do {
				part = (ValidateCheckPart) searchPart(si);

				if (part == null) {
					// Returns early, so any later selected ranges are not collected.
					return list;
				}

				part = part.getClone();

				// A clone that isSame matches with one already collected is not added again, but
				// the walk still advances past it.
				if (!isExist(list, part)) {
					if (part.getStartIndex() <= si) {
						part.setStartIndex(si);
					}

					if (part.getEndIndex() >= limit) {
						part.setEndIndex(limit);
						si = limit + 65536 - sr.getHeight() + 1;
						limit = si + sr.getHeight() - 1;
					}
					else {
						si = part.getEndIndex() + 1;
					}

					list.addElement(part);
				}
				else {
					if (part.getEndIndex() >= limit) {
						si = limit + 65536 - sr.getHeight() + 1;
						limit = si + sr.getHeight() - 1;
					}
					else {
						si = part.getEndIndex() + 1;
					}
				}
			} while ((si <= ei) && (part.endIndex < ei));
		}

		return list;
	}
	
	/**
	 * Uses the same column-segment walk as getCloneFormatPart but collects each distinct check (by
	 * ValidateCheck.isSame), which can include null.
	 */
	public Vector getValidateList(Selection selection){
		Vector list = new Vector();

		int size = (selection != null) ? selection.size() : 0;

		for (int i = 0; i < size; i++) {
			SelectedRange sr = selection.getSelectedRange(i);
			int si = (sr.getStartColumnIndex() - 1) * 65536 + sr.getStartRowIndex() - 1;
			int ei = (sr.getEndColumnIndex() - 1) * 65536 + sr.getEndRowIndex() - 1;
			int limit = si + sr.getHeight() - 1;
            
			do {
				ValidateCheckPart part = (ValidateCheckPart) searchPart(si);
				if (part == null) {
					return list;
				}

				ValidateCheck validate           = part.getValidateCheck();
				

				if (!isExist(list, validate)) {
					list.addElement(validate);
				}

				if (part.endIndex >= limit) {
					si = limit + 65536 - sr.getHeight() + 1;
					limit = si + sr.getHeight() - 1;
				}
				else {
					si = part.endIndex + 1;
				}
			} while (si <= ei);
		}

		return list;
	}
	/**
	 * Linear scan by ValidateCheck.isSame; a null list counts as empty and gives false.
	 */
	public static boolean isExist(Vector list, ValidateCheck validate){
		int                  size     = (list != null) ? list.size() : 0;

		for (int i = 0; i < size; i++) {
			ValidateCheck temp            = (ValidateCheck) list.elementAt(i);

			if (ValidateCheck.isSame(temp, validate)) {
				return true;
			}
		}

		return false;
	}
	/**
	 * Same scan for parts, compared with ValidateCheckPart.isSame.
	 */
	public static boolean isExist(Vector list,ValidateCheckPart validatePart){
		int          size = (list != null) ? list.size() : 0;

		for (int i = 0; i < size; i++) {
			ValidateCheckPart temp    = (ValidateCheckPart) list.elementAt(i);

			if (ValidateCheckPart.isSame(temp, validatePart)) {
				return true;
			}
		}

		return false;
	}
	/**
	 * Turns each part whose check isSame to validate back into cell ranges, then merges them. A
	 * part spanning columns becomes the tail of its first column, any full middle columns and the
	 * head of its last column; [65540,196610] gives column 2 rows 5 to 65536 and column 3 rows 1
	 * to 3, with no middle range because the columns differ by one.
	 */
	public Selection getSameValidateArea(Sheet sheet,ValidateCheck validate) {
		Selection selection=null;
		
		int size= (partList !=null ) ? partList.size() : 0;
		if (size>0) {
			selection=new Selection(sheet);
		}
		for (int i=0; i<size; i++) {
			 ValidateCheckPart part=getValidateCheckPart(i);
			 ValidateCheck   tempValidate=part.getValidateCheck();
			 if (ValidateCheck.isSame(tempValidate, validate)) {
				Point start= indexToPos(part.startIndex);
 				Point end= indexToPos(part.endIndex);
				SelectedRange sr;
				if (start.x==end.x) {
					sr=new SelectedRange(sheet,start.x,start.y,end.x,end.y);
					selection.addSelectedRange(sr);
				}else if (start.x!=end.x) {
					sr=new SelectedRange(sheet,start.x,start.y,start.x,65536);
					selection.addSelectedRange(sr);
					
					if (end.x-start.x >1) {
						sr=new SelectedRange(sheet,start.x+1,1,end.x-1,65536);
						selection.addSelectedRange(sr);
						
					}
					sr=new SelectedRange(sheet,end.x,1,end.x,end.y);
					selection.addSelectedRange(sr);
					
				}
			}
		}
		selection.merge();
		return selection;
	}
	/**
	 * Inverse of the key formula: 65538 gives column 2, row 3; keys below 0 or above
	 * MAX_PART_INDEX give null.
	 */
	public static Point indexToPos(int index) {
		if ((index<0) || (index> FormatParts.MAX_PART_INDEX)) {
			return null;
		}
		Point pos=new Point();
		pos.x=index/65536+1;
		pos.y=index%65536+1;
		return pos;
		
	}
	public void insertPart(Part part, int index) {
		partList.insertElementAt(part, index);
	}

	public void removePart(Part part) {
		partList.removeElement(part);
	}

	/**
	 * Same neighbour merge as the end of addPart: the window is widened by one part on each side
	 * and adjacent parts with isSame checks are joined.
	 */
	public void mergePart(int sfpi, int efpi) {
		if (sfpi > 0) {
			sfpi -= 1;
		}

		if (efpi < (this.getSize() - 1)) {
			efpi += 1;
		}

		for (int i = sfpi; i < efpi; i++) {
			ValidateCheckPart sfp = this.getValidateCheckPart(sfpi);

			ValidateCheckPart cfp = this.getValidateCheckPart(sfpi + 1);

			ValidateCheck spValidate=sfp.getValidateCheck();
            ValidateCheck cpValidate=cfp.getValidateCheck();
            
			boolean        isSame = ValidateCheck.isSame(spValidate, cpValidate);

			if (isSame) {
				sfp.setEndIndex(cfp.endIndex);
				partList.removeElement(cfp);
			}
			else {
				sfpi += 1;
			}
		}
	}

	/**
	 * Appends at the end with no split or merge; deleteShiftLeft and the rest go through
	 * addPart(part, false) instead.
	 */
	public void addPart(Part part) {
		partList.addElement(part);
	}

	/**
	 * Moves the checks of rows start to end right by the range's width. Columns are walked from
	 * 256 down so each column is read before anything is written into it; copies landing past
	 * column 256's end row are dropped. Each source segment is then set to null, and the cells
	 * opened up get the checks of the column left of the insertion.
	 */
	public void insertShiftRight(SelectedRange cSr) {
		int si = 0;
		int ei = 0;
		int oei = 0;

		// key of the end row in the last column; shifted parts are clipped here
		int x = (255 * 65536) + cSr.getEndRowIndex() - 1;
		// Width in columns converted to a key offset, since each column spans 65536 keys.
		int distance = cSr.getWidth() * 65536;

		for (int j = 256; j >= cSr.getStartColumnIndex(); j--) {
			int skey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
			int ekey = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;
			do {
				
				// Each pass handles the piece of one part that lies in this column segment, from
				// si to ei.
				ValidateCheckPart sfp = (ValidateCheckPart) searchPart(skey);

				if (sfp.startIndex <= skey) {
					si = skey;
				}

				if (sfp.endIndex <= ekey) {
					ei = sfp.endIndex;
				}
				else if (sfp.endIndex > ekey) {
					ei = ekey;
				}

				if ((si + distance <= x) && (ei + distance > x)) {
					ValidateCheckPart nfp = new ValidateCheckPart(si + distance, x,
							sfp.getValidateCheck());

					addPart(nfp,false);
				}
				else if ((si + distance <= x) && (ei + distance <= x)) {
					ValidateCheckPart nfp = new ValidateCheckPart(si + distance,
							ei + distance, sfp.getValidateCheck());

					addPart(nfp,false);
				}

				// Re-applies the part's own check to the parts of it before or after the segment,
				// then the segment itself is cleared to null.
				if (sfp.startIndex < skey) {
					
					ValidateCheckPart tfp = new ValidateCheckPart(sfp.getStartIndex(), skey - 1,
							sfp.getValidateCheck());
                    
					addPart(tfp, false);
				}

				if (sfp.endIndex > ekey) {
					ValidateCheckPart tfp = new ValidateCheckPart(ekey + 1, sfp.getEndIndex(),
							sfp.getValidateCheck());
					addPart(tfp, false);
				}

				ValidateCheckPart cfp = new ValidateCheckPart(si, ei, null);
				addPart(cfp, false);
				
				// The next piece starts right after this one; the loop ends once a piece reaches
				// the segment's end row.
				skey = ei + 1;
			} while (ei < ekey);
		}
		/*
		 * copy the checks of the column left of the insertion into the inserted columns
		 */
		if (cSr.getStartColumnIndex() == 1) {
			// Column 1 has no left neighbour, so the inserted cells keep the null check set above.
			return;
		}

		int skey = (cSr.getStartColumnIndex() - 2) * 65536 + cSr.getStartRowIndex() - 1;
		int ekey = (cSr.getStartColumnIndex() - 2) * 65536 + cSr.getEndRowIndex() - 1;

		do {
			ValidateCheckPart sfp = (ValidateCheckPart) searchPart(skey);

			if (sfp.startIndex <= skey) {
				si = skey;
			}

			if (sfp.endIndex <= ekey) {
				ei = sfp.endIndex;
			}
			else if (sfp.endIndex > ekey) {
				ei = ekey;
			}

			for (int j = 0; j <= (cSr.getEndColumnIndex() -
					cSr.getStartColumnIndex()); j++) {
				// Copy j goes into the (j+1)-th column right of the source column.
				distance = (j + 1) * 65536;

				ValidateCheckPart nfp = new ValidateCheckPart(si + distance, ei + distance,
						sfp.getValidateCheck());
				addPart(nfp,false);
			}

			skey = sfp.endIndex + 1;
		} while (ei < ekey);
	}

	/**
	 * Per column of the range, moves everything from the start row to the column's last key down
	 * by height rows, dropping what passes the column end and clipping what crosses it. Parts are
	 * handled from last to first. The gap then gets the check of the row above the insertion, and
	 * the column is merged.
	 */
	public void insertShiftDown(SelectedRange cSr) {
		int insertPoint = 0;
		int baseSkey = 0;
		int baseEkey = 0;
		boolean flag = false;

		int distance = cSr.getHeight();

		for (int m = cSr.getStartColumnIndex(); m <= cSr.getEndColumnIndex(); m++) {
			baseSkey = (m - 1) * 65536 + cSr.getStartRowIndex() - 1;
			// Last key of column m; parts are never shifted past it.
			baseEkey = (m * 65536) - 1;

			ValidateCheckPart sfp = (ValidateCheckPart) searchPart(baseSkey);
			int              sfpi = indexOf(sfp);
			sfp = (ValidateCheckPart) searchPart(baseEkey);
			int              efpi = indexOf(sfp);
			insertPoint = sfpi;

			for (int i = efpi; i >= sfpi; i--) {
				flag = false;
				sfp = (ValidateCheckPart) getPart(i);

				// The first part starts above the insertion row: it is split at baseSkey so only
				// the lower piece moves, and insertPoint moves past the piece that stays.
				if ((i == sfpi) && (sfp.startIndex < baseSkey)) {
					ValidateCheckPart nfp = new ValidateCheckPart(baseSkey, sfp.endIndex,
							sfp.getValidateCheck());
					sfp.endIndex = baseSkey - 1;
					insertPart(nfp, i + 1);
					sfp = nfp;
					insertPoint = i + 1;
					flag = true;
				}

				// The last part runs into the next column: the piece inside this column is split
				// off. flag tells whether the first split already put sfp at i+1, so the new piece
				// goes at i+1 instead of i.
				if ((i == efpi) && (sfp.endIndex > baseEkey)) {
					ValidateCheckPart nfp = new ValidateCheckPart(sfp.startIndex, baseEkey,
							sfp.getValidateCheck());
					sfp.startIndex = baseEkey + 1;

					if (flag) {
						insertPart(nfp, i + 1);
						flag = false;
					}
					else {
						insertPart(nfp, i);
					}

					sfp = nfp;
				}

				int skey = sfp.startIndex + distance;
				int ekey = sfp.endIndex + distance;

				// Shifted wholly past the column end: removed; crossing it: clipped to baseEkey.
				if (skey > baseEkey) {
					removePart(sfp);
				}
				else if ((skey <= baseEkey) && (ekey > baseEkey)) {
					sfp.startIndex = skey;
					sfp.endIndex = baseEkey;
				}
				else {
					sfp.startIndex = skey;
					sfp.endIndex = ekey;
				}
			}
			ValidateCheck newValidateCheck;
			// Inserting at row 1 leaves no row above to copy from, so the new rows get no check.
			if (cSr.getStartRowIndex() <= 1) {
				newValidateCheck = null;
			}
			else {
				int tempKey = (m - 1) * 65536 + cSr.getStartRowIndex() - 2;
				sfp = (ValidateCheckPart) searchPart(tempKey);
				newValidateCheck = sfp.getValidateCheck();
			}

			// Example: column 1, two rows inserted at row 5 gives baseSkey 4 and a new part [4,5]
			// with the check of key 3; the shifted parts have already vacated these keys.
			ValidateCheckPart nfp = new ValidateCheckPart(baseSkey, baseSkey + distance - 1,
					newValidateCheck);

			insertPart(nfp, insertPoint);
			sfp = (ValidateCheckPart) searchPart(baseSkey);
			sfpi = indexOf(sfp);
			sfp = (ValidateCheckPart) searchPart(baseEkey);
			efpi = indexOf(sfp);
			mergePart(sfpi, efpi);
		}
	}

	/**
	 * Inserts whole columns: all parts from the insertion column onward move right by width
	 * columns, those pushed past MAX_PART_INDEX are dropped or clipped, and each inserted column
	 * gets a copy of the checks of the column to its left.
	 */
	public void insertShiftColumn(SelectedRange cSr) {
		int distance = cSr.getWidth() * 65536;
		int baseKey = (cSr.getStartColumnIndex() - 1) * 65536;
		ValidateCheckPart sfp = (ValidateCheckPart) searchPart(baseKey);
		int              sfpi = indexOf(sfp);
		int size = this.getSize() - 1;
		Vector           backupList = new Vector(1, 1);

		ValidateCheckPart validatePart;

		if (cSr.getStartColumnIndex() > 1) {
			// Saves clipped clones of the parts covering rows 1 to 65536 of the column left of the
			// insertion, skipping those isExist already finds.
			int si = FormatParts.getKey(cSr.getStartColumnIndex() - 1, 1);
			int ei = FormatParts.getKey(cSr.getStartColumnIndex() - 1, 65536);

			do {
				validatePart = ((ValidateCheckPart) searchPart(si)).getClone();

				if (validatePart.getStartIndex() < si) {
					validatePart.setStartIndex(si);
				}

				if (validatePart.getEndIndex() > ei) {
					validatePart.setEndIndex(ei);
				}

				if (!isExist(backupList, validatePart)) {
					backupList.addElement(validatePart);
				}

				si = validatePart.getEndIndex() + 1;
			} while (validatePart.getEndIndex() < ei);
		}
		else {
			// At column 1 there is no left column: a null part one column below key 0 is saved
			// instead, so adding step puts it into each inserted column; width 2 gives [0,65535]
			// and [65536,131071].
			validatePart = new ValidateCheckPart(-65536, -1, null);
			backupList.addElement(validatePart);
		}

		int si = FormatParts.getKey(cSr.getStartColumnIndex(), cSr.getStartRowIndex());
		int ei = FormatParts.getKey(cSr.getEndColumnIndex(), cSr.getEndRowIndex());
		int insertPoint = sfpi;

		// size was taken before this loop; the only insertion happens at i == sfpi, the last
		// iteration, so no part is missed.
		for (int i = size; i >= sfpi; i--) {
			sfp = (ValidateCheckPart) getPart(i);

			if ((i == sfpi) && (sfp.startIndex < baseKey)) {
				ValidateCheckPart nfp = new ValidateCheckPart(baseKey, sfp.endIndex,
						sfp.getValidateCheck());
				sfp.endIndex = baseKey - 1;
				insertPart(nfp, i + 1);
				sfp = nfp;
				insertPoint = i + 1;
			}

			int skey = sfp.startIndex + distance;
			int ekey = sfp.endIndex + distance;

			if (skey > FormatParts.MAX_PART_INDEX) {
				removePart(sfp);
			}
			else if ((skey <= FormatParts.MAX_PART_INDEX) && (ekey > FormatParts.MAX_PART_INDEX)) {
				sfp.startIndex = skey;
				sfp.endIndex = FormatParts.MAX_PART_INDEX;
			}
			else {
				sfp.startIndex = skey;
				sfp.endIndex = ekey;
			}
		}

		int repeat = cSr.getWidth();
		int step = 0;

		// step grows by one column each pass; insertPoint++ keeps the copies in key order in the
		// gap the shift left.
		for (int i = 1; i <= repeat; i++) {
			step += 65536; // one column

			if (backupList != null) {
				size = backupList.size();

				for (int j = 0; j < size; j++) {
					ValidateCheckPart fp = (ValidateCheckPart) backupList.elementAt(j);

					fp = fp.getClone();
					fp.setStartIndex(fp.getStartIndex() + step);
					fp.setEndIndex(fp.getEndIndex() + step);

					insertPart(fp, insertPoint++);
				}
			}
		}
	}

	/**
	 * Removes rows start to end of the deleted columns and moves the same rows of later columns
	 * left by width columns. Columns go from left to right, so each target column has been handled
	 * before it is written. Deleted columns are first set to null, and each source segment is
	 * cleared after copying, so the last width columns end up null.
	 */
	public void deleteShiftLeft(SelectedRange cSr) {
		int si = 0;
		int ei = 0;
		int oei = 0;

		int distanceKey = cSr.getWidth() * 65536;
		// First key of the first deleted column; copies are never written below it.
		int x = (cSr.getStartColumnIndex() - 1) * 65536;

		for (int j = cSr.getStartColumnIndex(); j <= 256; j++) {
			int skey = (j - 1) * 65536 + cSr.getStartRowIndex() - 1;
			int ekey = (j - 1) * 65536 + cSr.getEndRowIndex() - 1;

			if (j < (cSr.getStartColumnIndex() + cSr.getWidth())) {
				ValidateCheckPart nfp = new ValidateCheckPart(skey, ekey, null);
				addPart(nfp, false);
			}
			else {
				do {
					ValidateCheckPart sfp = (ValidateCheckPart) searchPart(skey);

					if (sfp.startIndex <= skey) {
						si = skey;
					}

					if (sfp.endIndex <= ekey) {
						ei = sfp.endIndex;
					}
					else if (sfp.endIndex > ekey) {
						ei = ekey;
					}

					// A copy reaching back past x is cut to start at x; one fully at or after x is
					// moved whole.
					if (((si - distanceKey) < x) && ((ei - distanceKey) >= x)) {
						ValidateCheckPart tfp = new ValidateCheckPart(x, ei - distanceKey,
								sfp.getValidateCheck());
						addPart(tfp,false);
					}
					else if (((si - distanceKey) >= x) && ((ei - distanceKey) >= x)) {
						ValidateCheckPart tfp = new ValidateCheckPart(si - distanceKey,
								ei - distanceKey, sfp.getValidateCheck());
						addPart(tfp,false);
					}

					// Restores the part's check outside the segment before the segment is cleared.
					if (sfp.startIndex < skey) {
						ValidateCheckPart tfp = new ValidateCheckPart(sfp.startIndex, skey - 1,
								sfp.getValidateCheck());
						addPart(tfp,false);
					}

					if (sfp.endIndex > ekey) {
						ValidateCheckPart tfp = new ValidateCheckPart(ekey + 1, sfp.endIndex,
								sfp.getValidateCheck());
						addPart(tfp,false);
					}

					ValidateCheckPart cfp = new ValidateCheckPart(si, ei, null);
					addPart(cfp, false);
					skey = ei + 1;
				} while (ei < ekey);
			}
		}
		
	}

	/**
	 * Per column, deletes height rows at the start row and moves the rest of the column up; parts
	 * ending at the column's last key keep that end, so the rows left free at the bottom take the
	 * last part's check. Example: column 1, rows 5 to 6 deleted gives skey 4, ekey 5, distance 2;
	 * [0,9]A becomes [0,3]A and [4,7]A.
	 */
	public void deleteShiftUp(SelectedRange cSr) {
		ValidateCheckPart nfp = null;
		int               insertPoint = 0;
		int               baseEkey = 0;

		int distance = cSr.getHeight();

		for (int m = cSr.getStartColumnIndex(); m <= cSr.getEndColumnIndex(); m++) {
			baseEkey = (m * 65536) - 1;

			int              skey = (m - 1) * 65536 + cSr.getStartRowIndex() - 1;
			int              ekey = skey + distance - 1;
			ValidateCheckPart sfp = (ValidateCheckPart) searchPart(skey);
			int              sfpi = indexOf(sfp);
			sfp = (ValidateCheckPart) searchPart(baseEkey);
			int              efpi = indexOf(sfp);
			insertPoint = efpi;

			for (int i = sfpi; i <= efpi; i++) {
				sfp = (ValidateCheckPart) getPart(i);

				if (sfp.startIndex < skey) {
					if ((sfp.endIndex < skey) || (sfp.endIndex < skey)) {
						// Parts ending above the deleted rows are not touched.
						continue;
					}
					else if (sfp.endIndex <= ekey) {
						// Ends inside the deleted rows: keeps only its part above them.
						sfp.endIndex = skey - 1;
					}
					else {
						// Spans the deleted rows: its head is inserted before it, and the rest
						// starts after the deleted rows before being moved up; efpi and i are
						// raised past the inserted part.
						nfp = new ValidateCheckPart(sfp.startIndex, skey - 1,
								sfp.getValidateCheck());
						insertPart(nfp, i);
						sfp.startIndex = ekey + 1;
						efpi += 1;
						i += 1;

						if (sfp.endIndex <= baseEkey) {
							sfp.startIndex -= distance;

							if (sfp.endIndex != baseEkey) {
								sfp.endIndex -= distance;
							}
						}
						else if (sfp.endIndex > baseEkey) {
							// The rest runs into the next column: the in-column piece is split off
							// and moved up, and the part itself keeps its keys from the next
							// column.
							nfp = new ValidateCheckPart(sfp.startIndex, baseEkey,
									sfp.getValidateCheck());
							nfp.startIndex -= distance;
							insertPart(nfp, i);
							sfp.startIndex = baseEkey + 1;
							efpi += 1;
							i += 1;
						}
					}
				}
				else if (sfp.startIndex >= skey) {
					if (sfp.endIndex <= ekey) {
						// Lies wholly inside the deleted rows: removed, and i steps back so the
						// next part is not skipped.
						removePart(sfp);
						efpi -= 1;
						i -= 1;
					}
					else if (sfp.endIndex > ekey) {
						// Starts inside the deleted rows but ends after them: the start is moved
						// up but not above skey; [5,20] with skey 4 and distance 2 becomes [4,18].
						sfp.startIndex = Math.max(sfp.startIndex - distance, skey);
						if (sfp.endIndex < baseEkey) {
							sfp.endIndex -= distance;
						}
					}
				}
			}

			sfp = (ValidateCheckPart) searchPart(skey);
			sfpi = indexOf(sfp);
			sfp = (ValidateCheckPart) searchPart(baseEkey);
			efpi = indexOf(sfp);
			mergePart(sfpi, efpi);
		}
	}

	/**
	 * Deletes whole columns: parts overlapping them are split, trimmed or removed, later parts
	 * move left by width columns, the freed last columns get a null part and the list from the
	 * deletion point on is merged. Example: deleting column 2 gives skey 65536, ekey 131071,
	 * distance 65536.
	 */
	public void deleteShiftColumn(SelectedRange cSr) {
		int distance = 0;
		int sfpi = 0;
		int skey = 0;
		int ekey = 0;

		distance = cSr.getWidth() * 65536;
		skey = (cSr.getStartColumnIndex() - 1) * 65536;
		ekey = skey + (distance - 1);

		ValidateCheckPart sfp = (ValidateCheckPart) searchPart(skey);
		sfpi = indexOf(sfp);
		int size = this.getSize();

		for (int i = sfpi; i < size; i++) {
			sfp = (ValidateCheckPart) getPart(i);

			if ((sfp.startIndex < skey) && (sfp.endIndex >= skey)) {
				// Straddles the deletion start: its head goes in at i, so the part itself moves to
				// i+1 and is visited again on the next pass, now starting at skey.
				ValidateCheckPart nfp = new ValidateCheckPart(sfp.startIndex, skey - 1,
						sfp.getValidateCheck());
				insertPart(nfp, i);
				sfp.startIndex = skey;
				size++;
			}
			else if ((sfp.startIndex >= skey) && (sfp.endIndex <= ekey)) {
				removePart(sfp);
				size--;
				i--;
			}
			else if ((sfp.startIndex < ekey) && (sfp.endIndex > ekey)) {
				sfp.startIndex = ekey + 1;
				sfp.startIndex -= distance;
				sfp.endIndex -= distance;
			}
			else if ((sfp.startIndex >= ekey) && (sfp.endIndex >= ekey)) {
				sfp.startIndex -= distance;
				sfp.endIndex -= distance;
			}
		}

		// Covers the freed last columns, counting 256 columns, up to MAX_PART_INDEX; appended
		// without a split because the shifted parts now end before it.
		ValidateCheckPart nfp = new ValidateCheckPart((256 - cSr.getWidth()) * 65536,
				FormatParts.MAX_PART_INDEX, null);
		addPart(nfp);
		sfp = (ValidateCheckPart) searchPart(skey);
		sfpi = indexOf(sfp);
		mergePart(sfpi, getSize() - 1);
	}

	/**
	 * Copies the parts of fps overlapping keys ssi to sei into this list, moved by distance keys,
	 * each piece clipped to that range and keeping its check. Stops if fps has no part for a key.
	 */
	public void cutParts(ValidateCheckParts fps, int distance, int ssi, int sei) {
		int ei = 0;
		int si = 0;
		int psi = ssi;
		ValidateCheckPart sfp;

		do {
			sfp = (ValidateCheckPart) fps.searchPart(psi);

			if (sfp == null) {
				return;
			}

			if (sfp.startIndex <= ssi) {
				si = ssi;
			}
			else {
				si = sfp.startIndex;
			}

			if (sfp.endIndex >= sei) {
				ei = sei;
			}
			else {
				ei = sfp.endIndex;
			}

			ValidateCheckPart nfp = new ValidateCheckPart(si + distance, ei + distance,
					sfp.getValidateCheck());
			addPart(nfp, false);
			psi = sfp.endIndex + 1;
		} while (sfp.endIndex < sei);
	}

	/**
	 * Copies the checks of fps between ssi and sei into the target range, tiling the source
	 * rectangle across the target as many whole times as fit and at least once; a 2-wide source
	 * over a 5-wide target gives repeatX 2. slice is added to the target's start column.
	 */
	public void copyParts(ValidateCheckParts fps, int ssi, int sei,
	    SelectedRange sourceSR, SelectedRange targetSR, int slice) {
		int psi = ssi;
		Rectangle clipRect = sourceSR.getRectangle();
		ValidateCheckPart sfp;

		do {
			sfp = (ValidateCheckPart) fps.searchPart(psi);

			int si;
			if (sfp.startIndex <= ssi) {
				si = ssi;
			}
			else {
				si = sfp.startIndex;
			}
			int ei;
			if (sfp.endIndex >= sei) {
				ei = sei;
			}
			else {
				ei = sfp.endIndex;
			}

			// A piece with a null check is not written when this list holds a single part.
			if ((sfp.getValidateCheck() != null) || (getSize() != 1)) {
				Rectangle destRect = targetSR.getRectangle();
				int repeatX = Math.max(destRect.width / clipRect.width, 1);
				int repeatY = Math.max(destRect.height / clipRect.height, 1);
				int dw = 0, dh = 0;

				for (int x = 0; x < repeatX; x++) {
					for (int y = 0; y < repeatY; y++) {
						dh = y * clipRect.height;

						// dsi is the tile's first key: target start plus slice columns, dh rows
						// for the y tile and dw column keys for the x tile; distance = dsi - ssi
						// keeps each piece's offset from ssi.
						int dsi = ((targetSR.getStartColumnIndex() + slice - 1) * 65536) +
							(targetSR.getStartRowIndex() - 1) + dh + dw;
						int distance = dsi - ssi;
						int tsi = si + distance;
						int tei = tsi + (ei - si);

						ValidateCheckPart nfp = new ValidateCheckPart(tsi, tei,
								sfp.getValidateCheck());
						addPart(nfp, false);
					}

					// Set after the inner loop, so the first x tile uses dw 0 and later ones move
					// by one source width each.
					dw = (clipRect.width * 65536) * (x + 1);
				}

				psi = sfp.endIndex + 1;
			}
			else {
				psi = sfp.endIndex + 1;
			}
		} while (sfp.endIndex < sei);
	}
}
