package com.dormedor.jspell.app.jspell.domain;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The parser processes the words in the file and supplies error information.
 * 
 * The parser retains information (such as position in the file and if the
 * words have been "learned") from one request for more words to the next. This
 * way, when the program requests that a word be replaced, or ignored, this
 * replacement or ignorance will be placed in effect and reflected in the data
 * used by the parser.
 * 
 */

public class JSpellParser 
{


	/**
	 * getError, learnWord, ignoreWord and the replace methods call this without a null check, so a
	 * ready dictionary must be set before any of them.
	 */
	private JSpellDictionaryAccessor dictionary;

	private boolean ignoreIrregularCaps;
	private boolean ignoreFirstCaps;
	private StringBuffer textStringBuffer;
	private boolean learnWords;

	private int curPos;
	private boolean wordsToCheck;
	private int textLength;
	private char prevChar;
	/**
	 * True when the next word starts a sentence, e.g. after ". ", "? " or a '"' following '.'.
	 * Unless irregular caps are ignored, it becomes the word's special case.
	 */
	private boolean capsFlag;

	private Integer newPctComplete;
	private Integer prevPctComplete;
	private PercentChangeListener listener;
	private boolean canceled;

	/**
	 * Return all upper case words.
	 */
	protected boolean ignoreUpper;

	/**
	 * Return all words with multiple words in a row.
	 */
	protected boolean ignoreDoubleWords;

	/**
	 * Return all words with numbers in them.
	 */
	protected boolean ignoreWordsWithNumbers;

	/**
	 * Previous word. Kept for proper double word check.
	 */
	protected JSpellWordBundle prevWord;

	/**
	 * Next word. Kept for proper double word check.
	 */
	protected JSpellWordBundle nextWord;


	/**
	 * Keep listeners
	 */
	protected Vector parserListeners;

	/**
	 * Creates a new parser without a dictionary.
	 */
	public JSpellParser()
	{
		/**
		 * List of parser listeners.
		 */
		parserListeners = new Vector();
	}

	/**
	 * Set the dictionary for the parser
	 */
	public final void setDictionary(JSpellDictionaryAccessor _dictionary)
	{
		// This is assigned before the readiness check, so the field keeps this dictionary even
		// when dictionaryChanged() throws.
		dictionary = _dictionary;
		dictionaryChanged();

	}

	/**
	 * Gets the dictionary used by the parser for spell checking
	 * @return the dictionary used by the parser for spell checking
	 */
	public final JSpellDictionaryAccessor getDictionary()
	{
		return dictionary;
	}

	/**
	 * State changed on the dictionary, need to poll it for flags
	 * and set the ones here that are needed.
	 */
	public final void dictionaryChanged()
	{
		if (null != dictionary && dictionary.getDictionaryReady())
		{
			dictionary = dictionary;
			learnWords = dictionary.getLearnWords();
			setIgnoreUpper(dictionary.getIgnoreUpper());

			setIgnoreIrregularCaps(dictionary.getIgnoreIrregularCaps());
			setIgnoreFirstCaps(dictionary.getIgnoreFirstCaps());
			setIgnoreDoubleWords(dictionary.getIgnoreDoubleWords());
			setIgnoreWordsWithNumbers(dictionary.getIgnoreWordsWithNumbers());

		}
		else
		{
			// setDictionary() and the constructors taking a dictionary also reach this, so they
			// fail on a null or unready dictionary.
			throw new RuntimeException(
				"Parser not created.  Dictionary has not been properly initialized.");
		}
	}

	/**
	 * Constructs a new parser with the given dictionary.  The parser will
	 * operate on a string which may be set by the setTextString() method.
	 * 
	 * @param _dictionary the dictionary to be used by the parser
	 */
	public JSpellParser(JSpellDictionaryAccessor _dictionary)
	{
		this();
		setDictionary(_dictionary);
	}

