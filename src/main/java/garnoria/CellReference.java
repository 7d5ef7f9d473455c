/*
 * Represents one cell reference inside an expression, together with the sheet or sheet range it
 * points into, and keeps it consistent as cells, rows and sheets move. The target cell is packed
 * into one cellIndex, which every getter and setter decodes. For relative parts, columnOffset and
 * rowOffset hold the distance from an anchor cell; for absolute parts they hold the index itself.
 * The clone, shift and change methods move the target and recompute the offsets so the anchor
 * stays put, or they rebuild the target from a new anchor. check gates dereferencing through
 * getCell, and toString renders A1-style text with optional $ signs and a sheet prefix.
 */
package garnoria;

import java.awt.Point;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/** <b>英文：</b>CellReference is the class which is a single reference of a cell 
 *         in the arithmetic expression.
 *  <p><b>中文：</b>单个单元格的引用，包括引用的工作表范围的引用。
 */
public class CellReference extends Value implements CellRefErrorType, Comparable
{
	public  Sheet startSheet;
	/**
	 * Non-null only for a reference spanning a sheet range; isGroupSheet and toString rely on
	 * that.
	 */
	public  Sheet endSheet;
	/**
	 * Packed position (column - 1) * 65536 + row; always read it through getColumnIndex and
	 * getRowIndex, never directly.
	 */
	private int	cellIndex;

	/**
	 * Relative column: target column minus anchor column. Absolute column: the column itself, so
	 * index minus offset gives 0.
	 */
	public  int columnOffset;
	public  int rowOffset;
	public  boolean isSheetRelative = true;
	public  boolean isRowRelative = true;
	public  boolean isColumnRelative = true;
	public  boolean isSheetTag = false;
	public  boolean isUserDefineSheetTag = false;
	public  boolean isInvalid = false;//表示该引用是否永久失效
	/**
	 * 1 means a whole-column reference (row part omitted), 2 a whole-row reference (column part
	 * omitted); 4 is left untouched by the offset methods and also prints no column.
	 */
	public  byte	type;
	/**
	 * Stored text for the reference; toString builds its text from the indices and does not read
	 * this field.
	 */
	public  String string;
	
	public CellReference()
	{
		super.setValueType((byte) 6);
	}
	
	/**
	 * Anchor cp turns each relative index into an offset; e.g. anchor (2,3) with relative column 5
	 * gives columnOffset 3, while an absolute column 5 gives columnOffset 5.
	 */
	public CellReference(Point cp,Sheet s,boolean isColumnRelative,int columnIndex,
						 boolean isRowRelative,int rowIndex)
	{
		super.setValueType((byte) 6);
		startSheet = s;
		this.isColumnRelative = isColumnRelative;
		this.isRowRelative = isRowRelative;
		cellIndex = getCellIndex(columnIndex,rowIndex);					
		if (isColumnRelative)
			columnOffset = columnIndex -cp.x;
		else
			columnOffset = columnIndex;
		if (isRowRelative)
			rowOffset = rowIndex -cp.y;
		else
			rowOffset = rowIndex;
		
		// 行号为0表示整列引用，列号为0表示整行引用
		if ( rowIndex == 0)
			type = 1;
		else if ( columnIndex==0)
			type = 2;
	}
	
	/**
	 * Builds a reference that is invalid from the start, so check returns 7 and toString yields
	 * #REF!.
	 */
	public CellReference(Point c,Sheet s)
	{
		super.setValueType((byte) 6);
		startSheet = s;
		isSheetTag = false;
		isInvalid = true;
		
	}
	
	public CellReference(Sheet s, int columnIndex, int rowIndex)
	{
		this( new Point(0, 0), s, false, columnIndex, false, rowIndex);
	}
	
	public CellReference(Point c,Sheet s,boolean isColumnRelative,
					int columnIndex,boolean isRowRelative,int rowIndex,String string)
	{
		this(c, s, isColumnRelative, columnIndex, isRowRelative, rowIndex);
		
		// An empty text leaves string null rather than storing it.
		if (string.length() != 0)
			this.string = string;
		
	}
	
