package garnoria;

/**
 * Represents the expression type.
 */
public interface ExpressionType {
    /**
     * Represents the expression type: none.
     */
    public static final byte NONE = -1;
    /**
     * Represents the expression type: equal to comparison operator.
     */
    public static final byte EQUAL = 0;
    /**
     * Represents the expression type: greater than comparison
     * operator.
     */
    public static final byte GT = 1;
    /**
     * Represents the expression type: less than comparison
     * operator.
     */
    public static final byte LT = 2;
    /**
     * Represents the expression type: greater than or
     * equal to comparison operator.
     */
    public static final byte GTE = 3;
    /**
     * Represents the expression type: less than or
     * equal to comparison operator.
     */
    public static final byte LTE = 4;
    /**
     * Represents the expression type: not equal to comparison
     * operator.
     */
    public static final byte NE = 5;
    /**
     * Represents the expression type: plus arithmetic operator.
     */
    public static final byte ADD = 6;
    /**
     * Represents the expression type: minus arithmetic operator.
     */
    public static final byte SUB = 7;
    /**
     * Represents the expression type: multiply arithmetic operator.
     */
    public static final byte MULT = 8;
    /**
     * Represents the expression type: divide arithmetic operator.
     */
    public static final byte DIV = 9;
    /**
     * Represents the expression type: exponential arithmetic operator.
     */
    public static final byte EXP = 10;
    /**
     * Represents the expression type: concatenate operator.
     */
    public static final byte CONCAT = 11;
    /**
     * Represents the expression type: union reference operator.
     */
    public static final byte UNION = 12;
    /**
     * Represents the expression type: intersect reference operator.
     */
    public static final byte INTERSECT = 13;
    /**
     * Represents the expression type: unary plus arithmetic operator.
     */
    public static final byte UNARYPLUS = 14;
    /**
     * Represents the expression type: unary minus arithmetic operator.
     */
    public static final byte UNARYMINUS = 15;
    /**
     * Represents the expression type: percent arithmetic operator.
     */
    public static final byte PERCENT = 16;
    /**
     * Represents the expression type: function.
     */
    public static final byte FUNCTION = 17;
    /**
     * Represents the expression type: name.
     */
    public static final byte NAME = 18;
    /**
     * Represents the expression type: constant value.
     */
    public static final byte VALUE = 19;
    /**
     * Represents the expression type: separator.
     */
    public static final byte SEPARATOR = 20;
    /**
     * Represents the expression type: vague string.
     */
    public static final byte VAGUESTRING = 21;
    /**
     * Represents the expression type: left parenthesis "(".
     */
    public static final byte LP = 22;
    /**
     * Represents the expression type: array formula.
     */
    public static final byte ARRAYFORMULA = 23;
    /**
     * Represents the expression type: sheet-level name.
     */
    public static final byte SHEETLEVELNAME = 24;
    /**
     * Represents the expression type: table formula.
     */
    public static final byte TABLE = 25;
    /**
     * The names that Expression reads for the types above.
     */
    public static final byte ADDITION = ADD;
    public static final byte SUBTRACTION = SUB;
    public static final byte MULTIPLICATION = MULT;
    public static final byte DIVISION = DIV;
    public static final byte EXPONENT_EXPRESSION = EXP;
    public static final byte CONCATENATE_EXPRESSION = CONCAT;
    public static final byte INTERSECT_EXPRESSION = INTERSECT;
    public static final byte PLUS_EXPRESSION = UNARYPLUS;
    public static final byte UNARY_MINUS_EXPRESSION = UNARYMINUS;
    public static final byte PERCENTAGE_EXPRESSION = PERCENT;
    public static final byte FUNCTION_EXPRESSION = FUNCTION;
    public static final byte SEPERATOR_EXPRESSION = SEPARATOR;
    public static final byte LEFT_PARANTHESIS_EXPRESSION = LP;
    public static final byte ARRAY_FORMULA = ARRAYFORMULA;
}
