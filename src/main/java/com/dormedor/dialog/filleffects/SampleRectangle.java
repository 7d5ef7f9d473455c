/*
 * Preview panel for one effect: the dialog sets an effect code, two colors and an image, and
 * paintComponent draws them through FillEffects inside a rectangle inset by one pixel.
 */
package com.dormedor.dialog.filleffects;

import com.dormedor.tgraphics.FillEffects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class SampleRectangle extends JPanel 
{
	FillEffects fillEffects = new FillEffects();
	/**
	 * -1 is the starting code, distinct from 0, which paints nothing.
	 */
	private byte effects = -1;
	private Color backColor = Color.white;
	private Color foreColor = Color.black;
	private Image effectImage = null;
	
	public SampleRectangle()
	{
		setOpaque(false);
		setSize(69,59);
	}

	public void setEffects(byte newEffects)
	{
		effects = newEffects;
	}
	public byte getEffects()
	{
		return effects;
	}
	public void setBackColor(Color newBackColor)
	{
		backColor = newBackColor;
	}
	public Color getBackColor()
	{
		return backColor; 
	}
	public void setForeColor(Color newForeColor)
	{
		foreColor = newForeColor;
	}
	public Color getForeColor()
	{
		return foreColor; 
	}	
	public void setEffectImage(Image newEffectImage)
	{
		effectImage = newEffectImage;
	}	
	public Image getEffectsImage()
	{
		return effectImage; 
	}		
	
	public void paintComponent(Graphics graphics)
	{
		Graphics2D g = (Graphics2D)graphics;
		
		// Code 0 draws nothing, leaving the panel transparent because it is not opaque. Code 0x6E
		// draws the image, and every other code uses the back and fore colors.
		if(effects != 0)
		{	
			if(effects == 0x6E)
				fillEffects.draw(effects,new Rectangle(1,1,getWidth() - 1,getHeight() - 1),effectImage,g);
			else
				fillEffects.draw(effects,new Rectangle(1,1,getWidth() - 1,getHeight() - 1),backColor,foreColor,g);
		}
	}
}
