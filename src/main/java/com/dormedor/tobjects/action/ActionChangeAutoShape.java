/*
 * Records an undoable change of auto-shape type for the objects at the given list indices. The
 * constructor saves each object's current type and, when 3D is not available but the object is 3D,
 * its 3D properties. Undo builds a new auto shape of the saved type, copies the current shape's
 * properties and selection onto it, swaps it in and restores any saved 3D style. Redo passes the
 * same indices and the target type back to TObjects.actionChangeAutoShape.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.properties.TObject3DProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionChangeAutoShape 
{
	public int[] indexList;
	/**
	 * Type of each object before the change, kept in the same order as indexList and read only by
	 * undo.
	 */
	int[] uShapeType;
	/**
	 * Shape type that redo applies again.
	 */
	int rTargetShapeType;
	
	private boolean isAvailable3D = false;
	// 3D properties of the original shapes, restored on undo
	private TObject3DProperties[] shapeFormat3DList;
	
	public ActionChangeAutoShape(TObjectList tObjectList, int targetShapeType, boolean isAvailable3D, int[] indexList) 
	{
		this.rTargetShapeType = targetShapeType;
		this.isAvailable3D = isAvailable3D;
		
		this.indexList = indexList;
		this.uShapeType = new int[indexList.length];
		// Entries stay null for objects whose 3D style was not saved, and undo checks for null
		// before restoring.
		shapeFormat3DList = new TObject3DProperties[indexList.length];
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			uShapeType[i] = tObject.getTObjectType();
			// checking the previous TAutoShape style
			if (!this.isAvailable3D && tObject.is3D())
			{
				shapeFormat3DList[i] = new TObject3DProperties(); 
				shapeFormat3DList[i].setFirstTObjectProperties(tObject);
			}
		}
	}

	public void undo(TObjectList tObjectList, TObjects tObjects)
	{
		TAutoShape source = null;
		TAutoShape target = null;
		int targetShapeType = -1;
		for (int i = 0; i < indexList.length; i++) 
		{
			targetShapeType = uShapeType[i];
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			if (TObjects.isTAutoShape(tObject)) 
			{
				// Objects that already have the saved type are skipped, so undo leaves them as
				// they are.
				if (tObject.getTObjectType() != targetShapeType) 
				{
					source = tObjects.getTAutoShape(tObject);
					target = TObjects.createTAutoShape(targetShapeType);
					target.setPropertiesByTObject(source,(byte)1);
					target.setSelected(source.isSelected());
					tObjects.setTAutoShape(tObject, target); // replace source to target
					// restoring the previous TAutoShape 3D style
					if (!this.isAvailable3D && this.shapeFormat3DList[i] != null)
					{
						shapeFormat3DList[i].setPropertiesAtTarget(tObject);
					}
					// Called only for objects whose shape was swapped, after any 3D restore.
					tObject.setTObject();
				}
			}
		}
	}
	
	public void redo(TObjectList tObjectList, TObjects tObjects)
	{
		// The tObjectList argument is not used here; the indices are resolved through tObjects.
		tObjects.actionChangeAutoShape(tObjects.getTObjectList(indexList), rTargetShapeType);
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
