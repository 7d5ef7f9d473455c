/*
 * Evaluates Special.logGamma for one argument, either once or cell by cell when the formula is an
 * array formula. call evaluates the argument and sends it to calcGammaln, or through
 * Value.checkArrayFormula to calcGammalnArrayFormula, which applies calcGammaln to each element;
 * the static Gammaln is also called by FGammainv.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FGammaln extends JFunction implements Function {

	public static Value Gammaln(double x) {
		return new JNumber(Special.logGamma(x));
		}
	
	Value calcGammaln(Value val) {
		double n1;
		try {
			n1 = Value.checkValue(val);
		} catch(NumConversionException exc) {
			return exc.getValue();
		}
			
		// Negative input gives a NUM error; zero is passed on to Gammaln.
		if(n1 < 0.0) return new JError(JErrorType.NUM);
		return Gammaln(n1); 
	}
	
	Value calcGammalnArrayFormula(Value val) {
   	    Array rtnArray = new Array();
   	    Array array = FCup.getArray(val);
   	    int row = array.getRowSize();
   	    int column = array.getColumnSize();
   	    // A 1x1 array is answered as a single value rather than as a one-cell array.
   	    if (row ==1 && column == 1) return calcGammaln(val);
   	    for (int i = 0; i < row; i++) {
   		    ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < column; j++) {
		    	// getValue takes column then row, so the result array keeps the input's shape.
		    	Value tmp = calcGammaln(array.getValue(j, i));
		    	arrayRow.addValue(tmp);
			 }
				rtnArray.addArrayRow(arrayRow);
		 }
   	     return rtnArray;    
   
	}

	@Override
	public Value call(Arguments argumentList, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// 1 argument only
		argumentList.sizeCheck(1,1);
		Value val;
		argumentList.calcAll(cellPos, byReal, refs);
		val = argumentList.getValue(0);  // n1, the number to calculate Gammaln against.
		
		if(!Expression.isArrayFormula(cellPos)) {
			return calcGammaln(val);
		}
		else {
			try {
				val = Value.checkArrayFormula(val);
				return calcGammalnArrayFormula(val);
			} catch(NumConversionException exc) {
				return exc.getValue();
			}
		}
	}
}
