/*
 * Sorts a block of cells by lifting each non-empty row or column of a range out of the sheet into
 * a CellSkewer and keeping the skewers in a TreeSet, whose iteration order is the sorted order. An
 * init method fills the set, then apply writes the skewers back line by line from a base index and
 * recalculates them. Criteria, orders and the user-defined order are static, so the most recently
 * constructed instance sets them for all.
 */
package garnoria;

import java.util.Iterator;
import java.util.TreeSet;

import garnoria.selection.SelectedRange;

public class SortedCells extends TreeSet{
	public static int[] criterion;
	public static boolean[] sortOrder;
	public static ListCircularArray userDefineOrder;
	public SortedCells(int[] criterion, boolean[] sortOrder , ListCircularArray userDefineOrder){
		this.criterion= criterion;
		this.sortOrder= sortOrder;
		this.userDefineOrder= userDefineOrder;
	}
	/**
	 * Makes one skewer per row, holding that row's cells from the first to the last column; gaps
	 * become new JNull cells so each skewer has exactly the range width. Each taken cell is
	 * removed from the sheet, and rows with no cells are skipped and stay where they are.
	 */
	public void initColumnBase( Sheet workSheet , SelectedRange sr ){
		CellSkewer skewer= null;
		int skewerSize= sr.getWidth();
		int sri= sr.getStartIndex(false);
		int eri= sr.getEndIndex(false);
		int sci= sr.getStartIndex(true);
		int eci= sr.getEndIndex(true);
		for(int i=sri;i<=eri;i++){
			if( isNull( workSheet , i, sci, eci, true ) ) continue;
			int counter=0;
			skewer= new CellSkewer( skewerSize );
			for(int j=sci;j<=eci;j++){
				Cell cell= workSheet.getCell(j,i);//빈 자리는 JNull 셀로 채운다.
				if( cell== null ) cell= new Cell( workSheet, j, i, ValueRegistry.getJNull() );
				skewer.add( cell , counter);
				counter++;
				workSheet.removeCell(cell); //원래 위치에서 제거한다.
			}
			add(skewer);
		}
	}
	/**
	 * True only when no cell exists on line base between si and ei inclusive; isColumn true scans
	 * the columns of row base, false the rows of column base.
	 */
	private boolean isNull( Sheet workSheet , int base, int si, int ei , boolean isColumn){
		for(int i=si;i<=ei;i++){
			Cell cell= null;
			if(isColumn) cell= workSheet.getCell(i,base);
			else cell= workSheet.getCell(base, i);
			if( cell != null ) return false;
		}
		return true;
	}
	/**
	 * Column counterpart of initColumnBase: one skewer per non-empty column, filled top to bottom
	 * to the range's height.
	 */
	public void initRowBase( Sheet workSheet , SelectedRange sr){
		int skewerSize= sr.getHeight();
		int sri= sr.getStartIndex(false);
		int eri= sr.getEndIndex(false);
		int sci= sr.getStartIndex(true);
		int eci= sr.getEndIndex(true);
		for(int i=sci;i<=eci;i++){
			if( isNull( workSheet , i, sri, eri, false ) ) continue;
			int counter=0;
			CellSkewer skewer= new CellSkewer( skewerSize);
			for(int j=sri;j<=eri;j++){
				Cell cell= workSheet.getCell(i,j);//빈 자리는 JNull 셀로 채운다.
				if( cell== null ) cell= new Cell( workSheet, i, j, ValueRegistry.getJNull() );
				skewer.add( cell , counter);
				counter++;
				workSheet.removeCell(cell); //원래 위치에서 제거한다.
			}
			add(skewer);
		}
	}
	
	/**
	 * Writes skewers in set order to consecutive lines from baseIndex; sortOrder[4] chooses
	 * column-base or row-base placement, so sortOrder needs at least five entries. With rows 1 to
	 * 3 and row 2 empty, two skewers land at baseIndex and baseIndex + 1. Recalculation runs in a
	 * second pass, after every skewer is placed.
	 */
	public void apply(Sheet workSheet, int baseIndex ){
		Iterator iter=iterator();
		while(iter.hasNext()){
			CellSkewer skewer= (CellSkewer)iter.next();
			if( sortOrder[4] ) skewer.applyColumnBase(workSheet, baseIndex);
			else skewer.applyRowBase(workSheet, baseIndex);
			baseIndex++;
		}
		iter=iterator();
		while(iter.hasNext()){
			CellSkewer skewer= (CellSkewer)iter.next();
			skewer.reCalc();
		}		
	}
	public String toString(){
		String result="";
		Iterator iter= iterator();
		while(iter.hasNext()){
			CellSkewer skewer= (CellSkewer)iter.next();
		}
		return result;
	}	
}
