/*
 * Evaluates the spreadsheet OFFSET function. `call` reads three to five arguments and takes the
 * top-left cell of the first argument as the anchor. It truncates the row shift, column shift,
 * height and width to integers, rejects a zero size, and then calls `Offset` or, inside an array
 * formula, `calcOffsetArrayFormula`. Both helpers shift the anchor, turn a negative size into a
 * range that ends at the shifted cell, and bound-check the result against 256 columns and 65536
 * rows. A 1x1 result gives the target cell's value, while a larger one gives a range reference (or
 * an `Array` of cell values in array formulas). When the caller passes a `References` collector,
 * the target cell or range is added to it.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.selection.SelectedRange;

public class FOffset extends JFunction implements Function {

    // OFFSET(reference; rows; cols; [height]; [width])

    public Value Offset(int rowIndex, int columnIndex, int rows, int columns, int height, int width, CellPosition cellPosition,
                        References references) {

        // Indices are 1-based; the shift is applied first, and the size adjustment below starts
        // from the shifted cell.
        Sheet sheet = cellPosition.getSheet();
        columnIndex = columnIndex + columns;
        rowIndex = rowIndex + rows;

        // a negative size extends the range backwards from the offset position
        if (width < 0) {
            // A negative width makes the shifted cell the last column. For example, column 5
            // shifted by 2 is 7, and width -3 gives 7 - 3 + 1 = 5 with width 3, so the range is
            // columns 5..7.
            columnIndex = columnIndex + width + 1;
            width = Math.abs(width);
        }
        if (height < 0) {
            rowIndex = rowIndex + height + 1;
            height = Math.abs(height);
        }

        // A start before the first row or column, for example after a large negative shift or
        // size, gives #REF!.
        if (columnIndex < 1 || rowIndex < 1) {

            return new JError(JErrorType.REF);

        }

        // 256 columns and 65536 rows are the sheet bounds used throughout this class; the far
        // corner is checked separately once the size is known.
        if (columnIndex > 256 || rowIndex > 65536) {

            return new JError(JErrorType.REF);

        }

        // A single cell gives its value rather than a reference, and a cell the sheet does not
        // hold reads as the number 0.
        if (width == 1 && height == 1) {

            Cell cell = sheet.getCell(columnIndex, rowIndex);

            if (cell == null)
                return new JNumber(0);

            CellReference cellRef = cell.getCellReference();

            // The collector is optional; when present, the cell actually read is recorded in it.
            if (references != null)
                references.addReference(cellRef);

            return cell.getValue();

        }

        // End indices are inclusive: start row 3 with height 4 ends at row 6.
        int endRowIndex = rowIndex + height - 1;
        int endColumnIndex = columnIndex + width - 1;

        if (endColumnIndex > 256 || endRowIndex > 65536)
            return new JError(JErrorType.REF);

        SelectedRange sr = new SelectedRange(sheet, columnIndex, rowIndex, endColumnIndex, endRowIndex);

        RangeReference ref = sr.getRangeReference(false);

        if (references != null)
            references.addReference(ref);

        return ref;
    }

    /**
     * Performs the same shifting and checks as `Offset`, but inside an array formula a multi-cell
     * result is copied into an `Array` instead of being returned as a reference. The range
     * reference is still added to the collector.
     */
    public Value calcOffsetArrayFormula(int rowIndex, int columnIndex, int rows, int columns, int height, int width, CellPosition cellPosition,
                                        References references) {

        Sheet sheet = cellPosition.getSheet();
        Array rtnArray = new Array();
        columnIndex = columnIndex + columns;
        rowIndex = rowIndex + rows;

        if (width < 0) {
            columnIndex = columnIndex + width + 1;
            width = Math.abs(width);
        }
        if (height < 0) {
            rowIndex = rowIndex + height + 1;
            height = Math.abs(height);
        }

        if (columnIndex < 1 || rowIndex < 1)
            return new JError(JErrorType.REF);

        if (columnIndex > 256 || rowIndex > 65536)
            return new JError(JErrorType.REF);

        if (width == 1 && height == 1) {

            Cell cell = sheet.getCell(columnIndex, rowIndex);

            if (cell == null)
                return new JNumber(0);

            CellReference cellRef = cell.getCellReference();

            if (references != null)
                references.addReference(cellRef);

            return cell.getValue();

        }

        int endRowIndex = rowIndex + height - 1;
        int endColumnIndex = columnIndex + width - 1;

        if (endColumnIndex > 256 || endRowIndex > 65536)
            return new JError(JErrorType.REF);

        SelectedRange sr = new SelectedRange(sheet, columnIndex, rowIndex, endColumnIndex, endRowIndex);

        RangeReference ref = sr.getRangeReference(false);

        if (references != null)
            references.addReference(ref);

        int ri = rowIndex;

        // Copies row by row. Each `ArrayRow` gets `width` values from left to right, and a cell
        // the sheet lacks becomes the registry's null value rather than 0.
        for (int i = 0; i < height; i++) {

            ArrayRow arrayRow = new ArrayRow();

            int ci = columnIndex;

            for (int j = 0; j < width; j++) {

                Cell c = sheet.getCell(ci, ri);

                if (c == null)
                    arrayRow.addValue(ValueRegistry.getJNull());
                else
                    arrayRow.addValue(c.getValue());

                ci++;

            }

            rtnArray.addArrayRow(arrayRow);

            ri++;

        }

        return rtnArray;

    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
            throws Exception {

        // Height and width default to 1 and the anchor defaults to cell (1,1); the arguments below
        // overwrite these.
        Value heightValue = new JNumber(1);
        Value widthValue = new JNumber(1);
        int rowIndex = 1;
        int columnIndex = 1;

        arguments.sizeCheck(3, 5);
        arguments.calcAll(cellPosition, byReal, references);

        Argument argument = arguments.getArgument(0);

        Value value = arguments.getValue(0);

        Value rowsValue = arguments.getValue(1);
        Value columnsValue = arguments.getValue(2);

        // A fourth argument sets only the height; a fifth argument sets the width as well.
        if (arguments.getSize() == 4) {
            heightValue = arguments.getValue(3);
        }
        if (arguments.getSize() == 5) {
            heightValue = arguments.getValue(3);
            widthValue = arguments.getValue(4);
        }

        int rows, columns, height, width;

        // Each value is converted to a double and truncated by the int cast, so 2.9 becomes 2 and
        // -1.5 becomes -1. A failed conversion returns the error value carried by the exception.
        try {
            rows = (int) Value.checkValue(rowsValue);
            columns = (int) Value.checkValue(columnsValue);
            height = (int) Value.checkValue(heightValue);
            width = (int) Value.checkValue(widthValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        // Only the anchor's start row and column are used, so the width and height of a multi-cell
        // first argument are ignored. A direct cell reference is read from the expression itself,
        // an evaluated range reference from its selection, and anything else from the expression's
        // selection; if that last lookup throws, the result is #VALUE!.
        if (argument.getExpression().value instanceof CellReference) {
            SelectedRange sr = argument.getExpression().getSelectedRange();
            rowIndex = sr.getStartRowIndex();
            columnIndex = sr.getStartColumnIndex();
        }

        else if (value instanceof RangeReference) {
            SelectedRange sr = ((RangeReference) value).getSelectedRange();
            rowIndex = sr.getStartRowIndex();
            columnIndex = sr.getStartColumnIndex();
        } else {
            try {
                SelectedRange sr =
                        argument.getExpression().getSelectedRange();
                rowIndex = sr.getStartRowIndex();
                columnIndex = sr.getStartColumnIndex();
            } catch (Exception ex) {
                return new JError(JErrorType.VALUE);
            }

        }

        // This is the only check for a zero size; negative sizes pass here and are normalised
        // inside the helpers.
        if (width == 0 || height == 0)
            return new JError(JErrorType.REF);

        if (!Expression.isArrayFormula(cellPosition))
            return Offset(rowIndex, columnIndex, rows, columns, height, width, cellPosition, references);

        try {

            // These checks can end the call with the exception's error value; the computation
            // itself uses the integers converted earlier.
            value = Value.checkArrayFormula(value);
            rowsValue = Value.checkArrayFormula(rowsValue);
            columnsValue = Value.checkArrayFormula(columnsValue);
            heightValue = Value.checkArrayFormula(heightValue);
            widthValue = Value.checkArrayFormula(widthValue);
            return calcOffsetArrayFormula(rowIndex, columnIndex, rows, columns, height, width, cellPosition, references);
        } catch (NumConversionException e) {
            return e.getValue();
        }

    }

}
