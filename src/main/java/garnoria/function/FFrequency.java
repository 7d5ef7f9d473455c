/*
 * Counts how many data values fall at or below given bin bounds. call builds Double lists from
 * both arguments with FCup.extractValidList and removes nulls before either path runs. In an array
 * formula cell, calcFrequencyArrayFormula returns one column with a row for each bin plus an
 * overflow row. Otherwise Frequency returns one count against the first bin only.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FFrequency extends JFunction implements Function {

    /**
     * Counts entries at or below number; a null entry makes the result 0 instead of a count.
     */
    Value Frequency(ArrayList dataArray, double number) {

        int iCount = 0;
        for (int i = 0; i < dataArray.size(); i++) {
            if (dataArray.get(i) == null) {
                return new JNumber(0);
            }
            double dTmp = (Double) dataArray.get(i);
            if (dTmp <= number) {
                iCount++;
            }
        }
        return new JNumber(iCount);
    }

    void removeNull(ArrayList list) {

        // Each removal rescans from the start, because indexes after the removed entry shift down.
        int index = list.indexOf(null);
        while (index != -1) {
            list.remove(index);
            index = list.indexOf(null);
        }
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
            throws Exception {
        double number = 0;
        arguments.sizeCheck(2, 2);
        arguments.calcAll(cellPosition, byReal, references);

        ArrayList dataArray = new ArrayList();
        ArrayList binsArray = new ArrayList();

        if (arguments.getValue(0) instanceof JNull) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }
        if (arguments.getValue(1) instanceof JNull) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }

        Value value;
        // extractValidList returns JNull on success; any other value goes straight back, with the
        // data argument checked before the bins.
        value = FCup.extractValidList(arguments.getArgument(0), dataArray);
        if (!(value instanceof JNull)) {
            return value;
        }
        value = FCup.extractValidList(arguments.getArgument(1), binsArray);
        if (!(value instanceof JNull)) {
            return value;
        }

        removeNull(dataArray);
        removeNull(binsArray);

        if (Expression.isArrayFormula(cellPosition)) {
            return calcFrequencyArrayFormula(dataArray, binsArray);
        }

        // is there criterion
        if (binsArray.size() != 0) {
            // With no bins, number stays 0, so the count is of data at or below zero.
            if (binsArray.get(0) == null) {
                number = 0;
            } else {
                number = (Double) binsArray.get(0);
            }
        }
        return Frequency(dataArray, number);
    }

    /**
     * Compares with exact double equality against the bins before index only, so only the first
     * occurrence of a repeated bin gets its count and later copies get 0.
     */
    boolean isAlreadyPassed(double number, ArrayList binsArray, int index) {
        double tmp;
        for (int i = 0; i < index; i++) {
            tmp = (Double) binsArray.get(i);
            if (tmp == number) {
                return true;
            }
        }
        return false;
    }

    Value calcFrequencyArrayFormula(ArrayList dataArray, ArrayList binsArray) {

        Array rtnArray = new Array();
        ArrayRow arrayRow;
        int iCount = 0;
        int iSum = 0;
        double dCriteriaBig;
        double dCriteriaSmall;
        double dTmp;
        double[] binsArraySorted;

        binsArraySorted = sortArrayList(binsArray);
        // An empty data list, or a null first entry in either list, gives a single 0 rather than
        // an array.
        if ((dataArray.isEmpty() || dataArray.get(0) == null)
                || (!binsArray.isEmpty() && binsArray.get(0) == null)) {
            return new JNumber(0);
        }

        // is there criterion
        if (binsArray.size() == 0) {
            // With no bins, 0 splits the data into two rows: values at or below 0, then all the
            // rest.
            for (int i = 0; i < dataArray.size(); i++) {
                dTmp = (Double) dataArray.get(i);
                if (dTmp <= 0) {
                    iCount++;
                }
            }
            arrayRow = new ArrayRow();
            arrayRow.addValue(new JNumber(iCount));
            rtnArray.addArrayRow(arrayRow);

            arrayRow = new ArrayRow();
            arrayRow.addValue(new JNumber(dataArray.size() - iCount));
            rtnArray.addArrayRow(arrayRow);

            return rtnArray;
        }

        // Rows follow the bins' given order, each counting the interval (next lower sorted bin,
        // bin]. Example: data {1,2,3,5} and bins {3,1} are sorted to {1,3}, so bin 3 counts 2 and
        // 3 for 2, bin 1 counts 1 for 1, and the last row is 4-3=1 for the 5.
        for (int j = 0; j < binsArray.size(); j++) {

            dCriteriaBig = (Double) binsArray.get(j);

            // if the same bin was already given
            if (!isAlreadyPassed(dCriteriaBig, binsArray, j)) {

                dCriteriaSmall = findSmaller(binsArraySorted, dCriteriaBig);

                for (int i = 0; i < dataArray.size(); i++) {
                    dTmp = (Double) dataArray.get(i);

                    if ((dTmp <= dCriteriaBig) && (dTmp > dCriteriaSmall)) {
                        iCount++;
                    }
                }
            }

            arrayRow = new ArrayRow();
            arrayRow.addValue(new JNumber(iCount));
            rtnArray.addArrayRow(arrayRow);

            // iSum totals the bin counts so the final row can hold the values above the largest
            // bin.
            iSum += iCount;
            iCount = 0;
        }

        arrayRow = new ArrayRow();
        arrayRow.addValue(new JNumber(dataArray.size() - iSum));
        rtnArray.addArrayRow(arrayRow);

        return rtnArray;
    }

    /**
     * Requires a non-empty array containing number. With duplicates the scan stops at the first
     * match, so {1,3,3} and 3 give 1.
     */
    double findSmaller(double[] binsArraySorted, double number) {

        // special case, no smaller
        if (binsArraySorted[0] == number) {
            return -Double.MAX_VALUE;
        }
        int i = 1;
        while ((i < binsArraySorted.length) && (binsArraySorted[i] != number)) {
            i++;
        }
        return binsArraySorted[i - 1];
    }

    /**
     * Sorting a copy keeps the list in argument order for the output rows.
     */
    double[] sortArrayList(ArrayList binsArray) {

        double[] sorted = new double[binsArray.size()];
        for (int i = 0; i < binsArray.size(); i++) {
            sorted[i] = (Double) binsArray.get(i);
        }

        exchangeSort(sorted);
        return sorted;
    }

    // ascending order
    void exchangeSort(double[] array) {

        // Each outer pass leaves the smallest remaining value at i by swapping it forward, in
        // about n squared comparisons.
        int i, j;
        double dTmp;

        int size = array.length;
        for (i = 0; i < size - 1; i++) {
            for (j = i + 1; j < size; j++) {
                if (array[j] < array[i]) {
                    dTmp = array[j];
                    array[j] = array[i];
                    array[i] = dTmp;
                }
            }
        }
    }
}
