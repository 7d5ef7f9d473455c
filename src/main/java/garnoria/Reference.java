/*
 * Wraps one formula reference as a tagged union: the type byte selects which of cellReference,
 * range or name is in use, and most methods switch on it and delegate to that object. Structural
 * edits such as inserts, cuts, deletes and sheet removal are pushed through the shift and destroy
 * methods, which move or invalidate the underlying corners in place. A cut that shrinks a range to
 * one cell rewrites the type to a cell reference. compareTo and getHashKey give the ordering and
 * string key for references, with isNameRefers keeping entries reached through a defined name
 * apart from direct ones.
 */
package garnoria;

import java.awt.Point;

import garnoria.selection.SelectedRange;

public class Reference implements Comparable{
	 /**
	  * Selects the active field; each constructor sets only the field matching type, so the others
	  * stay null.
	  */
	 public byte type;
	 public Name name;
	 public RangeReference range;
	 public CellReference cellReference;
	 /**
	  * Part of identity in isSameReal for cell references: two cell references at the same place
	  * differ if this flag differs.
	  */
	 public boolean isShiftTempReference=false;
	 /**
	  * Set through setNameRefers; compareTo and getHashKey keep such entries apart from direct
	  * references.
	  */
	 public boolean isNameRefers=false;

	 public final static byte CELLREFERENCE=0;
	 public final static byte RANGEREFERENCE=1;
	 public final static byte NAME=2;

	 public static boolean INCREASE=true;
	 public static boolean DECREASE=false;

	 public Reference(CellReference cellReference,boolean isShiftTempReference) {
		 super();
		 this.type=CELLREFERENCE;
		 this.cellReference=cellReference;
		 this.isShiftTempReference=isShiftTempReference;
	 }

	 public Reference(CellReference cellReference) {
		 super();
		 this.type=CELLREFERENCE;
		 this.cellReference=cellReference;
	 }

	 public Reference(RangeReference range) {
		 super();
		 this.type=RANGEREFERENCE;
		 this.range=range;
	 }

	 public Reference(Name name) {
		 super();
		 this.type=NAME;
		 this.name=name;
	 }

	 public byte getType() {
		 return type;
	 }

	 public void setNameRefers(Name name,boolean isNameRefers) {
		 this.isNameRefers=isNameRefers;
		 this.name=name;
	 }

	 public boolean isNameRefers() {
		 return isNameRefers;
	 }

	 /**
	  * Names are always reported valid; only the cell or range invalid flag is consulted.
	  */
	 public boolean isValid() {
		 switch(type) {
		 case CELLREFERENCE:
			 if(cellReference.isInvalid)return false;
			 break;
		 case RANGEREFERENCE:
			 if(range.isInvalid)return false;
			 break;
		 }
		 return true;
	 }

	 public boolean contains(Cell cell) {
		 switch(type) {
		 case CELLREFERENCE:
			 if(cellReference.isSameReal(cell))return true;
			 break;
		 case RANGEREFERENCE:
			 if(range.contains(cell))return true;
			 break;
		 }
		 return false;
	 }

	 public boolean contains(CellReference cellRef) {
		 switch(type) {
		 case CELLREFERENCE:
			 if(cellReference.isSameReal(cellRef))return true;
			 break;
		 case RANGEREFERENCE:
			 if(range.contains(cellRef))return true;
			 break;
		 }
		 return false;
	 }

	 /**
	  * Compares by name text only and does not check type.
	  */
	 public boolean contains(Name name) {
		 if(this.name.getName().equals(name.getName()))return true;

		 return false;
	 }

	 public boolean isSameReal(Cell cell) {
		 if(type!=CELLREFERENCE)return false;
		 if(cellReference.isSameReal(cell))return true;
		 return false;
	 }

	 public boolean isSameReal(CellReference cellReference) {
		 if(type!=CELLREFERENCE)return false;
		 if(this.cellReference.isSameReal(cellReference))return true;
		 return false;
	 }

	 public boolean isSameReal(RangeReference range) {
		 if(type!=RANGEREFERENCE)return false;
		 if(this.range.isSameReal(range))return true;
		 return false;
	 }

	 public boolean isSameReal(Name name) {
		 if(type!=NAME)return false;
		 if(this.name.getName().equals(name.getName()))return true;
		 return false;
	 }