	public CellReference(Sheet s,boolean isColumnRelative, int columnIndex, boolean isRowRelative, int rowIndex)
	{
		this(new Point(0,0), s, isColumnRelative, columnIndex, isRowRelative, rowIndex);
	}
	
	public void setString(String s)
	{
		string = s;
	}
	
	public void setColumnIndex(int columnIndex)
	{
		setCellIndex(columnIndex, true);
	}
	
	public void setRowIndex(int rowIndex)
	{
		setCellIndex(rowIndex, false);
	}
	
	public void setSheet(Sheet s, Sheet e, boolean tag)
	{
		// A null start sheet leaves every field unchanged.
		if (s == null)
		{
			return;
		}
		startSheet = s;
		endSheet = e;
		isSheetTag = tag;
		// A false tag does not clear an earlier user-defined mark.
		if (tag)
			isUserDefineSheetTag =true;		
	}
	
	public void setSheet(SheetRange sr, boolean tag)
	{
		setSheet(sr.startSheet, sr.endSheet, tag);
		// Reassigned here because setSheet returns early when the start sheet is null, which would
		// otherwise leave endSheet stale.
		endSheet = sr.endSheet;
	}
	
	public Sheet getStartSheet()
	{
		return startSheet;
	}
	
	public Sheet getEndSheet()
	{
		return endSheet;
	}
	
	public Value getValue()
	{
		Cell c = getCell();
		if (c!=null)
		{
			return  c.getValue();
		}
		else
			return null;
	}
	
	public Cell getCell()
	{
		// A cell is looked up only when check reports 0; any error code yields null.
		int pre = check();
		if (pre == 0)
		{
			return startSheet.getCell(getColumnIndex(),getRowIndex());
		}
		return null;
	}
	
	public Cell getCell(int columnIndex, int rowIndex)
	{
		return startSheet.getCell( columnIndex, rowIndex);
	}
	
	public Value getClone(Sheet sheet, byte _type)
	{
		if( sheet == null )
			return getClone();
		
		CellReference cf = null;
		// 0 rebases onto sheet; 1 copies in place and only adjusts the sheet tag; 2 keeps tagged
		// references as they are and rebases untagged ones; 3 copies exactly but onto sheet; any
		// other value returns null.
		switch( _type )
		{
		case 0:
			cf = getClone(sheet);
			break;
		case 1:			
			cf = (CellReference)getClone();
			// Same sheet as the target drops an automatic tag, and a different sheet forces the
			// tag on, so the text still resolves from there.
			if( sheet.equals(startSheet))
			{
				if ( isSheetTag && !isUserDefineSheetTag )
					cf.isSheetTag = false;
			}
			else
			{
				if ( !isSheetTag )
					cf.isSheetTag = true;
			
			}			
			break;
		case 2:
			if ( isUserDefineSheetTag )
				cf = (CellReference)getClone();
			else if( isSheetTag )
				cf = (CellReference)getClone();
			else
				cf = getClone(sheet);
			break;
		case 3:
			cf = getPureClone(sheet);
			break;
		}
		return cf;
	}
	
	private CellReference getPureClone(Sheet sheet)
	{
		// The absolute constructor sets offsets equal to the indices, and these are then
		// overwritten with the source's flags and offsets, giving an exact copy apart from
		// startSheet.
		CellReference cf = new CellReference(sheet,
				getColumnIndex(), getRowIndex());
		cf.isColumnRelative	 = isColumnRelative;
		cf.isRowRelative	 = isRowRelative;
		cf.columnOffset		 = columnOffset;
		cf.rowOffset 		 = rowOffset;
		cf.endSheet 		 = endSheet;
		cf.isSheetTag        = isSheetTag;        
		cf.isUserDefineSheetTag= isUserDefineSheetTag;
		cf.type = type;
		
		return cf;
	}
	
