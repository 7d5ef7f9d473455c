/*
 * Computes population variance. call evaluates 1 to 29 arguments, FCup.extractValidList fills a
 * number list and returns JNull on success, and Varp reduces the list, while any other extraction
 * result is returned directly.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * VARP 스프레드시트 함수.<br>
 * 통계학 함수들 중의 하나.
 * 값들을 모집단 전체로 보고 분산을 계산합니다.
 * 값의 개수가 0인 경우에 VARP는 에러값을 돌려줍니다.
 */
public class FVarp extends JFunction implements Function {
	/**
	 * Divides by n² instead of n(n - 1): (n * Σx² - (Σx)²) / n². Null entries are excluded from n;
	 * an empty list gives DIV0, but a single value gives 0. Example: 1, 2, 3 give (42 - 36) / 9 ≈
	 * 0.667.
	 */
	public static Value Varp(ArrayList numbers) {
		double sum = 0, squareSum = 0;
		double length = numbers.size();
		for (int i = 0; i < numbers.size(); i++) {
			if (numbers.get(i) == null) {
				length--;
			} else {
				double tmp = (Double) numbers.get(i);
				sum += tmp;
				squareSum = squareSum + Math.pow(tmp, 2);
			}
		}
		if (length == 0) {
			return ValueRegistry.getJError(JErrorType.DIV0);
		}
		double tmp = (length * squareSum - Math.pow(sum, 2));
		double var = tmp / (length * length);
		return new JNumber(var);
	}

	public Value call(Arguments args, CellPosition containingCellPosition, boolean arrayFormula, References ref) throws Exception {
		ArrayList numbers = new ArrayList();
		args.sizeCheck(1, 29);
		args.calcAll(containingCellPosition, arrayFormula, ref);

		Value tmp = FCup.extractValidList(args, numbers);
		if (tmp instanceof JNull) {
			return Varp(numbers);
		} else {
			return tmp;
		}
	}
}
