package garnoria.stringparser;

/**
 * Holds the date and time components.
 * 
 */
public class DateCreater{
	
	/**
	 * The year
	 */
	int year;

	/**
	 * The month
	 */
	int month;

	/**
	 * The day
	 */	
	int day;
	
	/**
	 * The hour
	 */	
	int hour;
	
	/**
	 * The minute
	 */	
	int minute;
	
	/**
	 * The second
	 */	
	int second;
	
}
