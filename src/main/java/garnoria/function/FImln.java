package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMLN function<br>
IMLN(inumber)<br>
<br>
*/
public class FImln extends JFunction implements Function {

//	calculating area
	Value Imln(double[] tmp)
	{
		double real = tmp[1];
		double imaginary = tmp[2];
		double atan;
		char class_suffix;

		// The log of 0+0i is undefined and gives an error.
		if(real == 0 && imaginary == 0)
			return ValueRegistry.getJError(JErrorType.NUM);

		// A zero real part takes atan(1)*2 (pi/2) as the angle, even for a NaN imaginary part.
		if(real == 0)
			atan = Math.atan(1)*2;
		else
			atan = Math.atan2(Math.abs(imaginary), real);

		// The real part of the result is ln of the modulus; 3+4i gives ln 5.
		double r =Math.sqrt(Math.pow(real,2) + Math.pow(imaginary,2));
		double Real = Math.log(r);

		class_suffix = (tmp[0] == 1)? 'i':'j';
		if(imaginary < 0)
			atan = -atan;

		return FComplex.Complex(Real, atan, class_suffix);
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

		return Imln(values);
	}

}
