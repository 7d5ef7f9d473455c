/*
 * Undoes and redoes a format-shape dialog edit for the objects at the given indices. The
 * constructor saves a TProperties snapshot of each object through
 * ProcessorFormatShape.setFirstProperties. It also saves the proportion array of every ungrouped
 * picture and whether the objects include texted auto shapes. Undo pushes each snapshot back
 * section by section against target, restores the picture crops and then calls setTObject. Redo
 * reruns the dialog's apply and effects steps with the stored source, target and crop rectangle.
 */
package com.dormedor.tobjects.action;

import com.dormedor.dialog.formatshape.ProcessorFormatShape;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.properties.TProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.util.Vector;

public class ActionTObjectPropertiesChange 
{
	public int[] indexList;
	public TProperties[] uProperties;
	/**
	 * Holds one entry per ungrouped picture, in indexList order, not one per index. It stays null
	 * when there are no such pictures.
	 */
	double[][] uCropProportion; 
	int[] rCropPictureXYWH;
	public TProperties target;
	TProperties source;
	/**
	 * Only stored and returned here; no method of this class reads it.
	 */
	private boolean isContinueRedo = false;
	private boolean isAddTextedAutoShape = false;
	
	public ActionTObjectPropertiesChange(TObjects tObjects, TProperties source, TProperties target, int[] cropPictureXYWH, int[] indexList) 
	{
		this.indexList = indexList;	
		this.source = source;
	    this.target = target;
		int pictureCounter = 0;
		
		// count ungrouped pictures to size the crop proportion array
		for (int i = 0; i < this.indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjects.getTObjectByIndex(this.indexList[i]);
			if (TObjects.isTPicture(tObject))
			{ 
				if (!tObject.isIncludeGroup())
				{
					pictureCounter++;
				}
			}
		}
		// The array is created only when at least one picture was counted. The counter is then
		// reset so that the second loop can use it as the write position.
		if (pictureCounter > 0)
		{
			uCropProportion = new double[pictureCounter][];
			pictureCounter = 0;
		}
		// The caller's crop rectangle is used only by redo.
		rCropPictureXYWH = cropPictureXYWH;
		this.uProperties = new TProperties[this.indexList.length];	
		for (int i = 0; i < this.indexList.length; i++) 
		{
			this.uProperties[i] = new TProperties();
			TObjectWrapper tObject = tObjects.getTObjectByIndex(this.indexList[i]);
			ProcessorFormatShape.setFirstProperties(this.uProperties[i], tObject);
			if (TObjects.isTPicture(tObject))
			{ 
				// Uses the same test as the counting loop, so the slot counts match. For example,
				// indices for a picture, a plain shape and a grouped picture give a length of 1,
				// with the first picture in slot 0.
				if (!tObject.isIncludeGroup())
				{
					uCropProportion[pictureCounter] = tObjects.getTPicture(tObject).getProportionPictureXYWH();
					pictureCounter++;
				}
			}
		}
		
		// Evaluated once here, and it controls whether undo restores the text box section.
		isAddTextedAutoShape = ProcessorFormatShape.isAddTextedAutoShapes(tObjects.getTObjectList(this.indexList));
	}
	
	public void undo(TObjects tObjects)
	{
		// Walks uCropProportion in the same order the constructor filled it.
		int count = 0;
		for (int i = 0; i < indexList.length; i++) 
		{
			TObjectWrapper tObject = tObjects.getTObjectByIndex(indexList[i]);
			
			ProcessorFormatShape.setTPropertiesColorsAndLines(tObject, target, this.uProperties[i]);
			ProcessorFormatShape.setTPropertiesTransformation(tObject, target, this.uProperties[i], null);
			if (isAddTextedAutoShape){
				ProcessorFormatShape.setTPropertiesTextBox(tObject, target, this.uProperties[i]);
			}
			ProcessorFormatShape.setTPropertiesPosition(tObject, target, this.uProperties[i]);
			ProcessorFormatShape.setTPropertiesTextWrapping(tObject, target, this.uProperties[i]);
			ProcessorFormatShape.setTPropertiesProperties(tObject, target, this.uProperties[i]);
			
			if (TObjects.isTPicture(tObject))
			{ 
				if (!tObject.isIncludeGroup())
				{
					tObjects.getTPicture(tObject).setProportionPictureXYWH(uCropProportion[count]);
					// Position and size come from the snapshot, while the rotation is the object's
					// current theta.
					tObjects.getTPicture(tObject).setTObject(this.uProperties[i].getPositionXOnSlide(), this.uProperties[i].getPositionYOnSlide(),
							this.uProperties[i].getSizeWidth(), this.uProperties[i].getSizeHeight(), tObject.getTheta(),
							uCropProportion[count]);
					count++;
				}
			}
			tObject.setTObject();
		}
	}
	
	public void redo(TObjects tObjects)
	{
		Vector applyTObjectList = tObjects.getTObjectList(indexList);
		// Redo repeats the edit from the dialog inputs rather than from an after snapshot.
		ProcessorFormatShape.setTPropertiesAfterFormatShapeDialog(applyTObjectList, this.source, this.target, rCropPictureXYWH);
		tObjects.setEffectsAfterFormatShapeDialog(applyTObjectList, this.source, this.target);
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

	public boolean isContinueRedo() 
	{
		return isContinueRedo;
	}

	/**
	 * @param isContinueRedo the isContinueRedo to set
	 */
	public void setContinueRedo(boolean isContinueRedo) 
	{
		this.isContinueRedo = isContinueRedo;
	}
	
}
