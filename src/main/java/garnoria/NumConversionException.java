/*
 * Checked exception for a failed number conversion that can carry the Value involved. Constructors
 * without a Value leave getValue() returning null.
 */
package garnoria;

public class NumConversionException extends Exception{
	private Value value;

    public NumConversionException()
    {
        super("Numer Conversion Exception.....");
    }

    public NumConversionException( String msg )
    {
        super(msg);
    }

    public NumConversionException( Value value )
    {
        this();
        this.value = value;
    }


    public NumConversionException( String msg , Value value )
    {
        super( msg );
        this.value = value;
    }

	public Value getValue(){
		return this.value;
	}
}
