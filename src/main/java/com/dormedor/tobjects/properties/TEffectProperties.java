/*
 * Stores effect settings as entries in a Hashtable under fixed string keys, so a setting can be
 * absent rather than holding a default. Getters fall back to 1 for effects and -1 for image type
 * when the key is missing, and to null for colors, image and name. setEffectsPropertiesAtTarget
 * copies these values into another map.
 */
package com.dormedor.tobjects.properties;

import java.awt.Color;
import java.awt.Image;
import java.util.Hashtable;

public class TEffectProperties extends Hashtable
{
	public void setEffects(byte byEffects)
	{put("BY_EFFECTS",new Byte(byEffects));}
	public byte getEffects()
	{
		Object obEffects=get("BY_EFFECTS");
		if(obEffects!=null)
			return ((Byte)obEffects).byteValue();
		return 1;
	}

	public void setBackColor(Color colorIB)
	{
		// A null color is skipped because a Hashtable cannot hold null values, so any earlier back
		// color stays in place.
		if(colorIB!=null)
			put("I_BACKCOLOR",colorIB);
	}
	public Color getBackColor()
	{
		Object obI_BACKCOLOR=get("I_BACKCOLOR");
		if(obI_BACKCOLOR!=null)
			return (Color)obI_BACKCOLOR;
		else
			return null;
	}
	public void setForeColor(Color colorIF)
	{
		if(colorIF!=null)
			put("I_FORECOLOR",colorIF);
	}
	public Color getForeColor()
	{
		Object obI_FORECOLOR=get("I_FORECOLOR");
		if(obI_FORECOLOR!=null)
			return (Color)obI_FORECOLOR;
		else
			return null;
	}
	public void setEffectImage(Image imgEffect)
	{
		if(imgEffect!=null)
			put("IMG_EFFECTIMAGE",imgEffect);
	}
	public Image getEffectImage()
	{
		Object obIMG_EFFECTIMAGE=get("IMG_EFFECTIMAGE");
		if(obIMG_EFFECTIMAGE!=null)
			return (Image)obIMG_EFFECTIMAGE;
		else
			return null;
	}
	/**
	 * This is the only way to drop the image, because setEffectImage(null) leaves the old entry in
	 * place.
	 */
	public void clearEffectImage()
	{remove("IMG_EFFECTIMAGE");}

	public void setEffectImageName(String sImageName)
	{
		if(sImageName!=null)
			put("S_EFFECTIMAGENAME",sImageName);
	}
	public String getEffectImageName()
	{
		Object obS_EFFECTIMAGENAME=get("S_EFFECTIMAGENAME");
		if(obS_EFFECTIMAGENAME!=null)
			return String.valueOf(obS_EFFECTIMAGENAME);
		else
			return null;
	}

	public void setEffectImageType(byte byEIType)
	{put("BY_EFFECTIMAGETYPE",new Byte(byEIType));}
	/**
	 * Returns -1 when BY_EFFECTIMAGETYPE has never been set.
	 */
	public byte getEffectImageType()
	{
		Object obBY_EFFECTIMAGETYPE=get("BY_EFFECTIMAGETYPE");
		if(obBY_EFFECTIMAGETYPE!=null)
			return ((Byte)obBY_EFFECTIMAGETYPE).byteValue();
		else
			return -1;
	}
	/**
	 * Copies six values into lepw and returns it. A null color, image or name here leaves lepw's
	 * existing entry untouched. Effects and image type are always written, as 1 and -1 when this
	 * map lacks them.
	 */
	public TEffectProperties setEffectsPropertiesAtTarget(TEffectProperties lepw)
	{
		lepw.setEffects(getEffects());
		lepw.setBackColor(getBackColor());
		lepw.setForeColor(getForeColor());
		lepw.setEffectImage(getEffectImage());
		lepw.setEffectImageName(getEffectImageName());
		lepw.setEffectImageType(getEffectImageType());
		return lepw;
	}
	public void printProperties()
	{
	}
}
