/*
 * Implements INT by flooring toward negative infinity, so -2.5 gives -3 and 2.7 gives 2. A plain
 * formula handles one value, while an array formula maps every element of an areable argument.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FInt extends JFunction implements Function {
	private Value Int(double number){
		return new JNumber(Math.floor(number));
	}

	public Value call(Arguments arguments,CellPosition cellPosition,
			boolean isArrayFormula,References references) throws Exception{
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, isArrayFormula, references);
		if (!Expression.isArrayFormula(cellPosition))
			return calcInt(arguments.getValue(0));
		/**
		 * An areable value gives an array result,
		 * even if it is a one cell range(A1:A1 for example)
		 */
		try {
			Value value = Value.checkArrayFormula(arguments.getValue(0));
			
			if(value instanceof Areable)
				return calcIntArrayFormula(value);
			else
				return calcInt(value);

		} catch(NumConversionException e){
			return e.getValue();
		}
	}

	public Value calcIntArrayFormula(Value value){
		// Results are built row by row in the argument's shape, and each element is converted
		// separately.
		Array array = (Array)value;
		Array rtnArray = new Array();
		int ci = array.getColumnSize();
		for(int i = 0 ; i < array.getRowSize();i++){
			ArrayRow arrayRow = new ArrayRow();
			for(int j = 0 ; j < ci;  j++){
				// A non-numeric element becomes its own error value in that cell without stopping
				// the rest.
				arrayRow.addValue(calcInt(array.getValue(j,i)));
			}
			rtnArray.addArrayRow(arrayRow);
			
		}
		return rtnArray;		
	}

	public Value calcInt(Value value){
		double number;
		try {
			// checkValue throws when the value can't be read as a number, and the error value it
			// carries is returned.
			number = Value.checkValue(value);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		return Int(number);
	}
}
