/*
 * Holds one chart series as a title, an array of reference or literal values, and an array of
 * values resolved from them. Constructors build the references from sheet coordinates, a selected
 * range, or given references; initSeriesValue then walks the references in order and fills
 * seriesValue, which must already be sized for every cell they cover. setSeriesValue writes edits
 * back to the referenced cells in that same order. Untitled series get names from the "series" key
 * of the locale's resource bundle.
 */
package chartdata;

import java.util.ResourceBundle;

import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellReference;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;

import jchart.ui.ChartResource;
import jchart.util.TDouble;

/**
 * A chart data series backed by cell or range references.
 */
public class Series {
	/** Title of the series. */
	public Value seriesTitle;

	/** References the series values are read from. */
	public Value[] seriesRefer;

	/** Values of the series. */
	public Value[] seriesValue;

	public Series() {
	}

	/**
	 * Builds a one-reference series where index fixes one axis and baseLine runs along the other,
	 * with seriesLocation swapping which argument positions they take. A standard series takes its
	 * title from the cell just before baseLine; otherwise the start moves back one and the length
	 * grows by one, so that cell becomes data and a numbered default title is used. For example,
	 * non-standard baseLine 3 and length 4 give a range from 2 to 7 and six value slots.
	 */
	public Series(Sheet sheet, int index, int baseLine, int length, boolean seriesLocation, int seriesNo, boolean isStandard) {

		seriesRefer = new Value[1];

		if (!isStandard) {
			baseLine -= 1;
			length += 1;
		}

		if (!seriesLocation) {
			if (isStandard) {
				seriesTitle = new CellReference(sheet, false, baseLine - 1, false, index);
			}
			// A positive length yields a range; otherwise a single cell at baseLine is referenced.
			if (length > 0) {
				seriesRefer[0] = new RangeReference(sheet, baseLine, index, baseLine + length, index, false);
			} else {
				seriesRefer[0] = new CellReference(sheet, false, baseLine, false, index);
			}
		} else {
			if (isStandard) {
				seriesTitle = new CellReference(sheet, false, index, false, baseLine - 1);
			}
			if (length > 0) {
				seriesRefer[0] = new RangeReference(sheet, index, baseLine, index, baseLine + length, false);
			} else {
				seriesRefer[0] = new CellReference(sheet, false, index, false, baseLine);
			}
		}

		if (!isStandard) {
			// numbered default title
			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
			String str = bundle.getString("series");
			seriesTitle = new JString(str + seriesNo);
		}

		// Sized length + 1 because both range ends are included; values are not read here, so
		// slots stay null until initSeriesValue fills them.
		seriesValue = new Value[length + 1];

	}

	/**
	 * constructor
	 */
	public Series(SelectedRange sr, boolean isRowDirect) {

		// The first cell picks the split: leading empty cells or strings become the title and the
		// rest one value range, while any other first cell makes the whole selection data with
		// title "series" + 1. size counts cells along the series, width for rows and height for
		// columns.
		Cell cell = sr.getCell(0, false);

		int size = (isRowDirect) ? sr.getWidth() : sr.getHeight();

		if (ChartData.isNullCell(cell)) {

			// leading empty cells form the title
			int nullCount = nullCount(0, sr, isRowDirect);
			// When every cell is empty, only the first cell becomes the title. For example, size 5
			// with two empty leading cells gives nullCount 2, a title cut at index 1, and 3 values
			// from index 2.
			if (nullCount == size) {
				nullCount = 1;
			}

			seriesTitle = SeriesCollection.cutRange(sr, nullCount - 1, isRowDirect, true);

			seriesRefer = new Value[1];
			seriesRefer[0] = SeriesCollection.cutRange(sr, nullCount, isRowDirect, false);

			seriesValue = new Value[size - nullCount];

		} else if (cell.getValueType() == 2) {

			// leading string cells form the title
			int strCount = strCount(sr, isRowDirect);
			// When the last cell is a string, the count steps back one so that cell remains data:
			// size 4 with strings at 0 and 3 gives strCount 3, reduced to 2, a title cut at 2, and
			// one value from index 3.
			if (strCount == size - 1) {
				strCount--;
			}

			seriesTitle = SeriesCollection.cutRange(sr, strCount, isRowDirect, true);

			seriesRefer = new Value[1];
			seriesRefer[0] = SeriesCollection.cutRange(sr, strCount + 1, isRowDirect, false);

			seriesValue = new Value[size - (strCount + 1)];

		} else {

			seriesRefer = new Value[1];
			seriesRefer[0] = sr.getRangeReference(false);

			seriesValue = new Value[size];

			// default title
			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
			String str = bundle.getString("series");
			seriesTitle = new JString(str + 1);
		}

		// Each branch has sized seriesValue to its value cells before this fill.
		initSeriesValue();
	}

	public Series(Value seriesRefer) {
		this.seriesRefer = new Value[]{seriesRefer};
	}

