/*
 * Implements MROUND, rounding a number to the nearest multiple of another. call checks the
 * argument count and kinds and returns error values for bad shapes, then converts both arguments
 * with Value.checkValue and hands the doubles to Mround, which rounds their absolute values and
 * restores the sign.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMround extends JFunction implements Function {

	public Value Mround(double fnumber, double multiple) {
		double remainder = 0.0;
		double k;

		/* a zero number or multiple rounds to zero */
		if ((fnumber == 0) || (multiple == 0)) {
			// Checked first, so a zero multiple never reaches the modulo below.
			return new JNumber(0);
		} else if ((fnumber < 0) && (multiple > 0)) {
			// A number and a multiple of opposite signs give #NUM!.
			return ValueRegistry.getJError(JErrorType.NUM);
		} else if ((multiple < 0) && (fnumber > 0)) {
			return ValueRegistry.getJError(JErrorType.NUM);
		} else {
			boolean isNum = false;
			if (fnumber < 0) {
				isNum = true;
			}

			fnumber = Math.abs(fnumber);
			multiple = Math.abs(multiple);

			remainder = fnumber % multiple;

			// A remainder of at least half the multiple rounds up: 7.5 with multiple 3 leaves 1.5,
			// so k = ceil(2.5) = 3 and the result is 9; 7 leaves 1, so k = floor(2.33) = 2, giving
			// 6.
			if ((remainder >= (multiple / 2))) {
				k = Math.ceil(fnumber / multiple);
			} else {
				k = Math.floor(fnumber / multiple);
			}
			// Negative inputs were rounded as positives, so -7 with multiple -3 gives -6.
			return new JNumber(isNum ? -k * multiple : k * multiple);
		}
	}

	public Value call(Arguments arguments, CellPosition pos, boolean translateFlag, References refs) throws Exception {

		/* the MROUND function must have exactly two arguments */
		if (arguments.getSize() > 2) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* calculate every specified argument */
		arguments.calcAll(pos, translateFlag, refs);

		/* one argument is provided */
		if (arguments.getSize() == 1) {
			/* get the number */
			Value number = arguments.getValue(0);

			if (number instanceof RangeReference && ((RangeReference) number).isOneCell()) {
				return ValueRegistry.getJError(JErrorType.NA);
			}
			if (number instanceof Areable) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
		}

		// Reached with no arguments, or with a single argument that is not an area.
		if (arguments.getSize() < 2) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		/* get the number */
		Value num1 = arguments.getValue(0);

		/* get the multiple */
		Value num2 = arguments.getValue(1);

		if (num1.valueType == 3 || num1.valueType == 2 || num2.valueType == 3 || num2.valueType == 2) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		if (num1 instanceof Areable) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		if (num1 instanceof JNull && num2 instanceof JNull) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		if (num2 instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		try {
			double fnum1 = Value.checkValue(num1);
			double fnum2 = Value.checkValue(num2);

			return Mround(fnum1, fnum2);

		} catch (NumConversionException e) {
			return e.getValue();
		}
	}
}
