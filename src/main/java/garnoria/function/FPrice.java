/*
 * Computes a bond price from settlement and maturity dates, annual coupon rate, yield, redemption
 * value, coupon frequency and day-count basis. call validates the arguments and passes them to
 * Price. Price asks four coupon helpers for day and period counts. It combines them into the
 * discounted redemption plus the discounted coupons, minus the coupon share already elapsed.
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

public class FPrice extends JFunction implements Function{
	
	public static Value Price(int settlement,int maturity,double rate,double yld,double redemption,int frequency,int basis){
		double E,N,A,dsc;
		Value rtnValue;
		
		// 1. COUPDAYSNCの計算
		rtnValue = FCoupdaysnc.Coupdaysnc(settlement,maturity,frequency,basis);
		// Each helper's JError is returned as is, and the remaining helpers are not called.
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		dsc = ((JNumber) rtnValue).number;
		// 2. COUPDAYSの計算
		rtnValue = FCoupdays.Coupdays(settlement,maturity,frequency,basis);
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		E = ((JNumber) rtnValue).number;		
		// 3. COUPNUMの計算
		rtnValue = FCoupnum.Coupnum(settlement,maturity,frequency,basis);
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		N = ((JNumber) rtnValue).number;
		// 4. COUPDAYBSの計算
		rtnValue = FCoupdaybs.Coupdaybs(settlement,maturity,frequency,basis);
		if(rtnValue instanceof JError){
			return rtnValue;
		}
		rtnValue = rtnValue.toNumberValue();
		A = ((JNumber) rtnValue).number;
		double value2 = 0;
		// With N coupons left, the redemption is discounted over N-1 whole periods plus the
		// fraction dsc/E.
		double value1 = redemption / Math.pow( 1 + yld / frequency, N-1+ dsc / E);
		// Each coupon of 100*rate/frequency is discounted; for N = 4 the exponents are dsc/E,
		// 1+dsc/E, 2+dsc/E and 3+dsc/E, and a fractional N runs only its whole part.
		for ( int i = 1; i <= N; i++){
			value2 = value2 + ((rate / frequency)*100) / Math.pow( 1 + yld / frequency, i-1 + dsc / E); 
		}
		// For rate 0.08, frequency 2 and A/E = 0.5, the coupon of 4 times 0.5 subtracts 2.
		double value3 = ((rate / frequency)*100) * (A / E);
		double result = value1 + value2 - value3;
		return new JNumber(result);
	}
	
	public Value call(Arguments arguments, CellPosition cellPosition, boolean parenthesesFlag, References reference) throws Exception {
		int settlement;
		int maturity;
		double rate;
		double yld;
		double redemption;
		int frequency;
		int basis = 0;
		arguments.sizeCheck(6, 7);
		arguments.calcAll(cellPosition, parenthesesFlag, reference);
		try {
			// Dates are truncated to int, so a serial date with a time fraction keeps only its
			// day.
			settlement = (int) Value.checkValue(arguments.getValue(0));
			maturity = (int) Value.checkValue(arguments.getValue(1));
			rate = Value.checkValue(arguments.getValue(2));
			yld = 	Value.checkValue(arguments.getValue(3));
			redemption = Value.checkValue(arguments.getValue(4));
			frequency = (int) Value.checkValue(arguments.getValue(5));
		} catch (NumConversionException e) {
			//数値変換例外が発生した場合、その例外からエラー値を取得する。
			return e.getValue();
		}
		//エラーチェック：redemptionが0以下,rate,yldが負
		if(redemption <= 0|| rate < 0 || yld < 0){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		//エラーチェック：maturityがsettlementと同じか,それより前の日付
		if(settlement >= maturity){
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		// basis is read only when a seventh argument is given and must be 0 to 4; it is checked
		// after the rules above, so their errors come first.
		if(arguments.getSize() > 6){
			try {
				basis = (int) Value.checkValue(arguments.getValue(6));
			} catch (NumConversionException e) {
				return e.getValue();
			}
			if(basis < 0 || basis > 4){
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}
		//配列数式の場合の処理
		if (!Expression.isArrayFormula(cellPosition)) {
			return Price(settlement,maturity,rate,yld,redemption,frequency,basis);
		} else { 
			return Price(settlement,maturity,rate,yld,redemption,frequency,basis);
		}
	}
}
