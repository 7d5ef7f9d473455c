/*
 * A Term whose type code EXPO_TERM (0) sorts it ahead of polynomial terms; among its kind it
 * orders by power, and it renders as empty styled text.
 */
package jchart.math;

import jchart.editor.AStyledText;

public class ExponentialTerm extends Term {
    public ExponentialTerm(double coef, double power) {
        super(coef, power);
    }
    public AStyledText getAStyledText(boolean isFirstTerm) { return new AStyledText(); }
    public byte getTermType() { return ExponentialTerm.EXPO_TERM; }
    public Double getComparableValue() { return new Double(power); }
}
