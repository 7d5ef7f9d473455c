package com.dormedor.jspell.app.jspell.domain;

import com.dormedor.jspell.core.util.Messages;

import java.io.IOException;

/**
 * The JSpellDictionaryLocal class extends the base functionality provided
 * by <b>JSpellDictionary</b> to validate words against an index dictionary.
 *
 */

public class JSpellDictionaryLocal extends JSpellDictionary implements JSpellDictionaryAccessor {
    private JSpellIndex index;
    protected String dictionaryFileName;
    private final String defaultFile = "SNDSPELL.JDX";

    /**
     * The default constructor will use the default dictionary file name.
     */

    public JSpellDictionaryLocal() {
        // set the file-name to the default
        setDictionaryFileName(defaultFile);
        // make a batch size of 100
        setBatchSize(100);
    }

    /**
     * The constructor will use the dictionary filename passed in.
     *
     * @param dictionaryFileName The filename of the dictionary index to be used.
     */

    public JSpellDictionaryLocal(String dictionaryFileName) {
        setDictionaryFileName(dictionaryFileName);
    }

    /**
     * Sets the filename of the dictionary that will be used when calling the
     * Open method.
     *
     * @param dictionaryFileName
     */

    public final void setDictionaryFileName(String dictionaryFileName) {
        this.dictionaryFileName = dictionaryFileName;
    }

    /**
     * Returns the current dictionary filename being used for the DictionaryLocal.
     *
     * @return String
     */

    public final String getDictionaryFileName() {
        return this.dictionaryFileName;
    }

    /**
     * Opens the dictionary and flushes any prior references. The caller can use
     * <b>getDictionaryReady()</b> to see if it has been opened.
     *
     * @return boolean True if the dictionary was opened
     * @throws JSpellException
     */

    public final boolean open() throws JSpellException {
        // init replaces all tables, so each open discards learned words, ignored words and queued
        // errors.
        this.close();
        this.init();
        this.index = new JSpellIndex(dictionaryFileName);
        super.setDictionaryReady(this.index.isSuccessful());
        return super.getDictionaryReady();
    }

    /**
     * This method closes the dictionary.
     */

    public final void close() {
        // index stays null until open has run.
        if (index != null) {
            index.close();
        }
    }

    /**
     * Returns true if the dictionary determines that the word being submitted
     * is in fact valid.
     *
     * @param word
     * @return boolean
     * @throws java.lang.Exception
     */

    public final boolean checkWord(JSpellWordBundle word) throws Exception {
        if (super.checkWord(word)) {
            return true;
        }
        // Each check gets a new array so every queued error keeps its own suggestions.
        suggestions = new String[maxSuggestions];
        try {
            System.currentTimeMillis();
            if (index.search(word.getWord(), suggestions, word.getSpecialCase())) {
                // Cache the hit so later checks of this word skip the index.
                validWords.put(word.getWord(), "");
                return true;
            }
            // the parts of compound suggestions are treated as valid words
            for (int z = 0; z < (suggestions.length) && (suggestions[z] != null); z++) {
                String validWord = suggestions[z];
                if (validWord == null) {
                    break;
                }
                int l = validWord.length();
                for (int j = 0; j < l; j++) {
                    if (validWord.charAt(j) == ' ') {
                        String word1 = validWord.substring(0, j).toLowerCase();
                        String word2 = validWord.substring(j + 1).toLowerCase();
                        validWords.put(word1, "");
                        validWords.put(word2, "");
                    }
                }
            }
            JSpellErrorInfo errInf = new JSpellErrorInfo(word, suggestions);
            errors.addElement(errInf);
            return false;
        }
        catch (IOException e) {
            // On a read failure nothing is queued and the word counts as invalid.
            Messages.error(e);
        }
        return false;
    }

    /**
     * Overrides the base class to add a word to the index if the flag is set
     * to do so.
     *
     * @param word
     */

    public final void learnWord(String word) {
        // Always kept in memory; written to the index only when learnWords is set. open must have
        // run first.
        super.learnWord(word);
        if (learnWords) {
            index.add(word);
        }
    }
}
