/*
 * Computes the probability tied to Student's t test for two ranges, in one of three forms: paired
 * differences, two samples with a pooled variance, or two samples with separate variances. call
 * evaluates the four arguments. It then runs calcTtest once, or, in an array formula cell, once
 * per cell of the tails and type grids. calcTtest turns x and y into arrays and validates tails
 * and type, and Ttest picks the form by type. Each form reduces the data to a t value and degrees
 * of freedom and hands the absolute t to FTdist.Tdist.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * TTEST 스프레드시트 함수.<br>
 * 통계 함수들 중의 하나.
 * 스튜던트의 t 검정과 연결된 확률을 돌려줍니다.
 * type 1은 쌍체 검정, 2는 등분산 이표본 검정, 3은 이분산 이표본 검정입니다.
 */
public class FTtest extends JFunction implements Function {
	/**
	 * calcTtest has already limited type to 1..3, so from there the final branch serves only type
	 * 3; a direct caller passing any other number also lands in the separate-variance test.
	 */
	public static Value Ttest(Array arrayX, Array arrayY, int tails, int type) {
		if (type == 1) {
			return doubleTest(arrayX, arrayY, tails);
		} else if (type == 2) {
			return sameTest(arrayX, arrayY, tails);
		} else {
			return differentTest(arrayX, arrayY, tails);
		}
	}

	public static Value doubleTest(Array arrayX, Array arrayY, int tails) {
		double sum = 0.0;
		double Di = 0.0;
		double devDiff = 0.0;
		int n = 0;
		int row = arrayX.getRowSize();
		int column = arrayX.getColumnSize();
		// Pairs are matched by position, so both arrays must have the same row and column counts;
		// otherwise the result is NA.
		if ((row != arrayY.getRowSize()) || (column != arrayY.getColumnSize())) {
			return ValueRegistry.getJError(JErrorType.NA);
		}
		for (int rowIndex = 0; rowIndex < row; rowIndex++) {
			ArrayRow arrayRowX = (ArrayRow) arrayX.arrayRowList.elementAt(rowIndex);
			ArrayRow arrayRowY = (ArrayRow) arrayY.arrayRowList.elementAt(rowIndex);
			for (int columnIndex = 0; columnIndex < column; columnIndex++) {
				Value eleX = arrayRowX.getValue(columnIndex);
				Value eleY = arrayRowY.getValue(columnIndex);
				double elementsX,
				elementsY;
				// Both cells are converted before the blank check, so a value that fails
				// conversion returns its error even when its pair would otherwise be skipped.
				try {
					elementsX = Value.checkValue(eleX);
					elementsY = Value.checkValue(eleY);
				} catch (NumConversionException ex) {
					return ex.getValue();
				}
				// A blank in either array ends the current row: the break leaves only the inner
				// column loop, and scanning resumes with the next row.
				if ((eleX instanceof JNull) || (eleY instanceof JNull)) {
					break;
				}
				sum = sum + (elementsX - elementsY);
				n++;
			}
		}
		double average = sum / n;
		// The second pass repeats the same conversion and blank rules, so its squared deviations
		// come from exactly the pairs counted in the first pass.
		for (int rowIndex = 0; rowIndex < row; rowIndex++) {
			ArrayRow arrayRowX = (ArrayRow) arrayX.arrayRowList.elementAt(rowIndex);
			ArrayRow arrayRowY = (ArrayRow) arrayY.arrayRowList.elementAt(rowIndex);
			for (int columnIndex = 0; columnIndex < column; columnIndex++) {
				Value eleX = arrayRowX.getValue(columnIndex);
				Value eleY = arrayRowY.getValue(columnIndex);
				double elementsX, elementsY;
				try {
					elementsX = Value.checkValue(eleX);
					elementsY = Value.checkValue(eleY);
				} catch (NumConversionException ex) {
					return ex.getValue();
				}
				if ((eleX instanceof JNull) || (eleY instanceof JNull)) {
					break;
				}
				Di = elementsX - elementsY;
				devDiff = devDiff + Math.pow((Di - average), 2);
			}
		}
		// This is the sample standard deviation of the differences, with divisor n - 1. Example:
		// differences 1, 2, 3 give mean 2, squared deviations 1 + 0 + 1 = 2, variance 2 / 2 = 1
		// and deviation 1.
		devDiff = devDiff / (n - 1);
		devDiff = Math.sqrt(devDiff);
		// t = mean * sqrt(n) / sd; for the example, 2 * sqrt(3) / 1 ≈ 3.464, with n - 1 = 2
		// degrees of freedom.
		double tQuantity = average * Math.sqrt(n) / devDiff;
		Value tmp = FTdist.Tdist(Math.abs(tQuantity), (n - 1), tails);
		// An error from Tdist is returned unchanged; otherwise its number is rewrapped in a new
		// JNumber.
		if (tmp instanceof JError) {
			return tmp;
		}
		double result = ((JNumber) tmp).number;
		return new JNumber(result);
	}

