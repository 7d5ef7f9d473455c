/*
 * Drives the fill- or line-effects dialog for a list of object wrappers. actionFillEffects merges
 * the listed objects' effect settings into one TEffectProperties and opens DialogFillEffects on
 * it. If the user confirms, it rebuilds that merged set as the source and hands it, with the
 * dialog's result, to setTEffectProperties. That method writes back the changed fields, plus the
 * cases noted there, and then calls setTObject on every wrapper. The last image directory used in
 * the dialog is kept in a static field shared by all callers.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.properties.TEffectProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class ProcessorFillEffects
{	
	public ProcessorFillEffects()
	{
	}
	
	public static void actionFillEffects(Component c,Vector tObjectList,boolean isFillEffects,String currentImageFileDir)
	{
		// c may itself be the frame; otherwise the nearest enclosing Frame is used, which is null
		// when c has none.
		Frame ownerFrame = (c instanceof Frame) ? (Frame)c : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, c);
		TEffectProperties tEffectProperties = getTEffectProperties(tObjectList,isFillEffects);
		DialogFillEffects dlgFillEffects = new DialogFillEffects(ownerFrame,tEffectProperties);
		dlgFillEffects.setCurrentImageFileDirectory(currentImageFileDir);
		dlgFillEffects.initConfig();
		// Nothing is written back unless the dialog's isOk flag is set once initConfig has
		// returned.
		if(dlgFillEffects.isOk)
		{
			// The merged properties are read a second time here, so the comparison uses a fresh
			// object rather than the one handed to the dialog.
			TEffectProperties source = getTEffectProperties(tObjectList,isFillEffects);
			TEffectProperties target = dlgFillEffects.getTEffectProperties();
			// The dialog's directory replaces the static value, not the currentImageFileDir
			// argument, so later callers can read it through getCurrentImageFileDirectory.
			setCurrentImageFileDirectory(dlgFillEffects.getCurrentImageFileDirectory());
			setTEffectProperties(tObjectList,source,target,isFillEffects);
		}
	}
	
	/**
	 * Merges one side (fill or line) of all listed objects: the first element seeds the values,
	 * and each later non-group object that disagrees on a field resets that field to a neutral
	 * value. Example: two fill objects with effects 5 and 7 and the same red back color give
	 * effects -1 and back color red.
	 */
	public static TEffectProperties getTEffectProperties(Vector tObjectList,boolean isFillEffects)
	{
		TEffectProperties tEffectProperties = new TEffectProperties();
		
		// An empty list yields null, and the TEffectProperties created above is dropped.
		if(tObjectList.size() < 1)
			return null;

		if(isFillEffects)
		{
			TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(0);
			// A group as first element contributes nothing, so the merge starts from the defaults
			// of a new TEffectProperties; later groups are skipped the same way.
			if(!TObjects.isTGroup(tObject))
			{
				tEffectProperties.setEffects(tObject.getEffects());
				tEffectProperties.setBackColor(tObject.getFillBackColor());
				tEffectProperties.setForeColor(tObject.getFillForeColor());
				tEffectProperties.setEffectImage(tObject.getFillEffectImage());
				tEffectProperties.setEffectImageName(tObject.getFillEffectImageName());
				tEffectProperties.setEffectImageType(tObject.getFillEffectImageType());
			}
			for(int i=1;i<tObjectList.size();i++)
			{
				tObject = (TObjectWrapper)tObjectList.elementAt(i);
				if(!TObjects.isTGroup(tObject))
				{
					// Fill colors are compared by value; the other comparisons are by reference, so
					// equal names held in distinct objects count as different.
					if(tEffectProperties.getEffects() != tObject.getEffects())
						tEffectProperties.setEffects((byte)-1);
					// On a mismatch the fill back color falls back to white and the fore color to
					// black.
					if(!sameColor(tEffectProperties.getBackColor(),tObject.getFillBackColor()))
						tEffectProperties.setBackColor(Color.white);
					if(!sameColor(tEffectProperties.getForeColor(),tObject.getFillForeColor()))
						tEffectProperties.setForeColor(Color.black);
					// How the current and the next image combine is left to TUtil.getImageAtEqual;
					// its result replaces the merged image.
					Image fillEffectImage = TUtil.getImageAtEqual(tEffectProperties.getEffectImage(),tObject.getFillEffectImage());
					tEffectProperties.setEffectImage(fillEffectImage);
					if(tEffectProperties.getEffectImageName() != tObject.getFillEffectImageName())
						tEffectProperties.setEffectImageName(null);
					if(tEffectProperties.getEffectImageType() != tObject.getFillEffectImageType())
						tEffectProperties.setEffectImageType((byte)-1);
				}
			}
			return tEffectProperties;
		}
		
		// Line settings use the same merge as the fill branch above.
		TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(0);
		if(!TObjects.isTGroup(tObject))
		{
			tEffectProperties.setEffects(tObject.getLineEffects());
			tEffectProperties.setBackColor(tObject.getLineBackColor());
			tEffectProperties.setForeColor(tObject.getLineForeColor());
			tEffectProperties.setEffectImage(tObject.getLineEffectImage());
			tEffectProperties.setEffectImageName(tObject.getLineEffectImageName());
			tEffectProperties.setEffectImageType(tObject.getLineEffectImageType());
		}
		for(int i=1;i<tObjectList.size();i++)
		{
			tObject = (TObjectWrapper)tObjectList.elementAt(i);
			if(!TObjects.isTGroup(tObject))
			{
				if(tEffectProperties.getEffects() != tObject.getLineEffects())
					tEffectProperties.setEffects((byte)-1);
				// Line colors are compared with != rather than sameColor, and the fallbacks are
				// the reverse of the fill branch: back becomes black, fore becomes white.
				if(tEffectProperties.getBackColor() != tObject.getLineBackColor())
					tEffectProperties.setBackColor(Color.black);
				if(tEffectProperties.getForeColor() != tObject.getLineForeColor())
					tEffectProperties.setForeColor(Color.white);
				Image lineEffectImage = TUtil.getImageAtEqual(tEffectProperties.getEffectImage(),tObject.getLineEffectImage());
				tEffectProperties.setEffectImage(lineEffectImage);
				if(tEffectProperties.getEffectImageName() != tObject.getLineEffectImageName())
					tEffectProperties.setEffectImageName(null);
				if(tEffectProperties.getEffectImageType() != tObject.getLineEffectImageType())
					tEffectProperties.setEffectImageType((byte)-1);
			}
		}
		
		return tEffectProperties;
	}
	
	/**
	 * Compares the merged state before the dialog (source) with the dialog's result (target) field
	 * by field. A field that differs is assigned to every object in the list, groups included,
	 * since no isTGroup check is made here. Example: source effects -1 (mixed) and target effects
	 * -1 leave each object's own effect untouched.
	 */
	public static void setTEffectProperties(Vector tObjectList,TEffectProperties source,TEffectProperties target,boolean isFillEffects)
	{
		if(isFillEffects)
		{
			if(source.getEffects() != target.getEffects())
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setEffects(target.getEffects());
				}
			}
			if(source.getBackColor() != target.getBackColor())
			{	
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillBackColor(target.getBackColor());
				}
			}
			else if(target.getEffects() >= 0x3E && target.getEffects() <= 0x6D)
			{	
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillBackColor(target.getBackColor());
				}
			}
			if(source.getForeColor() != target.getForeColor()) 
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillForeColor(target.getForeColor());
				}
			}
			else if(target.getEffects() >= 0x3E && target.getEffects() <= 0x6D) 
			{	
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillForeColor(target.getForeColor());
				}
			}
			// When the merged source has no image, every object receives the target image, which
			// may be null. Otherwise the image is replaced only by a non-null target that is not
			// equal to the source.
			if(source.getEffectImage() == null)
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillEffectImage(target.getEffectImage());
				}
			}
			else if(source.getEffectImage() != null && target.getEffectImage() != null && !source.getEffectImage().equals(target.getEffectImage())) 
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillEffectImage(target.getEffectImage());
				}
			}
			// Names are compared by reference, so an equal name held in a different String object
			// is still written.
			if(source.getEffectImageName() != target.getEffectImageName())
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillEffectImageName(target.getEffectImageName());
				}
			}
			if(source.getEffectImageType() != target.getEffectImageType())
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setFillEffectImageType(target.getEffectImageType());
				}	
		    }				
		}
		else
		{
			if(source.getEffects() != target.getEffects())
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineEffects(target.getEffects());
				}
			}
			if(source.getBackColor() != target.getBackColor()) 
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineBackColor(target.getBackColor());
				}
			}
			if(source.getForeColor() != target.getForeColor()) 
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineForeColor(target.getForeColor());
				}
			}
			if(source.getEffectImage() == null)
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineEffectImage(target.getEffectImage());
				}
			}
			else if(source.getEffectImage() != null && target.getEffectImage() != null && !source.getEffectImage().equals(target.getEffectImage())) 
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineEffectImage(target.getEffectImage());
				}
			}
			if(source.getEffectImageName() != target.getEffectImageName())
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineEffectImageName(target.getEffectImageName());
				}
			}
			if(source.getEffectImageType() != target.getEffectImageType())
			{
				for(int i=0;i<tObjectList.size();i++)
				{
					TObjectWrapper tObject = (TObjectWrapper)tObjectList.elementAt(i);
					tObject.setLineEffectImageType(target.getEffectImageType());
				}
			}
		}
		// setTObject runs on every wrapper after the field updates, even when no field changed.
		for(int i=0;i<tObjectList.size();i++)
			((TObjectWrapper)tObjectList.get(i)).setTObject();
	}
		
	/**
	 * Null-safe equality: two nulls count as the same color.
	 */
	private static boolean sameColor(Color a,Color b)
	{
		return a == null ? b == null : a.equals(b);
	}
	
	/**
	 * Static, so the directory is shared by every dialog opened through this class; it stays null
	 * until the first confirmed dialog.
	 */
	private static String currentImageFileDir = null; 
	public static void setCurrentImageFileDirectory(String currentImageDir)
	{
		currentImageFileDir = currentImageDir;
	}
	public static String getCurrentImageFileDirectory()
	{
		return currentImageFileDir; 
	}
}
