/*
 * Represents a rectangular area of a sheet, such as A1:A2, as a formula value built from two
 * CellReference ends, a start and an end. The main constructor adjusts the reference types for
 * spans that reach the sheet's column or row limits and puts the ends in top-left and bottom-right
 * order; most reading methods rely on that order. Reading methods walk the rectangle row by row
 * through the start reference's sheet and return the cell values as arrays, rows or filled series.
 * Editing methods pass offset, move, cut and insert changes on to both ends and keep the shared
 * isInvalid flag, which makes contains answer false.
 */
package garnoria;

import com.dormedor.range.Range;

import java.awt.Point;
import java.util.Iterator;
import java.util.Map;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Range Reference를 표현하는 클래스.<br>
 * A1:A2와 같은 레퍼런스를 다루기 위한 객체
 *
 *
 */
public class RangeReference extends Value implements Areable, Comparable {

    /**
     * Public and mutable; after the main constructor the start holds the smaller column and row,
     * and loops, contains and getWidth/getHeight assume that order.
     */
    public CellReference startCellReference; // refer 시작
    public CellReference endCellReference; // refer 끝
    //Range의 레퍼런스를 수정할때 사용될 retrun 코드들.
    public static final byte OK = 0; //문제 없는 경우 OK return
    public static final byte STARTCELLREFERENCEERROR = 1; // 시작 셀의 레퍼런스 error.
    public static final byte ENDCELLREFERENCEERROR = 2; // 끝 셀의 레퍼런스 error.
    public static final byte RANGEERROR = 3; // 셀의 범위에 error.
    /**
     * refer가 이미 err이 발생 여부 및 메세지중복을 피하기 위한 변수
     */
    public boolean isInvalid = false;
    public static final byte NONE = 0;
    public static final byte ALL = 1;
    public static final byte START = 2;
    public static final byte END = 3;

    /**
     * Leaves both references null, so both must be assigned before any other method is called.
     */
    public RangeReference() {
        super.valueType = 7;
    }

    /**
     * 생성자
     * @param startCellReference 시작 cellReference
     * @param endCellReference 끝 cellReference
     */
    public RangeReference(CellReference startCellReference, CellReference endCellReference) {
    	// Steps run in a set order: types are adjusted first, so that correctReference sees the
    	// ends as given; each cached string is cleared so the text is rebuilt from the new
    	// positions; then the corners are put in order.
    	super.valueType = 7;
        this.startCellReference = startCellReference;
        this.endCellReference = endCellReference;

        correctReference();

        this.startCellReference.string = null;
        this.endCellReference.string = null;

        // reverseCellReference rebuilds both ends only when neither one is the top-left corner;
        // the swap below covers the case where the end is the top-left. Example: D5 to B2 has the
        // end at the top-left, so no rebuild happens, column 4 > 2, and the ends are swapped to
        // B2:D5.
        boolean isReverseRange = reverseCellReference();

        if (!isReverseRange && (this.startCellReference.getColumnIndex() > this.endCellReference.getColumnIndex() || this.startCellReference.getRowIndex() > this.endCellReference.getRowIndex() )) {
            CellReference swapRefer = this.startCellReference;
            this.startCellReference = this.endCellReference;
            this.endCellReference = swapRefer;
        }
    }

    /**
     * 생성자
     * @param sci 시작컬럼인데스
     * @param sri 시작 로우인덱스
     * @param eci 끝컬럼 인덱스
     * @param eri 끝 로우 인덱스
     */
    public RangeReference(Sheet sheet, int sci, int sri, int eci, int eri, boolean isRelative) {
    	super.valueType = 7;
        // Both ends get the start position as their Point and take their indexes from the
        // arguments; no type adjustment or ordering is done, so callers such as union must pass
        // the smaller indexes as sci and sri.
        startCellReference = new CellReference(new Point(sci, sri), sheet, isRelative, sci, isRelative, sri);
        endCellReference = new CellReference(new Point(sci, sri), sheet, isRelative, eci, isRelative, eri);
    }

    /**
     * Chooses by the start reference's type only. For types 0 and 3, a span over columns 1..256
     * and rows 1..65536 becomes type 4, a span over the columns alone becomes type 2, and a span
     * over the rows alone becomes type 1. Type 1 becomes type 4, with row-relative flags cleared,
     * once the columns also span 1..256. Type 2 has its columns forced to 1 and 256, with the rows
     * kept. The same 256 and 65536 limits are the bounds checked in toTransposeString.
     */
    public void correctReference() {
        switch (startCellReference.type) {
            case 0 :
            case 3 :

                if (startCellReference.getColumnIndex() == 1 && endCellReference.getColumnIndex() == 256 && startCellReference.getRowIndex() == 1 && endCellReference.getRowIndex() == 65536) {
                    startCellReference.type = 4;
                    endCellReference.type = 4;
                } else if (startCellReference.getColumnIndex() == 1 && endCellReference.getColumnIndex() == 256) {
                    startCellReference.type = 2;
                    endCellReference.type = 2;
                } else if (startCellReference.getRowIndex() == 1 && endCellReference.getRowIndex() == 65536) {
                    startCellReference.type = 1;
                    endCellReference.type = 1;
                }

                break;

            case 1 :
                if (startCellReference.getColumnIndex() == 1 && endCellReference.getColumnIndex() == 256) {
                    startCellReference.isRowRelative = false;
                    endCellReference.isRowRelative = false;

                    startCellReference.type = 4;
                    endCellReference.type = 4;
                }

                break;

            case 2 :
                startCellReference.setCellIndex(1, startCellReference.getRowIndex());
                endCellReference.setCellIndex(256, endCellReference.getRowIndex());

                break;
        }
    }

