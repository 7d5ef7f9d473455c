/*
 * Returns the constant pi as a number, and accepts no arguments.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FPi extends JFunction implements Function
{
  public Value Pi()
  {
    return new JNumber(Math.PI);
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
      throws Exception
  {
    arguments.sizeCheck(0, 0);
    return Pi();
  }
}
