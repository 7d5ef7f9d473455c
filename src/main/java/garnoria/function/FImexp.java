package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMEXP function<br>
IMEXP(inumber)<br>
<br>
*/
public class FImexp extends JFunction implements Function {

	//calculating area
	Value Imexp(double[] tmp)
	{
		// e^(x+iy) = e^x (cos y + i sin y).
		double cos = Math.cos(tmp[2]);
		double sin = Math.sin(tmp[2]);
		char class_suffix = (tmp[0] == 1)? 'i':'j';
		cos = cos * Math.exp(tmp[1]);
		sin = sin *  Math.exp(tmp[1]);

		// An e^x that overflows, for example a real part of 710, shows up as infinity, and either
		// part being infinite gives an error.
		if(Double.isInfinite(cos))
			return ValueRegistry.getJError(JErrorType.NUM);

		if(Double.isInfinite(sin))
			return ValueRegistry.getJError(JErrorType.NUM);

		return FComplex.Complex(cos, sin, class_suffix);
	}

	public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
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

		return Imexp(values);

	}
}
