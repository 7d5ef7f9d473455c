/*
 * Holds a date in public year, month and day fields and validates the parts passed to the
 * constructors and setters, throwing SDateException with a code for the part and direction that
 * failed. Constructors take numeric or named months and two- or four-digit years, or read the year
 * from the system clock. All of them check year BASE_YEAR to 9999 and month 1 to 12, and where a
 * day is given, day 0 to getLastDay for that year and month. Named months are resolved by
 * getMonthNumber against DateDef.monthName.
 */
package garnoria;

import java.util.Calendar;

@SuppressWarnings("all")
public class SDate
{      
	/**
	 * Lowest accepted year and the offset for two-digit years 30 to 99; it is not final, so
	 * changing it moves both.
	 */
	public static int BASE_YEAR = 1900;
    
    public int year;
    public int month;
    public int day;
    
    /**
     * Day 0 here also passes every later day check, since only negative days are rejected.
     */
    public SDate()
    {
        year = BASE_YEAR;
        month = 1;
        day = 0;
    }
    
    /**
     * Two-digit years pivot at 30: 25 becomes 2025 and 45 becomes 1945; 100 and above are kept as
     * given, so 150 fails as YEAR_UNDER.
     */
    public SDate(int y, int m, int d) throws SDateException
    {
        // Get Year.Month.Date
        if(y >= 0 && y <= 29) y += 2000;
        if(y >= 30 && y <= 99) y += BASE_YEAR;
        // exception
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        if(m < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(m > 12) throw new SDateException(SDateException.MONTH_OVER);
        if(d < 0) throw new SDateException(SDateException.DATE_UNDER);
        // Month is checked first, so getLastDay always gets a valid index; 2023, 2, 29 fails here
        // as DATE_OVER.
        if(d > getLastDay(y,m)) throw new SDateException(SDateException.DATE_OVER);
        year = y;
        month = m;
        day = d;
    }
    
    public SDate(String m, int d, int y) throws SDateException
    {
        // Get Year.Month.Date
        if(y >= 0 && y <= 29) y += 2000;
        if(y >= 30 && y <= 99) y += BASE_YEAR;
        
        // No match gives 0 and so MONTH_UNDER; a name under three characters throws
        // StringIndexOutOfBoundsException instead.
        int mi = getMonthNumber(m);
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        if(mi < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(mi > 12) throw new SDateException(SDateException.MONTH_OVER);
        if(d < 0) throw new SDateException(SDateException.DATE_UNDER);
        if(d > getLastDay(y,mi)) throw new SDateException(SDateException.DATE_OVER);
        year = y;
        month = mi;
        day = d;
    }
    
    public SDate(int d, String m, int y) throws SDateException
    {
        // Get Year.Month.Date
        if(y >= 0 && y <= 29) y += 2000;
        if(y >= 30 && y <= 99) y += BASE_YEAR;
        
        int mi = getMonthNumber(m);
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        if(mi < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(mi > 12) throw new SDateException(SDateException.MONTH_OVER);
        if(d < 0) throw new SDateException(SDateException.DATE_UNDER);
        if(d > getLastDay(y,mi)) throw new SDateException(SDateException.DATE_OVER);
        year = y;
        month = mi;
        day = d;
    }
    
    /**
     * The clock supplies a four-digit year, so no two-digit mapping is needed; the result depends
     * on when this runs.
     */
    public SDate(int m, int d) throws SDateException
    {
        // Get Year.Month.Date
        int y = getCurrentYear();
        
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        if(m < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(m > 12) throw new SDateException(SDateException.MONTH_OVER);
        if(d < 0) throw new SDateException(SDateException.DATE_UNDER);
        if(d > getLastDay(y,m)) throw new SDateException(SDateException.DATE_OVER);
        year = y;
        month = m;
        day = d;
    }
    
    public SDate(int d, String m) throws SDateException
    {
        // Get Year.Month.Date
        int y = getCurrentYear();
        int mi = getMonthNumber(m);
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        if(mi < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(mi > 12) throw new SDateException(SDateException.MONTH_OVER);
        if(d < 0) throw new SDateException(SDateException.DATE_UNDER);
        if(d > getLastDay(y,mi)) throw new SDateException(SDateException.DATE_OVER);
        year = y;
        month = mi;
        day = d;
    }    
    
    /**
     * Day is fixed to 1, so no day check is needed.
     */
    public SDate(String m, int y) throws SDateException
    {
        // Get Year.Month
        if(y >= 0 && y <= 29) y += 2000;
        if(y >= 30 && y <= 99) y += BASE_YEAR;
        
        int mi = getMonthNumber(m);
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        if(mi < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(mi > 12) throw new SDateException(SDateException.MONTH_OVER);
        year = y;
        month = mi;
        day = 1;
    }    
    
    public int getYear()  { return year;  }
    public int getMonth() { return month; }
    public int getDay()   { return day;   }
    
    /**
     * The stored day is not rechecked against the new year, so set year and month before day.
     */
    public void setYear(int y) throws SDateException       
    { 
        if(y < BASE_YEAR) throw new SDateException(SDateException.YEAR_UNDER);
        if(y > 9999) throw new SDateException(SDateException.YEAR_OVER);
        year = y;  
    }
    public void setMonth(int m) throws SDateException      
    {  
        if(m < 1) throw new SDateException(SDateException.MONTH_UNDER);
        if(m > 12) throw new SDateException(SDateException.MONTH_OVER);
        month = m; 
    }
    /**
     * Checks against the stored year and month: for 2024 and month 2 the limit is 29.
     */
    public void setDay(int d) throws SDateException        
    {  
        if(d < 0) throw new SDateException(SDateException.DATE_UNDER);
        if(d > getLastDay(year,month)) throw new SDateException(SDateException.DATE_OVER);
        day = d;  
    }
    
    /**
     * Gregorian leap rule: 2024 and 2000 get February 29, 1900 gets 28. An m outside 1 to 12
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int getLastDay(int y, int m)
    {
        int LastDay[] = {31,28,31,30,31,30,31,31,30,31,30,31};
        if((y % 4 == 0) && (y % 100 != 0) || (y % 400 == 0)) LastDay[1] = 29;
        return LastDay[m-1];
    }
    
    /**
     * Upper-cases both sides and compares the first three letters with each entry in order,
     * returning index plus one, so a match at index 2 gives 3; every entry and the input need at
     * least three characters.
     */
    public static int getMonthNumber(String m)
    {
        m = m.toUpperCase();
        for(int x = 0; x <= 11; x++)
        {
            if((DateDef.monthName[x].toUpperCase().substring(0, 3)).equals(m.substring(0, 3)))
            {
                return (x+1);
            }
        }
        return 0;
    }
    
    public String getMonthName() 
    {
        return DateDef.monthName[month-1];
    }
    
    /**
     * A len beyond the name's length throws StringIndexOutOfBoundsException.
     */
    public String getMonthName(int len) 
    {
        return DateDef.monthName[month-1].substring(0, len);
    }
    
    public static int getCurrentYear()
    {
    	Calendar calendar = Calendar.getInstance();  
        return calendar.get(Calendar.YEAR);            
    }
    
}
