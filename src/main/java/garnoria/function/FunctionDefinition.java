/*
 * Holds a function's name, byte category and argument help text, each set only through a
 * constructor; the two-argument constructor sets the help text to an empty string rather than
 * null.
 */
package garnoria.function;

public class FunctionDefinition
{
	private String functionName;
	private byte functionType;
	private String argumentHelp;

	public FunctionDefinition( String functionName,byte functionType )
	{
		this.functionName = functionName;
		this.functionType = functionType;
		argumentHelp = "";
	}

	public FunctionDefinition( String functionName,byte functionType,String argumentHelp )
	{
		this.functionName = functionName;
		this.functionType = functionType;
		this.argumentHelp = argumentHelp;
	}

	public byte getFunctionType()
	{
		return functionType;
	}

	public String getFunctionName()
	{
		return functionName;
	}

	public String getArgumentHelp()
	{
		return argumentHelp;
	}
}
