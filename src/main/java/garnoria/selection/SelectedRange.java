package garnoria.selection;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.range.Range;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.CircularReferenceException;
import garnoria.Columns;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JMatrix;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.action.CellCollector;
import garnoria.parts.EmptyParts;

/**
 *it extends the range to define a garnoria Selected Range, including the methods the range can implement.
 */
public class SelectedRange
		extends BoundedRange
		implements SelectedRangeType {
	/**
	 *the type of the range.
	 */
	protected byte type = 3;
	/**
	 * which sheet the range lay in.
	 */
	private Sheet sheet;

	/**
	 * constructor, the type is left undefined.
	 */
	public SelectedRange() {
		// -1 marks an undefined type, which no switch in this class handles.
		type = -1;
	}

	/**
	 * The type is taken as given and is not checked against the bounds.
	 */
	public SelectedRange(byte type,
						 Sheet sheet, int sci, int sri, int eci, int eri) {
		super(sci, sri, eci, eri);
		this.type = type;
		this.sheet = sheet;
	}

	/**
	 *constructor, the type is derived from the bounds.
	 */
	public SelectedRange(Sheet sheet, int sci, int sri, int eci, int eri) {
		super(sci, sri, eci, eri);
		this.type = 3;
		this.sheet = sheet;
		// typeCheck only changes type from 3 to 1, 2 or 4. A single cell stays 3.
		typeCheck();
	}

	/**
	 * Whole sheet is tested first, because it also matches both the entire-row and entire-column
	 * tests.
	 */
	private void typeCheck() {
		if (startColumnIndex == 1 && startRowIndex == 1 &&
			endColumnIndex == 256 && endRowIndex == 65536) {
			type = 4;
			return;
		}
		else if (startRowIndex == 1 && endRowIndex == 65536) {
			type = 1;

		}
		else if (startColumnIndex == 1 && endColumnIndex == 256) {
			type = 2;
		}
	}

	/**
	 *constructor, the type is derived from the bounds of the range.
	 */
	public SelectedRange(Sheet sheet, Range range) {
		super(range);
		this.type = 3;
		this.sheet = sheet;
		typeCheck();
	}

	/**
	 *constructor of a single entire column or row at index, depending on type.
	 */
	public SelectedRange(byte type, Sheet sheet, int index) {
		// Bounds are set only for types 1 and 2.
		this.type = type;
		if (this.type == 1) {
			this.setRange(index, 1, index, 65536);
		}
		else if (this.type == 2) {
			this.setRange(1, index, 256, index);
		}
		this.sheet = sheet;
	}

	/**
	 *constructor with a type only, the bounds are not set.
	 */
	public SelectedRange(Sheet sheet, byte type) {
		this.type = type;
		this.sheet = sheet;
	}

	/**
	 *constructor of entire columns or rows from startIndex to endIndex, depending on type.
	 */
	public SelectedRange(byte type,Sheet sheet, int startIndex, int endIndex) {
		this.type = type;
		if (this.type == 1) {
			this.setRange(startIndex, 1, endIndex, 65536);
		}
		else if (this.type == 2) {
			this.setRange(1, startIndex, 256, endIndex);
		}
		this.sheet = sheet;
	}

	/**
	 *constructor of a range covering the whole sheet.
	 */
	public SelectedRange(Sheet sheet) {
		this.type = 4;
		this.setRange(1, 1, 256, 65536);
		this.sheet = sheet;
	}

	/**
	 *get method of which sheet the range lay in.
	 */
	public Sheet getSheet() {
		return sheet;
	}

	/**
	 *set method,set the sheet.
	 */
	public void setSheet(Sheet sheet) {
		this.sheet = sheet;
	}

	/**
	 *get a  clone range is same as this instance.
	 */
	public SelectedRange getClone() {
		// The copy keeps the stored type rather than deriving one from the bounds.
		return new SelectedRange(type, this.getSheet(),
								 this.getStartColumnIndex(), this
								 .getStartRowIndex(),
								 this.getEndColumnIndex(), this
								 .getEndRowIndex());
	}
	/**
	 *get a clone range is same as this instance, and on the sheet.
	 */
	public SelectedRange getClone(Sheet sheet) {
		return new SelectedRange(type, sheet, this.getStartColumnIndex(),this.getStartRowIndex(),
								 this.getEndColumnIndex(), this.getEndRowIndex());
	}

	/**
	 *returns 1 if this range contains sr, 0 if they only intersect,
	 *-1 if they do not intersect.
	 *@params sr another SelectedRange to compare.
	 */
	public byte getRelateType(SelectedRange sr) {
		// Containment is tested first, so a range lying fully inside returns 1 rather than 0. With
		// this = A1:C3, B2 gives 1, C3:D4 gives 0 and E5 gives -1. The overlap test goes through
		// getRectangle, so it uses the type-widened extent.
		if (sr.getStartColumnIndex() >= this.getStartColumnIndex() &&
			sr.getStartRowIndex() >= this.getStartRowIndex() &&
			sr.getEndColumnIndex() <= this.getEndColumnIndex() &&
			sr.getEndRowIndex() <= this.getEndRowIndex()) {
			return 1;
		}
		else {
			Rectangle rect = this.getRectangle().intersection(sr.
					getRectangle());
			if (rect.isEmpty()) {
				return -1;
			}
			else {
				return 0;
			}

		}
	}
	/**
	 *test if the input sr lies inside the range.
	 */
	public boolean inner(SelectedRange sr) {
		if (sr.getStartColumnIndex() >= this.getStartColumnIndex() &&
					sr.getStartRowIndex() >= this.getStartRowIndex() &&
					sr.getEndColumnIndex() <= this.getEndColumnIndex() &&
					sr.getEndRowIndex() <= this.getEndRowIndex())
					return true;
					else return false;
	}
	/**
	 *test if the cell location on the range.
	 *@params columnIndex the x position of the cell.
	 *@params rowIndex the y position of the cell.
	 */
	public boolean contains(int columnIndex, int rowIndex) {
		if (columnIndex >= this.getStartColumnIndex() &&
			columnIndex <= this.getEndColumnIndex() &&
			rowIndex >= this.getStartRowIndex() &&
			rowIndex <= this.getEndRowIndex()) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 *test if the intersect exisited between the this instance and the selectedRange parameter.
	 *@params sr the range to be compare.
	 */
	public boolean contains(SelectedRange sr) {
		Rectangle rect = this.getRectangle().intersection(sr.getRectangle());
		if (rect.isEmpty()) {
			return false;
		}
		else {
			return true;
		}
	}
	/**
	 *get the intersect range of the two instance.
	 *@params sr the range used to compare.
	 */
	public SelectedRange getIntersect(SelectedRange sr) {
		Rectangle rect = this.getRectangle().intersection(sr.getRectangle());
		if (rect.isEmpty()) return null;
		else return getSelectedRange(rect);
	}
	/**
	 *get a SelectedRange base on a input rectangle.
	 *@params rect the base rectangle.
	 */
	public SelectedRange getSelectedRange(Rectangle rect) {
		// A Rectangle holds counts, so each end is start + size - 1. For example, x=2 with width=3
		// gives columns 2..4. The type of the new range is then derived from its bounds.
		return new SelectedRange(sheet, rect.x, rect.y, rect.x + rect.width - 1,rect.y + rect.height - 1);
	}

	/**
	 *test if the given CellReference located on the Range.
	 *@params cellReference CellReference to be tested.
	 */
	public boolean contains(CellReference cellReference) {
		return this.contains(cellReference.getColumnIndex(),
							 cellReference.getRowIndex());
	}
	/**
	 *test if the a given RangeReference located on the SelectedRange,
	 *if true return 1,if false return 0,if only the start cellReference is on
	 *the range, then return 2, if only the end cellReference is on the range,
	 *then return 3.
	 */
	public byte contains(RangeReference range) {
		// Returns 1 when both ends are inside, 0 when neither is, 2 when only the start is and 3
		// when only the end is.
		boolean isStartContain = false;
		boolean isEndContain = false;
		if (this.contains(range.startCellReference)) {
			isStartContain = true;
		}
		if (this.contains(range.endCellReference)) {
			isEndContain = true;
		}
		if (isStartContain && isEndContain) {
			return 1;
		}
		else if (!isStartContain && !isEndContain) {
			return 0;
		}
		else if (isStartContain && !isEndContain) {
			return 2;
		}
		else {
			return 3;
		}
	}

	/**
	 *this function will make sure that the startColumnIndex be always less than
	 *the endColumnIndex, and the startRowIndex be always
	 *less than the endRowIndex.
	 */

	public void correctStartEnd() {
		int swap;
		// Type 1 spans all rows, so only its columns are ordered, and type 2 only orders its rows.
		// Type 0, and any type not listed, is left untouched.
		switch(type) {
			case 4:
				if (this.getStartColumnIndex() > this.getEndColumnIndex()) {
					swap = this.getStartColumnIndex();
					this.setStartColumnIndex(this.getEndColumnIndex());
					this.setEndColumnIndex(swap);
				}
				if (this.getStartRowIndex() > this.getEndRowIndex()) {
					swap = this.getStartRowIndex();
					this.setStartRowIndex(this.getEndRowIndex());
					this.setEndRowIndex(swap);
				}
			case 1:
				if (this.getStartColumnIndex() > this.getEndColumnIndex()) {
					swap = this.getStartColumnIndex();
					this.setStartColumnIndex(this.getEndColumnIndex());
					this.setEndColumnIndex(swap);
				}
				break;
			case 2:
				if (this.getStartRowIndex() > this.getEndRowIndex()) {
					swap = this.getStartRowIndex();
					this.setStartRowIndex(this.getEndRowIndex());
					this.setEndRowIndex(swap);
				}
				break;
			// Either path leaves start at the smaller column and row and end at the larger ones.
			case 3:

				int sci,eci,sri,eri;
				if(this.isReverse()){
					sci = Math.min(this.getStartColumnIndex(),this.getEndColumnIndex());	
					sri = Math.min(this.getStartRowIndex(),this.getEndRowIndex());	
					eci = Math.max(this.getStartColumnIndex(),this.getEndColumnIndex());
					eri = Math.max(this.getStartRowIndex(),this.getEndRowIndex());
					this.setStartColumnIndex(sci);
					this.setStartRowIndex(sri);
					this.setEndColumnIndex(eci);
					this.setEndRowIndex(eri);
				}else{
					if (this.getStartColumnIndex() > this.getEndColumnIndex()) {
						swap = this.getStartColumnIndex();
						this.setStartColumnIndex(this.getEndColumnIndex());
						this.setEndColumnIndex(swap);
					}
					if (this.getStartRowIndex() > this.getEndRowIndex()) {
						swap = this.getStartRowIndex();
						this.setStartRowIndex(this.getEndRowIndex());
						this.setEndRowIndex(swap);
					}
				}
		}
	}

	/**
	 * True only when neither stored corner is the top-left of the box, that is, when start and end
	 * are the top-right and bottom-left corners. Start (3,1) with end (1,4) gives true, because
	 * the top-left (1,1) is neither corner. Start (3,4) with end (1,1) gives false, because end is
	 * already the top-left.
	 */
	public boolean isReverse(){
		int sci = Math.min(this.getStartColumnIndex(),this.getEndColumnIndex());	
		int sri = Math.min(this.getStartRowIndex(),this.getEndRowIndex());	
		if(
		(sci == this.getStartColumnIndex() && sri ==this.getStartRowIndex()) ||
		(sci == this.getEndColumnIndex() && sri ==this.getEndRowIndex())
		){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 得到矩形坐标，此坐标的index使按照1开始开的，既和EXCEL中索引保持一致。
	 * @return Rectangle
	 */
	public Rectangle getRectangle() {
		int x = 0;
		int y = 0;
		int width = 0;
		int height = 0;
		SelectedRange sr = this.getClone();
		switch(sr.type) {
			case 0:
			case 3:
				x = sr.getStartColumnIndex();
				y = sr.getStartRowIndex();
				width = sr.getEndColumnIndex() - sr.getStartColumnIndex() + 1;
				height = sr.getEndRowIndex() - sr.getStartRowIndex() + 1;
				break;
			case 1:
				x = sr.getStartColumnIndex();
				y = 1;
				width = sr.getEndColumnIndex() - sr.getStartColumnIndex() + 1;
				height = 65536 - y + 1;
			break;
			case 2:
				x = 1;
				y = sr.getStartRowIndex();
				width = 256 - x + 1;
				height = sr.getEndRowIndex() - sr.getStartRowIndex() + 1;
				break;
			case 4:
				x = 1;
				y = 1;
				width = 256 - x + 1;
				height = 65536 - y + 1;
				break;
		}
		return new Rectangle(x, y, width, height);
	}

	/**
	 *return the really start column index,if the start column is bigger than the end column,
	 *return the end column index, else return the start column index.
	 *@return The rtn value <br/>
	 */
	public int getRealStartColumnIndex() {
		return this.getStartColumnIndex() <
				this.
				getEndColumnIndex()
				? this.getStartColumnIndex() :
				this.getEndColumnIndex();

	}
	/**
	 *return the really end column index,if the start column is bigger than the end column,
	 *return the start column index, else return the end column index.
	 *@return The rtn value <br/>
	 */
	public int getRealEndColumnIndex() {
		return this.getStartColumnIndex() <
				this.
				getEndColumnIndex()
				? this.getEndColumnIndex() :
				this.getStartColumnIndex();

	}
	/*
	 *return the really start row index,if the start row is bigger than the end row,
	 *return the end row index, else return the start row index.
	 *@return int
	 */
	public int getRealStartRowIndex() {
		return this.getStartRowIndex() < this.getEndRowIndex() ?
				this.getStartRowIndex() : this.getEndRowIndex();
	}

	/**
	 *return the really end row index,if the start row is bigger than the end row,
	 *return the start row index, else return the end row index.
	 *@return The rtn value <br/>
	 */
	public int getRealEndRowIndex() {
		return this.getStartRowIndex() < this.getEndRowIndex() ?
				this.getEndRowIndex() : this.getStartRowIndex();
	}
	/**
	 *return the start Index which columnIndex or rowIndex is depend on input
	 *parameter isColumn.
	 */
	public int getStartIndex(boolean isColumn){
		if(isColumn)return this.getStartColumnIndex();
		else return getStartRowIndex();
	}
	/**
	 *return the end Index which columnIndex or rowIndex is depend on input
	 *parameter isColumn.
	 */
	public int getEndIndex(boolean isColumn){
		if(isColumn)return this.getEndColumnIndex();
		else return getEndRowIndex();
	}

	/**
	 *this method test whether the input SelectedRange sr located on the horizion range
	 *of this SelectedRange,if true return true else return false.
	 *sr              :               ==========
	 *this            :         ======================
	 */
	public boolean containsWidth(SelectedRange sr) {
		if (this.getStartColumnIndex() <= sr.getStartColumnIndex() &&
			this.getEndColumnIndex() >= sr.getEndColumnIndex()) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 *this method test whether the input SelectedRange sr located on the vertical range
	 *of this SelectedRange,if true return true else return false.
	 *sr              :            ||
	 *                             ||
	 *this            :         ======================
	 */
	public boolean containsHeight(SelectedRange sr) {
		if (this.getStartRowIndex() <= sr.getStartRowIndex() &&
			this.getEndRowIndex() >= sr.getEndRowIndex()) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 得到两个SelectedRange的水平相交范围（sr1）。
	 * @param sr SelectedRange
	 * @return int  1
	 *sr "1" = |    ========  |
	 *this       ======================
	 */
	public int getInterWidth(SelectedRange sr) {
		// Gives the overlap only when the spans overlap. This 1..5 with sr 3..8 gives si=3, ei=5,
		// so 3. Disjoint spans 1..2 and 5..6 give |2-5|+1=4, so callers must ensure an overlap
		// first.
		int si = Math.max(this.getStartColumnIndex(), sr.getStartColumnIndex());
		int ei = Math.min(this.getEndColumnIndex(), sr.getEndColumnIndex());
		return (Math.abs(ei - si) + 1);
	}

	/**
	 * 得到两个SelectedRange的垂直相交范围（sr1）。
	 *sr "1" = _
	 *         |
	 *         |
	 *     =======
	 *     =======
	 *this =======
	 *         |
	 *         _
	 */
	public int getInterHeight(SelectedRange sr) {
		int si = Math.max(this.getStartRowIndex(), sr.getStartRowIndex());
		int ei = Math.min(this.getEndRowIndex(), sr.getEndRowIndex());
		return (Math.abs(ei - si) + 1);
	}

	/**
	 *return the equivalently rangeReference of the input rectangle.
	 */
	public static RangeReference getRangeReference(Sheet sheet,
			Rectangle rect) {
		int sci = rect.x;
		int sri = rect.y;
		int eci = rect.x + rect.width - 1;
		int eri = rect.y + rect.height - 1;
		new CellPosition(sheet, sci, sri);
		RangeReference range = new RangeReference(new CellReference(new
				Point(sci, sri), sheet, false, sci, false, sri),
				new CellReference(new Point(eci, eri), sheet, false,
								  eci, false, eri));
		range.startCellReference.isSheetTag = true;
		return range;
	}

	/**
	 *get the array row by input a arrayRow, the arrayRow will save all Values except
	 *the empty values.
	 */
	public void getValues(ArrayRow arrayRow) {
		// The scan takes whichever source is smaller: every stored cell of the sheet, or every
		// position of the area. In the stored-cell branch the values come in the map's iteration
		// order. In the area branch they come row by row. Null values and value type 5 are left
		// out in both branches.
		int cellSize = this.getSheet().getCellsSize();
		if (cellSize < getAreaSize()) {
			Cell cell;
			Iterator iter = getSheet().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				cell = (Cell) e.getValue();
				if (this.contains(cell.getColumnIndex(),
								  cell.getRowIndex()) && cell.value != null &&
					cell.value.getValueType() != 5) {
					arrayRow.addValue(cell.value);
				}
			}
			return;
		}

		// The scan is clamped to the sheet's maxIndex, so an entire-column range does not walk all
		// 65536 rows.
		int eri = Math.min(this.getEndRowIndex(), this.getSheet().rows.maxIndex);
		int eci = Math.min(this.getEndColumnIndex(), this.getSheet().columns.maxIndex);
		Cell cell;
		for (int m = this.getStartRowIndex(); m <= eri; m++) {
			for (int n = this.getStartColumnIndex(); n <= eci; n++) {
				cell = this.getSheet().getCell(n, m);
				if (cell != null && cell.value != null && cell.value.getValueType() != 5) {
					arrayRow.addValue(cell.value);
				}
			}
		}
	}

	/**
	 *this method will test whether is just contain one cell.
	 */
	public boolean isOneCell() {
		// A range is one cell if its corners coincide or if it matches exactly the single merged
		// region it touches. This needs a non-null sheet, because the merge list is fetched first.
		Vector list =  sheet.getCellMergeInfo().getMergeList(this);
		if((this).getStartColumnIndex()==this.getEndColumnIndex() && (this).getStartRowIndex() ==this.getEndRowIndex() ){
			return true;
		}else if(list==null || list.size()<1){
			return false;
		}else if(list.size()>1){
			return false;
		}else{
			Range range = (Range) list.elementAt(0);
			if(range.getStartColumnIndex()==this.getStartColumnIndex() && range.getStartRowIndex() ==this.getStartRowIndex() &&
			   range.getEndColumnIndex() ==this.getEndColumnIndex() && range.getEndRowIndex() ==this.getEndRowIndex() ){
					return true;
			}else{
				return false;
			}
		}
	}


	/**
	 *test if the two SelectedRange is same for its sheet,start position,end postion.
	 */
	public boolean isSame(SelectedRange sr) {
		// Sheets are compared by name and corners as stored, so a reversed copy of the same area
		// is not the same. isSameReal normalises the corners first.
		if (this.getSheet().getName().equals(sr.getSheet().getName()) &&
			this.getStartColumnIndex() == sr.getStartColumnIndex() &&
			this.getStartRowIndex() == sr.getStartRowIndex() &&
			this.getEndColumnIndex() == sr.getEndColumnIndex() &&
			this.getEndRowIndex() == sr.getEndRowIndex()) {
			return true;
		}
		else {
			return false;
		}
	}
	/**
	 *test if the two SelectedRange is same for its sheet,real start position,real end postion.
	 */
	public boolean isSameReal(SelectedRange sr) {
		if (this.getSheet().getName().equals(sr.getSheet().getName()) &&
			this.getRealStartColumnIndex() == sr.getRealStartColumnIndex() &&
			this.getRealStartRowIndex() == sr.getRealStartRowIndex() &&
			this.getRealEndColumnIndex() == sr.getRealEndColumnIndex() &&
			this.getRealEndRowIndex() == sr.getRealEndRowIndex()) {
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 *test if the two same position on a same row.
	 *@params sr the compared SelctedRange.
	 *@params isStart test the start position or not, if isStart true, it will only test start
	 *if isStart false, it will only test end
	 *
	 */

	public boolean isSameRow(SelectedRange sr, boolean isStart) {
		if (isStart) {
			if (this.getStartRowIndex() == sr.getStartRowIndex()) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			if (this.getEndRowIndex() == sr.getEndRowIndex()) {
				return true;
			}
			else {
				return false;
			}

		}
	}
	/**
	 *test the two same position on a same column.
	 *@params sr the compared SelctedRange.
	 *@params isStart test the start position or not, if isStart true, it will only test start
	 *if isStart false, it will only test end
	 *
	 */

	public boolean isSameColumn(SelectedRange sr, boolean isStart) {
		if (isStart) {
			if (this.getStartColumnIndex() == sr.getStartColumnIndex())
				return true;
			else
				return false;
		}
		else {
			if (this.getEndColumnIndex() == sr.getEndColumnIndex())
				return true;
			else
				return false;

		}

	}
	/**
	 *test whether this SelectedRange is not larger than sr in both directions.
	 */
	public boolean isFullSize(SelectedRange sr) {
		// True when this range fits within the size of sr in both directions.
		if (this.getWidth() <= sr.getWidth() &&
			this.getHeight() <= sr.getHeight())
			return true;
		else
			return false;
	}
	/**
	 *test whether SelectedRange sr and this have same size.
	 */
	public boolean isSameSize(SelectedRange sr) {
		if (this.getWidth() == sr.getWidth() &&
			this.getHeight() == sr.getHeight())
			return true;
		else
			return false;
	}


	/**
	 *test if two SelectedRange intersect.
	 */
	public boolean isIntersect(SelectedRange sr) {
		Rectangle rect = this.getRectangle().intersection(sr.getRectangle());
		if (rect.isEmpty())
			return false;
		else
			return true;
	}

	/**
	 *test if the startIndex of the instance is bigger than the key's,
	 *if isRow true, it will test on the row direction, if isRow false,
	 *verse vice.
	 */
	public boolean greaterThan(SelectedRange key, boolean isRow) {
		if (isRow) {
			if (this.getStartRowIndex() > key.getStartRowIndex())
				return true;
			else
				return false;
		}
		else {
			if (this.getStartColumnIndex() > key.getStartColumnIndex())
				return true;
			else
				return false;
		}

	}

	/**
	 *test if the startIndex of the instance is less than the key's,
	 *if isRow true, it will test on the row direction, if isRow false,
	 *verse vice.
	 */
	public boolean lessThan(SelectedRange key, boolean isRow) {
		if (isRow) {
			if (this.getStartRowIndex() < key.getStartRowIndex())
				return true;
			else
				return false;
		}
		else {
			if (this.getStartColumnIndex() < key.getStartColumnIndex()) {
				return true;
			}
			else
				return false;
		}
	}


	/**
	 *test if this instance range is validate, if not then return false,if return true.
	 */
	public boolean isValid() {
		// All four indices must be within 1..256 for columns and 1..65536 for rows, inclusive.
		if (this.getStartColumnIndex() > 0 &&
			this.getStartColumnIndex() <= 256 &&
			this.getEndColumnIndex() > 0 && this.getEndColumnIndex() <=
			256
			&&
			this.getStartRowIndex() > 0 && this.getStartRowIndex() <=
			65536 &&
			this.getEndRowIndex() > 0 && this.getEndRowIndex() <= 65536)
			return true;
		else
			return false;

	}
	/**
	 *keep the start position and resize the range.
	 */
	public void setSize(int width, int height) {
		// The end is start plus the argument, so the range covers one more than given. Start
		// column 2 with width 3 gives columns 2..5.
		this.setEndColumnIndex(this.getStartColumnIndex() + width);
		this.setEndRowIndex(this.getStartRowIndex() + height);
	}

	/**
	 *a convenience function,used to set a new range by input parameter.
	 */
	public void setRange(byte type, int sci, int sri, int eci, int eri) {
		this.type = type;
		this.setRange(sci, sri, eci, eri);
	}

	/**
	 *convenience method,example: this returns A1 (single cell), A1:B5 (area),
	 *A:B (entire columns), 1:5 (entire rows).
	 */
	public String toString() {

		String result = "";
		// Types 0, 3 and 4, and any other type, fall to the default and are printed from the
		// bounds.
		switch (type) {
			case 1:
				result =
						Columns.getColumnString(this.getStartColumnIndex()) + ":" +
						Columns.getColumnString(this.getEndColumnIndex());
				break;
			case 2:
				result = String.valueOf(getStartRowIndex()) + ":" + String.valueOf(getEndRowIndex());
				break;
			default:
				if (isOneCell())
					result = Columns.getColumnString(this.getStartColumnIndex()) +
							String.valueOf(this.getStartRowIndex());
				else
					result = Columns.getColumnString(this.getStartColumnIndex()) +
							String.valueOf(this.getStartRowIndex()) + ":" +
							Columns.getColumnString(this.getEndColumnIndex()) +
							String.valueOf(this.getEndRowIndex());
		}
		return result;
	}


	/**
	 *get a absolute position string.
	 *@return the string of cellreference.
	 */
	public String toABSString() {
		StringBuffer result = new StringBuffer("");
		// The sheet name is prefixed only when the range is not on the current sheet.
		if (getSheet() != null && !getSheet().equals(GarnoRia.getCurrentSheet())) {
			result.append(getSheet().getName());
			result.append('!');
		}
		// getType overwrites the type field as a side effect.
		byte type = getType();
		switch (type) {
			case CELLREFERENCE:
				result.append('$');
				result.append(Columns.getColumnString(getStartColumnIndex()));
				result.append('$');
				result.append(String.valueOf(getStartRowIndex()));
				break;
			case COLUMN:
				result.append('$');
				result.append(Columns.getColumnString(getStartColumnIndex()));
				result.append(':');
				result.append('$');
				result.append(Columns.getColumnString(getEndColumnIndex()));
				break;
			case ROW:

				result.append('$');
				result.append(String.valueOf(getStartRowIndex()));
				result.append(':');
				result.append('$');
				result.append(String.valueOf(getEndRowIndex()));
				break;
			case RANGEREFERENCE:
				if (isOneCell()) {
					result.append('$');
					result.append(Columns.getColumnString(getStartColumnIndex()));
					result.append('$');
					result.append(String.valueOf(getStartRowIndex()));
				}
				else {
					result.append('$');
					result.append(Columns.getColumnString(getStartColumnIndex()));
					result.append('$');
					result.append(String.valueOf(getStartRowIndex()));
					result.append(':');
					result.append('$');
					result.append(Columns.getColumnString(getEndColumnIndex()));
					result.append('$');
					result.append(String.valueOf(getEndRowIndex()));
				}
				break;
			case ALL:
				result.append("$1:$");
				result.append(65536);
		}

		return result.toString();

	}
	/**
	 *return a rangeReference from the SelectedRange.
	 */
	public RangeReference getRangeReference(boolean bool) {
		RangeReference range = new RangeReference(this.getSheet(),this.getStartColumnIndex(), this.getStartRowIndex(), this.getEndColumnIndex(), this.getEndRowIndex(),bool);
		range.startCellReference.isSheetTag = true;
		return range;
	}
	/**
	 *get the cellreference of the first cell, same as getCellReference(0, true).
	 */
	public CellReference getCellReference() {
		return this.getCellReference(0, true);
	}
	/**
	 *get the cellReference to the SelectedRange base on the input index,if isRow == true,
	 *the index runs along the rows, if isRow == false, it runs along the columns.
	 *for example, a range from A1-B2,
	 *isRow true: index 0, 1, 2, 3 return A1, B1, A2, B2
	 *isRow false: index 0, 1, 2, 3 return A1, A2, B1, B2
	 *
	 *@params index position of the cell in the range.
	 *@params isRow position way (align with row or column).
	 */
	public CellReference getCellReference(int index, boolean isRow) {
		Point point = this.getPosition(index, isRow);
		CellReference cellReference = new CellReference(point, this.getSheet(), false,point.x, false, point.y);
		cellReference.isSheetTag = true;
		return cellReference;
	}

	/**
	 *get the cell on this SelectedRange depend on the parameter index.
	 *@params index depend on isRow.
	 *@params isRow align with row or column.
	 */
	public Cell getCell(int index, boolean isRow) {
		Point point = this.getPosition(index, isRow);
		return this.getSheet().getCell(point.x, point.y);
	}

	/**
	 * Maps a flat index to a cell, row by row or column by column. In A1:B2 (width 2), index 3
	 * along rows gives column 1+3%2=2 and row 1+3/2=2, which is B2. The index is not bounded, so
	 * an index at or past getAreaSize lands outside the range.
	 */
	private Point getPosition(int index, boolean isRow) {
		int ci, ri;
		if (isRow) {
			ci = this.getStartColumnIndex() + index % this.getWidth();
			ri = this.getStartRowIndex() + index / this.getWidth();
		}
		else {
			ci = this.getStartColumnIndex() + index / this.getHeight();
			ri = this.getStartRowIndex() + index % this.getHeight();
		}
		return new Point(ci, ri);
	}
	/**
	 *return a arrayRow include all value of cells except empty values.
	 */
	public ArrayRow getArrayRow() {
		ArrayRow arrayRow = new ArrayRow();
		boolean isCellSearch = false;
		int cellSize = this.getSheet().getCellsSize();
		// Same choice of scan as getValues, and null values are left out as there.
		if (cellSize < getAreaSize()) isCellSearch = true;
		if (isCellSearch) {
			Cell cell;
			Iterator iter = getSheet().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				cell = (Cell) e.getValue();
				if (this.contains(cell.getColumnIndex(), cell.getRowIndex()) &&
					cell.value != null && cell.value.getValueType() != 5) {
					arrayRow.addValue(cell.value);
				}
			}

			return arrayRow;
		}

		int eri = Math.min(this.getEndRowIndex(), this.getSheet().rows.maxIndex);
		int eci = Math.min(this.getEndColumnIndex(), this.getSheet().columns.maxIndex);
		Cell cell;
		for (int r = this.getStartRowIndex(); r <= eri; r++) {
			for (int c = this.getStartColumnIndex(); c <= eci; c++) {
				cell = this.getSheet().getCell(c, r);
				if (cell != null && cell.value != null && cell.value.getValueType() != 5) {
					arrayRow.addValue(cell.value);
				}
			}
		}
		return arrayRow;
	}

	/**
	 * decrease the end column index by one.
	 */
	public void decreaseEndColumnIndex() {
		if (this.getEndColumnIndex() > 1) {
			this.setEndColumnIndex(this.getEndColumnIndex() - 1);
		}
	}

	/**
	 * increase the end column index by one.
	 */
	public void increaseEndColumnIndex() {
		if (this.getEndColumnIndex() < 256) {
			this.setEndColumnIndex(this.getEndColumnIndex() + 1);
		}
	}

	/**
	 * decrease the end row index by one.
	 */
	public void decreaseEndRowIndex() {
		if (this.getEndRowIndex() > 1) {
			this.setEndRowIndex(this.getEndRowIndex() - 1);
		}
	}

	/**
	 * increase the end row index by one.
	 */
	public void increaseEndRowIndex() {
		if (this.getEndRowIndex() < 65536) {
			this.setEndRowIndex(this.getEndRowIndex() + 1);
		}
	}

	/**
	 * decrease the start column index by one.
	 */
	public void decreaseStartColumnIndex() {
		if (this.getStartColumnIndex() > 1) {
			this.setStartColumnIndex(this.getStartColumnIndex() - 1);
		}
	}

	/**
	 * increase the start column index by one.
	 */
	public void increaseStartColumnIndex() {
		if (this.getStartColumnIndex() < 256) {
			this.setStartColumnIndex(this.getStartColumnIndex() + 1);
		}
	}

	/**
	 * decrease the start row index by one.
	 */
	public void decreaseStartRowIndex() {
		if (this.getStartRowIndex() > 1) {
			this.setStartRowIndex(this.getStartRowIndex() - 1);
		}
	}

	/**
	 * increase the start row index by one.
	 */
	public void increaseStartRowIndex() {
		if (this.getStartRowIndex() < 65536) {
			this.setStartRowIndex(this.getStartRowIndex() + 1);
		}
	}

	/**
	 *test whether the two range have same positon and dimension.
	 */
	public boolean equalsRange(SelectedRange sr) {
		if (this.getStartColumnIndex() == sr.getStartColumnIndex() && this.getStartRowIndex() == sr.getStartRowIndex()
			&&
			this.getEndColumnIndex() == sr.getEndColumnIndex() && this.getEndRowIndex() == sr.getEndRowIndex())
			return true;
		return false;
	}

	/**
	 * copies the array formula of sourceCell into the other cells of the range,
	 * then keeps only the part of the array value that belongs to sourceCell.
	 * @param sourceCell the value to set the range
	 */
	public void setArrayFormula(Cell sourceCell) throws
			CircularReferenceException, Exception {

		// Every cell of the range except the source receives a copy of the source cell.
		for (int i = this.getStartRowIndex(); i <= this.getEndRowIndex(); i++) {
			for (int j = this.getStartColumnIndex(); j <= this.getEndColumnIndex(); j++) {
				if (!sourceCell.getCellPosition().equals(j, i)) {
					CellCollector.copyCell(sourceCell, j, i);
				}

			}
		}
		// The offset from the top-left cell picks the source's own element of the array result.
		// For B2:C3 with the source at C3, ci=1 and ri=1, so the source keeps element (1,1).
		Cell baseCell = this.getCell(0, true);
		int ci = sourceCell.getColumnIndex() - baseCell.getColumnIndex();
		int ri = sourceCell.getRowIndex() - baseCell.getRowIndex();
		if (sourceCell.value.getValueType() == 8) {
			sourceCell.value = ( (Array) sourceCell.value).getValue(ci, ri);
		}
	}


	/**
	 * Every other cell of the range must already exist on the sheet, since the result of getCell
	 * is dereferenced. Those cells receive the same expression object rather than a copy. The
	 * source always keeps element (0,0) of an array value, whatever its position.
	 */
	public void setArrayFormulaAfterLoad(Cell sourceCell) {
		for (int i = this.getStartRowIndex(); i <= this.getEndRowIndex(); i++) {
			for (int j = this.getStartColumnIndex(); j <= this.getEndColumnIndex(); j++) {
				if (!sourceCell.getCellPosition().equals(j, i)) {
					Cell tempCell = this.getSheet().getCell(j, i);
					tempCell.expression = sourceCell.expression;
				}

			}
		}
		if (sourceCell.value.getValueType() == 8) {
			sourceCell.value = ( (Array) sourceCell.value).getValue(0, 0);
		}
	}

	/**
	 * 获取这个SelectedRange中不包含Value的所有空的单元列表
	 * @return EmptyParts
	 */
	public EmptyParts getEmptyCellFormatList() {
		EmptyParts rtnEP = new EmptyParts();
		Vector sourceCellList = null;
		rtnEP.addEmptyPart(this);
		sourceCellList = this.getSheet().getCellList(this, false,
				new Vector(), (byte) 2);
		for (int i = 0; i < sourceCellList.size(); i++) {
			Cell cell = (Cell) sourceCellList.elementAt(i);
			if (cell.getValueType() != 5) {
				// The key is column-major over a full column of 65536 rows: (column-1)*65536 +
				// (row-1). For example, B3 gives 1*65536 + 2 = 65538.
				int key = ( (cell.getColumnIndex() - 1) *
						   65536) + (
						cell.getRowIndex() - 1);
				rtnEP.removePart(key);
			}
		}
		sourceCellList = null;
		return rtnEP;
	}


	/**
	 *extend the range to the entire rows it covers.
	 */
	public void setEntireRow() {
		// Type 2 means entire rows, so the columns are set to span 1..256.
		this.type = 2;
		this.setStartColumnIndex(1);
		this.setEndColumnIndex(256);
	}
	/**
	 *extend the range to the entire columns it covers.
	 */
	public void setEntireColumn() {
		this.type = 1;
		this.setStartRowIndex(1);
		this.setEndRowIndex(65536);
	}




	/**
	 * transpose the range based on the JMatrix Parameter,
	 * so that the rows become columns and the columns become rows.
	 */
	public void transpose(JMatrix jMatrix) {
		// The start and end corners are mirrored across the axis point, then offset by distance
		// plus the ac size. With the axis at (1,1), a start at (2,3) becomes (1+2, 1+1) = (3,2)
		// before the offset. The fields are written directly, without the setters.
		int tsci, tsri, teci, teri;
		int osci = getStartColumnIndex();
		int osri = getStartRowIndex();
		tsci = jMatrix.axisX + (osri - jMatrix.axisY);
		tsri = jMatrix.axisY + (osci - jMatrix.axisX);
		int neci = getEndColumnIndex() - jMatrix.axisX;
		int neri = getEndRowIndex() - jMatrix.axisY;
		teci = jMatrix.axisX + neri;
		teri = jMatrix.axisY + neci;
		int distanceX = jMatrix.distanceX + jMatrix.acWidth;
		int distanceY = jMatrix.distanceY + jMatrix.acHeight;
		this.startColumnIndex = tsci + distanceX;
		this.startRowIndex = tsri + distanceY;
		this.endColumnIndex = teci + distanceX;
		this.endRowIndex = teri + distanceY;
	}


	/**
	 *shift this SelectedRange after cells, columns or rows given by tsr were inserted,
	 *according to the value of insertType.
	 */
	public void shiftByInsert(byte insertType, SelectedRange tsr) {

		byte relateType = getRelateType(tsr);
		if (this.getStartColumnIndex() == tsr.getStartColumnIndex()) {
			if (insertType == 3 ||
				insertType == 0) {
				if (relateType >= 0) {
					int distance = this.getWidth();
					this.setStartColumnIndex(this.getStartColumnIndex() +
							distance);
					this.setEndColumnIndex(this.getEndColumnIndex() +
										   distance);
				}
			}
			else if (this.getStartRowIndex() >= tsr.getStartRowIndex()) {
				int distance = this.getHeight();
				this.setStartRowIndex(this.getStartRowIndex() + distance);
				this.setEndRowIndex(this.getEndRowIndex() +
									distance);
			}
		}
		else if (this.getStartRowIndex() == tsr.getStartRowIndex()) {
			if (insertType == 2 ||
				insertType == 1) {
				if (relateType >= 0) {
					int distance = this.getHeight();
					this.setStartRowIndex(this.getStartRowIndex() + distance);
					this.setEndRowIndex(this.getEndRowIndex() +
										distance);
				}
			}
			else if (this.getStartColumnIndex() >= tsr.getStartColumnIndex()) {
				int distance = this.getWidth();
				this.setStartColumnIndex(this.getStartColumnIndex() +
										 distance);
				this.setEndColumnIndex(this.getEndColumnIndex() +
									   distance);

			}

		}

	}

	/**
	 *test whether shifting this range for the given insertType would go out of the bounds of its sheet.
	 */
	public boolean isOutOfBounds(byte insertType,SelectedRange tSR) {
		// Insert types 0 and 3 test a shift right by this range's own width, and types 1 and 2 a
		// shift down by its own height. For example, columns 250..255 give 6+255=261, which is
		// over 256, so the result is true.
		int distance;
		switch (insertType) {
			case 0:
			case 3:
				distance = this.getWidth() + this.getEndColumnIndex();
				if (distance > 256) {
					return true;
				}
				break;
			case 1:
			case 2:
				distance = this.getHeight() + this.getEndRowIndex();
				if (distance > 65536) {
					return true;
				}
		}
		return false;

	}

	/**
	 *this method will computed the new SelectedRange base on the parameter deleteType, cSR.
	 */
	public void shiftByDelete(byte deleteType, SelectedRange cSR) {
		// Type 0 moves the range left by the width of cSR, and type 1 moves it up by the height of
		// cSR. Nothing is clamped, so indices can drop below 1. Other types leave the range
		// unchanged.
		switch (deleteType) {
			case 0:
				int distance = cSR.getWidth();
				this.setStartColumnIndex(this.getStartColumnIndex() - distance);
				this.setEndColumnIndex(this.getEndColumnIndex() - distance);
				break;
			case 1:
				distance = cSR.getHeight();
				this.setStartRowIndex(this.getStartRowIndex() - distance);
				this.setEndRowIndex(this.getEndRowIndex() - distance);
				break;
		}

	}

	/**
	 * move the range by the given column difference and row difference,
	 * keeping it inside the sheet.
	 *
	 * @param ci int
	 * @param ri int
	 */
	public void move(int ci, int ri) {
		// The size is kept while the start is clamped into the sheet. For columns 250..255 (wi=5)
		// moved by +10, sci=260 is clamped to 256-5=251, giving 251..256.
		int sci = this.getStartColumnIndex() + ci;
		int sri = this.getStartRowIndex() + ri;
		int wi = this.getEndColumnIndex() - this.getStartColumnIndex();
		int hi = this.getEndRowIndex() - this.getStartRowIndex();
		if (sci < 1) sci = 1;
		if (sri < 1) sri = 1;
		if (sci + wi > 256)
			sci = 256 - wi;
		if (sri + hi > 65536)
			sri = 65536 - hi;
		this.setStartColumnIndex(sci);
		this.setStartRowIndex(sri);
		this.setEndColumnIndex(sci + wi);
		this.setEndRowIndex(sri + hi);
	}

	/**
	 * 得到类似A1:C6类型的地址
	 * @return String
	 */
	public String getRelativeAddress(boolean isRelative) {
		String result = "", sheetName = "";
		if (isRelative) {
			// The relative form omits the sheet name on the workbook's current sheet, while the
			// absolute form always adds it. This method uses the stored type field, so a type not
			// listed yields the sheet part only.
			if (!this.getSheet().
				equals(this.getSheet().workbook.currentSheet)) {
				sheetName = this.getSheet().getName() + "!";
			}

		}
		else {
			sheetName = this.getSheet().getName() + "!";
		}

		switch (type) {
			case 0:
				result = Columns.getColumnString(this.getStartColumnIndex()) +
						String.valueOf(this.getStartRowIndex());
				break;
			case 1:
				result =
						Columns.getColumnString(this.getStartColumnIndex()) + ":" +
						Columns.getColumnString(this.getEndColumnIndex());
				break;
			case 2:
				result = String.valueOf(getStartRowIndex()) + ":" + String.valueOf(getEndRowIndex());
				break;
			case 3:
				if (isOneCell())
					result = Columns.getColumnString(this.getStartColumnIndex()) +
							String.valueOf(this.getStartRowIndex());
				else
					result = Columns.getColumnString(this.getStartColumnIndex()) +
							String.valueOf(this.getStartRowIndex()) + ":" +
							Columns.getColumnString(this.getEndColumnIndex()) +
							String.valueOf(this.getEndRowIndex());
				break;
			case 4:
				result = "1:65536";
				break;
		}
		return sheetName + result;
	}

	/**
	 *test this type of this SelectedRange via its start position and end position,
	 *not via its type member.
	 */
	public byte getRealType() {
		// The order matters, since a whole-sheet range also matches both entire-row and
		// entire-column tests. The type field is not changed.
		byte type = 0;
		if (this.getStartColumnIndex() == 1 && this.getEndColumnIndex() == 256
			&& this.getStartRowIndex() == 1 && this.getEndRowIndex() == 65536) {
			type = 4;
		}
		else if (this.getStartColumnIndex() == 1 && this.getEndColumnIndex() == 256) {
			type = 2;
		}
		else if (this.getStartRowIndex() == 1 && this.getEndRowIndex() == 65536) {
			type = 1;
		}
		else if (this.getStartColumnIndex() == this.getEndColumnIndex() && this.getStartRowIndex() == this.getEndRowIndex()) {
			type = 0;
		}
		else {
			type = 3;
		}
		return type;
	}

	/**
	 *test the range if contain the indicated row index.
	 */
	public boolean containsRowIndex(int ri) {
		if (this.getRealStartRowIndex() <= ri &&
					ri <= this.getRealEndRowIndex())
					return true;
		else return false;
	}

	/**
	 *test the range if contain the indicated column index.
	 */
	public boolean containsColumnIndex(int ci) {
		if (this.getRealStartColumnIndex() <= ci &&
			ci <= this.getRealEndColumnIndex())
			return true;
		else return false;
	}

	/**
	 *get the range type, derived from the width and height.
	 */
	public byte getType() {
		// Derived from the size only, and written back into the type field. Whole sheet is checked
		// before single cell and entire columns.
		if( this.getHeight()== 65536  &&
		   this.getWidth() == 256){
			type = ALL;
		}else if( this.getHeight()== 1  &&
				 this.getWidth() == 1){
			type = CELLREFERENCE;

		}else if( this.getHeight()== 65536){
			type = COLUMN;
		}else if( this.getWidth() == 256){
			type = ROW;
		}else{
			type = RANGEREFERENCE;
		}
		return type;
	}
	/**
	 *set the type of this range
	 */
	public void setType(byte type){
		this.type = type;
	}

	/**
	 *test whether any cell in the SelectedRange sr has the value type 0 or 7,
	 *if so return true, else return false.
	 */
	public boolean isValue(SelectedRange sr) {
		// Scans the cells of sr on this range's sheet, clamped to the used extent. There is no
		// early exit.
		boolean isValue = false;
		Cell cell;
		int eri = Math.min(sr.getEndRowIndex(),this.getSheet().rows.maxIndex);
		int eci = Math.min(sr.getEndColumnIndex(),this.getSheet().columns.maxIndex);
		for(int r=sr.getStartRowIndex();r<=eri;r++){
			for(int c=sr.getStartColumnIndex();c<=eci;c++){
					cell = this.getSheet().getCell(c,r);
					if(cell != null && (cell.getValueType() == 0 || cell.getValueType() == 7)){
						isValue = true;
					}
			}

		}
		return isValue;
	}

	/**
	 *return the area size, the width multiplied by the height.
	 */
	public int getAreaSize() {
		return this.getWidth() * this.getHeight();
	}

	/**
	 *assume this range as a list ,it will tune the range, so if the range start with a row or a column that
	 *is entire blanked. then tune it .
	 */
	public void listRangeTune() {
		// Only plain areas of more than one cell are tuned. At most one blank line is trimmed from
		// each end. A single row loses blank end columns, a single column loses blank end rows,
		// and a block loses both. Columns are trimmed first, so the row checks use the narrowed
		// columns. The width and height checks stop a range that has shrunk to one line from being
		// trimmed again.
		if (type != 3)
			return;
		if (isOneCell())
			return;
		int sci = this.getStartColumnIndex();
		int eci = this.getEndColumnIndex();
		int sri = this.getStartRowIndex();
		int eri = this.getEndRowIndex();
		if (this.getWidth() != 1 && this.getHeight() == 1) {
			if (isBlankLine(sri, eri, sci, false)) {
				sci = sci + 1;
				this.setStartColumnIndex(sci);
			}
			if (this.getWidth()!=1){
				if (isBlankLine(sri, eri, eci, false)) {
					eci = eci - 1;
					this.setEndColumnIndex(eci);
				}
			}
		}else if(this.getWidth() == 1 && this.getHeight() != 1){
			if (isBlankLine(sci, eci, sri, true)) {
				sri = sri + 1;
				this.setStartRowIndex(sri);
			}
			if (this.getHeight()!=1){
				if (isBlankLine(sci, eci, eri, true)) {
					eri = eri - 1;
					this.setEndRowIndex(eri);

				}
			}
		}else{
			if (isBlankLine(sri, eri, sci, false)) {
				sci = sci + 1;
				this.setStartColumnIndex(sci);
			}
			if (this.getWidth()!=1){
				if (isBlankLine(sri, eri, eci, false)) {
					eci = eci - 1;
					this.setEndColumnIndex(eci);
				}
			}
			if (isBlankLine(sci, eci, sri, true)) {
				sri = sri + 1;
				this.setStartRowIndex(sri);
			}
			if (this.getHeight()!=1){
				if (isBlankLine(sci, eci, eri, true)) {
					eri = eri - 1;
					this.setEndRowIndex(eri);

				}
			}
		}
	}
	/**
	 * When isColumn is true, the column varies along the row base; otherwise the row varies down
	 * the column base. A missing cell or value type 5 counts as blank.
	 */
	private boolean isBlankLine(int start, int end, int base, boolean isColumn) {
		Cell cell;
		for (int i = start; i <= end; i++) {
			if (isColumn) {
				cell = this.getSheet().getCell(i, base);
			}
			else {
				cell = this.getSheet().getCell(base, i);
			}
			if (cell != null &&cell.getValueType() != 5) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Checks the ring of cells one step outside the range. At a sheet edge the ring is clamped, so
	 * it falls on the range's own edge cells instead.
	 */
	public boolean isBlankBox(){
		int sci = this.getStartColumnIndex() - 1;
		int eci = this.getEndColumnIndex() + 1;
		int sri = this.getStartRowIndex() - 1;
		int eri = this.getEndRowIndex() + 1;
		if (sci < 1) sci = 1;
		if (eci > 256) eci = 256;
		if (sri < 1) sri = 1;
		if (eri > 65536) eri = 65536;
		if(!isBlankLine(sci,eci,sri,true)) return false;
		if(!isBlankLine(sci,eci,eri,true)) return false;
		if(!isBlankLine(sri,eri,sci,false)) return false;
		if(!isBlankLine(sri,eri,eci,false)) return false;
		return true;
	}
	/**
	 * 返回水平的宽度值
	 * @return int
	 */
	public int getWidth() {
		return Math.abs(this.endColumnIndex - this.startColumnIndex) + 1;
	}

	/**
	 * return 垂直的数据值
	 * @return int
	 */
	public int getHeight() {
		return Math.abs(this.endRowIndex - this.startRowIndex) + 1;
	}

	/**
	 *convert a SelectedRange to Range object.
	 */
	public Range getRange() {
		return new Range(this.getStartColumnIndex(), this.getStartRowIndex(),
						 this.getEndColumnIndex(), this.getEndRowIndex());
	}


	/**
	 *check if the selectedrange contains a complete arrayformula on its cell.
	 */
	public boolean isFullContainArrayFormula() {
		// Returns true on the first array formula whose whole range lies inside this one.
		Range srRange = getRange();
		Range tmpRange = null, expRange = null;
		Cell cell;
		int eri = Math.min(this.getEndRowIndex(), this.getSheet().rows.maxIndex);
		int eci = Math.min(this.getEndColumnIndex(), this.getSheet().columns.maxIndex);
		for (int r = this.getStartRowIndex(); r <= eri; r++) {
			for (int c = this.getStartColumnIndex(); c <= eci; c++) {
				cell = this.getSheet().getCell(c, r);
				if (Expression.isArrayFormula(cell)) {
					expRange = cell.expression.getArrayRange().getRange();
					tmpRange = expRange.
							   intersection(srRange);
					if (tmpRange != null) {
						if (tmpRange.equals(expRange))
							return true;
					}
				}
			}
		}

		return false;
	}


	/**
	 *check if any cell of the selectedRange holds an array formula.
	 */
	public boolean isContainArrayFormula() {
		int eri = Math.min(this.getEndRowIndex(), this.getSheet().rows.maxIndex);
		int eci = Math.min(this.getEndColumnIndex(), this.getSheet().columns.maxIndex);
		Cell cell;
		for (int r = this.getStartRowIndex(); r <= eri; r++) {
			for (int c = this.getStartColumnIndex(); c <= eci; c++) {
				cell = this.getSheet().getCell(c, r);
				if (Expression.isArrayFormula(cell)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 *get the intersect of this range with an array formula range that is only partly covered,
	 *or with a fully covered one if fillDirection is true; null if there is none.
	 */
	public Range getInterSectArrayFormula(boolean isInsert,byte insertType,boolean fillDirection) {
		// An array formula that this range only partly covers is returned as soon as it is found.
		// A fully covered one is returned only when fillDirection is true. srRange is a fresh
		// Range, so any insertCheck shifts apply to it and build up across every array-formula
		// cell found, but never to this range.
		Range srRange = getRange();
		Range tmpRange = null, expRange = null;
		Cell cell;
		int eri = Math.min(this.getEndRowIndex(), this.getSheet().rows.maxIndex);
		int eci = Math.min(this.getEndColumnIndex(), this.getSheet().columns.getMaxColumnIndex());
		for (int r = this.getStartRowIndex(); r <= eri; r++) {
			for (int c = this.getStartColumnIndex(); c <= eci; c++) {
				cell = this.getSheet().getCell(c, r);
				if (Expression.isArrayFormula(cell)) {
					expRange = cell.expression.getArrayRange().getRange();
					if(isInsert){
						insertCheck( insertType,srRange,expRange);
					}
					tmpRange = expRange.
							   intersection(srRange);
					if (tmpRange != null) {
						if (!tmpRange.equals(expRange)) return tmpRange;
						else if(fillDirection) return tmpRange;
					}
				}
			}
		}

		return null;
	}

	/**
	 * When the array formula starts at the same column (insert types 0, 3) or the same row (types
	 * 1, 2) as srRange, the start is moved one step further. If the result is one wide, the end
	 * moves as well. Type 0 is left unchanged when the formula covers the row after the start, and
	 * type 1 when it covers the column after the start.
	 */
	private void insertCheck(byte insertType,Range srRange,Range exprRange){
		if (insertType == 3 ||
			insertType == 0) {
			if (exprRange.getStartColumnIndex() == srRange.getStartColumnIndex()) {
				if(insertType==0
				&& exprRange.containsRow(srRange.getStartRowIndex()+1))return;
				srRange.setStartColumnIndex(srRange.getStartColumnIndex() + 1);
				if(srRange.getWidth()==1){
					srRange.setEndColumnIndex(srRange.getEndColumnIndex() + 1);
				}
			}
		}
		else if((insertType == 2 ||
				 insertType == 1)){
			if (exprRange.getStartRowIndex() == srRange.getStartRowIndex()) {
				if(insertType==1
				&& exprRange.containsColumn(srRange.getStartColumnIndex()+1)) return;
				srRange.setStartRowIndex(srRange.getStartRowIndex() + 1);
				if(srRange.getHeight()==1){
					srRange.setEndRowIndex(srRange.getEndRowIndex() + 1);
				}
			}

		}
	}
	/**
	 * @params rangeRefer RangeReference[]
	 *this method will try to get a simple range from the sort rangereference array.
	 */
	public static SelectedRange getSimpleRange(RangeReference[] rangeRefer){
		// A null array gives null. The direction and the piece length come from the first element.
		// The pieces are unioned, and the result is returned only when the union equals the block
		// implied by the count times the length. For example, three pieces 4 columns wide on rows
		// 2..4 from column 1 give eci=4 and eri=4.
		if(rangeRefer==null)return null;
		boolean isRowDirection = (rangeRefer[0].getWidth()>=rangeRefer[0].getHeight());
		int i,size = rangeRefer.length;
		int rangeLength = !isRowDirection?rangeRefer[0].getHeight():rangeRefer[0].getWidth();
		RangeReference simpleRange = (RangeReference)rangeRefer[0].getClone();
		rangeRefer[0].getSheet();
		int sri = rangeRefer[0].getStartRowIndex();
		int sci = rangeRefer[0].getStartColumnIndex();
		int eri=0,eci=0;
		RangeReference tmpRR ;
		for(i=0;i<size;i++){
			if(isRowDirection){
				if(rangeRefer[i].getStartRowIndex()<sri) sri = rangeRefer[i].getStartRowIndex();
			}else{
				if(rangeRefer[i].getStartColumnIndex()<sci) sci = rangeRefer[i].getStartColumnIndex();
			}
			tmpRR = simpleRange.union(rangeRefer[i]);
			simpleRange.setStartRowIndex(tmpRR.getStartRowIndex());
			simpleRange.setStartColumnIndex(tmpRR.getStartColumnIndex());
			simpleRange.setEndRowIndex(tmpRR.getEndRowIndex());
			simpleRange.setEndColumnIndex(tmpRR.getEndColumnIndex());
		}

		if( isRowDirection ){
			eci = sci+rangeLength-1;
			eri = sri+size-1;
		}else{
			eci =   sci + size - 1;
			eri = sri + rangeLength - 1;
		}
		if(sci == simpleRange.getStartColumnIndex() && sri == simpleRange.getStartRowIndex() &&
		   eci == simpleRange.getEndColumnIndex() && eri == simpleRange.getEndRowIndex()
		) return simpleRange.getSelectedRange();

		if( sci != simpleRange.getStartColumnIndex()) return null;
		if( sri != simpleRange.getStartRowIndex()) return null;
		if( eci != simpleRange.getEndColumnIndex()) return null;
		if( eri != simpleRange.getEndRowIndex()) return null;
		return simpleRange.getSelectedRange();
	}

	/**
	 *this range will merge the parameter SelectedRange in only range The two range compared must be same width or
	 *height. if the input parameter sr bound over the this range, the this range will replace with the new range which
	 *bound the two range.
	 */
	public boolean merge(SelectedRange sr){
		// Only ranges that are exactly adjacent merge, with no overlap and no gap. Vertical
		// joining is tried before horizontal. A matching width and start column imply a matching
		// end column. For example, A1:B2 merged with A3:B5 becomes A1:B5.
		boolean rtn = false;
		if(sr.getWidth() == this.getWidth() && sr.getStartColumnIndex() == this.getStartColumnIndex()){
			if(this.getEndRowIndex() + 1 == sr.getStartRowIndex()){
				this.setEndRowIndex(sr.getEndRowIndex());
				rtn = true;
			}else if(this.getStartRowIndex() - 1 == sr.getEndRowIndex()){
				this.setStartRowIndex(sr.getStartRowIndex());
				rtn = true;
			}
		}else if(sr.getHeight() == this.getHeight() && sr.getStartRowIndex() == this.getStartRowIndex() ){
			if(this.getEndColumnIndex() + 1 == sr.getStartColumnIndex()){
				this.setEndColumnIndex(sr.getEndColumnIndex());
				rtn = true;
			}else if(this.getStartColumnIndex() - 1 == sr.getEndColumnIndex()){
				this.setStartColumnIndex(sr.getStartColumnIndex());
				rtn = true;
			}
		}
		return rtn;
	}
	/**
	 * The type is copied unchanged, even though the bounds now reach the sheet edge.
	 */
	public SelectedRange getExpendRange(boolean isColumn){
		SelectedRange tmpSR = this.getClone();
		if (isColumn) {
			tmpSR.setEndColumnIndex(256);
		}else{
			tmpSR.setEndRowIndex(65536);
		}
		return tmpSR;

}
public SelectedRange getDiffrenceSet(SelectedRange sr){
		Range range = getDiffrenceSet((Range)sr);
		return new SelectedRange(sheet,range.getStartColumnIndex(),range.getStartRowIndex(),range.getEndColumnIndex(),range.getEndRowIndex());
}
}
