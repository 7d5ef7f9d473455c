/*
 * Computes the principal part of one loan payment as the full payment from FPmt.Pmt minus the
 * interest part from FIpmt.Ipmt. call checks for four to six arguments and fills in zero for a
 * missing fv and type. It then sends ordinary formulas to calcPpmt and array formulas through
 * checkArrayFormula to calcPpmtArrayFormula. That method splits the inputs cell by cell and reuses
 * calcPpmt, which converts every argument to a number before calling Ppmt.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FPpmt extends JFunction implements Function {

	public static Value Ppmt(double rate, double per, double nper,
			double pv, double fv, int type) {
		Value rtnValue;
		double pmt;
		double ipmt;
		double result;
		//1. Pmt の計算
		rtnValue = FPmt.Pmt(rate, nper, pv, fv, type);
		// An error from either helper is returned unchanged, so FIpmt.Ipmt is never reached when
		// FPmt.Pmt has already failed.
		if (rtnValue instanceof JError) {
			return rtnValue;
		} 
		rtnValue = rtnValue.toNumberValue();
		pmt = ((JNumber) rtnValue).number;
		//2. Ipmt の計算
		rtnValue = FIpmt.Ipmt(rate, per, nper, pv, fv, type);
		if (rtnValue instanceof JError) {
			return rtnValue;
		} 
		rtnValue = rtnValue.toNumberValue();
		ipmt = ((JNumber) rtnValue).number;
		//3. Ppmtの計算
		result = pmt - ipmt; 
		// For example, a payment of -100 with an interest part of -20 gives a principal part of
		// -80.
		return new JNumber(result);
	}

	Value calcPpmt(Value rate, Value per, Value nper, Value pv, Value fv, 
			Value type) {
		double ddRate;
		double ddPer;
		double ddNper;
		double ddPv;
		double ddFv;
		int intType;
		try {
			ddRate = Value.checkValue(rate);
			ddPer = Value.checkValue(per);
			ddNper = Value.checkValue(nper);
			ddPv = Value.checkValue(pv);
			ddFv = Value.checkValue(fv);
			// type is cast to int before the check below, so 0.9 truncates to 0 while 1.5 becomes
			// 1.
			intType = (int) Value.checkValue(type);
		} catch (NumConversionException e) {
			//数値変換例外が発生した場合、その例外からエラー値を取得する。
			return e.getValue();
		}
		// Any nonzero type counts as 1, so 2 and -1 both select type 1.
		if (intType != 0) {
			intType = 1;
		}
		return Ppmt(ddRate, ddPer, ddNper, ddPv, ddFv, intType);
	}

	Value calcPpmtArrayFormula(Value rate, Value per, Value nper, Value pv,
			Value fv, Value type) {
		Array rtnArray = new Array();
		Array rateArray = FCup.getArray(rate);
		Array perArray = FCup.getArray(per);
		Array nperArray = FCup.getArray(nper);
		Array pvArray = FCup.getArray(pv);
		Array fvArray = FCup.getArray(fv);
		Array typeArray = FCup.getArray(type);
		// Rows and columns come from FCup's size helpers applied to all six arrays; a 1x1 result
		// falls back to the scalar path with the original values.
		int row = FCup.getSmallerRowSize(rateArray, perArray, nperArray, pvArray, fvArray, typeArray);
		int column = FCup.getSmallerColumnSize(rateArray, perArray, nperArray, pvArray, fvArray, typeArray);
		if (row == 1 && column == 1) {
			return calcPpmt(rate, per, nper, pv, fv, type);
		} else {
			for (int i = 0;i < row;i++) {
				ArrayRow arrayRow = new ArrayRow();
				for (int j = 0;j < column;j++) {
					// getValueAnyway takes the column j before the row i, and each cell is passed
					// back into this method, so a cell that is itself 1x1 ends in calcPpmt.
					Value tmp = calcPpmtArrayFormula(FCup.getValueAnyway(rateArray, j, i), FCup.getValueAnyway(perArray, j, i),  FCup.getValueAnyway(nperArray, j, i), 
							FCup.getValueAnyway(pvArray, j, i), FCup.getValueAnyway(fvArray, j, i),  FCup.getValueAnyway(typeArray, j, i));
					arrayRow.addValue(tmp);
				}
				rtnArray.addArrayRow(arrayRow);
			}
			return rtnArray;
		}
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean parenthesesFlag, References reference) throws Exception{
		Value rate;
		Value per;
		Value nper;
		Value pv;
		Value fv;
		Value type;

		arguments.sizeCheck(4, 6);
		arguments.calcAll(cellPosition, parenthesesFlag, reference);

		rate = arguments.getValue(0);
		per = arguments.getValue(1);
		nper = arguments.getValue(2);
		pv = arguments.getValue(3);
		// fv and type default to 0; with five arguments only fv is replaced, and with six both
		// are.
		fv = new JNumber(0);
		type = new JNumber(0);

		if (arguments.getSize() == 5){
			fv = arguments.getValue(4);
		}

		if (arguments.getSize() == 6){
			fv = arguments.getValue(4);
			type = arguments.getValue(5);
		}
		if (!Expression.isArrayFormula(cellPosition)) {
			return calcPpmt(rate, per, nper, pv, fv, type);
		} else {																																		
			// A conversion failure here returns the error carried by the exception instead of a
			// result.
			try {
				rate = Value.checkArrayFormula(rate);				
				per = Value.checkArrayFormula(per);
				nper = Value.checkArrayFormula(nper);
				pv = Value.checkArrayFormula(pv);
				fv = Value.checkArrayFormula(fv);
				type = Value.checkArrayFormula(type);
			} catch (NumConversionException e) {
				//数値変換例外が発生した場合、その例外からエラー値を取得する。
				return e.getValue();
			}
			return calcPpmtArrayFormula(rate, per, nper, pv, fv, type);
		}
	}
}
