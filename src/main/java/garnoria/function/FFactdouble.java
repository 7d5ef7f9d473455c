/*
 * Computes the double factorial of a single argument, the product of every second integer down to
 * 1 or 2. The value is truncated to an int before use, a negative value gives #NUM, and an array
 * passed where one cell is expected gives #VALUE.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FFactdouble extends JFunction implements Function{
	
	public Value Factdouble(int n){
		return new JNumber(factorial(n));
	}
	
	/**
	 * Recurses down by two until the base case for the number's parity: 7 gives 7·5·3·1 = 105 and
	 * 6 gives 6·4·2·1 = 48, while 0 and 1 both give 1. Each level adds a stack frame, so the depth
	 * grows with n/2.
	 */
	public static double factorial(int n){
		if (n % 2 == 0){
			if (n == 0){
				return 1;
			}
		}else if (n % 2 != 0){
			if (n == 1){
				return 1;
			}
		}
       return (n * factorial(n - 2));
	}
	
	Value calcFactdouble(Value argv){
		// Outside the array-formula path an array argument is refused rather than reduced to one
		// cell.
		if (argv instanceof Array){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		int var;
		try {
			// The cast drops the fraction, so 5.9 is treated as 5.
			var = (int) Value.checkValue(argv);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		if (var < 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		return Factdouble(var);
	}
	
	Value calcFactdoubleArrayFormula(Value argv) {
		Array rtnArray = new Array();

		Array array = FCup.getArray(argv);

		int row = array.getRowSize();
		int column = array.getColumnSize();

		if ((row == 1) && (column == 1)) {
			return calcFactdouble(argv);
		}

		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; j++) {
				Value tmp = calcFactdouble(array.getValue (j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}

	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {

		// A call with no arguments reports #N/A here, before sizeCheck sees the count.
		if (args.getSize() == 0) {
			return ValueRegistry.getJError(JErrorType.NA);
		}
		
		args.sizeCheck(1, 1);

		args.calcAll(pos, isFirstTime, refs);

		Value v = args.getValue(0);

		if (!Expression.isArrayFormula(pos)) {
			return calcFactdouble(v);
		} else {
			try {
				v = Value.checkArrayFormula(v);
				return calcFactdoubleArrayFormula(v);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
