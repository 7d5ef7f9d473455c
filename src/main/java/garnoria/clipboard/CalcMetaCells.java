/*
 * Gives typed access to MetaCells storage; getMetaCell casts, so every element added must be a
 * CalcMetaCell.
 */
package garnoria.clipboard;

import com.dormedor.datatransfer.meta.MetaCells;

public class CalcMetaCells extends MetaCells {
	public CalcMetaCell getMetaCell(int index) {
		return (CalcMetaCell)elementAt(index);
	}

	public void addMetaCell(CalcMetaCell metaCell) {
		addElement(metaCell);
	}
}
