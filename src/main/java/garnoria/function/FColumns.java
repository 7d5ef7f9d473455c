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

public class FColumns
  extends JFunction
  implements Function {

  /**
   * This function returns the number of columns in the given reference or array.
   * @param v A reference or array whose columns you want to count.
   *
   * @return
   *   one number
   */

  public Value Columns(Value v) {
    // A range reports its selection width.
    if (v instanceof RangeReference) {
      return new JNumber( ( (RangeReference) v).getSelectedRange().getWidth());
    }
    else if (v instanceof Array) {
      return new JNumber( ( (Array) v).getColumnSize());
    }
    else {
      // Any scalar counts as one column.
      return new JNumber(1);
    }
  }

  public Value call(Arguments arguments, CellPosition refCell,
                    boolean forceToCalc, References references) throws Exception {
    arguments.sizeCheck(1, 1);
    arguments.calcAll(refCell, forceToCalc, references);
    Value v = arguments.getValue(0);

    // Errors pass through unchanged. Booleans are rejected before conversion.
    if (v instanceof JError) {
      return v;
    }
    if (v instanceof JBoolean) {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }
    return Columns(v);
  }

}