	/**
	 * Constructs a new parser with the given dictionary and text to parse
	 * 
	 * @param _dictionary the dictionary to be used by the parser
	 * @param _textString the text that is to be parsed
	 */
	public JSpellParser(JSpellDictionaryAccessor _dictionary, String _textString)
	{
		this(_dictionary);
		// setTextStringBuffer leaves curPos at 0 and wordsToCheck false, so getError scans nothing
		// until resetAll() or setTextString() is called.
		setTextStringBuffer(new StringBuffer(_textString));
	}

	/**
	 * Sets the text string of the parser
	 * 
	 * @param _textString the text string to process
	 */
	public final void setTextString(String _textString)
	{
		textStringBuffer = new StringBuffer(_textString);
		curPos = 0;
		newPctComplete = new Integer(0);
		prevPctComplete = new Integer(0);
		textLength = (textStringBuffer).length();
		// With empty text there is nothing to scan, and getError only drains errors already queued
		// in the dictionary.
		wordsToCheck = (textLength > 0) ? true : false;
	}

	/**
	 * Adds a parser listener to the parser.
	 * When the parsing is ended due to completion, the
	 * parser will call parseComplete() on all of the
	 * parser listeners
	 */
	public final void addParserListener(ParserListener parserListener)
	{
		if (null != parserListeners && !parserListeners.contains(parserListener)) parserListeners.addElement(parserListener);
	}

	/**
	 * Return an error info object for the next error.  The next
	 * word in the text is checked to see if it is correct.  If it is not
	 * correct, a JSpellErrorInfo object states the word that is in error, the
	 * position of the error, and the correct spellings.
	 * 
	 * This method may be called repeatedly.  Each time, a new word will be checked.
	 * If there are no more errors to report, it returns "null."
	 * 
	 */
	public final JSpellErrorInfo getError() throws Exception
	{

		// Reset this stuff, just in case
		nextWord = null;
		prevWord = null;

		// A word that failed checkWord can queue several errors. These are handed out one per call
		// before any more text is read.
		JSpellErrorInfo result = dictionary.getNextError();

		if (null != result)
		{
			return result;

		}

		while (wordsToCheck) 
		{
			// canceled?
			if (canceled) break;

			// rotate the words
			prevWord = nextWord;
			nextWord = getNextWord();

			// The comparison is exact and case-sensitive, so "The the" is not reported. The repeat
			// is returned with no suggestions, before the second occurrence is checked against the
			// dictionary.
			if ((!ignoreDoubleWords) && (null != prevWord && null != nextWord)	&& (prevWord.getWord().equals(nextWord.getWord()))) 
			{
				// Same word twice in a row
				return new JSpellErrorInfo(nextWord, new String[0]);
			}
			else 
			{

				if (null != listener) listener.percentChanged(getPercentComplete());

				if (null != nextWord) 
				{
					if (dictionary.checkWord(nextWord)) 
					{
						// okay
					} 
					else 
					{
						result = dictionary.getNextError();
						if (null != result) return result;
					}
				}
			}
		}

		// Reached when the text is exhausted or the scan was canceled. Listeners are notified once
		// the queue is empty, and again on every later call.
		result = dictionary.getNextError();
		// must be done, or have exception thrown already, so fire event
		if (null == result)	notifyListeners();

		return result;
	}

	/**
	 * Notifies all parser listeners that parsing is complete.
	 */
	public final void notifyListeners()
	{
		Enumeration e = parserListeners.elements();
		while (e.hasMoreElements()) ((ParserListener) e.nextElement()).parseComplete();
	}

	/** 
	 * Cancels the splParse operation.  Calling this method will cause the
	 * next call to getError() to stop the process of parsing.
	 */
	public final void cancel()
	{
		// This is checked only between words inside getError, and it stays set until reset().
		canceled = true;
	}

	/**
	 * Returns true if the operation was canceled, otherwise false
	 * @return true if the operation was canceled, otherwise false
	 */
	public final boolean getCanceled()
{
		return canceled;
	}

