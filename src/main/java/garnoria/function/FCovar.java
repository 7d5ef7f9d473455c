/*
 * Computes the population covariance of two equal-sized sets of values. Booleans and nulls are
 * rejected with #VALUE, non-array arguments become numbers, and arrays and range references are
 * flattened row by row into two vectors. During flattening, dates turn into serial numbers and the
 * first error element is returned at once. Elements are then paired by position, and only pairs
 * where both sides are numbers feed the two means and the sum of products of deviations. That sum
 * is divided by the number of such pairs.
 */
package garnoria.function;

import java.util.Vector;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FCovar extends JFunction implements Function {

    public Value call(Arguments arguments, CellPosition cellPosition,
                      boolean asArrayFormula, References references) throws Exception {
        Value value = new JNumber();
        // This marker string is appended to a vector when a range's selected size differs from the
        // array it yields, so that position holds a non-number and is skipped in pairing.
        Value error = new JString("covar");
        int groesse1 = 0;
        int groesse2 = 0;
        int zaehler = 0;
        double erg = 0;
        double mean1 = 0;
        double mittelwert1 = 0;
        double mittelwert2 = 0;
        double werte2 = 0;
        double werte1 = 0;
        double v2 = 0;
        double v1 = 0;
        Vector yArray = new Vector();
        Vector xArray = new Vector();
        error = error.toStringValue();
        // A wrong argument count shows message 27 and throws instead of returning an error value.
        if (arguments.getSize() != 2) {
            Message.show(27);
            throw new Exception();
        }
        arguments.calcAll(cellPosition, asArrayFormula, references);
        Value v_1 = arguments.getValue(0);
        Value v_2 = arguments.getValue(1);

        if (v_1 instanceof JBoolean
                || v_2 instanceof JBoolean
                || v_1 instanceof JNull
                || v_2 instanceof JNull) {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }

        // An array keeps its elements; other values are turned into numbers.
        if (!(v_1 instanceof Array)) v_1 = v_1.toNumberValue();
        if (!(v_2 instanceof Array)) v_2 = v_2.toNumberValue();

        if (v_1 instanceof JError) {
            return v_1;
        }

        if (v_2 instanceof JError) {
            return v_2;
        }

        if (v_1 instanceof Array) {
            Array v_1arr = (Array) v_1;
            // For arrays, the element count is recorded as the size checked below.
            groesse1 = v_1arr.getColumnSize() * v_1arr.getRowSize();
            for (int z = 0; z < v_1arr.getRowSize(); z++) {
                for (int s = 0; s < v_1arr.getColumnSize(); s++) {
                    // Reading row by row for both arguments keeps element i of each vector at the
                    // same array position, which the pairing relies on.
                    value = v_1arr.getValue(s, z);

                    if (value instanceof JDate) {
                        value = value.toNumberValue();
                    }
                    xArray.addElement(value);
                    if (value instanceof JError) {
                        return value;
                    }

                    // A JNull element aborts the call with message 27 instead of being skipped.
                    if (value instanceof JNull) {
                        Message.show(27);
                        throw new Exception();
                    }
                }
            }
        }

        if (v_2 instanceof Array) {
            Array v_2arr = (Array) v_2;
            groesse2 = v_2arr.getColumnSize() * v_2arr.getRowSize();
            for (int z = 0; z < v_2arr.getRowSize(); z++) {
                for (int s = 0; s < v_2arr.getColumnSize(); s++) {
                    value = v_2arr.getValue(s, z);
                    if (value instanceof JDate) {
                        value = value.toNumberValue();
                    }
                    yArray.addElement(value);
                    if (value instanceof JError) {
                        return value;
                    }
                    if (value instanceof JNull) {
                        Message.show(27);
                        throw new Exception();
                    }
                }
            }
        }

        if (v_1 instanceof RangeReference) {
            Array array = ((RangeReference) v_1).getArray(true);
            // For a range, the expected count comes from the selected range's width times height
            // rather than from the array returned.
            groesse1 = ((RangeReference) v_1).getSelectedRange().getWidth() * ((RangeReference) v_1).getSelectedRange().getHeight();
            for (int z = 0; z < array.getRowSize(); z++) {
                for (int s = 0; s < array.getColumnSize(); s++) {
                    value = array.getValue(s, z);
                    if (value instanceof JDate) {
                        value = value.toNumberValue();
                    }
                    xArray.addElement(value);
                    if (value instanceof JError) {
                        return value;
                    }
                }
            }
            if (groesse1 != (array.getColumnSize() * array.getRowSize())) {
                xArray.addElement(error);
            }
        }
        if (v_2 instanceof RangeReference) {
            Array array = ((RangeReference) v_2).getArray(true);
            groesse2 = ((RangeReference) v_2).getSelectedRange().getWidth() * ((RangeReference) v_2).getSelectedRange().getHeight();
            for (int z = 0; z < array.getRowSize(); z++) {
                for (int s = 0; s < array.getColumnSize(); s++) {
                    value = array.getValue(s, z);
                    if (value instanceof JDate) {
                        value = value.toNumberValue();
                    }
                    yArray.addElement(value);
                    if (value instanceof JError) {
                        return value;
                    }
                }
            }
            if (groesse2 != (array.getColumnSize() * array.getRowSize())) {
                yArray.addElement(error);
            }
        }
        // Two plain numbers form one pair whose deviations from their own means are zero, so the
        // result is 0 without the size check.
        if (v_1 instanceof JNumber && v_2 instanceof JNumber) {
            return (new JNumber(0));
        }
        // A number against an array gives #NA here whenever the array has elements, since a plain
        // number leaves its size at zero.
        if (groesse2 != groesse1) {
            return (ValueRegistry.getJError(JErrorType.NA));
        }
        for (int i = 0; i < yArray.size(); i++) {
            // A string or marker on either side drops the whole pair, so both means use the same
            // count.
            if ((yArray.elementAt(i) instanceof JNumber) && (xArray.elementAt(i) instanceof JNumber)) {
                v2 = ((JNumber) xArray.elementAt(i)).number;
                v1 = ((JNumber) yArray.elementAt(i)).number;
                werte2 = werte2 + v2;
                werte1 = werte1 + v1;
                zaehler += 1;
            }
        }

        mittelwert2 = werte2 / zaehler;
        mittelwert1 = werte1 / zaehler;
        for (int j = 0; j < yArray.size(); j++) {
            if ((yArray.elementAt(j) instanceof JNumber) && (xArray.elementAt(j) instanceof JNumber)) {
                mean1 = (((JNumber) xArray.elementAt(j)).number - mittelwert2) * (((JNumber) yArray.elementAt(j)).number - mittelwert1);
                erg += mean1;
            }
        }
        // Example: x = {1, 2, 3} and y = {2, 4, 6} give means 2 and 4, products 2, 0 and 2, and a
        // result of 4 / 3, about 1.333.
        return new JNumber(erg / zaehler);
    }
}//end of FCovar.java
