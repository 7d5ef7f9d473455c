/*
 * Checks month and weekday name lookups. Also checks that a date serial plus a whole-hour time
 * fraction reads back as that hour with zero seconds and formats in 24-hour time.
 */
package garnoria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import garnoria.cellformat.Formats;

public class DateDefTest {

	@Test
	public void monthAndWeekDayNamesFollowTheDateParts() {
		assertEquals(9, SDate.getMonthNumber("sep"));
		assertEquals(12, SDate.getMonthNumber("December"));
		assertEquals("January", DateDef.getMonthName(1));
		assertEquals("Sunday", DateDef.getWeekDayName(1));
		// The weekday array is indexed from 1, Sunday, to 7, Saturday.
		assertEquals("Saturday", DateDef.weekDayName[7]);
		assertEquals("토요일", DateDef.getWeekDayName_Kor(7));
	}

	@Test
	public void aDatePlusARoundTimeShowsThatTime() throws Exception {
		double serial = JDate.dateToNumber(2023, 3, 15);
		JDate eight = new JDate(serial + JDate.timeToNumber(8, 0, 0));
		assertEquals(8, eight.getHour());
		assertEquals(0.0, eight.getSecond(), 0.0);
		assertEquals("2023/03/15 13:00:00", Formats.applyFormat("yyyy/mm/dd hh:mm:ss", serial + JDate.timeToNumber(13, 0, 0)).getText());
	}
}
