/*
 * Returns the inverse hyperbolic cosine, via Special.acosh, of one argument or, in an
 * array-formula cell, of each element of that argument. call evaluates the argument and, in a
 * plain cell, converts it directly. In an array-formula cell it first normalises the argument with
 * Value.checkArrayFormula. It then walks the argument row by row, building an Array of the same
 * shape whose cells each hold a number or an error.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FAcosh
extends JFunction
implements Function
{
        public Value Acosh(double lfValue) {
                return new JNumber(Special.acosh(lfValue));
        }

        Value calcAcosh(Value v) {
                double lfValue;
                try {
                        lfValue = Value.checkValue(v);
                } catch (NumConversionException nce) {
                        return nce.getValue();
                }
                // Inputs below 1 lie outside the inverse hyperbolic cosine's domain and give a NUM
                // error; 1 itself is accepted.
                if (lfValue < 1.0d) return ValueRegistry.getJError(JErrorType.NUM);
                return Acosh(lfValue);
        }

        Value calcAcoshArrayFormula(Value v) {
                Array rtnArray = new Array();
                Array orgArray = FCup.getArray(v);
                int row = orgArray.getRowSize();
                int col = orgArray.getColumnSize();

                // A single-cell array is returned as a plain value, not as a 1 by 1 Array.
                if (row == 1 && col == 1) return calcAcosh(v);

                for (int i = 0; i < row; i ++) {
                        ArrayRow rtnRow = new ArrayRow();
                        for (int j = 0; j < col; j ++) {
                                Value tmp;
                                // Each element is converted separately, so a bad element yields an
                                // error in that cell only while the other cells still get results.
                                tmp = calcAcosh(orgArray.getValue(j, i));
                                rtnRow.addValue(tmp);
                        }
                        rtnArray.addArrayRow(rtnRow);
                }
                return rtnArray;
        }

        public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag,
                                     References references) throws Exception {
                Value rtnValue;

                arguments.sizeCheck(1, 1);
                arguments.calcAll(fCell, arrayFormulaFlag, references);

                rtnValue = arguments.getValue(0);
                if (!Expression.isArrayFormula(fCell)) {
                        rtnValue = calcAcosh(rtnValue);
                } else {
                        try {
                                rtnValue = Value.checkArrayFormula(rtnValue);
                                rtnValue = calcAcoshArrayFormula(rtnValue);
                        } catch (NumConversionException nce) {
                                // A conversion failure while normalising the argument becomes the
                                // result for the whole cell.
                                return nce.getValue();
                        }
                }
                return rtnValue;
        }
}
