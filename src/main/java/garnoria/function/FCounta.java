package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

/**
 * FCounta is to implement the function COUNTA.
 */
public class FCounta extends JFunction implements Function {
  /**
   * Return the given count as a number value.
   */
  public static Value Counta(int count) {
    return new JNumber(count);
  }

  /**
   * Implementation of the function COUNTA.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    // COUNTA accepts 1 to 30 arguments, one more than COUNT.
    arguments.sizeCheck(1, 30);
    arguments.calcAll(cellPosition, byReal, references);

    // The counting happens in FCup.countExceptNull; Counta only wraps the int as a number.
    int count = FCup.countExceptNull(arguments);

    return Counta(count);
  }
}
