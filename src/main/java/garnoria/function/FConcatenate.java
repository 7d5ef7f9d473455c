/*
 * Joins evaluated arguments into one text value. call collects the argument values and, for an
 * ordinary cell, joins them once through calcConcatenate. Inside an array formula,
 * calcConcatenateArrayFormula repeats that join for each cell of the formula's range, using the
 * elements at the same position in each argument.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JString;
import garnoria.References;
import garnoria.Value;
import garnoria.selection.SelectedRange;

public class FConcatenate extends JFunction implements Function {

    /**
     * Joins the strings in order; an empty array yields an empty string.
     */
    public Value Concatenate(String[] strings) {
	String result = "";
	int size = strings.length;
	for (int i = 0; i < size; i++) {
	    result += strings[i];
	}
	return new JString(result);
    }

    /**
     * Values are scanned left to right, and whichever comes first decides. An error is returned
     * unchanged, while an Areable value gives a new #VALUE!.
     */
    Value calcConcatenate(Value[] values) {
	int size = values.length;
	String[] strings = new String[size];
	for (int i = 0; i < size; i++) {
	    if (values[i] instanceof JError) {
		return values[i];
	    } else if (values[i] instanceof Areable) {
		return new JError(JErrorType.VALUE);
	    }
	    strings[i] = values[i].toString();
	}
	return Concatenate(strings);
    }

    /**
     * The result has the size of the array formula's own range, not of the arguments. Cell (row i, column
     * j) joins the elements at column j, row i of every argument. If any of them is an error, that
     * cell becomes error code 2 rather than the original error.
     */
    Value calcConcatenateArrayFormula(Value[] values, CellPosition cellPosition) {
	Array rtnArray = new Array();
	int size = values.length;
	Value tmpValues[] = new Value[size];
	// The output shape comes from the calling cell's array range; a 1x1 range falls back to the
	// scalar join on the raw values.
	SelectedRange sr = cellPosition.getCell().getExpression().getArrayRange().getSelectedRange();
	int row = sr.getHeight();
	int column = sr.getWidth();
	if (row == 1 && column == 1) {
	    return calcConcatenate(values);
	}
	for (int i = 0; i < row; i++) {
	    ArrayRow arrayRow = new ArrayRow();
	    for (int j = 0; j < column; j++) {
		// tmpValues is reused for every cell, and each pass over k overwrites all of its entries,
		// so no value carries over between cells.
		boolean isPossible = true;
		for (int k = 0; k < size; k++) {
		    // FCup.getArray wraps each argument, and getValueElseNa fetches column j, row i from
		    // it.
		    Array array = FCup.getArray(values[k]);
		    Value value = FCup.getValueElseNa(array, j, i);
		    tmpValues[k] = value;
		    if (value instanceof JError) {
			isPossible = false;
		    }
		}
		Value tmp;
		if (isPossible) {
		    tmp = calcConcatenate(tmpValues);
		} else {
		    tmp = new JError(JErrorType.NA);
		}
		arrayRow.addValue(tmp);
	    }
	    rtnArray.addArrayRow(arrayRow);
	}
	return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
	    throws Exception {
	// All arguments are evaluated before the array-formula check, so both paths see computed
	// values.
	arguments.sizeCheck(1, 30);
	arguments.calcAll(cellPosition, byReal, references);
	int size = arguments.getSize();

	Value values[] = new Value[size];
	for (int i = 0; i < size; i++) {
	    values[i] = arguments.getValue(i);
	}
	if (!Expression.isArrayFormula(cellPosition)) {
	    return calcConcatenate(values);
	} else {
	    return calcConcatenateArrayFormula(values, cellPosition);
	}
    }
}