    /**
     * Returns false, changing nothing, if the start or the end is already the top-left corner.
     * Otherwise it replaces both ends with clones at the min and max corners. Example: start B5,
     * end D2 gives x1=2 and y1=2; neither end is at (2,2), so the new start is B2, cloned from the
     * old start, and the new end is D5, cloned from the old end. The method returns true, and the
     * constructor then skips its swap.
     */
    public boolean reverseCellReference() {
        int sci = startCellReference.getColumnIndex();
        int sri = startCellReference.getRowIndex();
        int eci = endCellReference.getColumnIndex();
        int eri = endCellReference.getRowIndex();
        int x1 = Math.min(sci, eci);
        int y1 = Math.min(sri, eri);
        int x2 = Math.max(sci, eci);
        int y2 = Math.max(sri, eri);

        if ((sci == x1 && sri == y1) || (eci == x1 && eri == y1))
            return false;

        startCellReference = getCellReference(x1, y1, true);
        endCellReference = getCellReference(x2, y2, false);

        return true;
    }

    /**
     * Clones the chosen end so its flags and sheet are kept. For a relative axis, the offset
     * arithmetic cancels out and leaves the offset as setColumnIndex/setRowIndex left it; for an
     * absolute axis, the offset is set to the new index itself.
     */
    public CellReference getCellReference(int columnIndex, int rowIndex, boolean isStart) {

        CellReference tempRefer;

        if (isStart)
            tempRefer = (CellReference)startCellReference.getClone();
        else
            tempRefer = (CellReference)endCellReference.getClone();

        Sheet sheet = startCellReference.startSheet;

        tempRefer.setColumnIndex(columnIndex);
        tempRefer.setRowIndex(rowIndex);

        int x = columnIndex - tempRefer.columnOffset;
        int y = rowIndex - tempRefer.rowOffset;

        if (tempRefer.isColumnRelative) {
            tempRefer.columnOffset = columnIndex - x;
        } else {
            tempRefer.columnOffset = columnIndex;
        }

        if (tempRefer.isRowRelative) {
            tempRefer.rowOffset = rowIndex - y;
        } else {
            tempRefer.rowOffset = rowIndex;
        }

        return tempRefer;
    }

    public Value getClone() {
        // Goes through the main constructor, so the clone is adjusted and ordered again like any
        // new range.
        return new RangeReference((CellReference)startCellReference.getClone(), (CellReference)endCellReference.getClone());
    }

    /**
     * 3DRef용 클론메소드
     * @param sheet
     * @return
     */
    RangeReference get3DClone(Sheet sheet) {
        return new RangeReference(startCellReference.getClone(sheet), endCellReference.getClone(sheet));
    }

    public Value getClone(Sheet sheet, byte cloneMode) {
    	RangeReference range = new RangeReference((CellReference)startCellReference.getClone(sheet, cloneMode), (CellReference)endCellReference.getClone(sheet, cloneMode));
        
        //끝 레퍼런스가 시트태그일때.
        if( range.endCellReference.isSheetTag && !range.endCellReference.isUserDefineSheetTag)
        	range.endCellReference.isSheetTag = false;
        
        // The two cases together reduce to the original end not having a user-defined sheet tag;
        // in that case the cloned end is pinned to the cloned start's sheet.
        if( startCellReference.isUserDefineSheetTag && !endCellReference.isUserDefineSheetTag || 
        	!startCellReference.isUserDefineSheetTag && ! endCellReference.isUserDefineSheetTag)
	    	range.endCellReference.startSheet = range.startCellReference.startSheet;

        return range;


    }

    public Array getArray() {
        return getArray(false);
    }

    /**
     * Always a one-row Array. With isGetNull false, empty cells are dropped; with true, each
     * missing or valueless cell becomes a JNull placeholder, so the row has width*height entries.
     */
    public Array getArray(boolean isGetNull) {
        Array array = new Array();

        if (!isGetNull)
            array.addArrayRow(getArrayRow());
        else
            array.addArrayRow(getArrayRowWithNull());

        return array;
    }
    
    
    /**
     * 이차원 배열로 만들기
     * @return
     */
    public Array getArray2D() {
        // One ArrayRow per sheet row; a missing cell and a cell whose value is null both become
        // JNull, so every row has exactly getWidth() entries.
        Array array = new Array();
        ArrayRow arrayRow;
        int sci = startCellReference.getColumnIndex();
        int sri = startCellReference.getRowIndex();
        int eci = endCellReference.getColumnIndex();
        int eri = endCellReference.getRowIndex();
        Cell cell;

        for (int r = sri; r <= eri; r++) {
        	arrayRow = new ArrayRow();
	
	        for (int c = sci; c <= eci; c++) {
	        	cell = startCellReference.startSheet.getCell(c, r);
	
	            if (cell == null) {
	                arrayRow.addValue(ValueRegistry.getJNull());
	            } else if(cell.value == null){
	            	arrayRow.addValue(ValueRegistry.getJNull());
	            }else {
	            	arrayRow.addValue(cell.value);
	            }
	        }
	        
	        array.addArrayRow(arrayRow);
        }

        return array;
    }