	 /**
	  * Dispatches on the other reference's type, so the type guards in the overloads give false
	  * when the two types differ.
	  */
	 public boolean isSameReal(Reference reference) {
		 switch(reference.type) {
		 case CELLREFERENCE:
			 // An equal cell with an equal temp flag is the only true exit from this case.
			 if(isSameReal(reference.cellReference) && isShiftTempReference==reference.isShiftTempReference)return true;
			 // falls through to the range comparison
		 case RANGEREFERENCE:
			 return isSameReal(reference.range);
		 case NAME:
			 return isSameReal(reference.name);
		 }
		 return false;
	 }

	 public CellReference getCellReference(){
		 return cellReference;
	 }

	 /**
	  * Names have no single sheet, so null is returned for them.
	  */
	 public Sheet getSheet(){
		 switch(type) {
		 case CELLREFERENCE:
			 return cellReference.startSheet;
		 case RANGEREFERENCE:
			 return range.startCellReference.startSheet;
		 case NAME:
			 break;
		 }
		 return null;
	 }

	 public void hideSheetTag() {
		 switch(type) {
		 case CELLREFERENCE:
			 cellReference.hideSheetTag();
			 break;
		 case RANGEREFERENCE:
			 range.hideSheetTag();
			 break;
		 }
	 }

	 public RangeReference getRange() {
		return range;
	 }

	 public SelectedRange getSelectedRange(){
		 if(type==CELLREFERENCE) {
			return cellReference.getSelectedRange();
		 }else if(type==RANGEREFERENCE) {
			return range.getSelectedRange();
		 }else if(type==NAME) {
			return name.getSelectedRange();
		 }
		 return null;
	 }

	 /**
	  * Only flags the references as invalid; nothing is removed from any list, and names are
	  * untouched.
	  */
	 public void destroy() {
		 if(type==CELLREFERENCE) {
			cellReference.isInvalid=true;
		 }else if(type==RANGEREFERENCE) {
			range.startCellReference.isInvalid=true;
			range.isInvalid=true;
		 }
	 }

	 /**
	  * Each corner's destroy reports whether it was hit by the given sheet; the range is marked
	  * invalid if either corner was.
	  */
	 public void destroy(Sheet sheet) {
		 if(type==CELLREFERENCE) {
			cellReference.destroy(sheet);
		 }else if(type==RANGEREFERENCE) {
			boolean isStart=range.startCellReference.destroy(sheet);
			boolean isEnd=range.endCellReference.destroy(sheet);
			if(isStart || isEnd) {
				range.isInvalid=true;
			}
		 }
	 }

	 public void changeReference(CellPosition sourceCellPosition,CellPosition targetCellPosition) {
		 if(type==CELLREFERENCE) {
			cellReference.changeCellReference(sourceCellPosition,targetCellPosition);
		 }else if(type==RANGEREFERENCE) {
			range.changeRange(sourceCellPosition,targetCellPosition);
		 }
	 }

	 public SelectedRange getReferSR() {
		 switch(type) {
		 case CELLREFERENCE:
			 return cellReference.getReferSR();
		 case RANGEREFERENCE:
			 return range.startCellReference.getReferSR();
		 }
		 return null;
	 }

	 /**
	  * Both corners of a range shift by the same distance, so its size is kept.
	  */
	 public void shiftInsertReference(int distance,boolean isColumn) {
		 switch(type) {
		 case CELLREFERENCE:
			cellReference.shiftInsertReference(distance,isColumn);
			 break;
		 case RANGEREFERENCE:
		 	range.startCellReference.shiftInsertReference(distance,isColumn);
		 	range.endCellReference.shiftInsertReference(distance,isColumn);
			 break;
		 }
	 }

	 public void shiftCutReference(Point distance) {
		 if(type==CELLREFERENCE) {
			cellReference.shiftCutReference(distance);
		 }else if(type==RANGEREFERENCE) {
			range.startCellReference.shiftCutReference(distance);
			range.endCellReference.shiftCutReference(distance);

		 }
	 }

	 /**
	  * Moves a single corner of a range to newPos along one axis; cell references are left alone.
	  * If start ends up past end in either axis the range is marked invalid, and if it now spans
	  * one cell the reference becomes a CELLREFERENCE reusing the start corner, with range set to
	  * null.
	  */
	 public void shiftCutReference(boolean isColumn,boolean isStart,int newPos) {
		 if(type==CELLREFERENCE) {
			return;
		 }
		 if(isStart) {
			range.startCellReference.shiftCutReference(isColumn,newPos);
		 }else {
			range.endCellReference.shiftCutReference(isColumn,newPos);
		 }
		 if(range.startCellReference.getColumnIndex()>range.endCellReference.getColumnIndex()||
			range.startCellReference.getRowIndex()>range.endCellReference.getRowIndex()){
				range.isInvalid=true;

		 }
		 if(range.isOneCell()){
		 	type=CELLREFERENCE;
		 	cellReference=range.startCellReference;
		 	range=null;
		 }
	 }


