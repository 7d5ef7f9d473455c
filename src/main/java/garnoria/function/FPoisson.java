/*
 * Computes the Poisson probability of x events for a given mean, either for exactly x or summed
 * over 0..x. call takes exactly three arguments and uses the scalar path or, in array-formula
 * cells, one calcPoisson call per element. calcPoisson converts and range-checks the inputs and
 * resolves the cumulative flag before calling Poisson.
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
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FPoisson extends JFunction implements Function
{
  /**
   * Each term is e^-mean * mean^i / i!. For x=2 and mean=1, the single term is 0.1839. The
   * cumulative result adds 0.3679, 0.3679 and 0.1839 to get 0.9197.
   */
  public static Value Poisson(int x, double mean, boolean cumulative)
  {
    double result = 0.0;
    if (cumulative)
    {
      for (int i = 0; i <= x; i++)
      {
        result += Math.pow(Math.E, -1 * mean) * Math.pow(mean, i) / FCup.factorial(i);
      }
    }
    else
    {
      result = Math.pow(Math.E, -1 * mean) * Math.pow(mean, x) / FCup.factorial(x);
    }
    // Overflow in pow or factorial for large inputs gives NaN or infinity, which is reported as
    // #NUM!.
    if (Double.isNaN(result) || Double.isInfinite(result)) return ValueRegistry.getJError(JErrorType.NUM);
    return new JNumber(result);
  }

  Value calcPoisson(Value xValue, Value meanValue, Value cumValue)
  {
    int x;
    double mean;
    boolean cumulative;

    try
    {
      // x is truncated toward zero, so 2.9 becomes 2 and -0.5 becomes 0, which then passes the
      // sign check below.
      x = (int) Value.checkValue(xValue);
      mean = Value.checkValue(meanValue);
    }
    catch (NumConversionException e)
    {
      return e.getValue();
    }
    if (x < 0 || mean < 0) return ValueRegistry.getJError(JErrorType.NUM);
    
    cumValue = FCup.getFirstValue(cumValue);

    // Numbers and booleans are converted to a flag and an empty value means false. Errors pass
    // through unchanged, and anything else gives #VALUE!.
    if (cumValue instanceof JNumber || cumValue instanceof JBoolean)
    {
      cumulative = ((JBoolean) cumValue.toBooleanValue()).bool;
    }
    else if (cumValue instanceof JNull)
    {
      cumulative = false;
    }
    else if (cumValue instanceof JError)
    {
      return cumValue;
    }
    else
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    return Poisson(x, mean, cumulative);
  }

  /**
   * A 1x1 grid falls back to a single scalar call; larger grids get one result per shared element.
   */
  Value calcPoissonArrayFormula(Value value1, Value value2, Value value3)
  {
    Array rtnArray = new Array();
    
    Array array1  = FCup.getArray(value1);
    Array array2  = FCup.getArray(value2);
    Array array3 = FCup.getArray(value3);
    
    int row = FCup.getSmallerRowSize(array1, array2, array3);
    int column = FCup.getSmallerColumnSize(array1, array2, array3);

    if (row == 1 && column == 1)
    {
      return calcPoisson(value1, value2, value3);
    }
    else
    {
      for (int i = 0; i < row; i++)
      {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++)
        {
          Value tmp = calcPoisson(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i), FCup.getValueAnyway(array3, j, i));
          arrayRow.addValue(tmp);
        }
        rtnArray.addArrayRow(arrayRow);
      }
    }
    return rtnArray;
  }


  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
      throws Exception
  {
    arguments.sizeCheck(3, 3);
    arguments.calcAll(cellPosition, byReal, references);
    
    Value xValue    = arguments.getValue(0);
    Value meanValue = arguments.getValue(1);
    Value cumValue  = arguments.getValue(2);

    if (!Expression.isArrayFormula(cellPosition))
    {
      return calcPoisson(xValue, meanValue, cumValue);
    }
    else
    {
      try
      {
        xValue    = Value.checkArrayFormula(xValue);
        meanValue = Value.checkArrayFormula(meanValue);
        cumValue  = Value.checkArrayFormula(cumValue);

        return calcPoissonArrayFormula(xValue, meanValue, cumValue);
      }
      catch (NumConversionException e)
      {
        return e.getValue();
      }
    }
  }
}
