/*
 * Records a paste into cells so it can be repeated, redone or undone. The constructor takes
 * wrapped target and source cells, a wrapped value, wrapped column widths and row heights, and a
 * clone of the selection, and setType and setNames add the paste options and names afterwards.
 * Redo and doRepeat call EditProcessor.paste on the selected sheets with the same options,
 * differing only in the repeat flag. Undo either restores column widths alone, when pasteType is
 * 7, or takes the general path that restores names, cell values, formats and header sizes.
 */
package garnoria.action;

import java.util.Iterator;

import garnoria.CircularReferenceException;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.Name;
import garnoria.Names;
import garnoria.parts.HeightParts;
import garnoria.parts.WidthParts;
import garnoria.process.EditProcessor;
import garnoria.selection.Selection;

public class ActionPaste extends Action {

	byte calcType, pasteType;
	boolean isJumpBlank, isTranspose, isMouseMode;

	WrapCell twCell, swCell;
	WrapValue cwValue;
	Selection finalSelection;
	boolean isFirstPaste;
	WrapWidthParts wWPs, wHPs;

	private Names names = null;

	boolean isRepeat = true;

	public ActionPaste(WrapCell target, WrapCell source, WrapValue cValue, 
		WrapWidthParts wps, WrapWidthParts hps, Selection selection) {
		twCell = target;
		swCell = source;
		cwValue = cValue;
		wWPs = wps;
		wHPs = hps;
		wCurrent = new WrapCurrent(wb);
		// Stored for undoGeneralPaste, which hands it to resetCurrent.
		finalSelection = selection.getClone();
	}

	public void setType(byte pasteType, byte calcType, boolean isJumpBlank,
			boolean isTranspose, boolean isFirstPaste, boolean isMouseMode) {
		this.calcType=calcType;
		this.pasteType=pasteType;
		this.isJumpBlank=isJumpBlank;
		this.isTranspose=isTranspose;
	    this.isFirstPaste = isFirstPaste;
	    this.isMouseMode = isMouseMode;
	}

	public void setNames(Names names) {
		this.names = names;
	}

	public void doRepeat() {
		EditProcessor.paste(GarnoRia.getSelectedSheets(), pasteType, calcType,
				isJumpBlank, isTranspose, true, isMouseMode);
	}

	public void redo() throws CircularReferenceException {
		wCurrent.resetCurrent(wb);
		EditProcessor.paste(GarnoRia.getSelectedSheets(), pasteType, calcType,
				isJumpBlank, isTranspose, false, isMouseMode);
	}

	public void undo() {
		// Every other pasteType takes the general path; in both cases wb.isFirstPaste is then set
		// back to the value given to setType.
		if(pasteType==7) undoColumnPaste();
		else undoGeneralPaste();
		
		wb.isFirstPaste = isFirstPaste;
		// The selection held by ClipSelection is made current before ClipSelection is cleared, so
		// these two steps cannot swap.
		if(isMouseMode) {
		    wb.currentSheet.setCurrentSelection(ClipSelection.getSelection());
		    ClipSelection.clear();
		} else 
		 GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.repaint();
	}

	// 기록된 열 너비 정보를 복구한다.
	public void undoColumnPaste() {
		// A null or empty record leaves widths as they are and skips resetCurrent as well.
		if (wWPs == null)
			return;
		if (wWPs.getSize() == 0)
			return;

		wCurrent.resetCurrent(wb);

		WidthParts wps;
		// Each recorded entry is added back by addWidthPart, one call per entry.
		for (int i = 0; i < wWPs.getSize(); i++) {
			wps = wWPs.getWrapWidthParts(i);
			wps.addWidthPart();
		}
	}

	// 기록된 행 높이 정보를 복구한다.
	public void undoRowPaste() {
		if (wHPs == null)
			return;
		if (wHPs.getSize() == 0)
			return;

		wCurrent.resetCurrent(wb);

		HeightParts hps;
		for (int i = 0; i < wHPs.getSize(); i++) {
			hps = wHPs.getWrapHeightParts(i);
			hps.addHeightPart();
		}
	}

	/**
	 * Column widths are restored before row heights, and each step returns early on its own when
	 * it has nothing recorded.
	 */
	public void undoHeaderSizePaste() {
		undoColumnPaste();
		undoRowPaste();
	}

	private void undoGeneralPaste() {
		Name name=null;
		// type starts at 2 and becomes 1 only when the clip selection's type is 6; it then picks
		// how names, target cells and source cells are reset.
		byte type = 2;
		// Receives the stored selection and the clip selection of wCurrent, whose type is read
		// right after.
		wCurrent
				.resetCurrent(wb, finalSelection, wCurrent.clipSelection,
						false);
		if (wCurrent.clipSelection.type == 6)
			type = 1;

		// With type 1 and names given to setNames, each stored name is cloned and handed to
		// changeExpression on the workbook's names.
		if(type == 1 && names != null) {
			Iterator iter = names.iterator();
			while(iter.hasNext()) {
				name = (Name)iter.next();
				wb.names.changeExpression(name.getClone());
			}
		}

		// The first argument is 0 either way; the second is false for type 1 and true otherwise.
		if (type == 1)
			twCell.resetValue((byte) 0, false);
		else {
			twCell.resetValue((byte) 0, true);
			
		}
		// Only type 1 also resets the source cells, with -1 and the type, and their formats.
		if (type == 1) {
			swCell.resetValue((byte) -1, false, type);
			swCell.resetFormat();
		}

		twCell.resetFormat();
		cwValue.resetValue();

		// Runs after values and formats have been reset.
		undoHeaderSizePaste();
	}

	public String toString() {
		// pasteType 0 gets the first entry of the paste array, every other value the second.
		String[] str = (String[]) bundle.getObject("paste");

		if (pasteType == 0) {
			return str[0];
		} else
			return str[1];

	}

	public boolean isRepeatable() {
		return true; // 반복 item 가능
	}
}
