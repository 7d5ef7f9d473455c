/*
 * Computes population variance over values gathered by FCup.extractListWithBool. call takes 1 to
 * 29 arguments and returns the extraction result itself unless it is JNull.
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
 * VARPA 스프레드시트 함수.<br>
 * 통계학 함수들 중의 하나.
 * 논리값을 포함하는 값들을 모집단 전체로 보고 분산을 계산합니다.
 */
public class FVarpa extends JFunction implements Function {
	/**
	 * Uses the population formula (n * Σx² - (Σx)²) / n², with null entries left out of n and DIV0
	 * only when n is zero. Example: 0 and 1 give (2 * 1 - 1) / 4 = 0.25.
	 */
	public Value Varpa(ArrayList numbers) {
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

		Value tmp = FCup.extractListWithBool(args, numbers);
		if (tmp instanceof JNull) {
			return Varpa(numbers);
		} else {
			return tmp;
		}
	}
}
