package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

/**

<br>
IMREAL function<br>
IMREAL(inumber)<br>
<br>
*/

public class FImreal extends JFunction implements Function {

//	calculating area
	Value Imreal(double[] tmp)
	{
		// Only the real part is returned, so "3+4i" gives 3 and a plain number gives itself. The
		// suffix kind is ignored.
		return new JNumber(tmp[1]);
	}

	public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
		double[] values = new double[3];//values[0]:suffix kind (1 for i),values[1]:real number part,values[2]:imaginary number part
 		// Exactly one argument, which is evaluated before parsing.
 		arguments.sizeCheck(1, 1);
		arguments.calcAll(cp, byReal, references);
		Argument ar;
		Value tmp;

		ar = arguments.getArgument(0);

		//split the argument into its parts; anything other than JNull is returned as is
		tmp = FComplex.devideComplex(ar.getValue(),values);
		if( !(tmp instanceof JNull) )
			return tmp;

		return Imreal(values);
}
}
