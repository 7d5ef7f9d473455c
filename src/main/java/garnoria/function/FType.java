package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;

/**
 * TYPE 스프레드시트 함수.<br>
 * 값의 데이터의 타입을 돌려주는 함수입니다.
 * <br>1 = 수치값 또는 빈 값
 * <br>2 = 문자열
 * <br>4 = 논리값
 * <br>16 = 에러값 (여러 셀의 범위 참조도 16)
 * <br>64 = 배열
 */
public class FType extends JFunction implements Function {
	/**
	 * A multi-cell range gives 16 without reading its cells. A one-cell range is judged by its
	 * only value, so a blank cell gives 1.
	 */
	public Value Type(Value v) {
		byte type = 0;
		if (v instanceof RangeReference) {
			RangeReference ref = (RangeReference) v;
			if (!ref.isOneCell()) {
				return new JNumber(16);
			}
			v = ((RangeReference) v).getArray().getValue(0, 0);
		}

		if ((v instanceof JNumber) || (v instanceof JNull)) {
			type = 1;
		} else if (v instanceof JString) {
			type = 2;
		} else if (v instanceof JBoolean) {
			type = 4;
		} else if (v instanceof JError) {
			type = 16;
		} else if (v instanceof Array) {
			type = 64;
		}
		// Any value kind not listed above leaves type at 0.
		return new JNumber(type);
	}

	public Value call(Arguments args, CellPosition containingCellPosition, boolean arrayFormula, References refs) throws Exception {
		args.sizeCheck(1, 1);
		args.calcAll(containingCellPosition, arrayFormula, refs);
		Value val = args.getValue(0);

		return Type(val);
	}
}
