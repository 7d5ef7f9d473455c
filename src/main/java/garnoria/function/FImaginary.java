package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

/**

<br>
IMAGINARY function<br>
IMAGINARY(inumber)<br>
<br>
*/
public class FImaginary extends JFunction implements Function {

	/**
	 * Only the imaginary part is returned, so "3-4i" gives -4. The suffix kind is dropped.
	 */
	Value Imaginary(double[] tmp)
	{
		return new JNumber(tmp[2]);
	}

//	calculating area
	public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
		double[] values = new double[3];//values[0]:suffix kind (1 for i),values[1]:real number part,values[2]:imaginary number part
 		// Exactly one argument, which is evaluated before parsing.
 		arguments.sizeCheck(1, 1);
		arguments.calcAll(cp, byReal, references);
		Argument ar;
			Value tmp;

		ar = arguments.getArgument(0);


		//split the argument into its parts; anything other than JNull is returned as is
		tmp = FComplex.devideComplex(ar.getValue(),values);
		if( !(tmp instanceof JNull) )return tmp;

		return Imaginary(values);

	}

}