    /**
     * Flattens row by row into a single row, keeping positions by adding JNull for empty cells.
     * Example: B1:C2 gives B1, C1, B2, C2.
     */
    public ArrayRow getArrayRowWithNull() {
        ArrayRow arrayRow = new ArrayRow();
        int sci = startCellReference.getColumnIndex();
        int sri = startCellReference.getRowIndex();
        int eci = endCellReference.getColumnIndex();
        int eri = endCellReference.getRowIndex();
        Cell cell;

        for (int r = sri; r <= eri; r++) {
	        for (int c = sci; c <= eci; c++) {
	            cell = startCellReference.startSheet.getCell(c, r);
	
	            if (cell != null) {
	                if (cell.value != null)
	                    arrayRow.addValue(cell.value);
	                else
	                    arrayRow.addValue(ValueRegistry.getJNull());
	            } else {
	                arrayRow.addValue(ValueRegistry.getJNull());
	            }
	        }
        }

        return arrayRow;
    }

    /**
     * Fills series from index point in row-major order and returns the next free index, so ranges
     * can be chained into one array; the caller must size series for width*height more entries. A
     * missing cell becomes JNumber 0 when isCastingZero is set, or JString "" otherwise; a present
     * cell gives cell.getValue() as is.
     */
    public int getValue(Value[] series, int point, boolean isCastingZero) {
        int sci = startCellReference.getColumnIndex();
        int sri = startCellReference.getRowIndex();
        int eci = endCellReference.getColumnIndex();
        int eri = endCellReference.getRowIndex();
        Cell cell;

        for (int r = sri; r <= eri; r++) {
	        for (int c = sci; c <= eci; c++) {
	            cell = startCellReference.startSheet.getCell(c, r);
	
	            if (cell != null) {
	                series[point] = cell.getValue();
	            } else {
	                if (isCastingZero)
	                    series[point] = new JNumber(0);
	                else
	                    series[point] = new JString("");
	            }
	
	            point++;
	        }
        }

        return point;
    }

