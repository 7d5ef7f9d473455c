package garnoria;

/**
 * 날짜 서식에 쓰이는 월 이름과 요일 이름.
 * <p>
 * weekDayName follows JDate.getWeekDay(), where 1 is Sunday and 7 is Saturday; index 0 is unused.
 */
public class DateDef {
	public static final String[] monthName = {
		"January", "February", "March", "April", "May", "June",
		"July", "August", "September", "October", "November", "December"
	};

	public static final String[] weekDayName = {
		"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
	};

	static final String[] weekDayName_Kor = {
		"", "일요일", "월요일", "화요일", "수요일", "목요일", "금요일", "토요일"
	};

	private DateDef() {
	}

	/**
	 * @param month 1 to 12
	 */
	public static String getMonthName(int month) {
		return monthName[month - 1];
	}

	/**
	 * @param weekDay 1 (Sunday) to 7 (Saturday)
	 */
	public static String getWeekDayName(int weekDay) {
		return weekDayName[weekDay];
	}

	/**
	 * @param weekDay 1 (일요일) to 7 (토요일)
	 */
	public static String getWeekDayName_Kor(int weekDay) {
		return weekDayName_Kor[weekDay];
	}
}
