package garnoria.function;

import java.util.Vector;

import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.Message;
import garnoria.Name;
import garnoria.RangeReference;
import garnoria.Reference;
import garnoria.References;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.selection.Selection;

/**
 * Class for representing arguments of functions.
 */
public class Arguments
{
    /**
     * Vector for containing all arguments as {@link Argument Argument} objects
     */
    public Vector argumentList;

    /**
     * Specifies a type of expression which is no range
     */
    public static final byte NOTRANGE            = 0;

    /**
     * Specifies a type of value which is no string
     */
    public static final byte NOTSTRING           = 1;

    /**
     * Specifies a type of value which is not a cell reference
     */
    public static final byte NOTCELLREFERENCE    = 2;

    /**
     * Specifies a type of expression which is not a null value
     */
    public static final byte NULL                = 3;

    /**
     * Specifies a type of expression which is not an array
     */
    public static final byte ARRAY               = 4;

    /**
     * Constructs an empty Arguments class without arguments.
     */
    public Arguments()
    {
        argumentList = new Vector();
    }

    /**
     * Appends a new Argument object so that it becomes the last element in the container.
     * @param e new Argument for appending
     */
    public void addArgument(Argument e)
    {
        argumentList.addElement(e);
    }

    /**
     * Appends a new Arguments container so that it becomes the last element in the container.
     * @param e copies all elements from this container and adds them to the current one
     */
    public void addArgument(Arguments e)
    {
        int i = 0;

        for(i = 0;i < e.getSize();i++)
        {
            // The Argument objects themselves are added, not copied, so both containers share them
            // and a later calc() through one is seen through the other.
            argumentList.addElement(e.getArgument(i));
        }
    }

    /**
     * Prepends a new Argument in the container at index 0.
     *
     * @param e New Expression that should be contained as a new Argument
     */
    public void prependArgument(Expression e)
    {
        Argument a = new Argument(e);

        argumentList.insertElementAt(a,0);
    }

    /**
     * Replaces an argument inside the container at a given position with a new value.
     * Please note that this method does not care about how much arguments are inside
     * the container. It is the task of the caller to invoke this method only with
     * an index that exists.
     * @param v new value
     * @param i index
     */
    public void replaceArgument(Value v,int i)
    {
        Expression e = new Expression(v);
        Argument a   = new Argument(e);

        // Removing and then inserting at the same index keeps every other argument in place. The
        // new argument's value stays null until calcAll() runs again. An index outside 0..size-1
        // makes the Vector throw.
        argumentList.removeElementAt(i);
        argumentList.insertElementAt(a,i);
    }

    /**
     * Prepends a new Arguments container in the container. After calling this method the
     * container contains arguments from the given container at the beginning and the current arguments
     * are moved to the end.
     * @param e The container for prepending.
     */
    public void prependArgument(Arguments e)
    {
        // Walks e from its last element to its first and inserts each at 0, so e's order is kept.
        // Example: current [x,y], e [a,b]: b gives [b,x,y], then a gives [a,b,x,y]. The Argument
        // objects are shared with e.
        for(int i = e.getSize() - 1;i >= 0;i--)
        {
            argumentList.insertElementAt(e.getArgument(i),0);
        }
    }

    /**
     * Creates a new Argument object, initializes it with the Expression that is given and returns it.
     *
     * @param e The expression that is used as a for the new Argument
     * @return  The new created Argument object
     *
     * @see Argument
     */
    public Argument createArgument(Expression e)
    {
        Argument a = new Argument(e);

        addArgument(a);
        return(a);
    }

    /**
     * Calculates the Expressions of all Arguments that are inside the container.
     *
     * @param o The current position used for relative references in the Expressions
     * @param real If the parameter is true, real references are used
     * @param area The area for calculating relative references inside the argument Expressions
     *
     * @see Argument#calc
     * @see Expression#calc
     */
    public void calcAll(CellPosition o,boolean real,References area)
    {
        int   i = 0;
        Argument a = null;

        for(i=0;i < argumentList.size();i++)
        {
            a = (Argument)argumentList.elementAt(i);
            // Each Argument catches its own failure, so one failing expression does not stop the
            // rest from being calculated.
            a.calc(o,real,area);
        }
    }

