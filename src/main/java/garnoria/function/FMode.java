package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMode extends JFunction implements Function {

	/**
	 * Expects a sorted list, so equal values are adjacent and repeats form runs. count is the
	 * number of repeats after the first value in the current run.
	 */
	public static Value Mode(ArrayList list) {

		/* counters for checking mode */
		int count = 0;
		int countBuffer = 0;
		/* used value (result value) */
		double buffer = 0.0;
		/* variable for storing the previous value of list */
		double tmp;
		/* variable for storing the current value of list */
		double tmp1;

		/* list is empty */
		if (list.size() == 0) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		/* store first val to temp var */
		tmp = (Double) list.get(0);

		for (int i = 1; i < list.size(); i++) {
			/* get Nth value, where N> 1 */
			tmp1 = (Double) list.get(i);
			/* if both values equals (repeated) */
			if (tmp == tmp1) {
				count++;
				/* check if repeated more time then actual validate value */
				if (countBuffer <= count) {
					buffer = tmp;
					countBuffer = count;
				}
				tmp = tmp1;
			} else {
				/* next value not equals actual validate value, set initial count */
				count = 0;
			}
			tmp = tmp1;
		}

		/* after comparsion, check if there no value that repeat for more then 1 time (not found */
		/* any mode) */
		if (countBuffer == 0) {
			// No value appeared twice; a one-element list also ends here.
			return ValueRegistry.getJError(JErrorType.NA);
		}

		return new JNumber(buffer);
	}

	public Value call(Arguments arguments, CellPosition pos, boolean locale, References refs) throws Exception {

		ArrayList list = new ArrayList();

		/* validate size of list. Function allow maximum 30 args to validate */
		arguments.sizeCheck(1, 30);

		/* calc all provided args */
		arguments.calcAll(pos, locale, refs);

		/* extract list and put it to new ArrayList object */
		Value cellResult = FCup.extractSortedList(arguments, list);

		// extractSortedList returns JNull on success; anything else is passed through.
		if (!(cellResult instanceof JNull)) {
			return cellResult;
		}

		return Mode(list);
	}
}
