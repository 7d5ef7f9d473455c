/*
 * Returns a uniformly random number from Math.random, taking no arguments.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;


public class FRand extends JFunction implements Function {

    public Value Rand() {
        // Math.random yields a value from 0 inclusive to 1 exclusive.
        return new JNumber(Math.random());
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception {
        arguments.sizeCheck(0, 0);
        return Rand();
    }
}
