/*
 * Computes a net present value for cash flows on irregular dates. Each flow is discounted by (1 +
 * rate) raised to its actual/365 year fraction from the first date. call evaluates the rate and
 * two lists, filling the lists through FCup.extractValidList, and returns any non-JNull result of
 * that helper. Xnpv is also called directly by FXirr's bisection.
 */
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
 * 投資からの予測されるキャッシュフローがある期間の正味現在価値を戻します。
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 * 
 * 
 */
public class FXnpv extends JFunction implements Function {

	/**
	 * 一連のキャッシュフローに対する正味現在価値を戻します。<BR>
	 * @param rate 割引率
	 * @param values キャッシュフロー
	 * @param dates 日付
	 */
	public static Value Xnpv(double rate, ArrayList values, ArrayList dates) {
		double value = 0;
		
		// The first entries must be present and the lists equally long; otherwise the NUM error is
		// returned.
		if (values.get(0) == null || dates.get(0) == null) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		if (values.size() != dates.size()) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}

		int firstDate = (int) (((Double)dates.get(0)).doubleValue());
		for (int i = 0; i < values.size(); i++) {
			double cashFlow = ((Double)values.get(i)).doubleValue();
			int date = (int) (((Double)dates.get(i)).doubleValue());
			// Any date earlier than the first date gives the NUM error, so the first date must be
			// the earliest.
			int diff = firstDate - date;
			if (diff > 0) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
			// Basis 3 makes yearFrac equal to days/365. With rate 0.1, flows -1000 and 1100 dated
			// 365 days apart give -1000 + 1100/1.1 = 0.
			Value result = FYearfrac.Yearfrac(firstDate, date, 3);
			if (result instanceof JError) {
				return result;
			}
			result = result.toNumberValue();
			double yearFrac = ((JNumber)result).number;
			double tmp = java.lang.Math.pow(1.0 + rate, yearFrac);
			// A rate of exactly -1 makes the divisor 0 for any later date, and this is reported as
			// NUM instead of dividing.
			if (tmp == 0) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
			value= value + cashFlow / tmp;
		}
		return new JNumber(value);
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
		
		Value guessValue;
		arguments.sizeCheck(3, 3);
		arguments.calcAll(cellPosition, isListMax, references);
		guessValue = arguments.getValue(0);
		
		if (guessValue instanceof Areable) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		double d2;
		try {
			d2 = Value.checkValue(guessValue);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		Value tmp;
		ArrayList al1 = new ArrayList();
		ArrayList al2 = new ArrayList();

		// アーキュメント処理
		tmp = FCup.extractValidList(arguments.getArgument(1), al1);
		if ( !(tmp instanceof JNull) ) {
			return tmp;
		}
		tmp = FCup.extractValidList(arguments.getArgument(2), al2);
		if ( !(tmp instanceof JNull) ) {
			return tmp;
		}
		// A negative rate is rejected only after both lists have been extracted, so list errors
		// take precedence.
		if (d2 < 0.0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return Xnpv(d2, al1, al2);
	}
}