	public Series(Value[] seriesRefer, int seriesValueSize) {
		this.seriesRefer = seriesRefer;
		seriesValue = new Value[seriesValueSize];
	}

	/**
	 * Returns the index of the first non-empty cell, starting at index.
	 *
	 * @param index start index
	 * @param sr SelectedRange
	 * @param isRowDirect row direction
	 * @return int index of the first non-empty cell
	 */
	public static int nullCount(int index, SelectedRange sr, boolean isRowDirect) {
		// Recurses once per empty cell, so the result is the first non-empty index at or after
		// index, or max when the rest are empty.
		int max = (isRowDirect) ? sr.getWidth() : sr.getHeight();
		if (index < max) {
			Cell info = sr.getCell(index, !isRowDirect);
			if (ChartData.isNullCell(info)) {
				index++;
				return nullCount(index, sr, isRowDirect);
			} else {
				return index;
			}
		} else {
			return index;
		}
	}

	/**
	 * Returns the index of the last string cell.
	 *
	 * @param sr SelectedRange
	 * @param isRowDirect row direction
	 * @return int index of the last string cell
	 */
	public static int strCount(SelectedRange sr, boolean isRowDirect) {
		int rtn = 0;
		int max = (isRowDirect) ? sr.getWidth() : sr.getHeight();
		// Every cell is scanned, not only leading ones, so a string after numbers still moves the
		// result; with no string cell the result is 0, the same as a string at index 0.
		for (int i = 0; i < max; i++) {
			Cell info = sr.getCell(i, !isRowDirect);
			// string value
			if (info.getValueType() != 2) {
				continue;
			} else {
				rtn = i;
			}
		}
		return rtn;
	}

	/**
	 * Makes this a single value series with a numbered title.
	 *
	 * @param seriesIndex number used in the title
	 */
	public void setChipSeries(int seriesIndex) {

		// initSeriesValue writes into this single slot, so the references should resolve to one
		// value.
		seriesValue = new Value[1];
		initSeriesValue();

		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
		String str = bundle.getString("series");
		seriesTitle = new JString(str + seriesIndex);

	}

	/**
	 * Fills the series values from the references.
	 */
	public void initSeriesValue() {

		// point is the next free slot: a cell reference fills one, a range writes its cells from
		// point and returns the next position, and any other value is stored as is. For example, a
		// cell then a 3-cell range fill slot 0, then slots 1 to 3.
		int point = 0;
		if (seriesRefer == null) {
			return;
		}

		for (int i = 0; i < seriesRefer.length; i++) {
			switch (seriesRefer[i].getValueType()) {
				case 6: // cell reference
					seriesValue[point] = getValue(seriesRefer[i]);
					point++;
					break;
				case 7: // range reference
					point = ((RangeReference) seriesRefer[i]).getValue(seriesValue, point, true);
					break;
				default:
					seriesValue[point] = seriesRefer[i];
					point++;
			}

		}
	}

	public String getSeriesTitle() {

		// The default is stored, not just returned, so later calls and clones see the same plain
		// "series" title without a number.
		if (seriesTitle == null) {
			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
			seriesTitle = new JString(bundle.getString("series"));
		}

		return getMergeString(seriesTitle);
	}

	/**
	 * A cell reference gives its value's text, or "" when the cell has no value; a range
	 * concatenates every value of its row array with no separator.
	 */
	static public String getMergeString(garnoria.Value value) {
		byte type = value.getValueType();
		if (type == 6) {
			final garnoria.Value tempvalue = ((garnoria.CellReference) value).getValue();

			if (tempvalue == null) {
				return "";
			}
			return tempvalue.toString();
		} else if (type == 7) {
			// concatenate the values of the range
			final StringBuffer sb = new StringBuffer();

			final RangeReference rf = (RangeReference) value;
			final ArrayRow arrayRow = rf.getArrayRow();

			for (int i = 0; i < arrayRow.getSize(); i++) {
				sb.append(arrayRow.getValue(i).toString());
			}

			return sb.toString();
		} else {
			return value.toString();
		}
	}

	/**
	 * Returns the title, prefixed with "=" if it is a reference.
	 *
	 * @return the title string
	 */
	public String getSeriesTitleReferString() {
		if (seriesTitle == null) {
			return "";
		} else {
			byte type = seriesTitle.getValueType();
			// Only reference types get the "=" prefix, making the text read as a formula pointing
			// at cells.
			if (type == 6 || type == 7) {
				return "=" + seriesTitle.toString();
			} else {
				return seriesTitle.toString();
			}
		}
	}

	/**
	 * getSeriesValueReferString
	 */
	public String getSeriesValueReferString() {
		// Gives one leading "=" followed by all references separated by commas.
		StringBuffer rtnBuff = new StringBuffer("=");
		int size = seriesRefer.length;
		for (int i = 0; i < size; i++) {
			rtnBuff.append(seriesRefer[i].toString());
			if (i < size - 1) {
				rtnBuff.append(',');
			}
		}
		return rtnBuff.toString();
	}

