/*
 * Implements ROUNDUP, which rounds a number away from zero at a given count of decimal digits.
 * call takes exactly two arguments and uses calcRoundup for a single cell, or
 * calcRoundupArrayFormula for per-element results in array formulas.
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
import java.math.BigDecimal;

public class FRoundup extends JFunction implements Function {

  public Value Roundup(double number, double digits) {
    double scale = Math.pow(10, digits);
    // Beyond 10^308 the scale is infinite, which BigDecimal cannot hold; nothing is left to round.
    if(Double.isInfinite(scale))
      return new JNumber(number);
    // The product is formed in BigDecimal from each double's decimal string form, so 1.1 scaled by
    // 10 gives exactly 11. Because of this, ceil does not climb a further unit on binary rounding
    // noise.
    double scaled = BigDecimal.valueOf(number).multiply(BigDecimal.valueOf(scale)).doubleValue();
    // Rounds away from zero: floor for negatives and ceil otherwise. -2.31 with 1 digit scales to
    // -23.1, floors to -24 and returns -2.4.
    if(number < 0)
      number = Math.floor(scaled);
    else
      number = Math.ceil(scaled);
    number /= scale;
    return new JNumber(number);
  }

  /**
   * Either argument failing to convert returns the exception's value, and the number is checked
   * first.
   */
  Value calcRoundup(Value numValue, Value digitsValue) {
    double number, digits;
    try {
      number = Value.checkValue(numValue);
      digits = Value.checkValue(digitsValue);
    } catch(NumConversionException e) {
      return e.getValue();
    }
    return Roundup(number, digits);
  }

  /**
   * Works element-wise over the smaller row and column counts of the two arguments, with a 1x1
   * overlap using the scalar path.
   */
  Value calcRoundupArrayFormula(Value numValue, Value digitsValue) {
    int row;
    int column;
    Array rtnArray = new Array();
    Array numArray = FCup.getArray(numValue);
    Array digitsArray = FCup.getArray(digitsValue);
    row = FCup.getSmallerRowSize(numArray, digitsArray);
    column = FCup.getSmallerColumnSize(numArray, digitsArray);
    if(row == 1 && column == 1) {
      return calcRoundup(numValue, digitsValue);
    }
    for (int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++) {
            Value tmp = calcRoundup(FCup.getValueAnyway(numArray,j,i), FCup.getValueAnyway(digitsArray,j,i));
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
      return calcRoundup(numValue, digitsValue);
    }
    else {
      try {
        numValue = Value.checkArrayFormula(numValue);
        digitsValue = Value.checkArrayFormula(digitsValue);
        return calcRoundupArrayFormula(numValue, digitsValue);
      } catch(NumConversionException e) {
        return e.getValue();
      }
    }
  }
}
