/*
 * Returns the inverse hyperbolic sine of one argument, or of each element of the argument in an
 * array-formula cell. The value is computed by Special.asinh, with its sign forced to match the
 * input. No range check is needed because every real number is in the domain, so errors come only
 * from values that won't convert.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FAsinh	
extends JFunction
implements Function
{
        /**
         * For -2, the magnitude from Special.asinh is about 1.4436 and the negative input makes
         * the result -1.4436. 0 is not negative, so its result keeps a non-negative sign.
         */
        public static Value Asinh(double lfValue) {
		double abs,com;
		
		// result takes the sign of the argument
		abs = Math.abs(Special.asinh(lfValue));
		com = (lfValue < 0.0d) ? (0 - abs) : abs;
                return new JNumber(com);
        }

        Value calcAsinh(Value v) {
                double lfValue;
                try {
                        lfValue = Value.checkValue(v);
                } catch (NumConversionException nce) {
                        return nce.getValue();
                }
                return Asinh(lfValue);
        }

        Value calcAsinhArrayFormula(Value v) {
                Array rtnArray = new Array();
                Array orgArray = FCup.getArray(v);
                int row = orgArray.getRowSize();
                int col = orgArray.getColumnSize();

                // A 1 by 1 array is returned as a plain value rather than a new Array.
                if (row == 1 && col == 1) return calcAsinh(v);

                for (int i=0; i<row; i++) {
                        ArrayRow rtnRow = new ArrayRow();
                        for (int j=0; j<col; j++) {
                                Value tmp;
                                // Elements are handled one at a time, so an element that won't
                                // convert produces an error in just that position while the others
                                // still get numbers.
                                tmp = calcAsinh(orgArray.getValue(j, i));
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
                        rtnValue = calcAsinh(rtnValue);
                } else {
                        try {
                                rtnValue = Value.checkArrayFormula(rtnValue);
                                rtnValue = calcAsinhArrayFormula(rtnValue);
                        } catch (NumConversionException nce) {
                                return nce.getValue();
                        }
                }
                return rtnValue;
        }
}
