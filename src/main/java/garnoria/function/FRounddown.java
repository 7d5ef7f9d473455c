/*
 * Implements ROUNDDOWN, which cuts a number toward zero at a given count of digits. call takes
 * exactly two arguments and picks calcRounddown for one cell or calcRounddownArrayFormula for
 * element-wise array results.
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

public class FRounddown extends JFunction implements Function {

  /**
   * Scales by 10^digits, drops the fraction with a long cast (which cuts toward zero for either
   * sign) and scales back. -3.789 with 2 digits becomes -378.9, then -378, then -3.78; 57 with -1
   * digit becomes 5.7, then 5, then 50.
   */
  public Value Rounddown(double number, double digits) {
    number *= Math.pow(10, digits);
    // The cast would saturate at or past Long.MAX_VALUE, but doubles that large have no fraction
    // left to drop, so they are skipped.
    if (Math.abs(number) < Long.MAX_VALUE) {
      long truncLong = (long)number;
      number = (double)truncLong;
    }
    number /= Math.pow(10, digits);
    return new JNumber(number);
  }

  /**
   * Either argument failing to convert returns the exception's value, and the number is checked
   * first.
   */
  Value calcRounddown(Value numValue, Value digitsValue) {
    double number, digits;
    try {
      number = Value.checkValue(numValue);
      digits = Value.checkValue(digitsValue);
    } catch(NumConversionException e) {
      return e.getValue();
    }
    return Rounddown(number, digits);
  }

  /**
   * Works element-wise over the smaller row and column counts of the two arguments, with a 1x1
   * overlap using the scalar path.
   */
  Value calcRounddownArrayFormula(Value numValue, Value digitsValue) {
    int row;
    int column;
    Array rtnArray = new Array();
    Array numArray = FCup.getArray(numValue);
    Array digitsArray = FCup.getArray(digitsValue);
    row = FCup.getSmallerRowSize(numArray, digitsArray);
    column = FCup.getSmallerColumnSize(numArray, digitsArray);
    if(row == 1 && column == 1) {
      return calcRounddown(numValue, digitsValue);
    }
    for (int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++) {
            Value tmp = calcRounddown(FCup.getValueAnyway(numArray,j,i), FCup.getValueAnyway(digitsArray,j,i));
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
      return calcRounddown(numValue, digitsValue);
    }
    else {
      try {
        numValue = Value.checkArrayFormula(numValue);
        digitsValue = Value.checkArrayFormula(digitsValue);
        return calcRounddownArrayFormula(numValue, digitsValue);
      } catch(NumConversionException e) {
        return e.getValue();
      }
    }
  }
}
