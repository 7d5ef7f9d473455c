package com.dormedor.jspell.app.jspell.domain;

/**
 * This interface must be implemented by custom dictionaries.
 */

public interface JSpellDictionaryAccessor {
    /**
     * Called to open the dictionary. True is returned if the dictionary was
     * successfully opened.
     *
     * @return boolean
     * @throws JSpellException
     */

    boolean open() throws JSpellException;

    /**
     * Called to close the dictionary and release any resources that have
     * been allocated.
     */

    void close();

    /**
     * Returns TRUE if the specified word is in the dictionary and valid. When
     * False is returned, the error is added to the collection of errors.
     *
     * @param word A word that needs to be spell checked.
     * @return boolean TRUE if it was valid, false if an error occurs.
     * @throws java.lang.Exception
     */

    boolean checkWord(JSpellWordBundle word) throws Exception;

    /**
     * Returns a JSpellErrorInfo object if there are any errors left. If no further
     * errors exist, <b>getNextError</b> will return NULL. When the text that is
     * being checked changes, error positions are adjusted by calling the
     * <b>adjustErrorPositions</b> method.
     *
     * @return JSpellErrorInfo
     * @throws java.lang.Exception
     */

    JSpellErrorInfo getNextError() throws Exception;

    /**
     * Returns the current batch-size, the number of words processed in each
     * block of words.
     *
     * @return int The size of the current batch being processed.
     */

    int getBatchSize();

    /**
     * Indicates whether the dictionary is ready for processing and has in fact
     * loaded a dictionary file.
     *
     * @return boolean
     */

    boolean getDictionaryReady();

    /**
     * Describes whether the dictionary stores learned words. If the dictionary
     * refuses to save new words, this method should return FALSE.
     *
     * @return boolean
     */

    boolean getLearnWords();

    /**
     * This method should be used to reset the batch/block size used when processing
     * a stream of words.
     *
     * @param batchSize
     */

    void setBatchSize(int batchSize);

    /**
     * Called when a word is identified by the user as a word to add to the
     * dictionary.
     *
     * @param word The word that has been learned
     */

    void learnWord(String word);

    /**
     * Marks the word as valid without saving it to the dictionary.
     *
     * @param word
     */

    void learnWordManual(String word);

    /**
     * Flags the word as correct so that it is bypassed when it appears again.
     *
     * @param word
     */

    void ignoreWord(String word);

    /**
     * Returns the last error returned from a call to <b>getNextError()</b>.
     *
     * @return JSpellErrorInfo Returns the current error or null if no errors exist.
     */

    JSpellErrorInfo getCurrentError();

    /**
     * Resets the dictionary to a default state.
     */

    void resetAll();

    /**
     * Causes the current list of words that have been queued up to be processed
     * as errors to be flushed and removed from memory.
     */

    void resetErrors();

    /**
     * Calling <b>setIgnoreIrregularCaps(true)</b> should force the spell checker
     * to ignore irregular capitalization rules.
     *
     * @param ignoreIrregularCaps
     */

    void setIgnoreIrregularCaps(boolean ignoreIrregularCaps);

    /**
     * Returns the current setting of the IgnoreIrregularCaps
     *
     * @return boolean
     */

    boolean getIgnoreIrregularCaps();

    /**
     * Sets the IgnoreFirstCaps property.
     *
     * @param ignoreFirstCaps
     */

    void setIgnoreFirstCaps(boolean ignoreFirstCaps);

    /**
     * Returns the current setting of the FirstCaps behavior.
     *
     * @return boolean
     */

    boolean getIgnoreFirstCaps();

    /**
     * Sets the IgnoreWordsWithNumbers property.
     *
     * @param ignoreWordsWithNumbers
     */

    void setIgnoreWordsWithNumbers(boolean ignoreWordsWithNumbers);

    /**
     * Returns the current setting of the IgnoreWordsWithNumbers property.
     *
     * @return boolean
     */

    boolean getIgnoreWordsWithNumbers();

    /**
     * Sets the IgnoreDoubleWords property.
     *
     * @param ignoreDoubleWords
     */

    void setIgnoreDoubleWords(boolean ignoreDoubleWords);

    /**
     * Returns the current setting of the IgnoreDoubleWords property.
     *
     * @return boolean
     */

    boolean getIgnoreDoubleWords();

    /**
     * This rule assists in ignoring words which have all upper case letters.
     * Calling <b>setIgnoreUpper(true)</b> should force the spell checker to ignore the rule.
     *
     * @param ignoreUpper
     */

    void setIgnoreUpper(boolean ignoreUpper);

    /**
     * Returns the current setting of the IgnoreUpper property
     *
     * @return boolean
     */

    boolean getIgnoreUpper();

    /**
     * Each error holds a position that is the offset from the start of the
     * document being processed. When text is inserted, removed, or edited,
     * <b>adjustErrorPositions</b> shifts the positions of the collected errors
     * by the given offset.
     *
     * @param offset
     */

    void adjustErrorPositions(int offset);
}
