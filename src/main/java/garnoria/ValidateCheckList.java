/*
 * Keeps a Vector-backed table of validation rules in which equal rules share one slot, so callers
 * can refer to a rule by its index.
 */
package garnoria;

import java.util.Vector;

public class ValidateCheckList extends Vector {
	
	public ValidateCheckList() {
		
	}
	
	/**
	 * Appends without checking for an equal rule and returns the new last index.
	 */
	public int addValidateCheckByRead(ValidateCheck validateCheck) {
		addElement(validateCheck);
		int index = size() - 1;
		return index;
	}
	
	/**
	 * Returns the index of an equal rule if one is stored; otherwise appends the rule and returns
	 * its new index. A null rule gives -1.
	 */
	public int addValidateCheck(ValidateCheck validateCheck) {
		int index = 0;
		
		if (validateCheck == null) {
			return -1;
		} 
		index = isExist(validateCheck);
		if (index < 0) {
			addElement(validateCheck);
			
			index = size() - 1;
		}
		return index;
	}
	
	/**
	 * Removes only the first equal rule and returns its old index, or -1; the index of every later
	 * rule drops by one.
	 */
	public int removeValidateCheck(ValidateCheck validateCheck) {
		int index = -1;
		int size = size();
		
		for (int i=0; i<size; i++) {
			ValidateCheck validate = (ValidateCheck)
										elementAt(i);
			
			if (validate.equals(validateCheck)) {
				removeElementAt(i);
				
				index = i;
				break;
			}
		}
		return index;
	}

	public int isExist(ValidateCheck validateCheck) {
		int index = -1;
		int size  = size();
		
		for (int i=0; i<size; i++) {
			ValidateCheck validate = (ValidateCheck)elementAt(i);
			
			if (validate.equals(validateCheck)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	public ValidateCheck getValidateCheck(int index) {
		if (index < 0 || index >= size()) {
			return null;
		}
		
		return (ValidateCheck)elementAt(index);
	}
	
	public int getIndex(ValidateCheck validateCheck) {
		int size = size();
		
		if (validateCheck == null) {
			return -1;
		}
		
		for (int i=0; i<size; i++) {
			ValidateCheck validate = getValidateCheck(i);
		
			if (validateCheck.equals(validate)) {
				return i;
			}
		}
		return -1;
	}
}
