/*
 * Copies the cells of a selected range into a pivot database, one record per row, each cell as its
 * value's string. setSelectedRange must be called before loadDatabase, which reads only that range
 * and its sheet.
 */
package garnoria.pivot;

import com.dormedor.pivot.PivotDataBase;
import com.dormedor.pivot.PivotDataBaseRecord;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;

//This class supports extracting data from the selected range of garnoria.

public class PivotDatabaseLoader {
	GarnoRia garnoria;
	SelectedRange sr;

	public PivotDatabaseLoader() {

	}

	public PivotDatabaseLoader(GarnoRia garnoria) {
		this.garnoria = garnoria;
	}

	public void setGarnoRia(GarnoRia garnoria) {
		this.garnoria = garnoria;
	}

	public void setSelectedRange(SelectedRange sr) {
		this.sr = sr;
	}

	public boolean loadDatabase(PivotDataBase db) {
		Sheet sheet = sr.getSheet();
		int startRowIndex = sr.getStartRowIndex();
		int endRowIndex  = sr.getEndRowIndex();
		int startColumnIndex = sr.getStartColumnIndex();
		int endColumnIndex = sr.getEndColumnIndex();
		Cell cell;
		PivotDataBaseRecord record;
		int index = 0;

		// Both loops stop before the end index; records are numbered from 0, so rows 2 to 5 give
		// records 0, 1 and 2.
		for (int r = startRowIndex; r < endRowIndex; r++) {
			record = new PivotDataBaseRecord();
			for (int c = startColumnIndex; c < endColumnIndex; c++) {
				cell = sheet.getCell(c, r);
				// A missing cell still adds a null entry, keeping fields aligned by column.
				if (cell == null)
					record.add(null);
				else
					record.add(cell.value.toString());
			}
			record.setRecordIndex(index);
			db.add(record);
			index ++;
		}
		return true;
	}

}