    public ArrayRow getArrayRow() {
        ArrayRow arrayRow = new ArrayRow();
        boolean isCellSearch = false;
        int sci = startCellReference.getColumnIndex();
        int sri = startCellReference.getRowIndex();
        int eci = endCellReference.getColumnIndex();
        int eri = endCellReference.getRowIndex();
        // Compared with the area so that a huge range such as A1:IV65536 (256*65536 = 16,777,216
        // cells) is not scanned cell by cell when the sheet holds far fewer cells.
        int cellSize = startCellReference.startSheet.getCellsSize();

        int width = endCellReference.getColumnIndex() - startCellReference.getColumnIndex() + 1;
        int height = endCellReference.getRowIndex() - startCellReference.getRowIndex() + 1;
        int rangeSize = (width * height);

        // 범위가 시트의 셀 수보다 크면 시트의 셀들을 순회한다.
        if (cellSize < rangeSize)
            isCellSearch = true;

        if (isCellSearch) {
            // In this branch the values come in the sheet map's iteration order, not in row-major
            // order, and contains() also applies the isInvalid check, which the grid loop below
            // does not.
            Iterator iter = startCellReference.startSheet.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry)iter.next();
                Cell cell = (Cell)e.getValue();

                if (contains(cell)) {
                    // Only real values are collected: cells without a value or with a NULL-typed
                    // value are skipped, so the row length can be less than the area.
                    if (cell.value != null && cell.value.getValueType() != ValueType.NULL)
                        arrayRow.addValue(cell.value);
                }
            }

        } else {
            Cell cell;

            for (int r = sri; r <= eri; r++) {
	        	for (int c = sci; c <= eci; c++) {
		            cell = startCellReference.startSheet.getCell(c, r);
		
		            if (cell != null) {
		                if (cell.value != null && cell.value.getValueType() != ValueType.NULL)
		                    arrayRow.addValue(cell.value);
		            }
	        	}
            }
        }

        return arrayRow;
    }

    /**
     * Builds one ArrayRow per sheet row like getArray2D, but a present cell adds cell.value as is,
     * so a cell without a value adds null rather than JNull.
     */
    public Array getArrayDimesion() {
    	Array array = new Array();
        ArrayRow arrayRow;
        Value value;
        int sci = startCellReference.getColumnIndex();
        int sri = startCellReference.getRowIndex();
        int eci = endCellReference.getColumnIndex();
        int eri = endCellReference.getRowIndex();
        Cell cell;

        for (int r = sri; r <= eri; r++) {
            arrayRow = new ArrayRow();

            for (int c = sci; c <= eci; c++) {
                cell = startCellReference.startSheet.getCell(c, r);

                if (cell == null) {
                    value = ValueRegistry.getJNull();
                } else {
                    value = cell.value;
                }

                arrayRow.addValue(value);
            }
            
            array.addArrayRow(arrayRow);
        }
        
        return array;
    }

    /**
     * 선택된 영역의 get
     * @return SelectedRange
     */
    public SelectedRange getSelectedRange() {
        // Type code 3 with the start's sheet and both corners; getSelection wraps the same range
        // in a Selection on that sheet.
        return new SelectedRange((byte) 3, startCellReference.startSheet, startCellReference.getColumnIndex(), startCellReference.getRowIndex(), endCellReference.getColumnIndex(), endCellReference.getRowIndex());
    }

    /**
     * 선택된 영역의 get
     * @return selection
     */
    public Selection getSelection() {
        SelectedRange sr = new SelectedRange((byte) 3, startCellReference.startSheet, startCellReference.getColumnIndex(), startCellReference.getRowIndex(), endCellReference.getColumnIndex(), endCellReference.getRowIndex());
        return new Selection(startCellReference.startSheet, sr);
    }

    public Sheet getSheet() {
        return startCellReference.startSheet;
    }

    /**
     * AreaReference용 실제적인 변경 메소드
     * 
     * @param ci
     * @param ri
     * @return byte code Start/End 에러 상황 코드. <br>
     *         End 에러시 : STARTCELLREFERENCEERROR. <br>
     *         Start 에러시 : ENDCELLREFERENCEERROR. <br>
     *         모두 에러시 4
     */
    public byte changeRealByOffsetArrayFormula(int ci, int ri) {

        boolean isStartError = false;
        boolean isEndError = false;

        // Both ends are always tried, so each failing end gets its own isInvalid mark before the
        // codes are combined.
        if (startCellReference.changeRealByOffsetArrayFormula(ci,ri) != OK) {
            startCellReference.isInvalid = true;
            isStartError = true;
        }

        if (endCellReference.changeRealByOffsetArrayFormula(ci,ri) != OK) {
            endCellReference.isInvalid = true;
            isEndError = true;
        }

        // Set before the code checks so that every error return leaves the range invalid; only the
        // path where both ends succeed reaches the reset below.
        isInvalid = true;

        // The codes are crossed as the doc comment says: a failing end alone returns
        // STARTCELLREFERENCEERROR (1), a failing start alone returns ENDCELLREFERENCEERROR (2),
        // and both failing return 4.
        if (!isStartError && isEndError)
            return STARTCELLREFERENCEERROR;
        else if (isStartError && !isEndError)
            return ENDCELLREFERENCEERROR;
        else if (isStartError && isEndError)
            return 4;

        isInvalid = false;

        return OK;
    }

    /**
     * AreaReference용 실제적인 변경 메소드
     * @param ci
     * @param ri
     * @return
     */
    public byte changeRealByOffset(int ci, int ri) {

        boolean isStartError = false;
        boolean isEndError = false;

        // Same flow and crossed return codes as changeRealByOffsetArrayFormula, but each end uses
        // its plain changeRealByOffset.
        if (startCellReference.changeRealByOffset(ci,ri) != OK) {
            startCellReference.isInvalid = true;
            isStartError = true;
        }

        if (endCellReference.changeRealByOffset(ci,ri) != OK) {
            endCellReference.isInvalid = true;
            isEndError = true;
        }

        isInvalid = true;

        if (!isStartError && isEndError)
            return STARTCELLREFERENCEERROR;
        else if (isStartError && !isEndError)
            return ENDCELLREFERENCEERROR;
        else if (isStartError && isEndError)
            return 4;

        isInvalid = false;

        return OK;
    }

    /**
     * Refer의 Offset값 변경처리
     * @param ci
     * @param ri
     */
    public void changeOffsetByReal(int ci, int ri) {
        startCellReference.changeOffsetByReal(ci,ri);
        endCellReference.changeOffsetByReal(ci,ri);
    }

    /**
     * 선택 영역으로 레퍼런스 변경
     * @param sr
     */
    public void changeRange(SelectedRange sr) {
    	startCellReference.changeCellReference(sr.getStartColumnIndex(), sr.getStartRowIndex());
    	endCellReference.changeCellReference(sr.getEndColumnIndex(), sr.getEndRowIndex());
    }

    /**
     * 영역 변경 체크 메소드
     *
     * @param cellPosition
     * @return 변경된 경우 true
     */
    public boolean changeRange(CellPosition cellPosition) {
    	// Uses the check codes of the ends: start code 3 or end code 4 stops at once. Codes 1 and
    	// 2 on either end pull the end column or end row back by one. Example: end at row 10 with
    	// end code 2 gives eri = 9.
    	CellReference sc = startCellReference;
    	CellReference ec = endCellReference;

    	if( sc.check() == 3 || ec.check() == 4 ) {
            return false;
        }

        int sci = sc.getColumnIndex();
        int sri = sc.getRowIndex();
        int eci = ec.getColumnIndex();
        int eri = ec.getRowIndex();

        if( sc.check() == 1 ) eci--;
        if( sc.check() == 2 ) eri--;
        if( ec.check() == 1 ) eci--;
        if( ec.check() == 2 ) eri--;

        // If pulling back leaves the range without any column or row, the range is marked invalid
        // and nothing is moved.
        if( sci > eci || sri > eri ) {
            isInvalid = true;
            return false;
        }

        // check() is called again here, after nothing has changed yet, and a non-zero start code
        // moves both ends to the adjusted corners. The end block below can then move the end a
        // second time, based on its own current code.
        if(sc.check() != 0) {
        	CellPosition cp = new CellPosition(sc.startSheet, sci, sri);
        	sc.changeCellPosition(cellPosition, cp);

        	cp = new CellPosition(ec.startSheet, eci, eri);
        	ec.changeCellPosition(cellPosition, cp);
        }

        if( ec.check() != 0 ) {
        	CellPosition cp = new CellPosition(ec.startSheet, eci, eri);
        	ec.changeCellPosition(cellPosition, cp);
        }

        isInvalid = false;

        return true;
    }

    /**
     * refer에 문제가 있는지 체크
     *
     * @return 문제가 있는 경우 return. 문제가 없는 경우 0.
     */
    public int check() {
        // The start is checked first, so when both ends are broken only STARTCELLREFERENCEERROR is
        // reported; toString turns any non-zero result into #REF!.
        if (startCellReference.check() != OK)
            return STARTCELLREFERENCEERROR;
        if (endCellReference.check() != OK)
            return ENDCELLREFERENCEERROR;

        return 0;
    }

    /**
     * Sheet 삭제시 관련 refer을 제거.
     *
     * @param sheet 삭제될 시트
     */
    public void destroy(Sheet sheet) {
    	// Both ends are always destroyed against the sheet before the results are combined, so one
    	// end's result cannot skip the other's cleanup.
    	boolean isStart = startCellReference.destroy(sheet);
    	boolean isEnd = endCellReference.destroy(sheet);

    	if( isStart || isEnd) isInvalid = true;
    }

    public boolean contains(Cell cell) {
        if (isInvalid)
            return false;

        // Sheets are compared with equals here, while contains(CellReference) uses identity;
        // bounds are inclusive and assume start ≤ end.
        if (cell.getSheet().equals(startCellReference.startSheet) && cell.cellPosition.column.pos >= startCellReference.getColumnIndex() && cell.cellPosition.column.pos <= endCellReference.getColumnIndex() && cell.cellPosition.row.pos >= startCellReference.getRowIndex() && cell.cellPosition.row.pos <= endCellReference.getRowIndex())
            return true;
        else
            return false;
    }

    public boolean contains(CellReference cf) {
        if (isInvalid)
            return false;

    	if( cf.getStartSheet() == startCellReference.getStartSheet() &&
	    	cf.getColumnIndex() >= startCellReference.getColumnIndex() &&
	    	cf.getColumnIndex() <= endCellReference.getColumnIndex() &&
	    	cf.getRowIndex() >= startCellReference.getRowIndex() &&
	    	cf.getRowIndex() <= endCellReference.getRowIndex() )
    			return true;

    	return false;
    }

    public boolean isSameReal(RangeReference range) {
        // A null argument is false; otherwise both ends must match by their own isSameReal, start
        // with start and end with end.
        if (range == null)
            return false;
        else if (startCellReference.isSameReal(range.startCellReference) && endCellReference.isSameReal(range.endCellReference))
            return true;
        return false;
    }

    public boolean isOneCell() {
        if (startCellReference.getColumnIndex() == endCellReference.getColumnIndex() && startCellReference.getRowIndex() == endCellReference.getRowIndex())
            return true;
        else
            return false;
    }

    public boolean isSameSheet() {
        if (startCellReference.startSheet.equals(endCellReference.startSheet))
            return true;
        else
            return false;
    }

    public void changeRange(CellPosition sourceCellPosition, CellPosition targetCellPosition) {
        // The indexes are read once up front, so every test below uses the range as it was before
        // any end is moved.
        Sheet sheet = startCellReference.startSheet;
        int startRowIndex = startCellReference.getRowIndex();
        int endRowIndex = endCellReference.getRowIndex();
        int startColumnIndex = startCellReference.getColumnIndex();
        int endColumnIndex = endCellReference.getColumnIndex();

        // Moves onto another sheet leave the range as it is.
        if (sheet != targetCellPosition.getSheet())
            return;

        /* Row Move */
        if (startRowIndex == endRowIndex) {
            // For a single-row range, only moving the range's first or last column counts.
            // Example: C1:F1 with C moved to column 1 gives a start of 1 (A1:F1); with C moved to
            // column 5 the start goes to D, the next column.
            if (sourceCellPosition.column.pos == startColumnIndex) {

                // 왼쪽으로 이동
                if (targetCellPosition.getColumnIndex() < startColumnIndex)
                    startCellReference.setColumnIndex(targetCellPosition.getColumnIndex());
                // 레인지 내부로 이동
                if ((targetCellPosition.getColumnIndex() > startColumnIndex) && (targetCellPosition.column.pos <= endColumnIndex))
                    startCellReference.setColumnIndex(startColumnIndex + 1);
            }

            if (sourceCellPosition.column.pos == endColumnIndex) {

                // 오른쪽으로 이동
                if (targetCellPosition.getColumnIndex() > endColumnIndex)
                    endCellReference.setColumnIndex(targetCellPosition.getColumnIndex());
                // 레인지 내부로 이동
                if ((targetCellPosition.column.pos < endColumnIndex) && (targetCellPosition.column.pos >= startColumnIndex))
                    endCellReference.setColumnIndex(endColumnIndex - 1);
            }
        }

        /* Column Move */
        if (startColumnIndex == endColumnIndex) {
            // The same rules applied to rows for a single-column range; a one-cell range meets
            // both conditions, so both blocks can run.
            if (sourceCellPosition.row.pos == startRowIndex) {

                // 위로 이동
                if (targetCellPosition.getRowIndex() < startRowIndex)
                    startCellReference.setRowIndex(targetCellPosition.getRowIndex());
                // 레인지 내부로 이동
                if ((targetCellPosition.row.pos > startRowIndex) && (targetCellPosition.row.pos <= endRowIndex))
                    startCellReference.setRowIndex(startRowIndex + 1);
            }

            if (sourceCellPosition.row.pos == endRowIndex) {

                // 아래로 이동
                if (targetCellPosition.getRowIndex() > endRowIndex)
                    endCellReference.setRowIndex(targetCellPosition.getRowIndex());
                // 레인지 내부로 이동
                if ((targetCellPosition.row.pos < endRowIndex) && (targetCellPosition.row.pos >= startRowIndex))
                    endCellReference.setRowIndex(endRowIndex - 1);
            }
        }
    }

    public void shiftCutRange(Sheet targetSheet, Point distance, SelectedRange interSR) {
        // The new corners are the intersecting area moved by distance, not this range's own
        // corners. Example: interSR B2:C4 (width 2, height 3) with distance (1,0) gives C2:D4.
        int sci = interSR.getStartColumnIndex() + distance.x;
        int sri = interSR.getStartRowIndex() + distance.y;
        int eci = sci + interSR.getWidth() - 1;
        int eri = sri + interSR.getHeight() - 1;

        startCellReference.shiftCutReference(targetSheet, sci, sri);
        endCellReference.shiftCutReference(targetSheet, eci, eri);

        if (isInvalid)
            isInvalid = false;
    }

    /**
     * @param columnPos 변화가 있는 column의 pos
     * @param rowPos 변화가 있는 row의 pos
     * @param isColumn column 의 변화인가?
     * @param distance 변화하는 posistion
     */
    public void changeRange(int columnPos, int rowPos, boolean isColumn, int distance) {
        // Shifts the range when columns or rows are inserted or removed at a position; distance
        // may be negative.
        Sheet sheet = startCellReference.startSheet;
        int startRowIndex = startCellReference.getRowIndex();
        int endRowIndex = endCellReference.getRowIndex();
        int startColumnIndex = startCellReference.getColumnIndex();
        int endColumnIndex = endCellReference.getColumnIndex();
        Column column;

        if (isColumn) {

            // The start moves only when the change is at or before it and the result stays at
            // column 1 or more. Example: C1:E5 with distance 2 at column 2 becomes E1:G5; at
            // column 4 only the end moves, giving C1:G5.
            if (columnPos <= startColumnIndex && (startColumnIndex + distance >= 1)) // 1 : A컬럼에 해당하는 index
                startCellReference.setColumnIndex(startColumnIndex + distance);

            if (columnPos <= endColumnIndex) {
                // The column at the new end is looked up on the end's sheet and created on the
                // start's sheet when missing; the end index itself has no lower bound check.
                column = endCellReference.startSheet.columns.getColumn(endColumnIndex + distance);

                if (column == null)
                    column = sheet.columns.createColumn(endColumnIndex + distance);

                endCellReference.setColumnIndex(endColumnIndex + distance);
            }
        } else {

            // Same rule for rows, but the end row has no lower bound and no row is created.
            if (rowPos <= startRowIndex && (startRowIndex + distance >= 1)) // 1 : first row index
                startCellReference.setRowIndex(startRowIndex + distance);

            if (rowPos <= endRowIndex)
                endCellReference.setRowIndex(endRowIndex + distance);
        }
    }

    public String toString() {
        // Any broken end makes the whole text #REF!; otherwise it is the two ends' own texts
        // joined by a colon.
        if (check() != 0)
            return "#REF!";

        return new StringBuffer(String.valueOf(startCellReference.toString())).append(":").append(endCellReference.toString()).toString();
    }

    public Value toStringValue() {
        // The type conversions return the range itself unchanged, and its number value is always
        // 0.
        return this;
    }

    public Value toBooleanValue() {
        return this;
    }

    public Value toDateValue() {
        return this;
    }

    public Value toNumberValue() {
        return this;
    }

    public double toNumber() {
    	return 0;
    }

    public String toTransposeString(JMatrix jMatrix) {
        // Transposes a copy of the range through the matrix; a result that falls outside columns
        // 1..256 or rows 1..65536 gives #REF!.
        SelectedRange sr = getSelectedRange();

        sr.transpose(jMatrix);

        if (sr.getStartColumnIndex() <= 0 || sr.getStartRowIndex() <= 0 || sr.getEndColumnIndex() > 256 || sr.getEndRowIndex() > 65536)
            return "#REF!";

        return sr.toString();
    }

    /**
     * 시작셀 값 가져오기
     * @return
     */
    public Value getStartCellRefValue() {
    	Sheet sheet = startCellReference.startSheet;
    	// A missing cell gives JNull; a present cell without a value gives its null value as is.
    	Cell cell = sheet.getCell(startCellReference.getColumnIndex(), startCellReference.getRowIndex());
    	
    	if( cell == null ) {
    		return ValueRegistry.getJNull();
    	}
    	
    	return cell.value;
    }

    public void syncEndCellReference() {
        // Copies both sheet fields from the start, so the end points at the same sheets.
        endCellReference.startSheet = startCellReference.startSheet;
        endCellReference.endSheet = startCellReference.endSheet;
    }
    /**
     * 절대참조용 범위변환
     *
     */
    public void setABSRefer(){
    	startCellReference.setABSRefer();
    	endCellReference.setABSRefer();
    }

    public Array make2DArray(){
    	Array array = new Array();
    	Value value;
    	Sheet sheet = startCellReference.startSheet;
    	int startRowIndex = startCellReference.getRowIndex();
        int endRowIndex = endCellReference.getRowIndex();
        int startColumnIndex = startCellReference.getColumnIndex();
        int endColumnIndex = endCellReference.getColumnIndex();
        Cell cell;
        ArrayRow aRow;
        
        // Each row starts with JNumber of its sheet row index before the cell values. Example:
        // B3:C3 gives one row [3, B3 value, C3 value].
        for (int r = startRowIndex; r <= endRowIndex; r++) {
        	aRow = new ArrayRow();
        	value = new JNumber(r);
        	aRow.addValue(value);

        	for (int c = startColumnIndex; c <= endColumnIndex; c++) {
                cell = sheet.getCell(c, r);

                if (cell == null) {
                    value = ValueRegistry.getJNull();
                } else {
                    value = cell.value;
                }
                aRow.addValue(value);
            
            }
        	array.addArrayRow(aRow);
        }

        return array;
    }
    /**
     * 범위의 모든 값을 어레이 형태로 반환한다.
     * @return
     */
    public Array makeRealArray(){
    	// Same walk as make2DArray without the leading row index; a missing cell is JNull, and a
    	// present cell without a value adds null.
    	Array array = new Array();
    	Value value;
    	Sheet sheet = startCellReference.startSheet;
    	int startRowIndex = startCellReference.getRowIndex();
        int endRowIndex = endCellReference.getRowIndex();
        int startColumnIndex = startCellReference.getColumnIndex();
        int endColumnIndex = endCellReference.getColumnIndex();
        Cell cell;
        ArrayRow aRow;
        
        for (int r = startRowIndex; r <= endRowIndex; r++) {
        	aRow = new ArrayRow();
        	
        	for (int c = startColumnIndex; c <= endColumnIndex; c++) {
                cell = sheet.getCell(c, r);

                if (cell == null) {
                    value = ValueRegistry.getJNull();
                } else {
                    value = cell.value;
                }
                aRow.addValue(value);
            
            }
        	array.addArrayRow(aRow);
        }

        return array;
    }


    public boolean isEqual(Value value) {
        // Only another range reference can be equal, and then only if both ends match by
        // isSameReal.
        if (value.getValueType() != ValueType.RANGEREFERENCE) {
            return false;
        }

        return isSameReal((RangeReference)value);
    }

    public void shiftCutReference(Sheet targetSheet, Point distance, boolean isShiftExpression) {
        // Both ends are shifted, any earlier invalid mark is cleared, and a sheet tag on the end
        // that was not user-defined is dropped, as in getClone(Sheet, byte).
        startCellReference.shiftCutReference(targetSheet, distance, isShiftExpression);
        endCellReference.shiftCutReference(targetSheet, distance, isShiftExpression);

        if (isInvalid)
            isInvalid = false;
        if(endCellReference.isSheetTag && !endCellReference.isUserDefineSheetTag)
        	endCellReference.isSheetTag = false;
    }

    public void hideSheetTag(){
    	startCellReference.hideSheetTag();
    	endCellReference.hideSheetTag();
    }

    /**
     * 교집합 셀 참조
     * column이면 cellPosition가 rowIndex, row면 columnIndex임
     * @param cellPosition
     * @param width
     * @return Value
     */
    public Value getIntersectCell(CellPosition cellPosition, int width){
    	Cell cell;

    	// With width 1 the formula's row picks a cell in the range's first column; otherwise the
    	// formula's column picks a cell in the first row. Example: B2:B6 with width 1 and a
    	// formula in D4 gives row 4, which lies in 2..6, so B4. Outside the range or on a missing
    	// cell the result is #VALUE!.
    	if( width == 1){ // 가로
    		int index = cellPosition.getRowIndex();
    		//세로줄이 존재할 경우
    		if(!isContainRangeWidth(index)) return ValueRegistry.getJError(JErrorType.VALUE);
    		cell = startCellReference.getCell(startCellReference.getColumnIndex(), index);
    	}else{ // 세로
    		int index = cellPosition.getColumnIndex();
    		//가로줄이 존재할 경우
    		if(!isContainRangeHeight(index)) return ValueRegistry.getJError(JErrorType.VALUE);
    		cell = startCellReference.getCell(index, startCellReference.getRowIndex());
    	}
    	if(cell == null) return ValueRegistry.getJError(JErrorType.VALUE);
    	else return cell.getValue();
    	
    }
    /**
     * 범위중 첫번째 검색
     * @return
     */
    public Value getFirstValue(){
    	// Unlike getStartCellRefValue, there is no null check on the cell, so a cell must exist at
    	// the start position.
    	Cell cell = startCellReference.getCell( startCellReference.getColumnIndex() , startCellReference.getRowIndex() );
    	return cell.getValue();
    }

    /**
     * 배열수식용
     * @param range
     * @param cellPosition
     * @return
     */
    public Value getArrayFormulaValue(RangeReference range, CellPosition cellPosition){
    	// The offset of the formula cell inside the array-formula range is mapped onto this range.
    	// Example: formula range A1:A3, cell A2, this range C5:C7 gives ci=0 and ri=1, both within
    	// width 1 and height 3, so C6. Only the upper bounds are checked.
    	int ci = cellPosition.getColumnIndex() - range.getStartColumnIndex();
    	int ri = cellPosition.getRowIndex() - range.getStartRowIndex();

    	// ci, ri는 0부터 시작하는 오프셋
    	if( ci >= getWidth() || ri >= getHeight())
    		return ValueRegistry.getJError(JErrorType.VALUE);

    	ci = ci + startCellReference.getColumnIndex();
    	ri = ri +  startCellReference.getRowIndex();


    	Cell cell = startCellReference.getCell(ci, ri);
    	if( cell == null ) return ValueRegistry.getJNull();
    	return cell.getValue();
    }

    /**
     * 범위중 가로리스트/세로리스트 유무체크
     * @param index
     * @return
     */
    public boolean isContainRangeWidth(int index) {

    	// True when index lies in the range's row span, ends included; isContainRangeHeight does
    	// the same for the column span.
    	if( startCellReference.getRowIndex() <= index && endCellReference.getRowIndex() >= index  ) return true;
		return false;
    }
    public boolean isContainRangeHeight(int index) {

    	if( startCellReference.getColumnIndex() <= index && endCellReference.getColumnIndex() >= index  ) return true;
		return false;
    }
    public SelectedRange getReferSR(){
    	return startCellReference.getReferSR();
    }
    
    /**
     * @return 시작 columnIndex
     */
    public int getStartColumnIndex(){
    	return startCellReference.getColumnIndex();
    }

    public int getWidth(){
    	return  endCellReference.getColumnIndex() - startCellReference.getColumnIndex() + 1;
    }
    public int getHeight(){
    	return  endCellReference.getRowIndex() - startCellReference.getRowIndex() + 1;
    }
    
    /**
     * 영역축 초기화 되었는지 아닌지 체크
     * @return
     */
    public boolean isValid(){
    	if( this.isInvalid ) return false;
    	return true;
    }

    /**
     * 해당 volatile cell 레퍼런스 반환한다.
     * @param isLinkedAll
     * @param selection
     */
    public void getReferenceSelection(boolean isLinkedAll, Selection selection){
    	
    	// Ranges on other sheets add nothing.
    	if( !selection.getSheet().equals(this.getSheet()) ){
    		return ;
    	}
    	
    	selection.addSelectedRange(this.getSelectedRange());

    	 // With isLinkedAll set, the method recurses into the references of every existing cell in
    	 // the range, so the whole chain of references is added to the same selection.
    	 if( !isLinkedAll ) return;

    	 int sci = startCellReference.getColumnIndex();
         int sri = startCellReference.getRowIndex();
         int eci = endCellReference.getColumnIndex();
         int eri = endCellReference.getRowIndex();
         
         Cell cell;
         for(int r = sri; r <= eri; r++) {
	         for(int c = sci; c <= eci; c++) {
	             cell = getSheet().getCell(c, r);
	             if( cell == null || cell.references == null) continue;
	             
	             cell.references.getReferenceSelection(isLinkedAll, selection);
	         }
         }
    }
    
    public Cell getCell(int index, boolean isRow){
    	// Returns null when the start reference is broken. With isRow true the index moves along
    	// the start row (column + index); otherwise it moves down the start column.
    	if( startCellReference.check() != 0) return null;

    	int ci = startCellReference.getColumnIndex();
    	int ri = startCellReference.getRowIndex();
    	
    	if( isRow ){
    		ci = ci + index;
    	}else{
    		ri = ri + index;
    	}
    	return startCellReference.startSheet.getCell(ci, ri);

    }
    public int getStartRowIndex(){
    	return startCellReference.getRowIndex();
    }
    public void setStartColumnIndex(int columnIndex){
    	startCellReference.setColumnIndex(columnIndex);
    }
    public void setStartRowIndex(int rowIndex){
    	startCellReference.setRowIndex(rowIndex);
    }

    public int getEndColumnIndex(){
    	return endCellReference.getColumnIndex();
    }
    public int getEndRowIndex(){
    	return endCellReference.getRowIndex();
    }
    public void setEndColumnIndex(int columnIndex){
    	endCellReference.setColumnIndex(columnIndex);
    }
    public void setEndRowIndex(int rowIndex){
    	endCellReference.setRowIndex(rowIndex);
    }
    
    public Range getRange() {
    	return new Range(getStartColumnIndex(), getStartRowIndex(), getEndColumnIndex(), getEndRowIndex());
    } 
    
    /**
	 * Sum the two rectangles
	 * @param rangeRefer
	 * @return
	 */
	public RangeReference union(RangeReference rangeRefer) {
		// A null argument gives a fresh copy of this range with absolute references. Otherwise the
		// result is the smallest rectangle on this range's sheet that covers both ranges. Example:
		// A1:B2 with D3:E4 gives A1:E4.
		if (rangeRefer == null) {
			return new RangeReference(getSheet(), getStartColumnIndex(), getStartRowIndex(), getEndColumnIndex(), getEndRowIndex(),false);
		}
		int x1 = Math.min(getStartColumnIndex(),rangeRefer.getStartColumnIndex());
		int x2 = Math.max(getEndColumnIndex(),rangeRefer.getEndColumnIndex());
		int y1 = Math.min(getStartRowIndex(),rangeRefer.getStartRowIndex());
		int y2 = Math.max(getEndRowIndex(),rangeRefer.getEndRowIndex());
		return new RangeReference(getSheet(), x1, y1, x2, y2,false);
	}
	
	public int compareTo(Object o) {
		// Orders by sheet serial number, then by the start's cell index, then by the end's cell
		// index; an argument that is not a RangeReference throws ClassCastException from this
		// cast.
		RangeReference rf = (RangeReference) o;
		int tComp = startCellReference.startSheet.serialNo - rf.startCellReference.startSheet.serialNo;
		if( tComp != 0 ){
			return tComp;
		}
		
		tComp = startCellReference.getCellIndex() - rf.startCellReference.getCellIndex();
		if( tComp != 0 ){
			return tComp;
		}
		return endCellReference.getCellIndex() - rf.endCellReference.getCellIndex();
	}
}
