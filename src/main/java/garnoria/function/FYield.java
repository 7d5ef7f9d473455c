/*
 * Computes a bond yield by bisection. call converts six or seven arguments, validates frequency,
 * basis and date order, and calls Yield. Yield repeatedly asks FPrice.Price for the value at a
 * trial rate. It narrows the search until that value is within 1e-9 of the target price.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * 財務関数
 * 定期的に利息が支払われる債券の利回りを計算して返します。<BR>
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 * 
 * 
 */
public class FYield extends JFunction implements Function {
	
	/**
	 * 利回りを二分法で計算して返します。<BR>
	 * @param adate 決済日
	 * @param bdate 満期日
	 * @param rate クーポン金利 (%)
	 * @param par 価格
	 * @param redemption 償還金
	 * @param frequency 年間利払い回数
	 * @param basis 日数の計算基準
	 */
	public static Value Yield(
		int adate, int bdate, double rate, double par, double redemption, int frequency, int basis) {

		double result = 0;

		int count = 150;
		double unity = 1e-09;
		// The search interval is fixed at 0 to 1, so every returned value lies in that range.
		double high = 1.0;
		double low = 0.0;
		double ax;
		
		for (int i = 0;i < count;i++) {
			// The first trial is 0.5, then 0.25 or 0.75, halving the interval each step.
			ax = (high + low) / 2;
			Value v = FPrice.Price(adate, bdate, rate, ax, redemption, frequency, basis);
			double p_ax = ((JNumber) v).number;
			
			if ( java.lang.Math.abs(p_ax - par) < unity) {
				result = ax;
				break;
			}
			
			// A computed price above the target moves the lower bound up, so the search assumes
			// Price falls as the trial rate grows.
			if (p_ax > par) {
				low = ax;
			} else {
				high = ax;
			}
			// If no step gets within tolerance after 150 iterations, the last midpoint tried is
			// returned.
			result = ax;			
		}
		
		return new JNumber(result);
	}

	/**
	 * ヘッダ情報から必要な処理を選択します。
	 * @param arguments ヘッダ情報
	 * @param cellPosition 現在位置している場所
	 * @param isListMax 最大リスト数
	 * @param references 参照データを取り扱うクラス
	 * @return Value 計算結果
	 */
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isListMax, 
		References references) throws Exception {

		int adate;
		int bdate;
		double rate;
		double par;
		double redemption;
		int frequency;		
		int basis = 0;
		
		arguments.sizeCheck(6, 7);
		arguments.calcAll(cellPosition, isListMax, references);
		
		// The first failed conversion ends the call with its error value; the range checks below
		// run only after all values convert.
		try {
			adate		= (int)   Value.checkValue(arguments.getValue(0));
			bdate		= (int)   Value.checkValue(arguments.getValue(1));
			rate		=         Value.checkValue(arguments.getValue(2));
			par			=         Value.checkValue(arguments.getValue(3));
			redemption	=         Value.checkValue(arguments.getValue(4));
			frequency	= (int)   Value.checkValue(arguments.getValue(5));
		} catch (NumConversionException e) {
			return e.getValue();
		}	
		
		if (arguments.getSize() > 6) {
			try {
				basis = (int) Value.checkValue(arguments.getValue(6));
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
		
		// 年間利払い回数
		if (frequency != 1 && frequency != 2 && frequency != 4) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		// 日数の計算基準
		if (basis < 0 || basis > 4) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		// 決済日が満期日以降
		if (adate >= bdate) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}

		return Yield(adate, bdate, rate, par, redemption, frequency, basis);
	}
}
