/*
 * Rounds a number up to a multiple of a significance value. call evaluates both arguments. It
 * calls calcCeiling directly, or goes through calcCeilingArrayFormula, which applies calcCeiling
 * to each pair of cells. calcCeiling checks signs and divides num by sig, and Ceiling multiplies
 * the rounded quotient back by sig.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FCeiling extends JFunction implements Function
{
    /**
     * Expects num to be already divided by sig and returns sig times its ceiling. Math.ceil rounds
     * toward positive infinity, so a quotient of 2.33 becomes 3.
     */
    public Value Ceiling(double num, double sig)
    {
        return new JNumber(sig * Math.ceil(num));
    }

    Value calcCeiling(Value numValue, Value sigValue)
    {
        double num;
        double sig;

        try
        {
            num = Value.checkValue(numValue);
            sig = Value.checkValue(sigValue);
        }
        catch (NumConversionException e)
        {
            return e.getValue();
        }

        // A number and significance of opposite signs give #NUM!. Zero in either argument is
        // allowed.
        if ((num < 0 && sig > 0) || (num > 0 && sig < 0))
        {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        // Dividing only when both are nonzero avoids division by zero. For example, num 7 and sig
        // 3 give 7/3 ≈ 2.33, ceiling 3, result 9. With num -7 and sig -3 the result is -9. With
        // sig 0, the product is 0.
        if (num != 0 && sig != 0)
            num = num / sig;

        return Ceiling(num, sig);
    }

    /**
     * Pairs num and sig cell by cell over the shared row and column counts. A one-by-one shape
     * gives a single value instead of an array.
     */
    Value calcCeilingArrayFormula(Value numValue, Value sigValue)
    {
        Array rtnArray = new Array();
        Array numArray = FCup.getArray(numValue);
        Array sigArray = FCup.getArray(sigValue);
        int row = FCup.getSmallerRowSize(numArray, sigArray);
        int column = FCup.getSmallerColumnSize(numArray, sigArray);

        if (row == 1 && column == 1)
            return calcCeiling(numValue, sigValue);

        for (int i = 0; i < row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();

            for (int j = 0; j < column; j++)
            {
                Value numtmpValue = FCup.getValueAnyway(numArray, j, i);
                Value sigtmpValue = FCup.getValueAnyway(sigArray, j, i);
                Value tmp = calcCeiling(numtmpValue, sigtmpValue);
                arrayRow.addValue(tmp);
            }

            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition position, boolean forceDisplay, References refs) throws Exception
    {
        arguments.sizeCheck(2, 2);
        arguments.calcAll(position, forceDisplay, refs);

        Value numValue = arguments.getValue(0);
        Value sigValue = arguments.getValue(1);

        // Outside an array formula the raw values go straight to calcCeiling. In an array formula
        // they are first converted for array use, and a conversion failure returns its error
        // value.
        if (!Expression.isArrayFormula(position))
            return calcCeiling(numValue, sigValue);
        else
        {
            try
            {
                numValue = Value.checkArrayFormula(numValue);
                sigValue = Value.checkArrayFormula(sigValue);
                return calcCeilingArrayFormula(numValue, sigValue);
            }
            catch (NumConversionException e)
            {
                return e.getValue();
            }
        }
    }
}
