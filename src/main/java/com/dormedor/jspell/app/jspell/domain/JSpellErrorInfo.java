/*
 * Holds one spelling error: the word, its offset in the checked text and the suggestion array it
 * was given. Position stays settable so adjustErrorPositions can shift it after edits, and
 * toTokenizedString flattens position and suggestions into one space-separated line.
 */
package com.dormedor.jspell.app.jspell.domain;

/**
 * An object will be supplied to the user containing information about spelling
 * errors, such as the correct suggestions for the misspelt word.
 *
 */

public class JSpellErrorInfo {
    private String word;
    private int position;
    private String[] suggestions;
    private JSpellWordBundle wordBundle;

    public JSpellErrorInfo(JSpellWordBundle wordBundle,
                           String[] suggestions) {
        word = wordBundle.getWord();
        position = wordBundle.getPosition();
        // The array is kept by reference, not copied.
        this.suggestions = suggestions;
        this.wordBundle = wordBundle;
    }

    /**
     * Such an error has position 0, no suggestions and a null word bundle.
     */
    public JSpellErrorInfo(String word) {
        this.word = word;
        position = 0;
        suggestions = null;
        wordBundle = null;
    }

    public final String getWord() {
        return word;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final JSpellWordBundle getWordBundle() {
        return wordBundle;
    }

    public final String[] getSuggestions() {
        return suggestions;
    }

    public final String toTokenizedString() {
        String token = new StringBuffer("| ").append(position).append(" ").toString();
        // Stops at the first null or empty entry, e.g. position 12 with "the", "then", null gives
        // "| 12 the then ".
        for (int i = 0; (suggestions != null) && (i < suggestions.length) &&
                (suggestions[i] != null) &&
                !suggestions[i].equals(""); i++) {
            token = new StringBuffer(String.valueOf(token)).append(suggestions[i]).append(" ").toString();
        }
        return token;
    }

    public final void fromTokenizedString() {
    }
}
