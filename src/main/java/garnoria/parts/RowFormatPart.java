/*
 * Holds a run of 1-based rows sharing one cell format; the end is set later, by
 * RowFormatParts.addPart or setEndIndex.
 */
package garnoria.parts;

import garnoria.cellformat.CellFormat;

public class RowFormatPart{
	public CellFormat cellFormat;
	public int startIndex,endIndex;
	public RowFormatPart(int startIndex,CellFormat cellFormat){
		this.startIndex=startIndex;
		this.cellFormat=cellFormat;
	}
	
	public void setEndIndex(int endIndex){
		this.endIndex=endIndex;
	}
	public String toString(){
		return "";
	}
}
