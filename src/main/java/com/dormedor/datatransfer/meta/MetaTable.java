/*
 * Models a table as a Vector of MetaTableRow rows, each a Vector of MetaTableCell cells, addressed
 * as (row, column). doMerge stretches the top-left cell of a range over the range and flags every
 * other cell in it with isDeleted. removeMarkCells then drops the flagged cells, or the whole row
 * when all its cells are flagged, and shifts sri and eri of the rows that move up. Merges
 * therefore run on the full grid, before pruning changes the indexes they use.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

public class MetaTable extends Vector{
    public MetaTable(){
    }
    /**
     * Builds i rows of numColumn empty cells each; an i of 0 leaves the table empty.
     */
    public MetaTable(int numColumn,int i){
        for (int j = 0; j<i;j++ ){
            MetaTableRow mtr = new MetaTableRow(numColumn);
            this.addMetaTableRow(mtr);
        }
    }

    public void addMetaTableRow(MetaTableRow mtr){
        this.addElement(mtr);
    }

    public MetaTableRow getMetaTableRow(int i){
        return (MetaTableRow)this.elementAt(i);
    }

    public MetaTableCell getMetaTableCell(int x, int y){
        MetaTableRow mtr = getMetaTableRow(x);
        return mtr.getMetaTableCell(y);
    }

    /**
     * The width runs from the start cell's left edge to the end cell's right edge: start x 10, end
     * x 50 and end w 20 give w 60. The height is found the same way from y and h.
     */
    public void doMerge(int sri, int sci, int eri, int eci){
        MetaTableCell mtc_sri_sci = getMetaTableCell(sri, sci);
        MetaTableCell mtc_eri_eci = getMetaTableCell(eri, eci);
        mtc_sri_sci.w = mtc_eri_eci.x+mtc_eri_eci.w - mtc_sri_sci.x;
        mtc_sri_sci.h = mtc_eri_eci.y+mtc_eri_eci.h - mtc_sri_sci.y;
        mtc_sri_sci.eri= eri;

        MetaTableRow mtr=null;
        MetaTableCell mtc=null;

        // mark every cell in the merged range, then keep only the top-left one
        for(int row=eri;row>=sri;row--){

            mtr=getMetaTableRow(row);

            for(int col=eci; col>=sci; col--){

                mtc=mtr.getMetaTableCell(col);
                mtc.isDeleted=true;
            }
        }

        mtc = getMetaTableCell(sri, sci);
        mtc.isDeleted = false;
    }

    public void removeMetaRow(int rowIndex){
        this.removeElementAt(rowIndex);
    }

    public void removeMarkCells(){

        MetaTableRow mtr = null;

        for(int i = 0; i < this.size(); i++){
            mtr = this.getMetaTableRow(i);
            // A row with no cells counts as wholly marked too, so it is removed.
            if(mtr.isWholeMarks()){
                removeMetaRow(i);
                decreaseRowIndex(i);
                // After a removal the next row has slid into index i, so stepping back makes the
                // loop check it instead of skipping it.
                i--;
            }else{
                mtr.removeMarkedMetaCells();
            }
        }
    }

    public void decreaseRowIndex(int rowSatrtIndex){

        MetaTableRow mtr = null;
        MetaTableCell mtc = null;

        for(int i = rowSatrtIndex; i < this.size(); i++){
            mtr = this.getMetaTableRow(i);
            for(int j = 0; j < mtr.size(); j++){
                mtc = mtr.getMetaTableCell(j);
                mtc.sri--;
                mtc.eri--;
            }
        }
    }

    public void setCellPosition(MetaCells mcls, MetaCell mcl, int x, int y){

        int columnIndex = mcls.metaColumnHeaders.getMetaColumnHeaderIndex(x);
        int rowIndex = mcls.metaRowHeaders.getMetaRowHeaderIndex(y);
        mcl.setColumnIndex(columnIndex);
        mcl.setRowIndex(rowIndex);
    }

    /**
     * Keeps v an ascending list of distinct Integers, provided it already is one. For v [10, 30],
     * a cod of 20 is inserted at index 1, 30 is ignored and 40 is appended.
     */
    public void sortCordination(Vector v, int cod){
        if(v.size()==0){
            v.addElement(new Integer(cod));
            return;
        }
        for(int i=0;i<v.size();i++){
            int tempCod=((Integer)v.elementAt(i)).intValue();
            if(cod==tempCod){
                return;
            }else if(cod<tempCod){
                v.insertElementAt(new Integer(cod), i);
                return;
            }
        }
        v.addElement(new Integer(cod));
    }
}
