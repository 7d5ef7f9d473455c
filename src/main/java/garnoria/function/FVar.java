/*
 * Estimates sample variance. call evaluates up to 29 arguments, FCup.extractValidList gathers
 * their numbers into a list and signals success with JNull, and Var reduces the list; any other
 * signal is returned as the result.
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
 * VAR 스프레드시트 함수.<br>
 * 통계 함수들 중의 하나.
 * 리스트 또는 배열의 값들에 기초하여 표본의 분산을 추정합니다.
 */
public class FVar extends JFunction implements Function {
	/**
	 * Uses (n * Σx² - (Σx)²) / (n * (n - 1)), with null entries left out of n; fewer than two
	 * values give DIV0. Example: 1, 2, 3 give (3 * 14 - 36) / (3 * 2) = 1.
	 */
	public static Value Var(ArrayList numbers) {
		double sum = 0, squareSum = 0;
		double length = numbers.size();
		for (int i = 0; i < numbers.size(); i++) {
			if ((Double) numbers.get(i) == null) {
				length--;
			} else {
				double tmp = (Double) numbers.get(i);
				sum += tmp;
				squareSum = squareSum + Math.pow(tmp, 2);
			}
		}
		if (length <= 1) {
			return ValueRegistry.getJError(JErrorType.DIV0);
		}
		double tmp = ((length * squareSum) - Math.pow(sum, 2));
		double var = tmp / (length * (length - 1));
		return new JNumber(var);
	}

	public Value call(Arguments args, CellPosition containingCellPosition, boolean arrayFormula, References ref) throws Exception {
		ArrayList numbers = new ArrayList();
		args.sizeCheck(1, 29);
		args.calcAll(containingCellPosition, arrayFormula, ref);

		Value tmp = FCup.extractValidList(args, numbers);
		if (tmp instanceof JNull) {
			return Var(numbers);
		} else {
			return tmp;
		}
	}
}
