package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMultinomial extends JFunction implements Function {

	/**
	 * Result is (sum of values)! divided by the product of each value's factorial. For example, 2,
	 * 3, 4 give 9!/(2!*3!*4!) = 362880/288 = 1260.
	 */
	public static Value Multinomial(ArrayList list) {

		/* product of the factorials of the values */
		double buf = 1.0;
		/* summation of the values */
		long sum = 0;
		long value = 0;

		/* initialize number of args */
		int argQty = list.size();

		/* list is empty */
		if (argQty == 0) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		for (int i = 0; i < list.size(); i++) {

			/* value */
			Double val = (Double) list.get(i);

			// A null entry adds 0 and is not counted as an argument. If every entry is null, the
			// result is error 7.
			if (val == null) {
				value = 0;
				argQty--;
			} else
				value = (int) ((Double) list.get(i)).doubleValue();

			/* invalid argument */
			if (value < 0) {
				// Values are truncated toward zero first, so -0.5 becomes 0 and passes, while -1
				// fails.
				return ValueRegistry.getJError(JErrorType.NUM);
			}

			/* calculate result (summation of actual value) */
			sum += value;
			/* factorial buffer */
			buf *= FCup.factorial(value);
		}

		/* no valid argument */
		if (argQty == 0) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		double result = FCup.factorial(sum) / buf;

		return new JNumber(result);
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		/* data list container */
		ArrayList list = new ArrayList();

		/* get how many arrguments the call has */
		if (arguments.getSize() < 1) {
			// No arguments gives an error value before sizeCheck runs.
			return ValueRegistry.getJError(JErrorType.NA);
		}

		/* calc size check */
		arguments.sizeCheck(1, 30);

		/* calc all provided args */
		arguments.calcAll(pos, locale, refs);

		/* extract list and put it to new ArrayList object */
		Value cellResult = FCup.extractValidList(arguments, list);

		if (!(cellResult instanceof JNull)) {
			return cellResult;
		}

		return Multinomial(list);
	}
}
