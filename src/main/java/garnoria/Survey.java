/*
 * Tallies token kinds through setCount and tracks whether every sheet given to setSheet equals the
 * first one. It also gathers ranges into a Selection on the first range's sheet, and getType
 * classifies the whole from the counts.
 */
package garnoria;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class Survey {
	public static final byte STRING     = 0;
	public static final byte REFRENCE   = 1;
	public static final byte NAME       = 2;
	public static final byte NUMBER     = 3;
	public static final byte NAMESTRING = 4;
	public static final byte SEPERATOR = 5;
	
	byte string = 0, reference = 0, nameString = 0,
		name = 0, number = 0, seperator = 0;
	boolean isSameSheet = true;
	
	Sheet sheet;
	public Selection selection;
	
	public void setCount(byte type) {
		switch (type) {
		case STRING : string++; break;
		case REFRENCE : reference++; break;
		case NAME : name++; break;
		case NUMBER : number++; break;
		case NAMESTRING : nameString++; break;
		case SEPERATOR : seperator++; break;
		default: break;
		}
	}
	
	public void setSheet(Sheet sheet) {
		if (this.sheet == null) this.sheet = sheet;
		else if (!this.sheet.equals(sheet)) isSameSheet = false;
	}

	public void setSelectedRange(SelectedRange sr) {
		if (selection == null) selection = new Selection(sr.getSheet());
		selection.addSelectedRange(sr);
	}
	
	public boolean isReference() {
		if (string == 0 && nameString == 0 &&
			number == 0 && reference > 0) return true;
		else return false;
	}
	
	/**
	 * When isReference holds, the result is REFRENCE unless names appear without a separator,
	 * which gives NAMESTRING. Otherwise, no names with exactly one name string and no separator
	 * give NAME, one name with name strings gives STRING, one name alone gives NUMBER, and
	 * everything else gives STRING.
	 */
	public byte getType() {
		if (isReference()) {
			if (name == 0) return REFRENCE;
			else {
				if (seperator != 0) return REFRENCE;
				else return NAMESTRING;
			}
		}
		else {
			if (name == 0) {
				if (nameString == 1 && seperator == 0) return NAME;
			}
			else if (name == 1) {
				if (nameString > 0) return STRING;
				else {
					if (!isReference()) return NUMBER;
				}
			}
		}
		
		return STRING;
	}
	
	public Selection getSelection() {
		return selection;
	}
}
