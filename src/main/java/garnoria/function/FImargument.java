package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMARGUMENT function<br>
IMARGUMENT(inumber)<br>
<br>
*/

public class FImargument extends JFunction implements Function {

//	calculating area

	Value Imargument(double[] tmp)
	{
		double Result;
		double  first  = tmp[1];//real number part
		double second  = tmp[2];//imaginary number part

		// The angle of 0+0i is undefined, so it gives an error instead of a number.
		if(first == 0 && second == 0)
			return (ValueRegistry.getJError(JErrorType.DIV0));

		// A zero real part would divide by zero, so atan(1)*2 (pi/2) is used, with the sign of the
		// imaginary part; -2i gives -pi/2.
		if(first == 0)
			Result = (second < 0) ? -(Math.atan(1)*2) : (Math.atan(1)*2);
		else
			Result = Math.atan2(second, first);

		return (new JNumber(Result));

	}

	public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references)  throws Exception {
		double[] values = new double[3];//values[0]:suffix kind (1 for i),values[1]:real number part,values[2]:imaginary number part
 		arguments.sizeCheck(1, 1);
		arguments.calcAll(cp, byReal, references);
		Argument ar;
		Value tmp;

		ar = arguments.getArgument(0);


		//split the argument into its parts; anything other than JNull is returned as is
		tmp = FComplex.devideComplex(ar.getValue(),values);
		if( !(tmp instanceof JNull) )
			return tmp;

		return Imargument(values);

	}

}
