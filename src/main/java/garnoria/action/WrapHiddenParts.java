/*
 * Keeps hidden-column and hidden-row part records together in one list, in the order they were
 * added. Both kinds share the same indices, so callers must use the getter that matches the kind
 * at an index.
 */
package garnoria.action;

import java.util.Vector;

import garnoria.parts.HiddenColumnParts;
import garnoria.parts.HiddenRowParts;

public class WrapHiddenParts {
    public Vector partsList = new Vector();

    public void addWrapHiddenParts(HiddenColumnParts hcps){
        partsList.addElement(hcps);
    }


    public void addWrapHiddenParts(HiddenRowParts hrps){
        partsList.addElement(hrps);
    }


    public HiddenRowParts getHiddenRowParts(int index){
        return (HiddenRowParts)partsList.elementAt(index);
    }

    public HiddenColumnParts getHiddenColumnParts(int index){
        return (HiddenColumnParts)partsList.elementAt(index);
    }



    public int getSize(){
        return partsList.size();
    }
}
