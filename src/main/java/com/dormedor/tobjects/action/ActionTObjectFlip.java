/*
 * Undo and redo both call the same flip on every recorded object, relying on a second flip along
 * the same axis to reverse the first. Only the axis and the indices are kept.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectFlip 
{
	public int[] indexList;
	/**
	 * True flips horizontally, and false flips vertically.
	 */
	boolean isHorizontal = true;
	
	public ActionTObjectFlip(TObjectList tObjectList, boolean isHorizontal, int[] indexList) 
	{
		this.indexList = indexList;	
		this.isHorizontal = isHorizontal;
	}
	
	public void undo(TObjectList tObjectList)
	{		
		doAction(tObjectList);
	}
	
	public void redo(TObjectList tObjectList)
	{
		doAction(tObjectList);
	}
	
	private void doAction(TObjectList tObjectList)
	{
		for (int i = 0; i < this.indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(this.indexList[i]);
			if (isHorizontal)
			{
				tObject.FlipHorizontal();
			}
			else
			{
				tObject.FlipVertical();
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
