/*
 * Computes the future value of a present value plus equal periodic payments at a fixed rate. call
 * fills in 0 for omitted pv and type. In an array formula cell, calcFvArrayFormula applies calcFv
 * element by element; otherwise calcFv is called once. Fv iterates period by period instead of
 * using a closed formula.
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

public class FFv extends JFunction implements Function {

    public Value Fv(double rate, double nper, double pmt, double pv, int type) {

        double pvNum = 0;
        double fv = 0;
        // Signs are flipped so money paid out as negative numbers grows into a positive future
        // value.
        pmt *= -1;
        pv *= -1;
        // This is the interest on the present value for one period. The loops compound these
        // amounts and pv is added at the end, giving pv times (1+rate)^n; e.g. pv -1000, rate 0.1,
        // nper 2: pvNum 100, fv 100 then 210, plus 1000 gives 1210.
        pvNum = pv * rate;


        // negative number of periods
        if (nper < 0) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        // payment on the beginning of the period
        if (type != 0) {
            // Payments at the start earn interest in their own period. Both loops run floor(nper)
            // times, so nper 2.5 acts as 2.
            for (int i = 1; i <= nper; i++) {
                fv = (pmt + fv) * (1.0 + rate) + pvNum;
            }
        }

        // payment on the end of the period
        if (type == 0) {
            // End-of-period payments are added after interest; e.g. rate 0.1, nper 2, pmt -100, pv
            // 0: fv 100, then 110+100 = 210.
            for (int i = 1; i <= nper; i++) {
                fv = fv * (1.0 + rate) + pvNum + pmt;
            }
        }

        fv += pv;

        return new JNumber(fv);
    }

    Value calcFv(Value rateValue, Value nperValue, Value pmtValue, Value pvValue, Value typeValue) {

        double rate;
        double nper;
        double pmt;
        double pv;
        int type;

        // Conversion goes in argument order, and the first failure returns the value carried by
        // the exception.
        try {
            rate = Value.checkValue(rateValue);
            nper = Value.checkValue(nperValue);
            pmt = Value.checkValue(pmtValue);
            pv = Value.checkValue(pvValue);
            // The cast truncates toward zero, so 1.7 becomes 1 and -0.5 becomes 0, and both pass
            // the range check.
            type = (int) Value.checkValue(typeValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        if (type > 1 || type < 0) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        return Fv(rate, nper, pmt, pv, type);
    }

    Value calcFvArrayFormula(Value rateValue, Value nperValue, Value pmtValue, Value pvValue, Value typeValue) {

        Array rtnArray = new Array();
        ArrayRow arrayRow;
        Value tmp, tmpNper, tmpRate, tmpPmt, tmpPv, tmpType;
        Array rateArray = FCup.getArray(rateValue);
        Array nperArray = FCup.getArray(nperValue);
        Array pmtArray = FCup.getArray(pmtValue);
        Array pvArray = FCup.getArray(pvValue);
        Array typeArray = FCup.getArray(typeValue);

        // The output covers only the overlap of all five arguments: the smallest row count by the
        // smallest column count.
        int row = FCup.getSmallerRowSize(rateArray, nperArray, pmtArray, pvArray, typeArray);
        int column = FCup.getSmallerColumnSize(rateArray, nperArray, pmtArray, pvArray, typeArray);

        // A 1 by 1 overlap falls back to the scalar path using the original values.
        if (row == 1 && column == 1) {
            return calcFv(rateValue, nperValue, pmtValue, pvValue, typeValue);
        }

        for (int i = 0; i < row; i++) {
            arrayRow = new ArrayRow();

            for (int j = 0; j < column; j++) {
                tmpRate = FCup.getValueAnyway(rateArray, j, i);
                tmpNper = FCup.getValueAnyway(nperArray, j, i);
                tmpPmt = FCup.getValueAnyway(pmtArray, j, i);
                tmpPv = FCup.getValueAnyway(pvArray, j, i);
                tmpType = FCup.getValueAnyway(typeArray, j, i);
                tmp = calcFv(tmpRate, tmpNper, tmpPmt, tmpPv, tmpType);
                arrayRow.addValue(tmp);
            }

            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
            throws Exception {

        arguments.sizeCheck(3, 5);
        arguments.calcAll(cellPosition, byReal, references);

        Value rateValue, pmtValue, nperValue, pvValue, typeValue;

        rateValue = arguments.getValue(0);
        nperValue = arguments.getValue(1);
        pmtValue = arguments.getValue(2);
        pvValue = new JNumber(0);
        typeValue = new JNumber(0);

        if (arguments.getSize() == 4) {
            pvValue = arguments.getValue(3);
        }

        if (arguments.getSize() == 5) {
            pvValue = arguments.getValue(3);
            typeValue = arguments.getValue(4);
        }

        // When rate, nper and pmt are all empty, the result is 0 and no other argument is checked.
        if ((rateValue instanceof JNull) && (nperValue instanceof JNull) && (pmtValue instanceof JNull)) {
            return new JNumber(0);
        }

        if (!Expression.isArrayFormula(cellPosition)) {
            return calcFv(rateValue, nperValue, pmtValue, pvValue, typeValue);
        } else {
            try {
                // checkArrayFormula may throw NumConversionException, and the value that exception
                // carries becomes the result.
                rateValue = Value.checkArrayFormula(rateValue);
                nperValue = Value.checkArrayFormula(nperValue);
                pmtValue = Value.checkArrayFormula(pmtValue);
                pvValue = Value.checkArrayFormula(pvValue);
                typeValue = Value.checkArrayFormula(typeValue);
                return calcFvArrayFormula(rateValue, nperValue, pmtValue, pvValue, typeValue);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }
}
