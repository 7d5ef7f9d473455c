/*
 * Represents one referenced cell rectangle, or a wrapper around a ReferenceRanges2 group, and
 * renders it as A1-style reference text. A range comes from a plain Range, from a CellReference or
 * RangeReference value whose indices, sheets and absolute/relative flags are copied in, or from a
 * group list. toString picks a layout through getRangeType and prefixes sheet names when the sheet
 * tag is on. Color, index and shade are display state set per range, and decideShade compares the
 * range's sheets with a given sheet index.
 */
package garnoria.referencerange;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.range.Range;

import java.awt.Color;

import garnoria.CellReference;
import garnoria.Columns;
import garnoria.RangeReference;
import garnoria.Rows;
import garnoria.Sheet;
import garnoria.Value;

public class ReferenceRange2 extends BoundedRange {

	/**
	 * Layout codes that select the text form in toString.
	 */
	public static final byte ALL = 1;
	public static final byte RANGEREFERENCE = 2;
	public static final byte ROW = 3;
	public static final byte COLUMN = 4;
	public static final byte CELLREFERENCE = 5;
	public static final byte CLIP = 100;
	
	private int index;
	private Color color; // if isReferenceRanges() the color is also given to every contained range
	private ReferenceRanges2 referenceRanges;
	private Sheet startSheet;
	private Sheet endSheet;
	private boolean isSheetTag;
	
	/**
	 * True means that corner gets no "$" in the text; the Value constructor overwrites them from
	 * the reference, while the Range constructor leaves all four true.
	 */
	public boolean isStartRowRelative = true;		
	public boolean isStartColumnRelative = true;
	public boolean isEndRowRelative = true;
	public boolean isEndColumnRelative = true;
	private Value value;
	private boolean isRangeReference = false; //true if built from a RangeReference
	
	private boolean isShade = false;
	
	/**
	 * A single-cell Range sets isPureMerged, which makes getRangeType report CELLREFERENCE before
	 * any size check.
	 */
	public ReferenceRange2(Range range){
		super(range);
		isPureMerged = range.isOneCell();
		isRangeReference = false;
	}

	/**
	 * A CellReference gives a one-cell range with only the start flags copied; a RangeReference
	 * copies both corners but takes both sheets and the sheet tag from its start cell. Other Value
	 * types only store the value.
	 */
	public ReferenceRange2(Value value){
		super();
		this.value = value;
		if(value instanceof CellReference){
			CellReference cellRef = (CellReference)value;
			startColumnIndex = endColumnIndex = cellRef.getColumnIndex();
			startRowIndex = endRowIndex = cellRef.getRowIndex();
			startSheet = cellRef.startSheet;
			endSheet = cellRef.endSheet;	
			isSheetTag = cellRef.isSheetTag;
			
			isStartColumnRelative = cellRef.isColumnRelative;
			isStartRowRelative = cellRef.isRowRelative;
			isRangeReference = false;
		}
		else if(value instanceof RangeReference){
			RangeReference range = (RangeReference)value;
			startColumnIndex = range.startCellReference.getColumnIndex();
			startRowIndex = range.startCellReference.getRowIndex();
			endColumnIndex = range.endCellReference.getColumnIndex();
			endRowIndex = range.endCellReference.getRowIndex();
			startSheet = range.startCellReference.startSheet;
			endSheet = range.startCellReference.endSheet;
			isSheetTag = range.startCellReference.isSheetTag;

			isStartColumnRelative = range.startCellReference.isColumnRelative;
			isStartRowRelative = range.startCellReference.isRowRelative;
			isEndColumnRelative = range.endCellReference.isColumnRelative;
			isEndRowRelative = range.endCellReference.isRowRelative;
			isRangeReference = true;
		}
	}
	
	/**
	 * Wraps a group: no indices are set here and isReferenceRanges becomes true, so setColor also
	 * colors every member.
	 */
	public ReferenceRange2(ReferenceRanges2 referenceRanges){
		super();
		this.value = null;		
		this.referenceRanges = referenceRanges;
	}
	
	public void setColor(Color color){
		if(isReferenceRanges()){
			for(int i = 0 ; i < referenceRanges.size() ; i++){
				ReferenceRange2 rr = referenceRanges.getReferenceRange(i);
				rr.setColor(color);
			}
		}
		this.color = color;
	}
	
	public Color getColor(){
		return color;
	}

