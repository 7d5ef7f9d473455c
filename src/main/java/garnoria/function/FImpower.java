package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMPOWER function<br>
IMPOWER(inumber,number)<br>
<br>
*/
public class FImpower extends JFunction implements Function {

//	calculating area

	Value Impower(double[] tmp, double number)
	{
		// Only 0 raised to the power 0 is an error here; a zero base with any other exponent goes
		// on to the formula.
		if(number == 0  && tmp[1] == 0  && tmp[2]  == 0  )
			return ValueRegistry.getJError(JErrorType.NUM);

		// Polar form: r^n (cos n*theta + i sin n*theta). For i squared, r is 1 and theta is pi/2,
		// so the result is about -1.
		double r = Math.sqrt(Math.pow(tmp[1], 2) + Math.pow(tmp[2], 2));
		r = Math.pow(r, number);
		double theta;
		// A zero real part would divide by zero, so theta is taken as pi/2 with the sign of the
		// imaginary part.
		if(tmp[1] == 0 )
			theta = (tmp[2] < 0) ? -(Math.atan(1)*2) : (Math.atan(1)*2);
		else
			theta = Math.atan2(tmp[2], tmp[1]);

		double Real = r * Math.cos(number*theta);
		double Imaginary = r * Math.sin(number*theta);

		char class_suffix = (tmp[0] == 1)? 'i':'j';

		return FComplex.Complex(Real, Imaginary, class_suffix);
	}

	public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
		double[] values = new double[3];//values[0]:suffix kind (1 for i),values[1]:real number part,values[2]:imaginary number part
 		arguments.sizeCheck(2, 2);
		arguments.calcAll(cp, byReal, references);
		Argument ar1;
		double number;
		Value tmp;

		try{

			ar1 = arguments.getArgument(0);
			// The exponent is converted first, so a failed conversion returns its error before the
			// complex argument is parsed.
			number = Value.checkValue(arguments.getValue(1));

		}catch(NumConversionException e){
			return e.getValue();
		}

		tmp = FComplex.devideComplex(ar1.getValue(),values);
		if( !(tmp instanceof JNull) )
			return tmp;

		return Impower(values, number) ;
	}

}
