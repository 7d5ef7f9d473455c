package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMLOG10 function<br>
IMLOG10(inumber)<br>
<br>
*/
public class FImlog10 extends JFunction implements Function {

//	calculation area
	Value Imlog10(double[] tmp)
	{
		double real = tmp[1];
		double imaginary = tmp[2];
		double atan;
		double log10;
		char class_suffix;

		// The log of 0+0i is undefined and gives an error.
		if(real == 0 && imaginary == 0)
			return ValueRegistry.getJError(JErrorType.NUM);

		// A zero real part takes pi/2 as the angle, even for a NaN imaginary part.
		if(real == 0)
			atan = Math.atan(1)*2;
		else
			atan = Math.abs(Math.atan2(imaginary, real));

		double r =Math.sqrt(Math.pow(real,2) + Math.pow(imaginary,2));
		double Real10 = Math.log(r);

		// A base-10 log is the natural log times 1/ln 10 (about 0.4343), applied to both parts.
		// For 10+0i this gives a real part of 1 and an imaginary part of 0.
		log10=1/(Math.log(10));
		class_suffix = (tmp[0] == 1)? 'i':'j';

		if(imaginary < 0)
			atan = -atan;

		return FComplex.Complex(log10*Real10, log10*atan, class_suffix);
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

		return Imlog10(values);
	}

}
