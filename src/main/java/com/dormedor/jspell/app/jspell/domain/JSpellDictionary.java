package com.dormedor.jspell.app.jspell.domain;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The JSpellDictionary class provides basic dictionary functionality required
 * by the JSpell spell checker, such as the ability to check words, collect
 * errors and learn new words, to ignore words or issue a reset.
 *
 */

public abstract class JSpellDictionary implements JSpellDictionaryAccessor {
    /**
     * Keys are case-sensitive words; values are always "", so only key membership matters.
     */
    protected Hashtable validWords;
    protected Hashtable ignoreWords;
    protected int batchSize;
    protected int batchCount;
    protected String[] suggestions;
    protected int maxSuggestions;
    protected JSpellErrorInfo currentError;
    protected boolean ignoreIrregularCaps;
    protected boolean dictionaryReady;
    protected boolean learnWords = true;
    protected boolean ignoreFirstCaps;
    protected boolean ignoreUpper;
    protected boolean ignoreDoubleWords;
    protected boolean ignoreWordsWithNumbers;
    /**
     * Queued JSpellErrorInfo objects; getNextError removes each one as it hands it out.
     */
    protected Vector errors;
    protected Hashtable errorCache;

    /**
     * Initializes data elements and adds frequently used words such as
     * single letters, articles and pronouns.
     */

    protected void init() {
        // Both tables must exist before addFrequentWords runs, since it writes into validWords.
        validWords = new Hashtable();
        ignoreWords = new Hashtable();
        addFrequentWords();
        setMaxSuggestions(10);
        errors = new Vector();
        errorCache = new Hashtable();
        // Stays false until a subclass's open sets it from the real load result.
        dictionaryReady = false;
    }

    /**
     * Method called when the dictionary has finished loading. Callers should
     * call <b>getDictionaryReady</b> to see whether the open method
     * succeeded.
     *
     * @param newValue
     */

    protected void setDictionaryReady(boolean newValue) {
        dictionaryReady = newValue;
    }

    /**
     * Reports True if the current Dictionary definition has been loaded.
     *
     * @return boolean TRUE if ready to go
     */

    public boolean getDictionaryReady() {
        return dictionaryReady;
    }

    /**
     * When true the system is allowed to learn and store new words. When this
     * option is disabled learned words are only kept in memory and are not
     * stored in the dictionary.
     *
     * @param learnWords
     */

    public void setLearnWords(boolean learnWords) {
        this.learnWords = learnWords;
    }

    /**
     * When true the system is allowed to learn and store new words. When this
     * option is disabled learned words are only kept in memory and are not
     * stored in the dictionary.
     *
     * @return boolean TRUE if storing is enabled
     */

    public boolean getLearnWords() {
        return this.learnWords;
    }

    /**
     * Returns the current batch-size being used by the spell checker.
     *
     * @return int The batch size
     */

    public int getBatchSize() {
        return batchSize;
    }

    /**
     * Enables or disables ignoring of irregular capitalization. By default
     * this option is disabled.
     *
     * @param ignoreIrregularCaps
     */

    public void setIgnoreIrregularCaps(boolean ignoreIrregularCaps) {
        this.ignoreIrregularCaps = ignoreIrregularCaps;
    }

    /**
     * Returns True if the system is set to ignore words that have irregular
     * capitalization. By default this option is disabled.
     *
     * @return boolean <I>TRUE</I> if Ignoring improper caps
     */

    public boolean getIgnoreIrregularCaps() {
        return this.ignoreIrregularCaps;
    }

    /**
     * Sets the IgnoreFirstCaps flag.
     *
     * @param ignoreFirstCaps
     */

    public void setIgnoreFirstCaps(boolean ignoreFirstCaps) {
        this.ignoreFirstCaps = ignoreFirstCaps;
    }

    /**
     * Returns the IgnoreFirstCaps flag.
     *
     * @return boolean
     */

    public boolean getIgnoreFirstCaps() {
        return this.ignoreFirstCaps;
    }

    /**
     * Sets the IgnoreUpper flag.
     *
     * @param ignoreUpper
     */

    public void setIgnoreUpper(boolean ignoreUpper) {
        this.ignoreUpper = ignoreUpper;
    }

    /**
     * Returns the IgnoreUpper flag.
     *
     * @return boolean
     */

    public boolean getIgnoreUpper() {
        return this.ignoreUpper;
    }

    /**
     * Sets the IgnoreDoubleWords flag.
     *
     * @param ignoreDoubleWords
     */

    public void setIgnoreDoubleWords(boolean ignoreDoubleWords) {
        this.ignoreDoubleWords = ignoreDoubleWords;
    }

    public boolean getIgnoreDoubleWords() {
        return this.ignoreDoubleWords;
    }

    public void setIgnoreWordsWithNumbers(boolean ignoreWordsWithNumbers) {
        this.ignoreWordsWithNumbers = ignoreWordsWithNumbers;
    }

    public boolean getIgnoreWordsWithNumbers() {
        return this.ignoreWordsWithNumbers;
    }

    /**
     * Sets the maximum amount of suggestions to return for an error.
     *
     * @param count
     */

    public void setMaxSuggestions(int count) {
        // Must be at least 1, because checkWord writes suggestions[0] for "i"; a negative count
        // throws when the array is allocated.
        maxSuggestions = count;
        this.suggestions = new String[maxSuggestions];
    }

    /**
     * Registers the batch size to be used when loading a stream of text into
     * the spell checker.
     *
     * @param batchSize
     */

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    /**
     * Adds the word to the dictionary.
     *
     * @param word
     */

    public void learnWord(String word) {
        this.validWords.put(word, "");
    }

    /**
     * Simulates a learned word but does not save the word for future reference.
     *
     * @param word
     */

