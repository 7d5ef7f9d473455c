/*
 * Holds CellCollector and CalcCells entries. isWrapValueEmpty is true when every collector has no
 * cells, including when the list itself is empty.
 */
package garnoria.action;

import java.util.Vector;

import garnoria.CalcCells;
import garnoria.Cell;

public class WrapValue extends Vector{

    public void addCells(CellCollector cellCollector){
        addElement(cellCollector);
    }


    public void addCalcCells(CalcCells calcCells){
        addElement(calcCells);
    }

    public boolean isWrapValueEmpty(){
        for(int i=0; i < size(); i++){
            CellCollector cellCollector = getCellCollector(i);
            if(cellCollector.size() != 0) return false;
        }
        return true;
    }
    public CellCollector getCellCollector(int index){
        return (CellCollector)elementAt(index);
    }


    public CalcCells getCalcCells(int index){
        return (CalcCells)elementAt(index);
    }

    /**
     * Every entry is read as a CellCollector and restored through carbonCopy(false, 1).
     */
    public void resetValue(){
        for(int i=0;i<size();i++){
            CellCollector cellCollector = getCellCollector(i);
            cellCollector.carbonCopy(false,(byte)1);
        }

    }

    public String toString(){
        // Reads the first cell of the first collector, so both the list and that collector must be
        // non-empty.
        Cell cell = (Cell)getCellCollector(0).firstElement();
        return cell.toString();
    }

    public String toSString(){
        for(int i=0;i<getCellCollector(0).size();i++){
            Cell cell = (Cell)getCellCollector(0).elementAt(i);
        }
        return "";
    }

    public String toPosition(){
        Cell cell = (Cell)getCellCollector(0).firstElement();
        return cell.cellPosition.toString();
    }

}
