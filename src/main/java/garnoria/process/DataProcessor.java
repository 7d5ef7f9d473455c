package garnoria.process;

import com.dormedor.MainResource;
import com.dormedor.editor.StyledText;
import com.dormedor.range.Range;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.ClipSelection;
import garnoria.Column;
import garnoria.Dependences;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JNull;
import garnoria.ListCircularArray;
import garnoria.Message;
import garnoria.OperatorReduce;
import garnoria.Outline;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.RepaintInfo;
import garnoria.Row;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.ShowValidateMsg;
import garnoria.SortedCells;
import garnoria.Subtotal;
import garnoria.ValidateCheck;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.action.ActionSort;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.cellformat.Formats;
import garnoria.filter.Filter;
import garnoria.filter.FilterUI;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.parts.ValidateCheckPart;
import garnoria.parts.ValidateCheckParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.ui.dialog.DialogGroup;
import garnoria.ui.dialog.DialogSetOutline;
import garnoria.ui.dialog.DialogSort;
import garnoria.ui.dialog.DialogSubtotal;
import garnoria.ui.dialog.DialogValidateCheck;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.dialog.MessagePane;
import garnoria.ui.toolbar.StatusBarManager;

/**
 * All data - subtotal, sort, filter, etc is here.
 */
public class DataProcessor {
	/**
	 * Data Table Dialog.
	 */
	public static void dataTableDialog() {
		GarnoRiaDialogs.showDialog("DialogTable", null);
	}

	/**
	 * Data - Sort Dialog.
	 */
	public static void dataSortDialog() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection currentSelection = sheet.getCurrentSelection();
		Selection backupSelection = currentSelection.getClone();
		boolean hasSelection = true;

		// more than one region is selected.
		if (currentSelection.size() > 1) {
			Message.show(12);
			return;
		} else if (currentSelection.isOneCell()) {
			// select cur cell only.
			hasSelection = false;
			// set selection range.
			if (!checkList()) {
				Message.show(40);
				return;
			}
			// A label row that checkList left out of the list, just above it, is the header row.
			SelectedRange listSR = sheet.getCurrentSelectedRange();
			hasSelection = isLabel(sheet, listSR.getStartColumnIndex(), listSR.getEndColumnIndex(),
				listSR.getStartRowIndex() - 1);
		} else {
			SelectedRange sr = currentSelection.getCurrentSelectedRange();
			// A selection one cell wide or one cell high that is not blank gets a warning dialog
			// instead of the sort dialog.
			if ((sr.getWidth() == 1 || sr.getHeight() == 1) && !sr.isBlankBox()) {
				GarnoRiaDialogs.showDialog("DialogSortWarn", null);
				return;
			}
			hasSelection = false;
		}
		DialogSort dlg = (DialogSort)GarnoRiaDialogs.getDialog("DialogSort");
		// The sort dialog is created on first use and reused afterwards.
		if (dlg == null)
			dlg	= (DialogSort)GarnoRiaDialogs.createDialog("garnoria.ui.dialog.DialogSort", null);
		
		dlg.setHasSelection(hasSelection);
		dlg.visible();

