/*
 * Converts a nominal annual rate into an effective annual rate for npery compounding periods a
 * year. call converts the two arguments and rejects bad values and Areable arguments; both the
 * plain and the array-formula path end in Effect.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FEffect extends JFunction implements Function
{
  public FEffect()
  {
  }

  private Value Effect(double rate, int npery)
  {
    Value value;

    // Computes (1 + rate/npery)^npery - 1. Rate 0.12 with npery 12 gives 1.01^12 - 1, about
    // 0.1268.
    double rtnValue = (rate / (double)npery) + 1;
    rtnValue = Math.pow(rtnValue, (double)npery) - 1;
    value = new JNumber(rtnValue);
    return value;
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
                    boolean allowSideEffect, References references) throws Exception
  {
    double rate;
    int npery;

    arguments.sizeCheck(2, 2);
    arguments.calcAll(baseCellPosition, allowSideEffect, references);

    try
    {
      rate = Value.checkValue(arguments.getValue(0));
    } 
    catch (NumConversionException e1)
    {
      return e1.getValue();
    }

    try
    {
      // npery is truncated, so 4.7 compounds four times.
      npery = (int)Value.checkValue(arguments.getValue(1));
    } 
    catch (NumConversionException e1)
    {
      return e1.getValue();
    }

    // The range checks come first, so a non-positive rate or an npery below 1 gives NUM even when
    // an argument is Areable. An Areable argument otherwise gives VALUE.
    if (rate <= 0 || npery < 1)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    else if (arguments.getValue(0) instanceof Areable || arguments.getValue(1) instanceof Areable)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }
    else if (!Expression.isArrayFormula(baseCellPosition))
    {
      return Effect(rate, npery);
    }
    else
    {
      return calcEffectArrayFormula(rate, npery);
    }
  }

  /**
   * Returns the same single value as the non-array path.
   */
  public Value calcEffectArrayFormula(double rate, int npery)
  {
    return Effect(rate, npery);
  }
}
