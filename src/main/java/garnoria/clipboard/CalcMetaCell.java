/*
 * Adds a StyledText slot to MetaCell; it stays null until setStyledText is called, as
 * CalcMetaTable does for each cell it builds.
 */
package garnoria.clipboard;

import com.dormedor.datatransfer.meta.MetaCell;
import com.dormedor.editor.StyledText;

public class CalcMetaCell extends MetaCell {
	StyledText sText = null;

	public CalcMetaCell() {
		super();
	}

	public void setStyledText(StyledText dText) {
		sText = dText;
	}

	public StyledText getStyledText() {
		return sText;
	}
}
