/*
 * Evaluates the error function through Special.erf, either at one point or as the difference
 * between two points. call accepts one or two arguments, converts them, applies a range check and
 * picks the overload by argument count.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FErf extends JFunction implements Function
{
  public FErf()
  {
  }
  
  public Value Erf(double lower)
  {
    return new JNumber(Special.erf(lower));
  }

  public Value Erf(double lower, double upper)
  {
    // Gives erf(upper) - erf(lower), which is negative when lower is above upper.
    double rtnValue = Special.erf(upper) - Special.erf(lower);
    return new JNumber(rtnValue);
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
      boolean allowSideEffect, References references) throws Exception
  {
    double value0, value1;

    if (arguments.getSize() == 0)
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }
    else if (arguments.getSize() > 2)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    arguments.calcAll(baseCellPosition, allowSideEffect, references);

    try
    {
      value0 = Value.checkValue(arguments.getValue(0));
    }
    catch (NumConversionException ncex)
    {
      return ncex.getValue();
    }

    if (arguments.getSize() == 2)
    {
      try
      {
        value1 = Value.checkValue(arguments.getValue(1));
      }
      catch (NumConversionException ncex)
      {
        return ncex.getValue();
      }

      // With two arguments only the upper bound must lie in 0 to 27.3. The lower bound is not
      // checked, so it may be negative.
      if (value1 > 27.3 || value1 < 0.0)
      {
        return ValueRegistry.getJError(JErrorType.NUM);
      }

      return Erf(value0, value1);
    }

    // A single argument outside 0 to 27.3 gives NUM.
    if (value0 > 27.3 || value0 < 0.0)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Erf(value0);
  }
}
