/*
 * Abstract base over a BoundedRanges collection, which a subclass constructor or setBoundedRanges
 * supplies. Subclasses do the adding, the replacing of the current range, the drawing and the
 * per-row and per-column status. The shared methods find ranges by index or by mouse point and
 * classify the whole set. A range over rows 1 to 65536 counts as a full column, and one over
 * columns 1 to 256 counts as a full row.
 */
package com.dormedor.table.selection;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.range.Range;

import java.awt.Graphics;

public abstract class RangesManager{

	/**
	 * removeAll, getRange(mx,my), getCurrentRange and size return quietly while this is null, and
	 * the scans built on size() then see no ranges. The other methods expect it to be set.
	 */
	protected BoundedRanges boundedRanges;

	public abstract void draw(Graphics g);
	public abstract BoundedRange addRange(int sci,int sri,int eci,int eri); 
	public abstract BoundedRange addRange(Range range);
	public abstract void addRange(BoundedRange boundedRange); 

	public abstract BoundedRange changeCurrentRange(int sci,int sri,int eci,int eri);
	public abstract BoundedRange changeCurrentRange(Range range);

	public void removeAll(){
		if(boundedRanges == null) return;
		boundedRanges.removeAll();
	}

	/**
	 * A range that is not in the collection is ignored.
	 */
	public void remove(BoundedRange range){
		if(boundedRanges.contains(range))
			boundedRanges.removeElement(range);
	}

	/**
	 * Only indexes below size() are removed; larger ones are ignored.
	 */
	public void remove(int index){
		if(boundedRanges.size() > index)
			boundedRanges.removeElementAt(index);
	}

	public BoundedRange getRange(int index){
		return boundedRanges.getRange(index);
	}

	/**
	 * Scans from the last range to the first, so a later range wins where ranges overlap. It
	 * returns the first positive control index found, or -1 when every range gives 0 or less.
	 */
	public byte getControlIndex(int mx,int my){
		int size = boundedRanges.size();
		byte ci = (byte)-1;
		for(int i = size - 1;i>=0;i--){
			BoundedRange range = (BoundedRange)boundedRanges.elementAt(i);
			ci = range.getControlIndex(mx,my);
			if(ci > 0) return ci;
		}
		return (byte)-1 ;
	}

	/**
	 * Unlike getControlIndex, this scans from first to last and returns the first range with a
	 * positive control index at the point, or null.
	 */
	public BoundedRange getRange(int mx,int my){
		if(boundedRanges == null) return null;
		for(int i=0;i<boundedRanges.size();i++){
			BoundedRange boundedRange = (BoundedRange)boundedRanges.elementAt(i);
			if(boundedRange.getControlIndex(mx,my) > 0)return boundedRange;
		}
		return null;
	}

	public BoundedRange getCurrentRange(){
		if(boundedRanges == null) return null;
		return boundedRanges.getCurrentRange();
	}

	public void setCurrentRange(BoundedRange boundedRange){
		boundedRanges.setCurrentRange(boundedRange);
	}

	public int size(){
		if(boundedRanges == null) return 0;
		return boundedRanges.size();
	}

	public void setBoundedRanges(BoundedRanges boundedRanges){
		this.boundedRanges = boundedRanges;
	}

	/**
	 * With no ranges the loop never runs and the result is true, and isOnlyRowSelection behaves
	 * the same way.
	 */
	public boolean isOnlyColumnSelection(){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.getStartRowIndex() != 1 ) return false;
			if(range.getEndRowIndex() != 65536) return false;
		}
		return true;
	}

	public boolean isOnlyRowSelection(){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.getStartColumnIndex() != 1) return false;
			if(range.getEndColumnIndex() != 256) return false;
		}
		return true;
	}

	/**
	 * A column counts only when some range containing it spans rows 1 to 65536; a partial range
	 * over it does not.
	 */
	public boolean isSelectedColumn(int columnIndex){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsColumn(columnIndex)){
				if(range.getStartRowIndex() == 1 && range.getEndRowIndex() == 65536)
					return true;
			}
		}
		return false;
	}

	public boolean isSelectedRow(int rowIndex){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsRow(rowIndex)){
				if(range.getStartColumnIndex() == 1 && range.getEndColumnIndex() == 256)
					return true;
			}
		}
		return false;
	}

	public abstract byte getColumnStatus(int columnIndex);
	public abstract byte getRowStatus(int rowIndex);

	/**
	 * True as soon as any one range covers columns 1 to 256 and rows 1 to 65536, whatever the
	 * other ranges are.
	 */
	public boolean isSelectAll(){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.getStartColumnIndex() == 1 && 
			   range.getStartRowIndex() == 1 &&
			   range.getEndColumnIndex() == 256 && 
			   range.getEndRowIndex() == 65536) return true;
		}
		return false;
	}

	public BoundedRanges getRanges(){
		return boundedRanges;
	}

	public BoundedRanges createRanges(int sci,int sri,int eci,int eri){
		return boundedRanges.createRanges(sci,sri,eci,eri);
	}

	public BoundedRanges createRanges(Range range){
		return boundedRanges.createRanges(range);
	}

}
