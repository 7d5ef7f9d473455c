/*
 * Returns the 1-based position of a number within a reference range. call builds the list of range
 * values with FCup.extractSortedList. calcRank converts the number and the order argument, and
 * Rank scans the list. In an array-formula cell, the number and order arguments are spread
 * element-wise while the same list is reused for every element.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FRank extends JFunction implements Function {

    public Value Rank(double number, ArrayList refRange, int order) {
        int size = refRange.size();
        int rank = 1;
        // Order 0 counts from the start of the list and any other order counts from the end. The
        // first exact match wins, so if the number equals the third of three entries the result is
        // 3 for order 0 and 1 otherwise.
        if (order == 0) {
        	for (int i = 0; i < size; i++) {
               double tmp = (Double)refRange.get(i);
               if (tmp == number)
                   return new JNumber(rank);
               rank++;
            }
        } else {
        	for (int i = size - 1; i >= 0; i--) {
                double tmp = (Double)refRange.get(i);
                if (tmp == number)
                    return new JNumber(rank);
                rank++;
            }
        }
        // If no entry equals the number exactly, the result is the NA error.
        return ValueRegistry.getJError(JErrorType.NA);
    }

    Value calcRank(Value numValue, ArrayList refRange, Value orderValue) {
        // A range-like value (Areable) is not allowed as the number or the order, and gives the
        // VALUE error.
        if (numValue instanceof Areable || orderValue instanceof Areable)
            return ValueRegistry.getJError(JErrorType.VALUE);
        double number;
        int order;
        try {
            number = Value.checkValue(numValue);
            // The order is truncated to an int, so 0.5 counts as 0 and scans from the start.
            order = (int)Value.checkValue(orderValue);
        }
        catch (NumConversionException e) {
            return e.getValue();
        }
        return Rank(number, refRange, order);
    }

    Value calcRankArrayFormula(Value numValue, ArrayList refRange, Value orderValue) {
        Array rtnArray = new Array();
        Array array1 = FCup.getArray(numValue);
        Array array2 = FCup.getArray(orderValue);
        // Only the overlap of the number and order inputs is computed, and a 1 by 1 overlap falls
        // back to a single scalar call.
        int row = FCup.getSmallerRowSize(array1, array2);
        int column = FCup.getSmallerColumnSize(array1, array2);
        if (row == 1 && column == 1)
            return calcRank(numValue, refRange, orderValue);
        else
            for (int i = 0; i < row; i++) {
                ArrayRow arrayRow = new ArrayRow();
                for (int j = 0; j < column; j++) {
                    Value tmp = calcRank(FCup.getValueAnyway(array1, j, i), refRange, FCup.getValueAnyway(array2, j, i));
                    arrayRow.addValue(tmp);
                }
                rtnArray.addArrayRow(arrayRow);
            }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
         arguments.sizeCheck(2, 3);
         arguments.calcAll(cellPosition, byReal, references);
         Value numValue = arguments.getValue(0);
         Value refValue = arguments.getValue(1);
         // An error in the reference argument is returned directly. Any other value that is not
         // range-like shows message 27 and throws, so the caller handles it as an exception.
         if (refValue instanceof JError)
             return refValue;
         if (!(refValue instanceof Areable)) {
            Message.show(27);
            throw new Exception();
         }
         Value orderValue;
         if (arguments.getSize() == 3)
             orderValue = arguments.getValue(2);
         else
            orderValue = new JNumber(0);
         ArrayList refRange = new ArrayList();
         // extractSortedList fills refRange and returns JNull on success; any other value it
         // returns becomes the function result.
         Value tmp = FCup.extractSortedList(arguments.getArgument(1), refRange);
         if (tmp instanceof JNull == false)
             return tmp;
        if (Expression.isArrayFormula(cellPosition) == false)
            return calcRank(numValue, refRange, orderValue);
        else
            try {
                // Only the number and order are normalized for array evaluation; refRange is
                // already a plain list.
                numValue = Value.checkArrayFormula(numValue);
                orderValue = Value.checkArrayFormula(orderValue);
                return calcRankArrayFormula(numValue, refRange, orderValue);
            }
            catch (NumConversionException e) {
                return e.getValue();
            }
    }
}