	/**
	 * Builds the sheet prefix, then the cell text. Start sheet "A" with end sheet "C" gives
	 * "A:C!", and if either needs quoting the whole span is quoted, as in "'A:C'!". The prefix is
	 * written only when isSheetTag is set.
	 */
	public String toString(){
		String startColumnString = Columns.getColumnString(getStartColumnIndex());
		String startRowString = Rows.getRowString(getStartRowIndex());
		String endColumnString = Columns.getColumnString(getEndColumnIndex());
		String endRowString = Rows.getRowString(getEndRowIndex());
		StringBuffer result = new StringBuffer();
		StringBuffer sheetName = new StringBuffer();
		if(isSheetTag){
			sheetName.append(startSheet.getName());
			if(endSheet != null) sheetName.append(new StringBuffer(":").append(endSheet.getName()).toString());
			if(startSheet.needsQuated){
				sheetName.insert(0, "'");
				sheetName.append("'");			
			}
			else if(endSheet != null && endSheet.needsQuated){
				sheetName.insert(0, "'");
				sheetName.append("'");			
			}
			sheetName.append("!");
		}
		
		switch(getRangeType()){
			case ALL :
				// Whole-sheet form: "$" goes before 1 only when the start row is absolute, and
				// before 65536 only when both rows are absolute.
				if(!isStartRowRelative) result.append("$");
				result.append("1");
				result.append(":");
				if(!isStartRowRelative && !isEndRowRelative) result.append("$");
				result.append("65536");
				break;
			// With only the start column absolute this yields "$" + start column + start row + ":"
			// + end column + end row.
			case RANGEREFERENCE : 
				if(!isStartColumnRelative) result.append("$");
				result.append(startColumnString);
				if(!isStartRowRelative) result.append("$");
				result.append(startRowString);
				result.append(":");
				if(!isEndColumnRelative) result.append("$");
				result.append(endColumnString);
				if(!isEndRowRelative) result.append("$");
				result.append(endRowString);
				break;
			case ROW : 
				if(!isStartRowRelative) result.append("$");
				result.append(startRowString);
				result.append(":");
				if(!isEndRowRelative) result.append("$");
				result.append(endRowString);
				break;
			case COLUMN : 
				if(!isStartColumnRelative) result.append("$");
				result.append(startColumnString);
				result.append(":");
				if(!isEndColumnRelative) result.append("$");
				result.append(endColumnString);
				break;
			case CELLREFERENCE : 
				if(!isStartColumnRelative) result.append("$");
				result.append(startColumnString);
				if(!isStartRowRelative) result.append("$");
				result.append(startRowString);
				break;
			// A single cell renders without a colon; otherwise both corners are written, neither
			// with "$".
			case CLIP :
				if(getStartColumnIndex() == getEndColumnIndex() && getStartRowIndex() == getEndRowIndex()){
					result.append(startColumnString);
					result.append(startRowString);
					break;
				}
				result.append(startColumnString);
				result.append(startRowString);
				result.append(":");
				result.append(endColumnString);
				result.append(endRowString);
				break;
		}
		startColumnString = null;
		startRowString = null;
		endColumnString = null;
		endRowString = null;
		
		sheetName.append(result);
		
		return sheetName.toString();
	}
	
	/**
	 * Check order matters: a RangeReference keeps the two-corner form even for one cell or full
	 * rows, and a pure-merged range is a cell before size is examined. Columns 1..256 with rows
	 * 1..65536 is ALL; full width alone is ROW, e.g. rows 3–5 across 1..256; full height alone is
	 * COLUMN; identical start and end cell is CELLREFERENCE.
	 */
	private byte getRangeType(){
		if(isRangeReference) return RANGEREFERENCE;
		
		int sci = getStartColumnIndex();
		int sri = getStartRowIndex();
		int eci = getEndColumnIndex();
		int eri = getEndRowIndex();
		
		if(isPureMerged) return CELLREFERENCE;
		
		if(sci == 1 && eci == 256 && sri == 1 && eri == 65536) return ALL;
		if(sci == 1 && eci == 256) return ROW;
		if(sri == 1 && eri == 65536) return COLUMN;
		if(sci == eci && sri == eri) return CELLREFERENCE;
		
		return RANGEREFERENCE;
	}
	
	public boolean isReferenceRanges(){
		if(referenceRanges != null) return true;
		return false;
	}
	
	public void setIndex(int index){
		this.index = index;
	}
	
	public int getIndex(){
		return index;
	}
	
	public void enabledSheet(){
		isSheetTag = true;
	}
	
	public void disabledSheet(){
		isSheetTag = false;
	}
	
	public void setStartSheet(Sheet sheet){
		startSheet = sheet;
	}
	public void setEndSheet(Sheet sheet){
		endSheet = sheet;
	}
	public boolean isSheetTag(){
		return isSheetTag;
	}
	
	public Sheet getStartSheet(){
		return startSheet;
	}

	public Sheet getEndSheet(){
		return endSheet;
	}
	
	public ReferenceRanges2 getReferenceRanges(){
		return referenceRanges;
	}
	
	public Value getValue(){
		return value;
	}
	
	public void setShade(boolean isShade){
		this.isShade = isShade;
	}
	
	public boolean isShade(){
		return isShade;
	}
	
	/**
	 * With start sheet index 2, end 4 and csi 3 the range is not shaded, while csi 5 shades it. A
	 * single-sheet range is shaded unless its sheet index equals csi, and with no start sheet it
	 * is never shaded.
	 */
	public void decideShade(int csi){
		if(startSheet == null){
			isShade = false;
		}
		else if(endSheet == null){
			if(startSheet.getSheetIndex() == csi)
				isShade = false;
			else
				isShade = true;
		}
		else if(startSheet.getSheetIndex() <= csi && csi <= endSheet.getSheetIndex()){
			isShade = false;
		}
		else{
			isShade = true;
		}
	}
}
