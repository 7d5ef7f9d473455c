/*
 * A table row as a Vector of MetaTableCell, with its own geometry fields. MetaTable uses
 * isWholeMarks to decide whether to remove the whole row, and removeMarkedMetaCells to prune it
 * otherwise.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

public class MetaTableRow extends Vector{
    public int x;
    public int y;
    public int width;
    public int height;

    public MetaTableRow(){
    }
    public MetaTableRow(int numColumn){
        for (int i = 0; i<numColumn;i++ ){
            MetaTableCell mtc = new MetaTableCell();
            this.addMetaTableCell(mtc);
        }
    }

    public void addMetaTableCell(MetaTableCell mtc){
        this.addElement(mtc);
    }

    public MetaTableCell getMetaTableCell(int i){
        return (MetaTableCell)this.elementAt(i);
    }

    public void removeMetaCell(int cellIndex){
        this.removeElementAt(cellIndex);
    }

    public void removeMarkedMetaCells(){
        MetaTableCell mtc = null;
        // Walks from the end so that removing a cell never shifts a cell still to be visited.
        for(int i = this.size()-1; i >= 0; i--){
            mtc = this.getMetaTableCell(i);
            if(mtc.isDeleted){
                removeMetaCell(i);
            }
        }
    }

    /**
     * Stops at the first unmarked cell; a row with no cells returns true.
     */
    public boolean isWholeMarks(){
        boolean isWholeMarks = true;
        MetaTableCell mtc = null;

        for(int i = 0; i < this.size(); i++){
            mtc = this.getMetaTableCell(i);
            if(mtc.isDeleted){
                continue;
            }else{
                isWholeMarks = false;
                return isWholeMarks;
            }
        }
        return isWholeMarks;
    }
}
