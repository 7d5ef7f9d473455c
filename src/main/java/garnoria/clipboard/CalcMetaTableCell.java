/*
 * A table cell that also carries StyledText; CalcMetaTable.getConvertCells copies this text onto
 * each CalcMetaCell it builds, and it stays null until set.
 */
package garnoria.clipboard;

import com.dormedor.datatransfer.meta.MetaTableCell;
import com.dormedor.editor.StyledText;

public class CalcMetaTableCell extends MetaTableCell {
	StyledText text = null;


	public CalcMetaTableCell() {
		super();
	}

	public StyledText getStyledText() {
		return text;
	}

	public void setStyledText(StyledText dText) {
		text = dText;
	}
}
