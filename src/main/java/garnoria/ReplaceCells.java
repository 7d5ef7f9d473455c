/*
 * Keeps ReplaceCell entries in the order they were added and reads or updates them by position.
 */
package garnoria;

import java.util.Vector;

public class ReplaceCells{

    Vector replaceCellList = new Vector();
    
    public void addCell(ReplaceCell replaceCell){
    replaceCellList.add(replaceCell);
    }

    public void removeAllCell(){
    replaceCellList.removeAllElements();
    }
    
    public int getSize(){
    return replaceCellList.size();
    }

    public ReplaceCell getReplaceCell(int index){
    return (ReplaceCell)replaceCellList.get(index);
    }

    /**
     * Any index outside 0 to getSize()-1 throws from the Vector before any value is set.
     */
    public void setValue(int index,Value value){
    ReplaceCell repCell = getReplaceCell(index);
    repCell.setValue(value);
    }
}
