/*
 * Returns the boolean false from the shared value registry, after checking that no arguments were
 * given.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FFalse extends JFunction implements Function{
	
	public Value False(){
		return ValueRegistry.getJBoolean(false);
	}

	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {
		
		args.sizeCheck(0,0);
		
		return False();
	}
}
