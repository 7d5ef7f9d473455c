/*
 * Returns the fraction of a year between two date serials under one of five day-count bases. call
 * evaluates two or three arguments, rejects booleans and arrays, and truncates the dates to int.
 * It checks that the basis is 0 to 4 and calls Yearfrac. Yearfrac puts the dates in order. It uses
 * FDays360.Days360 for the 30/360 bases, and for the others the actual day difference over 360,
 * 365 or an actual year length. FXnpv calls Yearfrac directly with basis 3.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * 日付/時刻関数
 * 開始日と終了日の間の日数のうち、年に対して占める日数を戻します。
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 */
public class FYearfrac extends JFunction implements Function {
	/**
	 * 
	 * Yearfracの値を計算します。<BR>
	 * @param startDate 期間のうちの基準となる最初の日付
	 * @param endDate 期間のなかの最後の日付
	 * @param basis 日数の計算基準
	 * 				0 米国 (NASD) 方式 (30/360) 
	 * 				1 実際の日数/実際の日数
	 * 				2 実際の日数/360
	 * 				3 実際の日数/365
	 * 				4 ヨーロッパ方式 (30/360)
	 * 
	 */	
	public static Value Yearfrac(int startDate, int endDate, int basis) {
		double result = 0;
		// Swapping makes the result independent of argument order and never negative for bases 1
		// to 3.
		if (startDate > endDate) {
			int tmp = startDate;
			startDate = endDate;
			endDate = tmp;
		}
		
		if (basis == 0) {	// 米国 (NASD) 方式 (30/360)
			Value days360;
			days360 = FDays360.Days360(startDate, endDate, false);
			if (days360 instanceof JError) {
				return (JError)days360;
			}
			days360 = days360.toNumberValue();
			int day = (int)((JNumber) days360).number;
			// The day count is an int, so 180 days gives exactly 0.5.
			result = (double) day / 360;
			
			JDate date1, date2;
			try {
				date1 = new JDate(startDate);
				date2 = new JDate(endDate);
			} catch (SDateException e) {
				return ValueRegistry.getJError(JErrorType.NUM); 
			}

			// When one end is February 29 and the other February 28 of a non-leap year, the
			// fraction is rounded up to the next whole number, so a value such as 0.997 becomes
			// 1.0.
			if (date2.getMonth()==2 && date2.getDay()==29) {
				if (!JDate.isLeapYear(date1.getYear())) {
					if (date1.getMonth()==2 && date1.getDay()==28) {
						result = java.lang.Math.ceil(result);
					}
				}
			} else if (date1.getMonth()==2 && date1.getDay()==29) {
				if (!JDate.isLeapYear(date2.getYear())) {
					if (date2.getMonth()==2 && date2.getDay()==28) {
						result = java.lang.Math.ceil(result);
					}
				}
			}
		} else if (basis == 1) {	// 実際の日数/実際の日数
			JDate date1, date2;
			try {
				date1 = new JDate(startDate);
				date2 = new JDate(endDate);
			} catch (SDateException e) {
				return ValueRegistry.getJError(JErrorType.NUM); 
			}

			int year1 = date1.getYear();
			int year2 = date2.getYear();
			// This default base, the average length of the years spanned, applies unless the span
			// crosses exactly one year boundary and is at most a year long. Two consecutive years
			// are never both leap years, so at most one of the overrides below applies.
			double  baseYear = FCup.getRealBaseYear(year1, year2);
			// The override applies only when the end year is the next year and the end month and
			// day fall on or before the start month and day, so the span is at most one year.
			if (year1 + 1 == year2 && (date2.getMonth() < date1.getMonth()
					|| (date2.getMonth() == date1.getMonth() && date2.getDay() <= date1.getDay()))) {
				// From 2023-06-01 to 2024-03-01 the end falls after 2024-02-29, so the base is 366
				// and the result is 274/366 ≈ 0.7486.
				if (JDate.isLeapYear(year2)) {
					int tmp = JDate.dateToNumber(year2, 2, 29);
					if (endDate < tmp) {
						baseYear =365.0;
					} else {
						baseYear = 366.0;
					}
				}
				// A start on or before February 29 of a leap start year includes that day, so the
				// base is 366; a later start uses 365.
				if (JDate.isLeapYear(year1)) {
					int tmp = JDate.dateToNumber(year1, 2, 29);
					if (startDate <= tmp) {
						baseYear = 366.0;
					} else {
						baseYear = 365.0;
					}
				}				
			}
			result = (double)(endDate - startDate) / baseYear;
		} else if (basis == 2) {	// 実際の日数/360
			result = (double)(endDate - startDate) / 360.0;
		} else if (basis == 3) {	// 実際の日数/365
			// For example, 730 days gives exactly 2.0.
			result = (double)(endDate - startDate) / 365.0;
		} else {	// ヨーロッパ方式 (30/360)
			// Any basis other than 0 to 3, including 4, takes this European 30/360 branch.
			Value days360;
			days360 = FDays360.Days360(startDate, endDate, true);
			if (days360 instanceof JError) {
				return (JError)days360;
			}
			days360 = days360.toNumberValue();
			int day = (int) ((JNumber) days360).number;
			result = (double) day / 360;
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
	public Value call(Arguments arguments, CellPosition cellPosition, boolean isListMax, References references)
			throws Exception {

		int d1;
		int d2;
		int basis     = 0;

		// Fewer than two arguments yields the NA error before sizeCheck runs.
		if (arguments.getSize() < 2) {
			return ValueRegistry.getJError(JErrorType.NA);
		}

		arguments.sizeCheck(2, 3);
		arguments.calcAll(cellPosition, isListMax, references);

		Value value1 = arguments.getValue(0);
		Value value2 = arguments.getValue(1);

		if (value1 instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE); 
		}

		if (value2 instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		if (value1 instanceof Array) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		if (value2 instanceof Array) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}

		try {
			d1 = (int) Value.checkValue(value1);
			d2 = (int) Value.checkValue(value2);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		// 日数の計算基準
		if (arguments.getSize() > 2) {
			value1 = arguments.getValue(2);
			if (value1 instanceof JBoolean) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			if (value1 instanceof Array) {
				return ValueRegistry.getJError(JErrorType.VALUE);
			}
			try {
				// The basis is truncated, so 1.9 is treated as 1, and booleans and arrays are
				// rejected first, as for the dates.
				basis = (int) Value.checkValue(value1);
			} catch (NumConversionException e) {
				return e.getValue();
			}
	
			// 0から4の範囲外の場合
			if (basis < 0 || basis > 4) {
				return ValueRegistry.getJError(JErrorType.NUM);
			}
		}

		return Yearfrac(d1, d2, basis);
	}
}
