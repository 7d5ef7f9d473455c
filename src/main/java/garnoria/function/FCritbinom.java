/*
 * Finds the smallest number of successes, counting from 1, for which FBinomdist.Binomdist with the
 * flag true reaches alpha, and returns 0 when no count up to the number of trials does.
 * calcCritbinom converts and checks the three inputs. In an array-formula cell the function is
 * applied element by element over the common shape of the arguments.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FCritbinom extends JFunction implements Function {

	public Value Critbinom(double trials, double succ, double alpha) {

		int i;
		double tempDouble;
		Value tempValue;
		// Trials of 0 skip the loop and give 0; the counter starts at 1, so 0 successes is never
		// returned as a match.
		for (i = 1; i <= (int) trials; i++) {
                    tempValue = FBinomdist.Binomdist(i, trials, succ, true);
                    tempValue = tempValue.toNumberValue();
                    tempDouble = ((JNumber) tempValue).number;
                    if (tempDouble >= alpha)
                        return new JNumber(i);
		}
		return new JNumber(0);
	}

	Value calcCritbinom(Value value1, Value value2, Value value3) {
		double trials = 0, succ = 0, alpha = 0;
		try {
		trials = Value.checkValue(value1);
		succ = Value.checkValue(value2);
		alpha = Value.checkValue(value3);
		} catch(NumConversionException e) {
			return e.getValue();
		}
		// Fractional trials are floored, e.g. 10.7 becomes 10, before the sign check.
		trials = Math.floor(trials);
		if(trials < 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		if (succ <= 0 || succ >= 1)
			return ValueRegistry.getJError(JErrorType.NUM);
		if (alpha <= 0 || alpha >= 1)
			return ValueRegistry.getJError(JErrorType.NUM);
		return Critbinom(trials, succ, alpha);
	} //end of calcCritbinom
	Value calcCritbinomArrayFormula(Value value1, Value value2, Value value3) {
		Array rtnArray = new Array();
		Array array1 = FCup.getArray(value1);
		Array array2 = FCup.getArray(value2);
		Array array3 = FCup.getArray(value3);
		// The output takes the smaller row and column counts of the three inputs; a 1 by 1 shape
		// falls back to the scalar path with the original values.
		int row = FCup.getSmallerRowSize(array1, array2,  array3);
		int column = FCup.getSmallerColumnSize(array1, array2,  array3);
		if (row == 1 && column == 1) {
			return calcCritbinom(value1, value2, value3);
		}
		for (int i = 0; i < row; i++) {
			ArrayRow arrayRow = new ArrayRow();
			// getValueAnyway is indexed column first, so j picks the column and i the row.
			for (int j = 0; j < column; j++) {
				Value tmp =
					calcCritbinom(FCup.getValueAnyway(array1, j, i),
						FCup.getValueAnyway(array2, j, i),
						FCup.getValueAnyway(array3, j, i)
					);
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}
	public Value call(Arguments arguments, CellPosition cellPosition, 
		boolean asArrayFormula, References references) 
	
		throws Exception {
		Value value1;
		Value value2;
		Value value3;
		arguments.sizeCheck(3, 3);
		arguments.calcAll(cellPosition, asArrayFormula, references);

		value1 = arguments.getValue(0);
		value2 = arguments.getValue(1);
		value3 = arguments.getValue(2);

		if (!Expression.isArrayFormula(cellPosition)) {
			return calcCritbinom(value1, value2, value3);
		}
		try {
			value1 = Value.checkArrayFormula(value1);
			value2 = Value.checkArrayFormula(value2);
			value3 = Value.checkArrayFormula(value3);
			return calcCritbinomArrayFormula(value1, value2, value3);
		} 
                catch (NumConversionException e) {
			return e.getValue();
		}
	}

}//end of FCritbinom.java
