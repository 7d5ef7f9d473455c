package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMDIV function<br>
IMDIV(inumber1,inumber2)<br>
<br>
*/


public class FImdiv extends JFunction implements Function {

//	calculating area
	Value Imdiv(double[] tmp1, double[] tmp2)
	{
		double a = tmp1[1];
		double b = tmp1[2];
		double c = tmp2[1];
		double d = tmp2[2];
		char class_suffix;

	//mixed suffixes (i and j)
	if((tmp1[0] !=0 && tmp2[0] != 0) && (tmp1[0] != tmp2[0]))
	return ValueRegistry.getJError(JErrorType.NUM);

	// Division by 0+0i is caught here, before the denominator is formed.
	if((c == 0 && d == 0))
	return ValueRegistry.getJError(JErrorType.NUM);

	// (a+bi)/(c+di) = ((ac+bd) + (bc-ad)i)/(c^2+d^2). For (1+2i)/(3+4i): down 25, first 11, second
	// 2, giving 0.44+0.08i.
	double down = Math.pow(c,2) + Math.pow(d,2);
	double  first = a*c + b*d;
	double second = b*c - a*d;
	//real number part
	double Real = first/down;
	//imaginary number part
	double Imaginary = second/down;

	// 'i' wins if either operand used it. Two operands without a suffix also come out as 'j'.
	if(tmp1[0] == 1 || tmp2[0] == 1)
		class_suffix = 'i';
	else
		class_suffix = 'j';

	return FComplex.Complex(Real,Imaginary,class_suffix);
}
	public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
		double[] number1 = new double[3];//number1[0]:suffix kind (1 for i),number1[1]:real number part,number1[2]:imaginary number part
		double[] number2 = new double[3];//number2[0]:suffix kind (1 for i),number2[1]:real number part,number2[2]:imaginary number part
 		arguments.sizeCheck(2, 2);
		arguments.calcAll(cp, byReal, references);
		Argument ar1,ar2;
		Value tmp;

		ar1 = arguments.getArgument(0);
		ar2 = arguments.getArgument(1);

		tmp = FComplex.devideComplex(ar1.getValue(),number1);
		if( !(tmp instanceof JNull) )
			return tmp;

		tmp = FComplex.devideComplex(ar2.getValue(),number2);
		if( !(tmp instanceof JNull) )
			return tmp;

		return Imdiv(number1, number2);
	}

}
