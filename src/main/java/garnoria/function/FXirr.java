package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * 財務関数
 * 複数回の均一でないキャッシュフローに対する内部利益率を戻します。
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 * 
 * 
 */
public class FXirr extends JFunction implements Function {

	/**
	 * 複数回の均一でないキャッシュフローに対する内部利益率を二分法で求めて戻します。<BR>
	 * @param values キャッシュフロー
	 * @param dates 日付
	 * @param guess 推定値
	 */
	private Value Xirr(ArrayList values, ArrayList dates, double guess) {
		Value result;
		// The bracket runs from just above -1 (so that 1 + rate stays positive) up to 1e7, with at
		// most 100 steps.
		final int count = 100;
		final double unity = 1e-09;
		double low = -0.999999999;
		double high = 1e7;
		double npv = 0;
		double ax = guess;
		for (int i = 0;i < count;i++) {
			// The first step tests the guess itself, and its NPV sign already narrows the bracket.
			// Later steps bisect.
			if (i != 0) {
				ax = (low + high) / 2;
			}
			result = FXnpv.Xnpv(ax, values, dates);
			if (result instanceof JError) {
				return result;
			}
			npv = ((JNumber) result).number;
			if (java.lang.Math.abs(npv) < unity) {
				break;
			}
			// A positive NPV means the rate is too low, so the lower bound moves up.
			if (npv > 0) {
				low = ax;
			} else {
				high = ax;
			}
		}
		// If no step reaches |NPV| < 1e-9, the last tested rate is returned, unless one end of the
		// bracket never moved: then the NPV never changed sign, as with cash flows of one sign.
		if (java.lang.Math.abs(npv) >= unity && (low == -0.999999999 || high == 1e7)) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return new JNumber(ax);
	}

	/**
	 * ヘッダ情報から必要な処理を選択します。
	 * @param arguments ヘッダ情報
	 * @param cellPosition 現在位置している場所
	 * @param isListMax 最大リスト数
	 * @param references 参照データを取り扱うクラス
	 * @return Value
	 */
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isListMax, 
		References references) throws Exception {
		Value guessValue;
		Value value0;
		
		arguments.sizeCheck(2, 3);
		arguments.calcAll(cellPosition, isListMax, references);

		if (arguments.getSize() > 2) {
			guessValue = arguments.getValue(2);
		} else {
			// The float literal makes the default 0.100000001..., not exactly 0.1.
			guessValue = new JNumber(0.1f);
		}
		
		if (guessValue instanceof Areable) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		double d2;
		try {
			d2 = Value.checkValue(guessValue);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		ArrayList al0 = new ArrayList();
		ArrayList al1 = new ArrayList();
	
		// キャッシュフロー
		value0 = FCup.extractValidList(arguments.getArgument(0), al0);
		// extractValidList returns JNull on success. Any other value is an error to pass back.
		if ( !(value0 instanceof JNull) ) {
			return value0;
		}
		
		// 日付
		value0 = FCup.extractValidList(arguments.getArgument(1), al1);
		if ( !(value0 instanceof JNull) ) {
			return value0;
		}
		return Xirr(al0, al1, d2);
	}
}
