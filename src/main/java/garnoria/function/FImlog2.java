package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMLOG2 function<br>
IMLOG2(inumber)<br>
<br>
*/

public class FImlog2 extends JFunction implements Function {

//	calculating area
	Value Imlog2(double[] tmp)
{
		double real = tmp[1];
		double imaginary = tmp[2];
		double atan;

		// The log of 0+0i is undefined and gives an error.
		if(real == 0 && imaginary == 0)
			return ValueRegistry.getJError(JErrorType.NUM);

		// A zero real part takes pi/2 as the angle, even for a NaN imaginary part.
		if(real == 0)
			atan = Math.atan(1)*2;
		else
			atan = Math.atan2(Math.abs(imaginary), real);

		double r =Math.sqrt(Math.pow(real,2) + Math.pow(imaginary,2));
		double Real2 = Math.log(r);

		// A base-2 log is the natural log times 1/ln 2 (about 1.4427), applied to both parts. For
		// 4+0i this gives a real part of 2.
		double log2=1/(Math.log(2));

		char class_suffix = (tmp[0] == 1)? 'i':'j';

		if(imaginary < 0)
			atan = -atan;

		return FComplex.Complex(log2*Real2, log2*atan, class_suffix);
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

		return Imlog2(values);
	}

}
