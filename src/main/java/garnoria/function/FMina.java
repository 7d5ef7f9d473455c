/*
 * Returns the smallest entry of the Double list that FCup.extractListWithBool fills from up to
 * thirty evaluated arguments, or the error value that extraction returns.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FMina extends JFunction implements Function {
	public Value Mina(ArrayList listOfNumber) {
		double min = Double.MAX_VALUE; // 出力値の最小値;
		double tmp;
		// 比較対象;
		int length = listOfNumber.size();
		for (int i = 0; i < listOfNumber.size(); i++) {
			if (((Double) listOfNumber.get(i)) == null) {
				length--; // 比較対象にしないのでlengthから明示的に減らす;
				// A null takes the starting value, so it can never lower min.
				tmp = Double.MAX_VALUE;
			} else {
				tmp = ((Double) listOfNumber.get(i));
			}
			if (min > tmp) {
				min = tmp;
			}
		}

		// length counts only non-null entries, so a list of nothing but nulls returns 0 rather
		// than Double.MAX_VALUE.
		if (length == 0)
			return new JNumber(0);
		return new JNumber(min);
	}

	public Value call(Arguments args, CellPosition nowCell, boolean clear,
			References references) throws Exception {
		ArrayList listOfNumber = new ArrayList();
		args.sizeCheck(1, 30);
		args.calcAll(nowCell, clear, references);
		Value errWithNum = FCup.extractListWithBool(args, listOfNumber);

		if (errWithNum instanceof JNull) {
			return Mina(listOfNumber);
		} else {
			return errWithNum;
		}
	}
}
