/*
 * Sums a power series a₀·x^n + a₁·x^(n+m) + a₂·x^(n+2m) + … over a list of coefficients. call
 * requires four arguments and converts x, n and m to numbers. It applies the same blank and type
 * rules to each of them, then passes the coefficients to Seriessum. Seriessum accepts an array, a
 * range or a single number as the coefficients.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSeriessum extends JFunction implements Function
{
	/**
	 * A coefficient that is not an array or range yields just coefficient·x^n.
	 */
	public Value Seriessum(double x, double n, double m, Value coefficientsValue)
	{
		Value tempValue = new JNumber();
		double result = 0;
		double powNumber = 0;
		double tmp = 0;
		Array array;
		if (coefficientsValue instanceof Array) {
			array = (Array)coefficientsValue;
		} else if (coefficientsValue instanceof RangeReference) {
			array = ((RangeReference)coefficientsValue).getArray(true);
		} else {
			try {
				tmp = Value.checkValue(coefficientsValue);
			}catch(NumConversionException e){
				return e.getValue();
			}
			result = tmp*Math.pow(x,n);
			return new JNumber(result);
		}
		int no = 0;
		// Coefficients are read row by row, from left to right.
		for (int r = 0; r < array.getRowSize(); r++) {
			for (int c = 0; c < array.getColumnSize(); c++) {
				tempValue = array.getValue(c,r);
				// Text or boolean coefficients give VALUE. Blank cells are skipped without
				// advancing no, so the next coefficient takes the exponent the blank would have
				// had. For example, coefficients 1, blank, 2 with x=2, n=0, m=1 give 1·2^0 + 2·2^1
				// = 5.
				if(tempValue instanceof JString || tempValue instanceof JBoolean){
					return ValueRegistry.getJError(JErrorType.VALUE);
				}else if(!(tempValue instanceof JNull)) {
					try {
						tmp = Value.checkValue(tempValue);
					}catch(NumConversionException e){
						return e.getValue();
					}
					powNumber = n+no*m;
					result = result+tmp*Math.pow(x,powNumber);
					no++;
				}
			}

		}
		return new JNumber(result);
	}

	public Value call(Arguments arguments, CellPosition position, boolean matrixProcessing, References references) throws Exception
	{
		Value xValue;
		Value nValue;
		Value mValue;
		Value coefficientsValue = new JNumber();

		// Fewer than four arguments returns NA before sizeCheck runs, and more than four is left
		// to sizeCheck.
		if(arguments.getSize() < 4){
			return ValueRegistry.getJError(JErrorType.NA);
		}
		arguments.sizeCheck(4, 4);
		arguments.calcAll(position, matrixProcessing, references);
		xValue = arguments.getValue(0);	
		double x;	
		try {
			x = Value.checkValue(xValue);
		}catch(NumConversionException e){
			return e.getValue();
		}

		// A blank value is accepted when it came from an empty argument or a cell reference, and
		// gives NA when any other expression produced it. Conversion has already run, so its
		// errors take priority over this check.
		if(!(arguments.getArgument(0).getExpression().value instanceof JNull) && !(arguments.getArgument(0).getExpression().value instanceof CellReference) && (xValue instanceof JNull)){
			return ValueRegistry.getJError(JErrorType.NA);
		}else if(xValue instanceof JBoolean || xValue instanceof Array || xValue instanceof RangeReference){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}


		nValue = arguments.getValue(1);
		double n;
		try {
			n = Value.checkValue(nValue);
		}catch(NumConversionException e){
			return e.getValue();
		}


		if(!(arguments.getArgument(1).getExpression().value instanceof JNull) && !(arguments.getArgument(1).getExpression().value instanceof CellReference) && (nValue instanceof JNull)){
			return ValueRegistry.getJError(JErrorType.NA);
		}else if(nValue instanceof JBoolean || nValue instanceof Array || nValue instanceof RangeReference){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		mValue = arguments.getValue(2);
		double m;
		try {
			m = Value.checkValue(mValue);
		}catch(NumConversionException e){
			return e.getValue();
		}

		if(!(arguments.getArgument(2).getExpression().value instanceof JNull) && !(arguments.getArgument(2).getExpression().value instanceof CellReference) && (mValue instanceof JNull)){
			return ValueRegistry.getJError(JErrorType.NA);
		}else if(mValue instanceof JBoolean || mValue instanceof Array || mValue instanceof RangeReference){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		coefficientsValue = arguments.getValue(3);

		// The coefficients may be an array or a range, so only a blank from another expression or
		// a boolean is rejected here.
		if(!(arguments.getArgument(3).getExpression().value instanceof JNull) && !(arguments.getArgument(3).getExpression().value instanceof CellReference) && (coefficientsValue instanceof JNull)){
			return ValueRegistry.getJError(JErrorType.NA);
		}else if(coefficientsValue instanceof JBoolean){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		return Seriessum(x, n, m, coefficientsValue);
	}
}
