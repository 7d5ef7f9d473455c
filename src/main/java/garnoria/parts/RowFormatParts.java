/*
 * Collects runs of rows with equal formats as rows are added in ascending order; setApply then
 * spreads each run over every column of the sheet's format list and empties this list.
 */
package garnoria.parts;

import java.util.Vector;

import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.excel.ExcelReadMain;

public class RowFormatParts extends Vector{

	/**
	 * A row joins the last run only when the formats match, both null or equal, and the row
	 * directly follows the run's end; rows 3, 4, 5 with one format give a single run 3..5.
	 */
	public void addPart(RowFormatPart part){
		if(this.size()!=0){
			RowFormatPart rfPart = (RowFormatPart)this.lastElement();
			if(rfPart.cellFormat==null ? part.cellFormat==null : rfPart.cellFormat.equals(part.cellFormat)){
				if(rfPart.endIndex==part.startIndex-1){
					rfPart.endIndex=part.startIndex;
					return;
				}
			}
		}
		part.endIndex=part.startIndex;
		this.addElement(part);
	}

	public void setApply(ExcelReadMain readMain) {

		if(this.size()==0) return;
		WorkBook workBook=readMain.getWorkBook();
		workBook.getStyles().getNormalStyle();
		
		FormatParts sfps=readMain.getSheet().getFormatParts();
		for(int i=0;i< this.size();i++){
			RowFormatPart rfPart=(RowFormatPart)this.elementAt(i);
			addCellFormatPart(readMain,rfPart,sfps);
		}
		this.removeAllElements();
	}

	private void addCellFormatPart(ExcelReadMain readMain, RowFormatPart rfPart, FormatParts nfps) {
		CellFormat cf=rfPart.cellFormat;
		// apply the row format to the same rows in each of the 256 columns
         for(int i=0;i<256;i++) {
         	// Rows are 1-based here; run rows 3..5 in column index 1 give keys 65538..65540.
         	int skey=i*(64*1024) + rfPart.startIndex - 1;
         	int ekey=i*(64*1024)+ rfPart.endIndex - 1;
            FormatPart formatPart=new FormatPart(skey,ekey,cf);
      			 
            int index=(cf != null) ?cf.parentStyleIndex:0;
            
	        readMain.setStyle(formatPart,index);
            nfps.addPart(formatPart,false);
         }
	}
	
}