    /**
     * Returns the number of arguments inside the container.
     *
     * @return  Number of arguments inside the Arguments container
     */
    public int getSize()
    {
        return(argumentList.size());
    }

    /**
     * Returns the value of an inside the container. The method works only well, when all arguments have
     * been calculated before via calc().
     *
     * @param i Index if the argument inside the container
     * @return  The calculated value of the argument
     *
     * @see #calcAll
     */
    public Value getValue(int i)
    {
        // Null when the argument was never calculated; error 7 when its calculation threw.
        return(getArgument(i).value);
    }

    /**
     * Returns the expression of an argument inside the container.
     *
     * @param i Index of the argument inside the container
     * @return  The {@link garnoria.Expression Expression} of the given argument
     *
     * @see garnoria.Expression
     */
    public Expression getExpression(int i)
    {
        return(getArgument(i).expression);
    }

    /**
     * Returns a reference to a {@link Argument Argument} object inside
     * the container.
     *
     * @param i Index of the argument inside the container
     * @return  A reference to the Argument object
     */
    public Argument getArgument(int i)
    {
        return((Argument)argumentList.elementAt(i));
    }

    /**
     * Creates a deep copy of this class and returns it.
     * @param target target sheet of the clone
     * @param cloneMode mode that is passed on to the cloning of the Expressions
     * @return deep copy of this class
     */
    public Arguments getClone(Sheet target,byte cloneMode)
    {
        Arguments rtn = new Arguments();
        int i = 0;

        for(i = 0;i < getSize();i++)
        {
            // Only the expressions are cloned. The clone's values are null until calcAll() is run
            // on it.
            rtn.createArgument(getExpression(i).getClone(target,cloneMode));
        }

        return(rtn);
    }

    /**
     * Returns the type of the expression of the argument at index <em>i</em>.
     * @param i index of argument inside the container
     * @return type of argument
     */
    public int getType(int i)
    {
        return(getArgument(i).expression.type);
    }

    /**
     * Returns a number in the range [0,n] indicating how much references are contained inside
     * the Expressions of the argument container.
     *
     * @return Number of references inside the arguments container
     */
    public int referenceCounter()
    {
        int j = 0;
        int i = 0;

        for(i = 0;i < getSize();i++)
        {
            j += getExpression(i).referenceCounter();
        }
        return(j);
    }

    /**
     * Collects all references that are containded inside the expressions of the
     * containded arguments.
     *
     * @param real Flag that is passed on to the Expressions
     * @param rtn The result container for references
     * @return false, if at least one Expression returned false
     * @see garnoria.Expression#referenceCollector
     */
    public boolean referenceCollector(boolean real,References rtn)
    {
        int     i   = 0;
        boolean ret = true;
        boolean set = true;

        for(i=0;i < getSize();i++)
        {
            // Every expression is asked even after one returns false, so rtn receives the
            // references of all of them. ret only keeps the first false.
            set = getExpression(i).referenceCollector(real,rtn);
            if(ret)
            {
                ret = set;
            }
        }

        return(ret);
    }

    /**
     * Destroys the Expressions of all arguments for the given sheet.
     */
    public void destroy(Sheet i)
    {
        int j = 0;

        for(j = 0;j < getSize();j++)
        {
            getExpression(j).destroy(i);
        }
    }

    /**
     * Collects all references that are containded inside the expressions of the
     * containded arguments.
     */
    public void selectionCollector(boolean real,Selection rtn)
    {
        int     i   = 0;

        for(i=0;i < getSize();i++)
        {
            getExpression(i).selectionCollector(real,rtn);
        }
    }

