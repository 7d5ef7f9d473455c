/*
 * Computes the Weibull distribution value for a formula. It returns the density, or the cumulative
 * probability when the fourth argument is nonzero. call evaluates four arguments and uses
 * calcWeibull for a single cell, or calcWeibullArrayFormula inside an array formula, which applies
 * calcWeibull element by element. calcWeibull converts and range-checks the inputs, and Weilbull
 * does the arithmetic. A conversion failure comes back as the error value carried by
 * NumConversionException.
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

/**
 * 統計関数
 * 生起確率の値を返します。
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 * 
 * 
 */
public class FWeibull extends JFunction implements Function {
	
	/**
	 * Weilbullの値を計算します。<BR>
	 * @param x 大きさを表す数字
	 * @param alpha 確率変数xの形状を定義するための数字
	 * @param beta 確率変数xの尺度を定義するための数字
	 * @param cumulative 累積分布関数を使うかどうかの値
	 */
	public Value Weilbull(double x, double alpha, double beta, double cumulative) {
		double tempNum;
		double result;
		
		// tempNum is e^-((x/beta)^alpha). With x=2, alpha=1 and beta=2 it is 1/e ≈ 0.3679, giving
		// 0.6321 when cumulative and (1/2)·1·0.3679 ≈ 0.1839 otherwise.
		tempNum = 1 / (Math.pow(Math.E, Math.pow(x / beta, alpha)));
		// Any nonzero cumulative selects the distribution function; only exactly 0 gives the
		// density.
		if (cumulative != 0) {
			result = 1 - tempNum;
		} else {
			result = (alpha / Math.pow(beta, alpha)) * Math.pow(x, (alpha - 1)) * tempNum;
		}
		
		// A NaN from the power terms is reported as the NUM error rather than as a number.
		if (Double.isNaN(result)) {
			return ValueRegistry.getJError(JErrorType.NUM);
		} else {
			return new JNumber(result);
		}
	}
	
	/**
	 * 1セルのWeilbull()の値を計算して返します。<BR>
	 * @return Value オブジェクト
	 */
	Value calcWeibull(Value x, Value alpha, Value beta, Value cumulative) {
		
		double dx;
		double dalpha;
		double dbeta;
		double dcumulative;
		
		try {
			dx = Value.checkValue(x);
			dalpha = Value.checkValue(alpha);
			dbeta = Value.checkValue(beta);
			dcumulative = Value.checkValue(cumulative);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		// x may be 0, but alpha and beta must be strictly positive, or the NUM error is returned
		// without calling Weilbull.
		if (dx < 0 || dalpha <= 0 || dbeta <= 0) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		
		return Weilbull(dx, dalpha, dbeta, dcumulative);

	}

	/**
	 * 1セルの配列版のWeilbull()の値を計算して返します。<BR>
	 * @return Value オブジェクト
	 */
	Value calcWeibullArrayFormula(Value x, Value alpha, Value beta, Value cumulative) {
		Array rtnArray = new Array();
		Array arrayX = FCup.getArray(x);
		Array arrayAlpha = FCup.getArray(alpha);
		Array arrayBeta = FCup.getArray(beta);
		Array arrayCumulative = FCup.getArray(cumulative);
		
		// The output shape comes from FCup.getSmallerRowSize and getSmallerColumnSize over all
		// four inputs.
		int rowSize = FCup.getSmallerRowSize(arrayX, arrayAlpha, arrayBeta, arrayCumulative);
		int columnSize = FCup.getSmallerColumnSize(arrayX, arrayAlpha, arrayBeta, arrayCumulative);
				
		// A 1×1 shape falls back to the single-cell calculation on the original argument values
		// instead of building a one-element array.
		if (rowSize == 1 && columnSize == 1) {
			return calcWeibull(x, alpha, beta, cumulative);
		}
		
		for (int i = 0; i < rowSize; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < columnSize; j++) {	
				// Elements are fetched with the column index first and the row index second.
				Value tmp = calcWeibull( 
							FCup.getValueAnyway(arrayX, j, i),
							FCup.getValueAnyway(arrayAlpha, j, i),
							FCup.getValueAnyway(arrayBeta, j, i),
							FCup.getValueAnyway(arrayCumulative, j, i)
						);
				arrayRow.addValue(tmp);
			}

			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}
	
	/**
	 * 配列もしくは配列ではないかをチェックして、それぞれの計算をするメソッドを呼び出します。，<BR>
	 * @return Value 計算結果
	 */
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isListMax, References references)
			throws Exception {
		// The initial zero is replaced on every path.
		Value result = new JNumber(0);
		Value x;
		Value alpha;
		Value beta;
		Value cumulative;
		
		arguments.sizeCheck(4, 4);
		arguments.calcAll(cellPosition, isListMax, references);
		x = arguments.getValue(0);
		alpha = arguments.getValue(1);
		beta = arguments.getValue(2);
		cumulative = arguments.getValue(3);
		
		
		// Outside an array formula the raw arguments go straight to calcWeibull. Inside one, each
		// argument first passes through Value.checkArrayFormula, and a conversion failure there
		// becomes the result.
		if (!Expression.isArrayFormula(cellPosition)) {
			result = calcWeibull(x, alpha, beta, cumulative);
		} else {
			try {
				x = Value.checkArrayFormula(x);
				alpha = Value.checkArrayFormula(alpha);
				beta = Value.checkArrayFormula(beta);
				cumulative = Value.checkArrayFormula(cumulative);
				result = calcWeibullArrayFormula(x, alpha, beta, cumulative);
			} catch (NumConversionException e) {
				result = e.getValue();
			}
		}

		return result;
	}
}
