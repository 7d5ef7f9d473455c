/*
 * Ties a key range to a validation check, with comparison and copying that include the check.
 */
package garnoria.parts;

import garnoria.ValidateCheck;

public class ValidateCheckPart extends Part{
	
	ValidateCheck validateCheck;
	
	public ValidateCheckPart(){}
	
	public ValidateCheckPart(int startIndex, int endIndex, ValidateCheck validateCheck){
		this.startIndex=startIndex;
		this.endIndex=endIndex;
		this.validateCheck=validateCheck;
	}
	
	public void setValidateCheck(ValidateCheck validateCheck) {
		this.validateCheck=validateCheck;
	}

	public ValidateCheck getValidateCheck() {
		return validateCheck;
	}

	/**
	 * False when either part is null; otherwise both bounds must match and ValidateCheck.isSame
	 * decides on the checks.
	 */
	public static boolean isSame(ValidateCheckPart part1, ValidateCheckPart part2) {
		if(part1==null || part2==null) return false;
		if(part1.startIndex!=part2.startIndex) return false;
		if(part1.endIndex!=part2.endIndex) return false;
		
		if(!ValidateCheck.isSame(part1.getValidateCheck(),part2.getValidateCheck())) return false;
		
		return true;
	}

	/**
	 * The check is copied through its own getClone, and a null check stays null.
	 */
	public ValidateCheckPart getClone() {
		return new ValidateCheckPart(this.startIndex,this.endIndex,validateCheck!=null?this.validateCheck.getClone():null);
	}

}
