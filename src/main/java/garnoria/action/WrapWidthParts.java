/*
 * Collects column-width and row-height part records in one list, in insertion order. Both setCell
 * variants record widths, for a given selection or for the sheet's current selection. Height
 * records come only from addWrapHeightParts.
 */
package garnoria.action;

import java.util.Vector;

import garnoria.Sheet;
import garnoria.parts.HeightParts;
import garnoria.parts.WidthParts;
import garnoria.selection.Selection;

/**
 * WidthParts wrapping object (WidthParts list)
 */


public class WrapWidthParts{
    public java.util.Vector partsList = new java.util.Vector();

    public void addWrapWidthParts(WidthParts wps){
        partsList.addElement(wps);
    }
    
    public void addWrapHeightParts(HeightParts hps){
        partsList.addElement(hps);
    }

    public int getSize(){
        return partsList.size();
    }

    public WidthParts getWrapWidthParts(int index){
        return (WidthParts)partsList.elementAt(index);
    }
    
    public HeightParts getWrapHeightParts(int index){
        return (HeightParts)partsList.elementAt(index);
    }
    public void setCell(Sheet sheet,Selection selection){
        addWrapWidthParts(new WidthParts(sheet,selection));
    }


    public void setCell(Sheet sheet){
        addWrapWidthParts(new WidthParts(sheet,sheet.currentSelection));
    }


    public boolean isRepeatable(){
        return true;
    }
}
