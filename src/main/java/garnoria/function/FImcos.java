package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;

/**

<br>
IMCOS function<br>
IMCOS(inumber)<br>
<br>
*/

public class FImcos extends JFunction implements Function {

	/**
	 * cos(x+iy) = cos x cosh y - i sin x sinh y. For a plain real x, sinh 0 is 0, so only cos x
	 * remains.
	 */
	Value Imcos(double[] tmp)
	{
		double cosX,sinX,coshY,sinhY,Real,Imaginary;
		char class_suffix;

		cosX  = Math.cos(tmp[1]);
		sinX  = Math.sin(tmp[1]);
		coshY = Special.cosh(tmp[2]);
		sinhY = Special.sinh(tmp[2]);

		Real = cosX*coshY;
		Imaginary = -sinX*sinhY;

		// A suffix kind of 1 gives 'i'; any other kind gives 'j'.
		class_suffix = (tmp[0] == 1)? 'i':'j';

		return FComplex.Complex(Real, Imaginary, class_suffix);
	}

//	calculating area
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

		return Imcos(values);

	}
}
