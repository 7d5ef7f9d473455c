/*
 * Builds and holds a chart's data series from a selected sheet range, as a list model whose
 * elements are Series objects. initSeries decides whether the first line of the selection holds
 * categories and titles, then makeSeriesData records the category, title and value ranges and adds
 * one Series per line; setChipSeries instead builds series from a single-line selection.
 * categoryRefer and categoryValue are shared state: when categoryRefer is null, category labels
 * fall back to 1-based numbers sized from the first series. The remaining methods read values
 * across series and categories for totals, extremes, labels and tables.
 */
package chartdata;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListModel;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.Reference;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.selection.SelectedRange;

import jchart.Chart;
import jchart.ChartElement;
import jchart.DataElementView;
import jchart.DataSeriesView;
import jchart.ui.ChartResource;

public class SeriesCollection extends DefaultListModel {
	/** 系列項目の参照 */
	public Value[] categoryRefer;
	/** 系列項目の値 */
	public Value[] categoryValue;
	/** 系列タイトルの参照範囲 */
	public Value seriesTitleArea;
	/** 系列値の参照範囲 */
	public Value seriesValueArea;
	/**
	 * True when the first cell of each line is taken as the category range and the first line as
	 * the series titles; set by initSeries and used by makeSeriesData to choose which ranges to
	 * build.
	 */
	public boolean isStandard;

/**
 * デフォルト・コンストランタ
 */
public SeriesCollection() {
}

/**
 * 項目名、系列名をNullにし、系列、系列項目も空にする。
 * 
 * 
 */
public void setClear() {
	// Removes every Series from the list model; the title and value ranges and isStandard keep
	// their current values.
	clear();
	categoryRefer = null;
	categoryValue = null;
}

/**
 * グラフのデータを初期化する
 * 
 * @param sr
 *            選択範囲
 * @param seriesLocation
 *            系列の方向
 * @param isNull
 *            すべて値を持つ series に対し、true
 */
public void initSeries(SelectedRange sr, boolean seriesLocation, boolean isNull) {
	// Example with seriesLocation true, start indexes 0 (true) and 0 (false), end index 3 (true)
	// and height 5: si=0, ei=3, baseLine=1, length=3, so each data range spans
	// baseLine..baseLine+3, the four cells after the first line.
	int si = seriesLocation ? sr.getStartIndex(true) :
			sr.getStartIndex(false);// 系列の開始インデックス取得
	int ei = seriesLocation ? sr.getEndIndex(true) : sr.getEndIndex(false);// 系列の終了インデックス取得
	int baseLine = (seriesLocation ? sr.getStartIndex(false) : sr
			.getStartIndex(true)) + 1; // 基準行の取得
	int length = (seriesLocation ? sr.getHeight() : sr.getWidth()) - 2;// 系列内の求められたデータ数を取得する

	// isCategoriable checks the first line (baseLine-1) from si+1, skipping the corner cell; with
	// isNull true that check is skipped and the selection is always treated as standard.
	if (!isNull) {
		// black か、それ以上のセルかチェックする。
		if (!isCategoriable(sr.getSheet(), si + 1, ei, baseLine - 1,
				seriesLocation)) {
			isStandard = false;
		} else {
			isStandard = true;
		}
	} else {
		isStandard = true;
	}

	// makeSeriesData must run after isStandard is set, because it reads that field to decide where
	// the series begin.
	makeSeriesData(sr.getSheet(), seriesLocation, si, ei, baseLine, length);
}

/**
 * 系列データと参照範囲を生成する
 * 
 * @param sheet
 *            sheet
 * @param seriesLocation
 *            系列の方向
 * @param si
 *            始めの項目セル
 * @param ei
 *            終わりの項目セル
 * @param baseLine
 *            基準行
 * @param length
 *            終わりの系列値セル
 */
public void makeSeriesData(Sheet sheet, boolean seriesLocation, int si, int ei,
		int baseLine, int length) {
	Series tempSeries = null;

	// 系列項目参照のセットのみ行う。
	if (isStandard) {
		categoryRefer = new Value[1];
		if (!seriesLocation) {
			categoryRefer[0] = new RangeReference(sheet, baseLine, si,
					baseLine + length, si, false);
		} else {
			categoryRefer[0] = new RangeReference(sheet, si, baseLine, si,
					baseLine + length, false);
		}
		// Must run after categoryRefer is assigned, since it flattens exactly those references
		// into categoryValue.
		initCategoryValue();
		si++; // 系列項目を入れたので、系列の範囲を項目分ずらす。
	}

	// 系列の生成
	for (int i = si, j = 1; i <= ei; i++, j++) {
		// tempSeries keeps the last Series built; it stays null when si > ei, which happens when
		// only the category line was selected.
		tempSeries = new Series(sheet, i, baseLine, length, seriesLocation, j, isStandard);
		tempSeries.initSeriesValue();
		addElement(tempSeries);
	}

	if (isStandard) {
		// 系列タイトル参照の生成
		baseLine -= 1;
		if (!seriesLocation) {
			seriesTitleArea = new RangeReference(sheet, baseLine, si, baseLine, ei, false);
		} else {
			seriesTitleArea = new RangeReference(sheet, si, baseLine, ei, baseLine, false);
		}

		// The value range is only built when the last series has a reference; baseLine is moved
		// back first, since it was lowered for the title range.
		if (tempSeries != null && tempSeries.seriesRefer != null) {
			baseLine += 1;
			if (!seriesLocation) {
				seriesValueArea = new RangeReference(sheet, baseLine, si, baseLine + length, ei, false);
			} else {
				seriesValueArea = new RangeReference(sheet, si, baseLine, ei, baseLine + length, false);
			}
		}
	} else {
		if (!seriesLocation) {
			// Without categories the value range starts one line earlier, so it takes in the first
			// line and every selected index from si.
			seriesValueArea = new RangeReference(sheet, baseLine - 1, si,
					baseLine + length, ei, false);
		} else {
			seriesValueArea = new RangeReference(sheet, si, baseLine - 1, ei,
					baseLine + length, false);
		}
	}
}

/**
 * このシートのセルが項目セルになり得るかチェックする。 文字列セルがあれば項目セルとなる。
 * 
 * @param sheet
 *            このシート
 * @param si
 *            項目セルの開始インデックス
 * @param ei
 *            項目セルの終了インデックス
 * @param base
 *            項目セルの基準インデックス
 * @param isColumn
 *            セルの列を移動するとき true
 * @return 項目セルになるならば true
 */
private boolean isCategoriable(Sheet sheet, int si, int ei, int base,
		boolean isColumn) {
	// Returns true at the first non-empty cell of type 2; false when all non-empty cells have
	// other types; true when every cell is empty. Example: empty, 5, "A" gives true; empty, 5, 7
	// gives false.
	Cell cell = null;
	boolean isBlank = true;

	for (int i = si; i <= ei; i++) {
		if (isColumn) {
			cell = sheet.getCell(i, base);
		} else {
			cell = sheet.getCell(base, i);
		}

		if (!ChartData.isNullCell(cell)) {
			if (cell.getValueType() == 2) {
				return true;
			} else {
				isBlank = false;
			}
		}
	}

	return isBlank; // 数値の時は項目とならないが、ブランクのみのときは項目とみなす
}

private void initCategoryValue() {
	categoryValue = initCategoryValue(categoryRefer);
}

/**
 * Flattens references into values: each type 6 entry gives one cell value and each type 7 range
 * writes all its cells, while any other Value is stored unchanged. getValue returns the next free
 * slot, which point carries on.
 */
public static Value[] initCategoryValue(Value[] categoryRefer) {
	int point = 0;
	// The array is sized before filling; a 1x4 range plus one cell reference gives size 5.
	int size = calcSizeOfValueArray(categoryRefer);
	Value[] categoryValue = new Value[size];

	for (int i = 0; i < categoryRefer.length; i++) {
		switch (categoryRefer[i].getValueType()) {
		case 6:
			categoryValue[point] = ((CellReference) categoryRefer[i]).getValue();
			point++;
			break;
		case 7:
			point = ((RangeReference) categoryRefer[i]).getValue(categoryValue, point, false);
			break;
		default:
			categoryValue[point] = categoryRefer[i];
			point++;
			break;
		}
	}

	return categoryValue;
}

/**
 * Counts one slot per cell reference or plain value and width times height per range, e.g. a 3x2
 * range counts 6.
 */
public static int calcSizeOfValueArray(Value[] valueArray) {
	int size = 0;

	for (int i = 0; i < valueArray.length; i++) {
		switch (valueArray[i].getValueType()) {
		case 6:
			size++;
			break;
		case 7:
			RangeReference rangeRefer = (RangeReference) valueArray[i];
			size += rangeRefer.getWidth() * rangeRefer.getHeight();
			break;
		default:
			size++;
			break;
		}
	}

	return size;
}

/**
 * 系列項目の参照と値を設定する
 * 
 * @param categoryRefer
 *            系列項目の参照
 * @param categoryValue
 *            系列項目の値
 */
public void setCategory(Value[] categoryRefer, Value[] categoryValue) {
	this.categoryRefer = categoryRefer;
	this.categoryValue = categoryValue;
}

/**
 * 系列のタイトル一覧を返す
 * 
 * @return 系列のタイトルの配列
 */
public String[] getSeriesTitle() {
	// Titles come back in list order, so index i matches getSeries(i).
	String[] titles = new String[size()];

	for (int i = 0; i < size(); i++) {
		titles[i] = getSeries(i).getSeriesTitle();
	}

	return titles;
}

public String getSeriesTitle(int seriesIndex) {
	// Out-of-range indexes give an empty title instead of throwing.
	if (seriesIndex < 0 || seriesIndex >= size()) {
		return "";
	}

	return getSeries(seriesIndex).getSeriesTitle();
}

/**
 * 系列を返す
 * 
 * @param seriesIndex
 *            取得系列
 * @return 系列
 */
public Series getSeries(int seriesIndex) {
	// Throws ArrayIndexOutOfBoundsException from the list model when the index is out of range.
	return (Series) elementAt(seriesIndex);
}

/**
 * 系列値の配列を返す
 * 
 * @param seriesIndex
 *            取得系列
 * @return 系列値配列
 */

public double[] getSeriesValues(int seriesIndex) {
	Series series = getSeries(seriesIndex);
	// The result length follows the category count, not the series' own value count.
	int size = getCategorySize();
	double[] rtnValue = new double[size];

	for (int i = 0; i < size; i++) {
		rtnValue[i] = series.getValue(i);
	}

	return rtnValue;
}

/**
 * 系列項目の配列を返す
 * 
 * @return 系列項目の配列
 */
public String[] getCategory() {
	int size;

	// Without category references the labels are the numbers 1 to n, where n is the first series'
	// value count, so at least one series must exist.
	if (categoryRefer == null) {
		size = getSeries(0).getSeriesValueSize();
	} else {
		size = categoryValue.length;
	}

	String[] categoryString = new String[size];

	for (int i = 0; i < size; i++) {
		if (categoryRefer == null) {
			categoryString[i] = new StringBuffer(String.valueOf(i + 1))
					.toString();
		} else {
			Value category = categoryValue[i];

			// Category values of type 5 are shown as empty text.
			if (category.getValueType() == 5) {
				categoryString[i] = "";
			} else {
				categoryString[i] = categoryValue[i].toString();
			}
		}
	}

	return categoryString;
}

/**
 * 系列項目配列を返す
 * 
 * @return 系列項目配列
 */
public Value[] getCategoryRefer() {
	return categoryRefer;
}

public String getCategory(int dataIndex) {
	// Same rule as getCategory() for one index: 1-based numbers without categories, empty text for
	// type 5.
	if (categoryRefer == null) {
		return String.valueOf(dataIndex + 1);
	}
	Value category = categoryValue[dataIndex];

	if (category.getValueType() == 5) {
		return "";
	} else {
		return category.toString();
	}
}

public String getCategoryReferString() {
	if (categoryRefer == null) {
		return "";
	}
	// Builds "=" followed by each category reference separated by commas; a range that is one cell
	// is written as its start cell reference.
	StringBuffer rtnBuff = new StringBuffer("=");
	int size = categoryRefer.length;

	for (int i = 0; i < size; i++) {
		if (categoryRefer[i].getValueType() == 7) {
			RangeReference rf = (RangeReference) categoryRefer[i];
			if (rf.isOneCell()) {
				rtnBuff.append(rf.startCellReference.toString());
			} else {
				rtnBuff.append(rf.toString());
			}
		} else {
			rtnBuff.append(categoryRefer[i].toString());
		}

		if (i < size - 1) {
			rtnBuff.append(',');
		}
	}

	return rtnBuff.toString();
}

/**
 * 系列項目の数を計算して返す
 * 
 * @return 系列項目の数
 */
public int getCategorySize() {
	// With no category references this equals the first series' value count.
	if (categoryRefer == null) {
		return getCategory().length;
	} else {
		return categoryValue.length;
	}
}

/**
 * 保持データの最大値、最小値の配列を返す
 * 
 * @return 最大値、最小値の配列
 */
public double[] getMaxMinValue() {
	int size = size();
	// If there are no series or no values, the starting extremes are returned as they are, i.e.
	// max -Double.MAX_VALUE and min Double.MAX_VALUE.
	double[] rtnVal = { -Double.MAX_VALUE, Double.MAX_VALUE }; // [0] : max
																// [1] : min

	for (int i = 0; i < size; i++) {
		Series tempSeries = getSeries(i);
		int lengthOfTempSeries = tempSeries.getSeriesValueSize();

		for (int k = 0; k < lengthOfTempSeries; k++) {
			double val = tempSeries.getValue(k);

			rtnVal[0] = rtnVal[0] > val ? rtnVal[0] : val; // max

			rtnVal[1] = rtnVal[1] < val ? rtnVal[1] : val; // min
		}
	}

	return rtnVal;
}

/**
 * 各系列に対する最大値、最小値の配列を返す
 * 
 * @return 各系列に対して最大値、最小値の配列
 */
public double[][] getMaxMinValues() {
	int size = size();
	double max = -Double.MAX_VALUE;
	double min = Double.MAX_VALUE;
	// Rows are indexed by series; a series with no values keeps the starting extremes.
	double[][] rtnVal = new double[size][2]; // [i][0] : max [i][1] : min

	for (int i = 0; i < size; i++) {
		rtnVal[i][0] = max;
		rtnVal[i][1] = min;
	}

	for (int i = 0; i < size; i++) {
		Series tempSeries = getSeries(i);
		int lengthOfTempSeries = tempSeries.getSeriesValueSize();

		for (int k = 0; k < lengthOfTempSeries; k++) {
			double val = tempSeries.getValue(k);

			rtnVal[i][0] = rtnVal[i][0] > val ? rtnVal[i][0] : val; // max

			rtnVal[i][1] = rtnVal[i][1] < val ? rtnVal[i][1] : val; // min
		}
	}

	return rtnVal;
}

/**
 * 系列の参照方法が系列項目であるとき、系列を縦軸にみなしたときの最大値、最小値の配列を返す。
 * 
 * @return 系列を縦軸にみなしたときの各系列に対する最大値、最小値の配列
 */
public double[][] getRefMaxMinValues() {
	// Rows are indexed by category, each holding the max and min of that category across all
	// series; every series is read at every category index up to the category count.
	int size1 = getCategorySize();
	int size2 = size();
	double max = -Double.MAX_VALUE;
	double min = Double.MAX_VALUE;
	double[][] rtnVal = new double[size1][2]; // [i][0] : max [i][1] : min

	for (int i = 0; i < size1; i++) {
		rtnVal[i][0] = max;
		rtnVal[i][1] = min;
	}

	for (int i = 0; i < size2; i++) {
		Series tempSeries = getSeries(i);

		for (int k = 0; k < size1; k++) {
			double val = tempSeries.getValue(k);

			rtnVal[k][0] = rtnVal[k][0] > val ? rtnVal[k][0] : val; // max

			rtnVal[k][1] = rtnVal[k][1] < val ? rtnVal[k][1] : val; // min
		}
	}

	return rtnVal;
}

/**
 * 各系列のデータの値を保持データのある系列のインデックスと系列内のインデックスより、その値を返す
 * 
 * @param seriesIndex
 *            系列のインデックス
 * @param dataIndex
 *            系列内のインデックス
 * @return 保持データの値
 */
public double getValue(int seriesIndex, int dataIndex) {
	Series series = getSeries(seriesIndex);

	return series.getValue(dataIndex);
}

/**
 * 保持データのある系列のインデックスと系列内のインデックスよりパーセントの値を返す
 * 
 * @param seriesIndex
 *            系列のインデックス
 * @param dataIndex
 *            系列内のインデックス
 * @return Percent板での保持データの値
 */
public double getPercentValue(int seriesIndex, int dataIndex) {
	// The share is value*100/sum of that series, so values 1 and 3 give 25 and 75; a zero sum
	// follows double division and gives infinity or NaN.
	double sum = getSeriesValueSum(seriesIndex);
	double value = getValue(seriesIndex, dataIndex);

	return ((value * 100) / sum);
}

/**
 * 保持データの個数を返す
 * 
 * @param seriesIndex
 *            系列インデックス
 * @return 系列の保持データの個数
 */
public int getSeriesValueSize(int seriesIndex) {
	Series series = getSeries(seriesIndex);

	return series.getSeriesValueSize();
}

/**
 * 系列の保持データの値の総計を返す、系列引数は系列のインデックス。
 * 
 * @param seriesIndex
 *            系列インデックス
 * @return 系列の保持データの値の総計
 */
public double getSeriesValueSum(int seriesIndex) {
	Series series = getSeries(seriesIndex);
	return series.getSeriesValueSum();
}

/**
 * 系列の保持データの値の絶対値の総計を返す。系列引数は、系列のインデックス。
 * 
 * @param seriesIndex
 *            系列インデックス
 * @return 系列の保持データ値の絶対値の総計
 */
public double getSeriesValueAbsSum(int seriesIndex) {
	Series series = getSeries(seriesIndex);

	return series.getSeriesValueAbsSum();
}

/**
 * 各系列における項目軸に対する保持データ値の総計を返す。引数が、項目軸の項目を示す。
 * 
 * @param dataIndex
 *            項目軸のインデックス
 * @return 項目軸に対する系列の保持データの値の総計
 */
public double getRefSeriesSum(int dataIndex) {
	// Plain sum across series at one data index; the name absSum is reused although no absolute
	// value is taken here.
	double absSum = 0;
	int size = size();

	for (int i = 0; i < size; i++) {
		Series series = getSeries(i);
		absSum += series.getValue(dataIndex);
	}

	return absSum;
}

/**
 * 各系列における項目軸に対する保持データ値の絶対値の総計を返す。引数が、項目軸の項目を示す。
 * 
 * @param dataIndex
 *            項目軸のインデックス
 * @return 項目軸に対する系列の保持データの値の絶対値の総計
 */
public double getRefSeriesAbsSum(int dataIndex) {
	double absSum = 0;
	int size = size();

	for (int i = 0; i < size; i++) {
		Series series = getSeries(i);
		absSum += Math.abs(series.getValue(dataIndex));
	}

	return absSum;
}

/**
 * 保持データの最小値を持つ、系列内のインデックスを返す。
 * 
 * @return 保持データの最小値を持つ、系列内のインデックス
 */
public int getMinValueDataIndex() {
	// Tracks only the data index of the smallest value over all series; ties keep the first found,
	// and 0 is returned when there are no values.
	int dataIndex = 0;
	int size = size();
	double minVal = Double.MAX_VALUE;

	for (int i = 0; i < size; i++) {
		Series tempSeries = getSeries(i);
		int lengthOfTempSeries = tempSeries.getSeriesValueSize();

		for (int k = 0; k < lengthOfTempSeries; k++) {
			double val = tempSeries.getValue(k);

			if (minVal > val) {
				minVal = val;
				dataIndex = k;
			}
		}
	}

	return dataIndex;
}

/**
 * グラフ内の最小値を持っているデータインデックスにおいて合計値を返す。
 * 
 * @return グラフ内の最小値を持っているデータインデックスにおいて合計値
 */
public double getRefSeriesAbsSumAtMinValue() {
	return getRefSeriesAbsSum(getMinValueDataIndex());
}

/**
 * グラフ内の最小値を持っているデータインデックスにおいて負の値の合計を返す。
 * 
 * @return 負の値の合計
 */
public double getRefSeriesNegativeSumAtMinValue() {
	int dataIndex = getMinValueDataIndex();

	// Half of (sum - absolute sum) is the sum of the negative values: for 3, -2, -4 it gives (-3 -
	// 9)/2 = -6.
	return (0.5 * (getRefSeriesSum(dataIndex) - getRefSeriesAbsSum(dataIndex)));
}

/**
 * 各系列毎の条件を持ったdoubleの二次元配列を返す
 * 
 * @return 各系列毎の条件を持ったdoubleの二次元配列
 */
public double[][] getSeries() {
	// Rows are series and columns are categories; getRefSeries returns the same values transposed.
	int size1 = size();
	int size2 = getCategorySize();
	double[][] series = new double[size1][size2];

	for (int i = 0; i < size1; i++) {
		Series tempSeries = getSeries(i);
		for (int k = 0; k < size2; k++) {
			series[i][k] = tempSeries.getValue(k);
		}
	}

	return series;
}

/**
 * 系列の参照方法が系列項目であるとき、そのデータのdoubleの二次元配列を返す。
 * 
 * @return 系列の参照方法が系列項目であるとき、そのデータのdoubleの二次元配列
 */
public double[][] getRefSeries() {
	int size1 = getCategorySize();
	int size2 = size();
	double[][] series = new double[size1][size2];

	for (int i = 0; i < size2; i++) {
		Series tempSeries = getSeries(i);

		for (int k = 0; k < size1; k++) {
			series[k][i] = tempSeries.getValue(k);
		}
	}

	return series;
}

/**
 * 系列名、項目、値を表す文字列を返す
 * 
 * @return 系列名、項目、値を表す文字列
 */
public String toString(int seriesIndex, int dataIndex) {
	String str;
	// The text is the localized "series" label, the series title, the "reference" label, the
	// category value or 1-based index, then the "value" label and the value.
	ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
			"jchart/bundle/EtcBundle", ChartResource.getLocale());

