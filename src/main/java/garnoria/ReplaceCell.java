/*
 * Pairs one cell position (column and row index) with a Value whose content can be swapped later.
 * getCellName gives the cell a display name: a workbook name that matches exactly this one-cell
 * selection if there is one, else a plain cell reference.
 */
package garnoria;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class ReplaceCell{

    /* columnIndex */
    int ci;

    /* rowIndex */
    int ri;

    /* value */
    Value value;

    public ReplaceCell(int ci, int ri,Value value){
    this.ci = ci;
    this.ri = ri;
    this.value = value;
    }
    
    public void setValue(Value value){
    this.value = value;
    }

    /**
     * The sheet is read from GarnoRia at call time rather than stored, so the same cell can give a
     * different name when another sheet is current.
     */
    public String getCellName(){
    Sheet sheet = GarnoRia.getCurrentSheet();
    Selection selection = new Selection( sheet , new SelectedRange(sheet,ci,ri,ci,ri) );
    GarnoRia.getGarnoRia();
    String seekName = GarnoRia.getWorkBook().names.seekName(selection);
    if(seekName != null){
        return seekName;
    }
    CellReference reference = new CellReference(sheet,ci,ri);
    return reference.toString();
    }

    public Value getValue(){
    return value;
    }

    public int getColumnIndex(){
    return ci;
    }
    
    public int getRowIndex(){
    return ri;
    }
}
