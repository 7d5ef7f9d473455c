/*
 * Rounds a number away from zero to the nearest odd integer for a spreadsheet call. Under an array
 * formula, the rounding is applied to each cell separately, and a conversion error becomes the
 * result of that cell only.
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

public class FOdd extends JFunction implements Function {
  public Value Odd(double number) {
    // Zero maps to 1. Positive values round up and negative values round down, then an even result
    // moves one further from zero: 2.3 gives 3, 2 gives 3 and -4 gives -5.
    if (number == 0)
      number = 1;
    else if (number > 0) {
      number = Math.ceil(number);
      if (number % 2 == 0)
        number += 1;
    } else {
      number = Math.floor(number);
      if (number % 2 == 0)
        number -= 1;
    }
    return new JNumber(number);
  }

  Value calcOdd(Value value) {
    double number;
    try {
      number = Value.checkValue(value);
    } catch (NumConversionException e) {
      return e.getValue();
    }
    return Odd(number);
  }

  Value calcOddArrayFormula(Value value) {
    Array rtnArray = new Array();
    Array array = FCup.getArray(value);
    int row = array.getRowSize();
    int column = array.getColumnSize();
    // A 1x1 array is evaluated as a single value rather than wrapped in a new array.
    if (row == 1 && column == 1)
      return calcOdd(value);
    else
      for (int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++) {
          // getValue takes column then row, so the output keeps the input's shape.
          Value tmp = calcOdd(array.getValue(j, i));
          arrayRow.addValue(tmp);
        }
        rtnArray.addArrayRow(arrayRow);
      }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
    arguments.sizeCheck(1, 1);
    arguments.calcAll(cellPosition, byReal, references);
    Value value = arguments.getValue(0);
    if (!(Expression.isArrayFormula(cellPosition))) {
      return calcOdd(value);
    } else {
      try {
        value = Value.checkArrayFormula(value);
        return calcOddArrayFormula(value);
      } catch (NumConversionException e) {
        return e.getValue();
      }
    }
  }
}
