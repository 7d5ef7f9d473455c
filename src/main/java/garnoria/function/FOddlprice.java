/*
 * Evaluates a one-argument spreadsheet function. After call evaluates the argument, calcOddlprice
 * converts it to a number and the private Oddlprice returns a string value for it. An array
 * formula over an area produces a result array of matching shape, built cell by cell, while a
 * non-area value is computed directly.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FOddlprice extends JFunction implements Function{
  private Value Oddlprice(double number) {
    return new JString("Not Yet Implemented");
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
    arguments.sizeCheck(1,1);
    arguments.calcAll(cellPosition, byReal, references);
    if(!(Expression.isArrayFormula(cellPosition))) {
      return calcOddlprice(arguments.getValue(0));
    }
    else {
      try {
        Value value = Value.checkArrayFormula(arguments.getValue(0));
        // Only Areable values reach the per-cell loop, which casts them to Array.
        if(value instanceof Areable) {
          return calcOddlpriceArrayFormula(value);
        }
        else
          return calcOddlprice(value);
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }
  }

  public Value calcOddlpriceArrayFormula(Value value) {
    Array array = (Array)(value);
    Array rtnArray = new Array();
    int ci = array.getColumnSize();
    for(int i = 0; i < array.getRowSize(); i++) {
      ArrayRow arrayRow = new ArrayRow();
      for(int j = 0; j < ci; j++) {
        // getValue is indexed column first, then row, keeping the input's layout.
        arrayRow.addValue(calcOddlprice(array.getValue(j,i)));
      }
      rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }

  public Value calcOddlprice(Value value) {
    double number = 0.0;
    try {
      number = Value.checkValue(value);
    }
    catch (NumConversionException e) {
      // On conversion failure the exception's value is returned, so each array cell carries its
      // own error.
      return e.getValue();
    }
    return Oddlprice(number);
  }
}
