/*
 * Computes the internal rate of return of a list of cash flows. call evaluates one or two
 * arguments; the guess defaults to 0.1. It collects the cash flows through FCup.extractValidList,
 * which signals success by returning JNull. Irr then bisects on FNpv.Npv between -1e7 and 1e7 for
 * at most 100 steps. A rate is accepted only if its magnitude is below 1; otherwise the result is
 * #NUM!.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Returns the Internal rate of return.
 * =IRR(values, guess)
 */
public class FIrr extends JFunction implements Function {

	public static Value Irr(ArrayList values,
	                        double guess) {

		int vSize = values.size();
		int lock_on = 100;

		// An odd number of cash flows flips the sign of the guess. Only the first pass uses the
		// guess; later passes use the midpoint.
		if ((vSize % 2) == 1) {
			guess = -guess;
		}

		double pv0;
		double min = -1.0E+07; // minguess
		double max = 1.0E+07; // maxguess

		Value value = null;

		int c = 0;

		// Bisection search for the rate where NPV becomes zero.
		while (c < lock_on) {
			if (c != 0) {
				guess = (min + max) / 2.0;
			}

			value = FNpv.Npv(guess, values);
			// The cast relies on Npv returning a JNumber.
			pv0 = ((JNumber)value).number;

			// An NPV within 1e-9 of zero counts as a root. A root such as 1.5, whose magnitude is
			// not below 1, gives #NUM!.
			if (Math.abs(pv0) < 0.000000001) {
				if (Math.abs(guess) < 1.0) {
					return new JNumber(guess);
				}

				return ValueRegistry.getJError(JErrorType.NUM);
			} else if (pv0 > 0) {
				min = guess;
			} else {
				max = guess;
			}

			c++;
		}

		// After 100 passes without a root, the last rate tried is returned under the same rule
		// that its magnitude must be below 1.
		if (Math.abs(guess) < 1.0) {
			return new JNumber(guess);
		} else {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
	}

	public Value call(Arguments arguments,
	                  CellPosition cellPosition,
	                  boolean byReal,
	                  References ref) throws Exception {

		double target = 0.1;

		int minSize = 1, maxSize = 2;
		arguments.sizeCheck(minSize, maxSize);
		arguments.calcAll(cellPosition, byReal, ref);

		if (arguments.getSize() > 1) {
			Value tmpValue = arguments.getValue(1);
			try {
				target = Value.checkValue(tmpValue);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}

		ArrayList al = new ArrayList();
		Argument arg = arguments.getArgument(0);

		Value tmpValue = FCup.extractValidList(arg, al);
		// Any result other than JNull is an error from collecting the list, and it is passed
		// through.
		if ((tmpValue instanceof JNull) == false) {
			return tmpValue;
		}

		return Irr(al, target);
	}
}
