/*
 * Stroke with butt caps, miter joins at limit 10 and dash phase 0. It also keeps its own width,
 * dash array and dash style byte, which TObjectStaticValues converts into each other.
 */
package com.dormedor.tgraphics;

import com.dormedor.tobjects.TObjectStaticValues;

/**
 *
 * A TBasicStroke describes the 'pen' information using to draw lines or 
 * outline shapes. A basic stroke object has a line width and a dash style.
 */
public class TBasicStroke extends java.awt.BasicStroke
{
    public static float DEFAULT_LINE_WIDTH = .25f;
    public static float[] DEFAULT_DASH_ARRAY = {1.0f, 0.0f, 1.0f, 0.0f};
    
    private float lineWidth = DEFAULT_LINE_WIDTH;
    /**
     * Both constructors overwrite these defaults.
     */
    private float[] dashArray = DEFAULT_DASH_ARRAY; 
    private byte dashStyle = 0;
    
    public TBasicStroke(float newLineWidth, byte newDashStyle) 
    {
    	// super must come first, so the dash array is computed once for BasicStroke and again for
    	// the field below.
    	super(newLineWidth,
                CAP_BUTT,
    		    JOIN_MITER,
    	        10.0f,
    	        TObjectStaticValues.getDashArrayByDashStyle(newDashStyle, newLineWidth),
    	        0.0f);
	    	
    	lineWidth = newLineWidth;
        dashArray = TObjectStaticValues.getDashArrayByDashStyle(newDashStyle, newLineWidth);
        dashStyle = newDashStyle;
    }
    
    public TBasicStroke(float newLineWidth, float[] newDashArray) 
    {
    	super(newLineWidth,
    			CAP_BUTT,
    		    JOIN_MITER,
                10.0f,
                newDashArray,
    	        0.0f);
   	
    	lineWidth = newLineWidth;
        dashArray = newDashArray;
        // The style is derived from the given array and width.
        dashStyle = TObjectStaticValues.getDashStyleByDashArray(dashArray, lineWidth);
    }

    /**
     * Changes only this field; the width BasicStroke received at construction stays as it was.
     */
    public void setLineWidth(float newWidth)
    {
    	lineWidth = newWidth;    	
    }    
    public float getLineWidth()
    {
    	return lineWidth;
    }
    
    public void setDashStyle(byte newDashStyle, float lineWidth)
    {
        dashStyle = newDashStyle;
        // The array is built from the width passed in, not from the stored lineWidth.
        dashArray = TObjectStaticValues.getDashArrayByDashStyle(newDashStyle, lineWidth);
    }
    public float[] getDashArray()
    {
        return dashArray;
    }
    public byte getDashStyle()
    {
        return dashStyle;
    }
    
    /**
     * An overload rather than an override of Object.equals; it compares widths exactly and dash
     * styles recomputed from each array, not the stored dashStyle.
     */
    public boolean equals(TBasicStroke newStroke)
    {
    	byte currentDashStyle = TObjectStaticValues.getDashStyleByDashArray(dashArray, lineWidth);
    	byte newDashStyle = TObjectStaticValues.getDashStyleByDashArray(newStroke.getDashArray(), newStroke.getLineWidth());
    	
    	if(lineWidth == newStroke.getLineWidth() && currentDashStyle == newDashStyle)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
}