    /**
     * helper method for collecting all reference inside the Expressions of
     * the argument list.
     * @param test Flag that is passed on to the Expressions
     * @param rtn The result container for Expressions
     */
    public boolean getAutoSumReference(boolean test,References rtn)
    {
        boolean r = true;
        int     j = 0;

        for(j = 0;j < getSize();j++)
        {
            r = getExpression(j).getAutoSumReference(test,rtn);
            // Stops at the first false, so later expressions add nothing to rtn. An empty
            // container returns true.
            if(r == false)
            {
                return(false);
            }
        }

        return(r);
    }

    /**
     * Checks, if the number of arguments is within a range.
     *
     * @param min Minimum number of arguments
     * @param max Maximum number of arguments
     * @exception Exception Thrown, if the Arguments container has less than min or more than max arguments
     */
    public void sizeCheck(int min,int max) throws Exception
    {
        // The lower bound is checked first. Each failure shows its message before throwing, so
        // callers only need to pass the exception on.
        if(getSize() < min)
        {
            Message.show(35);
            throw(new Exception());
        }

        if(getSize() > max)
        {
            Message.show(36);
            throw(new Exception());
        }
    }

    /**
     * Checks, if an argument at index i is of a given type.
     *
     * @param i Index of the argument for checking
     * @param t Type that should be present in the argument
     * @exception Exception Thrown, if the argument does not match the given type
     */
    public void typeCheck(int i,byte t) throws Exception
    {
        // The argument must have been calculated before. A null value makes getValueType() throw
        // NullPointerException under every type except NOTCELLREFERENCE, which only tests
        // instanceof.
        Value v = getValue(i);

        // Each case returns when the value passes. A failing value, or a t not listed here, falls
        // through to message 27 and the exception. NOTRANGE and NOTSTRING pass only on value types
        // 7 and 2. NULL and ARRAY pass on anything except types 5 and 8.
        switch(t)
        {
            case NOTRANGE:
            {
                if(v.getValueType()==7)
                {
                    return;
                }
                break;
            }
            case NOTSTRING:
            {
                if(v.getValueType()==2)
                {
                    return;
                }
                break;
            }
            case NOTCELLREFERENCE:
            {
                if(getArgument(i).value instanceof CellReference)
                {
                    return;
                }
                break;
            }
            case NULL:
            {
                if(v.getValueType()!=5)
                {
                    return;
                }
                break;
            }
            case ARRAY:
            {
                if(v.getValueType()!=8)
                {
                    return;
                }
                break;
            }
        }

        Message.show(27);
        throw(new Exception());
    }

    /**
     * Returns the arguments as a formatted string as a clear text
     *
     * @see Expression#toString
     */
    public String toString()
    {
        String s = "";
        int i = 0;

        for(i = 0;i < getSize();i++)
        {
            s = s + getExpression(i).toString();
            // Commas go only between items: three arguments a, b, c give "a,b,c", and a single
            // argument gets no comma.
            if(i!=getSize()-1)
            {
                s = s + ",";
            }
        }

        return(s);
    }

    /**
     * Applies a {@link garnoria.Name Name} to the arguments if the given reference matches containded
     * references of the Expressions.
     *
     * @param search Reference object for finding in the Expressions
     * @param nam The name to apply
     * @return If a reference was found, true is returned
     *
     * @see Expression#applyName
     */
    public boolean applyName(Reference search,Name nam)
    {
        boolean ret = false;

        for(int i = 0;i < getSize();i++)
        {
            // All expressions are visited even after a match, so every occurrence gets the name.
            // The result only tells whether any was found.
            if(getExpression(i).applyName(search,nam))
            {
                ret = true;
            }
        }

        return(ret);
    }

    /**
     * Modifies the containded arguments so that a command has successfully altered the place of reference.
     */
    public void changeReference(boolean t,int i,int o)
    {
        for(int a = 0;a < getSize();a++)
        {
            getExpression(a).changeReference(t,i,o);
        }
    }

    /**
     * Modifies the containded arguments so that a command has successfully altered the place of an reference.
     */
    public void changeReference(CellReference search,RangeReference nam)
    {
        for(int a = 0;a < getSize();a++)
        {
            getExpression(a).changeReference(search,nam);
        }
    }
}
