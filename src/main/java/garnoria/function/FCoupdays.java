package garnoria.function;

import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * FCoupdays is to implement the function COUPDAYS.
 */
public class FCoupdays extends JFunction implements Function {
  /**
   * Calculate the number of days in the coupon's period that contains the
   * <b>settlement</b> date.
   */
  public static Value Coupdays(int settlement, int maturity, int frequency,
                               int basis) {
    //days from the beginning of the coupon's period to the settlement
    Value value = FCoupdaybs.Coupdaybs(settlement, maturity, frequency, basis);

    // Both helper results are computed before the basis check, so their errors are returned even
    // for bases with a fixed period length.
    if (value instanceof JError) {
      return value;
    }

    value = value.toNumberValue();
    int bs = (int)(((JNumber)value).number);

    value = FCoupdaysnc.Coupdaysnc(settlement, maturity, frequency, basis);

    if (value instanceof JError) {
      return value;
    }

    value = value.toNumberValue();
    int snc = (int)(((JNumber)value).number);

    // For bases 0, 2 and 4 the period is 360 / frequency, e.g. 90 for quarterly.
    if (basis == 2 || basis == 0 || basis == 4) {
      //the number of days in a MS Excel year is 360
      return new JNumber((double)360 / frequency);
    }
    else if (basis == 3) {
      //the number of days in a year is 365
      return new JNumber((double)365 / frequency);
    }
    // Only basis 1 reaches here: the actual length is the days before settlement plus the days
    // after it.
    return new JNumber(bs + snc);
  }

  /**
   * Implementation of the function COUPDAYS.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    int basis = 0;

    arguments.sizeCheck(3, 4);
    arguments.calcAll(cellPosition, byReal, references);


    int settlement, maturity, frequency;

    try {
      settlement = (int)Value.checkValue(arguments.getValue(0));
      maturity = (int)Value.checkValue(arguments.getValue(1));
      frequency = (int)Value.checkValue(arguments.getValue(2));
    }
    catch (NumConversionException e) {
      return e.getValue();
    }

    // Basis is optional and defaults to 0.
    if (arguments.getSize() > 3) {
      try {
        basis = (int)Value.checkValue(arguments.getValue(3));
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }

    // Same validation as the other coupon functions: error 5 for a bad frequency or basis, or when
    // settlement is not before maturity.
    if (frequency != 1 && frequency != 2 && frequency != 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (basis < 0 || basis > 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (settlement >= maturity) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Coupdays(settlement, maturity, frequency, basis);
  }
}