	CellReference getClone(Sheet sheet)
	{
		int cc, cr;
		// For a relative axis, index minus offset recovers the anchor; e.g. column 5 with offset 3
		// gives anchor 2, and the constructor recomputes offset 5 - 2 = 3. For an absolute axis
		// the anchor is unused.
		if( isColumnRelative)
			cc = getColumnIndex() - columnOffset;
		else
			cc = getColumnIndex();
		
		if( isRowRelative)
			cr = getRowIndex() - rowOffset;
		else
			cr = getRowIndex();
		
		CellReference cf = new CellReference(new Point(cc, cr),
				sheet, isColumnRelative , getColumnIndex(),
				isRowRelative, getRowIndex());

		cf.endSheet		       = endSheet;
		cf.isSheetTag          = isSheetTag;
		cf.isUserDefineSheetTag= isUserDefineSheetTag;	
		cf.type = type; 
		
		return cf;
	}
	
	public Value getClone()
	{
		// For an absolute axis this yields 0, which the constructor ignores because absolute
		// offsets are set from the index.
		int cc = getColumnIndex() - columnOffset;
		int cr = getRowIndex()    - rowOffset;
		CellReference cf = new CellReference(new Point(cc, cr),
					startSheet, isColumnRelative , 
					getColumnIndex(), isRowRelative, 
					getRowIndex());

		cf.endSheet		   = endSheet;
		cf.isSheetTag	   = isSheetTag;
		cf.isUserDefineSheetTag = isUserDefineSheetTag;
		cf.type = type;
		
		return cf;
	}

	public SelectedRange getSelectedRange()
	{
		int x = getColumnIndex();
		int y = getRowIndex();
		return new SelectedRange((byte) 3, startSheet, x, y, x, y);
	}
	
	public SelectedRange getReferSR()
	{
		// Index minus offset is the anchor for relative axes and 0 for absolute ones.
		int x = getColumnIndex() - columnOffset;
		int y = getRowIndex() - rowOffset;
		return new SelectedRange((byte) 3, startSheet, x, y, x, y);
	}

	
	public Selection getSelection()
	{
		return new Selection(startSheet,getSelectedRange());
	}

	public byte getType()
	{
		return type;
	}
	public void changeCellPosition(CellPosition oldCp, CellPosition newCp)
	{
		startSheet = newCp.getSheet();
		setColumnIndex( newCp.getColumnIndex());
		setRowIndex( newCp.getRowIndex() );
	
		int cc = oldCp.getColumnIndex();
		int cr = oldCp.getRowIndex();
		
		// Offsets are measured from the old position, so the reference moves to newCp but still
		// resolves relative to oldCp.
		if (isColumnRelative)
			columnOffset = getColumnIndex() - cc;
		else
			columnOffset = getColumnIndex();
		if (isRowRelative)
			rowOffset = getRowIndex() - cr;
		else
			rowOffset = getRowIndex();
	}
	
	public byte changeRealByOffset(int beginColumn, int beginRow)
	{
		// Returns 1 when the new column would fall below 1 and 2 when the row would. Both checks
		// run before any setter, so a failure leaves the position unchanged. E.g. beginColumn 2
		// with columnOffset -3 gives -1 and returns 1.
		if( type == 4 )
			return 0;
		
		int cc;
		// A whole-row reference keeps its column and a whole-column reference keeps its row;
		// absolute axes keep their index.
		if(isColumnRelative && type != 2)
		{
			cc = beginColumn + columnOffset;
			if( cc < 1 )
				return 1;
		}
		else 
			cc = getColumnIndex();
		
		int cr;
		if(isRowRelative	&& type != 1)
		{
			cr = beginRow + rowOffset;
			if( cr < 1 )
				return 2;
		}
		else 
			cr = getRowIndex();
		
		setColumnIndex(cc);
		setRowIndex(cr);
		
		return 0;
	}
	
	public byte changeRealByOffsetArrayFormula(int beginColumn, int beginRow)
	{
		if( type == 4 )
			return 0;
				
		int cc;
		if(isColumnRelative && type != 2)
		{
			cc = beginColumn + columnOffset;
			if( cc < 1 )
				return 1;
		}
		else 
			cc = getColumnIndex();
		
		int cr;
		if(isRowRelative	&& type != 1)
		{
			cr = beginRow + rowOffset;
			if( cr < 1 )
				return 2;
		}
		else 
			cr = getRowIndex();
		
		setColumnIndex(cc);
		setRowIndex(cr);
		
		//将偏移量设为移动后的绝对位置
		columnOffset = cc;
		rowOffset    = cr;	
		return 0;
	}

