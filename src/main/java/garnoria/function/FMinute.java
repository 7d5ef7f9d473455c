/*
 * Extracts the minute of the hour from a serial time value whose fractional part is a fraction of
 * a day. call reports message 27 and throws when it gets no arguments; otherwise it requires
 * exactly one. It evaluates that argument and hands it to calcMinute, or, in an array-formula
 * cell, applies calcMinute to every element. calcMinute converts the value to a number, returning
 * any conversion error, and gives NUM for negative times.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.TDouble;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FMinute extends JFunction implements Function {
	public Value Minute(double time) {
		time -= (double) (int) time; // 経過日数（整数部）を取り除く;
		// There are 1440 minutes per day: 1.2625 leaves 0.2625, which becomes 378 minutes, and 378
		// % 60 = 18.
		time *= 1440;
		// The product passes through TDouble.functionCalc before it is truncated to int.
		int min = (int) TDouble.functionCalc(time);
		min %= 60;
		return new JNumber(min);
	}

	Value calcMinute(Value value) {
		double time = 0;
		try {
			time = Value.checkValue(value);
		} catch (NumConversionException NCE) {
			return NCE.getValue();
		}
		if (time < 0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return Minute(time);
	}

	Value calcMinuteArrayFormula(Value value) {
		Array rtnArray = new Array();
		Array timeArray = FCup.getArray(value);
		int sx = timeArray.getRowSize();
		int sy = timeArray.getColumnSize();

		if (sx == 1 && sy == 1) {
			return calcMinute(timeArray);
		} else {
			// The outer loop covers rows and the inner loop columns; getValue takes the column
			// index x first.
			for (int y = 0; y < sx; y++) {
				ArrayRow arrayRow = new ArrayRow();
				for (int x = 0; x < sy; x++) {
					Value tmp = calcMinute(timeArray.getValue(x, y));
					arrayRow.addValue(tmp);
				}
				rtnArray.addArrayRow(arrayRow);
			}
			return rtnArray;
		}
	}

	public Value call(Arguments args, CellPosition nowCell, boolean clear,
			References references) throws Exception {
		if (args.getSize() == 0) {
			Message.show(27);
			throw new Exception();
		}
		args.sizeCheck(1, 1);
		args.calcAll(nowCell, clear, references);
		Value value = args.getValue(0);

		if (!Expression.isArrayFormula(nowCell)) {
			return calcMinute(value);
		} else {
			try {
				value = Value.checkArrayFormula(value);
				return calcMinuteArrayFormula(value);
			} catch (NumConversionException NCE) {
				return NCE.getValue();
			}
		}
	}
}
