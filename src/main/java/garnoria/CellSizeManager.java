/*
 * Measures the space a cell's displayed text takes at the sheet's zoom and records that size in
 * the sheet's cellPartsManager. getSize builds a StyledText from the cell: the formula text when
 * the formulas option is on, otherwise the value rendered through its format. It gives that text
 * the cell's font, indentation and wrap flag, then has the shared textRenderer measure it inside
 * the zoomed cell box. setSize stores the measured size, and setCellSize calls setSize for the
 * cells of a selection while advancing ProgressManager.
 */
package garnoria;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.editor.TextRenderer;
import com.dormedor.util.Zoom;

import java.awt.Dimension;

import garnoria.cellformat.CellFormat;
import garnoria.cellformat.Formats;
import garnoria.progress.ProgressManager;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class CellSizeManager {

	/**
	 * Shared by all measurements; every measurement calls prepare with the cell box and zoom rate
	 * just before getDimension, so the two calls must stay together.
	 */
	public static TextRenderer textRenderer = TextRenderer.getTextRenderer();

	/**
	 * セルの表示サイズを求める
	 */
	public static Dimension getSize(
		Cell cell
	) {
		Sheet sheet = cell.cellPosition.getSheet();
		cell.getValue();

		float rate = sheet.getZoomRate();
		int cx = cell.getColumnIndex();
		int cy = cell.getRowIndex();
		// The box given to prepare is the column and row geometry passed through Zoom.encode with
		// the sheet's zoom rate.
		int x = Zoom.encode(sheet.columns.getX(cx) , rate);
		int y = Zoom.encode(sheet.rows.getY(cy) , rate);
		int width = Zoom.encode(sheet.columns.getWidth(cx) , rate);
		int height = Zoom.encode(sheet.rows.getHeight(cy) , rate);

		//１．セルの書式を得る
		CellFormat cellFormat = sheet.getFormatParts().getCellFormat(cx , cy);

		boolean isWText;

		byte alignment = cellFormat.getHorizonAlignment();

		isWText = cellFormat.getWrapText();

		boolean isExpressionString = false;

		//数式表示オプションが有効なら数式文字列を表示する
		if (GarnoRiaOption.getWindowOptionsFormulas()) {
			if (cell.isExpression()) {
				isExpressionString = true;
				alignment = 1;
			}
		}
		StyledText styledText;
		// In formula display the text is "=" followed by the expression, with one style part from
		// 0 to length - 1 giving the cell font to the whole string; this path stores the size
		// itself before returning, so setSize stores it a second time.
		if (isExpressionString == true) {
			String string = "=" + cell.getExpression().toString();
			styledText = new StyledText(
				string,
				new StyleParts(new StylePart(0 , string.length() - 1,
				cellFormat.getStyledFont()))
			);
			styledText.setIndentation(cellFormat.getIndentation());
			textRenderer.prepare(x , y , width , height , rate);
			Dimension d = textRenderer.getDimension(styledText);
			sheet.cellPartsManager.setSize(cell, d);
			return d;
		}
		String format;
		// An explicit format on the cell wins; otherwise the format the cell chose automatically
		// is used.
		if(cellFormat.isFormat()){
			format = cellFormat.getFormat();
		}else{
			format = cell.getAutoFormat();
		}

		//２．Valueを書式でStyledTextを得る
		if (cell.isExpression() && (cell.getValue() instanceof JNull) ) {
			styledText = Formats.applyFormat(format , 0.0);
			styledText.setAlignment((byte)3);
		} else {
			styledText = Formats.applyFormat(format , cell.getValue());
		}

		alignment = cellFormat.getHorizonAlignment();
		// Zero means no explicit alignment, so the alignment produced by applyFormat is kept.
		if(alignment != 0){
			styledText.setHorizontalAlignment(alignment);
		}

		//３．表示切り詰め
		if(styledText.isFormatted()){
			switch (cell.getValue().getValueType()) {
				case ValueType.NUMBER :
				case ValueType.DATE :
					// The width stored from the previous measurement is compared with the current
					// zoomed column width; a number or date that no longer fits is marked with
					// setExprssable(false).
					if (sheet.cellPartsManager.getWidth(cell) > width ) {
						styledText.setExprssable(false);
					}
				break;
			}

			if (cellFormat == null) {
				cellFormat = new CellFormat();
			}

			styledText.setStyleParts(
				new StyleParts(new StylePart(0 , styledText.getText().length() - 1,
				cellFormat.getStyledFont()))
			);
			// Formatted text is measured on a single line whatever the cell's wrap setting.
			isWText = false;
		} else {
			//４．StringやBooleanをセット
			switch (cell.getValue().getValueType()) {
				case ValueType.STRING :
					// a text is measured in the fonts WorkArea draws it with
					StyledText shown = WorkArea.getShownText(new SheetManager(sheet), sheet, cx, cy);
					// When WorkArea yields no shown text, the formatted text keeps the style parts
					// applyFormat gave it.
					if (shown != null) {
						styledText = shown;
					}
				break;
				default:
					// Values other than strings get the cell font over the whole text and are
					// never wrapped.
					if (cellFormat == null) {
						cellFormat = new CellFormat();
					}
					styledText.setStyleParts(
						new StyleParts(new StylePart(0 , styledText.getText().length() - 1,
						cellFormat.getStyledFont()))
					);
					isWText = false;
				break;
			}
		}

		styledText.setIndentation(cellFormat.getIndentation());
		// Only string values keep the wrap setting from the cell format.
		styledText.setWrap(isWText);

		textRenderer.prepare(x , y , width , height , rate);

		return textRenderer.getDimension(styledText);
	}

	public static Dimension setSize(
		Cell cell
	) {		
		Dimension dim = getSize(cell);
		cell.getSheet().cellPartsManager.setSize(cell , dim);
		return dim;
	}

	/**
	 * Numbers, dates and nulls map to 3, booleans and errors to 2, and anything else to 1; an
	 * array uses the value at (0, 0), recursing while that value is itself an array.
	 */
	private static byte getAlignment(Value original) {
		//alignmentを求めるときArrayならValue(0,0)の場所のValueのalignmentを求めることにする
		Value value;
		if (original.getValueType() == ValueType.ARRAY) {
			value = ((Array)original).getValue(0 , 0);
		} else {
			value = original;
		}
		switch (value.getValueType()) {
			case ValueType.NUMBER :
			case ValueType.DATE :
			case ValueType.NULL :
			return 3;
			case ValueType.BOOLEAN :
			case ValueType.ERROR :
			return 2;
			case ValueType.ARRAY :
			return getAlignment(((Array)value).getValue(0 , 0));
			default :
			return 1;
		}
	}

	/**
	 * Recomputes stored sizes for the cells in each selected range, skipping merged cells. A
	 * missing column advances progress by the range height, and a missing row advances it by one
	 * for each cell.
	 */
	public static void setCellSize(Sheet sheet , Selection selection) {
		
		//セルを置く場所がなければreturn
		if (sheet.cellPartsManager.vLinkParts.isBlank()) {
			return;
		}

		for (int s = 0; s < selection.size(); s++) {
			SelectedRange sr = selection.getSelectedRange(s);
			for (int x = sr.getRealStartColumnIndex(); x <= sr.getRealEndColumnIndex(); x++) {
				Column column = sheet.columns.getColumn(x);
				if(column!=null){
					for (int y = sr.getRealStartRowIndex(); y <= sr.getRealEndRowIndex() ; y++) {
						// Merged cells are skipped before progress is counted, so they do not
						// advance ProgressManager.
						if (sheet.getCellMergeInfo().getMergeIndex(x , y) != -1) {
							continue;
						}
						Row row = sheet.rows.getRow(y);
						// Progress counts each visited unmerged position, including those whose
						// row does not exist.
						ProgressManager.accumulateCurrent();
						if(row == null){
							continue;
						}else{
							if(selection.contains(s,x,y)){
								continue;
							}

							Cell cell = sheet.getCell(x, y);
							if (cell != null) {
								setSize(cell);
							}
						}
					}
				}else{
					// A missing column adds the whole range height at once: a range spanning rows
					// 3 to 7 adds 5.
					ProgressManager.accumulateCurrent(sr.getHeight());
				}
			}
		}
		SelectedRange sr = null;
		Cell cell = null;
	}
}
