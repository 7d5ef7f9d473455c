package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FGestep extends JFunction implements Function {

	/*
	 * Function
	 * 
	 * Returns
	 * 1 if number greater than or equal to step; returns 0 otherwise
	 * 
	 * Arguments
	 * number: (req) The value to test against the step
	 * 
	 * step: (opt) The threshold value. If omitted, the function tests number >= 0. Examples
	 * 
	 * To test which values in a column are greater than or equal to step 4, put the cursor into cell B1 and type:
	 * 
	 * =GESTEP(A1,4) 
	 * and drag to B10.
	 */
	public Value Gestep(double number1, double number2) {
		// Returns 1 if number >= step; returns 0 otherwise
		if (number1 >= number2)
			return new JNumber(1);
		return new JNumber(0);
	}

	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// 1 or 2 arguments expected
		Value number1Value;
		Value number2Value;
		double number1, number2;
		// Checked before sizeCheck so that no arguments yields error 2.
		if (argumentList.getSize() == 0)
			return ValueRegistry.getJError(JErrorType.NA);
		argumentList.sizeCheck(1, 2);
		Argument argument1;
		number2 = 0.0;
		argumentList.calcAll(cellPos, byReal, refs);
		// Step defaults to 0
		if (argumentList.getSize() == 1)
			number2 = 0.0;
		// Argument test
		argument1 = argumentList.getArgument(0);
		// Extract the first argument
		number1Value = argumentList.getValue(0);
		// Arrays and booleans are rejected with error 7 rather than converted.
		if (number1Value instanceof Array)
			return ValueRegistry.getJError(JErrorType.VALUE);
		if (argumentList.getSize() == 2 && argumentList.getValue(1) instanceof Array)
			return ValueRegistry.getJError(JErrorType.VALUE);
		if (number1Value instanceof JBoolean)
			return ValueRegistry.getJError(JErrorType.VALUE);
		// Empty cell Error
		if (!(argument1.getExpression().value instanceof JNull) &&
				!(argument1.getExpression().value instanceof CellReference) && number1Value instanceof JNull)
			return ValueRegistry.getJError(JErrorType.NA);
		// Check and extract value
		try {
			number1 = Value.checkValue(argumentList.getValue(0)); // number
		} catch (NumConversionException exc) {
			return exc.getValue();
		}

		if (argumentList.getSize() == 2) {
			number2Value = argumentList.getValue(1); // step
			if (number2Value instanceof JBoolean)
				return ValueRegistry.getJError(JErrorType.VALUE);
			try {
				number2 = Value.checkValue(argumentList.getValue(1)); // step
			} catch (NumConversionException exc) {
				return exc.getValue();
			}
		}
		// Equality counts as passing, so Gestep(4, 4) returns 1.
		return Gestep(number1, number2);
	}
}
