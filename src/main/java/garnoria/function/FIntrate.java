/*
 * Implements INTRATE: FYearfrac gives the year fraction between settlement and maturity, and the
 * rate is the gain on the investment divided by the investment and by that fraction.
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

public class FIntrate extends JFunction implements Function {
	private Value Intrate(int settlement, int maturity, double investment, double redemption, int basis){	
		// An error from the year fraction is returned unchanged.
		Value value = FYearfrac.Yearfrac(settlement,maturity,basis);
		if(value instanceof JError)
			return value;
		value = value.toNumberValue();
		double baseYear = ((JNumber)value).number;
		// Worked: investment 1000 and redemption 1050 over a fraction of 0.5 give 2 * 50 / 1000 =
		// 0.1.
		baseYear = 1/baseYear;
		double result = baseYear * 
				(redemption - investment)  / investment;
		return new JNumber(result);
	}

	public Value call(Arguments arguments,CellPosition cellPosition,
			boolean isArrayFormula,References references) throws Exception{
		int basis = 0;
		arguments.sizeCheck(4, 5);
		arguments.calcAll(cellPosition, isArrayFormula, references);

		int settlement,maturity;
		double investment,redemption;
		try {
			// Both dates are truncated by the int cast, while the two amounts keep their
			// fractions.
			settlement = (int)Value.checkValue(arguments.getValue(0));
			maturity = (int)Value.checkValue(arguments.getValue(1));
			investment = Value.checkValue(arguments.getValue(2));
			redemption = Value.checkValue(arguments.getValue(3));	
		} catch (NumConversionException e) {
			return e.getValue();
		}
		// Both amounts must be positive and settlement must fall before maturity, otherwise #NUM.
		if(investment <= 0 || redemption <= 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		else if(settlement >= maturity)
			return ValueRegistry.getJError(JErrorType.NUM);
		
		// Basis defaults to 0 and must be 0 to 4 when given.
		if(arguments.getSize() > 4){
			try {
			basis = (int)Value.checkValue(arguments.getValue(4));
			} catch (NumConversionException e) {
				return e.getValue();
			}
			if(basis < 0 || basis > 4)
				return ValueRegistry.getJError(JErrorType.NUM);
		}
		if(!Expression.isArrayFormula(cellPosition)){
			return Intrate(settlement,maturity,investment,redemption,basis);
		}
		return Intrate(settlement,maturity,investment,redemption,basis);
	}
}
