/*
 * A map from String keys to Rectangle bounds, backed by a synchronized Hashtable. A missing key
 * returns null, and a null key or value throws NullPointerException.
 */
package jchart;

import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Iterator;

public class ShapeBoundsTable {
    private Hashtable table;

    public ShapeBoundsTable() {
        table = new Hashtable();
    }
    public void putShapeBounds(String key ,Rectangle bounds){
        table.put(key ,bounds);
    }
    public Rectangle getShapeBounds(String key){
        return (Rectangle)table.get(key);
    }
    public Iterator getIterator(){
        return table.entrySet().iterator();
    }
}
