/*
 * Shared base whose getArguments, returning the public, initially null arguments field, satisfies
 * Function.
 */
package garnoria.function;

public class JFunction
{
	public Arguments arguments = null;

	public Arguments getArguments()
	{
		return arguments;
	}
}
