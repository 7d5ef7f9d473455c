/*
 * Computes interest as rate × par × the year fraction that FYearfrac.Yearfrac gives for the issue
 * and maturity day numbers under a day-count basis. call first checks that there are four or five
 * arguments and evaluates them all. It then converts the first four to numbers and requires a
 * positive rate and par, an issue before maturity and a basis from 0 to 4, before handing off to
 * Accrintm.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FAccrintm
extends JFunction
implements Function
{
	/**
	 * Any error from Yearfrac is passed back unchanged; otherwise, for example, rate 0.1, par 1000
	 * and a fraction of 0.5 give 0.1 × 1000 × 0.5 = 50.
	 */
	private Value Accrintm(int issue, int maturity, double rate, double par, int basis) {
		Value v;
		double rtnDouble = 0.0d;
		v = FYearfrac.Yearfrac(issue, maturity, basis);
		if (v instanceof JError) return v;

		v = v.toNumberValue();
		
		double lfValue;
		lfValue = ((JNumber) v).number;
		rtnDouble = rate * par * lfValue;
		return new JNumber(rtnDouble);
	}

	public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag, 
	                             References references) throws Exception {
		int size;
		// The basis stays 0 when only four arguments are given.
		int param_issue, param_maturity, param_basis = 0;
		double param_rate, param_par;
		Value rtnValue;

		arguments.sizeCheck(4, 5);
		arguments.calcAll(fCell, arrayFormulaFlag, references);

		try {
			// Day numbers are truncated to int, so 100.9 becomes 100.
			param_issue = (int) Value.checkValue(arguments.getValue(0));
			param_maturity = (int) Value.checkValue(arguments.getValue(1));
			param_rate = Value.checkValue(arguments.getValue(2));
			param_par = Value.checkValue(arguments.getValue(3));
		} catch (NumConversionException nce ) {
			return nce.getValue();
		}
		if(param_rate <= 0.0d || param_par <= 0.0d)
			return ValueRegistry.getJError(JErrorType.NUM);
		if(param_issue >= param_maturity) 
			return ValueRegistry.getJError(JErrorType.NUM);

		size = arguments.getSize();
		if (size > 4) {
			try {
				param_basis = (int) Value.checkValue(arguments.getValue(4));
			} catch (NumConversionException nce) {
				return nce.getValue();
			}
			if ((param_basis < 0) || 
				(param_basis > 4))
				return ValueRegistry.getJError(JErrorType.NUM);
		}
		if (!Expression.isArrayFormula(fCell)) {
			rtnValue = Accrintm (param_issue, param_maturity, param_rate, param_par, param_basis);
		} else {
			rtnValue = Accrintm (param_issue, param_maturity, param_rate, param_par, param_basis);
		}
		return rtnValue;
	}
}
