/*
 * Holds one correction as a mutable pair: a misspelled text and its replacement. Both can be read
 * and replaced through getters and setters after construction.
 */
package com.dormedor.autocorrect;

public class AutoCorrect {
    private String defectedString;
    private String correctString;

    public AutoCorrect(String defectedString, String correctString) {
        this.defectedString = defectedString;
        this.correctString = correctString;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public AutoCorrect() {
    }

    public String getCorrectString() {
        return correctString;
    }

    public void setCorrectString(String correctString) {
        this.correctString = correctString;
    }

    public String getDefectedString() {
        return defectedString;
    }

    public void setDefectedString(String defectedString) {
        this.defectedString = defectedString;
    }
}
