/*
 * Holds string constants for the equals, plus and minus signs and both parentheses.
 */
package jchart.math;

public class Operator {
    public static final String equal = "=";
    public static final String plus = "+";
    public static final String minus = "-";
    public static final String leftPara = "(";
    public static final String rightPara = ")";
    public Operator() {}
}
