/*
 * Computes a complex square root: devideComplex fills one three-slot array with a suffix flag, the
 * real part and the imaginary part, and Imsqrt rebuilds the root from polar form.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;

public class FImsqrt extends JFunction implements Function {
	Value Imsqrt(double number[]) {
		// square root of the modulus, and the argument
		double  r = Math.sqrt(Math.sqrt(
			Math.pow(number[1],2) + Math.pow(number[2],2))),
			t, c, s;
		// A zero real part fixes the angle at pi/2; otherwise atan(b/a) is used, e.g. 3+4i gives
		// r=sqrt(5), c=2, s=1 and the root 2+i.
		if (number[1] == 0.0)
			t = Math.atan(1.0)*2.0;
		else
			t = Math.atan(number[2]/number[1]);
		c = r * Math.cos(t/2.0);
		s = r * Math.sin(t/2.0); 
		char i = number[0] == 1.0 ? 'i' : 'j';
		// For a non-positive real part the result is built from |s| and ±c; e.g. -4 gives r=2,
		// t=-0.0, c=2, s=-0.0 and so 0+2i.
		if (number[1] > 0.0)
			return FComplex.Complex(c, s, i);
		else 
			return FComplex.Complex(Math.abs(s), number[2]<0.0?-c:c, i);
	}
	public Value call (Arguments arguments, CellPosition cellPosition, boolean isArrayFormula, References references) throws Exception {
		double number [] = new double[3];
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, isArrayFormula, references);
		Argument arg0 = arguments.getArgument(0);
		Value val = FComplex.devideComplex(arg0.getValue(),number);
		if (val instanceof JNull)
			return Imsqrt(number);
		return val;
	}
}
