/*
 * Converts a table of positioned clipboard cells into CalcMetaCells. A first pass feeds each
 * cell's left x and each row's y to sortCordination, plus the far right and bottom edges, and
 * stores the resulting lists as column and row headers. A second pass records each cell's merge
 * range and builds a CalcMetaCell with its position, styled text and format.
 */
package garnoria.clipboard;

import com.dormedor.datatransfer.meta.MetaTable;
import com.dormedor.datatransfer.meta.MetaTableRow;

import java.util.Vector;

public class CalcMetaTable extends MetaTable {

	public CalcMetaCells getConvertCells() {
		CalcMetaCells metaCells = new CalcMetaCells();
		CalcMetaTableCell item = null;

		Vector xList = new Vector();
		Vector yList = new Vector();
		for (int i = 0; i < size(); i++) {
			MetaTableRow row = getMetaTableRow(i);

			for (int j = 0; j < row.size(); j++) {
				item = (CalcMetaTableCell) row.getMetaTableCell(j);
				sortCordination(xList, item.x);
				// Only the last cell in a row also adds its right edge x + w; for example, x 40
				// and w 20 give 60.
				if (j == (row.size() - 1))
					sortCordination(xList, item.x + item.w);
			}

			if (item != null) {
				sortCordination(yList, item.y);
				if (i == (size() - 1))
					sortCordination(yList, item.y + item.h);
			}
		}

		metaCells.metaColumnHeaders.addMetaColumnHeader(xList);
		metaCells.metaRowHeaders.addMetaRowHeader(yList);

		for (int i = 0; i < size(); i++) {
			MetaTableRow row = getMetaTableRow(i);

			for (int j = 0; j < row.size(); j++) {
				item = (CalcMetaTableCell) row.getMetaTableCell(j);

				metaCells.addMetaMergeInfo(item.x, item.y, (item.x + item.w),
						(item.y + item.h));

				CalcMetaCell mataCell = new CalcMetaCell();
				setCellPosition(metaCells, mataCell, item.x, item.y);
				mataCell.setStyledText(item.getStyledText());
				mataCell.SetCellFormat(item.getCellFormat());
				metaCells.addMetaCell(mataCell);
			}
		}

		return metaCells;
	}
}