	/**
	 * Erase flags, etc.  that were specific to the most recent string passed in.
	 * May be used to reset the parser before beginning to splParse another text.
	 */
	public final void reset()
	{
		// At the start of text, the first word is treated as a sentence start unless either caps
		// option is on. Otherwise capsFlag keeps its value.
		if (!ignoreFirstCaps && curPos == 0 && !ignoreIrregularCaps)
		{
			capsFlag = true;
		}

		prevChar = ' ';
		canceled = false;

		htmlCode = false;

	}

	/**
	 * Resets the parser for a new text, and allows the parser to correct the text
	 * from its beginning.
	 */

	public final void resetAll()
	{
		// curPos is not rewound here, so scanning resumes from the current position.
		reset();
		wordsToCheck = true;
	}

	/**
	 * Learns a word which has been reported.
	 * 
	 * @param errorInfo   the error info of the word currently in error.
	 * @see #ignoreWord
	 */
	public final void learnWord(JSpellErrorInfo errorInfo)
	{
		dictionary.learnWord(errorInfo.getWord());
	}

	/**
	* Returns whether the parser will learn words
	* @return whether the parser will learn words
	*/
	public final boolean getLearnWords()
	{
		return learnWords;
	}

	/**
	 * Sets a listener to be called when the percent complete is changeds
	 * @param listener the listener to add
	 */
	public final void setPercentChangeListener(PercentChangeListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Computes the current percent complete of the parser.
	 * @return the percent of the text processed
	 */
	public final int getPercentComplete()
			{
		// The result is truncated, e.g. curPos 50 of textLength 200 gives 25. With empty text,
		// 0.0/0.0 is NaN, which casts to 0.
		return (int) (((double) curPos / (double) textLength) * 100);
	}

	// ---------------------------------------------------
	// REPLACEMENT METHODS   

	/**
	 * Ignore this spelling of the word for the rest of this program's operation
	 */
	public final void ignoreWord(String _word)
	{
		dictionary.ignoreWord(_word);
	}

	// GETTERS AND SETTERS   

	/**
	 * Sets the text string buffer for the parser, adjust other variables accordingly
	 *
	 * @param _textStringBuffer the text string buffer to set
	 */
	private final void setTextStringBuffer(StringBuffer _textStringBuffer)
	{
	    // This keeps the reference and leaves curPos and wordsToCheck alone, so the replace
	    // methods can swap text and resume at their own position.
	    textStringBuffer = _textStringBuffer;
		textLength = (textStringBuffer).length();
	}

	
	boolean htmlCode = false;
	String htmlCodeBuffer = "";

	/**
	 * Utility method for getting the next word from the text. If the next
	 * "word" is actually a series of weird symbols it will be ignored and
	 * the next word that it can find is returned.
	 *
	 * @return  the bundle for the next word, or null if none is left.
	 */
	private final JSpellWordBundle getNextWord()
	{

		// Each inner loop reads one token, ending at the first character that is not an ASCII
		// letter, a digit or a kept apostrophe; the delimiter is consumed. Rejected tokens are
		// dropped and the next one is tried. Only ASCII letters form words, so accented letters
		// act as delimiters.
		String wordResult = "";
		boolean wordComplete = false, isDone = false;
		boolean hasLetters, hasLower, hasDigits, allcaps = true, htmlSequence = false;
		int startPos;
		JSpellWordBundle retval = null;
		char currentChar = ' ', prevActualChar = ' ', nextChar = ' ';

		while (!isDone) 
		{

			startPos = curPos;

			hasLetters = hasDigits = hasLower = false;

			while (!wordComplete) 
			{
				if (curPos < textLength) 
				{
					// GET THE CHARACTER TO PROCESS

					if (currentChar != ' ') prevChar = currentChar;
					prevActualChar = currentChar;
					currentChar = textStringBuffer.charAt(curPos);
					if (curPos + 1 < textLength) nextChar = textStringBuffer.charAt(curPos + 1);
					else nextChar = ' ';

					// Everything from '<' to '>' is skipped. The '>' ends the token, so letters
					// just before the tag stay in it.
					if (htmlSequence) 
					{
						if (currentChar == '>') 
						{
							htmlSequence = false;
							wordComplete = true;
						}
					} 
					else if (htmlCode) 
					{
						// Whitespace before ';' abandons the entity: the buffered characters join
						// the word, and the whitespace does not end it.
						if ((currentChar == ' ') || (currentChar == '\t')
							|| (currentChar == '\r') || (currentChar == '\n')) 
						{
							htmlCode = false;
							wordResult += htmlCodeBuffer;
						} 
						else if (currentChar == ';') 
						{
							// An entity such as "&amp;" yields an empty token, which the filter
							// below skips.
							wordResult = "";
							htmlCodeBuffer = "";
							wordComplete = true;
							htmlCode = false;
						} 
						else 
						{
							htmlCodeBuffer += currentChar;
						}
					} 
					else if (currentChar >= 'a' && currentChar <= 'z') 
					{
						wordResult += currentChar;
						hasLetters = true;
						hasLower = true;
						allcaps = false;
					} 
					else if (currentChar >= 'A' && currentChar <= 'Z') 
					{
						wordResult += currentChar;
						hasLetters = true;
					} 
					else if (currentChar == '\'' && prevActualChar != ' ' && 
							((nextChar >= 'a' && nextChar <= 'z') ||  (nextChar >= 'A' && nextChar <= 'Z'))) 
					{
						wordResult += currentChar;
						hasLetters = true;
						if (nextChar >= 'a' && nextChar <= 'z') allcaps = false;
					} 
					else if (currentChar >= '0' && currentChar <= '9') 
					{
						wordResult += currentChar;
						hasDigits = true;
					} 
					else if (currentChar == '<') {
						htmlSequence = true;
					} 
					else if (currentChar == '&') 
					{
						if ((nextChar == ' ')
							|| (nextChar == '\t')
							|| (nextChar == '\r')
							|| (nextChar == '\n')) 
						{
							wordComplete = true;
						} 
						else 
						{
							htmlCode = true;
							htmlCodeBuffer = "";
							wordComplete = true;
						}
					} 
					else 
					{
						wordComplete = true;
					}

					curPos++;

				} 
				else 
				{
					// The token read so far is still evaluated below, so a word that ends the text
					// is returned.
					wordComplete = true;
					wordsToCheck = false;
					isDone = true;
				}
			}

			if (wordComplete) 
			{
				if ((!hasLetters) || ((hasDigits) && (ignoreWordsWithNumbers))
					|| ((ignoreUpper) && (hasLower == false)) || wordResult.length() == 1) 
				{
					// Single letters such as "a" or "I" are returned even when ignoreUpper would
					// otherwise drop them.
					if (wordResult.length() == 1 && !hasDigits && hasLetters) 
					{
						if (hasLower) 
						{

							if (!ignoreIrregularCaps) 
							{
								// A lower-case single letter followed by '.' is always flagged as
								// a special case.
								if (currentChar == '.') 
								{
									retval = new JSpellWordBundle(wordResult, startPos, true);
								} 
								else 
								{
									retval = new JSpellWordBundle(wordResult, startPos, capsFlag);
								}
							} 
							else 
							{
								// With irregular caps ignored, the special case means the word
								// begins with an upper-case letter.
								retval = new JSpellWordBundle(wordResult, startPos,
									JSpellWordBundle.isProper(wordResult));
							}
						} 
						else 
						{

							if (!ignoreIrregularCaps) 
							{
								retval = new JSpellWordBundle(wordResult, startPos, capsFlag);
							} 
							else 
							{
								retval = new JSpellWordBundle(wordResult, startPos,
									JSpellWordBundle.isProper(wordResult));
							}
						}

						if ((currentChar == '.') || (currentChar == '!') || (currentChar == '?') 
							|| ((prevChar == '.') && (currentChar == '"')))	capsFlag = true;
						else capsFlag = false;
						isDone = true;
					} 
					else 
					{
						wordResult = "";
						wordComplete = false;
					}
				} 
				else 
				{

					if (!ignoreIrregularCaps) 
					{
						retval = new JSpellWordBundle(wordResult, startPos, capsFlag);
					} 
					else 
					{
						retval = new JSpellWordBundle(wordResult, startPos,
							JSpellWordBundle.isProper(wordResult));
					}

					if ((currentChar == '.') || (currentChar == '!') || (currentChar == '?')
						|| ((prevChar == '.') && (currentChar == '"'))) capsFlag = true;
					else capsFlag = false;

					isDone = true;
				}
				// This also runs for rejected tokens, so a '.' after a number still sets the flag.
				// A plain space leaves the flag unchanged, so several spaces after a '.' keep the
				// sentence start. Any other delimiter, including tab and newline, clears it, as
				// does a digit token.
				if ((currentChar == '.') || (currentChar == '!') || (currentChar == '?')
					|| ((prevChar == '.') && (currentChar == '"'))) capsFlag = true;
				else if ((currentChar != ' ') || (hasDigits)) capsFlag = false;
				wordComplete = false;
				hasLetters = hasDigits = hasLower = false;
			}
		}
		return retval;
	}

	/**
	 * Replace a single occurrence at the specified position in the text
	 * string
	 *
	 * @param errorInfo    the JSpellErrorInfo containing correction info
	 * @param repl  the replacement word
	 */
	public final void replaceSingle(JSpellErrorInfo errorInfo, String repl) 
	{

		// Precondition: the error's word still sits at its position, otherwise the slices are
		// wrong or out of range. E.g. "teh cat" at 0 with "the" gives "the" + " cat". Scanning
		// then resumes at the replacement, so it is checked next.
		int pos = errorInfo.getPosition();

		curPos = pos;

		// PERFORM THE REPLACMENT
		StringBuffer newText = new StringBuffer(getTextStringBuffer().toString().substring(0, pos));
		newText.append(repl);
		newText.append(getTextStringBuffer().toString().substring(pos + errorInfo.getWord().length()));
		setTextStringBuffer(newText);
		// Was the replacement taken from the suggestion list?
		boolean matched = false;
		String[] list = errorInfo.getSuggestions();
		for (int i = 0; i < list.length; i++) 
		{
			if (repl.equals(list[i])) 
			{
				matched = true;
				break;
			}
		}
		if (matched) dictionary.learnWordManual(repl);

		// RESET PARSER BUT MAINTAIN POSITION IF POSSIBLE
		reset();
		// A typed replacement drops all queued errors and the text is rescanned. A suggested
		// replacement is learned and queued errors are kept, shifted by the length difference;
		// e.g. "teh" to "these" passes 2.
		if (!matched) 
		{
			wordsToCheck = true;
			dictionary.resetErrors();
		} 
		else 
		{
			int newOffset = repl.length() - errorInfo.getWord().length();
			if (newOffset != 0) dictionary.adjustErrorPositions(repl.length() - errorInfo.getWord().length());
		}

		// This must follow reset(), which can set capsFlag when pos is 0, so the re-read word
		// keeps its original caps treatment.
		capsFlag = errorInfo.getWordBundle().getSpecialCase();
	}

	/**
	 * Replace all occurrences of the given word with the specified word
	 * following the current cursor position
	 * 
	 * @param errorInfo   the JSpellErrorInfo containing correction info
	 * @param repl  the replacement word
	 */
	public final void replaceAll(JSpellErrorInfo errorInfo, String repl) 
	{
		// The occurrence at the error position is replaced unconditionally. Later occurrences are
		// replaced only when they stand as whole words. Matching is case-sensitive, and text
		// before the position is untouched. E.g. "teh cat teh tehx" from 0 with "the" gives "the
		// cat the tehx".
		String orig = errorInfo.getWord();
		int x;
		int pos = errorInfo.getPosition();
		curPos = pos;
		int lastpos = curPos;

		String text = getTextStringBuffer().toString();

		StringBuffer newText = new StringBuffer(getTextStringBuffer().toString().substring(0, lastpos));
		newText.append(repl);

		x = text.indexOf(orig, lastpos + orig.length());

		// The search starts past the end of the previous occurrence, which is at least 1, so a
		// match is never at 0 and -1 ends the loop.
		while (x > 0) {
			char prevchar = ' ';
			char nextchar = ' ';

			try 
			{
				// A match at the very end makes the second charAt throw. nextchar then stays ' ',
				// so the end of text counts as a word boundary.
				prevchar = text.charAt(x - 1);
				nextchar = text.charAt(x + orig.length());
			} 
			catch (StringIndexOutOfBoundsException e) {}

			// Only replace whole words, not parts of longer words
			String tempstr = "";
			if (!((prevchar >= 'A' && prevchar <= 'Z')
				|| (prevchar >= 'a' && prevchar <= 'z')
				|| (prevchar >= '0' && prevchar <= '9')
				|| (nextchar >= 'A' && nextchar <= 'Z')
				|| (nextchar >= 'a' && nextchar <= 'z')
				|| (nextchar >= '0' && nextchar <= '9'))) 
				{
					tempstr = repl;
			} 
			else 
			{
				tempstr = orig;
			}
			newText.append(text.substring(lastpos + orig.length(), x));
			newText.append(tempstr);

			lastpos = x;
			// lastpos now points to the start of the last occurrence found
			x = text.indexOf(orig, lastpos + orig.length());
		}
		newText.append(text.substring(lastpos + orig.length()));
		setTextStringBuffer(newText);

		reset();
		// Every replaced occurrence shifts later text, so queued errors are dropped and the scan
		// restarts at pos.
		dictionary.resetErrors();
		wordsToCheck = true;

		capsFlag = errorInfo.getWordBundle().getSpecialCase();
	}

	/**
	 * Gets the current position of the cursor in the text
	 * @return the current position of the cursor in the text
	 */
	public final int getCurPos()
	{
		return curPos;
	}

	/**
	 * Sets the cursor at the given position in the text
	 * @param _curPos the position to set the cursor
	 */
	public final void setCurPos(int _curPos)
	{

		// This is not range checked. A value at or past getTextLength() ends the next scan at
		// once, and a negative one makes charAt throw.
		curPos = _curPos;

	}

	/**
	 * Returns the length of the text being processed
	 * @return the length of the text being processed
	 */
	public final int getTextLength()
			{
		return textLength;
	}

	/**
	  * Returns the string buffer containing the text being parsed
	  * @return the string buffer containing the text being parsed
	  */
	public final StringBuffer getTextStringBuffer()
	{
		// This is the live buffer, and changing its length directly does not update textLength.
		return textStringBuffer;
	}

	/**
	 * Sets whether the parser should ignore irregular caps.
	 * @param bValue  true if irregular caps are to be ignored, otherwise false
	 */
	public final void setIgnoreIrregularCaps(boolean bValue)
	{
		ignoreIrregularCaps = bValue;

		if (null != dictionary) dictionary.setIgnoreIrregularCaps(bValue);

	}

	/**
	 * Sets whether the parser should ignore words with numbers in them
	 * @param bValue   true if words with numbers in them are to be ignored
	 */
	public final void setIgnoreWordsWithNumbers(boolean bValue)
	{

		ignoreWordsWithNumbers = bValue;

		if (null != dictionary) dictionary.setIgnoreWordsWithNumbers(bValue);

	}

	/**
	 * Sets whether the parser should ignore double words
	 * @param bValue   true if duplicate words are to be ignored, otherwise false
	 */
	public final void setIgnoreDoubleWords(boolean bValue)
	{

		ignoreDoubleWords = bValue;

		if (null != dictionary) dictionary.setIgnoreDoubleWords(bValue);

	}

	/**
	 * Sets whether the parser should ignore the first word in capitals
	 * @param bValue   true if the first word can be in capitals, otherwise false
	 */
	public final void setIgnoreFirstCaps(boolean bValue)
	{
		ignoreFirstCaps = bValue;
	}

	/**
	 * Sets whether the parser should ignore upperCase words
	 * @param bValue   true upper case words are to be ignored, otherwise false
	 */
	public final void setIgnoreUpper(boolean bValue)
	{

		ignoreUpper = bValue;

		if (null != dictionary) dictionary.setIgnoreUpper(bValue);
	}

}
