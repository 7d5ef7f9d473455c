/*
 * A Term built with an int power that getPower reads back as an int; its POLY_TERM code sorts it
 * after exponential terms, and it renders as empty styled text.
 */
package jchart.math;

import jchart.editor.AStyledText;

public class PolynomialTerm extends Term {
    public PolynomialTerm(double coef, int power) {
        super(coef, power);
    }
    public byte getTermType() { return PolynomialTerm.POLY_TERM; }
    public int getPower() { return (int)power; }
    public Double getComparableValue() { return new Double(power); }
    public AStyledText getAStyledText(boolean isFirstTerm) {
        return new AStyledText();
    }
}
