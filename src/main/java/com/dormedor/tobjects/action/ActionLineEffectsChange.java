/*
 * Keeps before and after snapshots of line effects for the objects at the given indices, so that
 * an edit can be undone and redone. The constructor takes the before snapshot. setRedoProperties
 * takes the after snapshot and must run once the edit is applied and before the first redo,
 * because rLineEffects is filled only there.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.properties.LineEffectsProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionLineEffectsChange 
{
	public int[] indexList;
	/**
	 * Both arrays are parallel to indexList: entry i belongs to the object at indexList[i].
	 */
	LineEffectsProperties[] uLineEffects; 
	LineEffectsProperties[] rLineEffects; 

	public ActionLineEffectsChange(TObjectList tObjectList, int[] indexList) 
	{
		this.indexList = indexList;
		this.uLineEffects = new LineEffectsProperties[this.indexList.length];		
		for (int i = 0; i < this.indexList.length; i++)
		{
			uLineEffects[i] = new LineEffectsProperties(tObjectList.getTObject(this.indexList[i]));
		}
		
	}
	
	public void setRedoProperties(TObjectList tObjectList)
	{
		rLineEffects = new LineEffectsProperties[indexList.length];
		for (int i = 0; i < indexList.length; i++)
		{
			rLineEffects[i] = new LineEffectsProperties(tObjectList.getTObject(indexList[i]));
		}
	}
	
	public void undo(TObjectList tObjectList)
	{
		doAction(tObjectList, uLineEffects);
	}
	
	public void redo(TObjectList tObjectList)
	{
		doAction(tObjectList, rLineEffects);
	}
	
	/**
	 * Applies snapshot i to the object at indexList[i], so the array passed in must be at least as
	 * long as indexList.
	 */
	private void doAction(TObjectList tObjectList, LineEffectsProperties[] LineEffects)
	{
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);		
			LineEffects[i].setEffectsAtTarget(tObject);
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