		// The selection saved before checkList widened it is put back once visible() returns.
		sheet.setCurrentSelection(backupSelection);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)12);
	}

	/**
	 * When Remove All Subtotal in Data menu,
	 * delete the cells holding a SUBTOTAL expression in the current selected range.
	 */
	public static boolean removeAllSubtotal(boolean isRepaint) {
		// With no dependences in the workbook there is nothing to look for, and the call counts as
		// done.
		Dependences dependences = GarnoRia.getWorkBook().dependences;
		if (dependences.size() == 0) {
			return true;
		}

		Selection currentSelection = GarnoRia.getCurrentSheet().getCurrentSelection().getClone();		
		Sheet sheet = GarnoRia.getCurrentSheet();
		SelectedRange sr = currentSelection.getCurrentSelectedRange();
		int height = sr.getHeight();
		int width = sr.getWidth();
		int baseRow = sr.getStartRowIndex();
		int baseCol = sr.getStartColumnIndex();
		int currentRow;
		int currentCol;
		int i;
		int j;
		int count = 0;
		Cell cell;
		Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection().getClone();
		selection.removeAll();
		boolean dirty = false, isSideEffect = false;
		SelectedRange sr2;
		Expression exp;
		ArrayList rowList = new ArrayList();
		
		// The selected range is scanned row by row. The text match is case-sensitive, unlike
		// hasSubTotal, and only the first matching cell of a row is taken, so count equals the
		// number of rows that held a match.
		for (i = 0; i < height; i++) {
			currentRow = baseRow + i;
			for (j = 0; j < width; j++) {
				currentCol = baseCol + j;
				cell = sheet.getCell(currentCol, currentRow);
				if (DataProcessor.nullCell(cell))
					continue;
				exp = cell.getExpression();
				if (exp != null && exp.toString().indexOf("SUBTOTAL") != -1) {
					rowList.add(new Integer(currentRow));					
					
					sr2 = new SelectedRange(sheet,
							currentCol,
							currentRow,
							currentCol,
							currentRow);

					selection.addSelectedRange(sr2);
					dirty = true;
					count++;
					
					// cells to the right of the range would be affected by the deletion.
					int nextCol = sheet.getCellPartsManager().getNextColumn(baseCol + width, currentRow);					
					if (nextCol != 256)
						isSideEffect = true;					
					
					// one subtotal cell per row.
					break;
				}
			}
		}
		
		if (dirty == false)
			return true;
		
		if (isSideEffect) {
			ResourceBundle bundle =
			  org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", Locale.getDefault());
			int result = JOptionPane.showConfirmDialog(GarnoRiaDialogs.currentDialog,
				bundle.getString("SUBTOTAL_DELETE_ERROR"),
				"uOffice GarnoRia", JOptionPane.OK_CANCEL_OPTION);
	
			// 0 is JOptionPane.OK_OPTION. Cancel or closing the dialog returns false before
			// anything on the sheet has changed.
			if (result != 0)
				return false;
		}

		// The outline is shown and deleted, and references on the matched rows are cleared, before
		// the cells are deleted.
		Outline.setHide(false);
		Outline.deleteOutLine();
		
		for (i = 0; i < rowList.size(); i++) {
			removeReferencesAtRow(((Integer)rowList.get(i)).intValue(), baseCol, width + baseCol - 1);				
		}		
		
		// The subtotal cells are the current selection only for the delete call. Afterwards the
		// clone taken at the start is put back, and its end row is pulled up by count: rows 2..30
		// with 4 subtotal rows become 2..26.
		sheet.setCurrentSelection(selection);		
		EditProcessor.delete((byte)2, GarnoRia.getSelectedSheets(), selection, false, false, true);
		sheet.setCurrentSelection(currentSelection);
		sheet.getCurrentSelectedRange().setEndRowIndex(sr.getEndRowIndex() - count);
		
		// With isRepaint false, repainting and the call to Actions.removeAction are left to the
		// caller.
		if (isRepaint) {
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)1);
			Actions.removeAction(sheet);
		}		
		
		return true;
	}

	/**
	 * Set 1 row or 1 column label selection.
	 * @param isPaintRange if true, update repaint info and repaint current range.
	 * @return false if no list range was found or the user cancelled.
	 */
	public static boolean setLabelCurrentSelectedRange(boolean isPaintRange) {
		return setLabelCurrentSelectedRange(isPaintRange, null);
	}
	
	/**
	 * Set labelSelection
	 * @param isPaintRange if true, update repaint info and repaint current range.
	 * @param sr if isPaintRange == false, check only this range.
	 * @return false if no list range was found or the user cancelled.
	 */
	public static boolean setLabelCurrentSelectedRange(boolean isPaintRange, SelectedRange sr) {
		boolean hasLabel = false;
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Selection currentSelection = currentSheet.getCurrentSelection();
		// more than one region is selected.
		if (currentSelection.getSize(currentSheet) > 1) {
			Message.show(12);
			return false;
		}
		
		// When isPaintRange is true, the sr argument is ignored and replaced by a copy of the
		// current range. When it is false, sr must be non-null.
		if (isPaintRange)
			sr = currentSheet.getCurrentSelectedRange().getClone();
		
		// Only a single-cell range is widened and checked for a label row; a multi-cell range is
		// accepted as it is.
		if (sr.isOneCell()) {
			// select cur cell only 
			// set selection range.
			Point tPoint = new Point(currentSheet.getCurrentColumnIndex(),
					currentSheet.getCurrentRowIndex());;
			SelectedRange tempSR = new SelectedRange(currentSheet, 
       				tPoint.x,
       				tPoint.y,
       				tPoint.x,
       				tPoint.y);
			
			// check listRange.
			GotoSpecialProcess.gazeAroundRange(currentSheet,
       			0,
       			tempSR,
       			tPoint);
			
			if (tempSR.isOneCell()) {
				Message.show(40);
				return false;
			}
			
			makeLabelRange(currentSheet, tempSR);
			// The widened range replaces only the local sr, so with isPaintRange false the
			// caller's range object is not changed.
			sr = tempSR;
			
			hasLabel = isLabel(currentSheet, sr.getStartColumnIndex(),
					sr.getEndColumnIndex(), sr.getStartRowIndex());
			
			if (!hasLabel) {
				ResourceBundle bundle =
				  org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FilterBundle", Locale.getDefault());
				ResourceBundle bundleTitle =
				  org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", Locale.getDefault());			
				
				Object buttonBundle[] = {bundleTitle.getString("ok"),
                    bundleTitle.getString("cancel")};
				
				int validate = JOptionPane.showOptionDialog(GarnoRia.frame,
					bundle.getString("notFoundLabel"),
					bundleTitle.getString("title"),
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null,
					buttonBundle, buttonBundle[0]
				);
				
				// With a custom button array, showOptionDialog returns the button index, so the
				// cancel button at index 1 equals NO_OPTION.
				if (validate == JOptionPane.NO_OPTION
				|| validate == JOptionPane.CANCEL_OPTION)
					return false;
			}
		}
		
		if (isPaintRange) {
			currentSelection.removeAll();
			currentSelection.addSelectedRange(sr);		
			
			RepaintInfo.setUpdateInfo((byte)12);
			GarnoRia.getGarnoRia().workView.view.repaint();
		}
		return true;
	}
	
	private static DialogSubtotal dst = null;

	/**
	 * Data - Subtotal Dialog.
	 */
	public static void dataSubtotalDialog() {
		if (!setLabelCurrentSelectedRange(true))
			return;
				
		Sheet sheet = GarnoRia.getCurrentSheet();	
		Selection currentSelection = sheet.getCurrentSelection();
		SelectedRange sr = currentSelection.getCurrentSelectedRange();

		Object obj[] = new Object[sr.getWidth()];
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSubtotalBundle",
						MainResource.getLocale()); 
		String column = bundle.getString("column");

		int ri = sr.getStartRowIndex();
		for (int ci = sr.getStartColumnIndex(), i = 0; ci <= sr.getEndColumnIndex(); ci++, i++) {
			Cell cell = sheet.getCell(ci, ri);
			if (nullCell(cell)) {
				// Column indexes are 1-based here, so column 1 gives 'A' and column 3 gives 'C'.
				// An empty header cell is labelled with the bundle's column word and that letter.
				int ch = 'A' + ci - 1;
				obj[i] = "(" + column + (char)ch + ")";
			} else {
				StyledText st = Formats.applyFormat(cell.getAutoFormat(), cell.getValue());
				String label = st.toString();
				obj[i] = label;
			}
		}
		
		// The dialog is built once and reused; later calls pass the fresh labels through call.
		if (dst == null)
			dst = new DialogSubtotal(obj);
		else
			dst.call(obj);
	}
	
	public static boolean nullCell(Cell cell) {
		if (cell == null)
			return true;
		// A cell counts as empty when it is missing or holds a JNull value.
		if (cell.getValue() instanceof JNull)
			return true;
		return false;
	}
	
	public static void calcSubtotal(int itemToGroup, int funcUsed, boolean[] calcItem, boolean[] ect) {
		Subtotal subtotal = new Subtotal(itemToGroup, funcUsed, calcItem, ect);
		
		// The modified flag, the outline rebuild and the action removal happen only when
		// doSubtotal reports success.
		if (subtotal.doSubtotal()) {
			GarnoRia.getWorkBook().setModifed(true);
			
			Outline.setAutoOutLine(false, true);
			
			Actions.removeAction(GarnoRia.getCurrentSheet());
		}
		
		subtotal = null;
	}	
	
	/**
	 * Ascending or Descending sort in main tool bar.
	 * @param isAscending		true - ascending, false - descending
	 */
	public static void toolBarSort(boolean isAscending) {
		// clear current window's clip image.
		ClipSelection.clear();	
		// status bar info change.
		StatusBarManager.setReady();		
		
		Sheet sheet = GarnoRia.getCurrentSheet();	
		Selection currentSelection = sheet.getCurrentSelection();

		// more than one region is selected.
		if (currentSelection.size() > 1) {
			Message.show(12);
			return;
		} else if (currentSelection.isOneCell()) {
			// select cur cell only 
			// check listRange.
			checkList();
		}
		
		SelectedRange sr = sheet.getCurrentSelectedRange();
		// The sort key is the active column's 1-based position within the range. Active column 5
		// in a range starting at column 3 gives 3.
		int base = sheet.getCurrentColumnIndex() - sr.getStartColumnIndex() + 1;
		
		if (isAscending) {
			// Only the first key gets a column. Index 0 of the order array chooses ascending or
			// descending, and index 4 false selects row order.
			sort(new int[]{base,0,0}, new boolean[]{true,true,true,false,true}, null, true);
		} else {
			sort(new int[]{base,0,0}, new boolean[]{false,true,true,false,true}, null, true);
		}
	}

	/**
	 * Open "Sort option" dialog.
	 * This option used for sort by column.
	 */
	public static void dataSortOptionDialog() {
		GarnoRiaDialogs.showDialog("DialogSortOption", null);
	}

	/**
	 * When select one cell</br>
	 * Data - Sort<br>
	 * <ol>
	 *   <li> For example, Sort by first column, descending: Click any cell in first column 
	 *   then click * Sort in Data menu.</li>
	 *   <li> Expand selection for sorting by criteria in Sort dialog.</li>
	 * </ol>
	 * @return false : single cell or no currect selection, true is sort list.
	 */
	public static boolean checkList() {
		Point tPoint;
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		int bci = currentSheet.getCurrentColumnIndex();
		int bri = currentSheet.getCurrentRowIndex();
		tPoint = new Point(bci, bri);
		
		// set selection range.
		SelectedRange sr = new SelectedRange(currentSheet, 
   				bci,
   				bri,
   				bci,
   				bri);
		
		// check listRange.
		GotoSpecialProcess.gazeAroundRange(currentSheet,
   			0,
   			sr,
   			tPoint);
		
		if (sr.isOneCell())
			return false;

		// if there is a label row, exclude it from the sort range.
		if (makeLabelRange(currentSheet, sr)) {
			// makeLabelRange has already moved the start onto the label row when the label was the
			// second row, so this step skips past it. With rows 1..10, a label on row 1 gives
			// 2..10 and a label on row 2 gives 3..10.
			sr.setStartRowIndex(sr.getStartRowIndex() + 1);
		}
		
		sr.listRangeTune();
		GarnoRia.getCurrentSheet().setCurrentSelection(new Selection(currentSheet, sr));
		// After the selection is replaced, the active cell is put back to the cell that was active
		// before.
		GarnoRia.getCurrentSheet().setCurrentColumnIndex(bci);
		GarnoRia.getCurrentSheet().setCurrentRowIndex(bri);
		
		RepaintInfo.setUpdateInfo((byte)12);
		GarnoRia.getGarnoRia().workView.view.repaint();
		
		return true;
	}

	/**
	 * Sort current sheets for the range specified in criteria.
	 * @param criterion First index: The index position of the table column in the range 
	 *   to be sorted by the first sort key.<br>
	 *   Second index: The index position of the table column in the range 
	 *   to be sorted by the second sort key.<br>
	 *   Third index:  The index position of the table column in the range 
	 *   to be sorted by the third sort key.
	 * @param sortOrder First index:  If the first column contains text, the following values are valid:
	 *   True: sort in ascending order (A to Z). 
	 *   False: sort in descending order (Z to A).
	 *   If the first column contains numbers, the following values are valid:
	 *   True: sort the list with the smallest number first and the greatest number last. 
	 *   False: sort the list with the greatest number first and the smallest number last. 
	 *   Second index:  If the second column contains text, the following values are valid:
	 *   True: sort in ascending order (A to Z). 
	 *   False: sort in descending order (Z to A).
	 *   If the second column contains numbers, the following values are valid:
	 *   True: sort the list with the smallest number first and the greatest number last. 
	 *   False: sort the list with the greatest number first and the smallest number last. 
	 *   Third index:  If the third column contains text, the following values are valid:
	 *   True: sort in ascending order (A to Z). 
	 *   False: sort in descending order (Z to A).
	 *   If the third column contains numbers, the following values are valid:
	 *   True: sort the list with the smallest number first and the greatest number last. 
	 *   False: sort the list with the greatest number first and the smallest number last. 
	 *   Fifth index:  False: sort in row order. True: sort in column order. 
	 * @param userDefineOrder  Specifies a list as a sort order. 
	 *   Could be one of the pre-defined lists or a user-defined list
	 * @param isActionEntry true - entry to Actions
	 */
	public static void sort(int[] criterion, boolean[] sortOrder, ListCircularArray userDefineOrder,
			boolean isActionEntry) {
		int baseIndex;		
		Sheet workSheet = GarnoRia.getCurrentSheet(); 
		
		SelectedRange sr = workSheet.getCurrentSelectedRange();
		// A range containing an array formula is left unsorted without a message.
		if (EditProcessor.isContainArrayFormula(workSheet.getCurrentSelection()))
			return;
			
		// If merged cells are contained in the selected range, show an error message.
		if (workSheet.getMergeList(sr).size() > 0) {
			Message.show(90);
			return;
		}
		
		// The action entry and its WrapCell snapshot are built before apply, while the cells still
		// hold their unsorted contents.
		if (isActionEntry) {
			WrapCell wrapCell = new WrapCell();
			wrapCell.getWrapCell(workSheet, workSheet.getCurrentSelection());
				
			Actions.addAction(new ActionSort(criterion, sortOrder,
					userDefineOrder, wrapCell));
		}
		
		SortedCells sortedCells = new SortedCells(criterion, sortOrder, userDefineOrder);
		// sortOrder needs at least five entries. Index 4 true sorts by column with the start row
		// as the base index; otherwise it sorts by row with the start column.
		if (sortOrder[4]) {
			sortedCells.initColumnBase(workSheet, sr);
			baseIndex = sr.getStartRowIndex();
		} else {
			sortedCells.initRowBase(workSheet, sr);
			baseIndex = sr.getStartColumnIndex();
		}
		
		sortedCells.apply(workSheet, baseIndex);
		sortedCells = null;
		
		RepaintInfo.setUpdateInfo((byte)1);
		GarnoRia.getGarnoRia().workView.view.repaint();
	}	
	
	/**
	 * Make a table expression.
	 * @param sheet			The sheet cell data to make a table.
	 * @param selection 	The total selected range to make a table.
	 * @param rowInput 		Reference of row input cell.
	 * @param columnInput 	Reference of column input cell.
	 * @param type 			The type of table operation.
	 */
	public static void table(Sheet sheet, Selection selection, CellReference rowInput,
			CellReference columnInput, byte type) {
		// Types 2 and 4 use the row input and types 1 and 4 the column input, matching the cases
		// in exceTable. The input references are switched to relative before any range is
		// processed.
		if (type == 2 || type == 4)
			rowInput.setRelativeRefer();
		if (type == 1 || type == 4)
			columnInput.setRelativeRefer();

		SelectedRange currentSR;
		for (int i = 0; i < selection.size(); i++) {
			currentSR = sheet.currentSelection.getSelectedRange(i);
			exceTable(sheet, currentSR, rowInput, columnInput, type);
		}
		
		// Reinitialize the actions and the menu.
		Actions.initActions(GarnoRia.getGarnoRia(),
			GarnoRia.getWorkBook());
		Actions.setMenu();
	}

	/**
	 * It makes a table and fills cell refernces.
	 * @param sheet			The sheet cell data to make a table.
	 * @param currentSR		The SelectedRange to make a table.
	 * @param rowInput		Reference of row input cell.
	 * @param columnInput 	Reference of column input cell.
	 * @param type			The type of table operation
	 */
	public static void exceTable(Sheet sheet, SelectedRange currentSR, CellReference rowInput,
			CellReference columnInput, byte type) {
		SelectedRange afApplySR = currentSR.getClone();
		SelectedRange rowSR = null; 
		SelectedRange columnSR = null;
		Arguments args = new Arguments();
		Cell tableBaseCell = null;
		Cell afBaseCell = null;
		Expression afExp = null;
		// Every handled type moves the start down one row and right one column, so a selection of
		// B2:E6 gives a result range afApplySR of C3:E6. Type 1 substitutes only the column input,
		// type 2 only the row input, and type 4 both. Any other type leaves tableBaseCell null,
		// which takes the fill branch below with the unshifted range.
		switch (type) {
			case 1:	 
				tableBaseCell = currentSR.getCell(1, true);// column
				afApplySR.setStartColumnIndex(afApplySR.getStartColumnIndex() + 1);
				afApplySR.setStartRowIndex(afApplySR.getStartRowIndex() + 1);
				// With a selection of B2:E6 this is the left column below the top row, B3:B6.
				columnSR = DataProcessor.getTableColumn(currentSR, type);
				break;
				
			case 2: 
				tableBaseCell = currentSR.getCell(1, false);// row
				afApplySR.setStartRowIndex(afApplySR.getStartRowIndex() + 1);
				afApplySR.setStartColumnIndex(afApplySR.getStartColumnIndex() + 1);
				// With a selection of B2:E6 this is the top row right of the first column, C2:E2.
				rowSR = DataProcessor.getTableRow(currentSR, type);				
				break;
				
			case 4: // Column and Row 
				tableBaseCell = currentSR.getCell(0, true);// row and column
				afApplySR.setStartColumnIndex(afApplySR.getStartColumnIndex() + 1);
				afApplySR.setStartRowIndex(afApplySR.getStartRowIndex() + 1);				
				// For type 4 the helpers swap roles. With B2:E6, getTableRow yields the left
				// column B3:B6 and getTableColumn yields the top row C2:E2.
				columnSR = DataProcessor.getTableRow(currentSR, type);
				rowSR = DataProcessor.getTableColumn(currentSR, type);	
				break;
		}
		// If the base cell has no expression, just fill the range with it.
		if (tableBaseCell == null || !tableBaseCell.isExpression()) {
			try {
				sheet.fillAll(afApplySR, tableBaseCell);
			} catch (Exception e) {
			}
		} else {
			// Make a expression.
			// The references are changed according to the current selected range.
			afExp = tableBaseCell.getExpression();
			afExp = afExp.getClone(sheet, (byte)2);		
			// The TABLE arguments always come in the order row input, then column input. The
			// unused one is filled with a JNull value so that both positions exist.
			if (type == 2 || type == 4) {
				RangeReference rowRef = rowSR.getRangeReference(true);//row				
				rowRef.hideSheetTag();				
				
				afExp.changeReference(rowInput, rowRef);
				args.addArgument(new Argument(new Expression((byte)19, rowInput)));
			} else {
				args.addArgument(new Argument(new Expression((byte)19,
						ValueRegistry.getJNull())));
			}
			if (type == 1 || type == 4) {
				RangeReference columnRef = columnSR.getRangeReference(true);//column				
				columnRef.hideSheetTag();				
				
				afExp.changeReference(columnInput, columnRef);
				args.addArgument(new Argument(new Expression((byte)19, columnInput)));
			} else {
				args.addArgument(new Argument(new Expression((byte)19,
						ValueRegistry.getJNull()))); 
			}
			
			// The substituted formula is wrapped with the result range as its value, then nested
			// as expressionFirst of the TABLE function expression, whose value is the full
			// selection including the input row and column.
			afExp = new Expression((byte)23, afExp);
			afExp.value = afApplySR.getRangeReference(false);
			Expression tempExp = afExp;
			
			afExp = new Expression((byte)17, "TABLE", args);
			afExp.value = currentSR.getRangeReference(true);
			afExp.expressionFirst = tempExp;
		
			// The combined expression is set only in the top-left result cell and is then spread
			// over afApplySR as an array formula. Exceptions in fillAll are swallowed, while a
			// failure here ends the method with an error message.
			Cell baseCell = sheet.createCell(
					afApplySR.getStartColumnIndex(), afApplySR.getStartRowIndex());
			try {
				baseCell.setExpression(afExp, true);
				OperatorReduce.finalArrayExtension(baseCell, afApplySR);					
				afApplySR.setArrayFormula(baseCell);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(GarnoRia.frame, e.toString(),
					"uOffice GarnoRia", JOptionPane.ERROR_MESSAGE);
			}
		}
	}	
	
