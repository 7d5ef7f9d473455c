/*
 * Keeps before and after snapshots of fill effects for the objects at the given indices, so that
 * an edit can be undone and redone. The constructor takes the before snapshot. setRedoProperties
 * takes the after snapshot and must run once the edit is applied and before the first redo,
 * because rFillEffects is filled only there.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.properties.FillEffectsProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionFillEffectsChange 
{
	public int[] indexList;
	/**
	 * Both arrays are parallel to indexList: entry i belongs to the object at indexList[i].
	 */
	FillEffectsProperties[] uFillEffects; 
	FillEffectsProperties[] rFillEffects; 

	public ActionFillEffectsChange(TObjectList tObjectList, int[] indexList) 
	{
		this.indexList = indexList;
		this.uFillEffects = new FillEffectsProperties[this.indexList.length];		
		for (int i = 0; i < this.indexList.length; i++)
		{
			uFillEffects[i] = new FillEffectsProperties(tObjectList.getTObject(this.indexList[i]));
		}
		
	}
	
	public void setRedoProperties(TObjectList tObjectList)
	{
		rFillEffects = new FillEffectsProperties[indexList.length];
		for (int i = 0; i < indexList.length; i++)
		{
			rFillEffects[i] = new FillEffectsProperties(tObjectList.getTObject(indexList[i]));
		}
	}
	
	public void undo(TObjectList tObjectList)
	{
		doAction(tObjectList, uFillEffects);
	}
	
	public void redo(TObjectList tObjectList)
	{
		doAction(tObjectList, rFillEffects);
	}
	
	/**
	 * Applies snapshot i to the object at indexList[i], so the array passed in must be at least as
	 * long as indexList.
	 */
	private void doAction(TObjectList tObjectList, FillEffectsProperties[] FillEffects)
	{
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);		
			FillEffects[i].setEffectsAtTarget(tObject);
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
