package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

/**

<br>
IMABS function<br>
IMABS(inumber)<br>
<br>

*/
public class FImabs extends JFunction implements Function {

	/**
	 * This is the modulus sqrt(x*x + y*y) of the parsed parts, so 3+4i gives 5. The suffix kind in
	 * tmp[0] plays no part.
	 */
	Value Imabs(double[] tmp)
{
	double X = tmp[1];
	double Y = tmp[2];
	double Result = Math.sqrt(X*X + Y*Y);
	return new JNumber(Result);
}

//	calculating area
public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
	double[] values = new double[3];//values[0]:suffix kind (1 for i),values[1]:real number part,values[2]:imaginary number part

 	// Exactly one argument, evaluated before it is split into parts.
 	arguments.sizeCheck(1, 1);
	arguments.calcAll(cp, byReal, references);
    Argument ar;
    Value tmp;

	ar = arguments.getArgument(0);


	//split the argument into its parts; anything other than JNull is returned as is
	tmp = FComplex.devideComplex(ar.getValue(),values);
	if( !(tmp instanceof JNull) )
		return tmp;

return Imabs(values);
}
}
