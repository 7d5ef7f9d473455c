package garnoria.function;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Class for representing one argument in a {@link Arguments Arguments} container.
 */
public class Argument
{
    /**
     * The {@link garnoria.Expression Expression} containing the argument definition.
     */
    public Expression expression;

    /**
     * The {@link garnoria.Value Value} representing the calculated result.
     * Is only initialized inside the calc() method.
     */
    public Value value;

    /**
     * Constructs a new Argument object without an Expression.
     */
    public Argument()
    {
    }

    /**
     * Constructs a new Argument object with a given Expression.
     */
    public Argument(Expression e)
    {
        expression = e;
        value      = null;
    }

    /**
     * Returns the value of the argument. It is important to remember, that the calc() method must
     * have been called before.
     *
     * @see #calc
     */
    public Value getValue()
    {
        // Null until calc() has run; a calculation that failed leaves error 7.
        return (value);
    }

    /**
     * Returns the Expression of the argument.
     *
     * @return The expression representing this argument
     */
    public Expression getExpression()
    {
        return (expression);
    }

    /**
     * Calculates the value of the argument expression.
     * @param wo The current position used for relative references in the Expression
     * @param real If true, real references are used
     * @param area The area for calculating relative references inside the argument Expression
     *
     * @see Expression#calc
     */
    public void calc(CellPosition wo,boolean real,References area)
    {
        try
        {
            // An exception from the expression gives error 7 (#VALUE!), so neither the value of an
            // earlier call nor null is taken as this result.
            value = expression.calc(wo,real,area,true);
        }
        catch(Exception e)
        {
            value = ValueRegistry.getJError(JErrorType.VALUE);
        }
    }
}