	 /**
	  * Assumes a range reference: range is read without a type check.
	  */
	 public void shiftCutReference(boolean isColumn,int startPos,int endPos) {
		 range.startCellReference.shiftCutReference(isColumn,startPos);
		 range.endCellReference.shiftCutReference(isColumn,endPos);
	 }


	 /**
	  * Assumes a cell reference. If the deleted area covers it, it is destroyed; otherwise it
	  * shifts with DECREASE (false) by the deleted width for columns or height for rows.
	  */
	 public void shiftDeleteCellReference(SelectedRange deleteSR,boolean isColumn) {
		 if(deleteSR.contains(cellReference)) {
			destroy();
		 }else {
			cellReference.shiftDeleteReference(false,getDistance(deleteSR,isColumn),isColumn);
		 }
	 }

	 private int getDistance(SelectedRange deleteSR,boolean isColumn) {
		 return isColumn?deleteSR.getWidth():deleteSR.getHeight();
	 }

	 /**
	  * Updates a range after the cells in deleteSR are deleted, branching on the relation codes
	  * that deleteSR.contains and shiftBound.contains return for the range. Code 1 destroys the
	  * range; the other codes shift one or both corners by the width or height of deleteSR or of
	  * its overlap with the range. Several adjustments run only when isRedo or isActionEntry is
	  * set.
	  */
	 public void shiftDeleteRange(SelectedRange shiftBound,SelectedRange deleteSR,boolean isColumn,boolean isRedo,boolean isActionEntry) {
		 SelectedRange referSR=getSelectedRange();
		 if(referSR==null)return;



		 byte realRelateType=deleteSR.contains(range);
		 byte shiftBoundRelateType=shiftBound.contains(range);


		 switch(realRelateType) {
		 case 0:
			 if(shiftBoundRelateType==1) {
				 // Both corners move by the full deleted width or height, so the range slides
				 // without resizing.
				 int distance=getDistance(deleteSR,isColumn);
				 range.startCellReference.shiftDeleteReference(DECREASE,distance,isColumn);
				 range.endCellReference.shiftDeleteReference(DECREASE,distance,isColumn);
			 }else if(shiftBoundRelateType==3){
				 SelectedRange interSR=referSR.getIntersect(deleteSR);
				 if(interSR==null)return;
				 // Only the end corner is pulled back by the overlap, along whichever axis the
				 // overlap fully spans.
				 if(interSR.getHeight()==referSR.getHeight()) {
					 range.endCellReference.shiftDeleteReference(DECREASE,interSR.getWidth(),true);
				 }else if(interSR.getWidth()==referSR.getWidth()) {
					 range.endCellReference.shiftDeleteReference(DECREASE,interSR.getHeight(),false);
				 }
			 }

			 break;
		 case 1:
			 // The end corner is flagged here because destroy flags only the start corner and the
			 // range.
			 range.endCellReference.isInvalid=true;
			 destroy();
			 break;
		 case 2:
			 {
				 SelectedRange interSR=referSR.getIntersect(deleteSR);
				 // Example for a column delete: range columns 5 to 10, deleted columns 3 to 6
				 // (width 4) overlap columns 5 to 6 (width 2). The deleted area starts first, so
				 // start shifts by 4-2=2 and end by the full 4.
				 if(interSR.getHeight()==referSR.getHeight()) {
					 if(isColumn) {
						 if(deleteSR.getStartColumnIndex()<referSR.getStartColumnIndex()) {
							 range.startCellReference.shiftDeleteReference(DECREASE,deleteSR.getWidth()-interSR.getWidth(),true);
						 }
						 range.endCellReference.shiftDeleteReference(DECREASE,deleteSR.getWidth(),true);
					 }else if(isRedo||isActionEntry) {
						 range.startCellReference.shiftDeleteReference(INCREASE,interSR.getWidth(),true);
					 }
				 }else if(interSR.getWidth()==referSR.getWidth()) {
					 if(isColumn) {
						 if(isRedo||isActionEntry) {
							 range.startCellReference.shiftDeleteReference(INCREASE,interSR.getHeight(),false);
						 }
					 }else {
						 if(deleteSR.getStartRowIndex()<referSR.getStartRowIndex()) {
							 range.startCellReference.shiftDeleteReference(DECREASE,deleteSR.getHeight()-interSR.getHeight(),false);
						 }
						 range.endCellReference.shiftDeleteReference(DECREASE,deleteSR.getHeight(),false);
					 }

				 }
			 }
			 break;
		 case 3:
			 {
				 // Assumes an overlap with deleteSR: interSR is read without a null check.
				 SelectedRange interSR=referSR.getIntersect(deleteSR);

				 if(interSR.getHeight()==referSR.getHeight()) {
					 if(isRedo||isActionEntry) {
						 range.endCellReference.shiftDeleteReference(DECREASE,interSR.getWidth(),true);
					 }
				 }else if(interSR.getWidth()==referSR.getWidth()) {
					 if(isRedo||isActionEntry) {
						 range.endCellReference.shiftDeleteReference(DECREASE,interSR.getHeight(),false);
					 }
				 }
			 }

			break;
		 }
	 }




