/*
 * Holds a list of Reference entries in a Vector, with the owning cell kept for dependence updates.
 * The add methods filter duplicates in different ways: by object identity, by isSameReal, or for
 * names by name match. applyAll and removeAll register or remove the cell as a dependant of each
 * reference in the workbook's dependences, and the bulk shift and sheet methods forward edits to
 * each entry.
 */
package garnoria;

import java.util.Vector;

import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class References extends Vector{
	 public Cell cell=null;
	 public References(){
	 	super();
	 }

	 public References(Cell cell){
	 	super();
	 	this.cell=cell;
	 }

	/**
	 * Reference defines no equals, so this skips only the very same object; addNotSame skips
	 * equivalent references instead.
	 */
	public void addNotEqual(Reference key){
		Reference reference=null;
		for (int i=0;i<size();i++){
			reference=getReference(i);
			if(reference.equals(key)){
				return;
			}
		}
		addElement(key);

	}

	public void addNotSame(Reference key){
		Reference reference=null;
		for (int i=0;i<size();i++){
			reference=getReference(i);
			if(reference.isSameReal(key)){
				return;
			}
		}
		addElement(key);
	}

	/**
	 * Names are deduplicated; cell and range references are always appended, even if equivalent
	 * ones exist.
	 */
	public void addReference(Reference reference){
		if(reference.type==Reference.NAME){
			if(!isAlreadyEntry(reference.name)) {
				addElement(reference);
			}
		}else {
			addElement(reference);
		}
	}

	public void addReference(CellReference cellReference){
		addElement(new Reference(cellReference));
	}
	public void addReference(RangeReference range){
		addElement(new Reference(range));
	}
	/**
	 * Only the two value type codes that match the casts are added; any other value is ignored.
	 */
	public void addReference(Value value){
		switch(value.valueType){
			case 6:
				addElement(new Reference((CellReference)value));
				break;
			case 7:
				addElement(new Reference((RangeReference)value));
				break;
		}
	}

	public void addReference(Name name){
		if(!isAlreadyEntry(name)) {
			addElement(new Reference(name));
		}
	}

	public Reference getReference(int index){
		return (Reference)elementAt(index);
	}

	public void getReferenceSelection(boolean isLinkedAll, Selection selection){
		for (int i=0;i<size();i++){
			Reference ref=getReference(i);
			if(ref.getType()==Reference.CELLREFERENCE){
				ref.getCellReference().getReferenceSelection(isLinkedAll,selection);
			}else if(ref.getType()==Reference.RANGEREFERENCE){
				ref.getRange().getReferenceSelection(isLinkedAll,selection);
			}else if(ref.getType()==Reference.NAME){
				// A name contributes those of its selected ranges that lie on the target
				// selection's sheet.
				for(int j=0;j<ref.name.selection.size();j++) {
					SelectedRange tempSR=ref.name.selection.getSelectedRange(j);
					if(selection.sheet.equals(tempSR.getSheet())){
						selection.addSelectedRange(tempSR);
					}
				}
			}
		}
	}

	/**
	 * The list must not be empty. For a name the sheet comes from the name's own references,
	 * recursively.
	 */
	public Sheet getFirstSheet(){
		Reference key=getReference(0);

		if(key.getType()==Reference.CELLREFERENCE){
			return key.cellReference.startSheet;
		}else if(key.getType()==Reference.RANGEREFERENCE){
			return key.range.startCellReference.startSheet;
		}else if(key.getType()==Reference.NAME){
			return key.name.references.getFirstSheet();
		}
		return null;
	}

	/**
	 * Adds a name's references not already present, flagging each with setNameRefers; the flag is
	 * set on the Reference objects taken from the name's list, not on copies.
	 */
	public void addReference(Name name,References references){
		for(int i=0;i<references.size();i++) {
			Reference key=references.getReference(i);
			if(!isAlreadyEntry(key)) {
				key.setNameRefers(name,true);
				addReference(key);
			}
		}
	}

	private boolean isAlreadyEntry(Reference key) {
		for (int i=0;i<size();i++){
			Reference reference=getReference(i);
			if(reference.isSameReal(key)){
				return true;
			}
		}
		return false;
	}

	private boolean isAlreadyEntry(Name name) {
		for (int i=0;i<size();i++){
			Reference reference=getReference(i);
			if(reference.type==Reference.NAME){
				if(reference.name.isSameReal(name)){
					return true;
				}
			}
		}
		return false;
	}



	/**
	 * Uses the owning cell's workbook, so cell must be set. The list is cleared after every
	 * dependence link is removed.
	 */
	public void removeAll(){
		WorkBook wb=cell.getSheet().workbook;
		wb.dependences.initBinarySerch();
		for (int i=0;i<size();i++){
			Reference key=getReference(i);
			wb.dependences.removeCellFromDependence(key,cell);
		}
		removeAllElements();
	}

	/**
	 * Takes the workbook from GarnoRia rather than from cell, and reinitialises the dependence
	 * search before each add.
	 */
	public void applyAll(){
		WorkBook wb=GarnoRia.getWorkBook();
		wb.dependences.initBinarySerch();
		for (int i=0;i<size();i++){
			Reference key=getReference(i);
			wb.dependences.initBinarySerch();
			wb.dependences.addCellToDependence(key,cell);
		}
	}

	/**
	 * Links go into the given TempDependences instead of the workbook's dependences.
	 */
	public void applyAllForLoad(TempDependences td){
		for (int i=0;i<size();i++){
			Reference key=getReference(i);
			td.addCellToDependence(key,cell);
		}
	}


	public boolean contains(Cell cell){
		for (int i=0;i<size();i++){
			Reference rf=getReference(i);
			if(rf.contains(cell)){
				return true;
			}
		}
		return false;
	}

	public Reference getContainsReference(Cell cell){
		for (int i=0;i<size();i++){
			Reference rf=getReference(i);
			if(rf.contains(cell)){
				return rf;
			}
		}
		return null;
	}


	public void changeReference(CellPosition sourceCellPosition,CellPosition targetCellPosition){
		for (int i=0;i<size();i++){
			Reference reference=getReference(i);
			reference.changeReference(sourceCellPosition,targetCellPosition);
		}
	}

	/**
	 * Appends to the given vector each entry whose area lies inside sr and returns that same
	 * vector; entries with no selected range are skipped.
	 */
	public Vector getShiftReference(SelectedRange sr,Vector referenceList){
		for (int i=0;i<size();i++){
			Reference reference=getReference(i);
			SelectedRange referSR=reference.getSelectedRange();
			if(referSR==null)continue;
			if(sr.contains(referSR)){
				referenceList.addElement(reference);
			}
		}
		return referenceList;
	}

	boolean isSheetTag(){
		for (int i=0;i<size();i++){
			Reference ref=getReference(i);
			if(ref.type==ref.CELLREFERENCE){
				if(ref.cellReference.isSheetTag)return true;
			}else if(ref.type==ref.RANGEREFERENCE){
				if(ref.range.startCellReference.isSheetTag || ref.range.endCellReference.isSheetTag)return true;
			}
		}
		return false;
	}

	boolean is3Dsheet(){
		for (int i=0;i<size();i++){
			Reference ref=getReference(i);
			if(ref.type==ref.CELLREFERENCE){
				if(ref.cellReference.isGroupSheet())return true;
			}else {
				if(ref.range.startCellReference.isGroupSheet())return true;
			}
		}
		return false;
	}

	/**
	 * Each start sheet equal to DSheet becomes RSheet and each end sheet equal to it becomes
	 * LSheet, then the sheet span is rechecked. For ranges only the start corner is edited, then
	 * syncEndCellReference is called.
	 */
	void changeSheetRange(Sheet LSheet,Sheet DSheet,Sheet RSheet){
		for (int i=0;i<size();i++){
			Reference ref=getReference(i);

			switch(ref.type){
			case Reference.CELLREFERENCE:
				if(DSheet.equals(ref.cellReference.startSheet)){
					ref.cellReference.startSheet=RSheet;
				}
				if(DSheet.equals(ref.cellReference.endSheet)){
					ref.cellReference.endSheet=LSheet;
				}
				ref.cellReference.checkSheetRange();
				break;
			case Reference.RANGEREFERENCE:
				if(DSheet.equals(ref.range.startCellReference.startSheet)){
					ref.range.startCellReference.startSheet=RSheet;
				}
				if(DSheet.equals(ref.range.startCellReference.endSheet)){
					ref.range.startCellReference.endSheet=LSheet;
				}
				ref.range.startCellReference.checkSheetRange();
				ref.range.syncEndCellReference();
				break;
			}
		}
	}

	public String toString() {
		String result="";
		for (int i = 0; i < size(); i++) {
  			Reference reference=getReference(i);
  			if(reference.type==Reference.CELLREFERENCE){
       			result=result+"cell:"+reference.toString()+", ";
  			}else if(reference.type==Reference.RANGEREFERENCE){
  				result=result+"range:"+reference.toString()+", ";
  			}else{
  				result=result+reference.name+", ";
  			}
		}

		return result;
	}
	public void toStringSheet(){
		for (int i = 0; i < size(); i++) {
  			getReference(i);
		}


	}

	/**
	 * Invalid cells and ranges are skipped, and names produce no entry.
	 */
	public ReferenceRanges2 toReferenceRanges2(){
		ReferenceRanges2 rrs=new ReferenceRanges2();
		for (int i = 0; i < size(); i++) {
  			Reference reference=getReference(i);
  			if(reference.type==Reference.CELLREFERENCE){
  				if(reference.cellReference.isInvalid)continue;
  				rrs.addReferenceRange(new ReferenceRange2(reference.getCellReference()));
  			}else if(reference.type==Reference.RANGEREFERENCE){
  				if(reference.range.isInvalid)continue;
  				rrs.addReferenceRange(new ReferenceRange2(reference.getRange()));
  			}
		}
		return rrs;
	}
}
