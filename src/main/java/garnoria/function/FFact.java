/*
 * Returns the factorial of one argument, with a bound on each side. calcFact converts the value
 * and rejects negatives, and Fact rejects anything over 162; both return a #NUM error. Array
 * formulas apply the same steps to each cell of the input array.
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

public class FFact extends JFunction implements Function{
	
	public Value Fact(double var){
		// The upper limit sits here rather than in calcFact, so a direct caller of Fact gets this
		// check but not the negative one.
		if (var > 162){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return new JNumber(FCup.factorial(var));
	}

	Value calcFact(Value argv){

		double var;
		try {
			var = Value.checkValue(argv);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		// Negative input returns before it can reach the factorial helper.
		if (var < 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}

		return Fact(var);
	}
	
	Value calcFactArrayFormula(Value argv)
	{
		Array rtnArray = new Array();

		Array array = FCup.getArray(argv);

		int row = array.getRowSize();
		int column = array.getColumnSize();

		if ((row==1)&&(column==1)){
			return calcFact(argv);
		}

		for(int i=0;i<row;i++){
			ArrayRow arrayRow = new ArrayRow();
			for (int j=0;j<column;j++){
				Value tmp = calcFact(array.getValue(j, i));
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
			return calcFact(v);
		}else{
			try {
				v = Value.checkArrayFormula(v);
				return calcFactArrayFormula(v);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