	public void changeOffsetByReal(int columnIndex, int rowIndex)
	{
		// Absolute offsets already equal the index and are left alone.
		if(isColumnRelative)
			columnOffset = getColumnIndex() - columnIndex;
		
		if(isRowRelative)		
			rowOffset = getRowIndex() - rowIndex;
				
	}
	
	/*
	 * Moves the reference along one axis and keeps the
	 * offset consistent with the new position.
	 */
	public void shiftInsertReference(int offset, boolean isHorizontal)
	{
		int cc=0, cr=0;
		
		if(isHorizontal)
		{
			// The anchor is taken before the move so that, after shifting, the offset grows by the
			// shift and the anchor is unchanged. For an absolute column the anchor is 0, so the
			// offset becomes the new index, which keeps the absolute form.
			cc = getColumnIndex() - columnOffset;
			setColumnIndex(getColumnIndex() + offset);
			columnOffset = getColumnIndex() - cc;			
		} 
		else
		{
			cr = getRowIndex() - rowOffset;
			setRowIndex(getRowIndex() + offset );
			rowOffset = getRowIndex() - cr;	
		}
	}
	
	/*
	 * shiftCutReference
	 *	Moves the reference by the given distance onto the target sheet.
	 */
	public void shiftCutReference(Sheet newSheet, Point offset, boolean TorF)
	{
		setColumnIndex(getColumnIndex() + offset.x);
		setRowIndex(getRowIndex() + offset.y);
		// Offsets are not touched here; only the indices, the sheet tag and the sheets change.
		if (isInvalid) isInvalid = false;
		// Compared with the old start sheet before it is replaced; TorF only drops an automatic
		// tag when the sheet changes.
		if (startSheet.equals(newSheet))
		{
			if ( isSheetTag && !isUserDefineSheetTag )
				isSheetTag = false;
		}
		else
		{
			if ( !isSheetTag )
				isSheetTag = true;
			else if ( !isUserDefineSheetTag && TorF )
				isSheetTag = false;
		}
		startSheet = newSheet;

		// A sheet range collapses onto the single target sheet, with both ends set to newSheet.
		if(endSheet != null)
			endSheet  = newSheet;
	}

	/*
	 * shiftCutReference
	 *	Moves the reference to the given position on the target sheet.
	 */
	public void shiftCutReference(Sheet newSheet, int cc, int cr)
	{
		setColumnIndex(cc);
		setRowIndex(cr);
		if (isInvalid) isInvalid = false;
		if (startSheet.equals(newSheet))
		{
			if ( isSheetTag && !isUserDefineSheetTag )
				isSheetTag = false;
		}
		else
		{
			if ( !isSheetTag )
				isSheetTag = true;
		}
		startSheet = newSheet;

		if(endSheet != null)
			endSheet  = newSheet;
	}

	/*
	 * shiftCutReference
	 *	Moves the reference by the given distance and keeps the offsets.
	 */
	public void shiftCutReference(Point offset)
	{
		int cc = 0, cr = 0;
		// Same anchor-preserving pattern as shiftInsertReference, applied to both axes.
		cc = getColumnIndex() - columnOffset;
		setColumnIndex(getColumnIndex() + offset.x);
		columnOffset = getColumnIndex() - cc;
			
		cr = getRowIndex() - rowOffset;
		setRowIndex(getRowIndex() + offset.y);
		rowOffset = getRowIndex() - cr;	
	}
	
