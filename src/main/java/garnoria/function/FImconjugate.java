package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.References;
import garnoria.Value;

/**

<br>
IMCONJUGATE function<br>
IMCONJUGATE(inumber)<br>
<br>
*/


public class FImconjugate extends JFunction implements Function {

//	calculating area
	Value Imconjugate(double[] tmp)
{
	// Only the sign of the imaginary part changes, so 3+4i becomes 3-4i.
	double Real = tmp[1];
	double Imaginary = -tmp[2];
	// A suffix kind of 1 keeps 'i'. Any other kind, including a plain real with no suffix, comes
	// out as 'j'.
	char class_suffix = (tmp[0] == 1)? 'i':'j';
	return FComplex.Complex(Real, Imaginary, class_suffix);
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

	return Imconjugate(values);

}
}
