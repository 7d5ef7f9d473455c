/*
 * Holds a time as public hour, minute and fractional second fields, each range-checked to 0
 * through 9999 rather than wrapped to clock limits, so 90 minutes is stored as 90. Constructors
 * take different combinations of parts, some with an AM or PM marker that shifts the hour first.
 * They throw SDateException for the first part found out of range, checked in hour, minute, second
 * order. Setters range-check a single field.
 */
package garnoria;

@SuppressWarnings("all")
public class STime
{
    public int hour;
    public int minute;
    /**
     * Double so fractional seconds can be kept; the int forms store whole seconds.
     */
    public double second;
    
    public STime()
    {
        hour = 0;
        minute = 0;
        second = 0;
    }
    /**
     * Seconds are stored as a double with no fraction.
     */
    public STime(int h, int m, int s) throws SDateException
    {
        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);
        hour = h;
        minute = m;
        second = s;
    }
    public STime(int h, int m, double s) throws SDateException
    {
        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);
        hour = h;
        minute = m;
        second = s;
    }
    /**
     * Hour and minute are checked as doubles and then truncated: 2.9 hours is stored as 2, while
     * 9999.5 and -0.5 are rejected.
     */
    public STime(double h, double m, double s) throws SDateException
    {
        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);
        hour = (int)h;
        minute = (int)m;
        second = s;
    }
    public STime(int h, int m) throws SDateException
    {
        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        hour = h;
        minute = m;
        second = 0;
    }
    /**
     * Hour is set to 0 without a check.
     */
    public STime(int m, double s) throws SDateException
    {
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);    	
        hour = 0;
        minute = m;
        second = s;
    }
    /**
     * The AM/PM shift runs before the range checks. Traced through the branches: 12 AM becomes 24,
     * 12 PM stays 12, 3 PM becomes 15, 3 AM stays 3, and any other marker adds nothing. A null
     * marker throws NullPointerException.
     */
    public STime(int h, int m, int s, String AmPm) throws SDateException
    {
        // compareToIgnoreCase makes the markers case-insensitive, like toNumberAmPm.
        if((h == 12)&&(AmPm.compareToIgnoreCase("AM") == 0)) {
            h += 12;
        } else if((h != 12)||(AmPm.compareToIgnoreCase("PM") != 0)) {
            h += toNumberAmPm(AmPm);
        }        

        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);
        hour = h;
        minute = m;
        second = s;
    }
    /**
     * Same AM/PM handling as the int form; seconds keep their fraction.
     */
    public STime(int h, int m, double s, String AmPm) throws SDateException
    {
        if((h == 12)&&(AmPm.compareToIgnoreCase("AM") == 0)) {
            h += 12;
        } else if((h != 12)||(AmPm.compareToIgnoreCase("PM") != 0)) {
            h += toNumberAmPm(AmPm);
        }

        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);
        hour = h;
        minute = m;
        second = s;
    }
    /**
     * Same AM/PM handling; seconds are set to 0.
     */
    public STime(int h, int m, String AmPm) throws SDateException
    {
        if((h == 12)&&(AmPm.compareToIgnoreCase("AM") == 0)) {
            h += 12;
        } else if((h != 12)||(AmPm.compareToIgnoreCase("PM") != 0)) {
            h += toNumberAmPm(AmPm);
        }

        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        hour = h;
        minute = m;
        second = 0;
    }
    /**
     * Returns 12 only for PM in any letter case; AM and every other string give 0.
     */
    public int toNumberAmPm(String AmPm)
    {
        if((AmPm.toUpperCase()).equals("PM")) return 12;
        return 0;
    }
    
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public double getSecond() { return second; }
    
    /**
     * Setters change one field; the other fields are not revalidated against it.
     */
    public void setHour(int h) throws SDateException  
    {
        if(h < 0) throw new SDateException(SDateException.HOUR_UNDER);
        if(h > 9999) throw new SDateException(SDateException.HOUR_OVER);
        hour = h;
    }
    public void setMinute(int m) throws SDateException  
    { 
        if(m < 0) throw new SDateException(SDateException.MINUTE_UNDER);
        if(m > 9999) throw new SDateException(SDateException.MINUTE_OVER);
        minute = m; 
    }
    /**
     * Rejects values above 9999, the same bound as the constructors.
     */
    public void setSecond(int s) throws SDateException  
    {  
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s > 9999) throw new SDateException(SDateException.SECOND_OVER);
        second = s;  
    }
    /**
     * This bound is below 10000, so 9999.5 is accepted here though the double constructors reject
     * it with their s > 9999 test.
     */
    public void setSecond(double s) throws SDateException  
    {  
        if(s < 0) throw new SDateException(SDateException.SECOND_UNDER);
        if(s >= 10000) throw new SDateException(SDateException.SECOND_OVER);
        second = s;  
    }
}
