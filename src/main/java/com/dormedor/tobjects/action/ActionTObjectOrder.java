/*
 * Undoes and redoes a change to stacking order. orderType 1 and 2 gather the objects into one
 * block at the end or the start of the list, and the start of that block is saved as insertIndex.
 * For types 3 and 4, undo selects the object one slot above or below each recorded index and runs
 * the opposite type, 4 or 3. Redo selects the objects at the recorded indices and calls
 * actionChangeOrder with orderType. All paths go through tObjectList.selectedTObjects.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectOrder 
{
	private byte orderType;
	private int insertIndex;
	public int[] indexList;
	
	public ActionTObjectOrder(TObjectList tObjectList, byte orderType, int[] indexList) 
	{
		this.orderType = orderType;
		this.indexList = indexList;	
		if (orderType == 1) 
		{
			// The block sits at the end of the list. For example, 10 objects with 3 moved give
			// insertIndex 7.
			this.insertIndex = tObjectList.size() - indexList.length;		
		} 
		else if (orderType == 2) 
		{
			this.insertIndex = 0;		
		}
	}
	
	public void undo(TObjectList tObjectList, TObjects tObjects)
	{
		TObjectWrapper tObject = null;
		if (orderType == 1) 
		{
			for (int i = 0; i < indexList.length; i++) 
			{
				tObject = tObjectList.getTObject(insertIndex + i);
				// The block members are collected into selectedTObjects, and element j of its
				// array goes back to indexList[j], so objects and indices are paired by the order
				// of that collection.
				tObjectList.selectedTObjects.add(tObject);
			}
			
			Object[] arrayOfTObject = tObjectList.selectedTObjects.toArray();
			for (int j = 0; j < arrayOfTObject.length; j++)
			{
				tObject = (TObjectWrapper) arrayOfTObject[j];
				// Each object is removed and reinserted before the next one is handled.
				tObjectList.remove(tObject);
				tObjectList.insertTObject(tObject, indexList[j]);
			}
		}
		else if (orderType == 2) 
		{
			for (int i = 0; i < indexList.length; i++) 
			{
				tObject = tObjectList.getTObject(insertIndex + i);
				tObjectList.selectedTObjects.add(tObject);
			}
			
			Object[] arrayOfTObject = tObjectList.selectedTObjects.toArray();
			// Unlike type 1, every block member is removed before any is reinserted.
			for (int j = 0; j < arrayOfTObject.length; j++)
			{
				tObject = (TObjectWrapper) arrayOfTObject[j];
				tObjectList.remove(tObject);
			}
		
			for (int j = 0; j < arrayOfTObject.length; j++)
			{
				tObject = (TObjectWrapper) arrayOfTObject[j];
				tObjectList.insertTObject(tObject, indexList[j]);
			}
		}
		else if (orderType == 3) 
		{
			for (int i = 0; i < indexList.length; i++) 
			{
				// The +1 and -1 offsets pick the neighbour slot before the opposite order type is
				// applied.
				tObject = tObjectList.getTObject(indexList[i] + 1);
				tObjectList.selectedTObjects.add(tObject);
			}
			tObjects.actionChangeOrder(4);
		}
		else if (orderType == 4) 
		{
			for (int i = 0; i < indexList.length; i++) 
			{
				tObject = tObjectList.getTObject(indexList[i] - 1);
				tObjectList.selectedTObjects.add(tObject);
			}
			tObjects.actionChangeOrder(3);
		}
	}
	
	public void redo(TObjectList tObjectList, TObjects tObjects)
	{		
		// The objects are selected at their pre-change indices so that actionChangeOrder acts on
		// them.
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			tObjectList.selectedTObjects.add(tObject);
		}
		tObjects.actionChangeOrder(orderType);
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
