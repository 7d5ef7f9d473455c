/*
 * Evaluates the normal distribution with a given mean and standard deviation at x, returning
 * either the cumulative probability or the density. Outside array formulas call goes straight to
 * calcNormdist, which converts and checks the numbers and reads the cumulative flag. Inside array
 * formulas calcNormdistArrayFormula applies calcNormdist to each position within the smallest row
 * and column extent shared by the arguments. Normdist does the arithmetic and hands the cumulative
 * case to FNormsdist on the standardized value.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FNormdist extends JFunction implements Function {

	public Value Normdist(double x,double mean,double stDev,boolean cumulative) {
		double result=0;
		if (cumulative) {
			// Standardizing lets the standard normal CDF serve any mean and deviation: x 12, mean
			// 10 and stDev 2 give z = 1.
			double tmpX=(x-mean)/stDev;
			Value tmpValue = FNormsdist.Normsdist(tmpX);
			tmpValue = tmpValue.toNumberValue();
			result = ((JNumber) tmpValue).number;		
			return new JNumber(result);		
		}
		else
		{
			double tmpX=(x-mean)/stDev;		
			// The density is exp(-z²/2) / (stDev·sqrt(2π)); for z 0 and stDev 1 this is about
			// 0.3989.
			double tmp=Math.pow(Math.E, -1D*Math.pow(tmpX,2)/2);
			result=tmp/(stDev*Math.sqrt(Math.PI*2));
			return new JNumber(result);
		}
	}
	
	Value calcNormdist(Value xValue, Value meanValue, Value stDevValue, Value cumulativeValue) {
		double x=0;
		double mean=0;
		double stDev=0;
		
		try {
			x = Value.checkValue(xValue);
			mean = Value.checkValue(meanValue);
			stDev = Value.checkValue(stDevValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		
		// Zero is rejected as well as negatives, because both branches divide by stDev.
		if (stDev <= 0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		boolean cumulative=false;
		
		// An array flag uses only its first element, and a one-cell range is read through to its
		// cell value before the type check.
		if (cumulativeValue instanceof Array) {
			cumulativeValue = ((Array) cumulativeValue).getFirstValue();
		}

		if (cumulativeValue instanceof RangeReference && ((RangeReference) cumulativeValue).isOneCell()) {
			cumulativeValue = ((RangeReference) cumulativeValue).getStartCellRefValue();
		}

		// Numbers and booleans both go through toBooleanValue. An empty value selects the density,
		// an error is returned unchanged and any other type, such as text, gives VALUE.
		if ((cumulativeValue instanceof JNumber) || (cumulativeValue instanceof JBoolean)) {
			cumulative = ((JBoolean) cumulativeValue.toBooleanValue()).bool;
		} else if (cumulativeValue instanceof JNull) {
			cumulative = false;
		} else if (cumulativeValue instanceof JError) {
			return cumulativeValue;
		} else {
			return new JError(JErrorType.VALUE);
		}
		
		return Normdist(x,mean,stDev,cumulative);
	}
	
	Value calcNormdistArrayFormula(Value x,Value mean,Value stDev,Value cumulative) {
		Array rtnArray = new Array();

		Array xa = FCup.getArray(x);
		Array meana = FCup.getArray(mean);
		Array stDeva = FCup.getArray(stDev);
		Array cumulativea = FCup.getArray(cumulative);

		// The result takes the fewest rows and columns among the four arrays. A 1x1 extent falls
		// back to the scalar path with the original values.
		int rs = FCup.getSmallerRowSize(xa,meana, stDeva,cumulativea);
		int cs = FCup.getSmallerColumnSize(xa, meana, stDeva,cumulativea);
		if (rs == 1 && cs == 1)
			return calcNormdist(x, mean, stDev, cumulative);

		Value tmp;
		for (int j1 = 0; j1 < rs; j1++) {
			ArrayRow arow = new ArrayRow();
			for (int j2 = 0; j2 < cs; j2++) {
				// getValueAnyway takes the column index before the row index, hence j2 before j1.
				tmp = calcNormdist(FCup.getValueAnyway(xa, j2, j1), FCup.getValueAnyway(meana, j2, j1),FCup.getValueAnyway(stDeva, j2, j1),FCup.getValueAnyway(cumulativea, j2, j1));
				arow.addValue(tmp);
			}
			rtnArray.addArrayRow(arow);
		}
		return rtnArray;
	}	

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		argList.sizeCheck(4, 4);
		argList.calcAll(currentCellPos, isSubExpression, parentRefs);
		Value xValue = argList.getValue(0);
		Value meanValue = argList.getValue(1);
		Value stDevValue = argList.getValue(2);
		Value cumulativeValue = argList.getValue(3);

		if (!Expression.isArrayFormula(currentCellPos))
			return calcNormdist(xValue, meanValue, stDevValue, cumulativeValue);
		try {
			xValue = Value.checkArrayFormula(xValue);
			meanValue = Value.checkArrayFormula(meanValue);
			stDevValue = Value.checkArrayFormula(stDevValue);
			cumulativeValue = Value.checkArrayFormula(cumulativeValue);
			return calcNormdistArrayFormula(xValue, meanValue, stDevValue, cumulativeValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
	}	
}
