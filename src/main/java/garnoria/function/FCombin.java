/*
 * Counts combinations of k items from n. calcCombin converts both arguments and returns NUM errors
 * for negative values or for a chosen count above the item count. Combin then truncates both and
 * divides FCup.factorial(n, n - k) by k!. call evaluates exactly two arguments and, in an array
 * formula, calcCombinArrayFormula computes pairwise over the overlapping rows and columns.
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

public class FCombin
  extends JFunction
  implements Function {

  /**
   * This function returns the number of combinations for a given number of items.
   * Use COMBIN to determine the total possible number of groups for a given number of items.
   *
   * @param dbNumber The number of items.
   * @param dbNumberChosen The number of items in each combination.
   * @return
   *   one number
   */

  public static Value Combin(double dbNumber, double dbNumberChosen) {
    // Fractions are dropped, so 5.9 items with 2.3 chosen are computed as 5 and 2.
    dbNumber = Math.floor(dbNumber);
    dbNumberChosen = Math.floor(dbNumberChosen);
    double fact1 = dbNumber - dbNumberChosen;
    double v1 = FCup.factorial(dbNumber, fact1);
    double v2 = FCup.factorial(dbNumberChosen);


    return new JNumber(v1 / v2);
  }

  Value calcCombin(Value v1, Value v2) {
    double dbNumber;
    double dbNumberChosen;

    try {
      dbNumber = Value.checkValue(v1);
      dbNumberChosen = Value.checkValue(v2);
    } catch (NumConversionException e) {
      return e.getValue();
    }

    // Negative inputs give NUM. The following check compares truncated values, so 4.9 items with
    // 4.2 chosen pass as 4 and 4, while 3 items with 5 chosen give NUM.
    if (dbNumber < 0 || dbNumberChosen < 0) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    else if ( (int) dbNumber < (int) dbNumberChosen) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Combin(dbNumber, dbNumberChosen);

  }

  Value calcCombinArrayFormula(Value v1, Value v2) {
    Array rtnArray = new Array();

    Array arr1 = FCup.getArray(v1);
    Array arr2 = FCup.getArray(v2);

    // Only the overlap of the two arrays is computed; a 2x3 array paired with a 3x2 array gives a
    // 2x2 result.
    int rs = FCup.getSmallerRowSize(arr1, arr2);
    int cs = FCup.getSmallerColumnSize(arr1, arr2);

    // A 1x1 overlap is computed as a scalar from the original arguments.
    if (rs == 1 && cs == 1) {
      return calcCombin(v1, v2);
    }

    for (int i = 0; i < rs; i++) {
      ArrayRow aR = new ArrayRow();
      for (int j = 0; j < cs; j++) {
        Value tmp1 = FCup.getValueAnyway(arr1, j, i);
        Value tmp2 = FCup.getValueAnyway(arr2, j, i);
        Value tmp = calcCombin(tmp1, tmp2);
        aR.addValue(tmp);
      }
      rtnArray.addArrayRow(aR);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition refCell,
                    boolean forceToCalc, References references) throws Exception {
    arguments.sizeCheck(2, 2);
    arguments.calcAll(refCell, forceToCalc, references);
    Value v1 = arguments.getValue(0);
    Value v2 = arguments.getValue(1);
    if (!Expression.isArrayFormula(refCell)) {
      return calcCombin(v1, v2);
    }
    else {
      try {
        v1 = Value.checkArrayFormula(v1);
        v2 = Value.checkArrayFormula(v2);
        return calcCombinArrayFormula(v1, v2);
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }
  }

}