	str = bundle.getString("series");

	StringBuffer strBuff;

	Series tempSeries = getSeries(seriesIndex);

	strBuff = new StringBuffer(str);

	strBuff.append(tempSeries.getSeriesTitle());

	str = bundle.getString("reference");
	strBuff.append(str);

	if (categoryValue != null) {
		strBuff.append(categoryValue[dataIndex].toString());
	} else {
		int index = dataIndex + 1;

		strBuff.append(index);
	}

	str = bundle.getString("value");
	strBuff.append(str);

	strBuff.append(tempSeries.getValue(dataIndex));

	return strBuff.toString();
}

private Reference getReference(Value value) {
	if (value == null) {
		return null;
	}
	// Wraps a type 6 cell reference or type 7 range reference in a Reference; any other value or
	// null gives null.
	byte vType = value.getValueType();
	if (vType == 6) {
		return new Reference((CellReference) value);
	} else if (vType == 7) {
		return new Reference((RangeReference) value);
	}
	return null;
}

/**
 * Direct 返還
 */
public void setChipSeries(SelectedRange sr, boolean seriesLocation) {
	// A selection one row high is read along its row; otherwise seriesLocation is inverted before
	// it is used.
	boolean isRowDirect = sr.getHeight() == 1;
	seriesLocation = isRowDirect ? seriesLocation : !seriesLocation;

	if (!seriesLocation) { // 選択範囲が「セルの列を移動」型の DirectReference であるとき
		// In this case the whole selection becomes one Series and the selection's range reference
		// is the value range.
		seriesValueArea = sr.getRangeReference(false);

		Series series = new Series(sr, isRowDirect);

		addElement(series);
	} else {
		subChipSeries(sr, isRowDirect);
	}
}

