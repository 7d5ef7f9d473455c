/*
 * Subtracts one complex number from another, each first parsed by devideComplex into a suffix
 * flag, real part and imaginary part; any parse result other than JNull is returned as it is.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FImsub extends JFunction implements Function {
	Value Imsub(double [] number1, double [] number2) {
		char i;
		// A zero flag defers to the other operand; two nonzero flags that differ give #NUM, and a
		// flag of 1.0 on either side selects 'i', anything else 'j'.
		if (number1[0] != 0.0 && number2[0] != 0.0 && number1[0] != number2[0])
			return ValueRegistry.getJError(JErrorType.NUM);
		if (number1[0] == 1.0 || number2[0] == 1.0)
			i = 'i';
		else
			i = 'j';
		return FComplex.Complex(number1[1] - number2[1], number1[2] - number2[2], i);
	}
	public Value call (Arguments arguments, CellPosition cellPosition, boolean isArrayFormula, References references) throws Exception {
		double number1 [] = new double[3];
		double number2 [] = new double[3];
		arguments.sizeCheck(2, 2);
		arguments.calcAll(cellPosition, isArrayFormula, references);
		Argument arg0 = arguments.getArgument(0),
			arg1 = arguments.getArgument(1);
		Value	val = FComplex.devideComplex(arg0.getValue(),number1);
		if (!(val instanceof JNull))
			return val;
		val = FComplex.devideComplex(arg1.getValue(),number2);
		if (!(val instanceof JNull))
			return val;
		return Imsub(number1, number2);
	}
}
