/*
 * Computes the number of payment periods for an annuity from rate, payment, present value, an
 * optional future value and an optional timing type, both of which default to 0. call fills in the
 * defaults and then goes either to calcNper or, in array formulas, to calcNperArrayFormula, which
 * calls calcNper for each position. calcNper converts the arguments, rejects a rate of zero or
 * less and maps type to 0 or 1. Nper then solves the closed form with logarithms.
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

public class FNper extends JFunction implements Function {
	
	private Value Nper(double rate, double pmt, double pv, double fv,
			int type) {

		// n = ln((pmt(1+rate·type) − fv·rate) / (pv·rate + pmt(1+rate·type))) / ln(1+rate).
		// Example: rate 0.1, pmt -100, pv 0, fv 1000 and type 0 give (-100 - 100) / (-100) = 2,
		// and ln 2 / ln 1.1 ≈ 7.27.
		double tmp=(pmt*(1+rate*type)
				-fv*rate)
				/(pv*rate
				+pmt*(1+rate*type));
		// A ratio of zero or less has no real logarithm, so it gives VALUE instead of a number.
		if(tmp<=0)
			return ValueRegistry.getJError(JErrorType.VALUE);
		else
			return new JNumber(Math.log(tmp)/Math.log(1+rate));
	}
	
	Value calcNper(Value rateValue, Value pmtValue,Value pvValue,Value fvValue,Value typeValue) {
		
		double rate,pmt,pv,fv;
		int type;
		
		try {
			rate = Value.checkValue(rateValue);
			pmt = Value.checkValue(pmtValue);
			pv = Value.checkValue(pvValue);
			fv = Value.checkValue(fvValue);
			type = (int) Value.checkValue(typeValue);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		
		// Rate 0 is rejected because ln(1+rate) would then be 0 and serve as the divisor.
		if (rate <= 0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		// Any nonzero type, for example 2 or -1, is treated as 1.
		if(type!=0)
			type=1;
		
		return Nper(rate,pmt,pv,fv,type);
	}
	
	Value calcNperArrayFormula(Value rateValue, Value pmtValue,Value pvValue,Value fvValue,Value typeValue) {
		Array rtnArray = new Array();

		Array rateArray = FCup.getArray(rateValue);
		Array pmtArray = FCup.getArray(pmtValue);
		Array pvArray = FCup.getArray(pvValue);
		Array fvArray = FCup.getArray(fvValue);
		Array typeArray = FCup.getArray(typeValue);

		// The result takes the fewest rows and columns among the five arrays; a 1x1 extent uses
		// the scalar path.
		int rs = FCup.getSmallerRowSize(rateArray, pmtArray, pvArray, fvArray,typeArray);
		int cs = FCup.getSmallerColumnSize(rateArray, pmtArray, pvArray, fvArray,typeArray);
		if (rs == 1 && cs == 1)
			return calcNper(rateValue,pmtValue, pvValue,fvValue,typeValue);

		Value tmp;
		for (int j1 = 0; j1 < rs; j1++) {
			ArrayRow arow = new ArrayRow();
			for (int j2 = 0; j2 < cs; j2++) {
				// Indices are passed as column, then row.
				tmp = calcNper(FCup.getValueAnyway(rateArray, j2, j1), FCup
						.getValueAnyway(pmtArray, j2, j1), FCup.getValueAnyway(pvArray, j2, j1),FCup
						.getValueAnyway(fvArray, j2, j1),FCup.getValueAnyway(typeArray, j2, j1));
				arow.addValue(tmp);
			}
			rtnArray.addArrayRow(arow);
		}
		return rtnArray;
	}
	

	@Override
	public Value call(Arguments argList, CellPosition currentCellPos,
			boolean isSubExpression, References parentRefs) throws Exception {
		argList.sizeCheck(3, 5);
		argList.calcAll(currentCellPos, isSubExpression, parentRefs);
		Value rate = argList.getValue(0);
		Value pmt = argList.getValue(1);
		Value pv= argList.getValue(2);
		// With four arguments only fv is read, and with five both fv and type are read; otherwise
		// both stay 0.
		Value fv= new JNumber(0);
		Value type=new JNumber(0);
		if (argList.getSize() == 4) {
			fv=argList.getValue(3);
		}
		if (argList.getSize() == 5) {
			fv=argList.getValue(3);
			type=argList.getValue(4);
		}
		if (!Expression.isArrayFormula(currentCellPos))
			return calcNper(rate,pmt,pv,fv,type);
		try {
			rate = Value.checkArrayFormula(rate);
			pmt = Value.checkArrayFormula(pmt);
			pv = Value.checkArrayFormula(pv);
			fv = Value.checkArrayFormula(fv);
			type = Value.checkArrayFormula(type);
			return calcNperArrayFormula(rate,pmt,pv,fv,type);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
	}		
}