/**
 * Direct 返還
 */
private void subChipSeries(SelectedRange sr, boolean isRowDirect) {
	// Each remaining cell along the line becomes its own Series; index is the cell count along
	// that line.
	int nullCount; // Cutブラックセル数
	seriesValueArea = null;

	Cell cell = sr.getCell(0, false);
	int index = isRowDirect ? sr.getWidth() : sr.getHeight();

	if (ChartData.isNullCell(cell)) { // Null
		// Example with index 5: a nullCount of 2 becomes 1, so the category range covers offsets 0
		// and 1 and series start at offset 2; a count equal to 5 is reset so only offset 0 is
		// category.
		nullCount = Series.nullCount(0, sr, isRowDirect);
		nullCount = nullCount == index ? 1 : nullCount;// offSet
		nullCount--;

		categoryRefer = new Value[] { cutRange(sr, nullCount, isRowDirect, true) };
		initCategoryValue();
		nullCount++;
		seriesValueArea = cutRange(sr, nullCount, isRowDirect, false);
		for (int i = nullCount, j = 1; i < index; i++, j++) {
			Value value = sr.getCellReference(i, isRowDirect);
			addSeries(value, j);
		}
	} else { // 文字列チェック
		if (cell.getValueType() == 2) {
			// Here the count is not decremented: with a count of 2 the category range covers
			// offsets 0 to 2 and series start at offset 3, and the category cells are merged into
			// one JString value.
			nullCount = Series.strCount(sr, isRowDirect);
			nullCount = nullCount == index ? index - 1 : nullCount;// offSet

			categoryRefer = new Value[] { cutRange(sr, nullCount, isRowDirect, true) };
			categoryValue = new Value[] { new JString(Series.getMergeString(categoryRefer[0])) };
			nullCount++;
			seriesValueArea = cutRange(sr, nullCount, isRowDirect, false);
			for (int i = nullCount, j = 1; i < index; i++, j++) {
				Value value = sr.getCellReference(i, isRowDirect);
				addSeries(value, j);
			}
			
		} else {
			// The first cell is neither empty nor type 2, so no category is set and every cell
			// becomes a series numbered from 1.
			for (int i = 0, j = 1; i < index; i++, j++) {
				Value value = sr.getCellReference(i, isRowDirect);
				addSeries(value, j);
			}
		}
	}
}

