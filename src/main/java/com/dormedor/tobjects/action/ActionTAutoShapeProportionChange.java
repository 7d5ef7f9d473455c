/*
 * Undoes and redoes a drag of one auto-shape control point. It stores the end position and the
 * drag distance rather than snapshots. Redo sets the point at controlPointIndex to (mx, my), and
 * undo sets it to (mx - deltaX, my - deltaY).
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTAutoShapeProportionChange 
{
	public int[] indexList;
	private int mx;
	private int my;
	private int controlPointIndex;
	/**
	 * The drag distance; subtracting it from mx and my gives the start position. For example, mx =
	 * 120 and deltaX = 20 put the point back at x = 100 on undo.
	 */
	private int deltaX;
	private int deltaY;
	
	public ActionTAutoShapeProportionChange(TObjectList tObjectList, int mx, int my, int controlPointIndex, int deltaX, int deltaY, int[] indexList)
	{
		this.indexList = indexList;	
		this.mx = mx;
		this.my = my;
		this.controlPointIndex = controlPointIndex;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}
	
	public void undo(TObjectList tObjectList)
	{		
		doAction(tObjectList, true);
	}
	
	public void redo(TObjectList tObjectList)
	{
		doAction(tObjectList, false);
	}
	
	private void doAction(TObjectList tObjectList, boolean isUndo)
	{
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			if (isUndo)
			{
				// Each object converts the coordinates with its own convertGakTeamX/Y before
				// setProportionCP, using the same mode byte as redo.
				tObject.setProportionCP((byte)3, tObject.convertGakTeamX(mx - deltaX), tObject.convertGakTeamY(my - deltaY), controlPointIndex);			
			}
			else
			{
				tObject.setProportionCP((byte)3, tObject.convertGakTeamX(mx), tObject.convertGakTeamY(my), controlPointIndex);			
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
