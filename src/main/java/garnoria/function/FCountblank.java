/*
 * COUNTBLANK evaluates its single argument and counts blank cells. A range reference is expanded
 * with getArray(true) and every cell holding JNull is counted. Any other value counts as one cell.
 * The count is returned as a number.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;

/**
 * FCountblank is to implement the function COUNTBLANK.
 */
public class FCountblank extends JFunction implements Function {
  /**
   * Count up the blank cells in the range.
   */
  public Value Countblank(Value rangeValue) {
    int result = 0;
    Array array = null;

    // Only a range reference is scanned cell by cell.
    if (rangeValue instanceof RangeReference) {
      array = ((RangeReference)rangeValue).getArray(true);

      for (int r = 0 ; r < array.getRowSize() ; r++) {
        for (int c = 0 ; c < array.getColumnSize() ; c++) {
          // getValue takes the column first and then the row.
          Value tempValue = array.getValue(c, r);

          if (tempValue instanceof JNull) {
            result++;
          }
        }
      }
    }
    else {
      // A lone non-range argument gives 1 when it is JNull and 0 otherwise, so a number gives 0.
      if (rangeValue instanceof JNull) {
        result++;
      }
    }

    return new JNumber(result);
  }

  /**
   * Implementation of the function COUNTBLANK.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    // Exactly one argument is accepted, and calcAll evaluates it before getValue reads it.
    arguments.sizeCheck(1, 1);
    arguments.calcAll(cellPosition, byReal, references);

    Value rangeValue = arguments.getValue(0);

    return Countblank(rangeValue);
  }
}
