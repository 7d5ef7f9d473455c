/*
 * COUPDAYSNC: call validates its arguments like the other coupon functions, then passes them to
 * Coupdaysnc. Coupdaysnc gets the next coupon date from FCoupncd.Coupncd and measures the span
 * from settlement to that date. Bases 0 and 4 use FDays360, and the other bases use the actual
 * serial difference.
 */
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
 * FCoupdaysnc is to implement the function COUPDAYSNC.
 */
public class FCoupdaysnc extends JFunction implements Function {
  /**
   * Calculate the number of days from the <b>settlement</b> date to
   * the next coupon date.
   */
  public static Value Coupdaysnc(int settlement, int maturity, int frequency,
                                 int basis) {
    double result = 0;
    int supplement = 0;
    // An error from the next-coupon lookup is returned unchanged.
    Value value = FCoupncd.Coupncd(settlement, maturity, frequency, basis);

    if (value instanceof JError) {
      return value;
    }

    value = value.toNumberValue();
    int ncd = (int)(((JNumber)value).number);

    // Actual difference: a settlement of 100 and an ncd of 182 give 82.
    result = ncd - settlement;
	
	// Days360 takes settlement first and ncd second. The boolean selects the European method only
	// for basis 4.
	if (basis == 0) {
	  //US (NASD) 30/360
	  return FDays360.Days360(settlement, ncd, false);
	}
	else if (basis == 4) {
	  //European 30/360
	  return FDays360.Days360(settlement, ncd, true);
	} else {
	  return new JNumber(result);
	}
  }

  /**
   * Implementation of the function COUPDAYSNC.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    int basis = 0;
    // Basis stays 0 unless a fourth argument is given.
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

    if (arguments.getSize() > 3) {
      try {
        basis = (int)Value.checkValue(arguments.getValue(3));
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }

    if (frequency != 1 && frequency != 2 && frequency != 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (basis < 0 || basis > 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    // Equal settlement and maturity dates are rejected along with later settlements.
    if (settlement >= maturity) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Coupdaysnc(settlement, maturity, frequency, basis);
  }
}
