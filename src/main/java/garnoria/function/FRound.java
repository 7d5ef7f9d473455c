/*
 * Implements ROUND, which rounds a number to a given count of decimal digits; negative digits
 * round to the left of the decimal point. call requires exactly two arguments and uses calcRound
 * for a single cell, or calcRoundArrayFormula, which applies calcRound per element, for array
 * formulas.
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

public class FRound extends JFunction implements Function {

  public static Value Round(double number, double digits) {
    // For negatives, floor when at least half a unit below the next integer up and ceil otherwise,
    // so halves round away from zero like positives: -2.5 and -2.7 give -3, -2.3 gives -2.
    if(number < 0) {
      number *= Math.pow(10, digits);
      if(Math.ceil(number) - number >= 0.5)
        number = Math.floor(number);
      else
        number = Math.ceil(number);
      number /= Math.pow(10, digits);
    }
    else {
      // Math.round rounds halves up, so 2.5 with 0 digits gives 3. With -2 digits, 1234.5 scales
      // to 12.345, rounds to 12 and divides back to 1200.
      number *= Math.pow(10, digits);
      // Math.round returns a long, so scaled values at or beyond its maximum are left as they are;
      // doubles that large have no fractional part.
      if (number < Long.MAX_VALUE)
        number = Math.round(number);
      number /= Math.pow(10, digits);
    }
    return new JNumber(number);
  }

  /**
   * The number is converted before the digits, so when both fail, the number's error is the one
   * returned.
   */
  Value calcRound(Value numValue, Value digitsValue) {
    double number, digits;
    try {
      number = Value.checkValue(numValue);
      digits = Value.checkValue(digitsValue);
    } catch(NumConversionException e) {
      return e.getValue();
    }
    return Round(number, digits);
  }

  /**
   * Combines the arguments element-wise over their smaller shared row and column counts; a 1x1
   * overlap uses the scalar path.
   */
  Value calcRoundArrayFormula(Value numValue, Value digitsValue) {
    int row;
    int column;
    Array rtnArray = new Array();
    Array numArray = FCup.getArray(numValue);
    Array digitsArray = FCup.getArray(digitsValue);
    row = FCup.getSmallerRowSize(numArray, digitsArray);
    column = FCup.getSmallerColumnSize(numArray, digitsArray);
    if(row == 1 && column == 1) {
      return calcRound(numValue, digitsValue);
    }
    for (int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++) {
            Value tmp = calcRound(FCup.getValueAnyway(numArray,j,i), FCup.getValueAnyway(digitsArray,j,i));
            arrayRow.addValue(tmp);
        }
        rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition current,
          boolean colRow, References ref) throws Exception {
    Value numValue, digitsValue;

    arguments.sizeCheck(2, 2);
    arguments.calcAll(current, colRow, ref);
    numValue = arguments.getValue(0);
    digitsValue = arguments.getValue(1);
    if(!Expression.isArrayFormula(current)) {
      return calcRound(numValue, digitsValue);
    }
    else {
      try {
        numValue = Value.checkArrayFormula(numValue);
        digitsValue = Value.checkArrayFormula(digitsValue);
        return calcRoundArrayFormula(numValue, digitsValue);
      } catch (NumConversionException e) {
        return e.getValue();
      }
    }
  }
}
