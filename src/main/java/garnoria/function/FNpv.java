/*
 * Computes net present value for a spreadsheet call. call evaluates every argument, takes the
 * first as the rate and gathers all remaining arguments into one shared list of cash flows through
 * FCup.extractValidList. Npv then discounts that list at the rate. Under an array formula, each
 * cell of the rate is evaluated on its own against the same cash-flow list.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FNpv extends JFunction implements Function {
  /**
   * Entry i is divided by (1+rate)^(i+1), so the first flow is already one period out: for rate
   * 0.1 and flows [110, 121] this gives 100 + 100 = 200. An empty list yields 0.
   */
  public static Value Npv(double rate, ArrayList values) {
    double pv = 0;
    double cf;
    for(int i =0; i < values.size(); i++) {
      // A null entry counts as zero but still uses up its period, so later flows keep their own
      // discount exponent.
      if(values.get(i) == null)
        cf = 0.0;
      else
        cf = ((Double)values.get(i)).doubleValue();
      pv += cf/(Math.pow(1+rate, i + 1));
    }
    return new JNumber(pv);
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
    arguments.sizeCheck(2,30);
    arguments.calcAll(cellPosition, byReal, references);
    Value rateValue = arguments.getValue(0);
    ArrayList values = new ArrayList();
    Value tmpValue;
    for(int i = 1; i < arguments.getSize(); i++) {
      // Each argument appends to the shared list. Any result other than JNull stops the call and
      // is returned as it is.
      tmpValue = FCup.extractValidList(arguments.getArgument(i), values);
      if(!(tmpValue instanceof JNull)) {
        return tmpValue;
      }
    }
    if(!(Expression.isArrayFormula(cellPosition))) {
      return calcNpv(rateValue, values);
    }
    else {
      try {
        rateValue = Value.checkArrayFormula(rateValue);
        return calcNpvArrayFormula(rateValue, values);
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }
  }

  public Value calcNpvArrayFormula(Value value, ArrayList values) {
    Array rtnArray = new Array();
    Array array = FCup.getArray(value);
    int row = array.getRowSize();
    int column = array.getColumnSize();
    if(row == 1 && column == 1)
      return calcNpv(array, values);
    else {
      // getValue takes column then row, so the result keeps the rate array's shape.
      for(int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for(int j = 0; j < column; j++) {
          Value tmp = calcNpv(array.getValue(j,i), values);
          arrayRow.addValue(tmp);
        }
        rtnArray.addArrayRow(arrayRow);
      }
    }
    return rtnArray;
  }

  public Value calcNpv(Value value, ArrayList values) {
    double number;
    try {
      number = Value.checkValue(value);
    }
    catch (NumConversionException e) {
      return e.getValue();
    }
    return Npv(number, values);
  }
}
