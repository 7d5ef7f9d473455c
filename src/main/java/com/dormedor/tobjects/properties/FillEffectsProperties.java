/*
 * Holds one fill style apart from any drawn object: an effect kind, back and fore colors, an
 * effect image with its name and type, and a semitransparency flag. setEffectsBySource pulls these
 * values from a TObjectWrapper's fill getters, and the wrapper constructor calls it.
 * setEffectsAtTarget pushes the same values back through the wrapper's fill setters.
 * setEffectsPropertiesAtTarget copies every field into another instance, and getClone runs it on a
 * fresh one.
 */
package com.dormedor.tobjects.properties;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Image;

public class FillEffectsProperties
{
	/**
	 * Until a setter or setEffectsBySource runs, the defaults are effect kind 1, a white back over
	 * a black fore, no image, image type -1 and not semitransparent.
	 */
	private byte effects=1;
	private Color backColor=Color.white,
				  foreColor=Color.black;
	private Image effectImage=null;
	private String effectImageName;
	private byte effectImageType=-1;
	
	private boolean isSemitransparent=false;
	
	public FillEffectsProperties(){}
	public FillEffectsProperties(TObjectWrapper objectWrapper)
	{
		setEffectsBySource(objectWrapper);
	}
	/**
	 * Overwrites all seven fields with the wrapper's fill values. A null image or name from the
	 * wrapper is stored as null, because each setter is a plain assignment.
	 */
	public void setEffectsBySource(TObjectWrapper objectWrapper)
	{
		setSemitransparent(objectWrapper.isSemitransparent());
		setEffects(objectWrapper.getEffects());
		setBackColor(objectWrapper.getFillBackColor());
		setForeColor(objectWrapper.getFillForeColor());
		setEffectImage(objectWrapper.getFillEffectImage());
		setEffectImageName(objectWrapper.getFillEffectImageName());
		setEffectImageType(objectWrapper.getFillEffectImageType());
	}
	/**
	 * Mirror of setEffectsBySource: it writes the seven fields in the same order, so reading a
	 * wrapper and writing straight back reproduces its fill values.
	 */
	public void setEffectsAtTarget(TObjectWrapper objectWrapper)
	{
		objectWrapper.setSemitransparent(isSemitransparent());
		objectWrapper.setEffects(getEffects());
		objectWrapper.setFillBackColor(getBackColor());
		objectWrapper.setFillForeColor(getForeColor());
		objectWrapper.setFillEffectImage(getEffectImage());
		objectWrapper.setFillEffectImageName(getEffectImageName());
		objectWrapper.setFillEffectImageType(getEffectImageType());
	}
	public void setEffects(byte effects)
	{this.effects=effects;}
	public byte getEffects()
	{return effects;}
	public void setBackColor(Color backColor)
	{this.backColor=backColor;}
	public Color getBackColor()
	{return backColor;}
	public void setForeColor(Color foreColor)
	{this.foreColor=foreColor;}
	public Color getForeColor()
	{return foreColor;}
	public void setEffectImage(Image effectImage)
	{this.effectImage=effectImage;}
	public Image getEffectImage()
	{return effectImage;}
	public void setEffectImageName(String effectImageName)
	{this.effectImageName=effectImageName;}
	public String getEffectImageName()
	{return effectImageName;}
	public void setEffectImageType(byte effectImageType)
	{this.effectImageType=effectImageType;}
	public byte getEffectImageType()
	{return effectImageType;}
	public void setSemitransparent(boolean semitransparent)
	{this.isSemitransparent=semitransparent;}
	public boolean isSemitransparent()
	{return isSemitransparent;}
	/**
	 * Copies all seven fields into lepw and returns that same instance. The Color and Image
	 * objects are shared by reference, not duplicated.
	 */
	public FillEffectsProperties setEffectsPropertiesAtTarget(FillEffectsProperties lepw)
	{
		lepw.setEffects(getEffects());
		lepw.setBackColor(getBackColor());
		lepw.setForeColor(getForeColor());
		lepw.setEffectImage(getEffectImage());
		lepw.setEffectImageName(getEffectImageName());
		lepw.setEffectImageType(getEffectImageType());
		lepw.setSemitransparent(isSemitransparent());
		return lepw;
	}
	/**
	 * The result is a shallow copy: the new instance holds the same Color and Image objects as
	 * this one.
	 */
	public FillEffectsProperties getClone()
	{
		FillEffectsProperties lepw=new FillEffectsProperties();
		setEffectsPropertiesAtTarget(lepw);
		return lepw;
	}
	
}
