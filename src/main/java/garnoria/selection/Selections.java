package garnoria.selection;

import java.util.Vector;

import garnoria.JErrorType;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Complex Selections.
 * 
 */
public class Selections {

	/**
	 * Selection list
	 */
	public Vector selectionList = new Vector();

	/**
	 * Add a selection.
	 * @param ref Selection
	 */
	public void addSelection(Selection ref) {
		selectionList.addElement(ref);
	}
	
	/**
	 * Get the selection number.
	 * @ return int
	 */
	public int getSize() {
		return selectionList.size();
	}
	
	/**
	 * Get specific selection.
	 * @param index int
	 * @return Selection
	 */
	public Selection getSelection(int index) {
		return (Selection) selectionList.elementAt(index);
	}
	
	/**
	 * Get all discrete selections.
	 * @return Selection
	 */
	public Selection getSelection(){
		// Flattens the ranges of every selection into one Selection, in list order.
		int size = getSize();
		Selection result = new Selection();
		for(int i=0; i<size; i++){
			Selection tempSelection = getSelection(i);
			int tempSize = tempSelection.size();
			for(int j=0; j<tempSize; j++){
				SelectedRange sr = tempSelection.getSelectedRange(j);
				result.addSelectedRange(sr);
			}
		}
		return result;
	}
	
	/**
	 * Calculate intersection of Selections.
	 * @return Value
	 */
	public Value calcIntersect(References ref, boolean halfReference){
		// Index 0 seeds the intersection. An empty list makes elementAt throw, so at least one
		// selection is required.
		Selection unionSL = this.getSelection(0);
		if(!unionSL.isSameSheet()){ 
			// error
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		int size = getSize();
		for(int i = 1; i<size; i++){
			Selection tempSL = getSelection(i);
			if(!tempSL.isSameSheet()){ 
				// error
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			// Every selection must be on the first selection's sheet, compared by sheet name. A
			// mismatch returns error code 7.
			if(!tempSL.sheet.getName().equals(unionSL.sheet.getName())){ 
				// error
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			unionSL = unionSL.getIntersect(tempSL);
			// A null from getIntersect returns error code 4 at once, so later selections are not
			// checked.
			if(unionSL == null){
				// error
				return ValueRegistry.getJError(JErrorType.NULL);
			}
		}
		if(!halfReference){
			return unionSL.getReference(ref);
		}else{
			// Half-reference mode uses only the first range of the intersection.
			return unionSL.getSelectedRange(0).getRangeReference(true).getArrayDimesion();
		}
	}
}
