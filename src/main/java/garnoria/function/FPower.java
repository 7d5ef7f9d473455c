/*
 * Raises a number to a power with Math.pow, returning #NUM! for 0 to the power 0. call takes
 * exactly two arguments and uses either the scalar path or, in array-formula cells, one calcPower
 * call per element pair.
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

public class FPower extends JFunction implements Function
{
  public Value Power(double number, double power)
  {
    // Math.pow results are wrapped as they come. A negative base with a fractional power gives
    // NaN, and zero to a negative power gives infinity.
    return new JNumber(Math.pow(number, power));
  }

  Value calcPower(Value numValue, Value powValue)
  {
    double number;
    double power;

    try
    {
      number = Value.checkValue(numValue);
      power = Value.checkValue(powValue);
    }
    catch (NumConversionException e)
    {
      return e.getValue();
    }
    // Math.pow would return 1 for 0 to the power 0, so this case is caught first and reported as
    // #NUM!.
    if (number == 0 && power == 0)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Power(number, power);
  }

  /**
   * The result grid is the smaller overlap of the two argument grids. A 1x1 overlap returns a
   * single scalar result computed from the original values.
   */
  Value calcPowerArrayFormula(Value numValue, Value powValue)
  {
    Array rtnArray = new Array();
    
    Array numArray  = FCup.getArray(numValue);
    Array powArray  = FCup.getArray(powValue);
    
    int row = FCup.getSmallerRowSize(numArray, powArray);
    int column = FCup.getSmallerColumnSize(numArray, powArray);

    if (row == 1 && column == 1)
    {
      return calcPower(numValue, powValue);
    }
    else
    {
      for (int i = 0; i < row; i++)
      {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++)
        {
          Value tmp = calcPower(FCup.getValueAnyway(numArray, j, i), FCup.getValueAnyway(powArray, j, i));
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
    arguments.sizeCheck(2, 2);
    arguments.calcAll(cellPosition, byReal, references);
    
    Value numValue = arguments.getValue(0);
    Value powValue = arguments.getValue(1);

    // Outside array formulas, the arguments go to calcPower unchanged. Inside one, they are first
    // normalised by checkArrayFormula, and any conversion failure is returned as its error value.
    if (!Expression.isArrayFormula(cellPosition))
    {
      return calcPower(numValue, powValue);
    }
    else
    {
      try
      {
        numValue = Value.checkArrayFormula(numValue);
        powValue = Value.checkArrayFormula(powValue);

        return calcPowerArrayFormula(numValue, powValue);
      }
      catch (NumConversionException e)
      {
        return e.getValue();
      }
    }
  }
}
