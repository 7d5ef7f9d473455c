/*
 * Pairs references with cells in two parallel lists: the inherited list holds each reference, and
 * cellList holds its cell at the same index.
 */
package garnoria;

import java.util.Vector;

/**
 *関連 Cell
 **/
public class XReferences extends References
{
    public Vector cellList;

	public XReferences()
	{
		cellList = new Vector();
	}

    /**
     *キーの重複
     */
    public void addNotDuple(Reference key, Cell cell)
    {
        Reference reference = null;
        for (int i = 0; i < size(); i++)
        {
            reference = (Reference)elementAt(i);
            //依存 Cell か?
            if (reference.equals(key))
            {
                return;
            }
        }
        addElement(key);
        cellList.addElement(cell);
    }

    /**
     *依存 Cell を抜く
     */
    public Cell getCell(int index)
    {
        return (Cell)cellList.elementAt(index);
    }
}
