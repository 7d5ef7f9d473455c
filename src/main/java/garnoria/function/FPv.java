/*
 * Computes the present value of a run of equal periodic payments plus a future lump sum. call
 * evaluates three to five arguments, with future value and type defaulting to 0. A plain cell is
 * evaluated once through calcPv; an array-formula cell goes through calcPvArrayFormula, which
 * calls calcPv once per element position. calcPv converts and validates the inputs and passes
 * plain numbers to the static Pv, which applies the closed formula. A failed number conversion
 * returns the error value carried by the exception instead of throwing.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FPv extends JFunction implements Function {
	
    public static Value Pv(double rate, double nper, double pmt, double fv, double type) {
        // With a zero rate there is no discounting, so the result is the negated sum of all
        // payments and the future value: rate 0, nper 10, pmt 100, fv 0 gives -1000.
        if (rate == 0) {
            double result = -1 * (nper * pmt + fv);
            return new JNumber(result);
        }
        // A type outside 0..1 is treated as 1. calcPv rejects such values before calling, so this
        // only affects direct callers.
        if (type > 1 || type < 0)
            type = 1;
        double power = Math.pow(1 + rate, nper);
        // Payment value and future value are both discounted by power = (1+rate)^nper, and type 1
        // adds one period of growth to each payment. Example: rate 0.1, nper 2, pmt -100, fv 0,
        // type 0 gives power 1.21, 100 * 2.1 = 210, and 210 / 1.21 ≈ 173.55.
        double result = (-1 * pmt * (1 + rate * type) * ((power - 1) / rate) - fv) / power;
        return new JNumber(result);
    }

    Value calcPv(Value rateValue, Value nperValue, Value pmtValue, Value fvValue, Value typeValue) {
    	double rate;
    	double nper;
    	double pmt;
    	double fv;
    	int type;
		try {
			rate = Value.checkValue(rateValue);
			nper = Value.checkValue(nperValue);
			pmt = Value.checkValue(pmtValue);
			fv = Value.checkValue(fvValue);
			// The int cast truncates toward zero, so a type of 0.9 becomes 0 and 1.5 becomes 1.
			type = (int) Value.checkValue(typeValue);
        }
        catch (NumConversionException e) {
            return e.getValue();
        }
        // Only type 0 or 1 and a non-negative period count pass; anything else gives the NUM
        // error.
        if (type > 1 || type < 0)
            return ValueRegistry.getJError(JErrorType.NUM);
        if (nper < 0)
            return ValueRegistry.getJError(JErrorType.NUM);
        return Pv(rate, nper, pmt, fv, type);
    }

    /**
     * The result covers only the overlap of the five inputs: the smallest row count by the
     * smallest column count. A 1 by 1 overlap falls back to one scalar calcPv on the original
     * values, and an error in one element stays in that element.
     */
    Value calcPvArrayFormula(Value rateValue, Value nperValue, Value pmtValue, Value fvValue, Value typeValue) {
        Array rtnArray = new Array();
        Array rateArray = FCup.getArray(rateValue);
        Array nperArray = FCup.getArray(nperValue);
        Array pmtArray = FCup.getArray(pmtValue);
        Array fvArray = FCup.getArray(fvValue);
        Array typeArray = FCup.getArray(typeValue);
        int row = FCup.getSmallerRowSize(rateArray, nperArray, pmtArray, fvArray, typeArray);
        int column = FCup.getSmallerColumnSize(rateArray, nperArray, pmtArray, fvArray, typeArray);
        if (row == 1 && column == 1)
            return calcPv(rateValue, nperValue, pmtValue, fvValue, typeValue);
        else
            for (int i = 0; i < row; i++) {
                ArrayRow arrayRow = new ArrayRow();
                for (int j = 0; j < column; j++) {
                    Value tmp = calcPv(FCup.getValueAnyway(rateArray, j, i), FCup.getValueAnyway(nperArray, j, i), FCup.getValueAnyway(pmtArray, j, i), FCup.getValueAnyway(fvArray, j, i), FCup.getValueAnyway(typeArray, j, i));
                    arrayRow.addValue(tmp);
                }
                rtnArray.addArrayRow(arrayRow);
            }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
        arguments.sizeCheck(3, 5);
        arguments.calcAll(cellPosition, byReal, references);
        arguments.sizeCheck(3, 5);
        arguments.calcAll(cellPosition, byReal, references);
        Value rateValue = arguments.getValue(0);
        Value nperValue = arguments.getValue(1);
        Value pmtValue = arguments.getValue(2);
        Value fvValue = new JNumber(0);
        Value typeValue = new JNumber(0);
        if (arguments.getSize() == 4) {
            fvValue = arguments.getValue(3);
        }
        if (arguments.getSize() == 5) {
            fvValue = arguments.getValue(3);
            typeValue = arguments.getValue(4);
        }

        // If the first three arguments are all empty, the result is 0 and fv and type are not
        // examined.
        if (rateValue instanceof JNull && nperValue instanceof JNull && pmtValue instanceof JNull) {
            return new JNumber(0);
        }
        else if (Expression.isArrayFormula(cellPosition) == false)
            return calcPv(rateValue, nperValue, pmtValue, fvValue, typeValue);
        // Each argument is normalized for array evaluation first; a conversion failure on any one
        // of them becomes the whole cell's result.
        try {
            rateValue = Value.checkArrayFormula(rateValue);
            nperValue = Value.checkArrayFormula(nperValue);
            pmtValue = Value.checkArrayFormula(pmtValue);
            fvValue = Value.checkArrayFormula(fvValue);
            typeValue = Value.checkArrayFormula(typeValue);
            return calcPvArrayFormula(rateValue, nperValue, pmtValue, fvValue, typeValue);
        }
        catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
