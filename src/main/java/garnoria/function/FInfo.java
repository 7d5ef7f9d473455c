/*
 * Implements INFO: the type text is matched, ignoring case, against a fixed set of keys, each
 * answered from the workbook, the JVM runtime, system properties or a constant and returned as a
 * string. An unknown key gives #VALUE. In an array formula each element of the argument is looked
 * up on its own.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.BuildInfo;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FInfo extends JFunction implements Function {
	public Value Info(String typeStr) {
		// The empty start is overwritten by every matched branch, and an unmatched key returns
		// before it is used.
		String information = "";

		// Every type is matched ignoring case.
		if (typeStr.equalsIgnoreCase("directory")) {
			// The workbook's path is used when it has one; otherwise the JVM's working directory
			// is used.
			information = GarnoRia.getWorkBook().getPath();
			if (information == null)
				information = System.getProperty("user.dir");
		} 
		else if (typeStr.equalsIgnoreCase("memavail")) {
			information = Long.toString(Runtime.getRuntime().freeMemory());
		} 
		else if (typeStr.equalsIgnoreCase("memused")) {
			Runtime runtime = Runtime.getRuntime();
			// Memory used is the heap currently allocated minus its free part, both in bytes as
			// Runtime reports them.
			long memused = runtime.totalMemory() - runtime.freeMemory();
			information = Long.toString(memused);
		} 
		else if (typeStr.equalsIgnoreCase("numfile")) {
			information = Integer.toString(GarnoRia.getWorkBook().getSize());
		} 
		else if (typeStr.equalsIgnoreCase("origin")) {
			information = "$A:$A$1";
		} 
		else if (typeStr.equalsIgnoreCase("osversion")) {
			// The OS name, architecture and version are joined by single spaces.
			information = System.getProperty("os.name");
			information += " " + System.getProperty("os.arch");
			information += " " + System.getProperty("os.version");
		} 
		else if (typeStr.equalsIgnoreCase("recalc")) {
			information = "Automatic";
		} 
		else if (typeStr.equalsIgnoreCase("release")) {
			information = BuildInfo.version;
		} 
		else if (typeStr.equalsIgnoreCase("system")) {
			information = System.getProperty("os.name");
		}
		 else if (typeStr.equalsIgnoreCase("totmem")) {
			information = Long.toString(Runtime.getRuntime().totalMemory());
		}
		else
			return new JError(JErrorType.VALUE);
		return new JString(information);
	}

    Value calcInfo(Value value) {
        // Only string values are accepted; a number or any other type gives #VALUE without being
        // converted.
        if (value instanceof JString) {
            String infoText = value.toString();
            return Info(infoText);
        }
        return new JError(JErrorType.VALUE);
    }

    Value calcInfoArrayFormula(Value value) {

        Array rtnArray = new Array();
        Array array = FCup.getArray(value);

        int rowSize = array.getRowSize();
        int colSize = array.getColumnSize();

        // A 1x1 argument returns a single value rather than a one-cell array.
        if (rowSize == 1 && colSize == 1)
            return calcInfo(value);

        for (int i = 0; i < rowSize; i++) {
            ArrayRow arrayRow = new ArrayRow();
            for (int k = 0; k < colSize; k++) {
                // Elements are read by column then row, so the result keeps the argument's shape.
                Value tmp = calcInfo(array.getValue(k, i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition,
            boolean isArrayFormula, References references) throws Exception {
        arguments.sizeCheck(1, 1);
        arguments.calcAll(cellPosition, isArrayFormula, references);
        Value value = arguments.getValue(0);

        if (!Expression.isArrayFormula(cellPosition))
            return calcInfo(value);

        try {
            value = Value.checkArrayFormula(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        return calcInfoArrayFormula(value);
    }

}
