/*
 * Holds one paragraph as a vector of single-character Word objects and lays them out into display
 * Lines. calc walks the words and gives each an X and a Line. When wrap is on, it breaks a line
 * once a word would pass the editable width minus the indentation, then sets each line's alignment
 * offset and restacks the line Y values. getWordIndex reverses this mapping for a point. The
 * Document supplies the editable width, and setOffset gives the paragraph's own Y.
 */
package com.dormedor.editor;

import java.util.Vector;

public class Paragraph extends Vector
{
	private Document doc;

	private int y;
	private int height;

	private int indentation;
	private byte alignment = 0;

	private boolean isWrap = true;

	/**
	 * The copy constructor hands this same Lines object to the copy instead of building new lines.
	 */
	public Lines lines;

	public int getY()
	{
		return y;
	}

	public int getHeight()
	{
		return lines.getHeight();
	}

	public int getIndentation()
	{
		return indentation;
	}

	public int getLastIndex()
	{
		return size() - 1;
	}

	public void setIndentation( int indentation )
	{
		this.indentation = indentation;
	}

	public Paragraph( Document doc )
	{
		super();
		this.doc = doc;
		lines = new Lines();
		height = 0;
	}


	/**
	 * Words are cloned one by one; lines, Y, height and the document are taken over directly,
	 * while indentation, alignment and wrap stay at their defaults.
	 */
	public Paragraph( Paragraph paragraph )
	{
		super();

		lines 	= paragraph.lines		;
		y 		= paragraph.y			;
		height 	= paragraph.height		;
		doc		= paragraph.doc			;

		for ( int i = 0; i < paragraph.size(); i++ )
		{
			add( paragraph.getWord( i ).getClone() );
		}
	}

	public void setOffset( int y )
	{
		this.y = y;
	}

	public int calc()
	{
		return calc( 0 );
	}

	/**
	 * Layout restarts at the line holding startWordIndex, or at a new line appended at the end
	 * when no line holds it. It always rewinds to that line's first word, so earlier lines are
	 * left as they are.
	 */
	public int calc( int startWordIndex )
	{
		int x = 0;
		int maxHeight = 0;
		int lineIndex, largestEndIndex = 0;
		Word word;

		Line startLine = lines.getContainLine( startWordIndex );

		Line line;
		int startLineIndex;

		if ( startLine == null )
		{
			startLineIndex  = lines.size();
			lineIndex 		= startLineIndex;
			line			= lines.createLine( lineIndex );
		}
		else
		{
			startLineIndex 	= lines.indexOf( startLine );
			lineIndex 		= startLineIndex;
			line 			= startLine;
		}

		// After the rewind, starting x at 0 is correct, because every line begins at the left
		// edge.
		startWordIndex = line.getStartIndex();

		int i = startWordIndex;
		for ( ; i < size(); i++ )
		{
			word = ( Word ) elementAt( i );

			if ( isWrap )
			{
				// With indentation 0 and editable width 100, words 30 wide sit at x 0, 30 and 60.
				// The fourth would end at 120, so the line closes at index 2 and a new line starts
				// at index 3 with x back at 0.
				if ( x + word.getWidth() > getEditableWidth() - getIndentation() * Document.INDENTATION_GAP )
				{
					if ( i - 1 < 0 )
					{
						largestEndIndex = 0;
					}
					else
					{
						largestEndIndex = i - 1;
					}
					line.setEndIndex( largestEndIndex );
					calcAlignSpace( line );
					// No new line is opened for the final word; it is placed on the current line,
					// and the end index is set again after the loop.
					if ( i < size() - 1 )
					{
						lineIndex++;
						line = lines.createLine( lineIndex );
						line.setStartIndex( i );

						x = 0;
						maxHeight = 0;
					}
				}
			}

			word.setX( x );
			x += word.getWidth();
			word.setLine( line );

			// The tallest word so far sets the line's ascent, descent and leading, so all three
			// metrics come from one word.
			if ( maxHeight < word.getHeight() )
			{
				maxHeight = word.getHeight();
				line.setAscent( word.getAscent() );
				line.setDescent( word.getDescent() );
				line.setLeading( word.getLeading() );
			}
		}

		// The last line ends at the paragraph's last word. Lines left past it from an earlier
		// layout are then dropped, and Y values are restacked from the first line laid out again.
		line.setEndIndex( i - 1 );

		calcAlignSpace( line );
		lines.removeAfter( lineIndex );

		lines.calcOffset( startLineIndex );

		return 0;
	}

	public Word getWord( int index )
	{
		if ( index < 0 )
		{
			return null;
		}
		if ( index >= size() )
		{
			return null;
		}
		return ( Word ) elementAt( index );
	}

	/**
	 * Maps a point to a word index: the line comes from the Y offset, and X is shifted left by the
	 * alignment offset and the indentation. A point left of the text gives the line's first index,
	 * and a point past its last word gives the end index. It returns 0 when no word contains the
	 * shifted X.
	 */
	public int getWordIndex( int px, int py )
	{
		Line line = lines.getLineByOffset( py );
		int lx = px - line.getAlignSpace() - getIndentation() * Document.INDENTATION_GAP;
		Word word = getWord( line.getEndIndex() );

		if ( lx < 0 || word == null )
		{
			return line.getStartIndex();
		}

		if ( lx > word.getX() + word.getWidth() )
		{
			return line.getEndIndex();
		}

		for ( int i = line.getStartIndex(); i <= line.getEndIndex(); i++ )
		{
			word = getWord( i );
			if ( word.contains( lx ) )
			{
				return i;
			}
		}
		return 0;
	}