	/*
	 * shiftCutReference
	 *	Sets the row (horizontal) or column to the given position.
	 */
	public void shiftCutReference(boolean isHorizontal, int offset)
	{
		int cc=0, cr=0;
		
		if(isHorizontal)
		{
			cr = getRowIndex() - rowOffset;
			setRowIndex(offset);
			// Here offset is the new row position, not a distance.
			rowOffset = offset - cr;			
		}
		else
		{
			cc = getColumnIndex() - columnOffset;
			setColumnIndex(offset);
			columnOffset = offset - cc;
		}
			
	}
	
	
	public void shiftDeleteReference(boolean plus, int off,boolean  isHorizontal)
	{
		int integer = 0;
		int cc=0, cr=0;
		
		if(isHorizontal)
		{
			// plus adds off, otherwise subtracts it; the anchor is kept as in
			// shiftInsertReference.
			if( plus )
				integer = getColumnIndex() + off;
			else
				integer = getColumnIndex() - off;	
						
			cc=getColumnIndex() - columnOffset;
			setColumnIndex(integer);
			columnOffset = integer - cc;	
		} 
		else
		{
			if( plus )
				integer = getRowIndex() + off;
			else
				integer = getRowIndex() - off;
			
			cr = getRowIndex() - rowOffset;
			setRowIndex( integer );
			rowOffset = getRowIndex() - cr;	
		}
	}
	
	/**
	 * Returns the first error found, in this order: 7 invalid, 3 column 0, 4 row 0, 5 start sheet
	 * invalid, 6 end sheet invalid; 0 means the cell may be looked up.
	 */
	int check()
	{
		if( isInvalid )
			return 7;
				
		if(getColumnIndex() == 0)
			return 3;
		
		if(getRowIndex() == 0)
			return 4;
		
		if( startSheet.isInvalid() )
			return 5;
		
		if( endSheet != null )
		{
			if( endSheet.isInvalid() )
			return 6;
		}
		
		return 0;	
	}
	
	public boolean isSameReal(CellReference cellReference)
	{
		// Only the start sheet and position are compared; endSheet and the relative flags are
		// ignored.
		if( startSheet.equals( cellReference.startSheet ) )
		{
			if( getColumnIndex()  == cellReference.getColumnIndex() &&
				getRowIndex()     == cellReference.getRowIndex() )
				return true;
		}
		return false;
	}
	
	public boolean isSameReal(Cell cell)
	{
		if(startSheet.equals(cell.getSheet()))
		{
			if ( getColumnIndex() == cell.getColumnIndex() && 
				 getRowIndex()    == cell.getRowIndex())
				return true;
		}
		return false;
	}
	
	public boolean isSameReal(CellPosition cellPosition)
	{
		if(startSheet.equals( cellPosition.getSheet()))
		{
			if ( getColumnIndex() == cellPosition.getColumnIndex() && 
				 getRowIndex()    == cellPosition.getRowIndex() )
				return true;
		}
		return false;
	}

	public boolean isValid()
	{
		if (isInvalid)
			return false;
		else
			return true;
	}
	
	boolean isGroupSheet()
	{
		if(endSheet == null )
			return false;
		else
			return true;
	}


	public String toTransposeString(JMatrix jmt)
	{
		SelectedRange sr = getSelectedRange();
		sr.transpose(jmt);
		// The transposed cell must stay within 256 columns and 65536 rows, or the text becomes
		// #REF!.
		if( sr.getStartColumnIndex() > 0 && sr.getStartRowIndex() > 0 &&
			sr.getEndColumnIndex() <= 256  &&
			sr.getEndRowIndex()    <= 65536)
			return sr.toString();
		else return "#REF!";		
	}
	

	public String toString()
	{
		if( isInvalid )
			return "#REF!";
		
		int columnIndex = getColumnIndex();
		int rowIndex = getRowIndex();
		if((columnIndex == 0) || (rowIndex == 0))
			return "#REF!"; 
		
		StringBuffer _string, _tempString;
		_string = new StringBuffer();
		_tempString = new StringBuffer();

		int remainder,quotient;
		
		// Bijective base-26 with at most two letters; e.g. column 28 gives quotient 1 and
		// remainder 2, so "AB". Column 26 gives quotient 0 and remainder 0, which becomes 26, so
		// "Z".
		quotient = (columnIndex - 1) / 26;
		remainder = columnIndex % 26;
		
		if (remainder == 0)
			remainder = 26;

		// Example: absolute column 2 with relative row 3 and an untagged sheet gives "$B3".
		if ((getType() != 2)&&(getType() != 4))
		{
			if(!isColumnRelative)
				_string.append("$");
					
			if (quotient != 0)
				_string.append(String.valueOf((char)(65 + quotient - 1)));
			if (remainder != 0)
				_string.append(String.valueOf((char)(65 + remainder - 1)));

		}
		
		if (getType() != 1)
		{
			if(!isRowRelative)
				_string.append("$");
									
			_string.append(String.valueOf(rowIndex));
		}
		
		if (isSheetTag)
		{
			_tempString.append(startSheet.getName());
			if (endSheet != null)
			{
				_tempString.append(new StringBuffer(":").append(endSheet.getName()).toString());
			}
		
			// The quotes wrap the whole sheet part once, whether the start sheet or only the end
			// sheet requires them.
			if (startSheet.needsQuated)
			{
				_tempString.insert(0, "'");
				_tempString.append("'");
			}
			else
				if ( endSheet != null)
				{ 
					if( endSheet.needsQuated)
					{
						_tempString.insert(0, "'");
						_tempString.append("'");					
					}
				}
			_tempString.append("!");
		}
		_tempString.append(_string);
		return _tempString.toString();
	}