	 public void setABSRefer() {
		 switch(type) {
		 case CELLREFERENCE:
			cellReference.setABSRefer();
			 break;
		 case RANGEREFERENCE:
		 	range.setABSRefer();
			 break;
		 }
	 }

	 /**
	  * Turns this into a name reference; the old cell or range field stays set but the type
	  * switches no longer use it.
	  */
	 public void applyName(Name name) {
		 type=NAME;
		 this.name=name;
	 }


	 public String toString(){
		 switch(type) {
		 case CELLREFERENCE:
			 return cellReference.toString();
		 case RANGEREFERENCE:
			 return range.startCellReference.toString()+":"+range.endCellReference.toString();
		 case NAME:
			 return name.getName();
		 }
		 return "";
	 }

	 /**
	  * Names sort after; otherwise compares the range's start corner with key's cell reference, so
	  * this must be a range and key must hold a cell reference.
	  */
	 public int compareToRange(Reference key) {
		 if(this.type==NAME)return 1;
		 return range.startCellReference.compareTo(key.cellReference);
	 }

	 /**
	  * Orders cell references first, then ranges, then names. Within cells or within ranges,
	  * direct references come before name-referring ones, and then the delegate's compareTo
	  * decides; names compare by their own compareTo. An unknown type compares equal.
	  */
	 public int compareTo(Object o){
		 Reference ref=(Reference)o;
		 byte rtype=ref.type;
		 switch(this.type) {
		 case CELLREFERENCE:
			 if(rtype==RANGEREFERENCE||rtype==NAME){
				 return -1;
			 }
			 if(this.isNameRefers !=ref.isNameRefers){
				 if(this.isNameRefers) {
					 return 1;
				 }
				 return -1;
			 }
			 return cellReference.compareTo(ref.cellReference);
		 case RANGEREFERENCE:
			 if(rtype==CELLREFERENCE){
				 return 1;
			 }else if(rtype==NAME){
				 return -1;
			 }
			 if(this.isNameRefers !=ref.isNameRefers){
				 if(this.isNameRefers) {
					 return 1;
				 }
				 return -1;
			 }
			 return range.compareTo(ref.range);
		 case NAME:
			 if(rtype==CELLREFERENCE||rtype==RANGEREFERENCE){
				 return 1;
			 }
			 return this.name.compareTo(ref.name);
		 }
		 return 0;
	 }

	 /**
	  * Builds T or F for isNameRefers, then S and the start sheet's serial number, then C and the
	  * cell index, or R and start:end cell indices for a range; a name uses its text alone.
	  * Example: a direct cell at index 17 on sheet 3 gives FS3C17.
	  */
	 public String getHashKey(){
		 StringBuffer key=new StringBuffer();
		 switch(this.type) {
		 case CELLREFERENCE:
			 if(isNameRefers) {
				 key.append("T");
			 }else {
				 key.append("F");
			 }
			 key.append("S");
			 key.append(cellReference.startSheet.serialNo);
			 key.append("C");
			 key.append(cellReference.getCellIndex());
			 break;
		 case RANGEREFERENCE:
			 if(isNameRefers) {
				 key.append("T");
			 }else {
				 key.append("F");
			 }
			 key.append("S");
			 key.append(range.startCellReference.startSheet.serialNo);
			 key.append("R");
			 key.append(range.startCellReference.getCellIndex());
			 key.append(":");
			 key.append(range.endCellReference.getCellIndex());
			 break;
		 case NAME:
			 key.append(name.getName());
			 break;
		 }
		 return key.toString();
	 }
}
