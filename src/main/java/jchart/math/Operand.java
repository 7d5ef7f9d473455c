/*
 * Holds string constants for the operand symbols y, x and e.
 */
package jchart.math;

public class Operand {
    public static final String y = "y";
    public static final String x = "x";
    public static final String e = "e";
    public Operand() {}
}
