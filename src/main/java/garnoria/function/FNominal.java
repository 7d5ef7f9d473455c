/*
 * Converts an effective annual rate into a nominal rate compounded npery times a year, as npery *
 * ((1 + effect)^(1/npery) - 1). call takes exactly two arguments. It returns NUM for a rate of
 * zero or less or for npery below 1, and VALUE when either argument is a range. The array-formula
 * path gives the same scalar result as the plain path.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNominal extends JFunction implements Function{

	private Value Nominal(double effectRate, int npery)
	{
		// Example: effect 0.1025 and npery 2 give sqrt(1.1025) = 1.05, minus 1 leaves 0.05, times
		// 2 gives 0.10.
		double nominal=Math.pow(1+effectRate, 1/(double)npery)-1;
		nominal=npery*nominal;	
		return new JNumber(nominal);
	}

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		argList.sizeCheck(2, 2);
		argList.calcAll(currentCellPos, isSubExpression, parentRefs);

		double effectRate=0;
		int npery=0;
		try {
			effectRate = Value.checkValue(argList.getValue(0));
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		try {
			// npery is truncated, so 2.9 periods becomes 2.
			npery = (int) Value.checkValue(argList.getValue(1));
		} catch (NumConversionException ex) {
			return ex.getValue();
		}	
		
		if (effectRate <= 0 || npery < 1)
		{
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		// This runs after the conversion and range checks, so an error from those is returned
		// before VALUE.
		if((argList.getValue(0) instanceof Areable) || (argList.getValue(1) instanceof Areable)){
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		if (!Expression.isArrayFormula(currentCellPos))
			return Nominal(effectRate,npery);
		return calcNominalArrayFormula(effectRate,npery);
	}
	
	public Value calcNominalArrayFormula(double effectRate, int npery) {
		return Nominal(effectRate,npery);
	}
}
