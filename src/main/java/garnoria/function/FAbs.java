/*
 * Computes ABS for a single argument. call checks for exactly one argument, calculates it, and
 * then either applies Math.abs to that value or, inside an array formula, maps calcAbs over every
 * element and builds a new Array row by row. A value that cannot be converted to a number returns
 * the exception's value in place of a number.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

/**
 * Implementation of the ABS(number) function.
 */

public class FAbs extends JFunction implements Function
{
    /**
     * Returns the absolute value of a number.
     *
     * @param number Number of which the absolute value is taken
     */

    public Value Abs(double number)
    {
        return new JNumber(Math.abs(number));
    }

    Value calcAbs(Value v)
    {
      double d;

      try
      {
        d = Value.checkValue(v);
      }
      catch(NumConversionException nce)
      {
        return nce.getValue();
      }
      return Abs(d);
    }

    Value calcAbsArrayFormula(Value v)
    {
      Array rtnArray = new Array();
      // A 1x1 result is handled as a plain value, so v itself is passed on rather than wrapped in
      // an array.
      Array a = FCup.getArray(v);
      int rows    = a.getRowSize();
      int columns = a.getColumnSize();

      if((rows==1)&&(columns==1))
      {
        return calcAbs(v);
      }

      for(int i = 0;i < rows;i++)
      {
        ArrayRow ar = new ArrayRow();

        for(int j = 0;j < columns;j++)
        {
          // Outer loop is rows and inner loop is columns, so getValue takes the column first. A
          // failing element becomes an error only in its own cell.
          Value tmp = calcAbs(a.getValue(j,i));
          ar.addValue(tmp);
        }
        rtnArray.addArrayRow(ar);
      }

      return rtnArray;
    }

    /**
     * Calculates the ABS function.
     */

    public Value call(Arguments arguments, CellPosition wo, boolean real,References area) throws Exception
    {
      arguments.sizeCheck(1,1);
      arguments.calcAll(wo,real,area);

      Value v = arguments.getValue(0);
      if(!Expression.isArrayFormula(wo))
      {
        return calcAbs(v);
      }
      try
      {
        v = Value.checkArrayFormula(v);
        return calcAbsArrayFormula(v);
      }
      catch(NumConversionException nce)
      {
        return nce.getValue();
      }
    }
}