/**
 * Calculate row SelectedRange for table calculation.
 */	
	private static SelectedRange getTableRow(SelectedRange currentSR, byte type) {
		SelectedRange tSR = currentSR.getClone();
		if (type == 4) {
			tSR.setEndColumnIndex(tSR.getStartColumnIndex());
			tSR.setStartRowIndex(tSR.getStartRowIndex() + 1);
		} else {
			tSR.setStartColumnIndex(tSR.getStartColumnIndex() + 1);
			tSR.setEndRowIndex(tSR.getStartRowIndex());
		}
		return tSR;		
	}

/**	
 * Calculate column SelectedRange for table calculation.
 */
	
	private static SelectedRange getTableColumn(SelectedRange currentSR, byte type) {
		SelectedRange tSR = currentSR.getClone();
		if (type == 4) {
			tSR.setEndRowIndex(tSR.getStartRowIndex());	
			tSR.setStartColumnIndex(tSR.getStartColumnIndex() + 1);
		} else {
			tSR.setEndColumnIndex(tSR.getStartColumnIndex());		
			tSR.setStartRowIndex(tSR.getStartRowIndex() + 1);
		}

		return tSR;
	}
	
	//////////////////////////////////////// Filter ///////////////////////////////////////////////////////	
	
	/**
	 * set autofilter range.
	 * @param isSet true to set the auto filter, false to remove it.
	 */
	public static boolean setAutoFilter(boolean isSet) {
		Sheet currentSheet =  GarnoRia.getCurrentSheet();
		Selection selection = currentSheet.currentSelection;
		// settting
		if (isSet) { 
			// Any existing filter is reset to show all rows before the new range is checked. Even
			// a request rejected below therefore leaves previously hidden rows visible.
			Filter filter  = currentSheet.getFilter();
			if (filter != null) {
				filter.showAll();
				filter = null;			
			}
			
	   		// set filter.
	   		// more than one region is selected.
	   		if (selection.getSize(currentSheet) > 1) {
	   			Message.show(12);
	       		return false;
	       	}
			
			// For a multi-cell range, tempSR is the live selected range rather than a copy, so
			// findAutoFilterRange adjusts the current selection itself.
			SelectedRange tempSR = currentSheet.getCurrentSelectedRange();
			if (tempSR.isOneCell()) {
				Point tPoint = new Point(currentSheet.getCurrentColumnIndex(),
						currentSheet.getCurrentRowIndex());;
				SelectedRange sr = new SelectedRange(currentSheet, 
						tPoint.x,
						tPoint.y,
						tPoint.x,
						tPoint.y);
				
				// check listRange.
				GotoSpecialProcess.gazeAroundRange(currentSheet,
		   			0,
		   			sr,
		   			tPoint);
				
				if (sr.isOneCell())
					tempSR = null;
				else {
					tempSR = sr;
					// set label row
					makeLabelRange(currentSheet, tempSR);
				}
			}
			// findAutoFilterRange returns at once on null, so the null check can follow it.
			findAutoFilterRange(currentSheet, tempSR);
			if (tempSR == null) {
       			Message.show(40);
       			return false;
       		}
       		
       		// A fresh SelectedRange is handed to the filter so that it does not share the
       		// selection's object.
       		SelectedRange sr = new SelectedRange(
       				currentSheet,
       				tempSR.getStartColumnIndex(),
       				tempSR.getStartRowIndex(),
       				tempSR.getEndColumnIndex(),
       				tempSR.getEndRowIndex());
			
			currentSheet.setAutoFilter(sr);
			Actions.removeAction(currentSheet);
			GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)1);			
			
			return true;
		}
		// removing
		else { 
			// Returns false after removal, meaning no auto filter is set.
			removeAutoFilter();
			return false;
		}
	}

	/**
	 * Add label row to range.
	 * @param sheet the sheet holding the range.
	 * @param range the range, whose start row may be moved down by one.
	 * @return true if a label row was found.
	 */
    public static boolean makeLabelRange(Sheet sheet, Range range) {
    	// check the start row is label.
		if (isLabel(sheet,
				range.getStartColumnIndex(), 
				range.getEndColumnIndex(),
				range.getStartRowIndex())) {
			return true;
		}
		// check the next row is label. 
		else if (isLabel(sheet,
				range.getStartColumnIndex(), 
				range.getEndColumnIndex(),
				range.getStartRowIndex() + 1)) {
			// Only one row down is tried; a label two rows below the start is not found.
			range.setStartRowIndex(range.getStartRowIndex() + 1);
			return true;
		}
		
		return false;
	}

	/**
	 * Find the number of filled rows below the end row of the range.
	 * @param sheet
	 * @param range
	 * @return Addable end row size.
	 */
	public static int findAddableEndRowSize(
			Sheet sheet,
			Range range) {
		int rowSize = 0;
		int temp = 0;
		int eri = sheet.rows.getMaxRowIndex();
		Row row;
		Cell cell;
		// Each column's run of filled cells below the end row stops at a missing or invalid row, a
		// missing cell or value, or value type 5. The longest run wins, so runs of 3 and 5 give 5.
		for (int c = range.getStartColumnIndex(); c <= range.getEndColumnIndex(); c++) {
			temp = 0;
			for (int r = range.getEndRowIndex() + 1; r <= eri; r++) {
				row = sheet.rows.getRow(r);
				if (row == null || row.isInvalid())
					break;
				cell = sheet.getCell(c,r);
				if (cell == null || cell.getValue() == null
						|| cell.getValueType() == 5)
					break;
				temp++;
			}
			rowSize = Math.max(rowSize, temp);
		}
		
		return rowSize;
	}

	/**
	 * For making subtotal range.
	 * Specifies unit record range.
	 * @param sheet
	 * @param columnIndex
	 * @param startRowIndex
	 * @return the range of filled rows from the start row, or null if it has only one row.
	 */
	public static Range findRowRange(
			Sheet sheet,			
			int columnIndex,
			int startRowIndex) {
		int startRow = startRowIndex;
		int endRow = startRowIndex;
		int eri = sheet.rows.getMaxRowIndex();
		Row row;
		Cell cell;
		for (int r = startRowIndex; r <= eri; r++) {
			row = sheet.rows.getRow(r);
			if (row == null || row.isInvalid())
				break;
			cell = sheet.getMergeCheckCell(columnIndex,r);
			if (cell == null || cell.getValue() == null
					|| cell.getValueType() == 5)
				break;
			endRow = r;
		}
		// A start row that is empty, or filled with nothing filled below it, leaves endRow at
		// startRow and yields null.
		if (endRow == startRow)
			return null;
			
		return new Range(
			columnIndex,
			startRow,
			columnIndex,
			endRow);
	}

	
	/**
	 * Checks whether the given row is a label row.
	 * @param sheet
	 * @param startCol
	 * @param endCol
	 * @param row
	 * @return true if some cell type differs from the cell below it.
	 */
	public static boolean isLabel(
			Sheet sheet,
			int startCol,
			int endCol,
			int row) {
		boolean isDifferentType = false;
		Cell cell1;
		Cell cell2;
		// A missing cell in either row, or an empty or type 5 cell in the tested row, makes the
		// result false. Otherwise one column whose type differs from the row below is enough: a
		// text header over numbers is a label, while an all-text table is not.
		for (int i = startCol; i <= endCol; i++) {
			cell1 = sheet.getMergeCheckCell(i,row);
			cell2 = sheet.getMergeCheckCell(i,row + 1);
			
			if (cell1 == null || cell2 == null) {
				return false;			
			}
				
			if (cell1.getValue() == null
			|| cell1.getValueType() == 5) {
				return false;
			}				
			
			if (cell1.getValueType() != cell2.getValueType())
				isDifferentType = true;
		}
		return isDifferentType;
	}

	
	/**
	 * Checks whether the row contains a SUBTOTAL expression.
	 * @param sheet
	 * @param startColumn
	 * @param endColumn
	 * @param rowIndex
	 * @return
	 */
	public static boolean hasSubTotal(
			Sheet sheet,
			int startColumn,
			int endColumn,
			int rowIndex) {
		Expression exp;
		Cell cell;
		for (int i = startColumn; i <= endColumn; i++) {
			cell = sheet.getCell(i,rowIndex);
			if (cell == null
			|| cell.getValue() == null
			|| cell.getValueType() == 5)
				continue;
			exp = cell.getExpression();
			// The match ignores case, unlike the scan in removeAllSubtotal.
			if (exp != null 
			&& exp.toString().toUpperCase().indexOf("SUBTOTAL") != -1) {
				return true;
			}
		}
		return false;
	}
	
	public static void findAutoFilterRange(Sheet sheet, SelectedRange sr) {
		if (sr == null)
			return;
		
		int maxRowIndex;
		int minRowIndex;
		// The end column is first clamped to the sheet's last column index, then walked left past
		// missing or invalid columns. If no column from the start column on is valid, the range is
		// left unchanged.
		int endColumn = Math.min(sr.getEndColumnIndex(),
				sheet.columns.getMaxColumnIndex());
		int startColumn = sr.getStartColumnIndex();
		Column column;
		
		// Find the available column range.
		int validColIndex = endColumn;
		column = null;
		while (validColIndex >= startColumn - 1) {
			column = sheet.columns.getColumn(validColIndex);
			if (column != null && !(column.isInvalid()))
				break;
			validColIndex--;
		}
		if (validColIndex < startColumn)
			return;
		
		// Set the length of columns to a valid value.
		sr.setEndColumnIndex(validColIndex);
		
		// Find the max and min rows.		
		maxRowIndex = 0;
		// 0 and 65537 serve as "no row found" markers and are applied only when some column moved
		// them.
		minRowIndex = 65537;
		int firstValidatedRow;
		int lastValidatedRow;
		// The row span is the union over all columns: valid rows 2..10 in one column and 3..12 in
		// another give 2..12. The start row can therefore move above the range's original start.
		for (int i = sr.getStartColumnIndex();
				i <= sr.getEndColumnIndex(); i++) {
			firstValidatedRow = sheet.columns.getFirstValidatedRowIndex(i);
			lastValidatedRow = sheet.columns.getLastValidatedRowIndex(i);
			if (minRowIndex > firstValidatedRow)
				minRowIndex = firstValidatedRow;
			if (maxRowIndex < lastValidatedRow)
				maxRowIndex = lastValidatedRow;			
		}
		
		if (maxRowIndex != 0)
			sr.setEndRowIndex(maxRowIndex);
		if (minRowIndex != 65537)
			sr.setStartRowIndex(minRowIndex);
	}
	
	
	/**
	 * Dialog of AdvanceFilter.
	 */
	public static void setAdvanceFilter() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Filter filter = currentSheet.getFilter();
		Selection selection = currentSheet.currentSelection;
		SelectedRange range = selection.getCurrentSelectedRange().getClone();
		boolean hasLabel = false;

		// With several ranges no list is used and the label check below fails, so the user is
		// asked before going on without a range.
		if (selection.getSize(currentSheet) > 1) {
			range = null;
			hasLabel = true;
		} else if (selection.getCurrentSelectedRange().isOneCell()) {
			hasLabel = true;

			// select cur cell only 
			// set selection range.
			Point tPoint = new Point(currentSheet.getCurrentColumnIndex(),
					currentSheet.getCurrentRowIndex());;
			range = new SelectedRange(currentSheet, 
					tPoint.x,
					tPoint.y,
					tPoint.x,
					tPoint.y);
			
			// check listRange.
			GotoSpecialProcess.gazeAroundRange(currentSheet,
					0,
					range,
					tPoint);
			
			if (range.isOneCell())
				range = null;
			else {
				makeLabelRange(currentSheet, range);	
			}
			// The existing source range of the filter takes priority.
			if (filter != null && filter.getSourceRange() != null
					&& !filter.getSourceRange().isOneCell())
				range = filter.getSourceRange();
		}

		// checking a label.
		if (range != null)
			hasLabel = isLabel(currentSheet, range.getStartColumnIndex(),
					range.getEndColumnIndex(), range.getStartRowIndex());
		else
			hasLabel = false;
		
		// Notify that a label does not exist in selection. 
		if (!hasLabel) {
			ResourceBundle bundle =
			  org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FilterBundle", Locale.getDefault());
			ResourceBundle bundleTitle =
			  org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", Locale.getDefault());			
			
			Object buttonBundle[] = {bundleTitle.getString("ok"),
                    bundleTitle.getString("cancel")};
			
			int validate = JOptionPane.showOptionDialog(GarnoRia.frame,
				bundle.getString("notFoundLabel"),
				bundleTitle.getString("title"),
				JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE,
				null,
				buttonBundle, buttonBundle[0]
			);
			
			// The cancel button is index 1, which equals NO_OPTION.
			if (validate == JOptionPane.NO_OPTION
			|| validate == JOptionPane.CANCEL_OPTION)
				return;
		}	
		
		currentSheet.setCurrentSelection(new Selection(currentSheet, range));		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)1);	

		// A new Filter is built on every call. The criteria and target ranges of the sheet's
		// existing filter are carried over.
		filter = new Filter(currentSheet, range);
		if (currentSheet.getFilter() != null) {
			if (currentSheet.getFilter().getCriteriaRange() != null)
				filter.setCriteriaRange(currentSheet.getFilter().getCriteriaRange());
			if (currentSheet.getFilter().getTargetRange() != null)
				filter.setTargetRange(currentSheet.getFilter().getTargetRange());
		}
		// selection still refers to the object that was current before setCurrentSelection above
		// replaced it.
		GarnoRiaDialogs.showDialog("DialogAdvanceFilter", new Object[]{filter, selection}); 
	}

	/**
	 * Show all filter.
	 *
	 */
	public static void setShowAll() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Filter filter = currentSheet.getFilter();
		if (filter != null) {			
			filter.showAll();	
		}		
	}

	/**
	 * remove all filter.
	 *
	 */
	public static void removeAutoFilter() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Filter filter = currentSheet.getFilter();
		WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
		
		// The filter's UI components are removed from the work area while getFilter still returns
		// the filter that lists them, that is, before removeFilter.
		if (filter != null) {		
			FilterUI filterUI;
			Vector filterList = filter.getAutoFilters();
			int size = filterList != null ? filterList.size() : 0;
			for (int i = 0; i < size; i++) {
				filterUI = (FilterUI)filterList.elementAt(i);
				workArea.remove(filterUI);
			}			
		}		
		
		currentSheet.removeFilter();
 		GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)1);				
	}
	
	///////////////////////////////// validate check	//////////////////////////////////////////
	
	/**
	 * check user's selection and show DialogValidateCheck.
	 * if user selected area has two ValidateCheck or
	 * user selected wrong. 
	 * user check the continue or not.
	 *
	 */
	public static void showValidateCheckDialog() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Selection selection = currentSheet.currentSelection;		
		ValidateCheck validate = null;
		
		ValidateCheckParts parts = currentSheet.getValidateCheckParts();
		
		// get ValidateCheck
		Vector validateList = parts.getValidateList(selection);
		int size = validateList != null ? validateList.size() : 0;
		
		// checking user's selection.
		int errorType = 0;
		// No checks opens the dialog empty. Two entries with one null give errorType 1 and
		// preselect the other. Two non-null entries, or more than two, give errorType 2. Two nulls
		// give no error and no check.
		if (size == 0)
			validate = null;
		else if (size == 1)
			validate = (ValidateCheck)validateList.firstElement();
		else if (size == 2) {
			ValidateCheck temp1 = (ValidateCheck)validateList.elementAt(0);
			ValidateCheck temp2 = (ValidateCheck)validateList.elementAt(1);
			// DialogValidateCheck can't process this.
			if (temp1 != null && temp2 != null) {
				errorType = 2;
				validate = null;
			} else if (temp1 == null) {
				errorType = 1;
				validate = temp2;
			} else if (temp2 == null) {
				errorType = 1;
				validate = temp1;
			} 				
		} else {
			errorType = 2;
			validate = null;
		}
			
		boolean isContinue = true;
		ResourceBundle bundle =
   			org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogValidateCheckBundle",
						MainResource.getLocale());

		if (errorType == 1) {
			new MessagePane();
   			String msg = bundle.getString("errorType1Msg");
   			String[] buttons = bundle.getStringArray("errorType1Buttons");
		
			int result = MessagePane.showOptionDialog(
   				msg,
   				"ExampleSoft",
   				JOptionPane.YES_NO_CANCEL_OPTION,
   				JOptionPane.INFORMATION_MESSAGE,
   				null,     //do not use a custom Icon
   				buttons,  //the titles of buttons
   				buttons[0]); //default button title			
			// The custom buttons return their index: the first keeps the preselected check, the
			// second clears it, and the third stops.
			if (result == JOptionPane.NO_OPTION)
				validate = null;
			else if (result == JOptionPane.CANCEL_OPTION)
				isContinue = false;
		} else if (errorType == 2) {
			new MessagePane();
   			String msg = bundle.getString("errorType2Msg");
   			String[] buttons = bundle.getStringArray("errorType2Buttons");			
			int result = MessagePane.showOptionDialog(
	   				msg,
	   				"ExampleSoft",
	   				JOptionPane.YES_NO_OPTION,
	   				JOptionPane.INFORMATION_MESSAGE,
	   				null,     //do not use a custom Icon
	   				buttons,  //the titles of buttons
	   				buttons[0]); //default button title			
			// Any button other than the first stops.
			if (result == JOptionPane.NO_OPTION
			|| result == JOptionPane.CANCEL_OPTION)
				isContinue = false;			
		}
		if (!isContinue)
			return;		
		
		DialogValidateCheck dialog = (DialogValidateCheck)
		GarnoRiaDialogs.showDialog("DialogValidateCheck",
			new Object[] {selection.getClone(), validate});		
	}	

	/**
	 * Add ValidateCheck.
	 * if argument ValidateCheck is null, then set null validateCheck. 
	 * @param validateCheck
	 */
	public static void addValidateCheck(ValidateCheck validateCheck) {
		// A check that isSame treats as equal to null is stored as null.
		if (ValidateCheck.isSame(validateCheck, null))
			validateCheck = null;		
		
		Sheet sheet = GarnoRia.getCurrentSheet();
		Selection selection = sheet.currentSelection;
		sheet.addValidateCheck(selection, validateCheck);		
	}

	/**
	 * When change ValidateCheck in DialogValidateCheck,
	 * change to modify selection area.
	 *
	 */
	public static void changeSelectionByValidateCheck() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		int col = sheet.getCurrentColumnIndex();
		int row = sheet.getCurrentRowIndex();
		// get ValidateCheck
		ValidateCheckParts parts = sheet.getValidateCheckParts();
		ValidateCheckPart part = parts.searchPart(col, row);
		// part is used without a null check, so the current cell must lie in a validate-check
		// part.
		ValidateCheck validate = part.getValidateCheck();
		Selection selection;		
		
		// set user's selection
		if (ValidateCheck.isSame(validate, null))
			selection = new Selection(sheet,
				new SelectedRange(sheet, col, row, col, row));
		else {
			// The selection becomes every area sharing the same check, or just the current cell
			// when there is none.
			selection = parts.getSameValidateArea(sheet, validate);
			if (selection == null)
				selection = new Selection(sheet,
					new SelectedRange(sheet, col, row, col, row));
		}
		
		// The current range is set to the one holding the active cell.
		selection.setCurrentSelectedRange(selection.getSelectedRange(col, row));
		sheet.setCurrentSelection(selection);
		sheet.setCurrentIndex(col, row);		
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)1);									
	}	

	/**
	 * backup selected area.
	 * @param selection
	 */
	public static void backupSelection(Selection selection) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		int col = sheet.getCurrentColumnIndex();
		int row = sheet.getCurrentRowIndex();
		
		// set user's selection		
		selection.setCurrentSelectedRange(selection.getSelectedRange(col, row));
		sheet.setCurrentSelection(selection);
		sheet.setCurrentIndex(col, row);		
		
		GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)1);									
	}
	
	/**
	 * VaildateCheck section.
	 * Check user's input data value Validate.
	 * If false, Send errorMesage
	 * and catch a user's intention.
	 * @param sheet
	 * @param cell
	 * @param sv String user's input data, before applied format.
	 * @return 0 if the value is valid or no message is shown,
	 * otherwise the user's choice from checkUserIntention.
	 */
	public static int validateCheck(Sheet sheet, Cell cell, ScannedValue sv) {
		int col = cell.getColumnIndex();
		int row = cell.getRowIndex();		
		int result = 0;
		
		// get ValidateCheck
		ValidateCheckParts parts = sheet.getValidateCheckParts();
		ValidateCheckPart part = parts.searchPart(col, row);
   			
		// As above, part is used without a null check, so the cell must lie in a validate-check
		// part.
		ValidateCheck validateCheck = part.getValidateCheck();
		if (validateCheck == null)
			return 0;			
		
   		boolean isValidate = false;
   		Value newValue;		
		// Type 7 input is compiled and calculated so that the check sees the computed value; a
		// calculation error is checked as JNull.
		if (sv.getType() == 7) {
			Expression newExp = Expression.makeExpression(
					GarnoRia.getWorkBook(), sheet,
					cell, sv.getExpressionText());
			
			try {
				newValue = newExp.calc(cell.cellPosition, true, new References());
			} catch (Exception ex) {
				newValue = ValueRegistry.getJNull();
			}
		} else {
			newValue = sv.getValue();
		}		
		
		isValidate = validateCheck.checkValue(cell.cellPosition, newValue);													
			
		// if not match condition, show error message.
		if (!isValidate && validateCheck.isDisplayErrorMsg()) {
   			result = checkUserIntention(validateCheck.getErrorMsgType(),
				validateCheck.getErrorMsgTitle(),
				validateCheck.getErrorMsg());												
		}	
		// 0 also results when the value fails but no error message is enabled for the check.
		return result;
	}	
	
	/**
	 * checking user's intention for validate check.
	 * @param errorStyle Stop: 0, Warning: 1, Information: 2
	 * @param title title of message pane.
	 * @param message error message.
	 * @return the selected option; for Stop and Information, 1: Yes, 2: No.
	 */
	public static int checkUserIntention(int errorStyle, String title, String message) {
		// The defaults set before the switch make any errorStyle other than 0, 1 or 2 behave like
		// Stop, because messageType 0 is ERROR_MESSAGE and optionType 0 is YES_NO_OPTION.
		int messageType = 0;
		int optionType = 0;		
		ResourceBundle bundle =
   			org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogValidateCheckBundle",
						MainResource.getLocale());
		String defaultMessage = bundle.getString("defaultErrorMsg2");
   		String[] options = bundle.getStringArray("errorType2Buttons");		
		
		
		switch (errorStyle) {
			case 1:
				messageType = JOptionPane.WARNING_MESSAGE;
				optionType = JOptionPane.YES_NO_CANCEL_OPTION;	
				defaultMessage = bundle.getString("defaultErrorMsg1");
				options = bundle.getStringArray("errorType1Buttons");
				break;
			
			case 0 :
			case 2 :
				if (errorStyle == 0)
					messageType = JOptionPane.ERROR_MESSAGE;
				else
					messageType = JOptionPane.INFORMATION_MESSAGE;
				optionType = JOptionPane.YES_NO_OPTION;	
				defaultMessage = bundle.getString("defaultErrorMsg2");
				options = bundle.getStringArray("errorType2Buttons");
				break;
		}						

		// set title and error message.
		if (message == null || message.length() < 1)
			message = defaultMessage;
		else {
			// Only a custom Warning message gets the continue text appended; the default message
			// does not.
			if (errorStyle == 1)
				message += bundle.getString("continueMsg");
		}	
			
		if (title == null || title.length() < 1)
			title = "uOffice GarnoRia";		
			
										
		new MessagePane();
		int result = MessagePane.showOptionDialog(
			message,
			title,
			optionType,
			messageType,
			null,     //do not use a custom Icon
			options,  //the titles of buttons
			options[0]); //default button title
		
		// Yes becomes 1 and No becomes 2, so neither equals the 0 that validateCheck returns for a
		// pass. For Warning the raw button index is returned, so its first button gives 0.
		if (errorStyle != 1) { // Yes/No dialog.
			if (result == JOptionPane.YES_OPTION)
				result = 1;
			else if (result == JOptionPane.NO_OPTION)
				result = 2;
		}
		
		return result;
	}
	
	private static ShowValidateMsg msgPanel = null;
	/**
	 * Show the validate message of current cell.
	 * When user select a cell, 
	 * if the cell is contained in one validateCheck range,
	 * then call this method.
	 *
	 */
	public static void showValidateMessage() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		int columnIndex = sheet.getCurrentColumnIndex();
		int rowIndex = sheet.getCurrentRowIndex();
	
		// Lookup and placement use the top-left cell of the range holding the active cell, so a
		// merged area is treated as its first cell.
		Range range = sheet.getRange(columnIndex, rowIndex);
		columnIndex = range.getStartColumnIndex();
		rowIndex = range.getStartRowIndex();		
		ValidateCheckParts parts = sheet.getValidateCheckParts();
		ValidateCheckPart part = parts.searchPart(columnIndex, rowIndex);
		// Outside any check the panel is hidden but stays in the work area.
		if (part == null) {
			if (msgPanel != null) {
				msgPanel.setVisible(false);
			}
			return;
		}
   			
		ValidateCheck validateCheck = part.getValidateCheck();
		if (validateCheck == null) {
			if (msgPanel != null) {
				msgPanel.setVisible(false);
			}
			return;
		}
			
		String title = validateCheck.getExplainTitle();
		String msg = validateCheck.getExplainMsg();
		WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
		if (msgPanel == null) {
			// One panel is created once and reused for every cell.
			msgPanel = new ShowValidateMsg();
		}
		
		msgPanel.setTitle(title);
		msgPanel.setMsg(msg);
		// The panel is shown only when the check enables it and the message is non-empty;
		// otherwise it is removed from the work area.
		if (validateCheck.isDisplayMsg() && msg != null && msg.length() > 0) {			
			workArea.add(msgPanel);
			Dimension dim = msgPanel.calcDimension();
			Point pos = calcValidateMsgPos(columnIndex, rowIndex, workArea, dim);
			msgPanel.setLocation(pos.x, pos.y);
			msgPanel.setVisible(true);
			// Focus goes back to the work area after the panel is shown.
			workArea.requestFocus();
		} else if (msgPanel != null) {
			workArea.remove(msgPanel);	
		}
	}	
	
	/**
	 * calculate position of message panel.
	 * @param columnIndex
	 * @param rowIndex
	 * @param workArea
	 * @param dim size of the message panel.
	 * @return the position of the message panel.
	 */
	private static Point calcValidateMsgPos(int columnIndex, int rowIndex,
			WorkArea workArea, Dimension dim) {
		Rectangle limit = workArea.getBounds();
		int cellX = workArea.getX(columnIndex);
		int cellY = workArea.getY(rowIndex);		
		int cellW = workArea.getWidth(columnIndex);
		int cellH = workArea.getHeight(rowIndex);
		// The panel opens below the cell, starting at its horizontal middle, and moves left of or
		// above the cell when it would cross the work area's bounds. With the cell at x 200 and
		// width 60, a panel 200 wide in an area 300 wide gives 230 + 200 > 300, so x becomes 0.
		int x = cellX + cellW/2;
		int y = cellY + cellH;		
	
		if (x + dim.width > limit.width)
			x = cellX - dim.width;
		
		if (y + dim.height > limit.height)
			y = cellY - dim.height;
		
		return new Point(x, y);
	}	
	
	///////////// Filter Updates /////////////////////////
	/**
	 * @return if the current sheet is filtered, return true.
	 */
	public static boolean currentSheetHasHiddenInfo() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Filter filter = currentSheet.getFilter();
		if (filter != null) {
			return filter.isFiltered();
		}
		return false;
	}
	
	/**
	 * @return if the current sheet has filter, return true.
	 */
	public static boolean currentSheetHasFilter() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Filter filter = currentSheet.getFilter();
		if (filter != null) {
			return filter.isFilterMode();
		}
		return false;		
	}
	
	/**
	 * @return true if the filter is auto filter.
	 */
	public static boolean hasAutoFilter() {
		Sheet currentSheet = GarnoRia.getCurrentSheet();
		Filter filter = currentSheet.getFilter();
		if (filter != null) {
			return filter.isAutoFilter();
		}
		return false;				
	}
	
	/**
	 * Check multi sheet.
	 * @return if multi selected sheet, return true.
	 */
	public static boolean isMultiSheet() {
		WorkBook workBook = GarnoRia.getWorkBook(); 
		Sheets sheets = workBook.getSelectedSheets();
		int size = sheets.getSize();
		return size > 1;
	}
	
	
	//////////////// Outline///////////////////////
	/**
	 * Add the group.
	 *
	 */
	public static boolean setGroup() {
		Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection();
		if (selection.size() > 1) {
			Message.show(12);
			return GarnoRia.getCurrentSheet().getHasOutline();
		}
		SelectedRange range = selection.getCurrentSelectedRange();
		// Types 1 and 2 group in a fixed direction, type 4 is refused with message 82, and other
		// types ask for the direction in DialogGroup. The return value says whether the sheet has
		// an outline afterwards, also when the request is refused.
		if (range.getType() == 1) {
			Outline.setGroup(true,
				range.getStartIndex(true), range.getEndIndex(true));
		} else if (range.getType() == 2) {
			Outline.setGroup(false,
				range.getStartIndex(false), range.getEndIndex(false));
		} else if (range.getType() == 4) {
			Message.show(82);
		} else {
			GarnoRiaDialogs.showDialog("DialogGroup", new Object[]{"groupTitle"});
			DialogGroup dlg = (DialogGroup)GarnoRiaDialogs.getDialog("DialogGroup");
			if (dlg.isOk) {
				boolean isHorizontal = dlg.isHorizontal;				
				Outline.setGroup(isHorizontal,
					range.getStartIndex(isHorizontal), range.getEndIndex(isHorizontal));				
			}
		}
			
		return GarnoRia.getCurrentSheet().getHasOutline();
	}	
	
	/**
	 * Cancel the group.
	 *
	 */
	public static boolean cancelGroup() {
		Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection();
		
		// Without an outline there is nothing to cancel, and false is returned.
		if (!GarnoRia.getCurrentSheet().getHasOutline()) {
			Message.show(83);
			return false;		
		} else if (selection.size() > 1) {
			Message.show(12);
			return GarnoRia.getCurrentSheet().getHasOutline();
		}
		SelectedRange range = selection.getCurrentSelectedRange();
		if (range.getType() == 1) {
			Outline.cancelGroup(true,
				range.getStartIndex(true), range.getEndIndex(true));
		} else if (range.getType() == 2) {
			Outline.cancelGroup(false,
				range.getStartIndex(false), range.getEndIndex(false));
		} else if (range.getType() == 4) {
			Message.show(82);				
		} else {
			GarnoRiaDialogs.showDialog("DialogGroup", new Object[]{"cancelTitle"});
			DialogGroup dlg = (DialogGroup)GarnoRiaDialogs.getDialog("DialogGroup");
			if (dlg.isOk) {
				boolean isHorizontal = dlg.isHorizontal;				
				Outline.cancelGroup(isHorizontal,
					range.getStartIndex(isHorizontal), range.getEndIndex(isHorizontal));
			}			
		}
		
		return GarnoRia.getCurrentSheet().getHasOutline();
	}	
	
	/**
	 * Set the Auto Outline.
	 *
	 */
	public static boolean setAutoOutLine() {
		ResourceBundle bundle =
			org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogGroupBundle",
						MainResource.getLocale());	
		if (GarnoRia.getCurrentSheet().getHasOutline()) {
   			int result = MessagePane.showOptionDialog(
   					bundle.getString("hasgroup"),
   					"ExampleSoft",
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.INFORMATION_MESSAGE,
					null,
					null,
					null
   				);				

			// Keeping the existing outline returns true, which matches getHasOutline.
			if (result != JOptionPane.OK_OPTION)
   				return true;			
			
		}
		Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection();
		if (selection.size() > 1) {
			Message.show(12);
			return GarnoRia.getCurrentSheet().getHasOutline();
		}		
		// The first argument to setAutoOutLine is true for a single cell and false for a range.
		if (selection.isOneCell()) {
			Outline.setAutoOutLine(true, false);
		} else {
			Outline.setAutoOutLine(false, false);		
		}
		
		return GarnoRia.getCurrentSheet().getHasOutline();
	}	
	
	/**
	 * Delete the outline.
	 *
	 */
	public static boolean deleteOutLine() {
		Outline.deleteOutLine();
		return GarnoRia.getCurrentSheet().getHasOutline();
	}	
	
	/**
	 * Set the outline option.
	 *
	 */
	public static void setOutlineOption() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		GarnoRiaDialogs.showDialog("DialogSetOutline", new Object[]{sheet});
		DialogSetOutline dlg = (DialogSetOutline)
			GarnoRiaDialogs.getDialog("DialogSetOutline");
		if (dlg.setAutoOutline) {
			// Message 81 is shown when the sheet has no outline after the automatic outline.
			if (!setAutoOutLine())
				Message.show(81);
		}
	}	
	
	/**
	 * Hide the outline.
	 *
	 */
	public static void setHideOutline(boolean hide) {
		Outline.setHide(hide);
	}	

	private static void removeReferencesAtRow(int currentRow, int currentCol, int endCol) {
		Cell cell;
		Sheet sheet = GarnoRia.getCurrentSheet();
		
		// endCol is inclusive, and missing cells are skipped.
		for (; currentCol <= endCol; currentCol++) {
			cell = sheet.getCell(currentCol, currentRow);
			if (cell != null)
				cell.references.removeAll();
		}
	}
}