	/**
	 * Returns the value at dataIndex as a double.
	 *
	 * @return the value
	 */
	public double getValue(int dataIndex) {
		// No bounds or null check, so dataIndex must be below getSeriesValueSize and the slot
		// filled.
		return TDouble.toDouble(seriesValue[dataIndex].toNumber());
	}

	public Value[] getSeriesValue() {
		return seriesValue;
	}
	
	public Value[] getSeriesRefer() {
		return seriesRefer;
	}

	public Value getSeriesTitleRefer() {
		return seriesTitle;
	}

	public void setSeriesTitle(Value seriesTitle_) {
		seriesTitle = seriesTitle_;
	}

	public void setSeriesTitle(Value[] seriesTitleRefer) {
		if (seriesTitleRefer == null) {
			return;
		}

		// title
		seriesTitle = seriesTitleRefer[0];
	}

	/**
	 * Sets a value and writes it to the referenced cell.
	 */
	public boolean setSeriesValue(int index, Value value) {

		// The stored value changes first; count then totals the slots covered by earlier
		// references, in initSeriesValue's order, to locate the reference holding index. For
		// example, a cell then a 4-cell range with index 3 skips the cell (count 1) and writes
		// range cell 2.
		seriesValue[index] = value;

		int count = 0;

		for (int i = 0; i < seriesRefer.length; i++) {

			byte type = seriesRefer[i].getValueType();

			if (type == 6) {
				if ((count + 1) > index) {
					Cell info = ((CellReference) seriesRefer[i]).getCell();

					if (info != null) {
						info.setValue(value);
					}
					return true;
				} else {
					count++;
					continue;
				}
			} else {
				RangeReference rf = (RangeReference) seriesRefer[i];
				int width = rf.getWidth();
				int height = rf.getHeight();
				// Any non-cell reference is cast to a range, whose slot count is its longer side.
				int rangeSize = ((width > height) ? width : height);

				if ((count + rangeSize) > index) {
					// true as the second argument when the range is at least as wide as tall; a
					// formula cell is handed to goal seek with the value text as target instead of
					// being overwritten.
					Cell info = rf.getCell(index - count, (width >= height) ? true : false);
					if (info != null) {
						if (info.isExpression()) {
							// expression
							ToolProcessor.goalSeekDialog(info, value.toString(), true);
						} else {
							info.setValue(value);
						}
					}
					return true;
				} else {
					count += rangeSize;
				}
			}
		}
		// index lies past every reference, yet seriesValue[index] was already set above.
		return false;
	}

	/**
	 * Every slot is summed, so each must be filled.
	 */
	public double getSeriesValueSum() {
		double sum = 0;
		int len = getSeriesValueSize();
		for (int i = 0; i < len; i++) {
			sum += getValue(i);
		}
		return sum;
	}

	public double getSeriesValueAbsSum() {
		double absSum = 0;
		int len = getSeriesValueSize();
		for (int i = 0; i < len; i++) {
			absSum += Math.abs(getValue(i));
		}
		return absSum;
	}

	public int getSeriesValueSize() {
		return seriesValue.length;
	}

	public void resetValue() {
	}

	/**
	 * Resolves a cell reference to its value; ranges give a null value.
	 *
	 * @param value
	 * @return
	 */
	private Value getValue(Value value) {

		// A cell without a value becomes the registry's null value instead of null, and a range is
		// not expanded.
		byte type = value.getValueType();

		if (type == 6) {
			final garnoria.Value tempValue = ((garnoria.CellReference) value).getValue();

			if (tempValue != null) {
				return tempValue;
			} else {
				return ValueRegistry.getJNull();
			}

		} else if (type == 7) {
			return ValueRegistry.getJNull();
		} else {
			return value;
		}
	}

	public String toString() {
		// A title resolving to value type 5 is shown as "<blank series>"; a null title goes to
		// getSeriesTitle, which installs the default.
		if (seriesTitle != null) {
			Value title = getValue(seriesTitle);

			if (title.getValueType() == 5) {
				return "<blank series>";
			}
		}

		return getSeriesTitle();
	}

	public Series getClone() {
		// The copy gets its own arrays holding getClone results of each element; null fields stay
		// null.
		Series series = new Series();

		if (seriesTitle != null) {
			series.seriesTitle = seriesTitle.getClone();
		}

		if (seriesRefer != null) {
			int size = seriesRefer.length;
			series.seriesRefer= new Value[size];
			for (int i = 0; i < size; i++) {
				series.seriesRefer[i] = seriesRefer[i].getClone();
			}
		}

		if (seriesValue != null) {
			int size = seriesValue.length;
			series.seriesValue = new Value[size];
			for (int i = 0; i < size; i++) {
				series.seriesValue[i] = seriesValue[i].getClone();
			}
		}
		return series;
	}

}
