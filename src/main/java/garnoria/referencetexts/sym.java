package garnoria.referencetexts;

/**
 * Terminal codes that Yylex stores in each Symbol it returns; EOF is 0 and error is 1.
 */
public class sym
{
	/* terminals */

	public static final int EOF = 0;

	public static final int error = 1;

	public static final int REFERENCE = 2;

	public static final int OPERATOR = 3;

	public static final int TEXT = 4;
}
