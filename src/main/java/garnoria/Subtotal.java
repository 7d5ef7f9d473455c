/*
 * Inserts subtotal rows into the current sheet's selected range, grouped by the values of one
 * column. doSubtotal drives the work: it maps the chosen function to a SUBTOTAL number, either
 * removes all existing subtotals or records the rows that already hold them, may insert a label
 * column on the left, and then builds addList, the rows to insert, in either below or above mode.
 * Rows are inserted in addList order and the existing subtotal rows are shifted to match. Each new
 * row then gets a bold label and SUBTOTAL formulas over a group range worked out from addList and
 * ReflashedSubtotalList. Last, the selection is widened and the sheet's value parts are rebuilt
 * from its occupied cells; the methods share all of this through fields, so the call order in
 * doSubtotal must be kept.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.editor.StyledText;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeSet;

import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.Formats;
import garnoria.parts.CellPartsManager;
import garnoria.parts.VLinkPart;
import garnoria.process.CellFormatProcess;
import garnoria.process.DataProcessor;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class Subtotal {
	
	private ResourceBundle bundle;
	
	/**
	 * Offset of the grouping column from the selection's first column, and also the index into
	 * calcItem.
	 */
	private int itemToGroup;
	/**
	 * Dialog index: it picks the label suffix from the bundle array calcItem, chooses the total
	 * text when 0 and total2 otherwise, and is mapped by convertFuncNum.
	 */
	private int funcUsed;
	/**
	 * One flag per column offset of the selection; true means that column gets a SUBTOTAL formula.
	 */
	private boolean[] calcItem;
	/**
	 * Option flags: etc[0] makes doSubtotal remove all existing subtotals first, and etc[2] picks
	 * below placement when no existing subtotal was recorded.
	 */
	private boolean[] etc; 
	/**
	 * Set by insertColumn and read by finishSubtotal to widen the selection over the label column.
	 */
	private boolean insertCol;
	/**
	 * First argument of every SUBTOTAL formula, set from funcUsed by convertFuncNum.
	 */
	private int convertedFuncUsed;
	
	//구해진 중간합계가 시작되는 row
	private ArrayList subtotalList = null;
	
	//중간합계 행을 삽입할 row
	private ArrayList addList = null;
	
	//몇개 추가된 상태의 subtotalList를 계산하기 위해.
	private int[] ReflashedSubtotalList = null; 
	
	public Subtotal(int itemToGroup, int funcUsed, boolean[] calcItem, boolean[] etc) {
		bundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/DialogSubtotalBundle", MainResource.getLocale());
		
		this.itemToGroup = itemToGroup;
		this.funcUsed = funcUsed;
		this.calcItem = calcItem;
		this.etc = etc;
	}
	
	/**
	 * Makes room for labels when every column from the first through the grouping column is
	 * calculated, since then none of them can hold a label. A column is inserted at the
	 * selection's start, shifting the selection right, only when the column just left of it has
	 * data in the selected rows, or always when eu is 0. If that left column is empty, nothing is
	 * inserted but insertCol still ends true, so that column takes the labels.
	 */
	private void insertColumn() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection currentSelection = sheet.getCurrentSelection();
		SelectedRange sr = currentSelection.getCurrentSelectedRange();
		boolean insertCol = true;
		if (calcItem[itemToGroup] == true) {
			for (int k = itemToGroup; k >= 0; k--)
				insertCol &= calcItem[k];
		}
		else
			insertCol = false;
		
		if (insertCol == true) {
			int eu = sr.getStartColumnIndex() - 1;
			if (eu != 0) {
				SelectedRange sr2 = new SelectedRange(sheet,
						eu, sr.getStartRowIndex(),
						eu, sr.getEndRowIndex());
				
				boolean isDataLeft = false;
				for (int i = sr.getStartRowIndex(); i <= sr.getEndRowIndex();
								i++) {
					Cell cell = sheet.getCell(eu, i);
					isDataLeft |= !nullCell(cell);
				}
				if (isDataLeft) {
					InsertProcessor.insertColumn(eu+1);
					// Both the local range and the sheet's current selected range move right by
					// one, so later code reads the shifted data columns.
					sr.setStartColumnIndex(
							sr.getStartColumnIndex()+1);
					sr.setEndColumnIndex(
							sr.getEndColumnIndex()+1);
					sheet.getCurrentSelectedRange().
							setStartColumnIndex(
									sr.getStartColumnIndex());
					sheet.getCurrentSelectedRange().
							setEndColumnIndex(
									sr.getEndColumnIndex());
				}
			}
			else {
				InsertProcessor.insertColumn(1);
				sr.setStartColumnIndex(
						sr.getStartColumnIndex()+1);	
				sr.setEndColumnIndex(sr.getEndColumnIndex()+1);
				sheet.getCurrentSelectedRange().
						setStartColumnIndex(
								sr.getStartColumnIndex());
				sheet.getCurrentSelectedRange().setEndColumnIndex(
								sr.getEndColumnIndex());
			}
		}
		this.insertCol = insertCol;
	}
	
	/**
	 * Linear search of the rows parseSubtotal recorded; false when nothing was recorded.
	 */
	private boolean checkSubtotal(int index) {
		if (subtotalList == null) return false;
		for (int i = 0; i < subtotalList.size(); i++) {
			int tmp = ((Integer)subtotalList.get(i)).intValue();
			if (tmp == index) return true;
		}
		return false;
	}
	
	/**
	 * Places a subtotal row after each group and a grand-total row last. The scan starts below the
	 * header row baseRow. When the grouping label changes from a non-empty value to a different or
	 * empty one, the row where the change is seen becomes an insertion point, unless the row above
	 * already holds a subtotal. count shifts each point by the rows queued before it, because
	 * earlier insertions push later rows down: breaks seen at rows 5 and 8 give addList 5, 9.
	 */
	private void doSubtotalBelow() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection currentSelection = sheet.getCurrentSelection();
		SelectedRange sr = currentSelection.getCurrentSelectedRange();
		int height   = sr.getHeight();
		int width    = sr.getWidth();
		int baseRow  = sr.getStartRowIndex();
		int baseCol  = sr.getStartColumnIndex();
		
		StyledText st = null;
		String tmp = null;
		
		String label = null;
		int count = 0;
		
		addList = new ArrayList();
		
		for (int currentRow = baseRow + 1, i = 0;
				i < height; currentRow++, i++) {
			// Stops without inserting anything once the scan passes row 65536, the row limit used
			// throughout this class.
			if (currentRow > 65536) return;
			Cell labelCell = sheet.getCell(baseCol + itemToGroup,
					currentRow);
			// Labels are compared as formatted text, so cells that show the same text fall in the
			// same group.
			if (nullCell(labelCell)) {
				label = null;
			}
			else {
				st = Formats.applyFormat(labelCell.getAutoFormat(),
				        labelCell.getValue());
				label = st.toString();
			}
			
			if (label == null) {
				if (tmp != null) {
					if (!checkSubtotal(currentRow - 1)) {
						addList.add(new Integer(currentRow + count));
						count++;
					}
				}
			}				
			else if (!label.equals(tmp)) {
				if (tmp != null) {
					if (!checkSubtotal(currentRow - 1)) {
						addList.add(new Integer(currentRow + count));
						count++;
					}
				}
			}
			tmp = label;
		}
		
		// With no existing subtotals the grand total goes right after the data and all inserted
		// rows. Otherwise it lies halfway between the last insertion point and the last existing
		// subtotal row plus count plus 2: lastAdded 20, last subtotal 22 and count 3 give expected
		// 27 and endRow 20 + 3 = 23.
		int endRow;
		if (subtotalList == null || subtotalList.size() == 0)
			endRow = baseRow + height + count;
		else {
			int lastAdded = ((Integer)addList.
					get(addList.size()-1)).intValue();
			int expected = ((Integer)subtotalList.
					get(subtotalList.size()-1)).intValue()
					+ count + 2;
			endRow = lastAdded + ((expected - lastAdded) / 2);
		}
		
		addList.add(new Integer(endRow));
		// No row is inserted past the row limit, or when no group break was found and only the
		// grand-total entry is left.
		if (endRow > 65536) return;
		if (addList.size() < 2) return;
		int startRangeReferenceIndex = baseRow + 1;
		// Inserting in list order matches the count offsets, which assume that every earlier row
		// is already inserted.
		for (int i = 0; i < addList.size(); i++) {
			int insertionRow = ((Integer)addList.get(i)).intValue();
			InsertProcessor.insertRow(insertionRow);
		}
		
		// Existing subtotal rows must be shifted before formulas are built, because getUpperRR
		// compares them with post-insertion rows.
		refleshSubtotalList();
		
		// Only the last entry, the grand total, gets isFirstorEnd true.
		for (int i = 0; i < addList.size(); i++) {
			int insertionRow = ((Integer)addList.get(i)).intValue();
			insertSubtotalRow(insertionRow, width,
				baseCol, baseRow, height, true, (i + 1) == addList.size());
		}
		finishSubtotal(sheet, sr);
	}
	
	/**
	 * Common ending of doSubtotalBelow and doSubtotalAbove: the selection grows by the inserted
	 * rows, starts at the inserted label column if there is one, and the value parts are rebuilt.
	 */
	private void finishSubtotal(Sheet sheet, SelectedRange sr) {
		int endIndex = addList.size() + sr.getEndRowIndex();
		sr.setEndRowIndex(endIndex > 65536 ? 65536 : endIndex);
		
		sheet.getCurrentSelectedRange().
		setEndRowIndex(sr.getEndRowIndex());
		
		// insertColumn moved sr right, so one column left of its start is the label column.
		if (insertCol) {
			sheet.getCurrentSelectedRange().
				setStartColumnIndex(sr.getStartColumnIndex()-1);
		}
		
		// Parts are reset and rebuilt from scratch because the row insertions shifted cell
		// positions.
		sheet.cellPartsManager.init();
		makeValueParts(sheet);
	}
	
	/**
	 * Fills one inserted row with a bold label and, in each calculated column, a SUBTOTAL formula
	 * over that column's group range. The group label comes from the neighbouring data row: above
	 * the new row in below mode and below it in above mode, that is, the group's last or first
	 * row. The grand-total row uses the bundle's total text instead.
	 */
	private void insertSubtotalRow(int currentRow, int width,
		int baseCol, int baseRow, int height, boolean isBelow,
		boolean isFirstorEnd) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Cell tmpCell = sheet.getCell(baseCol + itemToGroup,
				currentRow + (isBelow ? -1 : 1));
		StyledText st = null;
		
		String tmp = null;
		String total;
		if (funcUsed == 0)
			total = bundle.getString("total");
		else
			total = bundle.getString("total2");
		
		if (tmpCell != null) {
			st = Formats.applyFormat(tmpCell.getAutoFormat(),
			        tmpCell.getValue());
			tmp = st.toString();
		}
		
		int[] rangeReferenceIndex = new int[2];
		
		for (int j = 0; j < width; j++) {
			int currentColumn = baseCol + j;
			// The label goes into each uncalculated column at or left of the grouping column; if
			// all of them are calculated, it goes into the column left of the selection that
			// insertColumn prepared. A grouping column that is not calculated holds the label
			// itself.
			if (j == itemToGroup) {
				if (calcItem[j] == true) {
					boolean flag = true;
					for (int k = j; k >= 0; k--) {
						if (!calcItem[k]) {
							Cell cell = sheet.createCell(baseCol+k,
							        currentRow);
							insertLabel(cell, (isFirstorEnd ? total : tmp));
							flag = false;
						}
					}
					if (flag) {
						Cell cell = sheet.createCell(baseCol - 1, currentRow);
						insertLabel(cell, (isFirstorEnd ? total : tmp));
					}
				}
				else {
					Cell cell = sheet.createCell(currentColumn, currentRow);
					insertLabel(cell, (isFirstorEnd ? total : tmp));
				}
			}
			// Columns not flagged in calcItem get no formula.
			if (calcItem[j] != true) continue;
			
			//*********** range reference 만들어주고 ****************
			getRangeReferenceIndex(rangeReferenceIndex, currentRow,
					baseRow, height, isBelow, isFirstorEnd);
			
			RangeReference rr = new RangeReference(sheet,
					currentColumn,
					rangeReferenceIndex[0],
					currentColumn,
					rangeReferenceIndex[1],
					true);
			
			//*********** 값을 넣어주자. ******************************
			Cell cell = sheet.createCell(currentColumn, currentRow);
			insertSubtotal(cell, rr);
		}
	}
	
	/**
	 * Writes the first and last data row that a subtotal row covers into rowIndex[0] and
	 * rowIndex[1]. In below mode the grand total runs from the first data row to just above the
	 * second-to-last addList entry, and a group row runs from the row after the previous subtotal
	 * to the row above itself. In above mode the grand total starts after the first group's
	 * subtotal row, and a group row runs down to the row before the next subtotal.
	 */
	private void getRangeReferenceIndex(int[] rowIndex, int currentRow,
		int baseRow, int height, boolean isBelow, boolean isFirstorEnd) {
		if (isBelow) {
			if (isFirstorEnd) {
				rowIndex[0] = baseRow + 1;
				rowIndex[1] = ((Integer)addList.get(addList.size() - 2))
					.intValue() - 1;
			}
			else {
				rowIndex[1] = currentRow - 1;
				rowIndex[0] = getUpperRR(currentRow - 1, baseRow + 1);
			}
		}
		else {
			// Last data row after insertion: baseRow 1, height 6 and three inserted rows give 9,
			// where original row 6 now sits.
			int endRow = baseRow + height + addList.size() - 1;
			if (isFirstorEnd) {
				rowIndex[0] = ((Integer)addList.get(1)).intValue() + 1;
				rowIndex[1] = endRow;
			} else {
				rowIndex[0] = currentRow + 1;
				rowIndex[1] = getLowerRR(currentRow + 1, endRow);
			}
		}
	}
	
	/**
	 * Returns the first row of the group that ends at currentRow: one past the nearest new or
	 * shifted existing subtotal row above it, or baseRow when no new row lies above it. Both lists
	 * are scanned upward and stop at the first value not below currentRow. With addList 5, 9, 14
	 * and currentRow 8 the result is 6.
	 */
	private int getUpperRR(int currentRow, int baseRow) {
		int tmp = -1;
		int result = -1;
		int result2 = -1;
		
		for (int i = 0; i < addList.size(); i++) {
			tmp = ((Integer)addList.get(i)).intValue();
			if (tmp >= currentRow) break;
			result = tmp;
		}
		if (result == -1) return baseRow;
		
		tmp = -1;
		if (ReflashedSubtotalList != null) {
			for (int i = 0; i < ReflashedSubtotalList.length; i++) {
				tmp = ReflashedSubtotalList[i];
				if (tmp >= currentRow) break;
				result2 = tmp;
			}
		}
		if (result2 == -1) return result+1;
		else return Math.max(result, result2) + 1;
		
	}
	
	/**
	 * Counterpart of getUpperRR for above mode: it scans both lists downward for the nearest
	 * subtotal row at or below currentRow and returns the row before it, or endRow when no new row
	 * lies there. With addList 2, 3, 6, currentRow 4 and endRow 9 the result is 5.
	 */
	private int getLowerRR(int currentRow, int endRow) {
		int tmp = -1;
		int result = -1;
		int result2 = -1;
		
		for (int i = addList.size() - 1; i >= 0; i--) {
			tmp = ((Integer)addList.get(i)).intValue();
			if (tmp < currentRow) break;
			result = tmp;
		}
		if (result == -1) return endRow;
		
		tmp = -1;
		if (ReflashedSubtotalList != null) {
			for (int i = ReflashedSubtotalList.length - 1; i >= 0; i--) {
				tmp = ReflashedSubtotalList[i];
				if (tmp < currentRow) break;
				result2 = tmp;
			}
		}
		if (result2 == -1) return result - 1;
		else return Math.min(result, result2) - 1;
	}
	
	/**
	 * Places the grand-total row first, right under the header, and a subtotal row before each
	 * group. addList starts with baseRow + 1 and count 1. Each non-empty grouping cell whose label
	 * differs from the previous row's, and whose row is not an existing subtotal, adds its row
	 * plus count. With baseRow 1 and labels A, A, B, B, B in rows 2 to 6, addList becomes 2, 3, 6,
	 * and the groups end up in rows 4 to 5 and 7 to 9.
	 */
	private void doSubtotalAbove() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection currentSelection = sheet.getCurrentSelection();
		SelectedRange sr = currentSelection.getCurrentSelectedRange();
		int height = sr.getHeight();
		int width = sr.getWidth();
		int baseRow = sr.getStartRowIndex();
		int baseCol = sr.getStartColumnIndex();
		
		StyledText st = null;
		String tmp = null;
		
		String label = null;
		int count = 0;
		int currentRow;
		
		addList = new ArrayList();
		addList.add(new Integer(baseRow + 1));
		count++;
		
		for (int i = 1; i < height; i++) {
			currentRow = baseRow + i;
			Cell labelCell = sheet.getCell(baseCol + itemToGroup,
					currentRow);
			// An empty grouping cell never starts a group, but it resets the previous label to
			// null, so the next non-empty cell starts a new one.
			if (nullCell(labelCell)) {
				label = null;
			}
			else {
				st = Formats.applyFormat(labelCell.getAutoFormat(),
				        labelCell.getValue());
				label = st.toString();
			}
			if (!nullCell(labelCell)) {
				if (label == null || !label.equals(tmp)) {
					if (!checkSubtotal(currentRow)) {
						addList.add(new Integer(currentRow + count));
						count++;
					}
				}
			}
			tmp = label;
		}
		// Gives up before inserting any row if the grown block would pass row 65536, or if no
		// non-empty label was found.
		if (count + baseRow + height > 65536) return;
		if (addList.size() < 2) return;
		for (int i = 0; i < addList.size(); i++) {
			int insertionRow = ((Integer)addList.get(i)).intValue();
			InsertProcessor.insertRow(insertionRow);
		}
		refleshSubtotalList();
		for (int i = 0; i < addList.size(); i++) {
			int insertionRow = ((Integer)addList.get(i)).intValue();
			insertSubtotalRow(insertionRow, width,
				baseCol, baseRow, height, false, i == 0);
		}
		finishSubtotal(sheet, sr);
	}
	
	/**
	 * The steps run in a fixed order: the function number is set before any formula is written,
	 * existing subtotals are removed or recorded before insertion rows are chosen, and
	 * insertColumn shifts the selection before either placement method reads it. Returns false
	 * only when removing the existing subtotals fails.
	 */
	public boolean doSubtotal() {
		
		convertFuncNum();
		
		if (etc[0]) {
			if (!DataProcessor.removeAllSubtotal(false))
				return false;
		}
		else {
			parseSubtotal();
		}
		Outline.clearOutline();
		
		insertColumn();
		
		// When subtotals already exist, placement follows them: a subtotal right below the header
		// row means above mode.
		if (subtotalList == null || subtotalList.size() == 0) {
			if (etc[2]) doSubtotalBelow();
			else doSubtotalAbove();
		}
		else {
			int firstRow = ((Integer)subtotalList.get(0)).intValue();
			if (firstRow == GarnoRia.getCurrentSheet()
							.getCurrentSelectedRange()
							.getStartRowIndex() + 1) doSubtotalAbove();
			else doSubtotalBelow();
		}
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea
				.repaint((byte) 1);
			
		return true;
	}
	
	/**
	 * Appends the function name, picked by funcUsed from the bundle array calcItem, to the label
	 * and makes the cell bold.
	 */
	private void insertLabel(Cell cell, String label) {
		String tmp = label + " " +
				bundle.getStringArray(
				        "calcItem")[funcUsed];
		cell.setCell(tmp);
		insertBoldFont(cell.getColumnIndex(), cell.getRowIndex());
	}
	
	/**
	 * Applies a format that sets only bold to this single cell through CellFormatProcess.
	 */
	private void insertBoldFont(int columnIndex, int rowIndex) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		SelectedRange sr = new SelectedRange(sheet,
				columnIndex, rowIndex, columnIndex, rowIndex);
		CellFormatSource cellFormatSource = new CellFormatSource();
		cellFormatSource.setFontBold(true);
		CellFormatProcess.setCellFormat(GarnoRia.getSelectedSheets(),
				new Selection(sheet, sr), cellFormatSource, false, null,
				true);
	}
	
	/**
	 * Writes SUBTOTAL(n,range) with n from convertFuncNum; any exception from setExpression is
	 * discarded, so the remaining columns are still filled.
	 */
	private void insertSubtotal(Cell cell, RangeReference rr) {
		ExpressionEditors ex = GarnoRia.getGarnoRia().workView.view.
			sheetPanel.workArea.expressionEditors;
		
		String tmp = "SUBTOTAL(" + convertedFuncUsed + ","
			+ rr.toString() + ")";
		
		try {
			cell.setExpression(tmp, false);
		} catch (Exception e) {}
	}
	
	/**
	 * Treats both a missing cell and a cell whose value is JNull as empty.
	 */
	private boolean nullCell(Cell cell) {
		if (cell == null) return true;
		if (cell.getValue() instanceof JNull) return true;
		
		return false;
	}
	
	/**
	 * Maps dialog indices 0 to 10 onto the SUBTOTAL function number; any other index leaves the
	 * previous value, which starts at 0.
	 */
	private void convertFuncNum() {
		switch(funcUsed) {
			case 0 : convertedFuncUsed = 9; break;
			case 1 : convertedFuncUsed = 3; break;
			case 2 : convertedFuncUsed = 1; break;
			case 3 : convertedFuncUsed = 4; break;
			case 4 : convertedFuncUsed = 5; break;
			case 5 : convertedFuncUsed = 6; break;
			case 6 : convertedFuncUsed = 2; break;
			case 7 : convertedFuncUsed = 7; break;
			case 8 : convertedFuncUsed = 8; break;
			case 9 : convertedFuncUsed = 10; break;
			case 10 : convertedFuncUsed = 11; break;
		}
	}
	
	/**
	 * Records, in ascending order, each row of the selection where some cell's expression text
	 * contains SUBTOTAL(; setting j to width ends that row's scan at the first match, so each row
	 * is recorded once. When the workbook has no dependences, subtotalList stays null for a new
	 * instance, and placement treats the range as having no subtotals.
	 */
	private void parseSubtotal() {
		Dependences dependences = GarnoRia.getWorkBook().dependences;
		if (dependences == null || dependences.size() == 0)
			return;
		
		subtotalList = new ArrayList();
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection currentSelection = sheet.getCurrentSelection();
		SelectedRange sr = currentSelection.getCurrentSelectedRange();
		int height = sr.getHeight();
		int width = sr.getWidth();
		
		int baseRow = sr.getStartRowIndex();
		int baseCol = sr.getStartColumnIndex();
		int currentRow = baseRow;
		int currentColumn = baseCol;
		
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				Cell cell = sheet.getCell(currentColumn, currentRow);
				if (cell != null) {
					Expression exp = cell.getExpression();
					if (exp != null)
						if (exp.toString().indexOf("SUBTOTAL(") != -1) {
							subtotalList.add(new Integer(currentRow));
							j = width;
						}
				}
				currentColumn++;
			}
			currentColumn = baseCol;
			currentRow++;
		}
	}
	
	/**
	 * Copies the recorded subtotal rows and moves each one down by one for every insertion row at
	 * or above it, so they name the same rows after insertion. Each check uses the value already
	 * shifted by earlier insertions, which matches addList's numbering: existing row 10 with
	 * insertions at 5 and 9 becomes 11 and then 12.
	 */
	private void refleshSubtotalList() {
		if (subtotalList == null) return;
		
		ReflashedSubtotalList = new int[subtotalList.size()];
		
		for (int i = 0; i < subtotalList.size(); i++)
			ReflashedSubtotalList[i] = ((Integer)subtotalList
				.get(i)).intValue();
		for (int i = 0; i < addList.size(); i++) {
			int tmp = ((Integer)addList.get(i)).intValue();
			for (int j = 0; j < ReflashedSubtotalList.length; j++)
				if (tmp <= ReflashedSubtotalList[j])
					ReflashedSubtotalList[j]++;
		}
	}
	
	/**
	 * Orders parts by startIndex; parts with equal startIndex count as duplicates and are kept
	 * once.
	 */
	TreeSet treeSet = new TreeSet(new Comparator() {
		public int compare(Object a, Object b) {
			VLinkPart vpa = (VLinkPart)a;
			VLinkPart vpb = (VLinkPart)b;
			return vpa.startIndex - vpb.startIndex;
		}});
	
	/**
	 * Adds one single-cell part for each cell that has a value or an expression, keyed by its cell
	 * index minus 1, then merges them.
	 */
	private void makeValueParts(Sheet sheet) {
		treeSet.clear();
		Iterator iter = sheet.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			Cell cell = (Cell)entry.getValue();
			
			if (cell.getValueType() == ValueType.NULL && !cell.isExpression())
				continue;
			
			int index = CellReference.getCellIndex(cell.getColumnIndex(),
					cell.getRowIndex()) - 1;
			treeSet.add(new VLinkPart(index, index, true));
		}
	
		applyValuePart(sheet);
	}
	
	/**
	 * Merges consecutive indices into runs and registers each run with the sheet's
	 * CellPartsManager: indices 4, 5, 6, 9 give parts 4 to 6 and 9 to 9. The loop registers a run
	 * only when a gap ends it, so the last run is registered after the loop.
	 */
	private void applyValuePart(Sheet sheet) {
		int ek, sk;
		VLinkPart vp;
		CellPartsManager cpm = sheet.getCellPartsManager();
		boolean isFirst = true;
		sk = ek = 0;
		iter: for (Iterator iter = treeSet.iterator(); iter.hasNext();) {
			vp = (VLinkPart)iter.next();
			if (isFirst) {
				sk = vp.startIndex;
				ek = sk;
			}
			else {
				if (ek + 1 == vp.startIndex) {
					ek = vp.startIndex;
				}
				else {
					cpm.addVLinkPart(new VLinkPart(sk, ek, true), false);
					isFirst = false;
					sk = vp.startIndex;
					ek = sk;
					continue iter;
				}
			}
			isFirst = false;
		}
		
		cpm.addVLinkPart(new VLinkPart(sk, ek, true), false);
	}
}
