/*
 * Applies cell formats, styles, conditional formats, merges, indentation and decimal-place changes
 * to the same selection on one or more sheets, and registers each change for undo. Each operation
 * first gives every sheet's format parts (and for some operations, cells) to wrapper objects, then
 * changes the sheet, then passes the wrappers to an action added to Actions. The main
 * setCellFormat variants check merging with cellMergeCheck, may ask the user to confirm, size a
 * progress bar, and call setCellMerge before applying the format itself. The short overloads only
 * supply defaults and delegate.
 */
package garnoria.process;

import com.dormedor.MainResource;
import com.dormedor.range.Range;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import garnoria.AutoSizeManager;
import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellSizeManager;
import garnoria.CircularReferenceException;
import garnoria.ClipSelection;
import garnoria.ConditionalCellFormat;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.Style;
import garnoria.Value;
import garnoria.action.ActionCellFormat;
import garnoria.action.ActionConditionalCellFormat;
import garnoria.action.Actions;
import garnoria.action.CellCollector;
import garnoria.action.WrapCell;
import garnoria.action.WrapFormatParts;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.parts.FormatPart;
import garnoria.parts.FormatParts;
import garnoria.progress.ProgressManager;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class CellFormatProcess {

	public static void setCellFormat(Sheets sheets, Selection selection, CellFormatSource cellFormat, boolean isSizeControl){
		// A null style routes to the five-argument overload, which runs with merge mode off.
		setCellFormat(sheets, selection, cellFormat, null, isSizeControl);
	}	

	public static void setCellFormat(Sheets sheets, Selection selection,Style style, boolean isSizeControl){
		// With a null format, setCellMerge is never reached, because the main variants only merge
		// when a format is given.
		setCellFormat(sheets, selection, null, style, isSizeControl);
	}

	public static void setCellFormat(Sheets sheets, Selection selection, ConditionalCellFormat conditionalCellFormat){
		// Conditional formats set through this overload are always registered for undo.
		setCellFormat(sheets, selection, conditionalCellFormat, true);
	}

	/**
	 * Each sheet's format parts go to the wrapper before the conditional format is written, so the
	 * wrapper sees the state before the change. The undo action is only built when isActionEntry
	 * is true.
	 */
	public static void setCellFormat(Sheets sheets, Selection selection, ConditionalCellFormat conditionalCellFormat, boolean isActionEntry){
		WrapFormatParts bwFPs = new WrapFormatParts();

		for (int i = 0; i < sheets.getSize(); i++) {
			Sheet sheet = sheets.getSheet(i);
			bwFPs.addWrapInfo(sheet, selection);
			sheet.setCellFormat(selection, conditionalCellFormat);
		}

		if(isActionEntry){
			ActionConditionalCellFormat action = new ActionConditionalCellFormat(bwFPs);
			action.setConditionalCellFormat(conditionalCellFormat);
			Actions.addAction(action);
		}		
		
	}

	/**
	 * Merges or unmerges every selected range on one sheet, depending on the format's merge flags.
	 * Before a range is merged, one value is kept, moved to the top-left cell and recalculated.
	 */
	public static void setCellMerge(Sheet sheet, Selection selection, CellFormat cellFormat, boolean isCellMergeMode, WrapCell wrapCell) {

		boolean isCellMergeFlag = false;
		Cell cell = null;

		// Merge flag set but merging off unmerges every selected range. Merging off without the
		// flag does nothing. Only merging on reaches the loop below.
		if(cellFormat.getMergedCellsFlag() && !cellFormat.getMergedCells()){
			//Selectionの中の指定部分のセル結合を解除
			for(int i=0; i<selection.size(); i++){
				SelectedRange sr = selection.getSelectedRange(i);
				sheet.removeCellMerge(sr);
			}
			return;
		}else if(!cellFormat.getMergedCells()){
			return;
		}
		
		for(int i=0; i<selection.size(); i++){
			SelectedRange sr = selection.getSelectedRange(i);

			Value v = null;
			cell = null;

			// The wrapper is given the whole selection before this range is cleared, so the undo
			// action can restore the cells that are about to be lost.
			if (wrapCell != null) {
				wrapCell.getWrapCell(sheet, selection);
			}

			// The range is bound to this sheet before its real start and end indexes are read.
			sr.setSheet(sheet);

			//選択範囲が単セルでない場合
			if(!sr.isOneCell()){
				int startRow = sr.getRealStartRowIndex();
				int endRow = sr.getRealEndRowIndex();
				int startCol = sr.getRealStartColumnIndex();
				int endCol = sr.getRealEndColumnIndex();

				// The top-left cell and its format part are the defaults to keep if no cell in the
				// range holds a value.
				FormatPart firstPart = sheet.getFormatParts().searchPart(startCol, startRow).getClone();		//先頭セル
				Cell firstCell = sheet.getCell(startCol, startRow);
				if(firstCell != null){
					cell = firstCell.getClone();
				}

				//選択範囲内で値を持つ最初のセルを検索
				Vector list = sheet.getCellList(sr, false, new Vector());
				int listSize = list != null ? list.size() : 0;
				for(int k=0; k<listSize; k++){
					firstCell = (Cell)list.elementAt(k);
					if(firstCell != null){
						v = firstCell.getValue();
						if(v != null && v.getValueType() != 5){
							//結合範囲に含まれるcell
							cell = firstCell.getClone();
							firstPart = sheet.getFormatParts().searchPart(firstCell.getColumnIndex(), firstCell.getRowIndex()).getClone();;
							break;
						}
					}
				}

				// The whole range is cleared before the kept format and cell are written back.
				sheet.clearAll(sr, true);
				Range range = sheet.getRange(startCol, startRow);

				int eCol = 0;
				// In merge mode the format copies run to the selection's last column; otherwise
				// they stop at the end column of the range the sheet reports for the top-left
				// cell.
				if(isCellMergeMode){
					eCol = endCol;
				}else{
					eCol = range.getEndColumnIndex();
				}

				// Each column gets its own clone of the kept format part. In merge mode the clone
				// spans startRow to endRow; otherwise it covers only the range's first row.
				// Conditional formats are stripped from every copy.
				for(int j = range.getStartColumnIndex(); j<=eCol; j++){
					FormatPart formatPart = firstPart.getClone();
					if(isCellMergeMode){
						formatPart.setStartIndex(FormatParts.getKey(j, startRow));
						formatPart.setEndIndex(FormatParts.getKey(j, endRow));
					}else{
						formatPart.setStartIndex(FormatParts.getKey(j, range.getStartRowIndex()));
						formatPart.setEndIndex(FormatParts.getKey(j, range.getStartRowIndex()));
					}
					formatPart.setConditionalCellFormat(null);
					sheet.getFormatParts().addPart(formatPart, false);
				}

				if(cell != null){
					// The kept cell is placed at the top-left position of the selection.
					CellCollector.cutCell(
							cell, new CellPosition(sheet, startCol, startRow), true, new CellCollector(sheet));
				}

				//数式の再計算(依存性の再設定)
				//数値を表示させる必要がある。
				sheet.workbook.dependences.initBinarySerch();
				for(int k=0; k<listSize; k++){
					firstCell = (Cell)list.elementAt(k);
					try {
						sheet.workbook.dependences.calcCells(firstCell, firstCell, true, true);
					} catch (CircularReferenceException e) {
						e.printStackTrace();
					}
				}
				sheet.workbook.dependences.initClear();

				//セル結合の設定
				sheet.addCellMerge(new Range(startCol, startRow, endCol, endRow));
			}
		}
	}

	/**
	 * セル結合をチェックする
	 * @return true：セル結合可（選択範囲内に値が1つのみ）、　false：結合またはセル結合を解除が不可
	 */
	public static boolean cellMergeCheck(Sheets sheets, Selection selection, CellFormatSource cellFormatSource){

		boolean result = true;
		Value v = null;
		int valueCount = 0;

		if(cellFormatSource != null && cellFormatSource.getMergedCells()){

			for(int i=0; i<sheets.getSize(); i++){
				Sheet sheet = sheets.getSheet(i);
				for(int j=0; j<selection.size(); j++){
					SelectedRange sr = selection.getSelectedRange(j);
					valueCount = 0;

					// Unlike setCellMerge, this uses the plain start and end indexes rather than
					// the real ones.
					for(int row=sr.getStartRowIndex(); row<=sr.getEndRowIndex(); row++){
						for(int col=sr.getStartColumnIndex(); col<=sr.getEndColumnIndex(); col++){
							Cell cell = sheet.getCell(col, row);
							if(cell != null){
								v = cell.getValue();
								if(v != null && v.getValueType()!=5){
									valueCount++;
								}
							}
						}
					}
					if(valueCount>1){
						result = false;
						break;
					}
				}
			}
		}
		return result;
	}


	/**
	 * セルフォーマットの設定
	 * @param sheets 作業シート（複数の場合あり）
	 * @param selection　セル選択範囲
	 * @param cellFormat　設定するCellFormat
	 * @param style　設定するStyle
	 * @param isSizeControl　セル高さ・幅の自動調整
	 * @param isCellMergeMode　セル結合モードフラグ
	 */
	public static void setCellFormat(Sheets sheets, Selection selection, CellFormatSource cellFormat, Style style, boolean isSizeControl, boolean isCellMergeMode) {
		WrapFormatParts bwFPs = new WrapFormatParts();
		WrapCell bwCell = new WrapCell();
		Vector VList = new Vector();
		int defaultOption = 0;
		ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());

		//セル結合可否のチェック
		if(!cellMergeCheck(sheets, selection, cellFormat)){
			if(MainResource.getLocale() == Locale.JAPAN){
				Object[] options = { resource.getString("okJP"), resource.getString("cancelJP")};
				defaultOption = JOptionPane.showOptionDialog(
						GarnoRia.frame, 																	//親フレーム
						resource.getString("MERGE_CELL_MULTIVALUE"),									//メッセージ
						"uOffice GarnoRia",																//タイトル
						JOptionPane.OK_CANCEL_OPTION, 													//オプションの種類
						JOptionPane.QUESTION_MESSAGE, 													//アイコン
						null, 																			//カスタムアイコン
						options, 																		//選択肢
						options[0]);																	//デフォルト
			}else{
				defaultOption = JOptionPane.showConfirmDialog(
								GarnoRia.frame, 															//親フレーム
								resource.getString("MERGE_CELL_MULTIVALUE"),								//メッセージ
								"uOffice GarnoRia",														//タイトル
								JOptionPane.OK_CANCEL_OPTION, 											//オプションの種類
								JOptionPane.QUESTION_MESSAGE);											//アイコン
			}
		}

		CellFormat sf = null;
		if(style != null){
			// The style's format is resolved against the workbook's normal style format as its
			// base.
			sf = style.getCellFormatByGeneral( GarnoRia.getWorkBook().getStyles().getNormalStyle().getCellFormat() );	//source
		}

		CellFormat cf = null;
		// An explicit format wins over the style's format when deciding which flags drive
		// resizing.
		if(cellFormat != null){
			cf = cellFormat;
		}else if(sf != null){
			cf = sf;
		}

		boolean fontSize = false;
		boolean format = false;
		// Font size or wrap text triggers height sizing (fontSize); number format or indentation
		// triggers width sizing (format). Both stay false when size control is off.
		if(isSizeControl){
			if(cf != null){
				if(cf.getFontSizeFlag() || cf.getWrapTextFlag() || cf.getFormatFlag() || cf.getIndentationFlag()) {
					if(cf.getFontSizeFlag() || cf.getWrapTextFlag())
						fontSize = true;
					if(cf.getFormatFlag() || cf.getIndentationFlag())
						format = true;
				}
			}
		}

		//進行状況バーの設定
		int pMax = 0;
		if(fontSize && format){
			pMax = selection.getTotalCellCount();
			pMax = pMax*5;
		}else if(fontSize){
			pMax = selection.getTotalCellCount();
			pMax = pMax*4;
		}else if(format){
			pMax = selection.getTotalCellCount();
			pMax = pMax*4;
		}
		pMax = pMax*sheets.getSize();
		ProgressManager.start(pMax);

		// A rejected dialog returns before any sheet is touched, so no undo action is created.
		if(defaultOption != 0){
			ProgressManager.stop();
			return;
		}

		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			// The format parts go to the wrapper before merging or formatting changes the sheet.
			bwFPs.addWrapInfo(sheet, selection);
			sheet.currentSelection.setCellFormatSource(cellFormat);

			// Merging runs before the format is applied, so the format is then written onto the
			// already merged layout.
			if(cellFormat != null){
				CellFormatProcess.setCellMerge(sheet, selection, cellFormat, isCellMergeMode, bwCell);
			}

			if(isSizeControl){
				sheet.setCellFormat(selection, cellFormat, style, fontSize, format);
			}else{
				sheet.setCellFormat(selection, cellFormat, style, false, false);
			}
		}
		ClipSelection.clear();

		ActionCellFormat action = new ActionCellFormat(bwFPs);
		// The list holds a single element, the passed format, which may be null when only a style
		// was applied.
		VList.addElement(cellFormat);
		action.setCellFormat(VList);
		action.setStyle(style);
		action.setWrapCell(bwCell);
		action.setIsCellMergeMode(isCellMergeMode);
		Actions.addAction(action);

		ProgressManager.stop();
	}

	/**
	 * セルフォーマットの設定
	 * @param sheets 作業シート（複数の場合あり）
	 * @param selection　セル選択範囲
	 * @param cellFormat　設定するCellFormat
	 * @param style　設定するStyle
	 * @param isActionEntry　セルフォーマット情報をUndo/Redoに登録するかのFlag
	 * @param isSizeControl　セル高さ・幅の自動調整
	 */
	public static void setCellFormat(Sheets sheets, Selection selection, CellFormatSource cellFormat, boolean isActionEntry, Style style, boolean isSizeControl) {
		setCellFormat(sheets, selection, cellFormat, isActionEntry, style, isSizeControl, false);
	}

	/**
	 * セルフォーマットの設定
	 * @param sheets 作業シート（複数の場合あり）
	 * @param selection　セル選択範囲
	 * @param cellFormat　設定するCellFormat
	 * @param style　設定するStyle
	 * @param isSizeControl　セル高さ・幅の自動調整
	 */
	public static void setCellFormat(Sheets sheets, Selection selection, CellFormatSource cellFormat, Style style, boolean isSizeControl){
		setCellFormat(sheets, selection, cellFormat, style, isSizeControl, false);
	}


	/**
	 * セルフォーマットの設定
	 * @param sheets 作業シート（複数の場合あり）
	 * @param selection　セル選択範囲
	 * @param cellFormat　設定するCellFormat
	 * @param isActionEntry　セルフォーマット情報をUndo/Redoに登録するかのFlag
	 * @param style　設定するStyle
	 * @param isSizeControl　セル高さ・幅の自動調整
	 * @param isCellMergeMode　セル結合モードフラグ
	 */
	public static void setCellFormat(Sheets sheets, Selection selection, CellFormatSource cellFormat, boolean isActionEntry, Style style, boolean isSizeControl, boolean isCellMergeMode) {
		WrapFormatParts bwFPs = new WrapFormatParts();
		WrapCell bwCell = new WrapCell();
		Vector VList = new Vector();
		int defaultOption = 0;
		ResourceBundle resource = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle", MainResource.getLocale());

		//セル結合可否のチェック
		if(!cellMergeCheck(sheets, selection, cellFormat)){
			defaultOption = JOptionPane.showConfirmDialog(
								GarnoRia.frame, 															//親フレーム
								resource.getString("MERGE_CELL_MULTIVALUE"),								//メッセージ
								"uOffice GarnoRia",														//タイトル
								JOptionPane.OK_CANCEL_OPTION);											//オプションの種類
		}

		CellFormat sf = null;
		if(style != null){
			sf = style.getCellFormatByGeneral( GarnoRia.getWorkBook().getStyles().getNormalStyle().getCellFormat() );	//source
		}

		CellFormat cf = null;
		if(cellFormat != null){
			cf = cellFormat;
		}else if(sf != null){
			cf = sf;
		}

		boolean fontSize = false;
		boolean format = false;
		if(isSizeControl){
			if(cf != null){
				if(cf.getFontSizeFlag() || cf.getWrapTextFlag() || cf.getFormatFlag() || cf.getIndentationFlag()) {
					if(cf.getFontSizeFlag() || cf.getWrapTextFlag())
						fontSize = true;
					if(cf.getFormatFlag() || cf.getIndentationFlag())
						format = true;
				}
			}
		}

		//進行状況バーの設定
		int pMax = 0;
		if(fontSize && format){
			pMax = selection.getTotalCellCount();
			pMax = pMax*5;
		}else if(fontSize){
			pMax = selection.getTotalCellCount();
			pMax = pMax*4;
		}else if(format){
			pMax = selection.getTotalCellCount();
			pMax = pMax*4;
		}
		pMax = pMax*sheets.getSize();
		ProgressManager.start(pMax);

		// Cancel or closing the dialog stops here, after the progress bar has started.
		if(defaultOption != 0){
			ProgressManager.stop();
			return;
		}

		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			bwFPs.addWrapInfo(sheet, selection);
			sheet.currentSelection.setCellFormatSource(cellFormat);

			if(cellFormat != null){
				CellFormatProcess.setCellMerge(sheet, selection, cellFormat, isCellMergeMode, bwCell);
			}

			if(isSizeControl){
				sheet.setCellFormat(selection, cellFormat, style, fontSize, format);
			}else{
				sheet.setCellFormat(selection, cellFormat, style, false, false);
			}
		}
		ClipSelection.clear();

		// When isActionEntry is false, the sheets are still changed but nothing is added to
		// Actions.
		if(isActionEntry){
			ActionCellFormat action = new ActionCellFormat(bwFPs);
			VList.addElement(cellFormat);
			action.setCellFormat(VList);
			action.setStyle(style);
			action.setWrapCell(bwCell);
			action.setIsCellMergeMode(isCellMergeMode);
			Actions.addAction(action);
		}

		ProgressManager.stop();
	}

	/**
	 * インデントを増やすメソッド
	 * @param sheets
	 * @param selection
	 */
	public static void increaseIndentation(Sheets sheets, Selection selection) {
		WrapFormatParts bwFPs = new WrapFormatParts();
		WrapCell bwCell = new WrapCell();
		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			bwFPs.addWrapInfo(sheet, selection);
			bwCell.getWrapCell(sheet, selection);
			sheet.increaseIndentation(selection);
		}
		ClipSelection.clear();

		ActionCellFormat action = new ActionCellFormat(bwFPs);
		action.setWrapCell(bwCell);
		Actions.addAction(action);
	}



	/**
	 * インデントを減らすメソッド
	 * @param sheets
	 * @param selection
	 */
	public static void decreaseIndentation(Sheets sheets, Selection selection) {
		WrapFormatParts bwFPs = new WrapFormatParts();
		WrapCell bwCell = new WrapCell();
		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			bwFPs.addWrapInfo(sheet, selection);
			bwCell.getWrapCell(sheet, selection);
			sheet.decreaseIndentation(selection);
		}
		ClipSelection.clear();

		ActionCellFormat action = new ActionCellFormat(bwFPs);
		action.setWrapCell(bwCell);
		Actions.addAction(action);
	}


	/**
	 * 表示形式の小数点表示を増やすメソッド
	 * @param sheets
	 * @param selection
	 */
	public static void increaseDecimalpoint(Sheets sheets, Selection selection) {
		WrapFormatParts bwFPs = new WrapFormatParts();
		Vector VList = new Vector();
		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			bwFPs.addWrapInfo(sheet, selection);
			CellFormatSource cf = sheet.increaseDecimalpoint(selection);
			VList.addElement(cf);
			CellSizeManager.setCellSize(sheet, selection);
			AutoSizeManager.setAutoWidth(sheet, selection);
		}
		
		ActionCellFormat action = new ActionCellFormat(bwFPs);
		action.setCellFormat(VList);
		Actions.addAction(action);
	}


	/**
	 * 表示形式の小数点表示を減らすメソッド
	 * @param sheets
	 * @param selection
	 */
	public static void decreaseDecimalpoint(Sheets sheets, Selection selection) {
		WrapFormatParts bwFPs = new WrapFormatParts();
		Vector VList = new Vector();
		for(int i=0; i<sheets.getSize(); i++){
			Sheet sheet = sheets.getSheet(i);
			bwFPs.addWrapInfo(sheet, selection);
			CellFormatSource cf = sheet.decreaseDecimalpoint(selection);
			VList.addElement(cf);
			CellSizeManager.setCellSize(sheet, selection);
		}
		ActionCellFormat action = new ActionCellFormat(bwFPs);
		action.setCellFormat(VList);
		Actions.addAction(action);
	}


}
