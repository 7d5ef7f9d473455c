/*
 * Adds up to 30 complex arguments; any range or array is walked row by row, and each cell is
 * parsed like a single argument. Real and imaginary parts go into two lists that FSum.Sum totals
 * separately, and the suffix comes from the terms with a nonzero imaginary part.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FImsum extends JFunction implements Function {
	/**
	 * Each list holds boxed Double parts, and each total is converted to a number and cast to
	 * JNumber before the complex value is built.
	 */
	Value Imsum(ArrayList realList, ArrayList imaginaryList, char i) {
		double	r = 0.0,
			im = 0.0;
		Value val = FSum.Sum(realList);
		val = val.toNumberValue();
		r = ((JNumber)val).number;
		val = FSum.Sum(imaginaryList);
		val = val.toNumberValue();
		im = ((JNumber)val).number;
		return FComplex.Complex(r,im,i);
	}
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isArrayFormula, References references) throws Exception {
		double	number[] = new double[3];
		// The flag starts at 1.0, so a sum whose terms are all real is written with 'i'; hasi
		// marks that an imaginary term has already fixed the flag.
		double	oldi = 1.0, i = 1.0;
		boolean	hasi = false;
		Value	value, val;
		arguments.sizeCheck(1, 30);
		arguments.calcAll(cellPosition, isArrayFormula, references);
		int s = arguments.getSize();
		ArrayList realList = new ArrayList(),
				imaginaryList = new ArrayList();
		for (int j = 0; j < s; j++) {
			value = arguments.getValue(j);
			if (value instanceof Areable) {
				Array array;
				if (value instanceof RangeReference)
					array = ((RangeReference)value).getArray();
				else  	array =(Array)value;
				for (int k = 0; k < array.getRowSize(); k++)
					for (int col = 0; col < array.getColumnSize();col++){
						val = array.getValue(col, k);
						value = FComplex.devideComplex(val,number);
						if (!(value instanceof JNull))
							return value;
						realList.add(new Double(number[1]));
						imaginaryList.add(new Double(number[2]));
						// Terms with a zero imaginary part never change the flag; once it is set,
						// a later imaginary term with a different flag gives #VALUE.
						if (number[2] != 0.0) {
							oldi = i;
							i = 	number[0];
							if (i != oldi && hasi)
								return ValueRegistry.getJError(JErrorType.VALUE);
							hasi = true;
						}
					}
			}
			else {
				val = value;
				value = FComplex.devideComplex(val,number);
				if (!(value instanceof JNull))
					return value;
				realList.add(new Double(number[1]));
				imaginaryList.add(new Double(number[2]));
				if (number[2] != 0.0) {
					oldi = i;
					i = 	number[0];
					if (i != oldi && hasi)
						return ValueRegistry.getJError(JErrorType.VALUE);
					hasi = true;
				}
			}
		}
		return Imsum(realList, imaginaryList, i == 1.0 ? 'i' : 'j');
	}
}
