/*
 * Resolves reference text to a value during calculation: the text is first matched against
 * workbook names and is otherwise parsed as a formula, either on the current sheet or on the sheet
 * named before '!'. A single cell yields that cell's value and a larger range yields a 2D array.
 * In both cases the reference is recorded in the caller's References when one is given.
 */
package garnoria.function;

import garnoria.Cell;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.selection.SelectedRange;

public class FIndirect extends JFunction implements Function {
    public Value Indirect(String refText, References references) {
        //first check if this name is a named-pure-range-reference
        SelectedRange sr;
        Sheet indirectSheet;
        Name name = GarnoRia.getWorkBook().names.getName(refText);

        // A name is taken from the name table only when it is both an entry and a pure reference;
        // any other text falls through to parsing.
        if (name != null && name.isEntry && name.isPureRefer) {
            sr = name.getSelectedRange();
            indirectSheet = name.getSheet();
        } else {
            // For text such as Sheet2!B3, the sheet is looked up by the part before '!' and "=B3"
            // is parsed against it; text without '!' is parsed against the current sheet.
            int index = refText.indexOf('!');
            Expression expression;
            if (index == -1) {
                indirectSheet = GarnoRia.getCurrentSheet();
                expression = Expression.makeExpression(GarnoRia
                        .getWorkBook(), indirectSheet, null, "=" + refText);
            } else {
                indirectSheet = GarnoRia.getWorkBook().getSheet(
                        refText.substring(0, index));
                try {
                    expression = Expression.makeExpression(GarnoRia
                            .getWorkBook(), indirectSheet, null, "="
                            + refText.substring(index + 1));
                } catch (Exception e) {
                    return ValueRegistry.getJError(JErrorType.REF);
                }
            }

            if (expression == null)
                return ValueRegistry.getJError(JErrorType.REF);

            sr = expression.getSelectedRange();
            // A parse that gives no range, or an invalid one, yields #REF.
            if (sr == null || !sr.isValid())
                return ValueRegistry.getJError(JErrorType.REF);
        }

        if (sr.isOneCell()) {
            if (references != null) {
                CellReference cellRef = sr.getCellReference();
                references.addReference(cellRef);
            }
            Cell cell = indirectSheet.getCell(sr.getStartColumnIndex(), sr
                    .getStartRowIndex());
            // An empty cell reads as 0.
            if (cell == null)
                return new JNumber(0);
            return cell.getValue();
        } else {
            RangeReference ref = sr.getRangeReference(false);
            if (references != null) {
                references.addReference(ref);
            }
            return ref.getArray2D();
        }
    }

    Value calcIndirect(Value value, References references) {
        String refText;
        try {
            // Any failure to get a string, including a failed cast to JString, becomes #REF.
            refText = ((JString) value.toStringValue()).getString();
        } catch (Exception e) {
            return ValueRegistry.getJError(JErrorType.REF);
        }
        return Indirect(refText, references);
    }

    public Value call(Arguments arguments, CellPosition cellPosition,
            boolean isArrayFormula, References references) throws Exception {
        arguments.sizeCheck(1, 1);
        arguments.calcAll(cellPosition, isArrayFormula, references);
        Value value = arguments.getValue(0);

        /**
		 * The value of a referenced cell is used as a JString.
		 */
        if (arguments.getArgument(0).getExpression().value instanceof CellReference)
            value = new JString(value.toString());

        if (!Expression.isArrayFormula(cellPosition))
            return calcIndirect(value, references);

        // In an array formula the argument is first reduced by checkArrayFormula; a conversion
        // failure returns the error value carried by the exception.
        try {
            value = Value.checkArrayFormula(value);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        return calcIndirect(value, references);
    }

}
