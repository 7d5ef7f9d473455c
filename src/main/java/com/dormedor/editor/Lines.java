/*
 * Keeps a paragraph's display lines in order and works out their vertical layout. calcOffset
 * stacks each line's Y from the heights of the lines above it, and the lookups find a line by word
 * index or by Y offset. Lines are added one past the end and trimmed from the tail.
 */
package com.dormedor.editor;

import java.util.Vector;

public class Lines extends Vector
{
	public Line getLine( int index )
	{
		return ( Line ) elementAt( index );
	}

	/**
	 * Returns an existing line, appends a fresh one when index equals size, and returns null for
	 * any index further out.
	 */
	public Line createLine( int index )
	{
		if ( index < size() )
		{
			return ( Line ) elementAt( index );
		}
		else if ( index == size() )
		{
			Line line = new Line();
			add( line );
			return line;
		}
		else
		{
			return null;
		}
	}

	public void removeAfter( Line line )
	{
		int index = indexOf( line );
		removeAfter( index );
	}

	public void removeAfter( int index )
	{
		for ( int i = size() - 1; i > index; i-- )
		{
			remove( i );
		}
	}

	public void calcOffset()
	{
		int y = 0;
		for( int i = 0; i < size(); i++ )
		{
			Line line = ( Line ) elementAt( i );
			line.setY( y );
			y += line.getHeight();
		}
	}

	/**
	 * Restacks from index onward and takes that line's current Y as the base, so every earlier
	 * line must already be placed.
	 */
	public void calcOffset( int index )
	{
		int y = getLine( index ).getY();
		for( int i = index; i < size(); i++ )
		{
			Line line = ( Line ) elementAt( i );
			line.setY( y );
			y += line.getHeight();
		}
	}

	public int getHeight()
	{
		int height = 0;
		for ( int i = 0; i < size(); i++ )
		{
			height += getLine( i ).getHeight();
		}
		return height;
	}

	// Falls back to the last line when the index lies at or past its start.
	public Line getContainLine( int wordIndex )
	{
		Line line = null;
		for ( int i = 0; i < size(); i++ )
		{
			line = ( Line ) elementAt( i );
			if ( line.contains( wordIndex ) )
			{
				return line;
			}
		}
		if ( line != null && line.getStartIndex() <= wordIndex )
		{
			return line;
		}
		return null;
	}

	/**
	 * The sum includes the line at lineIndex itself: heights 10, 12 and 14 with lineIndex 1 give
	 * 22.
	 */
	public int getAccLineHeight( int lineIndex )
	{
		if ( lineIndex >= size() )
		{
			return getHeight();
		}
		int height = 0;
		for ( int i = 0; i <= lineIndex; i++ )
		{
			height += getLine( i ).getHeight();
		}
		return height;
	}

	public Line getLineByOffset( int py )
	{
		Line line;
		for ( int i = 0; i < size(); i++ )
		{
			line = ( Line ) elementAt( i );
			if ( line.containsByOffset( py ) )
			{
				return line;
			}
		}

		// A Y offset outside every line maps to the last line; lastElement throws
		// NoSuchElementException when there are no lines.
		return ( Line ) lastElement();
	}
}
