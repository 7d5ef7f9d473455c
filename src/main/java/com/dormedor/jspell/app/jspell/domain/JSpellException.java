package com.dormedor.jspell.app.jspell.domain;

/**
 * The JSpellException is thrown where ever a catchable error occurs to alert the caller of the
 * situation.
 *
 */

public class JSpellException extends Exception {
    /**
     * Carries no message; the String constructor can describe the failure.
     */
    public JSpellException() {
    }

    public JSpellException(String str) {
        super(str);
    }
}
