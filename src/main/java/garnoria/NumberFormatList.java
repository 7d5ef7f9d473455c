/*
 * Stores number format strings without duplicates and uses their list positions as indexes. On an
 * empty list, adding "0.00" returns 0, adding it again returns 0, and adding "#" returns 1.
 */
package garnoria;

import java.util.Vector;

public class NumberFormatList extends Vector{
	public int addNumberFormat(String sFormat){
		int index = 0;
		// Null and GENERAL (in any case) are never stored and yield -1. Other formats match
		// case-sensitively.
		if( sFormat == null || sFormat.equalsIgnoreCase("GENERAL") ) return -1;
		index = isExist(sFormat);
		if(index < 0){
			addElement(sFormat);
			index = this.size() - 1;
		}
		return index;
	}

	private int isExist(String sFormat) {
		String numberFormat;
		int size = this.size();
		for(int i = 0; i < size; i++){
			numberFormat = (String) this.elementAt(i);
			if(numberFormat.equals(sFormat)) return i;
		}
		return -1;
	}

	public String getNumberFormat(int numberFormatIndex){
		return (String) this.elementAt(numberFormatIndex);
	}

	public int getNumberFormatIndex(String numberFormat){
		String numberFormatTmp;
		int size = this.size();
		for(int i = 0; i < size; i++){
			numberFormatTmp = (String) this.elementAt(i);
			if(numberFormatTmp.equals(numberFormat)) return i;
		}		
		return -1;
	}
}
