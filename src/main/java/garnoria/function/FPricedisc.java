/*
 * Prices a discounted security as its redemption minus the discount earned between settlement and
 * maturity. FYearfrac.Yearfrac measures that span in years under the chosen basis. call checks for
 * four or five arguments and rejects bad values with NUM before calling Pricedisc.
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

public class FPricedisc extends JFunction implements Function{

	
	private Value Pricedisc(int settlement, int maturity, double discount,
			double redemption, int basis) {
		Value rtnValue;
		double baseYear = 0;
		rtnValue = FYearfrac.Yearfrac(settlement, maturity, basis);
		// A JError from Yearfrac is returned instead of a price.
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		baseYear = ((JNumber) rtnValue).number;
		//実際に計算を行う.
		double result = redemption - discount * redemption * baseYear;
		// For redemption 100, discount 0.05 and a year fraction of 0.5: 100 - 0.05 * 100 * 0.5 =
		// 97.5.
		return new JNumber(result);
	}

	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean parenthesesFlag, References reference) throws Exception {
		int settlement;
		int maturity;
		double discount;
		double redemption;
		int basis = 0;
		arguments.sizeCheck(4, 5);
		arguments.calcAll(cellPosition, parenthesesFlag, reference);
		try {
			settlement = (int) Value.checkValue(arguments.getValue(0));
			maturity = (int) Value.checkValue(arguments.getValue(1));
			discount = Value.checkValue(arguments.getValue(2));
			redemption = 	Value.checkValue(arguments.getValue(3));
		} catch (NumConversionException e) {
			//数値変換例外が発生した場合、その例外からエラー値を取得する。
			return e.getValue();
		}
		//エラーチェック：discount,redemptionが0以下
		if(discount <= 0 || redemption <= 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		//エラーチェック：maturityがsettlementと同じか,それより前の日付
		if(settlement >= maturity){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		// The optional fifth argument is the basis, left at 0 when absent and limited to 0 through
		// 4.
		if(arguments.getSize() > 4){
			try {
				basis = (int) Value.checkValue(arguments.getValue(4));
			} catch (NumConversionException e) {
				return e.getValue();
			}
			if(basis < 0 || basis > 4){
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		if (!Expression.isArrayFormula(cellPosition)) {
			return Pricedisc(settlement,maturity,discount,redemption,basis);
		} else { 
			return Pricedisc(settlement,maturity,discount,redemption,basis);
		}
	}
}
