/*
 * Stores a single drag offset shared by all the recorded objects. Redo moves them by (deltaX,
 * deltaY), and undo moves them by the negated offset.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectMove 
{
	public int[] indexList;
	private int deltaX;
	private int deltaY;
	
	public ActionTObjectMove(TObjectList tObjectList, int deltaX, int deltaY, int[] indexList)
	{
		this.indexList = indexList;	
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}
	
	public void undo(TObjectList tObjectList)
	{
		doAction(tObjectList, -1);
	}
	
	public void redo(TObjectList tObjectList)
	{
		doAction(tObjectList, 1);
	}
	
	/**
	 * 
	 * @param tObjectList
	 * @param direction: direction = -1 --> undo, direction = 1 --> redo
	 */
	private void doAction(TObjectList tObjectList, int direction)
	{
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			// Objects inside a group are skipped, so only top-level objects move. For example,
			// with deltaX = 15, undo moves each one by -15.
			if (tObject.isIncludeGroup() == false)
			{
				tObject.move((byte)3, deltaX * direction, deltaY * direction);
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
