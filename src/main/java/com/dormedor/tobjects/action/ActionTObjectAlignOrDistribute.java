/*
 * Undoes and redoes an align or distribute by recording each object's rectangle top-left corner
 * before the edit (constructor) and after it (setRedoProperties). Both undo and redo move each
 * object by the difference between the two snapshots, multiplied by the direction. Because the
 * moves are relative, each object must sit at the opposite snapshot's position when either one
 * runs.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectAlignOrDistribute 
{
	public int[] indexList;
	int[][] uXY;
	int[][] rXY;
	
	public ActionTObjectAlignOrDistribute(TObjectList tObjectList, int[] indexList)
	{
		this.indexList = indexList;	
		uXY = new int[this.indexList.length][2];
		
		for (int i = 0; i < this.indexList.length; i ++)
		{
			uXY[i][0] = tObjectList.getTObject(this.indexList[i]).getRectangle().x;
			uXY[i][1] = tObjectList.getTObject(this.indexList[i]).getRectangle().y;
		}
	}
	
	/**
	 * Must run after the align is applied and before undo or redo, because doAction reads rXY.
	 */
	public void setRedoProperties(TObjectList tObjectList)
	{
		rXY = new int[indexList.length][2];
		for (int i = 0; i < indexList.length; i ++)
		{
			rXY[i][0] = tObjectList.getTObject(indexList[i]).getRectangle().x;
			rXY[i][1] = tObjectList.getTObject(indexList[i]).getRectangle().y;
		}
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
	public void doAction(TObjectList tObjectList, int direction)
	{
		int deltaX = 0;
		int deltaY = 0;
		
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
		
			// For example, x = 10 before and x = 40 after gives deltaX = 30, so redo moves +30 and
			// undo moves -30.
			deltaX = rXY[i][0] - uXY[i][0];
			deltaY = rXY[i][1] - uXY[i][1];
			tObject.move((byte)3, deltaX * direction, deltaY * direction);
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
