package com.dormedor.jspell.app.jspell.domain;

/**
 * Holds a result for the spell checker.  Includes item for the text, proper capitalixation
 * and position in case there is no need to actually create the additional objects or fields
 */

public class JSpellWordBundle
{

    /**
     *  The word contained in this bundle
     */
	private String word;


    /**
     *  Position of the word in the original text.
     */
	private int position;

	/**
	 * Whether the word is subject to the capitalization check.<p>
	 */
	private boolean specialCase;

	/**
	 * Indicates whether or not the word is to begin in upper case.<p>
	 */
	private boolean upperCase;

	/**
	 * Creates a WordBundle -- containing a word and its position in the text
	 */
	public JSpellWordBundle(String _word, int _position, boolean _specialCase)
	{
		// The position is the index in the text as it was when scanned; later replacements do not
		// update it. Special case holds either the parser's sentence-start flag or, when irregular
		// caps are ignored, whether the word begins upper case.
		word = _word;
		position = _position;
		specialCase = _specialCase;
	}

	/**
	 * Returns the word
	 */
	public final String getWord()
	{
		return word;
	}

	/**
	 * Returns the lower case string of the word
	 */
	public final String getLower()
	{
		return word.toLowerCase();
	};

	/**
	 * Returns whether the word is proper
	 */
	public final boolean isProper()
	{
		// An empty word throws StringIndexOutOfBoundsException. The parser only builds words that
		// contain a letter.
		return Character.isUpperCase(word.charAt(0));
	}

	/**
	 * Returns whether the word is proper
	 */
	public static final boolean isProper(final String val)
	{
		return Character.isUpperCase(val.charAt(0));
	}

	/**
	 * Returns the word in upper case first letter
	 */
	public final String getProper()
	{
		// E.g. "hello" gives "Hello"; the rest of the word is unchanged.
		return Character.toUpperCase(word.charAt(0)) + word.substring(1);
	}

	/**
	   * Returns the word in upper case first letter
	   */
	public static final String getProper(final String val)
	{
		return Character.toUpperCase(val.charAt(0)) + val.substring(1);
	}

	/**
	 * Returns the word in lower case first letter
	 */
	public final String getLower_FirstCharOnly()
	{
		return Character.toLowerCase(word.charAt(0)) + word.substring(1);
	}

	/**
	   * Returns the word in lower case first letter
	   */
	public static final String getLower_FirstCharOnly(final String val)
	{
		return Character.toLowerCase(val.charAt(0)) + val.substring(1);
	}

	/**
	 * Returns the word in upper case first letter
	 */
	public static final String getUpper_FirstCharOnly(final String val)
	{
		return Character.toUpperCase(val.charAt(0)) + val.substring(1);
	}

	/**
	 * Inicates whether the word is of special case
	 */
	public final boolean getSpecialCase()
	{
		return specialCase;
	}


	/**
	 * Inicates whether the word is of upper case
	 */
	public final boolean getUpperCase()
	{
		// Only setUpperCase sets this; the constructor leaves it false.
		return upperCase;
	}

	/**
	 * Sets whether the word is of special case
	 */
	public final void setSpecialCase(boolean _specialCase)
	{
		specialCase = _specialCase;
	}

	/**
	 * Sets whether the word is of upper case
	 */
	public final void setUpperCase(boolean _upperCase)
	{
		upperCase = _upperCase;
	}

	/**
	 * Returns the position of the word in the original text
	 */
	public final int getPosition()
	{
		return position;
	}

	/**
	 * Create a human readable string.
	 */
	public String toString() 
	{
		return	getWord() + "\t" + 
		getPosition() + "\t Caps Check: " +
		getSpecialCase();
	}



}
