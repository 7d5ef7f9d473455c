/*
 * Returns the x at which a normal distribution with the given mean and standard deviation reaches
 * cumulative probability p. calcNorminv converts and range-checks the three arguments. Norminv
 * takes the standard normal quantile from FNormsinv and rescales it. In array formulas
 * calcNorminvArrayFormula repeats calcNorminv over the smallest extent shared by the argument
 * arrays.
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

public class FNorminv extends JFunction implements Function {

	public Value Norminv(double p, double mean, double stDev) {
		
		Value tmpValue=null;
		double result=0;
		
		tmpValue = FNormsinv.Normsinv(p);
		tmpValue = tmpValue.toNumberValue();
		result = ((JNumber) tmpValue).number;
		// Example: a standard quantile of 1.0 with stDev 2 and mean 10 gives 12.
		result=stDev*result+mean;
		// calcNorminv lets p of exactly 0 or 1 through, so any NaN or infinite result from the
		// quantile becomes NUM here.
		if(Double.isNaN(result)||Double.isInfinite(result))
			return ValueRegistry.getJError(JErrorType.NUM);
		return new JNumber(result);

	}

	Value calcNorminv(Value pValue, Value meanValue, Value stDevValue) {
		double p=0;
		double mean=0;
		double stDev=0;
		
		try {
			p = Value.checkValue(pValue);
			mean = Value.checkValue(meanValue);
			stDev = Value.checkValue(stDevValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		// Both endpoints are accepted here, unlike the stricter check in FNormsinv.calcNormsinv.
		if (p < 0||p>1)
		{
			return ValueRegistry.getJError(JErrorType.NUM);
		}		
	
		if(stDev<=0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}		

		return Norminv(p,mean,stDev);
	}

	Value calcNorminvArrayFormula(Value pValue, Value meanValue, Value stDevValue) {
		Array rtnArray = new Array();

		Array pa = FCup.getArray(pValue);
		Array meana = FCup.getArray(meanValue);
		Array stDeva = FCup.getArray(stDevValue);

		// The result takes the fewest rows and columns among the three arrays; a 1x1 extent uses
		// the scalar path.
		int rs = FCup.getSmallerRowSize(pa, meana, stDeva);
		int cs = FCup.getSmallerColumnSize(pa, meana, stDeva);
		if (rs == 1 && cs == 1)
			return calcNorminv(pValue, meanValue, stDevValue);

		Value tmp;
		for (int j1 = 0; j1 < rs; j1++) {
			ArrayRow arow = new ArrayRow();
			for (int j2 = 0; j2 < cs; j2++) {
				// Indices are passed as column, then row.
				tmp = calcNorminv(FCup.getValueAnyway(pa, j2, j1), FCup.getValueAnyway(meana, j2, j1),FCup.getValueAnyway(stDeva, j2, j1));
				arow.addValue(tmp);
			}
			rtnArray.addArrayRow(arow);
		}
		return rtnArray;
	}

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		argList.sizeCheck(3, 3);
		argList.calcAll(currentCellPos, isSubExpression, parentRefs);
		Value pValue = argList.getValue(0);
		Value meanValue = argList.getValue(1);
		Value stDevValue = argList.getValue(2);

		if (!Expression.isArrayFormula(currentCellPos))
			return calcNorminv(pValue, meanValue, stDevValue);
		try {
			pValue = Value.checkArrayFormula(pValue);
			meanValue = Value.checkArrayFormula(meanValue);
			stDevValue = Value.checkArrayFormula(stDevValue);
			return calcNorminvArrayFormula(pValue, meanValue, stDevValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
	}
}