	public static Value sameTest(Array arrayX, Array arrayY, int tails) {
		double devX, devY;
		int n1 = 0, n2 = 0;
		ArrayList X = new ArrayList(), Y = new ArrayList();
		Value tmpX, tmpY;
		// extractList fills the list and reports success with JNull. Both extractions run, but X
		// is checked first, so when both fail, X's error is the one returned.
		tmpX = extractList(arrayX, X);
		tmpY = extractList(arrayY, Y);
		if (tmpX instanceof JNull) {
			if (tmpY instanceof JNull) {
				tmpX = FSum.Sum(X);
				tmpY = FSum.Sum(Y);
				double sumXValue = ((JNumber) tmpX.toNumberValue()).number;
				double sumYValue = ((JNumber) tmpY.toNumberValue()).number;
				n1 = X.size();
				n2 = Y.size();
				double averageX = sumXValue / n1;
				double averageY = sumYValue / n2;
				tmpX = FVar.Var(X);
				devX = ((JNumber) tmpX.toNumberValue()).number;
				tmpY = FVar.Var(Y);
				devY = ((JNumber) tmpY.toNumberValue()).number;
				// The pooled standard deviation weights each sample variance by its degrees of
				// freedom. Example: X = 1, 2, 3 and Y = 4, 5, 6 each have variance 1, so sP =
				// sqrt((2 + 2) / 4) = 1.
				double sP = Math.sqrt(((n1 - 1) * devX + (n2 - 1) * devY) / (n1 + n2 - 2));
				// For that example t = (2 - 5) / (1 * sqrt(1/3 + 1/3)) ≈ -3.674, and Tdist
				// receives 3.674 with 3 + 3 - 2 = 4 degrees of freedom.
				double tQuantity = (averageX - averageY) / (sP * Math.sqrt((1.0 / n1) + (1.0 / n2)));
				tmpX = FTdist.Tdist(Math.abs(tQuantity), (n1 + n2 - 2), tails);
				return tmpX;
			} else {
				return tmpY;
			}
		} else {
			return tmpX;
		}
	}

	public static Value differentTest(Array arrayX, Array arrayY, int tails) {
		double devX, devY;
		int n1 = 0, n2 = 0;
		ArrayList X = new ArrayList(), Y = new ArrayList();
		Value tmpX, tmpY;
		tmpX = extractList(arrayX, X);
		tmpY = extractList(arrayY, Y);
		if (tmpX instanceof JNull) {
			if (tmpY instanceof JNull) {
				tmpX = FSum.Sum(X);
				tmpY = FSum.Sum(Y);
				double sumXValue = ((JNumber) tmpX.toNumberValue()).number;
				double sumYValue = ((JNumber) tmpY.toNumberValue()).number;
				n1 = X.size();
				n2 = Y.size();
				double averageX = sumXValue / n1;
				double averageY = sumYValue / n2;
				tmpX = FVar.Var(X);
				devX = ((JNumber) tmpX.toNumberValue()).number;
				tmpY = FVar.Var(Y);
				devY = ((JNumber) tmpY.toNumberValue()).number;
				// Each variance is scaled by its own sample size rather than pooled. Example: X =
				// 1, 2, 3 (variance 1) and Y = 4, 6, 8 (variance 4) give vX = 1/3, vY = 4/3 and t
				// = (2 - 6) / sqrt(5/3) ≈ -3.098.
				double vX = devX / n1, vY = devY / n2;
				double tQuantity = (averageX - averageY) / Math.sqrt(vX + vY);
				// Welch's degrees of freedom, rounded to the nearest whole number that Tdist takes.
				double df = Math.pow(vX + vY, 2) / ((vX * vX) / (n1 - 1) + (vY * vY) / (n2 - 1));
				// For that example df = (25/9) / ((1/9) / 2 + (16/9) / 2) = 50/17 ≈ 2.94, which
				// rounds to 3.
				tmpX = FTdist.Tdist(Math.abs(tQuantity), Math.round(df), tails);
				return tmpX;
			} else {
				return tmpY;
			}
		} else {
			return tmpX;
		}
	}

