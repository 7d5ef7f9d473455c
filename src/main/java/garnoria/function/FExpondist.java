/*
 * Evaluates the exponential distribution for x and a rate lambda, returning either the cumulative
 * probability or the density depending on the third argument. Inputs are turned into error values
 * before any math is done: a text flag, a value that will not convert, a negative x or a rate that
 * is not positive. In an array formula the three inputs are cropped to their common overlap and
 * evaluated cell by cell.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FExpondist extends JFunction implements Function{
	
	public Value Expondist(double x, double lambda, double cumulative){
		// Any flag of 1 or more selects the cumulative form and anything below selects the
		// density; with x = 1 and lambda = 2 these give 1 - e^-2 ≈ 0.8647 and 2·e^-2 ≈ 0.2707.
		if (cumulative >= 1){
			return new JNumber(1 - Math.pow(Math.E, -lambda * x));
		}else{
			return new JNumber(lambda * Math.pow(Math.E, -lambda * x));
		}
	}

	Value calcExpondist(Value argV1, Value argV2, Value argV3){
		
		// Text in the flag position is refused outright, before numeric conversion could turn it
		// into a number.
		if ((argV3 instanceof JString)){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		double x, lambda, cumulative;
		try {
			x = Value.checkValue(argV1);
			lambda = Value.checkValue(argV2);
			cumulative = Value.checkValue(argV3);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		if (x < 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		// A rate of zero or below gives a #NUM error, as a negative x does above.
		if (lambda <= 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		return Expondist(x, lambda, cumulative);
	}
	
	Value calcExpondistArrayFormula(Value argv1, Value argv2, Value argv3)
	{
		Array rtnArray = new Array();

		Array array1= FCup.getArray(argv1);
		Array array2= FCup.getArray(argv2);
		Array array3= FCup.getArray(argv3);

		int row = FCup.getSmallerRowSize(array1, array2, array3);
		int column = FCup.getSmallerColumnSize(array1, array2, array3);

		if ((row==1)&&(column==1)){
			return calcExpondist(argv1, argv2, argv3);
		}


		for(int i=0;i<row;i++){
			ArrayRow arrayRow = new ArrayRow();
			for (int j=0;j<column;j++){
				Value tmp = calcExpondist(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i), FCup.getValueAnyway(array3, j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}
	
	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {
	
		args.sizeCheck(3, 3);
		
		args.calcAll(pos, isFirstTime, refs);

		Value v1 = args.getValue(0);
		Value v2 = args.getValue(1);
		Value v3 = args.getValue(2);
		
		if (!Expression.isArrayFormula(pos)){
			return calcExpondist(v1, v2, v3);
		}else{
			try {
				v1 = Value.checkArrayFormula(v1);
				v2 = Value.checkArrayFormula(v2);
				v3 = Value.checkArrayFormula(v3);
				return calcExpondistArrayFormula(v1, v2, v3);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
