/*
 * Rounds a number away from zero to the nearest even integer. call sends the single argument
 * through calcEven. In an array formula it instead applies calcEven to each element of the grid
 * and returns an array of the same shape.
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

public class FEven extends JFunction implements Function
{
  public FEven()
  {
  }
  
  public Value Even(double value)
  {

    // Assigning 0 also turns negative zero into plain 0.
    if (value == 0)
    {
      value = 0;
    }
    else if (value > 0)
    {
      // A positive value rounds up, then steps up if odd: 2.5 becomes 3, then 4, and 2 stays 2.
      value = Math.ceil(value);

      if (value % 2 != 0)
      {
        value = value + 1;
      }
    }
    else
    {
      // A negative value rounds down, then steps down if odd. % keeps the sign, so -3 % 2 is -1
      // and -3 becomes -4, while -1.2 becomes -2.
      value = Math.floor(value);

      if (value % 2 != 0)
      {
        value = value - 1;
      }
    }

    return new JNumber(value);
  }

  Value calcEven(Value data)
  {
    double value;

    try
    {
      // A value that fails conversion returns its error instead of a number.
      value = Value.checkValue(data);
    }
    catch (NumConversionException ncex)
    {
      return ncex.getValue();
    }

    return Even(value);
  }

  Value calcEvenArrayFormula(Value data)
  {
    Array rtnArray = new Array();
    Array array = FCup.getArray(data);

    int row = array.getRowSize();
    int column = array.getColumnSize();

    // A 1 by 1 grid goes through the scalar path with the original value.
    if (row == 1 && column == 1)
    {
      return calcEven(data);
    }

    Value rtnVal;

    // Rows are built in order and getValue takes the column, then the row, so an element's error
    // stays in its own cell.
    for (int i = 0; i < row; i++)
    {
      ArrayRow arrayRow = new ArrayRow();
      for (int j = 0; j < column; j++)
      {
        // 例外はキャッチされます
        rtnVal = calcEven(array.getValue(j, i));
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

    if (!(Expression.isArrayFormula(baseCellPosition)))
    {
      return calcEven(value);
    }

    try
    {
      // checkArrayFormula may throw, and its error value is then returned for the whole call.
      value = Value.checkArrayFormula(value);
      return calcEvenArrayFormula(value);
    }
    catch (NumConversionException ncex)
    {
      return ncex.getValue();
    }
  }
}
