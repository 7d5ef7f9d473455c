/*
 * Counts the ordered selections of chosen items out of number items. call takes exactly two
 * arguments and uses either the scalar path or, in array-formula cells, one calcPermut call per
 * element. calcPermut validates the inputs before Permut floors them and hands number and number -
 * chosen to FCup.factorial.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FPermut extends JFunction implements Function
{
  /**
   * Both inputs are floored before the difference is taken. For example, 5.7 and 2.2 become 5 and
   * 2, so basic is 3.
   */
  public Value Permut(double number, double chosen)
  {
    number = Math.floor(number);
    chosen = Math.floor(chosen);
    double basic = number - chosen;
    
    return new JNumber(FCup.factorial(number, basic));
  }

  Value calcPermut(Value numberValue, Value chosenValue)
  {
    // Two empty arguments yield 1 without conversion.
    if (numberValue instanceof JNull && chosenValue instanceof JNull)
      return new JNumber(1);
    double number;
    double chosen;
    try
    {
    	number = Value.checkValue(numberValue);
    	chosen = Value.checkValue(chosenValue);
    }
    catch (NumConversionException e)
    {
      return e.getValue();
    }
    
    // The range check comes after conversion, so a conversion error is returned in preference to
    // #VALUE!.
    if (numberValue instanceof RangeReference || chosenValue instanceof RangeReference)
      return ValueRegistry.getJError(JErrorType.VALUE);
    if (chosen < 0) return ValueRegistry.getJError(JErrorType.NUM);
    // These checks run on the unfloored values. 2.7 and 2.5 pass and floor to 2 and 2, while 2.5
    // and 2.7 give #NUM!.
    if (number < chosen) return ValueRegistry.getJError(JErrorType.NUM);
    
    return Permut(number, chosen);
  }

  /**
   * Each element pair of the two grids gets its own calcPermut result; a 1x1 grid returns a single
   * scalar result instead.
   */
  Value calcPermutArrayFormula(Value value1, Value value2)
  {
    Array rtnArray = new Array();
    
    Array array1  = FCup.getArray(value1);
    Array array2  = FCup.getArray(value2);
    
    int row = FCup.getSmallerRowSize(array1, array2);
    int column = FCup.getSmallerColumnSize(array1, array2);

    if (row == 1 && column == 1)
    {
      return calcPermut(value1, value2);
    }
    else
    {
      for (int i = 0; i < row; i++)
      {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++)
        {
          Value tmp = calcPermut(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i));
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
    
    Value numberValue = arguments.getValue(0);
    Value chosenValue = arguments.getValue(1);

    if (!Expression.isArrayFormula(cellPosition))
    {
      return calcPermut(numberValue, chosenValue);
    }
    else
    {
      try
      {
        numberValue = Value.checkArrayFormula(numberValue);
        chosenValue = Value.checkArrayFormula(chosenValue);
        
        return calcPermutArrayFormula(numberValue, chosenValue);
      }
      catch (NumConversionException e)
      {
        return e.getValue();
      }
    }
  }
}
