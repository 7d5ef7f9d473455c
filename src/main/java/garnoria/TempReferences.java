/*
 * A reference list kept in step with cellList: addNotDuple appends a key and its object together,
 * so index i names the same entry in both, and skips keys already present by equals.
 */
package garnoria;

import java.util.Vector;

public class TempReferences extends References {
    public Vector cellList = new Vector();
    
	public void addNotDuple(Reference key, Object obj)
	{
	    Reference reference = null;
	    for(int i=0; i<size(); i++) 
	    {
	        reference = (Reference)elementAt(i);
	        if (reference.equals(key)) return;
	    }

	    addElement(key);
	    cellList.addElement(obj);
	}
	
	/**
	 * <p>index 위치의 셀을 반환한다. 셀이 아니면 null을 반환한다.</p>
	 * @param index
	 * @return
	 */
	public Cell getCell(int index)
	{
	    // An index outside cellList makes Vector throw ArrayIndexOutOfBoundsException.
	    Object obj = cellList.elementAt(index);
	    if (obj instanceof Cell)
	    {
	        return (Cell)obj;
	    }
	    
	    return null;
	}
}
