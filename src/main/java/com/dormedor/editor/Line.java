package com.dormedor.editor;

/**
 * One display line of a paragraph: an inclusive range of word indexes, its top relative to the
 * paragraph, the metrics of its tallest word and the x offset used for centred or right
 * alignment. An empty paragraph gives endIndex = startIndex - 1.
 */
public class Line
{
	private int startIndex;
	private int endIndex;

	private int y;

	private int ascent;
	private int descent;
	private int leading;

	private int alignSpace;

	public Line()
	{
	}

	public int getStartIndex()
	{
		return startIndex;
	}

	public void setStartIndex( int startIndex )
	{
		this.startIndex = startIndex;
	}

	public int getEndIndex()
	{
		return endIndex;
	}

	public void setEndIndex( int endIndex )
	{
		this.endIndex = endIndex;
	}

	public int getY()
	{
		return y;
	}

	public void setY( int y )
	{
		this.y = y;
	}

	public int getAscent()
	{
		return ascent;
	}

	public void setAscent( int ascent )
	{
		this.ascent = ascent;
	}

	public int getDescent()
	{
		return descent;
	}

	public void setDescent( int descent )
	{
		this.descent = descent;
	}

	public int getLeading()
	{
		return leading;
	}

	public void setLeading( int leading )
	{
		this.leading = leading;
	}

	/**
	 * The same value as the tallest word's FontMetrics height.
	 */
	public int getHeight()
	{
		return ascent + descent + leading;
	}

	public int getAlignSpace()
	{
		return alignSpace;
	}

	public void setAlginSpace( int alignSpace )
	{
		this.alignSpace = alignSpace;
	}

	public boolean contains( int wordIndex )
	{
		return startIndex <= wordIndex && wordIndex <= endIndex;
	}

	/**
	 * py is relative to the top of the paragraph.
	 */
	public boolean containsByOffset( int py )
	{
		return y <= py && py < y + getHeight();
	}
}
