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

/**
 * This class implements the SLN(x) function. <br>
 * Syntax: SLN(Cost; Salvage; Life) <br>
 * Calculates the straight-line depreciation of an asset for one period.
 * 
 */
public class FSln extends JFunction implements Function {
    /**
     * Returns the straight-line depreciation for one period.
     */
    public Value Sln(double cost, double rate, double life) {
        // The second parameter is subtracted from cost as the salvage value. Example: cost 1000,
        // 100, life 9 gives 100 per period.
        return new JNumber((cost - rate) / life);
    }

    /**
     * Calculates a single cell.
     */
    Value calcSln(Value costValue, Value rateValue, Value lifeValue) {
        // variable initialization
        double cost, rate, life;

        // try to convert
        try {
            // All three are converted before the life check. The first failing conversion ends the
            // call with its error value.
            cost = Value.checkValue(costValue);
            rate = Value.checkValue(rateValue);
            life = Value.checkValue(lifeValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        // life must not be 0
        if (life == 0)
            return ValueRegistry.getJError(JErrorType.DIV0);

        return Sln(cost, rate, life);
    }

    /**
     * Calculates Sln as an array formula. They are calculated cell by cell.
     */
    Value calcSlnArrayFormula(Value costValue, Value rateValue, Value lifeValue) {
        Array rtnArray = new Array();
        Array costArray = FCup.getArray(costValue);
        Array rateArray = FCup.getArray(rateValue);
        Array lifeArray = FCup.getArray(lifeValue);
        // The result takes the smallest row count and the smallest column count of the three
        // arrays. Every cell is read through getValueAnyway.
        int row = FCup.getSmallerRowSize(costArray, rateArray, lifeArray);
        int column = FCup.getSmallerColumnSize(costArray, rateArray, lifeArray);

        // if the smallest size is 1x1, return single formula
        if (row == 1 && column == 1)
            return calcSln(costValue, rateValue, lifeValue);

        // calculate cell by cell
        for (int i = 0; i < row; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int j = 0; j < column; j++) {
                // The column index comes first, then the row, for all three arrays. A bad cell
                // becomes an error in its own position without stopping the others.
                Value tmp = calcSln(FCup.getValueAnyway(costArray, j, i),
                        FCup.getValueAnyway(rateArray, j, i), FCup
                                .getValueAnyway(lifeArray, j, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }

    /**
     * All Value arguments are passed with calcAll() before it gets here, any
     * other argument must call its corresponding call method
     */
    @Override
    public Value call(Arguments arguments, CellPosition position,
            boolean pointerCopy, References refs) throws Exception {
        // three arguments are needed
        arguments.sizeCheck(3, 3);

        // variable initialization
        Value costValue, rateValue, lifeValue;

        // return calculated arguments
        arguments.calcAll(position, pointerCopy, refs);

        // get value object from arguments
        costValue = arguments.getValue(0);
        // The values are read only after calcAll, so they are already evaluated when the null
        // check runs.
        rateValue = arguments.getValue(1);
        lifeValue = arguments.getValue(2);

        // all null values return an error
        if (arguments.getSize() == 3
                && ((costValue instanceof JNull)
                        && (rateValue instanceof JNull) && (lifeValue instanceof JNull)))
            return ValueRegistry.getJError(JErrorType.DIV0);

        // for no array formula, return single value
        if (!Expression.isArrayFormula(position))
            return calcSln(costValue, rateValue, lifeValue);
        else {
            // The arguments are converted in order cost, rate, life. The first that throws stops
            // the rest, and its error value is returned.
            try {
                // get arrays or convert single values
                costValue = Value.checkArrayFormula(costValue);
                rateValue = Value.checkArrayFormula(rateValue);
                lifeValue = Value.checkArrayFormula(lifeValue);
                return calcSlnArrayFormula(costValue, rateValue, lifeValue);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }
}
