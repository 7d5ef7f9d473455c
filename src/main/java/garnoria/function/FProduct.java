/*
 * Multiplies the numbers gathered from up to 29 arguments by FCup.extractValidList. A JNull from
 * that helper means the list is filled; any other value is returned as the result.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FProduct extends JFunction implements Function {

	public static Value Product(ArrayList numbers) {
		double product = 1.0;
		int nullCount = 0;

		for (int i = 0; i < numbers.size(); i++) {
			double tmp;
			// Null entries count as 1 and are tallied, so [2.0, null, 3.0] gives 6.
			if (((Double) numbers.get(i)) == null) {
				tmp = 1;
				nullCount++;
			} else {
				tmp = ((Double) numbers.get(i)).doubleValue();
			}
			product *= tmp;
		}
		// An empty list, or one holding only nulls, gives 0 rather than 1.
		if (numbers.size() == 0 || nullCount == numbers.size()) {
			return new JNumber(0);
		}
		else {
			return new JNumber(product);
		}

	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean parenthesesFlag, References reference) throws Exception {
		Value resultValue;
		ArrayList numbers = new ArrayList();

		//引数の数が1~29個であることを確認する.
		arguments.sizeCheck(1, 29);

		//引数に対して計算処理を行う.
		arguments.calcAll(cellPosition, parenthesesFlag, reference);

		resultValue = FCup.extractValidList(arguments, numbers);
		if (resultValue instanceof JNull) {
			return Product(numbers);
		} else {
			return (resultValue);
		}

	}

}
