/*
 * Finds the 3D settings shared by a group of objects and applies them to another. The caller seeds
 * the fields from one object with setFirstTObjectProperties, then calls setTObjectCommonProperties
 * once for each further object. Any field that disagrees falls back to its undefined marker
 * (false, -1, null, or -0.1f for the angles) and stays there. setPropertiesAtTarget then writes
 * all seven values, markers included, to a wrapper.
 */
package com.dormedor.tobjects.properties;

import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;
import java.util.Objects;

public class TObject3DProperties
{
	/**
	 * These starting values are the same undefined markers that setTObjectCommonProperties falls
	 * back to.
	 */
	private boolean is3D=false;
	private float depth=-1;
	private Color color=null;
	private int surface=-1;
	private int sunDirection=-1;
	private float theta3d=-0.1f,
				  phi3d=-0.1f;
	
	public TObject3DProperties()
	{}
	/**
	 * Must run before setTObjectCommonProperties. It overwrites all seven fields, so calling it
	 * again restarts the comparison.
	 */
	public void setFirstTObjectProperties(TObjectWrapper tObject)
	{
		this.is3D=tObject.is3D();
		this.depth=tObject.getDepth();
		this.color=tObject.getColor3D();
		this.surface=tObject.getSurface3D();
		this.sunDirection=tObject.getSunDirection();
		this.theta3d=tObject.getTheta3D();
		this.phi3d=tObject.getPhi3D();
	}
	// Resets every property that differs from the given object to its undefined value.
	public void setTObjectCommonProperties(TObjectWrapper tObject)
	{
		// Once a field holds its marker it stays there: a later mismatch resets it to the marker
		// again, and a match keeps it.
		if(this.is3D!=tObject.is3D())this.is3D=false;
		if(this.depth!=tObject.getDepth())this.depth=-1f;
		// Colors are compared by value, so equal but distinct Color objects are kept as
		// common.
		if(!Objects.equals(this.color, tObject.getColor3D()))this.color=null;
		if(this.surface!=tObject.getSurface3D())this.surface=-1;
		if(this.sunDirection!=tObject.getSunDirection())this.sunDirection=-1;
		// Angles are compared exactly as floats, so values that differ only by rounding count as
		// different.
		if(this.theta3d!=tObject.getTheta3D())this.theta3d=-0.1f;
		if(this.phi3d!=tObject.getPhi3D())this.phi3d=-0.1f;
	}
	/**
	 * Writes every field, including markers, so the target gets -1, null or -0.1f for any value
	 * the group did not share.
	 */
	public void setPropertiesAtTarget(TObjectWrapper tObjectWrapper)
	{
		tObjectWrapper.set3D(is3D);
		tObjectWrapper.setDepth(depth);
		 
		tObjectWrapper.setColor3D(color);
		 
		tObjectWrapper.setSurface3D(surface);
		tObjectWrapper.setSunDirection(sunDirection);
		tObjectWrapper.setTheta3D(theta3d);
		tObjectWrapper.setPhi3D(phi3d);
		
	}	
	public void set3D(boolean is3D)
		{this.is3D=is3D;}
	public boolean is3D()
		{return is3D;}
	public void setDepth(float depth)
		{this.depth=depth;}
	public float getDepth()
		{return depth;}
	/**
	 * Truncates depth to an int before matching. For example, 72.5 gives 2 and the undefined -1
	 * gives 0; only 36, 72, 144 and 288 map to indexes 1 to 4.
	 */
	public byte getDepthIndex()
	{
		switch((int)depth)
		{
			case 36:return 1;
			case 72:return 2;
			case 144:return 3;
			case 288:return 4;
			default:return 0;
		}
	}
	public void setColor3D(Color color)
		{this.color=color;}
	public Color getColor3D()
		{return color;}
	public void setSurface3D(int surface)
		{this.surface=surface;}
	public int getSurface()
		{return surface;}
	public void setSunDirection(int sunDirIndex)
		{sunDirection=sunDirIndex;}
	public int getSunDirection()
		{return sunDirection;}
	
	
	
}