    public void learnWordManual(String word) {
        this.validWords.put(word, "");
    }

    /**
     * Flags the word as being a correct word that should be ignored.
     *
     * @param word
     */

    public void ignoreWord(String word) {
        ignoreWords.put(word, "");
    }

    /**
     * Clears ignored words, resets the maximum suggestions and flushes stored errors.
     */

    public void resetAll() {
        ignoreWords.clear();
        setMaxSuggestions(10);
        resetErrors();
    }

    /**
     * Flushes stored errors.
     */

    public void resetErrors() {
        // Learned and ignored words are kept; only the queued errors are dropped.
        errors.removeAllElements();
    }

    /**
     * When the text using JSpell has changed due to adding or removing words
     * or text, <b>adjustErrorPositions</b> should be called to adjust error
     * locations to match the current text positions. Spell check errors refer
     * to words by their starting locations in the entire stream of text. When
     * the positions change due to new words, the errors associated with the
     * words must be adjusted.
     *
     * @param offset
     */

    public void adjustErrorPositions(int offset) {
        JSpellErrorInfo err;
        // Every queued error moves by the same amount, wherever the edit happened. An error at 120
        // with offset -5 moves to 115.
        for (Enumeration e = errors.elements(); e.hasMoreElements();) {
            err = (JSpellErrorInfo) e.nextElement();
            err.setPosition(err.getPosition() + offset);
        }
    }

    /**
     * Returns the next error in the last processed section of text, or null
     * if there are no further errors. Errors found in previous calls are not returned.
     *
     * @return JSpellErrorInfo
     * @throws java.lang.Exception
     */

    public JSpellErrorInfo getNextError() throws Exception {
        Enumeration e;
        JSpellErrorInfo firstError, error;
        String wd;
        int minPos;
        e = errors.elements();
        // -1 means no candidate has been found yet.
        minPos = -1;
        firstError = null;
        while (e.hasMoreElements()) {
            error = (JSpellErrorInfo) e.nextElement();
            wd = error.getWord();
            // Skip an error whose word has since been learned or ignored. A special-case word that
            // is not proper is still reported.
            if (!(((!validWords.containsKey(wd) && !ignoreWords.containsKey(wd)) || ((error.getWordBundle().getSpecialCase() && !JSpellWordBundle.isProper(wd)))))) {
                continue;
            }
            // Strict "<" keeps the earlier-queued error when two share a position.
            if ((minPos == -1) || (error.getPosition() < minPos)) {
                minPos = error.getPosition();
                firstError = error;
            }
        }
        if (firstError != null) {
            // Removing the returned error means it is never handed out twice.
            errors.removeElement(firstError);
        }
        currentError = firstError;
        return currentError;
    }

    /**
     * Returns the current error being processed.
     *
     * @return JSpellErrorInfo
     */

    public JSpellErrorInfo getCurrentError() {
        return currentError;
    }

    /**
     * Returns true if the word passed in is a valid word in this dictionary. If
     * coming from a derived class, when the false value is returned the word
     * must be saved in the error collection.
     *
     * @param word
     * @return boolean TRUE if it is valid
     * @throws java.lang.Exception
     */

    public boolean checkWord(JSpellWordBundle word) throws Exception {
        String nextWord;
        nextWord = word.getWord();
        // Lowercase "i" counts as valid so callers do not record it again. An error suggesting "I"
        // is still queued unless irregular caps are ignored.
        if (nextWord.equals("i") && !ignoreIrregularCaps) {
            suggestions = new String[maxSuggestions];
            suggestions[0] = "I";
            errors.addElement(new JSpellErrorInfo(word, suggestions));
            return true;
        }
        // Single letters pass, except special-case ones while irregular caps are being checked.
        if ((nextWord.length() == 1) && (ignoreIrregularCaps || !word.getSpecialCase())) {
            return true;
        }
        // For special-case words the ignore list is not consulted; the word must be proper and
        // known either as typed or with a lowercase first letter.
        if (word.getSpecialCase()) {
            if (!word.isProper()) {
                return false;
            }
            if (validWords.containsKey(word.getLower_FirstCharOnly()) || validWords.containsKey(nextWord)) {
                return true;
            }
        }
        else if (nextWord.equals("") || validWords.containsKey(nextWord) || ignoreWords.containsKey(nextWord)) {
            return true;
        }
        // Apart from "i", this method never queues an error; subclasses must record the failure
        // themselves.
        return false;
    }

    /**
     * This method is called to initialize frequently used words and build a core
     * dictionary.
     */

    protected final void addFrequentWords() {
        // Lowercase letters only, plus uppercase "I", because lookups are case-sensitive.
        validWords.put("a", "");
        validWords.put("b", "");
        validWords.put("c", "");
        validWords.put("d", "");
        validWords.put("e", "");
        validWords.put("f", "");
        validWords.put("g", "");
        validWords.put("h", "");
        validWords.put("I", "");
        validWords.put("j", "");
        validWords.put("k", "");
        validWords.put("l", "");
        validWords.put("m", "");
        validWords.put("n", "");
        validWords.put("o", "");
        validWords.put("p", "");
        validWords.put("q", "");
        validWords.put("r", "");
        validWords.put("s", "");
        validWords.put("t", "");
        validWords.put("u", "");
        validWords.put("v", "");
        validWords.put("w", "");
        validWords.put("x", "");
        validWords.put("y", "");
        validWords.put("z", "");
        validWords.put("an", "");
        validWords.put("and", "");
        validWords.put("of", "");
        validWords.put("the", "");
        validWords.put("for", "");
        validWords.put("now", "");
        validWords.put("is", "");
        validWords.put("be", "");
        validWords.put("him", "");
        validWords.put("his", "");
        validWords.put("her", "");
        validWords.put("hers", "");
    }
}
