package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

/**
 * FCount is to implement the function COUNT.
 */
public class FCount extends JFunction implements Function {
  /**
   * Count up the length of the value list.
   */
  public static Value Count(ArrayList numbers) {
    // Null entries are skipped, so an empty or all-null list gives 0.
    int count = 0;

    for (int i = 0 ; i < numbers.size() ; i++) {
      if (numbers.get(i) != null) {
        count++;
      }
    }

    return new JNumber(count);
  }

  /**
   * Implementation of the function COUNT.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    // Filled by FCup.extractValidList; only its non-null entries are counted.
    ArrayList numbers = new ArrayList();

    // COUNT accepts 1 to 29 arguments; all are evaluated before extraction.
    arguments.sizeCheck(1, 29);
    arguments.calcAll(cellPosition, byReal, references);

    FCup.extractValidList(arguments, numbers);

    return Count(numbers);
  }
}
