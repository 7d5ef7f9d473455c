package garnoria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateDefTest {

	@Test
	public void monthAndWeekDayNamesFollowTheDateParts() {
		assertEquals(9, SDate.getMonthNumber("sep"));
		assertEquals(12, SDate.getMonthNumber("December"));
		assertEquals("January", DateDef.getMonthName(1));
		assertEquals("Sunday", DateDef.getWeekDayName(1));
		assertEquals("Saturday", DateDef.weekDayName[7]);
		assertEquals("토요일", DateDef.getWeekDayName_Kor(7));
	}
}
