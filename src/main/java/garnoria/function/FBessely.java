/*
 * Returns a fixed text value for BESSELY; call neither checks nor evaluates its arguments.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JString;
import garnoria.References;
import garnoria.Value;

//
//	Implementation of the Bessely function           
//

public class FBessely extends JFunction implements Function
{
	// BESSELY
	public Value Bessely()
	{
		return(new JString("Not yet implemented"));
	}

	//
	// Implements the interface
	//
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean c1style, References externalReferences) throws Exception
	{
		// No argument count check is done here, so any number of arguments gives the same text.
		return(Bessely());
	}
}
