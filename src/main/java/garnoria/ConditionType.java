/*
 * Codes for the kinds of rule a Condition can hold: EXPRESSION evaluates a formula, and the others
 * compare the cell value.
 */
package garnoria;

public interface ConditionType {
    public static final byte EXPRESSION = -1;
    public static final byte CONTAINS = 0;
    public static final byte NOT_CONTAINS = 1;
    public static final byte EQUALS = 2;
    public static final byte NOT_EQUALS = 3;
    public static final byte GREATE = 4;
    public static final byte LESS = 5;
    public static final byte EQUALS_OR_GREATE = 6;
    public static final byte EQUALS_OR_LESS = 7;
}
