/*
 * Captures a sheet area so it can be put back later: wValue collects CellCollector snapshots, wFPs
 * holds format parts and merge ranges, and wCParts holds cell parts. The get methods fill these
 * from a selection, a paste or a cell list, and the reset methods write them back. resetValue
 * pairs the i-th collector with the i-th cell parts entry, so wCParts needs at least as many
 * entries as wValue.
 */
package garnoria.action;

import com.dormedor.range.Range;

import java.util.Vector;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.Paste;
import garnoria.Sheet;
import garnoria.parts.CellPartsManager;
import garnoria.parts.FormatParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class WrapCell {
	public WrapValue wValue = new WrapValue();
	public WrapFormatParts wFPs = new WrapFormatParts();
	public WrapCellParts wCParts = new WrapCellParts();
	/**
	 * Not created here; resetComment does nothing while it is null.
	 */
	public WrapComments wComments;

	public void getWrapFormatParts(Sheet sheet, Selection selection) {
		wFPs.addWrapInfo(sheet, selection);
	}

	/**
	 * Fills only formats and cell parts from the paste source; setSourceCell adds its cells
	 * separately.
	 */
	public void getWrapCell(Paste paste) {
		wFPs.addWrapInfo(paste.sourceSheet, paste.sourceSelection);
		wCParts.addWrapCellParts(paste.sourceSheet, paste.sourceSelection);
	}
	public void setSourceCell(Paste paste) {
		wValue.addCells(new CellCollector(paste.sourceSheet, paste.sourceCellList));
	}
	public void getWrapCell(Sheet sheet, Selection selection) {
		wValue.addCells(new CellCollector(sheet, selection.getCellList(true)));
		wFPs.addWrapInfo(sheet, selection); //FillFormatParts
		wCParts.addWrapCellParts(sheet, selection); //FillCellParts
	}
	public void getWrapCellPosition(Sheet sheet, Selection selection) {
		wValue.addCells(new CellCollector(sheet, selection.getCellList(false)));
		wFPs.addWrapInfo(sheet, selection); //FillFormatParts
		wCParts.addWrapCellParts(sheet, selection); //FillCellParts
	}
	public void getWrapCell(Sheet sheet, Cell cell) {
		// Snapshots cells and formats from the sheet's current selection, but cell parts only for
		// the given cell.
		wValue.addCells(new CellCollector(sheet,sheet.currentSelection.getCellList(true)));
		wFPs.addWrapInfo(sheet, sheet.currentSelection); //FillFormatParts
		wCParts.addWrapCellParts(sheet, cell); //FillCellParts
	}
	public void getWrapValue(Sheet sheet, Selection selection) {
		wValue.addCells(new CellCollector(sheet, selection.getCellList(true)));
		wCParts.addWrapCellParts(sheet, sheet.currentSelection); //FillCellParts
	}
	public void getWrapParts(Sheet sheet, Selection selection) {
		wFPs.addWrapInfo(sheet, selection); //FillFormatParts
		wCParts.addWrapCellParts(sheet, sheet.currentSelection); //FillCellParts
	}
	public void getWrapValue(Sheet sheet, Vector cellList) {
		wValue.addCells(new CellCollector(sheet, cellList));
		wCParts.addWrapCellParts(sheet, sheet.currentSelection); //FillCellParts
	}
	public void resetParts(){
		resetFormat();
		resetCellParts();
	}
	public void resetCellParts() {
		CellPartsManager cpm;
		for (int i = 0; i < wCParts.getSize(); i++) {
			cpm = wCParts.getCellParts(i);
			cpm = wCParts.getCellParts(i);
			cpm.applyCellParts();
		}
	}

	/**
	 * For each saved FormatParts it first applies the parts, then removes merges in the sheet's
	 * current selection, then re-adds the saved merge ranges. Removing before re-adding leaves
	 * exactly the saved merges in that area.
	 */
	public void resetFormat() {
		for (int i = 0; i < wFPs.getSize(); i++) {
			FormatParts wFPs;
			wFPs = this.wFPs.getFormatParts(i);
			wFPs.addFormatPart();
			Sheet sheet = wFPs.sheet;
			Selection selection = sheet.currentSelection;
			int size = selection.size();
			for (int j = 0; j < size; j++) {
				SelectedRange sr = selection.getSelectedRange(j);
				sheet.removeCellMerge(sr);
			}
			Vector list=this.wFPs.getMergeList(i);
			size = list.size();
			for (int j = 0; j < size; j++) {
				Range range = (Range) list.elementAt(j);
				sheet.addCellMerge(range);
			}
		}
	}

	public void resetValue(byte clearType) {
  		resetValue(clearType, true);
  	}

  	public void resetValue(byte clearType, boolean isCalcDependence) {
  		resetValue(clearType, isCalcDependence, (byte) 2);
  	}


	/**
	 * The dependency bookkeeping is initialised before the loop and cleared after it. A clearType
	 * of -1 skips clearing. Any other value clears the current selection first, so cells missing
	 * from the snapshot stay empty after carbonCopy.
	 */
	public void resetValue(byte clearType, boolean isCalcDependence, byte cloneMode) {
         GarnoRia.getWorkBook().dependences.initBinarySerch();

		for (int i = 0; i < wValue.size(); i++) {
			CellCollector cellCollector = wValue.getCellCollector(i);
			if ( clearType != -1 ){
				cellCollector.sheet.clear(cellCollector.sheet.currentSelection, clearType, false);
			}
			cellCollector.carbonCopy(isCalcDependence, cloneMode);
			CellPartsManager cpm = wCParts.getCellParts(i);
			cpm.applyCellParts();
		}
      GarnoRia.getWorkBook().dependences.initClear();
	}

	/**
	 * Deletes the live cells at each snapshot's positions, on each collector's own sheet field.
	 */
	public void removeCell() {
		for (int i = 0; i < wValue.size(); i++) {
			CellCollector cellCollector = wValue.getCellCollector(i);
			cellCollector.removeCell();
		}
	}

	public void resetComment(){
		if(this.wComments != null)
			this.wComments.resetComment();
	}

	/**
	 * Calls toSString on wValue and returns an empty string.
	 */
	public String toString(){
		wValue.toSString();

		return "";
	}
}
