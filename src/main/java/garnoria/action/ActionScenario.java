/*
 * Records showing a scenario so it can be redone or undone. At construction it saves the current
 * value of each cell the scenario replaces on the current sheet, in the order of the scenario's
 * replace cells. Redo shows the scenario again through ToolProcessor, and undo writes the saved
 * values back. Undo depends on the same sheet being current and the scenario at index having the
 * same replace cells as when the values were saved.
 */
package garnoria.action;

import java.util.ArrayList;

import garnoria.Cell;
import garnoria.ReplaceCell;
import garnoria.ReplaceCells;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.process.ToolProcessor;

public class ActionScenario extends Action{
    int index;
    WrapCell bwCell;
    /**
     * Holds one value per replace cell; position i matches replace cell i.
     */
    ArrayList list=new ArrayList();
    
    public ActionScenario(WrapCell bwCell, int index){
        this.index=index;
        this.bwCell = bwCell;
        wCurrent = new WrapCurrent(wb);
        // Runs in the constructor, so the action must be created before the scenario changes the
        // cells for list to hold the earlier values.
        backup();
    }

    public void redo(){
        wCurrent.resetCurrent(wb);        
        ToolProcessor.showScenario(index, false);
    }
    
    public void undo(){
        wCurrent.resetCurrent(wb);        
        setBackUpCell();
    }
    
    /**
     * Uses createCell, so list gets an entry for each replace cell; for three replace cells, list
     * ends with three values.
     */
    public void backup(){
        Sheet sheet=wb.getCurrentSheet();
        ReplaceCells rCells=sheet.scenarios.getScenario(index).getReplaceCells();
        for(int i=0; i<rCells.getSize(); i++){
            ReplaceCell rCell=rCells.getReplaceCell(i);
            int ci=rCell.getColumnIndex();
            int ri=rCell.getRowIndex();
            Cell tempCell=sheet.createCell(ci,ri);
            list.add(tempCell.getValue());
        }       
    }
    
    /**
     * Reads the values back by position: replace cell i gets list entry i, so a change in the
     * count or order of replace cells puts values in the wrong cells.
     */
    public void setBackUpCell(){
        Sheet sheet=wb.getCurrentSheet();
        ReplaceCells rCells=sheet.scenarios.getScenario(index).getReplaceCells();
        for(int i=0; i<rCells.getSize(); i++){
            ReplaceCell rCell=rCells.getReplaceCell(i);
            int ci=rCell.getColumnIndex();
            int ri=rCell.getRowIndex();
            sheet.getCell(ci,ri).setValue((Value)list.get(i));
        }                
    }
    
    
    
    public String toString() {
        return bundle.getString("show");
    }
    
    public boolean isRepeatable() {
        return false;
    }
    
    public void doRepeat() {
    }    
    
}
