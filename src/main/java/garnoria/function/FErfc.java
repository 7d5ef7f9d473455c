/*
 * Evaluates the complementary error function of one argument through Special.erfc.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FErfc extends JFunction implements Function
{
  public FErfc()
  {
  }

  public Value Erfc(double number)
  {
    double rtnValue = Special.erfc(number);
    return new JNumber(rtnValue);
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
                    boolean allowSideEffect, References references) throws Exception
  {
    // The argument count is checked first: none gives NA and more than one gives VALUE.
    if (arguments.getSize() == 0)
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }
    else if (arguments.getSize() > 1)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    arguments.calcAll(baseCellPosition, allowSideEffect, references);

    // A boolean gives VALUE before any conversion is tried.
    if (arguments.getValue(0) instanceof JBoolean)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    double value0;

    try
    {
      value0 = Value.checkValue(arguments.getValue(0));
    }
    catch (NumConversionException ncex)
    {
      return ncex.getValue();
    }

    // Only an upper limit applies: values above 27.3 give NUM, while negative values are passed
    // on.
    if (value0 > 27.3)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Erfc(value0);
  }
}
