/*
 * Turns an error value into a small code number. call rejects anything that is not an error, range
 * or array. It then handles one value through calcErrortype or, in an array formula, runs
 * calcErrortype on each element through calcErrortypeArrayFormula. calcErrortype reduces an array
 * to its first element and a single-cell range to its cell value before Errortype maps the error's
 * type byte to a number from 1 to 7.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FErrortype extends JFunction implements Function
{
  public FErrortype()
  {
  }

  public Value Errortype(Value data)
  {
    // Casts without a check, so only JError values may be passed, as calcErrortype ensures. A type
    // byte outside the seven listed gives NA.
    byte errorCode = ((JError)data).getType();

    if (errorCode == 4)
    {
      return new JNumber(1);
    }
    else if (errorCode == 1)
    {
      return new JNumber(2);
    }
    else if (errorCode == 7)
    {
      return new JNumber(3);
    }
    else if (errorCode == 6)
    {
      return new JNumber(4);
    }
    else if (errorCode == 3)
    {
      return new JNumber(5);
    }
    else if (errorCode == 5)
    {
      return new JNumber(6);
    }
    else if (errorCode == 2)
    {
      return new JNumber(7);
    }
    else
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }
  }

  Value calcErrortype(Value value)
  {
    // Only the element at column 0, row 0 of an array is used.
    if (value instanceof Array)
    {
      value = ((Array)value).getValue(0, 0);
    }

    if (value instanceof RangeReference)
    {
      RangeReference refValue = (RangeReference)value;

      // A multi-cell range gives VALUE, and a value that is still not an error after unwrapping
      // gives NA.
      if (!(refValue.isOneCell()))
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      value = ((RangeReference)value).getStartCellRefValue();
    }

    if (!(value instanceof JError))
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }

    return Errortype(value);
  }

  Value calcErrortypeArrayFormula(Value value)
  {
    Array rtnArray = new Array();
    Array array = FCup.getArray(value);
    int row = array.getRowSize();
    int column = array.getColumnSize();

    // A 1 by 1 grid goes to the scalar path with the original value, so a single-cell range is
    // unwrapped there.
    if (row == 1 && column == 1)
    {
      return calcErrortype(value);
    }

    Value rtnVal;

    for (int i = 0; i < row; i++)
    {
      ArrayRow arrayRow = new ArrayRow();

      for (int j = 0; j < column; j++)
      {
        // getValue takes the column, then the row. Each element gets its own result, so a
        // non-error element yields NA in its place and the output keeps the input's shape.
        rtnVal = calcErrortype(array.getValue(j, i));
        arrayRow.addValue(rtnVal);
      }

      rtnArray.addArrayRow(arrayRow);
    }

    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
                    boolean allowSideEffect, References references) throws Exception
  {
    // 変数宣言
    Value value;

    arguments.sizeCheck(1, 1);
    arguments.calcAll(baseCellPosition, allowSideEffect, references);

    // 変数初期化
    value = arguments.getValue(0);

    // Any argument that is not an error, range or array gives error 2 before the array-formula path is chosen.
    if (!(value instanceof JError || value instanceof RangeReference || value instanceof Array))
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }

    if (!(Expression.isArrayFormula(baseCellPosition)))
    {
      return calcErrortype(value);
    }
    else
    {
      try
      {
        // A NumConversionException from checkArrayFormula becomes the returned error value.
        value = Value.checkArrayFormula(value);
        return calcErrortypeArrayFormula(value);
      }
      catch (NumConversionException ncex)
      {
        return ncex.getValue();
      }
    }
  }
}
