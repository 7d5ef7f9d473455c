/*
 * Keeps a list of CountPart spans, sorted by startIndex and kept from overlapping, where each span
 * carries the count added up from every selection laid over it. addPartList turns a selection into
 * a part, and insertCountPart splits and merges that part into the list. It uses searchCountPart
 * and researchCountPart to find where the part lands and addCountPart to place new pieces.
 * samePartLink can then join neighbours with equal counts. The isValidInsert methods run each
 * part's own check along the axis chosen by setPart, which should be set before adding.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Cells;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;

public class CountParts {
	public boolean isColumn;
	public Vector countPartList = new Vector();
	
	public CountParts() {
	}
	
	public int getSize() {
		return countPartList.size();
	}
	
	public void setPart(boolean isColumn) {
		this.isColumn = isColumn;
	}
	
	public CountPart getCountPart(int index) {
		return (CountPart)countPartList.elementAt(index);
	}
	
	/**
	 * Sums count times span length, so [2,4] with count 3 adds 9.
	 */
	public int getSearchTime() {
		int countTime = 0;
		for (int i = 0; i < getSize(); i++) {
			CountPart countPart = getCountPart(i);
			countTime += countPart.count * (countPart.endIndex - countPart.startIndex + 1);
		}	
		return countTime;
	}	
	
	public void addPartList(SelectedRange sr) {
		CountPart countPart;
		// In column mode the span comes from the selection's rows and the count from its width;
		// otherwise the span comes from its columns and the count from its height.
		if (isColumn) {
			countPart = new CountPart(sr.getStartRowIndex(), sr.getEndRowIndex(), sr.getWidth());
		}
		else {
			countPart = new CountPart(sr.getStartColumnIndex(), sr.getEndColumnIndex(), sr.getHeight());
		}
		insertCountPart(countPart);
	}
	
	/**
	 * Joins a part into the one before it when the counts match and its startIndex is exactly one
	 * more than the previous endIndex.
	 */
	public void samePartLink() {
		if (getSize() <= 1) return;
		int i = 1;		
		CountPart tempPart = getCountPart(0);
		// After a removal, i is stepped back so the part that slid into slot i is compared with
		// the grown tempPart; [1,3]:2, [4,6]:2, [7,8]:2 ends as [1,8]:2.
		for (i = 1; i < getSize(); i++) {
			CountPart countPart = getCountPart(i);
			if (countPart.count == tempPart.count && tempPart.endIndex == countPart.startIndex - 1) {
				tempPart.endIndex = countPart.endIndex;
				countPartList.removeElement(countPart);
				i--;
			}
			else
				tempPart = countPart;			
		}	
	}

	/**
	 * Adds key.count over key's span, so [1,10]:2 plus [4,6]:3 gives [1,3]:2, [4,6]:5, [7,10]:2.
	 * An overlap reaching past one part is handled by placing the piece before that part, trimming
	 * key and calling this method again on the rest.
	 */
	public void insertCountPart(CountPart key) {
		CountPart	searchCP = null;
		CountPart	newCP = null;
		CountPart	tempCP = null;
		CountPart 	tempKey = null;
		
		if (getSize() == 0) {
			countPartList.addElement(key);
			return;
		}
		searchCP = searchCountPart(key);
		// When the found part starts at or after key, an earlier part may still hold
		// key.startIndex, so the search moves back to the earliest such part.
		if (searchCP.startIndex >= key.startIndex) {
			searchCP = researchCountPart(searchCP, key);
		}
		int pos = countPartList.indexOf(searchCP);
		if (searchCP.contains(key)) {
			//case a) 포함한다. (searchCP.startIndex == key.startIndex && key.endIndex == searchCP.endIndex )
			if (searchCP.startIndex == key.startIndex && key.endIndex == searchCP.endIndex) {
				searchCP.count += key.count;
			}
			else if (searchCP.startIndex == key.startIndex && key.endIndex < searchCP.endIndex) {
				tempCP = searchCP.getClone();
				searchCP.endIndex = key.endIndex;
				searchCP.count += key.count;
				newCP = new CountPart(key.endIndex + 1, tempCP.endIndex, tempCP.count);
				pos++;
				addCountPart(newCP, pos);
			}
			else if (searchCP.startIndex < key.startIndex && key.endIndex < searchCP.endIndex) {
				tempCP = searchCP.getClone();
				searchCP.endIndex = key.startIndex - 1;		
				newCP = new CountPart(key.startIndex, key.endIndex, key.count + tempCP.count);
				pos++;
				addCountPart(newCP, pos);
				newCP = new CountPart(key.endIndex + 1, tempCP.endIndex, tempCP.count);
				pos++;
				addCountPart(newCP, pos);
			}
			else if (searchCP.startIndex < key.startIndex && key.endIndex == searchCP.endIndex) {	
				tempCP = searchCP.getClone();
				searchCP.endIndex = key.startIndex - 1;		
				newCP = new CountPart(key.startIndex, key.endIndex, tempCP.count + key.count);
				pos++;
				addCountPart(newCP, pos);
			}
		}							
		else {
			//case b) key는 searchCP보다 작다. 포함 x
			if (searchCP.startIndex > key.startIndex && searchCP.startIndex > key.endIndex &&  searchCP.endIndex > key.startIndex &&  searchCP.endIndex > key.endIndex) {
				addCountPart(key, pos);
			}
			//case c) key는 searchCP보다 크다. 포함 x
			else if (searchCP.startIndex < key.startIndex && searchCP.startIndex < key.endIndex &&  searchCP.endIndex < key.startIndex &&  searchCP.endIndex < key.endIndex) {
				pos++;
				addCountPart(key, pos);
			}
			//case d) searchCP가 key의 endIndex를 포함한다.
			else if (searchCP.startIndex > key.startIndex && searchCP.startIndex <= key.endIndex &&  searchCP.endIndex > key.startIndex &&  searchCP.endIndex > key.endIndex) {
				// The piece of key before the found part gets key.count alone; the rest of key,
				// now starting at the part's start, is inserted again.
				newCP = new CountPart(key.startIndex, searchCP.startIndex - 1, key.count);
				addCountPart(newCP, pos);
				key.startIndex = searchCP.startIndex;
				insertCountPart(key);
			}			
			//case e) searchCP가 key의 startIndex를 포함한다.
			else if (searchCP.startIndex < key.startIndex && searchCP.startIndex < key.endIndex &&  searchCP.endIndex >= key.startIndex &&  searchCP.endIndex < key.endIndex) {
				// Splits the found part at key.startIndex so its tail becomes a part of its own;
				// the recursive call then meets key at that tail's start.
				tempCP = searchCP.getClone();
				searchCP.endIndex = key.startIndex - 1;
				newCP = new CountPart(key.startIndex, tempCP.endIndex, tempCP.count);
				addCountPart(newCP, pos + 1);
				insertCountPart(key);
			}
			//case f) key가 searchCP를 포함한다.
			else if (searchCP.startIndex > key.startIndex && searchCP.startIndex < key.endIndex &&  searchCP.endIndex > key.startIndex &&  searchCP.endIndex < key.endIndex) {
				newCP = new CountPart(key.startIndex, searchCP.startIndex - 1, key.count);
				addCountPart(newCP, pos);
				key.startIndex = searchCP.startIndex;
				insertCountPart(key);
			}
			//case g) searchCP가 key의 startIndex와 일치한다.
			else if (searchCP.startIndex == key.startIndex && searchCP.startIndex < key.endIndex &&  searchCP.endIndex >= key.startIndex &&  searchCP.endIndex < key.endIndex) {
				// Key covers this part and runs past it: the part takes the extra count and only
				// key's remainder is inserted again.
				searchCP.count += key.count;
				key.startIndex = searchCP.endIndex + 1;
				insertCountPart(key);
			}
			//case h) searchCP가 key의 endIndex와 일치한다.
			else if (searchCP.startIndex > key.startIndex && searchCP.startIndex <= key.endIndex &&  searchCP.endIndex > key.startIndex &&  searchCP.endIndex == key.endIndex) {
				newCP = new CountPart(key.startIndex, searchCP.startIndex - 1, key.count);
				addCountPart(newCP, pos);
				key.startIndex = searchCP.startIndex;
				insertCountPart(key);				
			}
		}
	}

	public void addCountPart(CountPart key, int pos) {
		// Positions past the end append, and negative positions insert at the front.
		if (pos >= getSize()) {
			countPartList.addElement(key);
		}
		else if (pos < 0) {
			countPartList.insertElementAt(key, 0);
		}
		else {
			countPartList.insertElementAt(key, pos);
		}
	}
	
	/**
	 * Binary search on startIndex that stops at a part containing key or sharing its start.
	 * Otherwise it returns the last part probed, which is null only for an empty list.
	 */
	public CountPart searchCountPart(CountPart key) {
		CountPart searchCP = null;
		int size = getSize();
		int mid;
		int left = 0;
		int right = size - 1;

		while (right >= left) {
			mid = (right + left) / 2;
			searchCP = getCountPart(mid);
			if (searchCP.contains(key)) {
				return searchCP;
			} else {
				if (searchCP.startIndex == key.startIndex) {
					return searchCP;
				}
				if (searchCP.greaterThan(key)) {
					right = mid - 1;
				}
				else if (searchCP.lessThan(key)) {
					left = mid + 1;
				}
			}
		}
		return searchCP;	
	}

	/**
	 * Binary search with a single index that returns a part only on a contains match, and null
	 * otherwise.
	 */
	public CountPart searchCountPart(int key) {
		CountPart 	searchCP = null;
		int 	size = getSize();
		int 		mid;
		int 		left = 0;
		int 		right = size - 1;

		while (right >= left) {
			mid = (right + left) / 2;
			searchCP = getCountPart(mid);
			if (searchCP.contains(key)) {
				return searchCP;
			} else {
				if (searchCP.greaterThan(key)) {
					right = mid - 1;
				}
				else if (searchCP.lessThan(key)) {
					left = mid + 1;
				}
			}
		}
		return null;	
	}

	/**
	 * Walks backward from searchCP while each earlier part also covers key.startIndex, and returns
	 * the earliest one found; the first miss ends the walk.
	 */
	public CountPart researchCountPart(CountPart searchCP, CountPart key) {
		int 		pos = countPartList.indexOf(searchCP);
		for (int i = pos; i > 0; i--) {
			pos--;
			CountPart tempSP = getCountPart(pos);
      		if (tempSP.startIndex <= key.startIndex && tempSP.endIndex >= key.startIndex) {
				searchCP = tempSP;
			}
      		else
      			return searchCP;
		}
		return searchCP;
	}
	
	public boolean isValidInsertFormat(FormatParts parts) {
		for (int i = 0; i < getSize(); i++) {
			CountPart countPart = getCountPart(i);
			if (!countPart.isValidInsertFormat(isColumn, parts))
				return false;
		}
		return true;
	}
	
	public boolean isValidInsertValue(Cells cells) {
		for (int i = 0; i < getSize(); i++) {
			CountPart countPart = getCountPart(i);
			if (!countPart.isValidInsertValue(isColumn, cells))
				return false;
		}
		return true;
	}
	
	/**
	 * Finds the part covering the cell along the span axis and fails when the cell's other index
	 * plus that part's count exceeds the bound; 250 plus 10 is over 256 in column mode. A cell
	 * outside every part passes.
	 */
	public boolean isValidInsertValue(Cell cell) {  
		int max = 0;
		int key = 0, bi = 0;
		if (isColumn) {
			max = 256;
			key = cell.getRowIndex();
			bi = cell.getColumnIndex();
		}
		else {
			max = 65536;
			key = cell.getColumnIndex();
			bi = cell.getRowIndex();
		}
		CountPart searchCP = searchCountPart(key);
		if (searchCP != null) {
			if (bi + searchCP.count > max)
				return false;
	    }
		return true;
	}
	
	public boolean isValidInsertCellMerge(Sheet sheet) {
		for (int i = 0; i < getSize(); i++) {
			CountPart countPart = getCountPart(i);
			if (!countPart.isValidInsertCellMerge(isColumn, sheet))
				return false;
		}		
		return true;
	}
	
	public String toString() {
		CountPart	tempCountPart;
		for (int i = 0; i < getSize(); i++) {
			tempCountPart = getCountPart(i);
		}
		return "";
	}
}
