/*
 * Computes the binomial distribution: the probability of x successes in n trials with success
 * probability p, or of at most x successes. call evaluates the four arguments. In an ordinary
 * formula it goes straight to calcBinomdist. In an array formula it goes through calcArrayFormula,
 * which calls calcBinomdist once per result cell. calcBinomdist converts and range-checks the
 * inputs, resolves the cumulative flag, and hands plain numbers to Binomdist. Binomdist gets its
 * combinations from FCombin.Combin.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FBinomdist extends JFunction implements Function
{
    /**
     * Sums or evaluates C(n,i)·p^i·(1-p)^(n-i). For example, with x 1, n 2 and p 0.5, the
     * cumulative result is 0.25 + 0.5 = 0.75, and the non-cumulative result is 2·0.5·0.5 = 0.5.
     * Arguments are not range-checked here; that is left to the caller.
     */
    public static Value Binomdist(double x, double n, double p, boolean cum)
    {
        Value tmpValue = null;
        double result = 0d;

        if (cum)
        {
            // The loop runs for each whole i from 0 up to x with its fraction dropped, so x 2.9
            // sums the terms for 0, 1 and 2.
            for (int i = 0; i <= (int) x; i++)
            {
                tmpValue = FCombin.Combin(n, i);
                tmpValue = tmpValue.toNumberValue();
                double combination = ((JNumber) tmpValue).number;

                // When a combination is infinite or NaN, the loop stops and keeps the sum built so
                // far, instead of letting that value spread into the result.
                if (Double.isInfinite(combination) || Double.isNaN(combination))
                    break;
                
                result += combination * Math.pow(p, (double) i) * Math.pow((1d - p), (n - i));
            }

            // With p equal to 0, the cumulative result is set to exactly 1, whatever the loop
            // added up.
            if (p == 0d)
                result = 1d;
        }

        else
        {
            // Combin gets x without truncation, while the powers use the truncated x.
            tmpValue = FCombin.Combin(n, x);
            tmpValue = tmpValue.toNumberValue();
            double combination = ((JNumber) tmpValue).number;

            // x is truncated here, as in the cumulative loop.
            result = combination * Math.pow(p, (double) (int) x) * Math.pow((1d - p), (n - (int) x));
        }

        return new JNumber(result);
    }

    /**
     * Works out one result from scalar values. Conversion errors in x, n or p are returned first.
     * Next come problems with the cumulative flag. Only then are the range rules applied.
     */
    Value calcBinomdist(Value xValue, Value nValue, Value pValue, Value cumValue)
    {
        double x;
        double n;
        double p;

        try
        {
            x = Value.checkValue(xValue);
            n = Value.checkValue(nValue);
            p = Value.checkValue(pValue);
        }
        catch (NumConversionException e)
        {
            return e.getValue();
        }

        // The flag may be an array or a one-cell range; it is reduced to its first value or that
        // cell's value. A number or boolean is read as a boolean, an empty value means false, an
        // error passes through, and anything else gives #VALUE!.
        if (cumValue instanceof Array)
            cumValue = ((Array) cumValue).getFirstValue();

        if (cumValue instanceof RangeReference && ((RangeReference) cumValue).isOneCell()) 
            cumValue = ((RangeReference) cumValue).getStartCellRefValue();

        boolean cum;

        if (cumValue instanceof JNumber || cumValue instanceof JBoolean)
            cum = ((JBoolean) cumValue.toBooleanValue()).bool;
        else if (cumValue instanceof JNull)
            cum = false;
        else if (cumValue instanceof JError)
            return cumValue;
        else
            return ValueRegistry.getJError(JErrorType.VALUE);

        // x must lie between 0 and n, and p between 0 and 1, both ends included. Otherwise the
        // result is #NUM!.
        if (x < 0 || x > n)
            return ValueRegistry.getJError(JErrorType.NUM);

        if (p < 0 || p > 1)
            return ValueRegistry.getJError(JErrorType.NUM);

        if (cumValue instanceof Array)
            cumValue = ((Array) cumValue).getFirstValue();

        if (cumValue instanceof RangeReference && ((RangeReference) cumValue).isOneCell())
            cumValue = ((RangeReference) cumValue).getStartCellRefValue();

        if (cumValue instanceof JNumber || cumValue instanceof JBoolean)
            cum = ((JBoolean) cumValue.toBooleanValue()).bool;
        else if (cumValue instanceof JNull)
            cum = false;
        else if (cumValue instanceof JError)
            return cumValue;
        else
            return ValueRegistry.getJError(JErrorType.VALUE);

        return Binomdist(x, n, p, cum);
    }

    /**
     * Builds a result array by taking the four inputs cell by cell. Each element is computed on
     * its own, so an error in one position only affects that element.
     */
    Value calcArrayFormula(Value xValue, Value nValue, Value pValue, Value cumValue)
    {
        Array rtnArray = new Array();

        Array xArray = FCup.getArray(xValue);
        Array nArray = FCup.getArray(nValue);
        Array pArray = FCup.getArray(pValue);
        Array cumArray = FCup.getArray(cumValue);

        // FCup works out the result's row and column counts across all four input arrays.
        int row = FCup.getSmallerRowSize(xArray, nArray, pArray, cumArray);
        int column = FCup.getSmallerColumnSize(xArray, nArray, pArray, cumArray);

        // A one-by-one shape gives back a single value from the unconverted inputs rather than a
        // one-element array.
        if (row == 1 && column == 1)
            return calcBinomdist(xValue, nValue, pValue, cumValue);

        for (int i = 0; i < row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();

            for (int j = 0; j < column; j++)
            {
                // getValueAnyway is given the column index before the row index.
                Value xtmpValue = FCup.getValueAnyway(xArray, j, i);
                Value ntmpValue = FCup.getValueAnyway(nArray, j, i);
                Value ptmpValue = FCup.getValueAnyway(pArray, j, i);
                Value cumtmpValue = FCup.getValueAnyway(cumArray, j, i);

                Value tmp = calcBinomdist(xtmpValue, ntmpValue, ptmpValue, cumtmpValue);
                arrayRow.addValue(tmp);
            }

            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }


    public Value call(Arguments arguments, CellPosition position, boolean forceDisplay, References refs)
            throws Exception
    {
        arguments.sizeCheck(4, 4);
        arguments.calcAll(position, forceDisplay, refs);

        Value xValue = arguments.getValue(0);
        Value nValue = arguments.getValue(1);
        Value pValue = arguments.getValue(2);
        Value cumValue = arguments.getValue(3);

        // Whether the position holds an array formula decides whether the inputs are converted for
        // array use first. A conversion failure during that step returns the exception's error
        // value.
        if (!Expression.isArrayFormula(position))
        {
            return calcBinomdist(xValue, nValue, pValue, cumValue);
        }
        else
        {
            try
            {
                xValue = Value.checkArrayFormula(xValue);
                nValue = Value.checkArrayFormula(nValue);
                pValue = Value.checkArrayFormula(pValue);
                cumValue = Value.checkArrayFormula(cumValue);
                return calcArrayFormula(xValue, nValue, pValue, cumValue);
            }
            catch (NumConversionException e)
            {
                return e.getValue();
            }
        }
    }
}