	public void addWord( Word word )
	{
		addElement( word );
	}

	public void insertWord( Word word, int index )
	{
		insertElementAt( word, index );
	}

	/**
	 * Each character becomes its own Word with a default StyledFont, inserted at index + i so the
	 * string's order is kept.
	 */
	public void insertString( String words, int index )
	{
		for ( int i = 0; i < words.length(); i++ )
		{
			Word word = new Word( words.charAt( i ), new StyledFont() );
			insertElementAt( word, index + i );
		}
	}

	public void removeWord( int index )
	{
		removeElementAt( index );
	}

	/**
	 * Vector.removeRange excludes the end index, so this removes words si through ei - 1.
	 */
	public void removeWords( int si, int ei )
	{
		removeRange( si, ei );
	}

	/**
	 * Both ends of each range are inclusive: horizontally from 0 to the editable width, vertically
	 * from this paragraph's Y across the height summed from its lines.
	 */
	public boolean contains( int x, int y )
	{
		int px 		= 0;
		int width 	= getEditableWidth();

		if ( x >= px && x <= px + width && this.y <= y && y <= this.y + getHeight() )
		{
			return true;
		}
		return false;
	}

	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		for ( int i = 0; i < size(); i++ )
		{
			buffer.append( getWord( i ).getChar() );
		}
		return buffer.toString();
	}

	public Word getFirstWord()
	{
		return ( Word ) firstElement();
	}

	public Word getLastWord()
	{
		return ( Word ) lastElement();
	}

	public Word firstWord()
	{
		return ( Word ) firstElement();
	}

	public Word lastWord()
	{
		return ( Word ) lastElement();
	}

	public void removeAll()
	{
		removeAllElements();
	}

	public void revertAllDefaultFont()
	{
		for ( int i = 0; i < size(); i++ )
		{
			((Word ) elementAt( i )).setStyledFont( new StyledFont() );
		}
	}

	private int getEditableWidth()
	{
		return doc.getEditableWidth();
	}

	public int getAccLineHeight( int lineIndex )
	{
		return lines.getAccLineHeight( lineIndex );
	}

	public boolean contains( int y )
	{
		if ( this.y <= y && y <= this.y + getHeight() )
		{
			return true;
		}
		return false;
	}

	public Word getStartValidWord( Line line )
	{
		return getWord( line.getStartIndex() );
	}

	/**
	 * Scans backward from the line's end, skipping space, newline and tab, and returns null when
	 * the line holds only those.
	 */
	public Word getEndValidWord( Line line )
	{
		for ( int i = line.getEndIndex(); i >= line.getStartIndex(); i-- )
		{

			Word word = getWord( i );
			char ch = word.getChar();
			if ( ch != ' ' && ch != '\n' && ch != '\t' )
			{
				return word;
			}
		}
		return null;
	}

	/**
	 * The visible width runs from the line's first word to its last non-blank word, so trailing
	 * whitespace does not shift centred or right-aligned text. With editable width 200 and visible
	 * width 120, centring gives 40 and right alignment gives 80. Any alignment value outside the
	 * listed cases leaves the offset at 0.
	 */
	public void calcAlignSpace( Line line )
	{
		int validWidth = 0;
		int alignSpace = 0;
		Word sw = getStartValidWord( line );
		Word ew = getEndValidWord( line );

		if ( sw == null )
		{
			validWidth = 0;
		}
		else if ( ew == null )
		{
			validWidth = sw.getWidth();
		}
		else
		{
			validWidth = ew.getX() + ew.getWidth() - sw.getX();
		}

		switch( alignment )
		{
		// left-aligned styles
		case 0:
		case 1:
		case 5:
		case 4:
			alignSpace = 0;
			break;
		// centered styles
		case 2:
		case 6:
			alignSpace = ( getEditableWidth() - validWidth ) / 2;
			break;
		// right-aligned
		case 3:
			alignSpace = getEditableWidth() - validWidth;
			break;
		}
		line.setAlginSpace( alignSpace );
	}

	public void setAlignment( byte alignment )
	{
		this.alignment = alignment;
	}

	public byte getAlignment()
	{
		return alignment;
	}

	public void setWrap( boolean isWrap )
	{
		this.isWrap = isWrap;
	}

	public String getLineString( int lineIndex )
	{
		return getLineString( lines.getLine( lineIndex ) );
	}

	/**
	 * Text of the display line holding wordIndex; the first line for an index below 0.
	 */
	public String getTextLine( int wordIndex )
	{
		Line line = wordIndex < 0 ? lines.getLine( 0 ) : lines.getContainLine( wordIndex );
		return getLineString( line );
	}

	/**
	 * The end index is inclusive, matching calc, which sets it to the last word placed on the
	 * line.
	 */
	public String getLineString( Line line )
	{
		StringBuffer buffer = new StringBuffer();
		for ( int i = line.getStartIndex(); i <= line.getEndIndex(); i++ )
		{
			buffer.append( getWord( i ).getChar() );
		}
		return buffer.toString();
	}
}
