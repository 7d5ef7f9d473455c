package garnoria.action;

import java.util.Vector;

import garnoria.Cell;
import garnoria.Sheet;
import garnoria.parts.CellPartsManager;
import garnoria.selection.Selection;

/**
 * CellParts wrapping object (CellParts list)
 */


public class WrapCellParts{
    /**
     * This holds one CellPartsManager per addWrapCellParts call, in call order. getCellParts reads
     * from this order.
     */
    public Vector cellPartsList = new Vector();

   
    /**
     * CellPartsManager를 추가함.
     * @param cpm  추가할 CellPartsManager    
     */
    private void addWrapCellParts(CellPartsManager cpm){
        cellPartsList.addElement(cpm);
    }
    
    /**
     * Sheet에 속한 현재 Selection에 대한 CellPartsManager를 생성하여 추가함     
     * @param sheet     CellPartsManager를 생성할 Sheet
     * @param selection 현재 CellPartsManager를 생성할 Selection
     */
    public void addWrapCellParts(Sheet sheet, Selection selection){
        addWrapCellParts(new CellPartsManager(sheet, selection));
    }


    /**
     * Sheet에 속한 현재 Cell에 대한 CellPartsManager를 생성하여 추가함     
     * @param sheet     CellPartsManager를 생성할 Sheet
     * @param cell      현재 CellPartsManager를 생성할 Cell
     */
    public void addWrapCellParts(Sheet sheet, Cell cell){
        addWrapCellParts(new CellPartsManager(sheet, cell));
    }
    
    public void CellPartsManager(int index){
        cellPartsList.elementAt(index);
    }


    /**
     * index에 해당하는 CellPartsManager를 return
     * @param index    참조하려는 CellPartsManager의 index     
     * @return index 에 해당하는 CellPartsManager
     */
    public CellPartsManager getCellParts(int index){
        // Throws ArrayIndexOutOfBoundsException unless index is below getSize(). The cast holds
        // because the add methods only add CellPartsManager objects.
        return (CellPartsManager)cellPartsList.elementAt(index);
    }


    /**
     * wrapping된 CellPartsManager의 개수를 return
     * @return  wrapping된 CellPartsManager의 개수
     */
    public int getSize(){
        return cellPartsList.size();
    }

    
    /**
     * Debug 용 - wrapping된 각 CellPartsManager의 toString을 호출함
     */    
    public String toString(){
        for(int i=0 ; i < getSize() ; i++){
            CellPartsManager cpm = getCellParts(i);
            cpm.toString();
        }
        return "";
    }
}
