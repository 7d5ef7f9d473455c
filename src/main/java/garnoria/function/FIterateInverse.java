/*
 * iterate repeatedly maps x to (x + 1000) / 2, which converges towards 1000. It stops when the
 * change falls to the limit or after the given number of steps. call only checks that its three
 * arguments convert to numbers and returns a new JNull without calling iterate.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FIterateInverse extends JFunction implements Function {

	/**
	 * For example, with initial 0: num is 1000 and inverse 500. The first step gives num 1500 and
	 * inverse 750, a change of 500. The next gives 1750 and 875, a change of 250. The change
	 * halves each step. If iterate is 0 or negative, the loop never runs and (initial + 1000) / 2
	 * is returned.
	 */
	public static double iterate(int iterate, double limit, double initial) {
		double num = initial + 1000;

		double inverse = num * 0.5, pre_num;

		pre_num = num;

		for (int i = 0; i < iterate; i++) {
			num = inverse + 1000;
			inverse = num * 0.5;

			// kadr is the change in num between steps, not the change in the returned inverse,
			// which is half as large.
			double kadr = Math.abs(num - pre_num);
			pre_num = num;

			if (kadr <= limit) {
				break;
			}
		}

		return inverse;
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References ref) throws Exception {

		arguments.sizeCheck(3, 3);
		arguments.calcAll(cellPosition, byReal, ref);

		int iterate;

		// Any argument that cannot be converted returns the exception's error value.
		try {
			iterate = (int)Value.checkValue(arguments.getValue(0));
			Value.checkValue(arguments.getValue(1));
			Value.checkValue(arguments.getValue(2));
		} catch (NumConversionException e) {
			return e.getValue();
		}

		return new JNull();

	}
}
