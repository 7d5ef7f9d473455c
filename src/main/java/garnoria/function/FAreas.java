/*
 * Counts the references in its single argument through Arguments.referenceCounter, without
 * evaluating the arguments. Any argument count other than one, or a reference count of zero, shows
 * message 27 and throws an exception instead of returning an error value.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.References;
import garnoria.Value;

public class FAreas
extends JFunction
implements Function
{
	public Value Areas(Arguments arguments) throws Exception {
		int rtn = 0;
		
		rtn = arguments.referenceCounter();	
		if (rtn == 0) {
			Message.show(27);
			throw new Exception();
		}
		return new JNumber(rtn);
	}

	public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag, 
	                             References references) throws Exception {
		int size;

		size = arguments.getSize();
		if (size != 1) {
			Message.show(27);
			throw new Exception();
		}
		return Areas(arguments);
	}
}
