package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FGeomean extends JFunction implements Function {

	// Geometric Mean
	// multiply all numbers, take the nth root (n numbers)
	// Suppose you are given 15 numbers. Multiply them together, and then find the
	// 15th root of this product. This is called the Geometric Mean.
	// ----------------------------------------------------------------
	public Value Geomean(ArrayList numbers) {
		double mean = 1, tmp;
		int n = numbers.size();
		if (n == 0)
			return ValueRegistry.getJError(JErrorType.NUM); 

		// Count the numbers.
		// n := the number of amounts in the data set
		// Multiply the amounts together.

		for (int i = 0; i < numbers.size(); i++) {
			if (numbers.get(i) == null)
				n--;
			else {
				// Empty entries are skipped and also lower n, so they do not count toward the
				// root. For {2, 8} the product is 16, n is 2, and the result is 4.
				tmp = (Double) numbers.get(i);
				if (tmp <= 0)
					return ValueRegistry.getJError(JErrorType.NUM);
				mean *= tmp;
			}
		}
		if (n == 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		tmp = 1.0 / n;

		// Take the nth root of the product.
		mean = Math.pow(mean, tmp);

		return new JNumber(mean);

	} // ~geoMean

	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// At least one argument expected
		ArrayList List = new ArrayList();
		Value r;
		argumentList.sizeCheck(1, 29);
		argumentList.calcAll(cellPos, byReal, refs);

		// Check and extract the arguments
		r = FCup.extractValidList(argumentList, List);
		if (r instanceof JNull)
			return Geomean(List);
		return r;
	}
}
