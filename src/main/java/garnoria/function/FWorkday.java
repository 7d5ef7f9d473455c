/*
 * Finds the date serial a given number of working days before or after a start date. Days whose
 * weekday code is 1 or 7, and listed holidays, are skipped. call evaluates two or three arguments,
 * rejects arrays and booleans, and gathers holidays with FCup.extractValidList. It then truncates
 * both numbers to int and passes them to Workday. Workday picks getPositiveWorkday or
 * getNegativeWorkday by the sign of the count. Both step one day at a time and build a JDate for
 * each day; if that fails they return -1, which Workday turns into the NUM error.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * 日付/時刻関数
 * 開始日から、土日、祝日を抜いた何日後かを求めます・
 * </p><p>
 * 手続は次のようになります。<BR>
 * 引数を変換する。<BR>
 * 値を計算する。<BR>
 * </p>
 */
public class FWorkday extends JFunction implements Function {
	
	/**
	 * Workday()の値を計算します。<BR>
	 * @param start Workdayを求める、基準となる日付数
	 * @param days 稼働日数
	 * @param holidays ArrayList
	 */
	Value Workday(int start, int days, ArrayList holidays) {
		int tmp;
	
		// A zero count returns the start unchanged, even when the start itself would be skipped.
		if (days == 0) {
			return new JNumber(start);
		} else if (days < 0) {
			tmp = getNegativeWorkday(start, java.lang.Math.abs(days), holidays);
		} else {
			tmp = getPositiveWorkday(start, days, holidays);
		}
		if (tmp == -1) {
			return ValueRegistry.getJError(JErrorType.NUM);
		}
		return new JNumber(tmp);
	}
	
	/**
	 * 指定した日付数が祝日かどうかを判断します。
	 * @param val 判断する日付数
	 * @param holidays ArrayList
	 */
	boolean isHoliday(int val, ArrayList holidays) {
		// A null or empty list means no holidays.
		if (holidays == null || holidays.size() == 0) {
			return false;
		}
		
		for (int i = 0; i < holidays.size(); i++) {
			Object tmp = holidays.get(i);
			if (tmp == null) {
				continue;
			}

			// Each non-null entry must be a Double; it is truncated to an int before being
			// compared with the day serial.
			int iTmp = (int) ((Double)tmp).doubleValue();
			if (val == iTmp) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * マイナス方向のWorkdayを求めます。
	 * @param start Workdayを求める、基準となる日付数
	 * @param days 稼働日数
	 * @param holidays ArrayList
	 */
	int getNegativeWorkday(int start, int days, ArrayList holidays) {
		int currentDay = start;
		JDate currentDate;
		
		int weekDay;
		// Only counted days decrement days. For example, going back from 100 with days=1, if 99
		// has weekday code 1 and 98 is a listed holiday, the loop returns 97, provided 97 is
		// neither.
		while (days != 0) {
			currentDay--;
			try {
				currentDate = new JDate(currentDay);
			} catch (SDateException e) {
				return -1;
			}
			weekDay = currentDate.getWeekDay();
			if (weekDay == 1 || weekDay == 7) {
				continue;
			}
			if (isHoliday(currentDay, holidays)) {
				continue;
			}
			days--;
		}
		return currentDay;
	}
	
	/**
	 * プラス方向のWorkdayを求めます。
	 * @param start Workdayを求める、基準となる日付数
	 * @param days 稼働日数
	 * @param holidays ArrayList
	 */
	int getPositiveWorkday(int start, int days, ArrayList holidays) {
		int currentDay = start;
		JDate currentDate;
		int weekDay;
		// This loop steps forward the same way, so for a positive count the returned serial is
		// always a counted working day.
		while (days != 0) {
			currentDay++;
			try {
				currentDate = new JDate(currentDay);
			} catch (SDateException e) {
				return -1;
			}
			weekDay = currentDate.getWeekDay();
			if (weekDay == 1 || weekDay == 7) {
				continue;
			}
			if (isHoliday(currentDay, holidays)) {
				continue;
			}
			days--;
		}
		return currentDay;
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

		int d1;
		int d2;
		ArrayList holidays = null;
		Argument h;
		Value tmpValue;
		// Fewer than two arguments yields the NA error before sizeCheck runs.
		if (arguments.getSize() < 2) {
			return ValueRegistry.getJError(JErrorType.NA);
		}
		arguments.sizeCheck(2, 3);
		arguments.calcAll(cellPosition, isListMax, references);

		Value value1 = arguments.getValue(0);
		Value value2 = arguments.getValue(1);
		
		// holiday
		if (arguments.getSize() > 2) {
			holidays = new ArrayList();
			h = arguments.getArgument(2);
			tmpValue = FCup.extractValidList(h, holidays);
			if (tmpValue instanceof JError) {
				return tmpValue;
			}
		}
	
		if (value1 instanceof Array) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		if (value2 instanceof Array) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		if (value1 instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		if (value2 instanceof JBoolean) {
			return ValueRegistry.getJError(JErrorType.VALUE);
		}
		
		// An empty day count returns the start value itself, unconverted.
		if (value2 instanceof JNull) {
			return value1;
		}
		
		try {
			d1 = (int) Value.checkValue(value1);
			d2 = (int) Value.checkValue(value2);
		} catch (NumConversionException e) {
			return e.getValue();
		}

		// FCup.setDateFormat is applied only once all checks have passed.
		FCup.setDateFormat(cellPosition);
		return Workday(d1, d2, holidays);
	}
}