private void addSeries(Value value, int index) {
	// Each such Series wraps one cell value and is given its 1-based position by setChipSeries.
	Series series = new Series(value);
	series.setChipSeries(index);
	addElement(series);
}

/**
 * Direct 返還 新しい引数を設定する
 */
public static RangeReference cutRange(SelectedRange sr, int nullCount,
		boolean isRowDirect, boolean fore) {
	// Column then row order is used for the RangeReference; fore=true ends nullCount cells after
	// the start along the line, fore=false starts there and runs to the selection's end.
	int sci = sr.getStartColumnIndex();
	int sri = sr.getStartRowIndex();
	int eci, eri;

	if (fore) {
		eci = isRowDirect ? sci + nullCount : sr.getEndColumnIndex();
		eri = isRowDirect ? sr.getEndRowIndex() : sri + nullCount;
	} else {
		sci = isRowDirect ? sci + nullCount : sci;
		sri = isRowDirect ? sri : sri + nullCount;
		eci = sr.getEndColumnIndex();
		eri = sr.getEndRowIndex();
	}
	return new RangeReference(sr.getSheet(), sci, sri, eci, eri, false);
}

/**
 * 系列値参照と項目名参照が更新された時、クローンを返す
 * 
 * @return クローン
 */
public SeriesCollection getClone() {
	// Every field and each Series is copied through getClone, so edits on the copy go to the new
	// objects these calls return, not to this instance's arrays.
	SeriesCollection sc = new SeriesCollection();// クローン 先のシリーズコレクション

	sc.isStandard = isStandard;

	if (seriesValueArea != null) {
		sc.seriesValueArea = seriesValueArea.getClone();
	}

	if (seriesTitleArea != null) {
		sc.seriesTitleArea = seriesTitleArea.getClone();
	}

	if (categoryValue != null) {
		int size = categoryValue.length;

		sc.categoryValue = new Value[size];
		for (int i = 0; i < size; i++) {
			sc.categoryValue[i] = categoryValue[i].getClone();
		}
	}

	if (categoryRefer != null) {
		int size = categoryRefer.length;

		sc.categoryRefer = new Value[size];
		for (int i = 0; i < size; i++) {
			sc.categoryRefer[i] = categoryRefer[i].getClone();
		}
	}

	for (int i = 0; i < size(); i++) {
		Series series = getSeries(i);

		sc.addElement(series.getClone());
	}

	return sc;
}

