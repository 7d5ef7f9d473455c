/*
 * Keeps a sheet's referenced-cell lists in a Vector. Adding a list equal to one already held
 * merges it by copying each selected range the held list lacks; otherwise it is appended. Lists
 * can be removed by their cell's position, and init empties everything.
 */
package garnoria;

import java.util.Vector;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class TraceLineList extends Vector {
	private Sheet sheet;
	
	public TraceLineList(Sheet sheet)
	{
		this.sheet = sheet;
	}
	
	public void addReferencedCellList(ReferencedCellList newRefer)
	{
	    ReferencedCellList existRefer = isExistReferencedCellList(newRefer);
	    if (existRefer!=null)
	    {
	        // Merging changes the held entry's selection in place; the new list object is not
	        // stored.
	        Selection existSelection = existRefer.selection;
	        Selection newSelection = newRefer.selection;
	        
	        int newSelectionSize = newSelection.size();
	        for(int i=0; i<newSelectionSize; i++)
	        {
	        	SelectedRange sr =newSelection.getSelectedRange(i);
	            if (!existSelection.isExist(sr))
	            {
	                existSelection.addSelectedRange(sr);
	            }
	        }  

	    }
	    else
	    {
	    	addElement(newRefer);
	    }
	}
	
	public void removeReferencedCellList(Cell cell)
	{
	    for (int i=0; i<size(); i++)
		{
		    Object obj = elementAt(i);
		    if (obj instanceof ReferencedCellList)
		    {
		    	ReferencedCellList refer = (ReferencedCellList)obj;
		        if (refer.cell.cellPosition.equals(cell.cellPosition))
		        {
		            // The index steps back after removal so the element shifted into slot i is
		            // checked too; e.g. matches at 2 and 3 are both removed.
		            removeElementAt(i--);
		        }
			}			
		}
	}
	
	private ReferencedCellList isExistReferencedCellList(ReferencedCellList refer)
	{
	    int size = size();
	    for (int i=0; i<size; i++)
		{
		    Object obj = elementAt(i);
		    if (obj instanceof ReferencedCellList)
		    {
		    	ReferencedCellList temp = (ReferencedCellList)obj;
		        // Returns the first entry equal to refer by its equals method.
		        if(temp.equals(refer)) return temp;
			}			
		}	  
		  
	    return null;        
	}
	
	public void init()
	{
	    removeAllElements();
	}
}
