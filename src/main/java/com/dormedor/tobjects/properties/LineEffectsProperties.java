/*
 * Holds one line style apart from any drawn object: the fill-style effect values plus a line width
 * and a dash style. setEffectsBySource reads them through the wrapper's line-prefixed getters,
 * including getLineWidth and getDashStyle. setEffectsAtTarget writes them back through the
 * matching setters. Unlike the fill class, the colors default to a black back over a white fore,
 * and there is no semitransparency flag.
 */
package com.dormedor.tobjects.properties;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.awt.Image;

public class LineEffectsProperties
{
	/**
	 * Defaults apply until a setter or setEffectsBySource runs: effect kind 1, no image, image
	 * type -1.
	 */
	private byte effects=1;
	private Color backColor=Color.black,
				  foreColor=Color.white;
	private Image effectImage=null;
	private String effectImageName;
	private byte effectImageType=-1;
	
	/**
	 * The default stroke is 0.25 wide with dash style 0.
	 */
	private float lineWidth=0.25f;
	private byte dashStyle=0;
	
	public LineEffectsProperties(){}
	public LineEffectsProperties(TObjectWrapper objectWrapper)
	{
		setEffectsBySource(objectWrapper);
	}
	/**
	 * Overwrites all eight fields from the wrapper. It copies null images or names as null, since
	 * the setters do not check for null.
	 */
	public void setEffectsBySource(TObjectWrapper objectWrapper)
	{
		setLineWidth(objectWrapper.getLineWidth());
		setDashStyle(objectWrapper.getDashStyle());
		setEffects(objectWrapper.getLineEffects());
		setBackColor(objectWrapper.getLineBackColor());
		setForeColor(objectWrapper.getLineForeColor());
		setEffectImage(objectWrapper.getLineEffectImage());
		setEffectImageName(objectWrapper.getLineEffectImageName());
		setEffectImageType(objectWrapper.getLineEffectImageType());
	}
	/**
	 * Writes the eight fields back in the same order they are read, so reading a wrapper and
	 * writing straight back reproduces its line settings.
	 */
	public void setEffectsAtTarget(TObjectWrapper objectWrapper)
	{
		objectWrapper.setLineWidth(getLineWidth());
		objectWrapper.setDashStyle(getDashStyle());
		objectWrapper.setLineEffects(getEffects());
		objectWrapper.setLineBackColor(getBackColor());
		objectWrapper.setLineForeColor(getForeColor());
		objectWrapper.setLineEffectImage(getEffectImage());
		objectWrapper.setLineEffectImageName(getEffectImageName());
		objectWrapper.setLineEffectImageType(getEffectImageType());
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
	public void setLineWidth(float lineWidth)
	{this.lineWidth=lineWidth;}
	public float getLineWidth()
	{return lineWidth;}
	public void setDashStyle(byte dashStyle)
	{this.dashStyle=dashStyle;}
	public byte getDashStyle()
	{return dashStyle;}
	/**
	 * Copies all eight fields into lepw and returns it so calls can chain. The colors and image
	 * are shared references.
	 */
	public LineEffectsProperties setEffectsPropertiesAtTarget(LineEffectsProperties lepw)
	{
		lepw.setEffects(getEffects());
		lepw.setBackColor(getBackColor());
		lepw.setForeColor(getForeColor());
		lepw.setEffectImage(getEffectImage());
		lepw.setEffectImageName(getEffectImageName());
		lepw.setEffectImageType(getEffectImageType());
		lepw.setLineWidth(getLineWidth());
		lepw.setDashStyle(getDashStyle());
		return lepw;
	}
	/**
	 * Returns a shallow copy: the clone holds the same Color and Image objects.
	 */
	public LineEffectsProperties getClone()
	{
		LineEffectsProperties lepw=new LineEffectsProperties();
		setEffectsPropertiesAtTarget(lepw);
		return lepw;
	}
	
}
