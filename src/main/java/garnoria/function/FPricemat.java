/*
 * Prices, per 100 of face value, a security that pays its interest at maturity. Pricemat measures
 * three year fractions with FYearfrac.Yearfrac: issue to maturity, settlement to maturity, and
 * issue to settlement. It discounts 100 plus the total interest by the yield over the remaining
 * span, then subtracts the interest accrued before settlement. call validates five or six
 * arguments first.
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

public class FPricemat extends JFunction implements Function{
	
	private Value Pricemat(int settlement, int maturity, int issue,
			double rate, double yld, int basis) {
		Value rtnValue;
		double dim = 0;
		double dsm = 0;
		double dsa = 0;
		//rtnValue -> dim -> Yearfrac(issue,matuity,basis)
		rtnValue = FYearfrac.Yearfrac(issue, maturity, basis);
		// Any JError from the three Yearfrac calls stops the calculation and is returned.
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		dim = ((JNumber) rtnValue).number;
		//rtnValue -> dsm -> Yearfrac(settlement,matuity,basis)
		rtnValue = FYearfrac.Yearfrac(settlement, maturity, basis);
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		dsm = ((JNumber) rtnValue).number;
		//rtnValue -> dsa -> Yearfrac(issue,settlement,basis)
		rtnValue = FYearfrac.Yearfrac(issue, settlement, basis);
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		dsa = ((JNumber) rtnValue).number;
		//実際に計算を行う.
		double result = (100 + (dim * rate) * 100) / (1 + dsm * yld) - (dsa * rate)*100; 
		// Example: rate 0.06, yld 0.05, dim 1, dsm 0.5 and dsa 0.5 give 106 / 1.025 - 3, about
		// 100.41.
		return new JNumber(result);
	}

	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean parenthesesFlag, References reference) throws Exception {
		int settlement;
		int maturity;
		int issue;
		double rate;
		double yld;
		int basis = 0;
		arguments.sizeCheck(5, 6);
		arguments.calcAll(cellPosition, parenthesesFlag, reference);
		// The three dates are truncated to int; a failed conversion returns the exception's error
		// value.
		try {
			settlement = (int) Value.checkValue(arguments.getValue(0));
			maturity = (int) Value.checkValue(arguments.getValue(1));
			issue = (int) Value.checkValue(arguments.getValue(2));
			rate = 	Value.checkValue(arguments.getValue(3));
			yld = Value.checkValue(arguments.getValue(4));
		} catch (NumConversionException e) {
			//数値変換例外が発生した場合、その例外からエラー値を取得する。
			return e.getValue();
		}
		//エラーチェック：rate,yldが負の値
		if(rate < 0 || yld < 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		//エラーチェック：maturityがsettlementと同じか,それより前の日付
		if(settlement >= maturity){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		// A sixth argument sets the basis, which must be 0 to 4; without it the basis stays 0.
		if(arguments.getSize() > 5){
			try {
				basis = (int) Value.checkValue(arguments.getValue(5));
			} catch (NumConversionException e) {
				return e.getValue();
			}
			if(basis < 0 || basis > 4){
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		if (!Expression.isArrayFormula(cellPosition)) {
			return Pricemat(settlement,maturity,issue,rate,yld,basis);
		} else { 
			return Pricemat(settlement,maturity,issue,rate,yld,basis);
		}
	}
}