	/**
	 * The conversions return the reference itself; toNumber is the only one that dereferences the
	 * cell.
	 */
	public Value toStringValue() 
	{
		return this;
	}

	public Value toBooleanValue() 
	{		
		return this;
	}

	public Value toDateValue() 
	{
		return this;
	}

	public Value toNumberValue() 
	{
		return this;		
	}
	
	public double toNumber()
	{
		Cell c = getCell();
		// Yields 0 when check fails or the cell is absent.
		return c != null ? c.getValue().toNumber() : 0;
	}
	
	/**
	 *  修改sourceCellPosition到targetCellPosition.
	 *  @param sourceCellPosition 原来单元格的绝对位置
	 *  @param targetCellPosition 目标单元格的绝对位置
	 */
	public void changeCellReference(CellPosition sourceCellPosition, CellPosition targetCellPosition)
	{
		// Offsets are kept, so only a reference currently pointing at the source cell moves.
		if (isSameReal(sourceCellPosition))
		{
			setColumnIndex(targetCellPosition.getColumnIndex());
			setRowIndex(targetCellPosition.getRowIndex());			
		}
	}
	
	/**
	 *  当插入或删除cellRange时,改变源单元格的引用(CellReference)，
	 *  如果源单元格的引用位置在该cellRange的上方，正向与水平变化时不改变它。
	 *  @param beginColumn   cellRange的开始列
	 *  @param beginRow      cellRange的开始行
	 *  @param isHorizontal  水平或者正向变化
	 *  @param offset  偏移量，理论上它>0是正向，<0是反向。
	 */
	public void changeCellReference(int beginColumn, 
									int beginRow, 
									boolean isHorizontal, 
									int offset)
	{
		if(isHorizontal)
		{
			// Horizontal changes affect only references on row beginRow at or right of
			// beginColumn; vertical changes affect only column beginColumn at or below beginRow.
			if ((getColumnIndex() >= beginColumn) && (getRowIndex() == beginRow))
			{
				setColumnIndex(getColumnIndex() + offset );
			}	
		} 
		else
		{
			if (getRowIndex() >= beginRow && getColumnIndex() == beginColumn)
			{
				setRowIndex(getRowIndex() + offset);
			}
		}
	}
	
	public void changeCellReference(int columnIndex, int rowIndex)
	{
		// Moves to an absolute position and keeps the anchor; cc is reused for the row anchor.
		int cc = getColumnIndex() - columnOffset;
		setColumnIndex(columnIndex);
		columnOffset = getColumnIndex() - cc;

		cc = getRowIndex() - rowOffset;
		setRowIndex(rowIndex);
		rowOffset = getRowIndex() - cc;
	}
	
	void checkSheetRange()
	{
		if ( startSheet.equals(endSheet))
			endSheet = null;
	}
	
	public void setABSRefer()
	{
		// Only the flags change; columnOffset and rowOffset keep their values.
		isColumnRelative = false;
		isRowRelative = false;
	}
	
	public void setRelativeRefer()
	{
		isColumnRelative = true;
		isRowRelative = true;
	}
	
