/*
 * Records the bounds of a single picture object and its picture proportion array before a crop
 * (constructor) and after it (setRedoProperties). Undo and redo write the chosen bounds to the
 * wrapper, then pass the proportion array and those bounds, together with the current rotation, to
 * the picture. The object at tObjectIndex must resolve to a picture through tObjects.getTPicture.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectCrop 
{
	public int ux, rx;
	public int uy, ry;
	public int uw, rw;
	public int uh, rh;
	/**
	 * The arrays allocated here are replaced by whatever getProportionPictureXYWH returns in the
	 * constructor and in setRedoProperties.
	 */
	private double[] uProportionPictureXYWH = new double[4];
	private double[] rProportionPictureXYWH = new double[4];
	public int tObjectIndex;
	
	public ActionTObjectCrop(TObjects tObjects, TObjectList tObjectList, int tObjectIndex)
	{
		this.tObjectIndex = tObjectIndex;	
		TObjectWrapper tObject = tObjectList.getTObject(tObjectIndex);
		this.ux = tObject.getX();
		this.uy = tObject.getY();
		this.uw = tObject.getWidth();
		this.uh = tObject.getHeight();
		uProportionPictureXYWH = tObjects.getTPicture(tObject).getProportionPictureXYWH();
	}
	
	/**
	 * Must run after the crop is applied and before the first redo, or redo writes zero bounds.
	 */
	public void setRedoProperties(TObjects tObjects, TObjectList tObjectList)
	{
		TObjectWrapper tObject = tObjectList.getTObject(tObjectIndex);
		this.rx = tObject.getX();
		this.ry = tObject.getY();
		this.rw = tObject.getWidth();
		this.rh = tObject.getHeight();
		rProportionPictureXYWH = tObjects.getTPicture(tObject).getProportionPictureXYWH();
	}
	
	public void undo(TObjects tObjects, TObjectList tObjectList)
	{		
		doAction(tObjects, tObjectList, ux, uy, uw, uh, uProportionPictureXYWH);
	}
	
	public void redo(TObjects tObjects, TObjectList tObjectList)
	{
		doAction(tObjects, tObjectList, rx, ry, rw, rh, rProportionPictureXYWH);
	}
	
	private void doAction(TObjects tObjects, TObjectList tObjectList, int x, int y, int w, int h, double[] proportionPictureXYWH)
	{
		TObjectWrapper tObject = tObjectList.getTObject(tObjectIndex);
		tObject.setX(x);
		tObject.setY(y);
		tObject.setWidth(w);
		tObject.setHeight(h);

		// The proportions are set first, and then the picture gets them again together with the
		// bounds.
		tObjects.getTPicture(tObject).setProportionPictureXYWH(proportionPictureXYWH);
		
		// Rotation is not recorded, so the object's current theta is used for both undo and redo.
		tObjects.getTPicture(tObject).setTObject(x, y, w, h, tObject.getTheta(), proportionPictureXYWH);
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
