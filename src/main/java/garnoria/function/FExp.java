/*
 * Computes e raised to a number. call takes exactly one argument and either converts it and
 * returns the result directly, or, in an array formula, applies the same per-cell conversion to
 * each element and returns an array of the same shape.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FExp extends JFunction implements Function{
	
	public Value Exp(double var){
		return new JNumber(Math.exp(var));
	}

	Value calcExp(Value argv){

		double var;
		try {
			// A value that cannot be read as a number stops here, and the error value carried by
			// the exception is returned instead of a number.
			var = Value.checkValue(argv);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		return Exp(var);
	}
	
	Value calcExpArrayFormula(Value argv)
	{
		Array rtnArray = new Array();

		Array array = FCup.getArray(argv);

		int row = array.getRowSize();
		int column = array.getColumnSize();

		if ((row==1)&&(column==1)){
			return calcExp(argv);
		}

		for(int i=0;i<row;i++){
			ArrayRow arrayRow = new ArrayRow();
			for (int j=0;j<column;j++){
				// getValue takes the column index first and the row second, matching the j/i loop
				// order.
				Value tmp = calcExp(array.getValue(j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}

		return rtnArray;
	}
	
	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {
		
		args.sizeCheck(1,1);
		
		args.calcAll(pos, isFirstTime, refs);

		Value v = args.getValue(0);
		
		if (!Expression.isArrayFormula(pos)){
			return calcExp(v);
		}else{
			try {
				v = Value.checkArrayFormula(v);
				return calcExpArrayFormula(v);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