	public boolean destroy(Sheet sheet)
	{
        boolean isStart = false;
        boolean isEnd = false;
		Sheet ts;
		// For a range, removing either end sheet marks the reference invalid and pulls that end
		// inward: start to the next sheet index, end to the previous. A missing neighbour leaves
		// the end as it was, and a range whose ends meet collapses to one sheet.
		if (endSheet != null)
		{
			if (startSheet.equals(sheet))
			{
				isStart = true;
			}
			if (endSheet.equals(sheet))
			{
				isEnd = true;
			}

			if (isStart || isEnd)
				isInvalid = true;

			if (isStart)
			{
				int index = sheet.workbook.getSheetIndex(startSheet.getName());
				ts = sheet.workbook.getSheet(index + 1);
				if (ts != null)
				{
					startSheet = ts;	
				}
				checkSheetRange();
			}
			if (isEnd)
			{
				 int index = sheet.workbook.getSheetIndex(sheet.getName());
				 ts = sheet.workbook.getSheet(index - 1);
				 if (ts != null)
				 {
					 endSheet = ts;
				 }
				checkSheetRange();
			}
		}
		else
		{
			 if(startSheet.equals(sheet))
			 {
				 isInvalid = true;
				 isStart = true;
			 }
		}
		// True whenever the removed sheet was the start or an end.
		if( isStart || isEnd) return true;
		else                  return false;
	}
	public void hideSheetTag()
	{
		// Only automatic tags are hidden; user-defined ones stay.
		if ((!isUserDefineSheetTag) && isSheetTag)
			isSheetTag = false;			
	}
	
	/*
	 *  获取该Cell引用(引用到其他多个Cell)的所有cellRange最小边框选区
	 *  @param isLinkedAll true表示获取所有被引用的最小边框，
	 *                     false表示仅仅获取一层（及参与运算的区域）
	 *  @param s 该边框选区，它不能为null
	 */
	public void getReferenceSelection(boolean isLinkedAll, Selection s)
	{
		// Ranges on other sheets are skipped. With isLinkedAll the referenced cell's own
		// references add their ranges into the same Selection.
		if ( !s.getSheet().equals(startSheet))
			return;
		
		s.addSelectedRange(getSelectedRange());
		
		if (isLinkedAll)
		{
			Cell c = getCell();
			if (c!= null)
			{
				if (c.references!=null)
				{
					c.references.getReferenceSelection(isLinkedAll, s);
				}
			}
		}
	}
	
	public int compareTo(Object obj)
	{			
		CellReference cellRef = (CellReference)obj;
		// Orders by sheet serialNo, then by cellIndex, which is column-major: A2 (index 2) sorts
		// before B1 (index 65537).
		int serialDiff = startSheet.serialNo - cellRef.startSheet.serialNo;
		if (serialDiff != 0)
			return serialDiff;
		else
			return cellIndex - cellRef.cellIndex;
	}
	
	public int getCellIndex()
	{
		return cellIndex;
	}
	
	private void setCellIndex(int i, boolean isColumn)
	{
		if (isColumn)
		{
			// The other axis is decoded from the current cellIndex before repacking.
			cellIndex = getCellIndex(i,getRowIndex());
		}
		else
		{
			cellIndex = getCellIndex(getColumnIndex(),i);
		}
	}
	
	public void setCellIndex(int column, int row)
	{
		cellIndex = getCellIndex(column,row);
	}
	
	public static int getCellIndex(int columnIndex, int rowIndex)
	{
		return (columnIndex - 1) * 65536 + rowIndex;
	}
	
	public int getColumnIndex()
	{
		// Example: column 3, row 5 packs to 131077, and 131077 / 65536 = 2 with remainder 5,
		// giving column 3. Row 65536 packs to 196608 with remainder 0, giving column 3, not 4.
		int i = cellIndex / 65536;
		if (i == 0)
			return 1;
		else 
		{
			if ( cellIndex % 65536 == 0)
				return i;
			else
				return i+1;
		}
	}
	
	public int getRowIndex()
	{
		int i = cellIndex % 65536;
		// Remainder 0 stands for row 65536, the last row.
		if (i == 0)
			return 65536;
		return i;
	}
}
