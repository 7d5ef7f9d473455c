/*
 * Finds a lookup value in the first row of a table and returns the cell in the requested row of
 * the matched column. call evaluates three or four arguments and defaults the match mode. It then
 * runs one lookup, or, inside an array formula, one lookup per element of the lookup-value,
 * row-index and mode arguments, with the table passed whole each time. calcHlookup validates the
 * lookup value, row and mode before Hlookup scans the table.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FHlookup extends JFunction implements Function {

  /**
   * Array.getValue takes the column first and the row second, so getValue(i,0) walks the first
   * row; the row index is made zero-based before the scan.
   */
  private Value Hlookup(Value lookup, Value arr,
                        int row, boolean ascending) {
    int colIndex = -1;
    row--;
    Array array =FCup.getArray(arr);
    int colRow = array.getColumnSize();
    // Ascending mode stops at the first cell for which FCup.checkOrder is positive and picks the
    // column before it; a positive result in both of the first two cells gives NA.
    if (ascending) {
      boolean wasSame = false;
      int wasSameIndex = 0;
      boolean wasLowerThanFirst = false;
      for (int i=0 ; i< colRow; i++) {
        Value tmpValue = array.getValue(i,0);

        int sign = FCup.checkOrder(tmpValue, lookup);
        // Each equal cell seen before the stop overwrites wasSameIndex, so the last exact match
        // found wins over the column chosen by ordering.
        if (sign == 0) {
          wasSame = true;
          wasSameIndex = i;
        }
        if (sign > 0) {
          if (i != 0) {
            if (i==1 && wasLowerThanFirst) {
              return new JError(JErrorType.NA);
            }
            colIndex = i-1;
            break;
          } else {
            wasLowerThanFirst = true;
          }
        } else {
          // If no cell up to the last column gave a positive order, the last column is chosen.
          if (i==colRow-1) {
            colIndex = i;
          }
        }
      }
      if (wasSame) {
        colIndex = wasSameIndex;
      }
    } else {
      // Exact mode skips empty cells and takes the first column whose cell compares equal; with no
      // match colIndex stays -1.
      for (int i=0 ; i< colRow; i++) {
        Value tmpValue = array.getValue(i,0);
        if (tmpValue instanceof JNull) {
          continue;
        }

        int sign = FCup.checkOrder(tmpValue, lookup);
        if (sign == 0) {
          colIndex = i;
          break;
        }
      }
    }
    // The row bounds are checked before the match result, so a row below 1 gives error 7 and a row
    // past the table error 6 even when nothing matched.
    if (row<0) {
      return new JError(JErrorType.VALUE);
    }
    if (row>=array.getRowSize()) {
      return new JError(JErrorType.REF);
    }
    if (colIndex<0) {
      return new JError(JErrorType.NA);
    }
    return array.getValue(colIndex,row);
  }


  /**
   * The lookup value, row index and mode are broadcast element by element over the smaller common
   * size of their arrays, while the table argument is passed unchanged to every lookup.
   */
  Value calcHlookupArrayFormula(Value val1, Value val2, Value val3, Value val4) {
    Array  rtnArray = new Array();

    Array array1 = FCup.getArray(val1);
    Array array2 = FCup.getArray(val3);
    Array array3 = FCup.getArray(val4);

    int row = FCup.getSmallerRowSize(array1, array2, array3);
    int column = FCup.getSmallerColumnSize(array1, array2, array3);

    // A 1×1 shape falls back to a single lookup on the original values.
    if (row == 1 && column == 1) {
      return calcHlookup(val1, val2, val3, val4);
    }

    for(int i = 0; i < row; i++)
    {
      ArrayRow arrayRow = new ArrayRow();
      for(int j = 0; j < column; j++)
      {
        Value tmp = calcHlookup(FCup.getValueAnyway(array1, j, i),
                                val2,
                                FCup.getValueAnyway(array2, j, i),
                                FCup.getValueAnyway(array3, j, i));
        arrayRow.addValue(tmp);
      }
      rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments,
                    CellPosition targetCP,
                    boolean isArray,
                    References refs) throws Exception {
    arguments.sizeCheck(3,4);
    arguments.calcAll(targetCP, isArray, refs);
    Value val1 = arguments.getValue(0);
    Value val2 = arguments.getValue(1);
    Value val3 = arguments.getValue(2);
    Value val4;
    // A fourth argument given but empty means exact match (false); leaving it out means ascending
    // (true).
    if (arguments.getSize() > 3) {
      val4 = arguments.getValue(3);
      if (val4 instanceof JNull)
        val4 = ValueRegistry.getJBoolean(false);
    } else {
      val4 = ValueRegistry.getJBoolean(true);
    }
    if (!Expression.isArrayFormula(targetCP)) {
      return calcHlookup(val1, val2, val3, val4);
    } else {
      try {
        val1 = Value.checkArrayFormula(val1);
        val2 = Value.checkArrayFormula(val2);
        val3 = Value.checkArrayFormula(val3);
        val4 = Value.checkArrayFormula(val4);
      } catch (NumConversionException e) {
        return e.getValue();
      }
      return calcHlookupArrayFormula(val1, val2, val3, val4);
    }
  }

  public Value calcHlookup(Value val1, Value arr, Value colVal,
                           Value val4) {
    boolean ascending;
    // A lookup value that is an area, such as a range, gives VALUE; an error lookup value is
    // returned as is.
    if (val1 instanceof Areable) return ValueRegistry.getJError(JErrorType.VALUE);
    if (val1 instanceof JError) return val1;

    int row;
    try {
      double d = Value.checkValue(colVal);
      // The row index is truncated toward zero; 2.9 selects row 2.
      row = (int)d;
    } catch (NumConversionException e) {
      return e.getValue();
    }

    // An array mode uses its first value and a one-cell range uses that cell, so they are handled
    // as a scalar mode below.
    if (val4 instanceof Array) val4 = ((Array)val4).getFirstValue();
    if (val4 instanceof RangeReference &&
       ((RangeReference)val4).isOneCell())
      val4 = ((RangeReference)val4).getStartCellRefValue();
    // Numbers and booleans are turned into a boolean mode; text or any other type gives VALUE, and
    // an error is returned unchanged.
    if ((val4 instanceof JNumber) ||
       (val4 instanceof JBoolean)) {
      ascending = ((JBoolean)val4.toBooleanValue()).bool;
    } else if (val4 instanceof JNull) {
      ascending = true;
    } else if (val4 instanceof JError) {
      return val4;
    } else {
      return new JError(JErrorType.VALUE);
    }
    return Hlookup(val1, arr, row, ascending);
  }
}
