/*
 * Reads a font's character and line metrics from AWT. The constructor or setMetricsInfo captures
 * them once into fields, and the static helpers fetch them fresh on each call. Every lookup goes
 * through one shared Frame, used only as the source of FontMetrics.
 */
package com.dormedor.editor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;

public class MetricsInfo
{
	private FontMetrics met;

	private Font baseFont = DefaultFont.FONT;
	private int width;
	private int height;
	private int leading;
	private int ascent;
	private int descent;

	/**
	 * Created once when the class loads; in a headless runtime the Frame constructor throws
	 * HeadlessException.
	 */
	private static Frame frame = new Frame();

	public MetricsInfo( Font font, char ch )
	{
		met = frame.getFontMetrics( font );

		width	= met.charWidth( ch );
		height	= met.getHeight() ;
		leading	= met.getLeading();
		ascent	= met.getAscent() ;
		descent	= met.getDescent();
	}

	public MetricsInfo()
	{
	}

	/**
	 * Overwrites all five cached values, so one instance can be reused for another font or
	 * character.
	 */
	public void setMetricsInfo( Font font, char ch )
	{
		met = frame.getFontMetrics( font );
		width	= met.charWidth( ch );
		height	= met.getHeight() ;
		leading	= met.getLeading();
		ascent	= met.getAscent() ;
		descent	= met.getDescent();
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getLeading()
	{
		return leading;
	}

	public int getAscent()
	{
		return ascent;
	}

	public int getDescent()
	{
		return descent;
	}

	public static int getWidth( Font font, char ch )
	{
		return frame.getFontMetrics( font ).charWidth( ch );
	}

	/**
	 * Only getWidth uses ch; the height, leading, ascent and descent helpers depend on the font
	 * alone.
	 */
	public static int getHeight( Font font, char ch )
	{
		return frame.getFontMetrics( font ).getHeight();
	}

	public static int getLeading( Font font, char ch )
	{
		return frame.getFontMetrics( font ).getLeading();
	}

	public static int getAscent( Font font, char ch )
	{
		return frame.getFontMetrics( font ).getAscent();
	}

	public static int getDescent( Font font, char ch )
	{
		return frame.getFontMetrics( font ).getDescent();
	}

	public static FontMetrics getFontMetrics( Font font )
	{
		return frame.getFontMetrics( font );
	}
}
