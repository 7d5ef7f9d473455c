package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FHarmean extends JFunction implements Function {

	/*
	 * Function Returns the harmonic mean of the data set. Arguments number_1 - number_29: (req/opt) Up to 29 numbers to use in the harmonic mean computation. Examples 1/hmean = 1 . (1/100 + 1/100 + 1/100 + 1/100) 4 100
	 */
	public Value Harmean(ArrayList numbers) {
		double mean = 0;
		// Empty entries are skipped and lower n. The result is n divided by the sum of
		// reciprocals. For {1, 2, 4} that is 3 / 1.75, about 1.714.
		double tmp, n = numbers.size();
		if (n == 0)
			return ValueRegistry.getJError(JErrorType.NUM); 

		for (int i = 0; i < numbers.size(); i++) {
			if (numbers.get(i) == null)
				n--;
			else {
				tmp = (Double) numbers.get(i);
				if (tmp <= 0)
					return ValueRegistry.getJError(JErrorType.NUM);
				mean += (1 / tmp);
			}
		}
		if (n == 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		// Find 1/(the average of the rec's)
		tmp = (1 / n);

		mean = tmp * mean;
		mean = 1 / mean;

		return new JNumber(mean);

	} // ~harMean

	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// At least one argument needed
		ArrayList List = new ArrayList();
		Value r;

		argumentList.sizeCheck(1, 29);
		argumentList.calcAll(cellPos, byReal, refs);

		// Check and extract the arguments
		r = FCup.extractValidList(argumentList, List);
		if (r instanceof JNull)
			return Harmean(List);
		return r;
	}
}
