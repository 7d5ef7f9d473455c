/*
 * Builds the selections offered by a go-to-special style dialog: contiguous regions, array formula
 * ranges, constants or formulas, referencing or referenced cells, the last data cell, differing
 * cells, blank cells, commented cells, visible cells, and conditionally formatted ranges. Most
 * public entry points call init to capture the current sheet and a fresh Selection in static
 * fields. A proc or search helper then fills that shared selection, and the result goes to
 * EditProcessor.changeSelection, or message 31 is shown when nothing matched. Helpers reach their
 * results through createSR, which joins single cells into runs as the scans add them.
 */
package garnoria.process;

import java.awt.Point;
import java.util.Iterator;
import java.util.Map;

import garnoria.Cell;
import garnoria.Dependences;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.parts.FormatPart;
import garnoria.parts.FormatParts;
import garnoria.parts.HiddenColumnPart;
import garnoria.parts.HiddenColumnParts;
import garnoria.parts.HiddenRowPart;
import garnoria.parts.HiddenRowParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

// 「ジャンプ」の「選択」ダイアログで選択可能な項目を処理するクラス
public class GotoSpecialProcess {
	/**
	 * Selection every helper appends to; init replaces it on each command, so a helper called
	 * directly, such as procGetBlankCell, relies on init having run first.
	 */
	private static Selection newSelection; // 新しいセレクション
	/**
	 * Sheet captured by init; helpers read cells, the current selection and the hidden row and
	 * column parts from it.
	 */
	private static Sheet currentSheet; // 現在のシート
	private static Sheets sheets; // 選択されたシート群
	
	// 初期化処理：新しいセレクションと現在のシートと選択されたシートを取得する
	public static void init() {
		// The sheet is read first because the new Selection is built for it.
		currentSheet = GarnoRia.getCurrentSheet();
		newSelection = new Selection(currentSheet);
		sheets = GarnoRia.getWorkBook().getSelectedSheets();
	}
	
	// 連続するセルを選択する（ex：アクティブセルが含まれるセル全体を選択 など）
	public static void getContiguousCell() {
		init();
		procContiguousCell();
		EditProcessor.changeSelection(newSelection);
	}
	
