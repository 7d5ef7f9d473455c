/*
 * A map from String keys to AStyledText values, backed by a Hashtable. A missing key gives null,
 * and null keys or values throw NullPointerException.
 */
package jchart;

import java.util.Hashtable;
import java.util.Iterator;

import jchart.editor.AStyledText;

public class StyledTextTable {
    private Hashtable table;

    public StyledTextTable() {
        table = new Hashtable();
    }
    public void putStyledText(String key ,AStyledText text){
        table.put(key ,text);
    }
    public AStyledText getStyledText(String key){
        return (AStyledText)table.get(key);
    }
    /**
     * The iterator yields Map.Entry objects backed by the table.
     */
    public Iterator getIterator(){
        return table.entrySet().iterator();
    }

}
