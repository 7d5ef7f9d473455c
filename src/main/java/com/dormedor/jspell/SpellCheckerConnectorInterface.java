package com.dormedor.jspell;

import java.util.Vector;


/**
 * Operations the spell check dialog uses to step through errors and act on the current one; the
 * boolean actions return true while more errors remain.
 */
public interface SpellCheckerConnectorInterface
{

	/**
	 * return the next error one by one.
	 */	
	public SpellCheckCommonErrorInfo getNextError();
	

	/**
	 * Ignores the current error
	 */	
	public boolean ignore();
	

	/**
	 * Ignores all occurrences of the current error
	 */	
	public boolean ignoreAll();
	

	/**
	 * Replaces the given error
	 */	
	public boolean replace(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo);

	/**
	 * Replaces the current error with the given word
	 */	
	public boolean replace(String argStr);

	/**
	 * Replaces all occurrences of the current error with the given word
	 */	
	public boolean replaceAll(String argStr);


	/**
	 * Learns the word of the current error
	 */	
	public boolean learn(String argStr);
	

	/**
	 * Closes the spell check
	 */	
	public void close();
	

	/**
	 * tell the application that there are no more errors
	 */	
	public void noMoreErrors();

	/**
	 * moves to the next entry of the dialog vector
	 */	
	public void increaseDialogVectorIndex();

	/**
	 * returns the current index in the dialog vector
	 */	
	public int getCurrentDialogVectorIndex();
	

	/**
	 * moves to the previous entry of the dialog vector
	 */	
	public void decreaseDialogVectorIndex();
	

	/**
	 * spellCheckOperated
	 */	
	public boolean isSpellCheckOperated();
	

	/**
	 * setBlockWord
	 */	
	public void setBlockWord();
	

	/**
	 * notifyDialogShow
	 */	
	public Vector notifyDialogShow(boolean argBoolean);
	

	/**
	 * getDialogVectorIndex
	 */	
	public int getDialogVectorIndex();

	/**
	 * has next paragraph
	 */	
	public boolean hasNextParagraphWithError();
	

	/**
	 * next Error vector
	 */	
	public Vector getNextErrorVector();	
	
	/**
	 * Number of errors in the current dialog vector; bounds the value from getDialogVectorIndex.
	 */
	public int getDialogVectorSize();

}
