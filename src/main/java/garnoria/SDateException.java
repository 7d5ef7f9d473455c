/*
 * Signals which date or time part failed validation and in which direction, as a numeric code that
 * getMessage turns into text.
 */
package garnoria;

@SuppressWarnings("all")
public class SDateException extends Exception 
{
    private int type;
    
    public static final int YEAR_OVER = 1;
    public static final int YEAR_UNDER = 2;
    public static final int MONTH_OVER = 3;
    public static final int MONTH_UNDER = 4;
    public static final int DATE_OVER = 5;
    public static final int DATE_UNDER = 6;
    public static final int HOUR_OVER = 7;
    public static final int HOUR_UNDER = 8;
    public static final int MINUTE_OVER = 9;
    public static final int MINUTE_UNDER = 10;
    public static final int SECOND_OVER = 11;
    public static final int SECOND_UNDER = 12;
    
    /**
     * Indexed by code, so entry 1 is the text for YEAR_OVER and entry 12 the text for
     * SECOND_UNDER.
     */
    private String[] messages = {"","Year is too large!","Year is too small!","Month is too large!","Month is too small!","Date is too large!","Date is too small!",
		    		"Hour is too large!","Hour is too small!","Minute is too large!","Minute is too small!","Second is too large!","Second is too small!" };
    
    public SDateException(int itype) 
    { 
        type = itype; 
    } 
    
    public int getType() { return type; }

    @Override
    public String getMessage()
    {
        // Other codes fall back to the inherited message, which is null here since none was passed
        // to super.
        if (type >= 0 && type < messages.length) return messages[type];
        return super.getMessage();
    }

}
