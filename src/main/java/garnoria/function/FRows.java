/*
 * Implements ROWS, which counts the rows of a range, an array or a single value. call passes
 * errors through and turns a boolean into a VALUE error before Rows measures anything else.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FRows extends JFunction implements Function {

  /**
   * A range reports its selected height and an array its row count; any other value, such as a
   * number or a string, counts as one row.
   */
  public Value Rows(Value arrayValue) {
    if (arrayValue instanceof RangeReference) {
      return new JNumber(((RangeReference)arrayValue).getSelectedRange().getHeight());
    } else if (arrayValue instanceof Array) {
      return new JNumber(((Array)arrayValue).getRowSize());
    } else {
      return new JNumber(1);
    }
  }

  public Value call(Arguments arguments, CellPosition current,
    boolean colRow, References ref) throws Exception {
    Value arrayValue;
    arguments.sizeCheck(1, 1);
    arguments.calcAll(current, colRow, ref);
    arrayValue = arguments.getValue(0);
    if(arrayValue instanceof JError) return arrayValue;
    if(arrayValue instanceof JBoolean)
      return ValueRegistry.getJError(JErrorType.VALUE);
    return Rows(arrayValue);
  }
}
