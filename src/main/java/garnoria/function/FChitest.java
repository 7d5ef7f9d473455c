package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Computes the chi-squared statistic over two same-shaped arrays. The statistic is then passed to
 * FChidist.
 */
public class FChitest
  extends JFunction
  implements Function {

  /**
   * This function returns the suit test results of independence.
   * The test results come from the distribution calculated in chi square distribution function.
   * @param actualArray  determinate range of data including arrays that contain observed data.
   * @param expectedArray  determinate range of data including arrays containing the ratio of the product of row totals and column totals to the grand total.
   * @return
   *   one number
   */

  public Value Chitest(Array actualArray, Array expectedArray) {
    double X = 0.0;
    ArrayRow arrayRow1, arrayRow2;
    int r, c;
    int R = actualArray.getRowSize();
    int C = actualArray.getColumnSize();

    // Both arrays must have exactly the same row and column counts.
    if (R != expectedArray.getRowSize() || C != expectedArray.getColumnSize()) {
      return ValueRegistry.getJError(JErrorType.NA);
    }

    int Df;
    // A single row or column uses count - 1. A 3x4 table uses 2 * 3 = 6. A 1x1 table gives 0,
    // which Chidist rejects.
    if (C == 1) {
      Df = R - 1;
    }
    else if (R == 1) {
      Df = C - 1;
    }
    else {
      Df = (R - 1) * (C - 1);
    }

    Value tempValue1, tempValue2;
    double dbTempValue1, dbTempValue2;

    for (r = 0; r < R; r++) {
      // Rows are read directly from arrayRowList by index. This relies on the size check above.
      arrayRow1 = (ArrayRow) actualArray.arrayRowList.elementAt(r);
      arrayRow2 = (ArrayRow) expectedArray.arrayRowList.elementAt(r);
      for (c = 0; c < C; c++) {
        tempValue1 = arrayRow1.getValue(c);
        tempValue2 = arrayRow2.getValue(c);
        try {
          // Conversion runs before the empty check, so a non-numeric cell returns its error
          // immediately.
          dbTempValue1 = Value.checkValue(tempValue1);
          dbTempValue2 = Value.checkValue(tempValue2);
        } catch (NumConversionException e) {
          return e.getValue();
        }

        // break leaves only the current row. Cells after the first empty one in a row are skipped,
        // but later rows are still summed.
        if (tempValue1 instanceof JNull || tempValue2 instanceof JNull) {
          break;
        }
        // A zero expected value makes this term infinite. Chidist then turns that into an error.
        X += Math.pow(dbTempValue1 - dbTempValue2, 2) / dbTempValue2;
      }
    }

    tempValue1 = FChidist.Chidist(X, Df);
    tempValue1 = tempValue1.toNumberValue();
    if (! (tempValue1 instanceof JNumber)) {
      return tempValue1;
    }
    X = ( (JNumber) tempValue1).number;

    return new JNumber(X);
  }

  public Value call(Arguments arguments, CellPosition refCell,
                    boolean forceToCalc, References references) throws Exception {
    arguments.sizeCheck(2, 2);
    arguments.calcAll(refCell, forceToCalc, references);

    Value arrayValue1 = arguments.getValue(0);
    Array actualArray;
    // Ranges are materialised into arrays. A scalar argument is rejected.
    if (arrayValue1 instanceof RangeReference) {
      actualArray = ( (RangeReference) arrayValue1).makeRealArray();
    }
    else if (arrayValue1 instanceof Array) {
      actualArray = (Array) arrayValue1;
    }
    else {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    Value arrayValue2 = arguments.getValue(1);
    Array expectedArray;
    if (arrayValue2 instanceof RangeReference) {
      expectedArray = ( (RangeReference) arrayValue2).makeRealArray();
    }
    else if (arrayValue2 instanceof Array) {
      expectedArray = (Array) arrayValue2;
    }
    else {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    return Chitest(actualArray, expectedArray);
  }

}
