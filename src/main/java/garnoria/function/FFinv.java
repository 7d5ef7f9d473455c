/*
 * Computes the F value whose upper-tail probability matches a given probability for two
 * degree-of-freedom counts. call evaluates three arguments and, outside an array formula, hands
 * them to calcFinv; inside one, calcFinvArrayFormula applies calcFinv cell by cell. calcFinv
 * converts them to doubles and calls Finv, which bisects on a candidate F and checks each
 * candidate with fishF, whose closed forms sum series through statCom.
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

public class FFinv extends JFunction implements Function
{
    public Value Finv(double p, double n1, double n2)
    {
        // Degree counts are rounded because fishF branches on their parity and statCom steps
        // through them by twos.
        n1 = Math.round(n1);
        n2 = Math.round(n2);

        // Probabilities outside 0..1 give a NUM error; the endpoints 0 and 1 themselves go on to
        // the search.
        if(p < 0 || p > 1)
        {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        // bisection on v, where f = 1/v - 1
        double v = 0.5;
        double dv = 0.5;
        double f = 0;
        // Since f = 1/v - 1 falls as v rises, a tail still above p moves v down to raise f. The
        // step halves from 0.5, giving 19 passes; the first pass tests v = 0.5, f = 1.
        while(dv > 0.000001)
        {
            f = 1 / v - 1;
            dv = dv / 2;
            if(fishF(f, n1, n2) > p)
            {
                v = v - dv;
            }
            else
            {
                v = v + dv;
            }
        }
        return new JNumber(f);
    }

    // upper-tail probability of the F distribution
    public double fishF(double f, double n1, double n2)
    {
        double PiK = 3.141592653589793, PiD2 = PiK/2;
        double x, z, th, st, ct;
        double a;

        x = n2/(n1*f+n2);
        if((n1 % 2) == 0)
        {
            return (statCom(1-x,n2,n1+n2-4,n2-2)*Math.pow(x,n2/2));
        }
        else
        {
            if((n2 % 2) == 0)
            {
                return(1 - statCom(x,n1,n1+n2-4,n1-2)*Math.pow(1-x,n1/2));
            }
            else
            {
                th = Math.atan(Math.sqrt(n1*f/n2));
                a = th/PiD2;
                st = Math.sin(th); ct = Math.cos(th);
                if(n2 > 1)
                {
                    a = a+st*ct*statCom(ct*ct,2,n2-3,-1)/PiD2;
                }
                if(n1 == 1)
                {
                    return (1 - a);
                }
                else
                {
                    z = 4*statCom(st*st,n2+1,n1+n2-4,n2-2)*st*Math.pow(ct,n2)/PiK;
                    if(n2 == 1)
                    {
                        return (1 - a + z/2);
                    }
                    else
                    {
                        for(double k = 2; k <= (n2 - 1)/2; k++)
                        {
                            z = z * k/(k - 0.5);
                        }
                        return (1 - a + z);
                    }
                }
            }
        }
    }

    /**
     * Returns 1 plus running terms, each the previous term times q*k/(k - b) for k = i, i+2, ...
     * up to j; if i exceeds j it returns exactly 1.
     */
    public double statCom(double q, double i, double j, double b)
    {
        double zz = 1, z = zz, k;
        for(k = i; k <= j; k += 2)
        {
            zz = zz * q * k /(k - b);
            z =  z + zz;
        }
        return(z);
    }

    Value calcFinv(Value proValue, Value free1Value, Value free2Value)
    {
        double pro, free1, free2;
        // The first argument that fails to convert ends the call with the error value its
        // exception carries.
        try
        {
            pro = Value.checkValue(proValue);
            free1 = Value.checkValue(free1Value);
            free2 = Value.checkValue(free2Value);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }

        return Finv(pro, free1, free2);
    }

    Value calcFinvArrayFormula(Value value1, Value value2, Value value3)
    {
        Array rtnArray = new Array();

        Array array1 = FCup.getArray(value1);
        Array array2 = FCup.getArray(value2);
        Array array3 = FCup.getArray(value3);

        // The result takes the row and column counts FCup derives from all three arrays; a 1x1
        // result falls back to the scalar path with the original values.
        int row = FCup.getSmallerRowSize(array1, array2, array3);
        int column = FCup.getSmallerColumnSize(array1, array2, array3);

        if(row == 1 && column == 1)
        {
            return calcFinv(value1, value2, value3);
        }

        for(int i=0; i<row; i++)
        {
            ArrayRow arrayRow = new ArrayRow();
            for(int j=0; j<column; j++)
            {
                Value tmp = calcFinv(FCup.getValueAnyway(array1, j, i),
                                     FCup.getValueAnyway(array2, j, i),
                                     FCup.getValueAnyway(array3, j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
    {
        arguments.sizeCheck(3, 3);
        arguments.calcAll(cellPosition, byReal, references);

        Value proValue = arguments.getValue(0);
        Value free1Value = arguments.getValue(1);
        Value free2Value = arguments.getValue(2);

        if(!Expression.isArrayFormula(cellPosition))
        {
            return calcFinv(proValue, free1Value, free2Value);
        }

        try
        {
            proValue = Value.checkArrayFormula(proValue);
            free1Value = Value.checkArrayFormula(free1Value);
            free2Value = Value.checkArrayFormula(free2Value);
            return calcFinvArrayFormula(proValue, free1Value, free2Value);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }
    }
}