/**
 * 項目軸のセルの値を返す。
 * 
 * @return 項目軸のセルの値
 */
public Value[] getCategoryValue() {
	return categoryValue;
}

public Vector getReferences() {
	Vector referList = new Vector();
	// The result depends on the chart element selected globally: a series or data element gives
	// that series' references, anything else gives the whole collection's ranges.
	ChartElement ce = Chart.getSelectedChartElement();

	if (ce instanceof DataSeriesView || ce instanceof DataElementView) {
		// Category 追加
		if (categoryRefer != null) {
			for (int i = 0; i < categoryRefer.length; i++) {
				referList.addElement(categoryRefer[i]);
			}
		}

		int seriesIndex;

		if (ce instanceof DataSeriesView) {
			seriesIndex = ((DataSeriesView) ce).getSeriesIndex();
		} else {
			seriesIndex = ((DataElementView) ce).getSeriesIndex();
		}

		// The selected view's series index is used directly and must be valid for this list.
		Series series = (Series) elementAt(seriesIndex);

		// SeriesTitle 追加
		if (series.seriesTitle != null
				&& series.seriesTitle.getValueType() != 2) {
			referList.addElement(series.seriesTitle);

		}

		// SeriesValue 追加
		if (series.seriesRefer != null) {
			// Only the first value reference of the series is listed.
			referList.addElement(series.seriesRefer[0]);
		}

	} else {

		if (categoryRefer != null) {
			for (int i = 0; i < categoryRefer.length; i++) {
				referList.addElement(categoryRefer[i]);
			}
		}

		if (seriesTitleArea != null) {
			referList.addElement(seriesTitleArea);
		}

		if (seriesValueArea != null) {
			referList.addElement(seriesValueArea);
		}
	}

	return referList;
}

public boolean isStandard() {
	return isStandard;
}

public void deleteSeries(int seriesIndex) {
	// Later series shift down one index, so indexes held elsewhere for them change.
	remove(seriesIndex);
}
}
