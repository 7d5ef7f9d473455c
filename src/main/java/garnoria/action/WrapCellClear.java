/*
 * Records what a clear will remove from the sheet's current selection so it can be put back later.
 * The constructor creates only the holders its type needs. setCell must then be given the same
 * type, because it fills exactly those holders.
 */
package garnoria.action;

import java.util.Vector;

import garnoria.Sheet;

/**
 * clear 용 wrapping object
 */


public class WrapCellClear extends WrapCell{


    /**
     * wrapping Object를 생성함
     * @param type  clear type
     */
    public WrapCellClear(byte type){
        // Type 0 creates all four holders, 1 creates the value and cell-parts holders, 2 creates
        // formats only and 3 creates comments only. Any other value creates none here.
        switch(type){
            case 0 :
                wValue = new WrapValue();
                wFPs = new WrapFormatParts();
                wCParts = new WrapCellParts();
                wComments = new WrapComments();
                break;
            case 1 :
                this.wValue = new WrapValue();
                wCParts = new WrapCellParts();
                break;
            case 2 :
                wFPs = new WrapFormatParts();
                break;
            case 3 :
                wComments = new WrapComments();
                break;
        }
    }


    /**
     * wrapping할 정보를 설정함
     * @param sheet   wrapping할 sheet 
     * @param type    wrapping할 type
     */
    public void setCell(Sheet sheet, byte type){
        // The empty Vector is passed to getNetCellList and its returned list replaces it. Values
        // are collected from that list, while the format, cell-part and comment holders read the
        // selection directly.
        Vector cellList = new Vector();
        switch(type){
            case 0 :
                cellList = sheet.currentSelection.getNetCellList(true, cellList);
                wValue.addCells(new CellCollector(sheet, cellList));
                wFPs.addWrapInfo(sheet, sheet.currentSelection);
                wCParts.addWrapCellParts(sheet, sheet.currentSelection);
                wComments.addWrapComments(sheet, sheet.currentSelection);
                break;
            case 1 :
                cellList = sheet.currentSelection.getNetCellList(true, cellList);
                wValue.addCells(new CellCollector(sheet, cellList));
                wCParts.addWrapCellParts(sheet, sheet.currentSelection);
                break;
            case 2 :
                wFPs.addWrapInfo(sheet, sheet.currentSelection);
                break;
            case 3 :
                wComments.addWrapComments(sheet, sheet.currentSelection);
                break;
        }
    }    
}
