/*
 * Checked exception for bad function arguments; the three-argument constructor also records a
 * function name and an integer type, while the other two constructors keep only a message.
 */
package garnoria.function;

public class FunctionArgumentsException extends Exception
{
	String functionName;
	int exceptionType;

	public final static byte LT = 1;
	public final static byte GT = 5;
	
	public FunctionArgumentsException( String message )
	{
		super( message );
	}
	public FunctionArgumentsException()
	{
		super( "Wrong arguments..." );
	}
	
	public FunctionArgumentsException( String functionName,int exceptionType,String message )
	{
		super( message );
		this.functionName = functionName;
		this.exceptionType = exceptionType;
	}		
}