	// 配列数式を入力した範囲を選択する
	public static void getArrayFormula() {
		init();
		if (!procArrayFormula()) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// 定数または数式を選択する
	public static void getConstantOrExpression(boolean[] bools, boolean isConstant) {
		init();
		// isOverlap shows its own message, so this path returns without message 31.
		if (isOverlap()) return;
		procConstantOrExpression(bools, isConstant);
		if (newSelection.size() == 0) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// 参照元のセルを選択する
	public static void getReferencingCell(boolean isLinkedAll) {
		init();
		if (!procGetReferencingCell(isLinkedAll)) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// 参照先のセルを選択する
	public static void getReferencedCell(boolean isLinkedAll) {
		// The current cell is checked before init, so a missing cell shows message 31 without
		// resetting the shared fields.
		Cell cell = GarnoRia.getCurrentSheet().getCurrentCell();
		if (cell == null) {
			Message.show(31); // 該当なし
			return;
		}
		init();
		Dependences dps = GarnoRia.getWorkBook().dependences;
		// initBinarySerch runs before getReferenceSelection fills newSelection from the workbook's
		// dependences for this cell, and initClear runs after it; keep this bracketing around any
		// further lookups.
		dps.initBinarySerch();
		dps.getReferenceSelection(isLinkedAll, cell, newSelection);
		dps.initClear();
		if (newSelection.size() == 0) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// 最終のデータセルを選択する
	public static void getLastDataCell() {
		init();
		procGetLastDataCell();
		EditProcessor.changeSelection(newSelection);
	}
	
	// 行、列の値の違うセルを選択する
	public static void getDiffCell(boolean isColumn) {
		init();
		if (currentSheet.currentSelection.isInterSect()) {
			Message.show(30); // 複数の選択範囲はできません。
			return;
		}
		// A single-cell selection has nothing to compare against, so it counts as no match before
		// any scan.
		if (currentSheet.currentSelection.isOneCell() || !procGetDiffCell(isColumn)) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// 空白セルを選択する
	public static void getBlankCell() {
		init();
		if (isOverlap()) return;
		if (!procGetBlankCell()) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// メモのセルを選択する
	public static void getMemoCell() {
		init();
		if (!procGetMemoCell()) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	
	// 表示セルのみ
	public static void getViewingCell() {
		init();
		if (isOverlap()) return;
		if (!procGetViewingCell()) {
			Message.show(31); // 該当なし
			return;
		}
		EditProcessor.changeSelection(newSelection);
	}
	// フィルタリングされたセルを取得する
	public static Selection getFilteredCell(Selection source) {
		init();
		// Each range is split into visible column and row bands; the result is returned rather
		// than applied, so the caller decides what to do with it.
		for (int i = 0; i < source.size(); i++) {
			SelectedRange sr = source.getSelectedRange(i);
			searchColumnHiddenParts(sr);
		}
		return newSelection;
	}
	
	// 参照元を選択
	public static boolean procGetReferencingCell(boolean isLinkedAll) {
		Cell cell = currentSheet.getCurrentCell();
		// A cell without a references object cannot have referencing cells.
		if (cell == null || cell.references == null) return false;
		cell.references.getReferenceSelection(isLinkedAll, newSelection);
		if (newSelection.size() == 0) return false;
		return true;
	}
	
	// 最終データセルを選択
	public static void procGetLastDataCell() {
		// The result is one cell at the maximum column and row indices, e.g. 8 and 120 give
		// (8,120)-(8,120); that cell may itself be empty.
		int maxci = currentSheet.columns.getMaxColumnIndex();
		int maxri = currentSheet.rows.getMaxRowIndex();
		newSelection.addSelectedRange(new SelectedRange((byte)0, currentSheet, maxci, maxri, maxci, maxri));
	}
	
	// 空白セルを選択
	public static boolean procGetBlankCell() {
		Selection cst = currentSheet.currentSelection;
		int lastRow = currentSheet.rows.getMaxRowIndex();
		int lastColumn = currentSheet.columns.getMaxColumnIndex();
		// A single-cell selection scans from (1,1) to the last column and row; otherwise each
		// range is clipped to them, e.g. columns 3-20 and rows 5-200 with last column 10 and last
		// row 50 scan (3,5)-(10,50).
		if (!cst.isOneCell()) {
			for (int i = 0; i < cst.size(); i++) {
				SelectedRange sr = cst.getSelectedRange(i);
				// 選択範囲ごとに最終行・列で切り詰める
				int eci = lastColumn;
				int eri = lastRow;
				if (sr.getEndColumnIndex() < eci) eci = sr.getEndColumnIndex();
				if (sr.getEndRowIndex() < eri) eri = sr.getEndRowIndex();
				getSubBlankCell(sr.getStartColumnIndex(), sr.getStartRowIndex(), eci, eri);
			}
		} else {
			getSubBlankCell(1, 1, lastColumn, lastRow);
		}
		if (newSelection.size() == 0) return false;
		return true;
	}

	/**
	 * Scans column by column, top to bottom, treating an absent cell or value type 5 as blank;
	 * this order lets createSR(true, ...) extend the run above, so blanks at (3,2), (3,3) and
	 * (3,4) become one range (3,2)-(3,4).
	 */
	public static void getSubBlankCell(int sci, int sri, int eci, int eri) {
		for (int j = sci; j <= eci; j++) {
			for (int k = sri; k <= eri; k++) {
				Cell cell = currentSheet.getCell(j, k);
				if (cell == null || cell.value.getValueType() == 5) {
					createSR(true, j, k);
				}
			}
		}
	}
	
	// コメントのあるセルを選択
	public static boolean procGetMemoCell() {
		Selection cst = currentSheet.currentSelection;
		int lastRow = currentSheet.rows.getMaxRowIndex();
		int lastColumn = currentSheet.columns.getMaxColumnIndex();
		// Same clipping to the last row and column as procGetBlankCell.
		if (!cst.isOneCell()) {
			for (int i = 0; i < cst.size(); i++) {
				SelectedRange sr = cst.getSelectedRange(i);
				// 選択範囲ごとに最終行・列で切り詰める
				int eci = lastColumn;
				int eri = lastRow;
				if (sr.getEndColumnIndex() < eci) eci = sr.getEndColumnIndex();
				if (sr.getEndRowIndex() < eri) eri = sr.getEndRowIndex();
				getSubMemoCell(sr.getStartColumnIndex(), sr.getStartRowIndex(), eci, eri);
			}
		} else {
			getSubMemoCell(1, 1, lastColumn, lastRow);
		}
		if (newSelection.size() == 0) return false;
		return true;
	}

	/**
	 * Only stored cells with a non-null comment match; absent cells never do.
	 */
	public static void getSubMemoCell(int sci, int sri, int eci, int eri) {
		for (int j = sci; j <= eci; j++) {
			for (int k = sri; k <= eri; k++) {
				Cell cell = currentSheet.getCell(j, k);
				if (cell != null && cell.comment != null) {
					createSR(true, j, k);
				}
			}
		}
	}
	
	// 行、列が違うセルを選択
	public static boolean procGetDiffCell(boolean isColumn) {
		Selection cst = currentSheet.currentSelection;
		int keyIndex;
		// With isColumn, each column is compared against its cell in the active row; otherwise
		// each row is compared against its cell in the active column.
		if (isColumn) {
			keyIndex = currentSheet.rows.getCurrentRowIndex();
		} else {
			keyIndex = currentSheet.columns.getCurrentColumnIndex();
		}
		for (int i = 0; i < cst.size(); i++) {
			SelectedRange sr = cst.getSelectedRange(i);
			if (isColumn) {
				getSameColumn(sr, keyIndex);
			} else {
				getSameRow(sr, keyIndex);
			}
		}
		if (newSelection.size() == 0) return false;
		return true;
	}
	
	/**
	 * Absent cells stand as the JNull value, so two empty cells compare equal while an empty and a
	 * filled cell differ.
	 */
	private static void getSameColumn(SelectedRange sr, int keyIndex) {
		boolean isOverlapable = false;
		// With several ranges a cell covered by two of them could be found twice, so cells already
		// in newSelection are skipped; a single range cannot repeat a cell, so the check is left
		// off.
		if (currentSheet.currentSelection.size() > 1) isOverlapable = true;
		
		int lastColumn = sr.getEndColumnIndex();
		if (lastColumn > currentSheet.columns.getMaxColumnIndex()) lastColumn = currentSheet.columns.getMaxColumnIndex();
		int lastRow = sr.getEndRowIndex();
		if (lastRow > currentSheet.rows.getMaxRowIndex()) lastRow = currentSheet.rows.getMaxRowIndex();
		
		for (int j = sr.getStartColumnIndex(); j <= lastColumn; j++) {
			Cell baseCell = currentSheet.getCell(j, keyIndex);
			Value baseValue;
			if (baseCell == null) {
				baseValue = ValueRegistry.getJNull();
			} else {
				baseValue = baseCell.getValue();
			}
			for (int k = sr.getStartRowIndex(); k <= lastRow; k++) {
				// The key row is the reference value and is never selected itself.
				if (k == keyIndex) continue;
				Cell tempCell = currentSheet.getCell(j, k);
				Value tempValue;
				if (tempCell == null) {
					tempValue = ValueRegistry.getJNull();
				} else {
					tempValue = tempCell.getValue();
				}
				if (!baseValue.equals(tempValue) && (!isOverlapable || !newSelection.contains(j, k))) {
					// Columns are the outer loop, so horizontal joining lets (j,k) extend a range
					// already ending at (j-1,k) from the previous column.
					createSR(false, j, k);
				}
			}
		}
	}
	
	/**
	 * Mirror of getSameColumn: rows are the outer loop and the key column supplies each row's
	 * reference value.
	 */
	private static void getSameRow(SelectedRange sr, int keyIndex) {
		boolean isOverlapable = false;
		if (currentSheet.currentSelection.size() > 1) isOverlapable = true;
		
		int lastRow = sr.getEndRowIndex();
		if (lastRow > currentSheet.rows.getMaxRowIndex()) lastRow = currentSheet.rows.getMaxRowIndex();
		int lastColumn = sr.getEndColumnIndex();
		if (lastColumn > currentSheet.columns.getMaxColumnIndex()) lastColumn = currentSheet.columns.getMaxColumnIndex();
		
		for (int j = sr.getStartRowIndex(); j <= lastRow; j++) {
			Cell baseCell = currentSheet.getCell(keyIndex, j);
			Value baseValue;
			if (baseCell == null) {
				baseValue = ValueRegistry.getJNull();
			} else {
				baseValue = baseCell.getValue();
			}
			for (int k = sr.getStartColumnIndex(); k <= lastColumn; k++) {
				if (k == keyIndex) continue;
				Cell tempCell = currentSheet.getCell(k, j);
				Value tempValue;
				if (tempCell == null) {
					tempValue = ValueRegistry.getJNull();
				} else {
					tempValue = tempCell.getValue();
				}
				if (!baseValue.equals(tempValue) && (!isOverlapable || !newSelection.contains(k, j))) {
					// Rows are the outer loop, so vertical joining lets (k,j) extend a range
					// already ending at (k,j-1) from the previous row.
					createSR(true, k, j);
				}
			}
		}
	}
	
	/**
	 * With isColumn, a range ending at column ci and row ri-1 gets its end row moved to ri;
	 * otherwise a range ending at row ri and column ci-1 gets its end column moved to ci. The
	 * first match wins, else a new one-cell range is added, e.g. (3,2)-(3,3) plus
	 * createSR(true,3,4) gives (3,2)-(3,4).
	 */
	private static void createSR(boolean isColumn, int ci, int ri) {
		if (newSelection.size() == 0) {
			newSelection.addSelectedRange(new SelectedRange(currentSheet, ci, ri, ci, ri));
			return;
		}
		for (int i = 0; i < newSelection.size(); i++) {
			SelectedRange sr = newSelection.getSelectedRange(i);
			if (isColumn) {
				int tri = sr.getEndRowIndex() + 1;
				if (sr.getEndColumnIndex() == ci && tri == ri) {
					sr.setEndRowIndex(tri);
					return;
				}
			} else {
				int tci = sr.getEndColumnIndex() + 1;
				if (sr.getEndRowIndex() == ri && tci == ci) {
					sr.setEndColumnIndex(tci);
					return;
				}
			}
		}
		newSelection.addSelectedRange(new SelectedRange(currentSheet, ci, ri, ci, ri));
	}
	
	// 表示セルだけを選択する
	private static boolean procGetViewingCell() {
		// 非表示の行・列がなければ該当なし
		if (!isHidden()) return false;
		// Only a lone single-cell selection means the whole sheet; anything larger restricts the
		// result to the selected ranges.
		if (currentSheet.currentSelection.size() == 1 && currentSheet.currentSelection.isOneCell()) {
			procSubGetViewingCellOne();
		} else {
			procSubGetViewingCellRange();
		}
		if (newSelection.size() == 0) return false;
		return true;
	}
	
	// 範囲指定の場合の表示セルを選択する
	private static void procSubGetViewingCellRange() {
		for (int i = 0; i < currentSheet.getCurrentSelection().size(); i++) {
			SelectedRange sr = currentSheet.getCurrentSelection().getSelectedRange(i);
			searchColumnHiddenParts(sr);
		}
	}
	
	// 表示している列を探し選択範囲を生成する
	private static void searchColumnHiddenParts(SelectedRange sr) {
		// Example: for columns 1-10 with parts 0-2 visible, 3-4 hidden and 5 onward visible,
		// lookups at 0, 3 and 5 give bands 1-3 and 6-10, and the hidden columns 4-5 are skipped.
		HiddenColumnParts hcps = currentSheet.columns.getHiddenColumnParts();
		int spos = sr.getStartColumnIndex();
		// Part indices run one below column indices, so starting the lookup at the start column
		// minus one finds the part covering the first selected column.
		int epos = spos - 1;
		do {
			HiddenColumnPart hcp = (HiddenColumnPart) hcps.searchPart(epos);
			if (hcp == null) return;
			// The part end plus one is both the column index of the part's last column and the
			// part index just after it, so it serves as this band's end and the next lookup.
			epos = hcp.getEndIndex() + 1;
			if (!hcp.isHidden()) {
				// A part that begins after the range start moves the band start to the part's
				// first column.
				if (sr.getStartColumnIndex() < (hcp.getStartIndex() + 1)) {
					spos = hcp.getStartIndex() + 1;
				}
				// The band end is clipped to the range's end column.
				if (epos >= sr.getEndColumnIndex()) {
					searchRowHiddenParts(sr, spos, sr.getEndColumnIndex());
				} else {
					searchRowHiddenParts(sr, spos, epos);
				}
			}
		} while (epos < sr.getEndColumnIndex());
	}
	
	// 表示している行を探し選択範囲を生成する
	private static void searchRowHiddenParts(SelectedRange sr, int sci, int eci) {
		// Same walk over row parts for the column band sci..eci; each visible row band is added
		// directly as a range, without createSR joining.
		HiddenRowParts hrps = currentSheet.rows.getHiddenRowParts();
		int spos = sr.getStartRowIndex();
		int epos = spos - 1;
		do {
			HiddenRowPart hrp = (HiddenRowPart) hrps.searchPart(epos);
			if (hrp == null) return;
			epos = hrp.getEndIndex() + 1;
			if (!hrp.isHidden()) {
				// Using <= here rather than < gives the same spos, because equality sets spos to
				// the value it already had.
				if (sr.getStartRowIndex() <= (hrp.getStartIndex() + 1)) {
					spos = hrp.getStartIndex() + 1;
				}
				SelectedRange nsr;
				if (epos >= sr.getEndRowIndex()) {
					nsr = new SelectedRange(currentSheet, sci, spos, eci, sr.getEndRowIndex());
				} else {
					nsr = new SelectedRange(currentSheet, sci, spos, eci, epos);
				}
				newSelection.addSelectedRange(nsr);
			}
		} while (epos < sr.getEndRowIndex());
	}
	// 選択セルが１つの時の表示セルを選択する
	private static void procSubGetViewingCellOne() {
		// Every visible column part is crossed with every visible row part, and +1 turns part
		// indices into column and row indices, e.g. visible column parts 0-2 and 5-9 with row part
		// 0-99 give (1,1)-(3,100) and (6,1)-(10,100).
		HiddenRowParts hrps = currentSheet.rows.getHiddenRowParts();
		HiddenColumnParts hcps = currentSheet.columns.getHiddenColumnParts();
		
		for (int i = 0; i < hcps.getSize(); i++) {
			HiddenColumnPart hcp = hcps.getHiddenColumnPart(i);
			if (hcp.isHidden()) continue;
			for (int j = 0; j < hrps.getSize(); j++) {
				HiddenRowPart hrp = hrps.getHiddenRowPart(j);
				if (hrp.isHidden()) continue;
				SelectedRange sr = new SelectedRange(
						currentSheet, 
						hcp.getStartIndex() + 1, 
						hrp.getStartIndex() + 1, 
						hcp.getEndIndex() + 1, 
						hrp.getEndIndex() + 1);
				newSelection.addSelectedRange(sr);
			}
		}
	}
	
	// 非表示の行または列があるか
	private static boolean isHidden() {
		// Returns true at the first hidden part found; row parts are checked inside the column
		// loop.
		HiddenRowParts hrps = currentSheet.rows.getHiddenRowParts();
		HiddenColumnParts hcps = currentSheet.columns.getHiddenColumnParts();
		for (int i = 0; i < hcps.getSize(); i++) {
			HiddenColumnPart hcp = hcps.getHiddenColumnPart(i);
			if (hcp.isHidden()) return true;
			for (int j = 0; j < hrps.getSize(); j++) {
				HiddenRowPart hrp = hrps.getHiddenRowPart(j);
				if (hrp.isHidden()) return true;
			}
		}
		return false;
	}
	
	// 複数の選択範囲ができるかチェックする
	private static boolean isOverlap() {
		// The message is shown here so callers can simply return.
		if (currentSheet.currentSelection.isInterSect()) {
			Message.show(30); // 複数の選択範囲はできません。
			return true;
		}
		return false;
	}
	
	// 定数または数式を処理
	public static void procConstantOrExpression(boolean[] bools, boolean isConstant) {
		boolean isOneCell = false;
		Selection cst = currentSheet.currentSelection;
		// A single-cell selection searches every stored cell of the sheet.
		if (!cst.isOneCell()) {
			int cellSize = currentSheet.size();
			for (int i = 0; i < cst.size(); i++) {
				SelectedRange sr = cst.getSelectedRange(i);
				// Picks the cheaper loop: with 40 stored cells and a 26 by 1000 range, area 26000
				// exceeds 40, so the 40 stored cells are filtered instead of walking the grid.
				if (sr.getAreaSize() > cellSize) {
					// 選択範囲がセル数を超えたら、セル毎に検証
					// ただし、セル毎の検証でも選択範囲外のセルは除く
					searchCells(bools, sr, isConstant);
				} else {
					searchRange(bools, sr, isConstant);
				}
			}
		} else {
			isOneCell = true;
		}
		if (isOneCell) {
			searchCells(bools, null, isConstant);
		}
	}
	
	// シート内のセルを検証する
	private static void searchCells(boolean[] bools, SelectedRange sr, boolean isConstant) {
		// Cells come in the map's entry order, and createSR joins a cell only when it continues a
		// range end, so how far cells merge depends on that order.
		Iterator iter = currentSheet.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
			Cell cell = (Cell) e.getValue();
			if (sr != null && !sr.contains(cell.getColumnIndex(), cell.getRowIndex())){
				continue;
			}
			subConstantOrExpression(bools, cell, isConstant);
		}
	}
	
	// 選択範囲を検証する
	private static void searchRange(boolean[] bools, SelectedRange sr, boolean isConstant) {
		for (int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
			for (int j = sr.getStartRowIndex(); j <= sr.getEndRowIndex(); j++) {
				Cell cell = currentSheet.getCell(i, j);
				// Absent cells are neither constants nor formulas.
				if (cell == null) continue;
				subConstantOrExpression(bools, cell, isConstant);
			}
		}
	}
	// 定数または数式を実際に処理する
	private static void subConstantOrExpression(boolean[] bools, Cell cell, boolean isConstant) {
		boolean isOk = false;
		if (isConstant) {
			// isConstant keeps non-formula cells, otherwise formula cells; then bools[0] takes
			// types 0 or 1, bools[1] type 2, bools[2] type 3 and bools[3] type 4, so bools needs
			// at least four entries.
			if (cell.isExpression()) return;
		} else {
			if (!cell.isExpression()) return;
		}
		byte type = cell.value.getValueType();
		if (bools[0] && (type == 0 || type == 1)) isOk = true;
		if (bools[1] && type == 2) isOk = true;
		if (bools[2] && type == 3) isOk = true;
		if (bools[3] && type == 4) isOk = true;
		if (isOk) createSR(true, cell.getColumnIndex(), cell.getRowIndex());
	}
	
	// 配列数式を入力した範囲を選択する
	private static boolean procArrayFormula() {
		Cell cell = currentSheet.getCurrentCell();
		if (cell == null) return false;
		if (!cell.isExpression()) return false;
		Expression exp = cell.getExpression();
		// Only expression type 23 carries an array range; any other type counts as no match.
		if (exp.type != 23) return false;
		RangeReference range = exp.getArrayRange();
		newSelection.addSelectedRange(new SelectedRange(currentSheet,
				range.getStartColumnIndex(), range.getStartRowIndex(),
				range.getEndColumnIndex(), range.getEndRowIndex()));
		return true;
	}
	
	// 連続するセルを選択する
	public static void procContiguousCell() {
		// The Point is a cursor that getCurrentPoint moves around the growing range.
		Point tPoint = new Point(currentSheet.getCurrentColumnIndex(), currentSheet.getCurrentRowIndex());
		SelectedRange sr = new SelectedRange(currentSheet, tPoint.x, tPoint.y, tPoint.x, tPoint.y);
		gazeAroundRange(currentSheet, 0, sr, tPoint);
		newSelection.addSelectedRange(sr);
	}
	// アクティブセルの周囲を見る
	// 左上、左下、右上、右下、上の列、下の列、左の行、右の行
	// 0,   1,   2,   3,   4,    5,    6,    7
	public static void gazeAroundRange(Sheet workSheet, int type, SelectedRange sr, Point tPoint) {
		Cell cell;
		boolean isFound;
		
		// The search ends only after all eight directions have been checked in turn without
		// finding a filled cell. Each extension restarts the checks at the first corner.
		while (type <= 7) {
			isFound = false;
			// Example: from C3 with B2 and C4 filled, corner 0 finds (2,2) and the range becomes
			// (2,2)-(3,3); after the restart, edge 5 finds (3,4) and the range becomes
			// (2,2)-(3,4).
			getCurrentPoint(type, sr, tPoint);
			
			// 上下左右の情報を見る時は、範囲の辺すべてを見る
			if (type >= 4) {
				int start, end;
				// 上、下の場合は列を見る
				// 左、右の場合は行を見る
				if (type == 4 || type == 5) {
					start = sr.getStartColumnIndex();
					end = start + sr.getWidth() - 1;
				} else {
					start = sr.getStartRowIndex();
					end = start + sr.getHeight() - 1;
				}
				int baseLine = getBaseLine(type, sr);
				for (int i = start; i <= end; i++) {
					if (type == 4 || type == 5) {
						cell = workSheet.getCell(i, baseLine);
					} else {
						cell = workSheet.getCell(baseLine, i);
					}
					// Value type 5 counts as empty, as in the blank-cell scan.
					if (cell != null && cell.value.getValueType() != 5) {
						isFound = true;
						break;
					}
				}
				if (isFound) {
					// Growing the range moves its corners and edges, so every direction is checked
					// again from type 0.
					rangeExtend(type, sr, tPoint);
					type = 0;
					continue;
				}
			} else {
				cell = workSheet.getCell(tPoint.x, tPoint.y);
				if (cell != null && cell.value.getValueType() != 5) {
					rangeExtend(type, sr, tPoint);
					type = 0;
					continue;
				}
			}
			type++;
		}
	}
	
	/**
	 * Gives the row or column just outside the edge for types 4-7; the 0 for corners is never
	 * read, since this is called only for type 4 or above.
	 */
	private static int getBaseLine(int type, SelectedRange sr) {
		switch (type) {
			case 4: return sr.getStartRowIndex() - 1;
			case 5: return sr.getEndRowIndex() + 1;
			case 6: return sr.getStartColumnIndex() - 1;
			case 7: return sr.getEndColumnIndex() + 1;
		}
		return 0;
	}
	
	/**
	 * Moves only the side or sides facing the direction, to the cursor that getCurrentPoint set
	 * for the same type, so it must follow that call.
	 */
	private static void rangeExtend(int type, SelectedRange sr, Point tPoint) {
		switch (type) {
			case 0:
				sr.setStartColumnIndex(tPoint.x);
				sr.setStartRowIndex(tPoint.y);
				break;
			case 1:
				sr.setStartColumnIndex(tPoint.x);
				sr.setEndRowIndex(tPoint.y);
				break;
			case 2:
				sr.setEndColumnIndex(tPoint.x);
				sr.setStartRowIndex(tPoint.y);
				break;
			case 3:
				sr.setEndColumnIndex(tPoint.x);
				sr.setEndRowIndex(tPoint.y);
				break;
			case 4:
				sr.setStartRowIndex(tPoint.y);
				break;
			case 5:
				sr.setEndRowIndex(tPoint.y);
				break;
			case 6:
				sr.setStartColumnIndex(tPoint.x); 
				break;
			case 7: 
				sr.setEndColumnIndex(tPoint.x); 
				break;
		}
	}
	
	// ポイントを移動する
	private static void getCurrentPoint(int type, SelectedRange sr, Point tPoint) {
		// Edge types set only the coordinate that crosses the edge; the other keeps an earlier
		// value, which rangeExtend never reads for those types.
		switch (type) {
			case 0: // 左上
				tPoint.x = sr.getStartColumnIndex() - 1;
				tPoint.y = sr.getStartRowIndex() - 1;
				break;
			case 1: // 左下
				tPoint.x = sr.getStartColumnIndex() - 1;
				tPoint.y = sr.getEndRowIndex() + 1;
				break;
			case 2: // 右上
				tPoint.x = sr.getEndColumnIndex() + 1;
				tPoint.y = sr.getStartRowIndex() - 1;
				break;
			case 3: // 右下
				tPoint.x = sr.getEndColumnIndex() + 1;
				tPoint.y = sr.getEndRowIndex() + 1;
				break;
			case 4: // 上列
				tPoint.y = sr.getStartRowIndex() - 1;
				break;
			case 5: // 下列
				tPoint.y = sr.getEndRowIndex() + 1;
				break;
			case 6: // 左行
				tPoint.x = sr.getStartColumnIndex() - 1;
				break;
			case 7: // 右行
				tPoint.x = sr.getEndColumnIndex() + 1;
				break;
		}
	}
	
	// オブジェクトをすべて選択
	public static void getTObjects() {
		// Selects the sheet's objects through their list and does not change the cell selection.
		GarnoRia.getCurrentSheet().getTObjectList().selectAll();
	}
	
	/**
	 * 「条件付書式」に該当するセルを選択させる
	 * */
	public static void getConditionalForm() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		FormatParts parts = sheet.getFormatParts();
		// A local selection is used, so init is not called and the shared fields stay as they
		// were.
		Selection newSelection = new Selection(sheet);
		for (int i = 0; i < parts.getSize(); i++) {
			FormatPart fp = parts.getFormatPart(i);
			if (fp.getConditionalCellFormat() != null) {
				newSelection.addSelectedRange(fp.getSelectedRange(sheet));
			}
		}
		// With no conditional formats this returns silently, unlike the other commands, which show
		// message 31.
		if (newSelection.size() == 0) return;
		newSelection.merge();
		EditProcessor.changeSelection(newSelection);
	}
}
