/*
 * Undo ungroups the objects at the recorded indices through TObjects.actionUnGroup. Redo looks for
 * the first top-level object that still has a group and regroups it through actionReGroup.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectGroup 
{
	public int[] indexList;
	private boolean isRegroup;
	
	public ActionTObjectGroup(TObjectList tObjectList, boolean isRegroup, int[] indexList) 
	{
		this.isRegroup = isRegroup;
		this.indexList = indexList;	
	}
	
	public void undo(TObjects tObjects, TObjectList tObjectList)
	{		
		tObjects.actionUnGroup(tObjects.getTObjectList(indexList));
	}

	public void redo(TObjects tObjects, TObjectList tObjectList)
	{		
		// When isRegroup is set, the last index is left out of the search. For example, four
		// indices mean only the first three are scanned.
		int tempSize = indexList.length;
		if (isRegroup)
		{
			tempSize --;
		}
		for (int i = 0; i < tempSize; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			if (tObject != null)
			{
				if (tObject.isIncludeGroup() == false)
				{
					if (tObject.getGroup() != null)
					{
						tObjects.actionReGroup(tObject);
						// Stops after the first match, so only one group is rebuilt.
						break;
					}
				}
			}
		}
	}
	
	public boolean isRepeatable() 
	{
			return false;
	}

	public void doRepeat() 
	{			
	}

	public String getString() 
	{
			return null;
	}

}