	/**
	 * Appends each numeric cell of array to list in row order, reading each row only up to its
	 * first blank. Returns JNull as a success marker. On the first value that fails conversion it
	 * returns that error at once, and list then holds only the values added before it.
	 */
	public static Value extractList(Array array, ArrayList list) {
		int row = array.getRowSize();
		int column = array.getColumnSize();
		for (int rowIndex = 0; rowIndex < row; rowIndex++) {
			ArrayRow arrayRow = (ArrayRow) array.arrayRowList.elementAt(rowIndex);
			for (int columnIndex = 0; columnIndex < column; columnIndex++) {
				Value element = arrayRow.getValue(columnIndex);
				if (element instanceof JNull) {
					break;
				}
				double doubleValue;
				try {
					doubleValue = Value.checkValue(element);
				} catch (NumConversionException ex) {
					return ex.getValue();
				}
				list.add(Double.valueOf(doubleValue));
			}
		}
		return ValueRegistry.getJNull();
	}

	/**
	 * x and y may be range references, which are materialised with makeRealArray, or arrays; any
	 * other value gives VALUE.
	 */
	Value calcTtest(Value x, Value y, Value tails, Value type) {
		Array rangeX, rangeY;
		if (x instanceof RangeReference) {
			rangeX = ((RangeReference) x).makeRealArray();
		} else {
			if (x instanceof Array) {
				rangeX = (Array) x;
			} else {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
		}
		if (y instanceof RangeReference) {
			rangeY = ((RangeReference) y).makeRealArray();
		} else {
			if (y instanceof Array) {
				rangeY = (Array) y;
			} else {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
		}
		int tailsValue, typeValue;
		try {
			// The casts truncate tails and type to int, so 2.9 is treated as 2 before the range
			// checks.
			tailsValue = (int) Value.checkValue(tails);
			typeValue = (int) Value.checkValue(type);
		} catch (NumConversionException ex) {
			return ex.getValue();
		}
		if ((typeValue < 1) || (typeValue > 3)) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		if ((tailsValue < 1) || (tailsValue > 2)) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return Ttest(rangeX, rangeY, tailsValue, typeValue);
	}

	/**
	 * x and y are passed whole to every cell; only tails and type vary across the result grid,
	 * whose size comes from FCup.getSmallerRowSize and getSmallerColumnSize over the two grids.
	 */
	Value calcTtestArrayFormula(Value x, Value y, Value tails, Value type) {
		Array rtnArray = new Array();
		Array tailsArray = FCup.getArray(tails);
		Array typeArray = FCup.getArray(type);
		int rowMax = FCup.getSmallerRowSize(tailsArray, typeArray);
		int columnMax = FCup.getSmallerColumnSize(tailsArray, typeArray);

		// A one-by-one grid returns a plain value, computed with the original tails and type,
		// rather than a one-cell array.
		if ((rowMax == 1) && (columnMax == 1)) {
			return calcTtest(x, y, tails, type);
		}
		for (int i = 0; i < rowMax; i++) {
			ArrayRow arrayRow = new ArrayRow();
			for (int j = 0; j < columnMax; j++) {
				// getValueAnyway takes the column index before the row index here.
				Value tmpTails = FCup.getValueAnyway(tailsArray, j, i);
				Value tmpType = FCup.getValueAnyway(typeArray, j, i);
				Value tmpValue = calcTtest(x, y, tmpTails, tmpType);
				arrayRow.addValue(tmpValue);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
	}

	public Value call(Arguments args, CellPosition containingCellPosition, boolean arrayFormula, References refs) throws Exception {
		// Exactly four arguments are accepted, and all are evaluated before any is read.
		args.sizeCheck(4, 4);
		args.calcAll(containingCellPosition, arrayFormula, refs);
		Value x = args.getValue(0);
		Value y = args.getValue(1);
		Value tails = args.getValue(2);
		Value type = args.getValue(3);

		// Only array formula cells spread tails and type across a grid; checkArrayFormula prepares
		// each of them first, and a conversion failure returns its error value.
		if (!Expression.isArrayFormula(containingCellPosition)) {
			return calcTtest(x, y, tails, type);
		} else {
			try {
				tails = Value.checkArrayFormula(tails);
				type = Value.checkArrayFormula(type);
				return calcTtestArrayFormula(x, y, tails, type);
			} catch (NumConversionException ex) {
				return ex.getValue();
			}
		}
	}
}
